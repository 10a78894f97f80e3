/*
 * Drives a packet-grouped firmware upload whose transport comes from subclasses, which send the
 * commands and feed device replies back into the on* methods. A session stores the image with
 * setPackageInfo and exchanges packet sizes through resume and onSubcontractingInfoExchange. Then
 * onStartUpgrade splits the image into groups, and pushData sends one group at a time. After each
 * group, startGroupCheck asks the device to verify it and arms a timeout; onGroupCheck then
 * advances, resends the listed packets, or fails. onUpgradeChanged resumes partway through after a
 * reconnect, and reset clears the timer, counters and package state these paths share.
 */
package com.veldetra.sdk.ota;

import com.veldetra.sdk.bluetooth.DeviceManager;
import com.veldetra.sdk.util.HandlerUtil;
import com.veldetra.sdk.util.LogUtil;

import java.util.ArrayList;
import java.util.List;

public abstract class OtaDelegate {
    private LogUtil.Logger logger = LogUtil.Logger.getLogger(OtaDelegate.class);
    private boolean isSppChannel = false;
    private PackageInfo mPackageInfo;
    private OtaUpdateCallBack mCallBack;
    //回读超时处理
    private GroupCheckTimeOutRunnable mRunnable;
    //每组最大重发次数
    private int mRepeatFailCount = 0;
    private final int mMaxRepeatFailCount = 3;
    //重发倒计时
    private final long DELAY_REPEAT = 1500;
    /**
     * Holds the packets of the group in flight. The timeout path resends all of them and reSend
     * picks entries by position, so it must match the group at mPackageInfo's index.
     */
    private List<byte[]> mSendingByte;
    /**
     * Counts delayed retries of the size exchange; after three retries, the next rejected size
     * stops the upgrade.
     */
    private int mRepeatLengthFailCount = 0;
    /**
     * Set by resume so that, once packet counts are known, only one size exchange is sent until a
     * mid-upgrade exchange succeeds or reset runs.
     */
    private boolean isResume = false;


    /**
     * onFail also receives 2, 3, 100, raw group-check statuses and notification results, so these
     * codes share one value space with them.
     */
    public static final int ERROR_BLUE_DISCONNECT = -1;
    public static final int ERROR_DATA_VALUE = -2;
    public static final int ERROR_DATA_INCORRECT = -3;
    public static final int ERROR_OTHER = 4;


    public OtaDelegate() {
        this(false);
    }

    public OtaDelegate(boolean isSppChannel) {
        mPackageInfo = new PackageInfo();
        mSendingByte = new ArrayList<>();
        this.isSppChannel = isSppChannel;
        // mGroupTimeOutCallBack is a field initializer, which Java runs before this constructor
        // body, so it is already set when passed here.
        mRunnable = new GroupCheckTimeOutRunnable(mGroupTimeOutCallBack);
    }

    /**
     * 回读超超时 回调
     */
    final GroupCheckTimeOutRunnable.CallBack mGroupTimeOutCallBack = new GroupCheckTimeOutRunnable.CallBack() {
        @Override
        public void onTimeOutInterval() {
            // Reached only on the timer's first three firings since the last group-check reply;
            // the whole group is resent and the timer re-armed.
            HandlerUtil.removeRunnable(mRunnable);
            if(mSendingByte == null)return;
            int index = mPackageInfo.getIndex();
            double percent= (double)index / (double) mPackageInfo.getTotalGroup();
            // * 100%
            double progress = percent * 100;
            logger.i("组校验超时正在发送第:" + index + "组 总共" + mPackageInfo.getTotalGroup() + " 组进度：" + progress + " % 包数量:"+mSendingByte.size());
            //发送上次没发成功的数据
            for (byte[] value : mSendingByte) {
                sendData(value,true);
            }
            // startGroupCheck also re-arms the timer, with the longer wait on the last group.
            startGroupCheck();
        }

        @Override
        public void onTimeOutMax() {
            // A fourth timeout with no group-check reply is reported as code 100, and the upgrade
            // is stopped.
            onError(100,true);
        }
    };

    /**
     * 添加倒计时
     */
    public void postTimeOutRunnable() {
        // Removing first keeps at most one timer pending. Once the index reaches totalGroup, the
        // last group waits 15 s instead of 10 s, e.g. group 5 of 5.
        HandlerUtil.removeRunnable(mRunnable);
        if (mPackageInfo.getIndex() >= mPackageInfo.getTotalGroup())
            HandlerUtil.postDelayed(mRunnable, GroupCheckTimeOutRunnable.LARGE_DELAY_MILLS);
        else
            HandlerUtil.postDelayed(mRunnable, GroupCheckTimeOutRunnable.DELAY_MILLS);
    }

