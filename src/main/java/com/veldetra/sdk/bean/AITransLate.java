package com.veldetra.sdk.bean;

/**
 * AI translation text for the watch, packed by AITranslateMultiPackage; content must not be
 * null, since its UTF-8 bytes are measured when packing.
 */
public class AITransLate {
    private int translateType; // 翻译类型
    private int answerType; // 回复类型
    private int index; // 序号(2字节)
    /**
     * Starts as null; toString then shows content='null', which looks the same as the four-letter
     * text "null".
     */
    private String content; // 内容(UTF-8)

    public int getTranslateType() {
        return translateType;
    }

    public void setTranslateType(int translateType) {
        this.translateType = translateType;
    }

    public int getAnswerType() {
        return answerType;
    }

    public void setAnswerType(int answerType) {
        this.answerType = answerType;
    }

    public int getIndex() {
        return index;
    }

    /**
     * Not range-checked here. The field is a plain int, although its comment gives the index two
     * bytes.
     */
    public void setIndex(int index) {
        this.index = index;
    }

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }

    @Override
    public String toString() {
        return "AITransLate{" +
                "translateType=" + translateType +
                ", answerType=" + answerType +
                ", index=" + index +
                ", content='" + content + '\'' +
                '}';
    }
}
