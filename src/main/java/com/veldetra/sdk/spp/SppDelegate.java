package com.veldetra.sdk.spp;

import android.annotation.SuppressLint;
import android.bluetooth.BluetoothDevice;
import android.bluetooth.BluetoothSocket;

import com.veldetra.sdk.callback.impl.poster.OtaStatusPoster;
import com.veldetra.sdk.callback.manager.EventPoster;
import com.veldetra.sdk.protocol.parser.EventParseHandler;
import com.veldetra.sdk.util.HandlerUtil;
import com.veldetra.sdk.util.LogUtil;

import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.Arrays;
import java.util.UUID;

/**
 * Opens an RFCOMM socket in a background thread, reports the result on the main thread about 200
 * ms later, and polls the input stream from a read thread.
 */
@SuppressLint("MissingPermission")
public class SppDelegate implements SppReadThread.CallBack, ISppDelegate {
    private final LogUtil.Logger logger = LogUtil.Logger.getLogger(SppDelegate.class);
    private CallBack mSppConnectCallBack;
    private BluetoothDevice device;
    private BluetoothSocket bluetoothSocket;
    private static final UUID SPP_UUID = UUID.fromString("FE010000-1234-5678-ABCD-00805F9B34FB");
    private InputStream inputStream;
    private OutputStream outputStream;
    private SppReadThread mReadThread;

    public SppDelegate(BluetoothDevice device, CallBack mSppConnectCallBack) {
        this.device = device;
        this.mSppConnectCallBack = mSppConnectCallBack;
    }