    /**
     * 取消倒计时
     */
    public void removeTimeOutRunnable() {
        HandlerUtil.removeRunnable(mRunnable);
    }

    /**
     * 设置回调
     *
     * @param callBack
     */
    public void setCallBack(OtaUpdateCallBack callBack) {
        this.mCallBack = callBack;
    }


    /**
     * 发送数据
     */
    public abstract void sendData(byte[] value);

    /**
     * 发送数据
     */
    public abstract void sendData(byte[] data, boolean ignoreResponse);

    /**
     * 发送最大值
     */
    public abstract void onFailSendMax();

    /**
     * 组发送验证
     */
    public abstract void CMD_GROUP_CHECK();

    /**
     * 发送升级状态
     */
    public abstract void CMD_UPGRADE_STATUS();

    /**
     * 发送分包长度信息
     */
    public abstract void CMD_START_UPGRADE(int fileType, int dataLength);

    /**
     * 分包长度信息交换
     */
    public abstract void CMD_SUBCONTRACTING_INFO_EXCHANGE();

    public abstract void stopUpgrade();

    /**
     * 升级完成通知
     */
    public abstract void CMD_UPGRADE_NOTIFICATION();

    /**
     * 设置升级数据以及相关参数
     */
    public void setPackageInfo(byte[] values, int fileType) {
        mPackageInfo.setData(values);
        mPackageInfo.setFileType(fileType);
        //设置文件总长度
        mPackageInfo.setDataLength(values.length);
    }

    public boolean isSync() {
        return mPackageInfo.getDataLength() > 0;
    }

    /**
     * 设置分包数据交互
     */
    public void onSubcontractingInfoExchange(int maxSendLen, int maxReceiveLen) {
        // A positive index means groups were already sent, so an accepted size leads to an
        // upgrade-status query rather than a fresh start.
        if (mPackageInfo.getIndex() > 0) {
            //在尝试修差
            if (maxReceiveLen > 20 && maxReceiveLen > 20) {
                CMD_UPGRADE_STATUS();
                mRepeatLengthFailCount = 0;
                isResume = false;
            } else {
                // The count is checked before it is incremented, so counts 0, 1 and 2 each retry
                // after 2 s, and the next rejected size stops the upgrade.
                if (mRepeatLengthFailCount >= mMaxRepeatFailCount) {
                    stopUpgrade();
                    return;
                }
                mRepeatLengthFailCount += 1;
                HandlerUtil.postDelayed(() -> CMD_SUBCONTRACTING_INFO_EXCHANGE(), 2000);
            }
            return;
        }
        if (mPackageInfo.getDataLength() == 0) return;
        if (maxReceiveLen > 20 && maxReceiveLen > 20) {
            mRepeatLengthFailCount = 0;
        } else {
            if (mRepeatLengthFailCount >= mMaxRepeatFailCount) {
                stopUpgrade();
                return;
            }
            mRepeatLengthFailCount += 1;
            HandlerUtil.postDelayed(() -> CMD_SUBCONTRACTING_INFO_EXCHANGE(), 2000);
            return;
        }
        mRepeatLengthFailCount = 0;
        mPackageInfo.setMaxSendLen(maxSendLen);
        mPackageInfo.setMaxReceiveLen(maxReceiveLen);
        CMD_START_UPGRADE(mPackageInfo.getFileType(), mPackageInfo.getDataLength());
    }

    /**
     * 开始升级
     *
     * @param maxLen  最大发送长度
     * @param pkg     一组最大包数量
     * @param timeOut 超时
     */
    public void onStartUpgrade(int maxLen, int pkg, int timeOut) {
        fillPackageInfo(maxLen, pkg);
        if (null != mCallBack) mCallBack.onStart();
        mPackageInfo.setIndex(1);
        pushData();
    }

    private void fillPackageInfo(int maxLen, int pkg) {
        int length = mPackageInfo.getDataLength();
        //设置当前分包组最大包数量
        mPackageInfo.setGroupLen(getMin(DeviceManager.getInstance().getSupportMaxByteLen(), maxLen));
        mPackageInfo.setPackageCount(pkg);
        //校验应该发送包的总个数：1
        int totalPkg = (length % maxLen == 0
                ? length / maxLen
                : length / maxLen + 1);
        //总共组数量
        int totalGroup = (totalPkg % pkg == 0 ? totalPkg / pkg : totalPkg / pkg + 1);
        mPackageInfo.setTotalGroup(totalGroup);
        int lastLen = ((length % maxLen == 0)
                ? maxLen
                : length % maxLen);
        //计算发送dfu各个数据包最后一个数据包的大小
        mPackageInfo.setLastLen(lastLen);
        //计算发送dfu各个数据包的总数量
        mPackageInfo.setTotalPkg(totalPkg);
        //计算发送dfu各个数据包分组的总数量
        mPackageInfo.setTotalGroup(totalGroup);
        logger.d(mPackageInfo);
    }

