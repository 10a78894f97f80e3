/*
 * Quick-reply capabilities. It carries a flag for the new SMS notification protocol and four
 * limits read from the device: how many messages and how many numbers can be stored, and the
 * maximum length of each. Every field starts at false or 0, so a limit of 0 looks the same as one
 * never filled in.
 */
package com.veldetra.sdk.bean;

public class QuickReplyExpand {
    /**
     * Unlike the four limits, this flag is not marked as read back. It stays false until
     * setUseSmsNotificationNewProtocol(true) is called.
     */
    private boolean useSmsNotificationNewProtocol; // 是否使用新版短信通知协议
    private int smsCount; // 获取最大可存储短信数(获取时填写)
    private int smsLength; // 获取短信最大长度(获取时填写)
    private int phoneCount; // 获取最大可存储号码数(获取时填写)
    private int phoneLength; // 获取号码最大长度(获取时填写)

    public boolean isUseSmsNotificationNewProtocol() {
        return useSmsNotificationNewProtocol;
    }

    public void setUseSmsNotificationNewProtocol(boolean useSmsNotificationNewProtocol) {
        this.useSmsNotificationNewProtocol = useSmsNotificationNewProtocol;
    }

    public int getSmsCount() {
        return smsCount;
    }

    public void setSmsCount(int smsCount) {
        this.smsCount = smsCount;
    }

    public int getSmsLength() {
        return smsLength;
    }

    public void setSmsLength(int smsLength) {
        this.smsLength = smsLength;
    }

    public int getPhoneCount() {
        return phoneCount;
    }

    public void setPhoneCount(int phoneCount) {
        this.phoneCount = phoneCount;
    }

    public int getPhoneLength() {
        return phoneLength;
    }

    public void setPhoneLength(int phoneLength) {
        this.phoneLength = phoneLength;
    }

    @Override
    public String toString() {
        return "QuickReplyExpand{" +
                "useSmsNotificationNewProtocol=" + useSmsNotificationNewProtocol +
                ", smsCount=" + smsCount +
                ", smsLength=" + smsLength +
                ", phoneCount=" + phoneCount +
                ", phoneLength=" + phoneLength +
                '}';
    }
}
