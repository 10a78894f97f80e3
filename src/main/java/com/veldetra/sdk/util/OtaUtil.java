/*
 * Packs dial images, a prayer-time table, a music file and assist-data files into framed byte
 * arrays. Each public packer lays out its own inner head or length table and puts the payload
 * after it. All of them except customSportBgByJl then put a 64-byte outer head in front, built by
 * one of the packOtaFileHead variants, whose length and checksum fields cover the inner head plus
 * the payload. Files come in through readFile, and Bitmaps become two-byte RGB565 pixels through
 * packOnlineFileData and RGB888ToRGB565. The only field is a constant log tag, so the methods need
 * no particular call order.
 */
package com.veldetra.sdk.util;

import android.graphics.Bitmap;
import android.media.ThumbnailUtils;

import com.veldetra.sdk.bean.AssistSupportLocationInfo;
import com.veldetra.sdk.bean.AssistSupportSportInfo;
import com.veldetra.sdk.bean.HijriInfo;
import com.veldetra.sdk.bean.LocalMusicInfo;

import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.UnsupportedEncodingException;
import java.util.List;

/**
 * Only static methods and one constant field, so nothing carries over from one call to the next.
 */
public class OtaUtil {

    /**
     * Prefix for the log lines written by readFile.
     */
    private static final String TAG = OtaUtil.class.getSimpleName() + "--->>>";

    // 4字节序号 + 数据
    public static byte[] createBytes(int index, byte[] data) {
        // The result is four bytes longer than data, with data starting at offset 4; a null data
        // array throws NullPointerException at data.length.
        byte[] indexBytes = ByteDataConvertUtil.intToBytes(index, 4);
        byte[] bytes = new byte[indexBytes.length + data.length];
        System.arraycopy(indexBytes, 0, bytes, 0, 4);
        System.arraycopy(data, 0, bytes, 4, data.length);
        return bytes;
    }

    /**
     * Returns the bytes FileUtil.readStream gives for the file, or null when opening or reading
     * throws IOException; for example, a missing file throws FileNotFoundException. An empty
     * result is logged but still returned, so the dial packers check both null and length, while
     * the music and assist packers check only for null.
     */
    public static byte[] readFile(String filePath) {
        File myFile = new File(filePath);
        if (myFile != null) {
            InputStream myFileIs = null;
            try {
                myFileIs = new FileInputStream(myFile);
                byte[] values = FileUtil.readStream(myFileIs);
                if (values == null || values.length == 0) {
                    LogUtil.i(TAG + "文件读取失败");
                } else {
                    LogUtil.i(TAG + "文件读取成功");
                }
                return values;
            } catch (IOException e) {
                e.printStackTrace();
            } finally {
                if (myFileIs != null) {
                    try {
                        myFileIs.close();
                    } catch (IOException e) {
                        e.printStackTrace();
                    }
                }
            }
        }

        return null;
    }

    /**
     * Scales one Bitmap twice, to the thumbnail size and to the background size, and converts each
     * to RGB565. It returns outer head + 1372-byte image head + thumbnail pixels + background
     * pixels. Example: a 100x100 thumbnail and a 240x240 background give 64 + 1372 + 20000 +
     * 115200 = 136636 bytes. Returns null if either converted image is null or empty.
     */
    public static byte[] customOta(Bitmap bitmap, int bgWidth, int bgHeight,int thumbWidth, int thumbHeight) {
        // The image head is built from the thumbnail size because its image address must point
        // past the thumbnail pixels placed right after it.
        byte[] imageFileHeadData = packOnlineFileHead(0, bgWidth, bgHeight, thumbWidth, thumbHeight);
        // ThumbnailUtils.extractThumbnail takes width then height.
        byte[] thumbnailImageValues = packOnlineFileData(ThumbnailUtils.extractThumbnail(bitmap, thumbWidth, thumbHeight));
        if (thumbnailImageValues == null || thumbnailImageValues.length == 0) {
            return null;
        }
        byte[] backgroundImageValues = packOnlineFileData(ThumbnailUtils.extractThumbnail(bitmap, bgWidth, bgHeight));
        if (backgroundImageValues == null || backgroundImageValues.length == 0) {
            return null;
        }

        // sendData only feeds packOtaFileHead; imageData below repeats the same three parts after
        // the outer head.
        byte[] sendData = new byte[imageFileHeadData.length + thumbnailImageValues.length + backgroundImageValues.length];
        System.arraycopy(imageFileHeadData, 0, sendData, 0, imageFileHeadData.length);
        System.arraycopy(thumbnailImageValues, 0, sendData, imageFileHeadData.length, thumbnailImageValues.length);
        System.arraycopy(backgroundImageValues, 0, sendData, imageFileHeadData.length + thumbnailImageValues.length, backgroundImageValues.length);

        // Passing sendData twice makes both length/checksum pairs in the outer head describe the
        // same bytes.
        byte[] otaFileHeadData = packOtaFileHead(sendData, sendData);
        byte[] imageData = new byte[otaFileHeadData.length + imageFileHeadData.length + thumbnailImageValues.length + backgroundImageValues.length];
        System.arraycopy(otaFileHeadData, 0, imageData, 0, otaFileHeadData.length);
        System.arraycopy(imageFileHeadData, 0, imageData, otaFileHeadData.length, imageFileHeadData.length);
        System.arraycopy(thumbnailImageValues, 0, imageData, otaFileHeadData.length + imageFileHeadData.length, thumbnailImageValues.length);
        System.arraycopy(backgroundImageValues, 0, imageData, otaFileHeadData.length + imageFileHeadData.length + thumbnailImageValues.length, backgroundImageValues.length);
        return imageData;
    }