    public void onStopUpgrade(int result) {
        // Result 1 sends a stop only when an image is loaded; any other result clears local state
        // without a stop command.
        if (result == 1) {
            if (mPackageInfo.getData().length > 0) stopUpgrade();
        } else {
            reset();
        }
    }

    /**
     * 推送当前数据进度
     */
    private void pushData() {
        mRepeatFailCount = 0;
        int index = mPackageInfo.getIndex();
        double percent= (double)index / (double) mPackageInfo.getTotalGroup();
        // * 100%
        double progress = percent * 100;
        mSendingByte = mPackageInfo.getNext();
        logger.i("当前正在发送第:" + index + "组 总共" + mPackageInfo.getTotalGroup() + " 组进度：" + progress + " % 包数量:"+mSendingByte.size());
        // An empty group sends nothing and arms no timer, so the flow waits for some other event.
        if(mSendingByte.isEmpty()) return;
        for (byte[] value : mSendingByte) {
            sendData(value,true);
        }

        // The check is requested only after the whole group is sent; the timer armed here resends
        // the group if no reply comes.
        startGroupCheck();
    }

    public void onError(int errorcode, boolean stop) {
        if (null != mCallBack) mCallBack.onFail(errorcode);
        // Only a disconnect cancels the group-check timer here; other errors leave any pending
        // timer in place.
        if (errorcode == ERROR_BLUE_DISCONNECT) {
            removeTimeOutRunnable();
        }
        if (stop) {
            stopUpgrade();
        }

    }

    public void onGroupCheck(int status, int rePkg, int[] list) {
        if (mPackageInfo.getDataLength() == 0) {
            stopUpgrade();
            return;
        }
        removeTimeOutRunnable();
        // Any reply, even a failing one, restarts the timeout count, so onTimeOutMax needs four
        // firings in a row with no reply between them.
        mRunnable.reset();
        logger.d("组校验结果:  status:" + status + " rePkg:" + rePkg + " list:" + list);
        switch (status) {
            // 补包
            case 5:
                reSend(rePkg, list);
                break;
            // 成功
            case 0:
                // Progress is computed after pushData, using the new index; e.g. moving to group 2
                // of 5 reports 40.
                mPackageInfo.setIndex(mPackageInfo.getIndex() + 1);
                pushData();
                float percent = (float) mPackageInfo.getIndex() / (float) mPackageInfo.getTotalGroup();
                int progress = (int) (percent * 100);
                if (mCallBack != null) mCallBack.onProgress(progress);
                break;
            // 完成
            case 1:
                logger.i("升级完成");
                // Completion calls only mPackageInfo.reset(), leaving the counters and
                // mSendingByte until the next reset.
                mPackageInfo.reset();
                break;
            // 超过最大次数
            case 2:
                logger.i("超过最大次数");
                onError(status, true);
                break;
            // 无升级过程
            case 3:
                logger.i("无升级过程");
                onError(status, true);
                break;
            default:
                logger.i("其他");
                onError(status, true);
                break;
        }
    }

    private void reSend(int rePkg, int[] list) {
        // The check is strictly greater, and the count rises only after each delayed resend, so
        // counts 0 to 3 give four resends per group before code 2 and onFailSendMax.
        if (mRepeatFailCount > mMaxRepeatFailCount) {
            if (mCallBack != null) mCallBack.onFail(2);
            onFailSendMax();
            return;
        }
        HandlerUtil.postDelayed(() -> {
            // Runs 1.5 s later; a session with no packet count or no group aborts here without
            // arming the timer.
            if (mPackageInfo.getPackageCount() == 0 || mSendingByte.size() == 0) return;
            if (list.length > 0) {
                // Only the first listed number picks the group, read as zero-based: with 4 packets
                // per group, 5 becomes packet 6, which is group 2.
                int pkgNum = list[0] + 1;
                boolean isDivider = pkgNum % mPackageInfo.getPackageCount() == 0;
                int index = isDivider ? pkgNum / mPackageInfo.getPackageCount() : pkgNum / mPackageInfo.getPackageCount() + 1;
                mPackageInfo.setIndex(index);
                mSendingByte = mPackageInfo.getNext();

            }
            logger.i("存在重传数据" + rePkg + "个包");
            for (int i : list) {
                //重传序号是全局包序号，取组内位置需要对组的包数量取余
                int divider = i % mPackageInfo.getPackageCount();
                // Continuing the example, 5 % 4 is 1, the group's second packet; a position past
                // the end of a short last group is skipped.
                if (divider >= mSendingByte.size()) {
                    logger.d("重新发送的包 大于该包索引....");
                } else {
                    int index = mPackageInfo.getIndex();
                    double percent= (double)index / (double) mPackageInfo.getTotalGroup();
                    // * 100%
                    double progress = percent * 100;
                    logger.i("组校验重传包正在发送第:" + index + "组 总共" + mPackageInfo.getTotalGroup() + " 组进度：" + progress + " % 包数量:"+mSendingByte.size());
                    sendData(mSendingByte.get(divider),true);
                }
            }

            startGroupCheck();
            mRepeatFailCount += 1;
        }, DELAY_REPEAT);
    }


