/*
 * Notification packets whose type is fixed to MessageEnum.TYPE_PHONE.
 */
package com.veldetra.sdk.protocol.data;

import com.veldetra.sdk.bean.constans.MessageEnum;

/**
 * 来电通知
 */
public class PhoneCmd extends MultiNotificationCmd {
    public PhoneCmd(String content) {
        super(MessageEnum.TYPE_PHONE.getValue(), content);
    }
}