    /**
     * Gives the same output layout as the single-Bitmap overload, but the thumbnail Bitmap is
     * converted as given and only the background is scaled.
     */
    public static byte[] customOta(Bitmap bitmapBg, Bitmap bitmapThumb, int bgWidth, int bgHeight, int thumbWidth, int thumbHeight) {
        byte[] imageFileHeadData = packOnlineFileHead(0, bgWidth, bgHeight, thumbWidth, thumbHeight);
        byte[] thumbnailImageValues = packOnlineFileData(bitmapThumb);
        if (thumbnailImageValues == null || thumbnailImageValues.length == 0) {
            return null;
        }
        // The background is scaled to bgWidth x bgHeight, while bitmapThumb is sent at whatever
        // size the caller gives, so its pixel count must match thumbWidth*thumbHeight or the image
        // address written in the head points to the wrong offset.
        byte[] backgroundImageValues = packOnlineFileData(ThumbnailUtils.extractThumbnail(bitmapBg, bgWidth, bgHeight));
        if (backgroundImageValues == null || backgroundImageValues.length == 0) {
            return null;
        }

        byte[] sendData = new byte[imageFileHeadData.length + thumbnailImageValues.length + backgroundImageValues.length];
        System.arraycopy(imageFileHeadData, 0, sendData, 0, imageFileHeadData.length);
        System.arraycopy(thumbnailImageValues, 0, sendData, imageFileHeadData.length, thumbnailImageValues.length);
        System.arraycopy(backgroundImageValues, 0, sendData, imageFileHeadData.length + thumbnailImageValues.length, backgroundImageValues.length);

        byte[] otaFileHeadData = packOtaFileHead(sendData, sendData);
        byte[] imageData = new byte[otaFileHeadData.length + imageFileHeadData.length + thumbnailImageValues.length + backgroundImageValues.length];
        System.arraycopy(otaFileHeadData, 0, imageData, 0, otaFileHeadData.length);
        System.arraycopy(imageFileHeadData, 0, imageData, otaFileHeadData.length, imageFileHeadData.length);
        System.arraycopy(thumbnailImageValues, 0, imageData, otaFileHeadData.length + imageFileHeadData.length, thumbnailImageValues.length);
        System.arraycopy(backgroundImageValues, 0, imageData, otaFileHeadData.length + imageFileHeadData.length + thumbnailImageValues.length, backgroundImageValues.length);

        return imageData;
    }

    /**
     * Frames two already encoded image files, read as raw bytes with no pixel conversion, as outer
     * head + 8-byte length table + background bytes + thumbnail bytes. Example: a 5000-byte
     * background and a 1200-byte thumbnail give a 6208-byte sendData and a 6272-byte result.
     * Returns null if either file is unreadable or empty.
     */
    public static byte[] customOtaByJl(String filePathBg, int bgWidth, int bgHeight, String filePathThumb, int thumbWidth, int thumbHeight){

        // With an empty image head, its length adds zero to every size and offset below, so the
        // length table starts right after the outer head.
        byte[] imageFileHeadData = new byte[0];
        byte[] thumbnailImageValues = readFile(filePathThumb);
        if (thumbnailImageValues == null || thumbnailImageValues.length == 0) {
            return null;
        }
        byte[] backgroundImageValues = readFile(filePathBg);
        if (backgroundImageValues == null || backgroundImageValues.length == 0) {
            return null;
        }

        // Length table: the background length goes in bytes 0-3 and the thumbnail length in bytes
        // 4-7, the same order the two blocks follow.
        byte[] temp = new byte[8];

        byte[] sendData = new byte[imageFileHeadData.length + thumbnailImageValues.length + backgroundImageValues.length + temp.length];

        byte[] bgLenth = ByteDataConvertUtil.intToBytes(backgroundImageValues.length,4);
        byte[] thumbLenth = ByteDataConvertUtil.intToBytes(thumbnailImageValues.length,4);
        System.arraycopy(bgLenth,0,temp,0,4);
        System.arraycopy(thumbLenth,0,temp,4,4);

        System.arraycopy(imageFileHeadData, 0, sendData, 0, imageFileHeadData.length);
        System.arraycopy(temp, 0, sendData, imageFileHeadData.length, temp.length);
        // The background comes before the thumbnail here, the reverse of customOta, matching the
        // order of the length table.
        System.arraycopy(backgroundImageValues, 0, sendData, imageFileHeadData.length + temp.length, backgroundImageValues.length);
        System.arraycopy(thumbnailImageValues, 0, sendData, imageFileHeadData.length + backgroundImageValues.length + temp.length, thumbnailImageValues.length);

        byte[] otaFileHeadData = packOtaFileHead(sendData, sendData);
        byte[] imageData = new byte[otaFileHeadData.length + imageFileHeadData.length + thumbnailImageValues.length + backgroundImageValues.length + temp.length];
        System.arraycopy(otaFileHeadData, 0, imageData, 0, otaFileHeadData.length);
        // imageData is the outer head followed by the same bytes as sendData, copied piece by
        // piece.
        System.arraycopy(temp, 0, imageData, otaFileHeadData.length, temp.length);
        System.arraycopy(backgroundImageValues, 0, imageData, otaFileHeadData.length + temp.length, backgroundImageValues.length);
        System.arraycopy(thumbnailImageValues, 0, imageData, otaFileHeadData.length + temp.length + backgroundImageValues.length, thumbnailImageValues.length);
        return imageData;
    }

    /**
     * Uses the same 8-byte length table, background and thumbnail as customOtaByJl but adds no
     * outer head, so the result is 8 + background length + thumbnail length bytes.
     */
    public static byte[] customSportBgByJl(String filePathBg, String filePathThumb){

        byte[] thumbnailImageValues = readFile(filePathThumb);
        if (thumbnailImageValues == null || thumbnailImageValues.length == 0) {
            return null;
        }
        byte[] backgroundImageValues = readFile(filePathBg);
        if (backgroundImageValues == null || backgroundImageValues.length == 0) {
            return null;
        }

        byte[] temp = new byte[8];
        byte[] sendData = new byte[thumbnailImageValues.length + backgroundImageValues.length + temp.length];

        byte[] bgLenth = ByteDataConvertUtil.intToBytes(backgroundImageValues.length,4);
        byte[] thumbLenth = ByteDataConvertUtil.intToBytes(thumbnailImageValues.length,4);
        System.arraycopy(bgLenth,0,temp,0,4);
        System.arraycopy(thumbLenth,0,temp,4,4);

        System.arraycopy(temp, 0, sendData, 0, temp.length);
        System.arraycopy(backgroundImageValues, 0, sendData, temp.length, backgroundImageValues.length);
        System.arraycopy(thumbnailImageValues, 0, sendData, backgroundImageValues.length + temp.length, thumbnailImageValues.length);

        return sendData;
    }


