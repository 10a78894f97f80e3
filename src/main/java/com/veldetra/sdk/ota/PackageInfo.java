/*
 * Holds an OTA file and its split into groups of packets, with sizes and counts set from outside
 * through setters. getNext builds the packets for the group named by the current index. Each
 * packet is a 4-byte global packet index followed by its slice of the file data.
 */
package com.veldetra.sdk.ota;

import com.veldetra.sdk.util.ByteDataConvertUtil;

import java.util.ArrayList;
import java.util.List;

/**
 * OTA升级文件包类
 */
public class PackageInfo {

    /**
     * Starts empty; setData stores the given array itself, and createValues reads slices from it.
     */
    private byte[] data = new byte[0];
    private int fileType;//ota升级文件类型
    private int maxSendLen;//ota升级文件发送最大长度
    private int maxReceiveLen;//ota升级文件设备最大接收长度
    private int dataLength; //ota升级文件总数据
    private int totalPkg;//ota升级总包数
    private int packageCount;//每组多少包
    private int totalGroup;//ota升级的总组次
    private int lastLen;//ota升级的最后一包数据长度
    /**
     * Group number starting at 1; getNext reads it but never advances it, so callers set the next
     * group with setIndex, and 0 yields no packets.
     */
    private int mIndex = 0;//ota正在升级的组数
    /**
     * Payload length of each packet, not counting the 4-byte index prefix.
     */
    private int groupLen = 0;//每包数据长度

    public byte[] getData() {
        return data;
    }

    public void setData(byte[] data) {
        this.data = data;
    }

    public int getMaxSendLen() {
        return maxSendLen;
    }

    public void setMaxSendLen(int maxSendLen) {
        this.maxSendLen = maxSendLen;
    }

    public int getMaxReceiveLen() {
        return maxReceiveLen;
    }

    public void setMaxReceiveLen(int maxReceiveLen) {
        this.maxReceiveLen = maxReceiveLen;
    }

    public int getDataLength() {
        return dataLength;
    }

    public void setDataLength(int dataLength) {
        this.dataLength = dataLength;
    }

    public int getTotalPkg() {
        return totalPkg;
    }

    public void setTotalPkg(int totalPkg) {
        this.totalPkg = totalPkg;
    }

    public int getPackageCount() {
        return packageCount;
    }

    public void setPackageCount(int packageCount) {
        this.packageCount = packageCount;
    }

    public int getTotalGroup() {
        return totalGroup;
    }

    public void setTotalGroup(int totalGroup) {
        this.totalGroup = totalGroup;
    }

    public int getLastLen() {
        return lastLen;
    }

    public void setLastLen(int lastLen) {
        this.lastLen = lastLen;
    }

    public int getIndex() {
        return mIndex;
    }

    public void setIndex(int index) {
        mIndex = index;
    }

    public int getFileType() {
        return fileType;
    }

    public void setFileType(int fileType) {
        this.fileType = fileType;
    }

    public int getGroupLen() {
        return groupLen;
    }

    public void setGroupLen(int groupLen) {
        this.groupLen = groupLen;
    }

    /**
     * Returns an empty list when the index is 0 or beyond totalGroup.
     */
    public List<byte[]> getNext(){
        return createValues(mIndex);
    }

    private List<byte[]> createValues(int fromIndex) {
        // Converts the 1-based group number to a 0-based one for offsets and packet numbers.
        fromIndex = fromIndex - 1;
        List<byte[]> value = new ArrayList<>();
        if (fromIndex >= totalGroup || fromIndex < 0) {
            return value;
        }
        // Example: totalPkg 10, packageCount 4, totalGroup 3, groupLen 100, lastLen 40; group 3 is
        // the last and holds 10 % 4 = 2 packets.
        boolean isLastGroup = (fromIndex == totalGroup - 1);
        if (isLastGroup) {
            // A zero remainder means the last group is full, with packageCount packets.
            int tempTotal = (totalPkg % packageCount == 0) ? packageCount
                    : (totalPkg % packageCount);
            // Continuing the example: the offset is 2 * 4 * 100 = 800, so the packets cover bytes
            // 800–899 and 900–939.
            int startIndex = fromIndex * packageCount * groupLen;
            for (int i = 0; i < tempTotal; i++) {
                byte[] values;
                // Only the final packet of the last group uses lastLen; the final packet of a full
                // last group is also cut to lastLen.
                if (i == tempTotal - 1) {
                    values = new byte[lastLen];
                } else {
                    values = new byte[groupLen];
                }
                System.arraycopy(data, startIndex + i * groupLen, values, 0, values.length);
                // Packet numbers run across groups; in the example they are 8 and 9, after 0–7
                // from groups 1 and 2.
                byte[] bys = createBytes((fromIndex) * packageCount + i, values);
                value.add(bys);
            }
        } else {
            int startIndex = fromIndex * packageCount * groupLen;
            for (int i = 0; i < packageCount; i++) {
                byte[] values = new byte[groupLen];
                System.arraycopy(data, startIndex + i * groupLen, values, 0, values.length);
                byte[] bys = createBytes((fromIndex) * packageCount + i, values);
                value.add(bys);
            }
        }
        return value;
    }

    /**
     * Prefixes the chunk with the index encoded by ByteDataConvertUtil.intToBytes as 4 bytes.
     */
    private byte[] createBytes(int index, byte[] data) {
        byte[] indexs = ByteDataConvertUtil.intToBytes(index, 4);
        byte[] bytes = new byte[indexs.length + data.length];
        System.arraycopy(indexs, 0, bytes, 0, 4);
        System.arraycopy(data, 0, bytes, 4, data.length);
        return bytes;
    }

    /**
     * Clears the file and sizes; fileType becomes -1 rather than 0.
     */
    public void reset(){
        data = new byte[0];
        fileType = -1;
        maxSendLen = 0;
        maxReceiveLen = 0;
        dataLength = 0;
        totalPkg = 0;
        packageCount = 0;
        totalGroup = 0;
        mIndex = 0;
        groupLen = 0;
    }

    @Override
    public String toString() {
        // Prints the data length instead of the bytes.
        return "PackageInfo{" +
                "data=" + data.length +
                ", fileType=" + fileType +
                ", maxSendLen=" + maxSendLen +
                ", maxReceiveLen=" + maxReceiveLen +
                ", dataLength=" + dataLength +
                ", totalPkg=" + totalPkg +
                ", packageCount=" + packageCount +
                ", totalGroup=" + totalGroup +
                ", lastLen=" + lastLen +
                ", mIndex=" + mIndex +
                ", groupLen=" + groupLen +
                '}';
    }
}
