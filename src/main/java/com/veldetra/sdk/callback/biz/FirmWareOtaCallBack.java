/*
 * Reports start, a progress value, a stop status, and errors with a code and message.
 */
package com.veldetra.sdk.callback.biz;

public interface FirmWareOtaCallBack {
    void onError(int error, String msg);

    void onStart();

    void onProgress(int progress);

    void onStop(int status);
}
