/*
 * Runs the BLE command queue for one connection. Commands enter through addCmdData, and the
 * DataSender hands each one to handledCmd, which writes it to the GATT write characteristic, whole
 * or part by part. The queue is then held busy through mIsSendingCmdData until the device answers
 * or a main-looper timeout gives up. Notifications arrive through callOnCharacteristicChanged and
 * receiverDeviceData, which forward them to SystemEventWrapper and then clear the busy flag, the
 * handling flag and the delay counter, either at once or when the multi-pack parser reports a
 * complete reply. The lock object orders these state changes between the write path, the receive
 * path and the timeout handler.
 */
package com.veldetra.sdk.bluetooth.connect;

import android.bluetooth.BluetoothGatt;
import android.bluetooth.BluetoothGattCharacteristic;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;

import com.veldetra.sdk.BuildConfig;
import com.veldetra.sdk.bean.ConnectionPriorityCmd;
import com.veldetra.sdk.config.BLEProtocolUtil;
import com.veldetra.sdk.config.ConfigListener;
import com.veldetra.sdk.manager.impl.BLEManager;
import com.veldetra.sdk.protocol.SystemEventWrapper;
import com.veldetra.sdk.protocol.base.BaseCmd;
import com.veldetra.sdk.protocol.data.ContactCmd;
import com.veldetra.sdk.protocol.data.MessageCmd;
import com.veldetra.sdk.protocol.data.MultiPackCmd;
import com.veldetra.sdk.protocol.data.OtaCmd;
import com.veldetra.sdk.protocol.data.PhoneCmd;
import com.veldetra.sdk.protocol.data.PhoneOffCmd;
import com.veldetra.sdk.protocol.wrapper.OtaCmdWrapper;
import com.veldetra.sdk.queue.CallBack;
import com.veldetra.sdk.queue.DataSender;
import com.veldetra.sdk.queue.IProvider;
import com.veldetra.sdk.util.BluetoothUtil;
import com.veldetra.sdk.util.ByteDataConvertUtil;
import com.veldetra.sdk.util.LogUtil;
import com.veldetra.sdk.util.MultiPackParseUtil;
import com.veldetra.sdk.util.TimeUtil;
import com.veldetra.sdk.util.Utils;

import java.io.PrintWriter;
import java.io.StringWriter;
import java.io.Writer;
import java.util.List;

/***
 * 发送和接收数据的管理
 */
abstract class BytesDataConnect extends BaseConnect {
    private static final String TAG = "数据处理--->>>";
    private LogUtil.Logger logger = LogUtil.Logger.getLogger(BytesDataConnect.class);
    /**
     * Lock shared by the timeout handler, the write path after a successful write, and the receive
     * path, so that arming, re-arming and releasing the no-answer timer never interleave.
     */
    private final Object object = new Object();

    /**
     * Builds the sender that feeds queued commands to handledCmd. It reports readiness from
     * isCanSendCmd and reports that it is still waiting while mIsSendingCmdData is true.
     */
    protected BytesDataConnect() {
        mSender = new DataSender<BaseCmd>() {

            @Override
            public void execute(BaseCmd cmd, IProvider<BaseCmd> provider) {
                // Each dequeued command is written here; the provider argument is not used.
                handledCmd(cmd);
            }

            @Override
            public boolean isCanSendCmd(final BaseCmd data) {
                return BytesDataConnect.this.isCanSendCmd();
            }

            @Override
            public boolean waitForResponse() {
                // True from just before a write until the device answers, the timeout releases the
                // command, or the write fails.
                return mIsSendingCmdData;
            }
        };

        // Add and remove events are ignored; only a queue clear is logged.
        mSender.setCallBack(new CallBack<BaseCmd>() {
            @Override
            public void onQueueAdded(BaseCmd baseCmd) {

            }

            @Override
            public void onQueueRemoved(BaseCmd baseCmd) {

            }

            @Override
            public void onQueueClear() {
                logger.d("onQueueClear:");
            }
        });
    }

