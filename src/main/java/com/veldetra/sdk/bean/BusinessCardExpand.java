/*
 * Plain int holder for three limits, each 0 until set and stored without checks. The class
 * enforces none of them, so callers compare their counts and lengths against the getters.
 */
package com.veldetra.sdk.bean;

/**
 * 名片扩展信息
 */
public class BusinessCardExpand {
    /**
     * 最大存储个数
     */
    private int maxCount;

    /**
     * 名片姓名最大长度
     */
    private int nameMaxLength;

    /**
     * 名片url最大长度
     */
    private int urlMaxLength;

    public int getMaxCount() {
        return maxCount;
    }

    public void setMaxCount(int maxCount) {
        this.maxCount = maxCount;
    }

    public int getNameMaxLength() {
        return nameMaxLength;
    }

    public void setNameMaxLength(int nameMaxLength) {
        this.nameMaxLength = nameMaxLength;
    }

    public int getUrlMaxLength() {
        return urlMaxLength;
    }

    public void setUrlMaxLength(int urlMaxLength) {
        this.urlMaxLength = urlMaxLength;
    }
}
