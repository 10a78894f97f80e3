package com.veldetra.sdk.bean;

/**
 * An SMS reply that the watch should send: reply type, text and phone number.
 */
public class QuickSmsReply {
    private int type; // reply type
    private String content; // reply text
    private String phone; // phone number

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public String getPhone() {
        return phone;
    }

    /**
     * Content and phone may be null; toString then prints the word null.
     */
    public void setPhone(String phone) {
        this.phone = phone;
    }

    @Override
    public String toString() {
        return "QuickSmsReply{" +
                "type=" + type +
                ", content=" + content +
                ", phone=" + phone +
                '}';
    }
}