    /**
     * 64-byte outer head: bytes 0-3 are fixed start bytes; 4-9 are the time; 10 is a zero style
     * byte; 11-14 hold the length of values and 15-18 its checksum; 19-22 and 23-26 hold the same
     * pair for gZipcontent; 27-59 are 0xFF; 60-63 hold the checksum of bytes 0-59. Apart from the
     * time field, the fourth byte is the only one that differs among the four outer-head builders:
     * 0x05 here.
     */
    private static byte[] packOtaFileHead(byte[] values, byte[] gZipcontent) {

        byte[] source = new byte[64];

        // 0xAA55+Main+Minor+YY+MM+DD+HH+mm+SS 10bytes
        byte[] head = {(byte) 0xAA, 0x55, 0x01, 0x05};
        System.arraycopy(head, 0, source, 0, head.length);

        // Unlike the music and assist outer heads, this one writes an all-zero time.
        byte[] time = {0x00,0x00,0x00,0x00,0x00,0x00};
        System.arraycopy(time, 0, source, 4, time.length);//时间
        byte[] fastlzStyle = {0x00};
        System.arraycopy(fastlzStyle, 0, source, 10, fastlzStyle.length);

        // Offsets 11, 15, 19 and 23 leave no gap, so each of these fields must be exactly four
        // bytes or it overwrites the next one.
        byte[] fileLen = ByteDataConvertUtil.intToBytes(values.length, 4);
        System.arraycopy(fileLen, 0, source, 11, fileLen.length);

        byte[] crc32Data = CrcUtil.getCrc32Check(values);
        System.arraycopy(crc32Data, 0, source, 15, 4);

        // Every caller passes the same array twice, so bytes 19-26 repeat bytes 11-18.
        byte[] gZipfileLen = ByteDataConvertUtil.intToBytes(gZipcontent.length, 4);
        System.arraycopy(gZipfileLen, 0, source, 19, 4);
        byte[] gZipCrc32Data = CrcUtil.getCrc32Check(gZipcontent);
        System.arraycopy(gZipCrc32Data, 0, source, 23, 4);
        // system reserve
        System.arraycopy(createBytes(33, (byte) 0xFF), 0, source, 27, 33);
        // The head checksum covers bytes 0-59 only, so it is computed after every other field is
        // written and is stored last.
        byte[] temp = new byte[source.length - 4];
        System.arraycopy(source, 0, temp, 0, temp.length);
        byte[] headCrc = CrcUtil.getCrc32Check(temp);
        System.arraycopy(headCrc, 0, source, source.length - 4, 4);
        return source;
    }



    /**
     * Builds the 1372-byte image head. First comes a 372-byte config block: 8 fixed bytes, a
     * 2-byte id, 10 fixed bytes, 2-byte background width, 2-byte background height and 348 bytes
     * of 0xFF. Then comes a 1000-byte address block: 4 fixed bytes, a 4-byte image address and 992
     * bytes of 0xFF. The thumbnail size is not stored itself; it only shifts the image address.
     */
    private static byte[] packOnlineFileHead(int id, int bgWidth, int bgHeight, int thumbwidth, int thumbHeight) {

        // Online Dial File
        byte[] configArr = new byte[8 + 2 + 10 + 2 + 2 + 348];
        byte[] fileHead = {(byte) 0xA4, (byte) 0x96, 0x16, (byte) 0xE6, (byte) 0x84, (byte) 0x87, 0x57, 0x00};
        System.arraycopy(fileHead, 0, configArr, 0, 8);

        // Both customOta overloads pass 0 for id.
        byte[] dialId2Byte = ByteDataConvertUtil.intToBytes(id, 2);
        System.arraycopy(dialId2Byte, 0, configArr, 8, 2);

        byte[] fixedArr = {1, 2, 1, 1, 0, 0, 0, 0, 0, 0};
        System.arraycopy(fixedArr, 0, configArr, 10, 10);

        System.arraycopy(ByteDataConvertUtil.intToBytes(bgWidth, 2), 0, configArr, 20, 2);
        System.arraycopy(ByteDataConvertUtil.intToBytes(bgHeight, 2), 0, configArr, 22, 2);

        byte[] xieYiBytes = createBytes(348, (byte) 0xFF);
        System.arraycopy(xieYiBytes, 0, configArr, 24, xieYiBytes.length);

        // IMage address
        byte[] imageAddressArr = new byte[1000];
        byte[] bytes = {0x5C, 0x05, 0x00, 0x00};
        System.arraycopy(bytes, 0, imageAddressArr, 0, 4);
        // This is the offset of the background pixels, counted from the start of this head: 1000 +
        // 372 head bytes plus two bytes per thumbnail pixel. Example: a 100x100 thumbnail gives
        // 1372 + 20000 = 21372.
        int imageAddress = 1000 + (8 + 2 + 10 + 2 + 2 + 348) + (2 * thumbwidth * thumbHeight);
        System.arraycopy(ByteDataConvertUtil.intToBytes(imageAddress, 4), 0, imageAddressArr, 4, 4);

        byte[] contentBytes = createBytes(992, (byte) 0xFF);
        System.arraycopy(contentBytes, 0, imageAddressArr, 8, contentBytes.length);

        // 372 + 1000 = 1372 bytes, the head length the address calculation above assumes.
        byte[] source = new byte[configArr.length + imageAddressArr.length];
        System.arraycopy(configArr, 0, source, 0, configArr.length);
        System.arraycopy(imageAddressArr, 0, source, configArr.length, imageAddressArr.length);

        return source;
    }


