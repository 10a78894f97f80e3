/*
 * Keeps SDK settings about the paired device in shared preferences under one lazily created
 * instance. Each setting has its own string key, a setter that writes through putValue and a
 * getter that reads through getValue with a fallback: an empty string for text values, and the
 * interface's default send length for the MTU. The device UUID differs: the first read generates a
 * random one and stores it for later reads.
 */
package com.veldetra.sdk.data.sp;

import android.text.TextUtils;

import com.veldetra.sdk.manager.imp.IBLEManager;

import java.util.UUID;

public class SDKLocalData extends SharedPreferencesUtil {
    @Override
    protected String getName() {
        return "SDK_LOCAL_DATA";
    }

    private SDKLocalData() {

    }

    private static SDKLocalData instance;

    /**
     * The second null check inside the class lock makes two threads that both see null on first
     * use create only one instance.
     */
    public static SDKLocalData getInstance() {
        if (instance == null) {
            synchronized (SDKLocalData.class) {
                if (instance == null) instance = new SDKLocalData();
            }
        }
        return instance;
    }

    private final String KEY_LAST_CONNECTED_DEVICE_INFO = "KEY_LAST_CONNECTED_DEVICE_INFO";

    public String getLastConnectedDeviceInfo() {
        return getValue(KEY_LAST_CONNECTED_DEVICE_INFO, "");
    }

    public void saveLastConnectedDeviceInfo(String deviceInfo) {
        putValue(KEY_LAST_CONNECTED_DEVICE_INFO, deviceInfo);
    }


    private final String BIND_DEVICE_ADDRESS = "BIND_DEVICE_ADDRESS";

    public void setBindDeviceAddress(String macAddress) {
        putValue(BIND_DEVICE_ADDRESS, macAddress);
    }

    public String getBindDeviceAddress() {
        return getValue(BIND_DEVICE_ADDRESS, "");
    }


    private final String MTU_SIZE = "MTU_SIZE";

    public void setMtu(int mtu) {
        putValue(MTU_SIZE, mtu);
    }

    public int getMtu() {
        // Until setMtu stores a value, this returns DEFAULT_MAX_SEND_LENGTH, which is 20.
        return getValue(MTU_SIZE, IBLEManager.DEFAULT_MAX_SEND_LENGTH);
    }


    private final String DEVICE_INFO = "DEVICE_INFO";

    public void setDeviceInfo(String deviceInfo) {
        putValue(DEVICE_INFO, deviceInfo);
    }

    public String getDeviceInfo() {
        return getValue(DEVICE_INFO, "");
    }


    private final String CUSTOM_DAIL_SIZE_INFO = "CUSTOM_DAIL_SIZE_INFO";

    public void setCustomDailSizeInfo(String customDailSizeInfo) {
        putValue(CUSTOM_DAIL_SIZE_INFO, customDailSizeInfo);
    }

    public String getCustomDailSizeInfo() {
        return getValue(CUSTOM_DAIL_SIZE_INFO, "");
    }

    private final String DEVICE_UUID = "DEVICE_UUID";
    private final String FUNCTION_LIST = "FUNCTION_LIST";
    
    public void setFunctionList(String list) {
        putValue(FUNCTION_LIST, list);
    }

    public String getFunctionList() {
        return getValue(FUNCTION_LIST, "");
    }

    public String getUUID() {
        String uuid = getValue(DEVICE_UUID, "");
        // Both a missing key and a stored empty string reach this branch, so a new random UUID is
        // made and saved. Later calls then return that same saved value.
        if (TextUtils.isEmpty(uuid)) {
            String uuidStr = UUID.randomUUID().toString();
            putValue(DEVICE_UUID, uuidStr);
            return uuidStr;
        }
        return uuid;
    }
}