    /**
     * Returns false when the connection is not ready or no write characteristic can be obtained.
     */
    protected boolean isCanSendCmd() {
        if (!isConnectedAndReady()) {
            LogUtil.e(TAG + "[" + "BytesDataConnect" + "] send(), isConnectedAndReady = false. send failed");
            return false;
        }

        BluetoothGattCharacteristic ch = getWriteGattCharacteristic();

        if (ch == null) {
            return false;
        }

        int rxProperties = ch.getProperties() | BluetoothGattCharacteristic.PROPERTY_WRITE;

        if (rxProperties > 0) {

            return true;
        }
        return false;
    }

    /**
     * 蓝牙数据批量收发
     */
    private DataSender<BaseCmd> mSender;
    /**
     * 耗时任务标记
     */
    private volatile boolean mIsSendingCmdData = false;

    /**
     * Does nothing at this level; CommonConnectPresenter overrides it to save the address and
     * reset the multi-pack parsers.
     */
    @Override
    protected void callOnConnectedAndReady(String macAddress) {

    }

    /**
     * 未收到设备回应时已延长等待的次数
     */
    private volatile int mHandlingDelay = 0;
    /**
     * 任务超时延迟时间
     */
    private static final long TIME_SEND_TIMEOUT_MSG = 2 * 1000;
    /**
     * 最大延迟的次数
     */
    private final int MAX_HAND_DELAY_COUNT = 3;
    /**
     * 发送数据也没有收到设备回应的 消息捕获标识
     */
    private static final int WHAT_SEND_NO_ANSWER_TIMEOUT = 1;

    /**
     * Runs on the main looper. When the no-answer timeout fires while a reply is still being
     * handled, it re-arms itself for another 2 seconds, up to three times. For example, a
     * multi-pack reply still arriving after the first timeout gets 3 × 2 s = 6 s more before the
     * queue is released.
     */
    private final Handler mHandler = new Handler(Looper.getMainLooper()) {
        @Override
        public void handleMessage(Message msg) {
            switch (msg.what) {
                case WHAT_SEND_NO_ANSWER_TIMEOUT: synchronized (object) {
                    if (isHandlingResponse) {
                        if (mHandlingDelay < MAX_HAND_DELAY_COUNT) {
                            // mHandlingDelay counts re-arms. Every release resets it to zero, so
                            // the next command starts with the full allowance.
                            mHandler.sendEmptyMessageDelayed(WHAT_SEND_NO_ANSWER_TIMEOUT, TIME_SEND_TIMEOUT_MSG);
                            mHandlingDelay++;
                            break;
                        }
                    }

                    // If no reply is being handled, or the re-arms are used up, the sending and
                    // handling states are released and the counter reset so the queue can move on.
                    mIsSendingCmdData = false;
                    isHandlingResponse = false;
                    mHandlingDelay = 0;
                }
                break;
            }
        }
    };
    /**
     * 是否正在处理设备返回的数据
     */
    private volatile boolean isHandlingResponse = false;

