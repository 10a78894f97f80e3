/*
 * Delivers a one-byte key value, with the same shape as KeyEventCallBack.
 */
package com.veldetra.sdk.callback.biz;

public interface MusicEventCallBack {
    void onKeyEvent(byte keyValue);
}