    /******************************* 阿语麦 **********************************/

    public static byte[] packPrayClock(HijriInfo hijriInfo) {

        // 32-byte prayer head: bytes 0-1 are the fixed start, 2 the version, 3-8 year through
        // second, and 9-10 the event count. The event-data length follows from byte 11, then the
        // event-data checksum at 15-18, zeros at 19-27 and the checksum of bytes 0-27 at 28-31.
        // The result is outer head + this head + 10 bytes per event, so 30 events give 64 + 32 +
        // 300 = 396 bytes.
        byte[] head = new byte[32];

        byte[] headStart = {(byte) 0xAA, 0x55};
        System.arraycopy(headStart, 0, head, 0, headStart.length);

        // Each of these fields is one intToBCD byte.
        head[2] = ByteDataConvertUtil.intToBCD(hijriInfo.getVersion());
        head[3] = ByteDataConvertUtil.intToBCD(hijriInfo.getYear());
        head[4] = ByteDataConvertUtil.intToBCD(hijriInfo.getMonth());
        head[5] = ByteDataConvertUtil.intToBCD(hijriInfo.getDay());
        head[6] = ByteDataConvertUtil.intToBCD(hijriInfo.getHour());
        head[7] = ByteDataConvertUtil.intToBCD(hijriInfo.getMinute());
        head[8] = ByteDataConvertUtil.intToBCD(hijriInfo.getSecond());

        byte[] numEventByte = ByteDataConvertUtil.intToBytes(hijriInfo.getPrayEvents().size(), 2);
        System.arraycopy(numEventByte, 0, head, 9, numEventByte.length);

        // The count above and the event data both come from getPrayEvents(), so n events give 10n
        // data bytes; an empty list gives zero-length data and a 96-byte result.
        byte[] eventData = convertHijriInfo(hijriInfo);

        byte[] eventDataLength = ByteDataConvertUtil.intToBytes(eventData.length, 4);
        System.arraycopy(eventDataLength, 0, head, 11, numEventByte.length);

        byte[] eventDataCrc = CrcUtil.getCrc32Check(eventData);
        System.arraycopy(eventDataCrc, 0, head, 15, 4);

        // Nine zero bytes fill 19-27 so the checksum below covers known values.
        byte[] reserved = createBytes(9, (byte) 0x00);
        System.arraycopy(reserved, 0, head, 19, reserved.length);

        byte[] crcHead1 = new byte[head.length - 4];
        System.arraycopy(head, 0, crcHead1, 0, crcHead1.length);
        byte[] crcHead1Byte = CrcUtil.getCrc32Check(crcHead1);
        System.arraycopy(crcHead1Byte, 0, head, head.length - 4, 4);

        byte[] headCrcData = new byte[head.length + eventData.length];
        System.arraycopy(head, 0, headCrcData, 0, head.length);
        System.arraycopy(eventData, 0, headCrcData, head.length, eventData.length);

        // The outer head for this payload also carries the HijriInfo time, unlike the zero or
        // fixed time in the other outer heads.
        byte[] fileHead = packOtaFileHeadPray(hijriInfo, headCrcData, headCrcData);
        LogUtil.d("头部file head:" + ByteDataConvertUtil.bytesToHexString(fileHead));

        byte[] source = new byte[head.length + eventData.length + fileHead.length];
        LogUtil.d("朝拜头部file head:" + ByteDataConvertUtil.bytesToHexString(head));
        System.arraycopy(fileHead, 0, source, 0, fileHead.length);
        System.arraycopy(head, 0, source, fileHead.length, head.length);
        System.arraycopy(eventData, 0, source, head.length + fileHead.length, eventData.length);
        LogUtil.d("文件file head:" + ByteDataConvertUtil.bytesToHexString(eventData));
        return source;
    }

    /**
     * 单条数据构建函数
     */
    private static byte[] convertHijriInfo(HijriInfo hijriInfo) {

        // Each event takes 10 bytes, an hour then a minute as one intToBCD byte each, for fajr,
        // dhuhr, asr, maghrib and isha in that order. Event i starts at 10*i, so event 2 starts at
        // byte 20.
        List<HijriInfo.PrayEvent> prayEvents = hijriInfo.getPrayEvents();

        int prayTimeSize = prayEvents.size();
        byte[] data = new byte[prayTimeSize * 10];

        for (int i = 0; i < prayTimeSize; i++) {
            HijriInfo.PrayEvent prayEvent = prayEvents.get(i);
            data[i * 10 + 0] = ByteDataConvertUtil.intToBCD(prayEvent.fajr.hour);
            data[i * 10 + 1] = ByteDataConvertUtil.intToBCD(prayEvent.fajr.minute);

            data[i * 10 + 2] = ByteDataConvertUtil.intToBCD(prayEvent.dhuhr.hour);
            data[i * 10 + 3] = ByteDataConvertUtil.intToBCD(prayEvent.dhuhr.minute);

            data[i * 10 + 4] = ByteDataConvertUtil.intToBCD(prayEvent.asr.hour);
            data[i * 10 + 5] = ByteDataConvertUtil.intToBCD(prayEvent.asr.minute);

            data[i * 10 + 6] = ByteDataConvertUtil.intToBCD(prayEvent.maghrib.hour);
            data[i * 10 + 7] = ByteDataConvertUtil.intToBCD(prayEvent.maghrib.minute);

            data[i * 10 + 8] = ByteDataConvertUtil.intToBCD(prayEvent.isha.hour);
            data[i * 10 + 9] = ByteDataConvertUtil.intToBCD(prayEvent.isha.minute);
        }
        return data;
    }


