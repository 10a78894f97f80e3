/*
 * Notifies a listener each time Bluetooth availability changes, passed as a boolean.
 */
package com.veldetra.sdk.callback.biz;

public interface BtStatusCallBack {
    // isEnabled: 是否可用，true:可用，false:不可用
    void onStatusChanged(boolean isEnabled);
}