    /**
     * 处理数据
     */
    private void handledCmd(BaseCmd cmd) {

        // A null command from the queue only clears the busy flag, so polling can continue.
        if (null == cmd) {
            logger.d("队列数据为空 103行");
            mIsSendingCmdData = false;
            return;
        }
        logger.d("开始执行cmd:" + cmd.getCmdId() + " key" + cmd.getKey());

        // Commands that waited in the queue for mCommandAliveTime or longer are dropped without
        // being written. For example, with an alive time of 10000 ms, a command added 12000 ms ago
        // gives diff 12000 ≥ 10000 and is skipped.
        long diff = System.currentTimeMillis() - cmd.getAddTaskTime();

        long alt = BLEProtocolUtil.getInstance().getBLEProtocolConfig().mCommandAliveTime;

        if (diff >= alt) {
            logger.d("队列执行时间超出最大时间不处理");
            mIsSendingCmdData = false;
            return;
        }
        // Set before writing, because a reply to this write may be received, and may clear the
        // flag, before the write call returns.
        mIsSendingCmdData = true;
        long timeout = BLEProtocolUtil.getInstance().getBLEProtocolConfig().mCommandTimeOutDelay;
        boolean writeSuccess;
        // Message commands use the fixed 2 s timeout instead of the configured
        // mCommandTimeOutDelay.
        if (cmd instanceof MessageCmd) {
            timeout = TIME_SEND_TIMEOUT_MSG;
        }

        // Multi-pack commands are written part by part with retries; all others are a single write
        // of getData().
        if (cmd instanceof MultiPackCmd) {
            writeSuccess = sendMultiPackCmd((MultiPackCmd) cmd);
        } else {
            writeSuccess = writeBytes(cmd.getData());
        }

        if (BLEManager.getInstance().isDebug()) {
            LogUtil.i(TAG + "[" + "BytesDataConnect" + "] send => " + ByteDataConvertUtil.bytesToHexString(cmd.getData()));
        }

        if (writeSuccess) {
            logger.d("写入数据成功 115 发送未响应延迟信息");
            logger.d("写入数据成功:" + ByteDataConvertUtil.bytesToHexString(cmd.getData()));
            /*预留回调调试日志给用户*/
            SystemEventWrapper.onDebugCallBack(true, cmd.getData());
            // The no-answer timer is armed only after a write succeeds, and only if no answer has
            // released the command during the write. After a failure the flag is cleared at once,
            // so the next command can be sent.
            synchronized (object) {
                if (mIsSendingCmdData) {
                    mHandler.sendEmptyMessageDelayed(WHAT_SEND_NO_ANSWER_TIMEOUT, timeout);
                }
            }
        } else {
            logger.e("写入数据失败 118");
            logger.e("写入数据失败:" + ByteDataConvertUtil.bytesToHexString(cmd.getData()));
            mIsSendingCmdData = false;
            LogUtil.e(TAG + "[" + "BytesDataConnect" + "] send failed ( " + ByteDataConvertUtil.bytesToHexString(cmd.getData()) + ")");

            // 指令发送失败
            if (isConnectedAndReady() && null != ConfigListener.mConfigCmdFailListener) {
                ConfigListener.mConfigCmdFailListener.onCmdSendFailed(cmd);
            }
        }
    }

    /**
     * 分批发送长命令
     */
    private boolean sendMultiPackCmd(MultiPackCmd cmd) {

        // Writes the parts in list order and pauses 10 ms after each write. A failed write is
        // retried after 300 ms. The retry counter is shared by all parts of the command, so at
        // most 10 retries are allowed in total before the method returns false. For example, a
        // single part that keeps failing is written 11 times: one try plus 10 retries.
        boolean success = true;

        int mMaxRetryCount = 10;
        int mRetryCount = 0;

        List<byte[]> byteStrings = cmd.getMultiPackData();
        if (byteStrings.size() > 0) {
            // In debug builds, a length read from the first part's header is written to the
            // Bluetooth log, together with the kind of message being sent.
            if (BuildConfig.DEBUG) {
                int length = ByteDataConvertUtil.bytesToInt(byteStrings.get(0), 2, 4);
                String msg = "多包";
                if (cmd instanceof ContactCmd) {
                    msg = "通讯录";
                } else if (cmd instanceof MessageCmd) {
                    msg = "通知消息";
                } else if (cmd instanceof PhoneCmd) {
                    msg = "电话消息";
                }
                BLEProtocolUtil.getInstance().writeBlueFile(TimeUtil.formatTime() + " APP发送" + msg + "到设备 --->>>  长度:" + length);
            }
        }

        for (byte[] bytes : byteStrings) {
            // Stops at the first part that used up the retries; later parts are not written.
            if (!success) {
                break;
            }
            //发送失败则重试
            while (true) {
                boolean writeSuccess = writeBytes(bytes);
                try {
                    Thread.sleep(10L);
                } catch (InterruptedException e) {
                    e.printStackTrace();
                }
                if (writeSuccess || !BluetoothUtil.isBluetoothOpened()) {
                    break;
                }
                logger.d("写入数据失败,开始重试" + ByteDataConvertUtil.bytesToHexString(bytes));
                if (mRetryCount >= mMaxRetryCount) {
                    success = false;
                    break;
                }
                mRetryCount++;
                try {
                    Thread.sleep(300L);
                } catch (InterruptedException e) {
                    e.printStackTrace();
                }
            }
        }
        return success;
    }