    /**
     * 朝拜数据file head
     */
    private static byte[] packOtaFileHeadPray(HijriInfo hijriInfo, byte[] values, byte[] gZipcontent) {

        // Uses the same 64-byte layout as packOtaFileHead, with fourth byte 0x06 and bytes 4-9 set
        // from the HijriInfo year through second.
        byte[] source = new byte[64];

        // 0xAA55+Main+Minor+YY+MM+DD+HH+mm+SS 10bytes
        byte[] head = {(byte) 0xAA, 0x55, 0x01, 0x06};
        System.arraycopy(head, 0, source, 0, head.length);

        byte[] time = new byte[6];
        time[0] = ByteDataConvertUtil.intToBCD(hijriInfo.getYear());
        time[1] = ByteDataConvertUtil.intToBCD(hijriInfo.getMonth());
        time[2] = ByteDataConvertUtil.intToBCD(hijriInfo.getDay());
        time[3] = ByteDataConvertUtil.intToBCD(hijriInfo.getHour());
        time[4] = ByteDataConvertUtil.intToBCD(hijriInfo.getMinute());
        time[5] = ByteDataConvertUtil.intToBCD(hijriInfo.getSecond());

        System.arraycopy(time, 0, source, 4, time.length);
        byte[] fastlzStyle = {0x00};
        System.arraycopy(fastlzStyle, 0, source, 10, fastlzStyle.length);

        byte[] fileLen = ByteDataConvertUtil.intToBytes(values.length, 4);
        System.arraycopy(fileLen, 0, source, 11, fileLen.length);

        byte[] crc32Data = CrcUtil.getCrc32Check(values);
        System.arraycopy(crc32Data, 0, source, 15, 4);

        byte[] gZipfileLen = ByteDataConvertUtil.intToBytes(gZipcontent.length, 4);
        System.arraycopy(gZipfileLen, 0, source, 19, 4);
        byte[] gZipCrc32Data = CrcUtil.getCrc32Check(gZipcontent);
        System.arraycopy(gZipCrc32Data, 0, source, 23, 4);
        // system reserve
        System.arraycopy(createBytes(33, (byte) 0xFF), 0, source, 27, 33);
        byte[] temp = new byte[source.length - 4];
        System.arraycopy(source, 0, temp, 0, temp.length);
        byte[] headCrc = CrcUtil.getCrc32Check(temp);
        System.arraycopy(headCrc, 0, source, source.length - 4, 4);
        return source;
    }



   /******************************* 音乐 **********************************/

    /**
     * 音乐传输 固件头部file head
     */
    private static byte[] packOtaFileHeadMusic(byte[] values, byte[] gZipcontent) {

        // Uses the same 64-byte layout as packOtaFileHead, with fourth byte 0x07 and a fixed
        // six-byte time field.
        byte[] source = new byte[64];

        // 0xAA55+Main+Minor+YY+MM+DD+HH+mm+SS 10bytes
        byte[] head = {(byte) 0xAA, 0x55, 0x01, 0x07};
        System.arraycopy(head, 0, source, 0, head.length);

        byte[] time = {0x23, 0x08, 0x18, 0x10, 0x44, 0x43};
        System.arraycopy(time, 0, source, 4, time.length);//时间
        byte[] fastlzStyle = {0x00};
        System.arraycopy(fastlzStyle, 0, source, 10, fastlzStyle.length);

        byte[] fileLen = ByteDataConvertUtil.intToBytes(values.length, 4);
        System.arraycopy(fileLen, 0, source, 11, fileLen.length);

        byte[] crc32Data = CrcUtil.getCrc32Check(values);
        System.arraycopy(crc32Data, 0, source, 15, 4);

        byte[] gZipfileLen = ByteDataConvertUtil.intToBytes(gZipcontent.length, 4);
        System.arraycopy(gZipfileLen, 0, source, 19, 4);
        byte[] gZipCrc32Data = CrcUtil.getCrc32Check(gZipcontent);
        System.arraycopy(gZipCrc32Data, 0, source, 23, 4);
        // system reserve
        System.arraycopy(createBytes(33, (byte) 0xFF), 0, source, 27, 33);
        byte[] temp = new byte[source.length - 4];
        System.arraycopy(source, 0, temp, 0, temp.length);
        byte[] headCrc = CrcUtil.getCrc32Check(temp);
        System.arraycopy(headCrc, 0, source, source.length - 4, 4);
        return source;
    }



