/*
 * Message notification packets. The one-argument form uses TYPE_MESSAGE; the other takes its type
 * from the given MessageEnum.
 */
package com.veldetra.sdk.protocol.data;

import com.veldetra.sdk.bean.constans.MessageEnum;

/**
 * 消息通知
 */
public class MessageCmd extends MultiNotificationCmd {
    public MessageCmd(String content) {
        super(MessageEnum.TYPE_MESSAGE.getValue(), content);
    }

    public MessageCmd(String content, MessageEnum messageEnum) {
        super(messageEnum.getValue(), content);
    }

}