    /**
     * 发送byte数据
     *
     * @param byteData：数据
     */
    private boolean writeBytes(byte[] byteData) {
        // Writes one buffer to the write characteristic through the GATT. It returns false when
        // the connection is not ready, no characteristic is available, the characteristic has
        // neither the write nor the write-without-response property, or writeCharacteristic
        // refuses the request. True only means the write was initiated; the device's reply comes
        // later through callOnCharacteristicChanged.
        if (!isConnectedAndReady()) {
            LogUtil.e(TAG + "[" + "BytesDataConnect" + "] send(), isConnectedAndReady = false. send failed");
            return false;
        }

        BluetoothGattCharacteristic characteristic = getWriteGattCharacteristic();

        if (characteristic == null) {
            return false;
        }
        int rxProperties = characteristic.getProperties() | BluetoothGattCharacteristic.PROPERTY_WRITE;

        if (rxProperties > 0) {
            characteristic.setValue(byteData);
            int prop = characteristic.getProperties();
            if ((prop & BluetoothGattCharacteristic.PROPERTY_WRITE) == 0 && (prop & BluetoothGattCharacteristic.PROPERTY_WRITE_NO_RESPONSE) == 0) {
                LogUtil.e(TAG + "[" + "BytesDataConnect" + "] send(), characteristic.properties error!");
                return false;
            }
            boolean success = getGatt().writeCharacteristic(characteristic);
            if (!success) {
                LogUtil.e(TAG + "[" + "BytesDataConnect" + "] send(), writeCharacteristic() error!");
            }
            return success;
        } else {
            LogUtil.e(TAG + "[" + "BytesDataConnect" + "] send(), characteristic error!");
            return false;
        }
    }

    /**
     * 收到了设备返回的数据
     *
     * @param bytes:接收到的数据
     */
    private void receiverDeviceData(byte[] bytes) {
        //如果是设备上报主动指令 则不需要继续处理
        if (Utils.isDeviceRealtimeReporting(bytes)) {
            // Real-time reports the device sends on its own are forwarded but do not answer a
            // queued command, so the busy flag and the timeout are left untouched.
            SystemEventWrapper.onDebugCallBack(false, bytes);
            SystemEventWrapper.onSystemEventCallBack(bytes);
            return;
        }
        // Replies are forwarded the same way before the queue state is released.
        SystemEventWrapper.onDebugCallBack(false, bytes);
        SystemEventWrapper.onSystemEventCallBack(bytes);

        synchronized (object) {
            try {
                // Stays true while a multi-pack reply is awaited, so a timeout firing during that
                // time re-arms instead of releasing the queue.
                isHandlingResponse = true;
                logger.d("我正在处理中....");
                logger.d("收到数据 262行  移除未响应延迟信息");
                logger.d("收到数据:" + ByteDataConvertUtil.bytesToHexString(bytes));
                if (BLEManager.getInstance().isDebug()) {
                    LogUtil.i(TAG + "[" + "BytesDataConnect" + "] receive <= " + ByteDataConvertUtil.bytesToHexString(bytes));
                }
                // A single-package reply releases the queue and cancels the timeout at once. A
                // large package releases them only when the multi-pack parser calls back after the
                // last part; one that the parser has already finished (a single frame) or dropped
                // releases them at once too, as the parser ran before this callback was set.
                if (!Utils.isLargePackage(bytes) || !MultiPackParseUtil.getInstance().isReceiving()) {
                    mIsSendingCmdData = false;
                    mHandler.removeMessages(WHAT_SEND_NO_ANSWER_TIMEOUT);
                    isHandlingResponse = false;
                    mHandlingDelay = 0;
                    logger.d("处理完成了..");
                } else {
                    //多包数据全部接收完成后再释放发送状态
                    logger.d("处理多包 等待..");
                    // The callback runs whenever the parser calls it, and it changes the shared
                    // flags without taking the lock.
                    MultiPackParseUtil.getInstance().setCallBack(() -> {
                        mIsSendingCmdData = false;
                        mHandler.removeMessages(WHAT_SEND_NO_ANSWER_TIMEOUT);
                        isHandlingResponse = false;
                        mHandlingDelay = 0;
                        logger.d("处理完成了..");
                    });
                }
            } catch (Exception e) {
                // Any exception while handling a reply is written to the Bluetooth log file, and
                // both flags are cleared so the queue is not held.
                BLEProtocolUtil.getInstance().writeBlueFile("处理接收蓝牙数据出现异常:" + printThrowable(e));
                isHandlingResponse = false;
                mIsSendingCmdData = false;
            }
        }
    }