    /**
     * Frames one music file as outer head + music head + file bytes, with the stored name cut to
     * under 45 UTF-8 bytes. Example: a 10-byte name and a 3000000-byte file give a 26-byte music
     * head and 64 + 26 + 3000000 bytes in all.
     */
    public static byte[] packLocalMusic(LocalMusicInfo local){

        // A file that cannot be read gives null, as in customOtaByJl.
        byte[] fileData = readFile(local.getFile());
        if (fileData == null) {
            return null;
        }

        String namestr = local.getFileName();
        byte[] nameb = new byte[0];
        String extension = "";
        // UTF-8 is a charset every Java platform must support, so the catch below is not reached
        // in practice.
        try {
            String tempName = namestr;
            // A dot at position 0 is not treated as an extension, so a name such as .hidden is cut
            // from its end like a name with no dot.
            int index = namestr.lastIndexOf(".");
            if(index > 0){
                extension = namestr.substring(index, namestr.length());
            }
            int count = 0;
            // 文件名UTF-8编码需小于45字节，超出时从扩展名前逐字截断
            while (true){
                // Each pass re-encodes the name and cuts one more character. Example: a
                // 48-character ASCII name ending in .mp3, with the dot at 44, takes four cuts (47,
                // 46, 45, then 44 bytes) and keeps the first 40 characters plus .mp3.
                nameb = tempName.getBytes("UTF-8");
                if(nameb.length >= 45){
                    count ++;
                    if(index > 0){
                        tempName = tempName.substring(0, index - count) + extension;
                    }else{
                        // With no extension, each cut starts again from the full name and drops
                        // count characters from the end.
                        tempName = namestr.substring(0,namestr.length() - count);
                    }
                }else{
                    break;
                }
            }
        } catch (UnsupportedEncodingException e) {}


        // Music head, with n the name length: bytes 0-1 are the fixed start, 2 the version, 3
        // holds n, and 4 to 3+n hold the name. Then 4+n to 7+n hold the file length, 8+n to 11+n
        // the file checksum, and 12+n to 15+n the checksum of all earlier head bytes.
        byte[] musicHead = new byte[nameb.length+16];
        byte[] headStart = {(byte) 0xAA, 0x55};
        System.arraycopy(headStart, 0, musicHead, 0, headStart.length);
        // Negative versions are stored as 0; the byte cast keeps only the low eight bits, so 256
        // would be stored as 0.
        musicHead[2] = (byte) Math.max(0,local.getVersion());
        // The loop keeps n under 45, so it fits in one byte.
        musicHead[3] = (byte) nameb.length;

        System.arraycopy(nameb,0,musicHead,4,nameb.length);
        byte[] fileDataLength = ByteDataConvertUtil.intToBytes(fileData.length, 4);
        System.arraycopy(fileDataLength, 0, musicHead, 4+nameb.length, fileDataLength.length);

        byte[] fileDataCrc = CrcUtil.getCrc32Check(fileData);
        System.arraycopy(fileDataCrc, 0, musicHead, 4+4+nameb.length, 4);

        byte[] crcHead = new byte[musicHead.length - 4];
        System.arraycopy(musicHead, 0, crcHead, 0, crcHead.length);
        byte[] crcHeadByte = CrcUtil.getCrc32Check(crcHead);
        // 12+n equals musicHead.length - 4, the last four bytes of the head.
        System.arraycopy(crcHeadByte, 0, musicHead, 12+nameb.length, 4);

        byte[] headCrcData = new byte[musicHead.length + fileData.length];
        System.arraycopy(musicHead, 0, headCrcData, 0, musicHead.length);
        System.arraycopy(fileData, 0, headCrcData, musicHead.length, fileData.length);

        // The 0x07 outer head covers the music head plus the file, which is 16 + n + file length
        // bytes.
        byte[] fileHead = packOtaFileHeadMusic(headCrcData, headCrcData);
        byte[] source = new byte[musicHead.length + fileData.length + fileHead.length];
        System.arraycopy(fileHead, 0, source, 0, fileHead.length);
        System.arraycopy(musicHead, 0, source, fileHead.length, musicHead.length);
        System.arraycopy(fileData, 0, source, musicHead.length + fileHead.length, fileData.length);

        return source;
    }


    /**
     * Uses the same 64-byte layout as packOtaFileHead, with fourth byte 0x09 and the same fixed
     * time field as the music outer head.
     */
    private static byte[] packOtaFileHeadAssistSport(byte[] values, byte[] gZipcontent) {

        byte[] source = new byte[64];

        // 0xAA55+Main+Minor+YY+MM+DD+HH+mm+SS 10bytes
        byte[] head = {(byte) 0xAA, 0x55, 0x01, 0x09};
        System.arraycopy(head, 0, source, 0, head.length);

        byte[] time = {0x23, 0x08, 0x18, 0x10, 0x44, 0x43};
        System.arraycopy(time, 0, source, 4, time.length);//时间
        byte[] fastlzStyle = {0x00};
        System.arraycopy(fastlzStyle, 0, source, 10, fastlzStyle.length);

        byte[] fileLen = ByteDataConvertUtil.intToBytes(values.length, 4);
        System.arraycopy(fileLen, 0, source, 11, fileLen.length);

        byte[] crc32Data = CrcUtil.getCrc32Check(values);
        System.arraycopy(crc32Data, 0, source, 15, 4);

        byte[] gZipfileLen = ByteDataConvertUtil.intToBytes(gZipcontent.length, 4);
        System.arraycopy(gZipfileLen, 0, source, 19, 4);
        byte[] gZipCrc32Data = CrcUtil.getCrc32Check(gZipcontent);
        System.arraycopy(gZipCrc32Data, 0, source, 23, 4);
        // system reserve
        System.arraycopy(createBytes(33, (byte) 0xFF), 0, source, 27, 33);
        byte[] temp = new byte[source.length - 4];
        System.arraycopy(source, 0, temp, 0, temp.length);
        byte[] headCrc = CrcUtil.getCrc32Check(temp);
        System.arraycopy(headCrc, 0, source, source.length - 4, 4);
        return source;
    }