    /**
     * 连接SPP（在子线程中进行，结果通过回调通知）
     *
     * @return 始终返回 true
     */
    @Override
    public boolean connect() {
        logger.d("spp 开始连接");
        // The blocking connect runs off the caller's thread, so the return value says nothing
        // about success. Wait for onSppConnectSuccess or onSppConnectFail.
        new Thread(() -> {
            try {
                bluetoothSocket = device.createRfcommSocketToServiceRecord(SPP_UUID);
                bluetoothSocket.connect();
                inputStream = bluetoothSocket.getInputStream();
                outputStream = bluetoothSocket.getOutputStream();
                if (null != inputStream && null != outputStream) {
                    // This one-argument postDelayed waits 200 ms on the main looper. If release
                    // runs in that window, the callback field is null and no result is delivered.
                    HandlerUtil.postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            if (null != mSppConnectCallBack) {
                                mSppConnectCallBack.onSppConnectSuccess();
                            }
                        }
                    });
                }
            } catch (IOException e) {
                logger.d("连接spp出错" + e.getMessage());
                // The streams keep their earlier values here. The socket is closed and its
                // reference cleared.
                disconnect();
                bluetoothSocket = null;
                HandlerUtil.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        if (null != mSppConnectCallBack) {
                            mSppConnectCallBack.onSppConnectFail();
                        }
                    }
                });

            }
        }).start();
        return true;
    }

    /**
     * 断开SPP连接
     */
    @Override
    public synchronized void disconnect() {
        logger.d("spp 断开连接");
        // Streams are closed only while a socket reference exists. After a failed connect, this
        // method does nothing.
        if (null != bluetoothSocket) {
            try {
                if (null != inputStream) {
                    inputStream.close();
                }
                if (null != outputStream) {
                    outputStream.close();
                }
                // The socket is closed after both streams, connected or not: closing it also ends a
                // connect still blocking in the background thread.
                if (null != bluetoothSocket) {
                    bluetoothSocket.close();
                }
            } catch (IOException e) {
                logger.d("关闭spp连接出错" + e.getMessage());
            }
        }
    }

    /**
     * 开启读取线程
     */
    @Override
    public void startReadThread() {
        logger.d("spp 开启读取线程");
        // Any previous reader is cancelled before a new one starts, so only one thread polls the
        // input stream at a time.
        if (null != mReadThread) {
            mReadThread.cancel();
            mReadThread = null;
        }
        mReadThread = new SppReadThread(this);
        mReadThread.start();
    }


    /**
     * These counters are shared by every write without locking. sendCount returns to zero only in
     * release.
     */
    int failCount = 0;
    int sendCount = 0;

    /**
     * 写入SPP数据，失败时重试
     *
     * @param data 数据
     */
    @SuppressLint("SuspiciousIndentation")
    @Override
    public void writeByte(byte[] data) {
        // Each write gets three attempts, with a 30 ms pause after each of the first two failures.
        // The third failure releases the link and reports status 100 to the OTA status listener.
        failCount = 0;
        if (null != outputStream) {
            while (failCount < 3) {
                try {
                    if (null != outputStream) {
                        outputStream.write(data);
                        sendCount++;
                    }
                    break;
                } catch (IOException e) {
                    failCount += 1;
                    if (failCount < 3) {
                        logger.d("写入spp数据出错 重试 错误信息:" + e.getMessage());
                    } else {
                        logger.d("写入spp数据出错 断开连接 错误信息:" + e.getMessage());
                        release();
                        EventPoster.from(OtaStatusPoster.class).onGroupCheck(100, 0, null);

                    }
                    if (failCount < 3) {
                        try {
                            Thread.sleep(30L);
                        } catch (InterruptedException e1) {
                            // An interrupt during the retry pause becomes an unchecked exception
                            // thrown out of writeByte.
                            throw new RuntimeException(e1);
                        }
                    }
                }
            }
        }
    }

    /**
     * 读取spp缓冲区数据
     *
     * @return 返回读取的数据，失败返回null
     */
    @Override
    public byte[] readByte() {
        byte[] packetBytes;
        if (null != inputStream) {
            try {
                // The method returns at once with null when nothing is buffered, so the read
                // thread spins instead of blocking.
                int bytesAvailable = inputStream.available();
                if (bytesAvailable <= 0) {
                    return null;
                } else {
                    packetBytes = new byte[bytesAvailable];
                    // The number of bytes actually read is ignored. The array is sized from
                    // available().
                    inputStream.read(packetBytes);
                    return packetBytes;
                }
            } catch (IOException e) {
                // A read error means the link is gone: it is released, which also ends the read
                // thread, and status 100 goes to the OTA status listener once. Null is returned.
                release();
                EventPoster.from(OtaStatusPoster.class).onGroupCheck(100, 0, null);
                logger.d("读取spp数据出错" + e.getMessage());
            }
        }
        return null;
    }

    /**
     * Cancels the reader, closes the streams and socket, and drops the callback. After this,
     * connect can no longer report its result.
     */
    @Override
    public void release() {
        if (null != mReadThread) {
            mReadThread.cancel();
            mReadThread = null;
        }
        disconnect();
        bluetoothSocket = null;
        inputStream = null;
        outputStream = null;
        mSppConnectCallBack = null;
        mShortRead = null;
        sendCount = 0;
    }

    /**
     * 判断是否连接
     */
    @Override
    public boolean isConnected() {
        return bluetoothSocket != null && bluetoothSocket.isConnected();
    }

    /**
     * A read shorter than 4 bytes, kept to go before the next read.
     */
    private byte[] mShortRead;

    @Override
    public void onRunning() {
        byte[] result = readByte();
        if (result == null) {
            return;
        }
        if (null != mShortRead) {
            byte[] joined = Arrays.copyOf(mShortRead, mShortRead.length + result.length);
            System.arraycopy(result, 0, joined, mShortRead.length, result.length);
            result = joined;
            mShortRead = null;
        }
        // A chunk shorter than 4 bytes is kept and put before the next one, so a frame that
        // arrives split still reaches the OTA event parser whole.
        if (result.length < 4) {
            mShortRead = result;
            return;
        }
        EventParseHandler.handleOtaEventBytes(result);
    }


    public interface CallBack {
        void onSppConnectSuccess();

        void onSppConnectFail();
    }

}