    public void onUpgradeNotication(int result, int fileType, int fileLen) {
        // The answer goes out before reset, because the SPP delegate's reset releases its socket.
        CMD_UPGRADE_NOTIFICATION();
        reset();
        HandlerUtil.postDelayed(() -> {
            if (result == 0) {
                if (mCallBack != null) mCallBack.onSuccess();
            } else {
                if (mCallBack != null) mCallBack.onFail(result);
            }
        }, 1500);
    }

    public void onUpgradeStatus(int status) {
        logger.d("升级状态,result = " + status);
        // Status 0 mid-upgrade (index above 0) is reported as failure 3 and clears state; before
        // any group is sent, it starts the size exchange. Other statuses are only logged.
        if (status == 0) {
            if (mPackageInfo.getIndex() > 0) {
                if (mCallBack != null) mCallBack.onFail(3);
                reset();

            } else {
                CMD_SUBCONTRACTING_INFO_EXCHANGE();
            }

        }
    }


    /**
     * 断线重连接 同步当前数据
     */
    public void onUpgradeChanged(int maxLen, int packagecount, int startIndex, int dataLength) {
        logger.d("本次更新数据长度为:" + mPackageInfo.getDataLength());
        // startIndex is treated as a one-based global packet number here. For example, with 4
        // packets per group, startIndex 5 gives group 2 and startIndex 4 group 1.
        int index = ((startIndex - 1) / packagecount) + 1;
        logger.d(mPackageInfo);
        if (mPackageInfo.getDataLength() != dataLength) {
            logger.d("当前数据包与后台收到的数据包长度不一致,停止升级....");
            onError(ERROR_DATA_INCORRECT, true);
        } else {
            logger.d("继续上一次发送的索引:" + index);
            //设置分包组数量
            mPackageInfo.setPackageCount(packagecount);
            //设置组内最大发送包长
            mPackageInfo.setGroupLen(getMin(DeviceManager.getInstance().getSupportMaxByteLen(), maxLen));
            mPackageInfo.setIndex(index);
            if (mPackageInfo.getPackageCount() == 0) {
                CMD_START_UPGRADE(mPackageInfo.getFileType(), mPackageInfo.getDataLength());
            } else {
                mSendingByte = mPackageInfo.getNext();
                // Gives the one-based position of startIndex inside its group: with 4 per group, 6
                // gives 2 and 8 gives 4, since a remainder of 0 maps to the group size.
                int divider = startIndex % mPackageInfo.getPackageCount();
                if (divider == 0) divider = mPackageInfo.getPackageCount();
                // A missing group or a position past its end cannot be resumed, so the device is
                // stopped and local state cleared.
                if (mSendingByte.isEmpty() || divider > mSendingByte.size()) {
                    stopUpgrade();
                    reset();
                    return;
                }
                for (int i = divider - 1; i < mSendingByte.size(); i++) {
                    logger.d("开始重发第:" + index + " 第 " + i + " 小包");
                    sendData(mSendingByte.get(i),true);
                }
                startGroupCheck();
            }
        }
    }

    public void startGroupCheck() {
        CMD_GROUP_CHECK();
        postTimeOutRunnable();
    }

    public void reset() {
        // An ended upgrade leaves no group-check timer behind, and the next one starts its count anew.
        removeTimeOutRunnable();
        mRunnable.reset();
        mPackageInfo.reset();
        mRepeatFailCount = 0;
        mSendingByte = new ArrayList<>();
        isResume = false;
    }

    /**
     * The first argument is the local device limit; the method returns the smaller value, or the
     * peer's value alone on SPP.
     */
    private int getMin(int min, int value) {
        if (isSppChannel)
            return value;
        else
            return Math.min(min, value);
    }


    public void resume() {
        // With no stored image, the device side is stopped. Before packet counts are known, every
        // call sends a size exchange; afterwards only the first does, until isResume is cleared.
        if (mPackageInfo.getDataLength() > 0) {
            if (mPackageInfo.getPackageCount() == 0) {
                CMD_SUBCONTRACTING_INFO_EXCHANGE();
            } else {
                if (!isResume) {
                    isResume = true;
                    CMD_SUBCONTRACTING_INFO_EXCHANGE();
                }
            }

        } else {
            stopUpgrade();
        }
    }
}