    /**
     * Frames one assist file for a sport type as outer head + 31-byte assist head + file bytes; a
     * 2000-byte file gives 64 + 31 + 2000 = 2095 bytes. Returns null if the file cannot be read.
     */
    public static byte[] packAssistSupportSport(AssistSupportSportInfo local){

        byte[] fileData = readFile(local.getFile());
        if (fileData == null) {
            return null;
        }
        int sportType = local.getSportType();
        // Layout: bytes 0-1 are the fixed start, 2 the version (negative stored as 0), 3-8 fixed
        // bytes and 9 the sport type (low eight bits). Then 10-13 hold the file length, 14-17 the
        // file checksum, 18-26 zeros and 27-30 the checksum of bytes 0-26.
        byte[] assistHead = new byte[31];
        byte[] headStart = {(byte) 0xAA, 0x55};
        System.arraycopy(headStart, 0, assistHead, 0, headStart.length);
        assistHead[2] = (byte) Math.max(0,local.getVersion());
        assistHead[3] = 23;
        assistHead[4] = 8;
        assistHead[5] = 18;
        assistHead[6] = 10;
        assistHead[7] = 44;
        assistHead[8] = 43;
        assistHead[9] = (byte)sportType;

        byte[] fileDataLength = ByteDataConvertUtil.intToBytes(fileData.length, 4);
        System.arraycopy(fileDataLength, 0, assistHead, 10, fileDataLength.length);

        byte[] fileDataCrc = CrcUtil.getCrc32Check(fileData);
        System.arraycopy(fileDataCrc, 0, assistHead, 14, 4);

        byte[] temp = new byte[]{0,0,0,0,0,
                0,0,0,0};
        System.arraycopy(temp, 0, assistHead, 18, temp.length);

        // The checksum is taken only after every other field, including the zero block, is in
        // place.
        byte[] crcHead = new byte[assistHead.length - 4];
        System.arraycopy(assistHead, 0, crcHead, 0, crcHead.length);
        byte[] crcHeadByte = CrcUtil.getCrc32Check(crcHead);
        System.arraycopy(crcHeadByte, 0, assistHead, assistHead.length-4, 4);

        byte[] headCrcData = new byte[assistHead.length + fileData.length];
        System.arraycopy(assistHead, 0, headCrcData, 0, assistHead.length);
        System.arraycopy(fileData, 0, headCrcData, assistHead.length, fileData.length);

        byte[] fileHead = packOtaFileHeadAssistSport(headCrcData, headCrcData);
        byte[] source = new byte[assistHead.length + fileData.length + fileHead.length];
        System.arraycopy(fileHead, 0, source, 0, fileHead.length);
        System.arraycopy(assistHead, 0, source, fileHead.length, assistHead.length);
        System.arraycopy(fileData, 0, source, assistHead.length + fileHead.length, fileData.length);

        return source;
    }


    /**
     * Uses the same 64-byte layout as packOtaFileHead, with fourth byte 0x08 and the same fixed
     * time field as the music outer head.
     */
    private static byte[] packOtaFileHeadAssistLocation(byte[] values, byte[] gZipcontent) {

        byte[] source = new byte[64];

        // 0xAA55+Main+Minor+YY+MM+DD+HH+mm+SS 10bytes
        byte[] head = {(byte) 0xAA, 0x55, 0x01, 0x08};
        System.arraycopy(head, 0, source, 0, head.length);

        byte[] time = {0x23, 0x08, 0x18, 0x10, 0x44, 0x43};
        System.arraycopy(time, 0, source, 4, time.length);//时间
        byte[] fastlzStyle = {0x00};
        System.arraycopy(fastlzStyle, 0, source, 10, fastlzStyle.length);

        byte[] fileLen = ByteDataConvertUtil.intToBytes(values.length, 4);
        System.arraycopy(fileLen, 0, source, 11, fileLen.length);

        byte[] crc32Data = CrcUtil.getCrc32Check(values);
        System.arraycopy(crc32Data, 0, source, 15, 4);

        byte[] gZipfileLen = ByteDataConvertUtil.intToBytes(gZipcontent.length, 4);
        System.arraycopy(gZipfileLen, 0, source, 19, 4);
        byte[] gZipCrc32Data = CrcUtil.getCrc32Check(gZipcontent);
        System.arraycopy(gZipCrc32Data, 0, source, 23, 4);
        // system reserve
        System.arraycopy(createBytes(33, (byte) 0xFF), 0, source, 27, 33);
        byte[] temp = new byte[source.length - 4];
        System.arraycopy(source, 0, temp, 0, temp.length);
        byte[] headCrc = CrcUtil.getCrc32Check(temp);
        System.arraycopy(headCrc, 0, source, source.length - 4, 4);
        return source;
    }



    /**
     * Joins four assist files into one payload, a 16-byte length table followed by the four
     * contents, and frames it as outer head + 32-byte assist head + payload.
     */
    public static byte[] packAssistSupportLocation(AssistSupportLocationInfo local){

        // All four files must be readable; if one is not, null is returned.
        byte[] gpsData = readFile(local.getGpsFile());
        byte[] gloData = readFile(local.getGloFile());
        byte[] galData = readFile(local.getGalFile());
        byte[] bdsData = readFile(local.getBdsFile());
        // All four reads run before this check, so every file is opened even when an earlier one
        // failed.
        if (gpsData == null || gloData == null || galData == null || bdsData == null) {
            return null;
        }

        // The lengths are stored in the order gps, glo, gal, bds, and the contents follow in that
        // same order. Example: files of 100, 200, 300 and 400 bytes put the contents at 16, 116,
        // 316 and 616 and make fileData 1016 bytes, so the result is 64 + 32 + 1016 = 1112 bytes.
        byte[] fileData = new byte[gpsData.length+gloData.length+galData.length+bdsData.length + 16];
        LogUtil.d("packAssistSupportLocation： fileData:" + fileData.length);

        System.arraycopy(ByteDataConvertUtil.intToBytes(gpsData.length, 4), 0, fileData, 0, 4);
        System.arraycopy(ByteDataConvertUtil.intToBytes(gloData.length, 4), 0, fileData, 4, 4);
        System.arraycopy(ByteDataConvertUtil.intToBytes(galData.length, 4), 0, fileData, 8, 4);
        System.arraycopy(ByteDataConvertUtil.intToBytes(bdsData.length, 4), 0, fileData, 12, 4);

       System.arraycopy(gpsData, 0, fileData, 16, gpsData.length);
        System.arraycopy(gloData, 0, fileData, gpsData.length+16, gloData.length);
        System.arraycopy(galData, 0, fileData, gpsData.length+gloData.length + 16, galData.length);
        System.arraycopy(bdsData, 0, fileData, gpsData.length+gloData.length+galData.length + 16, bdsData.length);



        // Layout: bytes 0-1 are the fixed start, 2 the version (negative stored as 0), 3-8 fixed
        // bytes, 9-12 the payload length and 13-16 the payload checksum. Then 17-27 are zeros and
        // 28-31 hold the checksum of bytes 0-27. There is no sport-type byte, so the later fields
        // sit one byte earlier than in the sport head.
        byte[] assistHead = new byte[32];
        byte[] headStart = {(byte) 0xAA, 0x55};
        System.arraycopy(headStart, 0, assistHead, 0, headStart.length);
        assistHead[2] = (byte) Math.max(0,local.getVersion());
        assistHead[3] = 23;
        assistHead[4] = 8;
        assistHead[5] = 18;
        assistHead[6] = 10;
        assistHead[7] = 44;
        assistHead[8] = 43;

        byte[] fileDataLength = ByteDataConvertUtil.intToBytes(fileData.length, 4);
        System.arraycopy(fileDataLength, 0, assistHead, 9, fileDataLength.length);

        byte[] fileDataCrc = CrcUtil.getCrc32Check(fileData);
        System.arraycopy(fileDataCrc, 0, assistHead, 13, 4);

        byte[] temp = new byte[]{0,0,0,0,0,
                0,0,0,0,0,0};

        System.arraycopy(temp, 0, assistHead, 17, temp.length);

        byte[] crcHead = new byte[assistHead.length - 4];
        System.arraycopy(assistHead, 0, crcHead, 0, crcHead.length);
        byte[] crcHeadByte = CrcUtil.getCrc32Check(crcHead);
        System.arraycopy(crcHeadByte, 0, assistHead, assistHead.length-4, 4);
        LogUtil.d("packAssistSupportLocation： assistHead:" + assistHead.length);
        LogUtil.d("packAssistSupportLocation： filesDataLength:" );

        byte[] headCrcData = new byte[assistHead.length + fileData.length];
        System.arraycopy(assistHead, 0, headCrcData, 0, assistHead.length);
        System.arraycopy(fileData, 0, headCrcData, assistHead.length, fileData.length);



        // The 0x08 outer head covers the assist head plus the payload.
        byte[] fileHead = packOtaFileHeadAssistLocation(headCrcData, headCrcData);
        byte[] source = new byte[assistHead.length + fileData.length + fileHead.length];
        LogUtil.d("packAssistSupportLocation： source:" + source.length);
        System.arraycopy(fileHead, 0, source, 0, fileHead.length);
        System.arraycopy(assistHead, 0, source, fileHead.length, assistHead.length);
        System.arraycopy(fileData, 0, source, assistHead.length + fileHead.length, fileData.length);

        return source;
    }


