/*
 * Holds one quick-reply list: an int type that selects the list, and its messages, each a nested
 * id-and-text pair. The list starts empty rather than null. The getter hands out the live list, so
 * adding to it changes this object directly.
 */
package com.veldetra.sdk.bean;

import java.util.ArrayList;
import java.util.List;

/**
 * Quick reply list; type 1 is the phone list, any other type the SMS list.
 */
public class QuickReplyData {
    private int type; // list type
    /**
     * setQuickReplyMsgList accepts null, after which a caller iterating the getter's result
     * throws, and toString prints null.
     */
    private List<QuickReplyMsg> quickReplyMsgList = new ArrayList<>(); // messages

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }

    public List<QuickReplyMsg> getQuickReplyMsgList() {
        return quickReplyMsgList;
    }

    public void setQuickReplyMsgList(List<QuickReplyMsg> quickReplyMsgList) {
        this.quickReplyMsgList = quickReplyMsgList;
    }

    @Override
    public String toString() {
        return "QuickReplyData{" +
                "type=" + type +
                ", quickReplyMsgList=" + quickReplyMsgList +
                '}';
    }

    /**
     * One quick reply message.
     */
    public static class QuickReplyMsg {
        /**
         * No uniqueness check is made, so two messages may share an id.
         */
        private int id; // message id
        private String content; // message text

        public int getId() {
            return id;
        }

        public void setId(int id) {
            this.id = id;
        }

        public String getContent() {
            return content;
        }

        public void setContent(String content) {
            this.content = content;
        }

        @Override
        public String toString() {
            return "QuickReplyMsg{" +
                    "id=" + id +
                    ", content=" + content +
                    '}';
        }
    }
}