    /**
     * 打印异常
     *
     * @param cause：异常
     */
    private String printThrowable(Throwable cause) {
        // Prints the trace of the exception and then of each nested cause in turn into one string
        // for the log file.
        Writer writer = new StringWriter();
        PrintWriter printWriter = new PrintWriter(writer);
        cause.printStackTrace(printWriter);
        Throwable causeCause = cause.getCause();
        while (causeCause != null) {
            causeCause.printStackTrace(printWriter);
            causeCause = causeCause.getCause();
        }
        printWriter.close();
        return writer.toString();
    }

    /**
     * 添加发送的数据
     *
     * @param cmd 指令
     */
    public void addCmdData(BaseCmd cmd) {
        // Null is ignored. Connection-priority commands are applied to the GATT at once, and OTA
        // upgrade-data commands are written directly. Neither enters the queue, so they get no
        // timeout, retry or alive-time check.
        if (null == cmd) return;
        if (cmd instanceof ConnectionPriorityCmd) {
            if (null != getGatt()) {
                getGatt().requestConnectionPriority(((ConnectionPriorityCmd) cmd).getConnectionPriority());
            }
            return;
        } else if (cmd instanceof OtaCmd && cmd.getCmdId() == OtaCmdWrapper.CMD_ID_UPGRADE_DATA) {
            // 该OTA指令直接写入，不进入发送队列
            writeBytes(cmd.getData());
            return;
        }

        // The add time stamped here is what handledCmd compares against mCommandAliveTime.
        cmd.setAddTaskTime(System.currentTimeMillis());
        // OTA and phone commands go through addCmd with a true flag and message commands through
        // addCmd2Last with true; what the flag does is defined by DataSender. All other commands
        // use plain addCmd.
        if (cmd instanceof OtaCmd) {
            mSender.addCmd(cmd, true);
        } else if (cmd instanceof PhoneCmd || cmd instanceof PhoneOffCmd) {
            mSender.addCmd(cmd, true);
        } else if (cmd instanceof MessageCmd) {
            mSender.addCmd2Last(cmd, true);
        } else {
            mSender.addCmd(cmd);
        }
    }

    /**
     * Stops the sender's polling, clears the busy flag and drops every pending handler message,
     * including the no-answer timeout.
     */
    private void destroy() {
        mSender.cancelPoll();
        mIsSendingCmdData = false;
        mHandler.removeCallbacksAndMessages(null);
    }


    /**
     * 设备对最后一个指令做出了响应
     */
    private void deviceResponseOnLastSend(byte[] value) {
        // Only logs the value just written. A write confirmation does not release the queue; only
        // a notification from the device does.
        if (BLEManager.getInstance().isDebug()) {
            LogUtil.i(TAG + "[" + "BytesDataConnect" + "] onDeviceResponseOnLastSend( " + ByteDataConvertUtil.bytesToHexString(value) + ")");
        }
        logger.d("特征写入数据数据 262行  移除未响应延迟信息");
        logger.d("特征写入数据成功:" + ByteDataConvertUtil.bytesToHexString(value));
    }

    @Override
    protected void callOnCharacteristicWrite(BluetoothGatt gatt, BluetoothGattCharacteristic characteristic, int status) {
        deviceResponseOnLastSend(characteristic.getValue());
    }

    /**
     * Notifications from the device feed the receive path, which releases the queue.
     */
    @Override
    protected void callOnCharacteristicChanged(BluetoothGatt gatt, BluetoothGattCharacteristic characteristic) {
        receiverDeviceData(characteristic.getValue());
    }

}