    /**
     * 图片转RGB565数据
     *
     * @param bitmap Bitmap
     */
    private static byte[] packOnlineFileData(Bitmap bitmap) {
        // Converts every pixel to RGB565, two bytes per pixel with the high byte first, row by row
        // from the top left. A w x h Bitmap gives 2wh bytes, so 240x240 gives 115200. Returns null
        // only for a null Bitmap; a zero-size one gives an empty array, which the callers treat as
        // failure.
        if (bitmap == null) {
            return null;
        }

        int width = bitmap.getWidth();
        int height = bitmap.getHeight();

        LogUtil.i("在线表盘文件数据,width = " + width + ",height = " + height);

        int bitmap_data[] = new int[width * height];
        byte[] screenByte = new byte[width * height * 2];

        // A stride equal to the width packs the rows with no gap, so pixel i lands at screenByte
        // index 2i.
        bitmap.getPixels(bitmap_data, 0, width, 0, 0, width, height);
        int value = 0;
        for (int i = 0; i < bitmap_data.length; i++) {
            // Convert to RGB565
            value = RGB888ToRGB565(bitmap_data[i]);
            shortToByteArray((short) value, screenByte, i * 2);
        }
        return screenByte;
    }

    /**
     * 把short转byte数组
     *
     * @param iOutputValue
     * @param bRefArr
     * @param iOutOff
     * @return 写入后的偏移
     */
    private static int shortToByteArray(short iOutputValue, byte[] bRefArr, int iOutOff) {
        // Writes the high byte first and then the low byte, starting at iOutOff, so the array
        // needs room for two bytes there.
        int iOutResult = 2;

        bRefArr[iOutOff] = (byte) (iOutputValue >> 8 & 0xFF);
        bRefArr[iOutOff + 1] = (byte) (iOutputValue & 0xFF);

        return (iOutOff + iOutResult);
    }

    /**
     * Fills a new array with len copies of val; this is used for the 0xFF and zero filler blocks.
     */
    private static byte[] createBytes(int len, byte val) {
        byte[] bytes = new byte[len];
        for (int i = 0; i < len; i++) {
            bytes[i] = val;
        }
        return bytes;
    }

    /**
     * Packs separate 0-255 channel values into a two-byte RGB565 value, high byte first, keeping
     * the top 5 red, top 6 green and top 5 blue bits. Example: 0x33, 0x66, 0x99 give 0x3000 |
     * 0x320 | 0x13 = 0x3333, stored as bytes 0x33 0x33.
     */
    static byte[] colorRgb565(int red, int green, int blue) {
        int newColor = 0;
        red = red & 0xf8;
        green = green & 0xfc;
        blue = (blue >> 3) & 0x1f;
        newColor = (red << 8) | (green << 3) | (blue);
        byte[] values = new byte[2];
        values[0] = (byte) ((newColor >> 8) & 0xff);
        values[1] = (byte) (newColor & 0xff);
        return values;
    }

    /**
     * Takes a packed ARGB int and keeps the top 5 bits of red (bits 19-23), the top 6 of green
     * (bits 10-15) and the top 5 of blue (bits 3-7); alpha is dropped. Example: 0xFF336699 gives
     * red 6, green 25 and blue 19, and 6<<11 | 25<<5 | 19 = 0x3333.
     */
    private static int RGB888ToRGB565(int rgb8888) {
        int[] values = new int[3];
        // The masks discard the alpha bits and the sign bits that shifting a negative int brings
        // down.
        values[0] = rgb8888 >> 19 & 0x1f;
        values[1] = rgb8888 >> 10 & 0x3f;
        values[2] = rgb8888 >> 3 & 0x1f;
        return ((values[0] << 11) | (values[1] << 5) | values[2]);
    }


}
