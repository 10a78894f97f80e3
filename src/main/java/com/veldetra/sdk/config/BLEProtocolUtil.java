/*
 * Singleton that owns the SDK configuration and the two debug log files. init must run first: it
 * stores the config and context, works out the log directory, sets both file names and then hands
 * the context to BLEManager. The write methods skip silently until a directory has been resolved,
 * while clearData and getBlueFile build File objects from the stored directory and names. Builder
 * produces the config object that is passed to init.
 */
package com.veldetra.sdk.config;

import android.content.Context;
import android.text.TextUtils;

import com.veldetra.sdk.manager.impl.BLEManager;
import com.veldetra.sdk.util.FileUtil;

import java.io.File;

public class BLEProtocolUtil {

    /**
     * Holds Builder defaults until init replaces it; a null config passed to init also gives plain
     * defaults.
     */
    private BLEProtocolConfig mConfig = new Builder().create();
    private String parent;
    private String fileName;
    private String fileNameBlue;
    private Context context;

    /**
     * Private, so the holder below creates the only instance, lazily on the first getInstance
     * call.
     */
    private BLEProtocolUtil() {
    }

    public static BLEProtocolUtil getInstance() {
        return SingletonHolder.INSTANCE;
    }

    private static final class SingletonHolder {
        private static final BLEProtocolUtil INSTANCE = new BLEProtocolUtil();
    }


    public void init(Context context) {
        init(context, null);
    }

    public void init(Context context, BLEProtocolConfig config) {
        if (null == config) {
            mConfig = new BLEProtocolConfig();
        } else {
            this.mConfig = config;
        }
        this.context = context;
        String DIRECTORY = "log";
        // With no root path, the parent of the app's external log directory is used: if that
        // directory is X/log, parent becomes X/log/. If it is unavailable, parent stays empty and
        // every write is skipped.
        if (TextUtils.isEmpty(mConfig.mLogRootPath)) {
            File dir = context.getExternalFilesDir(DIRECTORY);
            if (null != dir && !TextUtils.isEmpty(dir.getParent())) {
                parent = dir.getParent() + File.separator + DIRECTORY + File.separator;
            } else {
                parent = "";
            }
        } else {
            // A custom root R gives the directory R/log, created if missing; getAbsolutePath drops
            // the trailing separator, which new File(parent, name) does not need.
            String logPath = mConfig.mLogRootPath + File.separator + DIRECTORY + File.separator;
            File parentFile = new File(logPath);
            if (parentFile != null && !parentFile.exists()) {
                parentFile.mkdirs();
            }
            parent = parentFile.getAbsolutePath();
        }
        fileName = "DebugLog.txt";
        fileNameBlue = "DebugLogBlue.txt";
        // Runs last, so the config and log paths are already set when BLEManager starts.
        BLEManager.getInstance().initConfig(context);
    }

    public void release() {
        BLEManager.getInstance().destroyConfig();
    }

    /**
     * Relies on init having set parent and both file names.
     */
    public void clearData() {
        //删除日志文件
        deleteFile(new File(parent, fileName));
        //删除蓝牙模块的日志文件
        deleteFile(new File(parent, fileNameBlue));
    }

    private void deleteFile(File file) {
        if (file.exists()) {
            file.delete();
        }
    }

    public Context getContext() {
        return context;
    }

    public BLEProtocolConfig getBLEProtocolConfig() {
        return mConfig;
    }

    /**
     * Returns without writing when the directory or file name is still unset, before init, or when
     * the content is null or empty.
     */
    public void writeFile(String content) {
        if (TextUtils.isEmpty(parent) || TextUtils.isEmpty(fileName) || TextUtils.isEmpty(content)) {
            return;
        }
        FileUtil.writeFile(parent, fileName, content);
    }

    public File getBlueFile() {
        return new File(parent, fileNameBlue);
    }

    public void writeBlueFile(String content) {
        if (TextUtils.isEmpty(parent) || TextUtils.isEmpty(fileNameBlue) || TextUtils.isEmpty(content)) {
            return;
        }
        FileUtil.writeFile(parent, fileNameBlue, content);
    }








    public static class Builder {

        private BLEProtocolConfig mConfig = new BLEProtocolConfig();

        public Builder setDebugEnable(boolean enable) {
            mConfig.debugEnable = enable;
            return this;
        }

        public Builder setCommandTimeOutDelay(long delay) {
            mConfig.mCommandTimeOutDelay = delay;
            return this;
        }

        public Builder setCommandWaitTime(long delay) {
            mConfig.mCommandWaitTime = delay;
            return this;
        }

        public Builder setReplyDataCallBack(boolean enable) {
            mConfig.mReplyDataCallBack = enable;
            return this;
        }

        public Builder setCommandAliveTime(long delay) {
            mConfig.mCommandAliveTime = delay;
            return this;
        }

        public Builder setLogRootPath(String path){
            mConfig.mLogRootPath = path;
            return this;
        }

        /**
         * Returns the same object the setters change, so calling a setter after create still
         * alters the config already returned.
         */
        public BLEProtocolConfig create() {
            return mConfig;
        }

    }

}
