/*
 * Delivers a configured key event as a single byte key value.
 */
package com.veldetra.sdk.callback.biz;

// 配置的按键事件回调反馈
public interface KeyEventCallBack {
    void onKeyEvent(byte keyValue);
}
