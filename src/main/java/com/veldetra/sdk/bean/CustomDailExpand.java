/*
 * Describes what a custom dial may use: public fields for colour support, screen and thumbnail
 * sizes and a vertical offset, all starting at false or 0, plus a list of allowed time positions.
 * The list is created in the constructor and grows only through addSupportDisplayLocation.
 */
package com.veldetra.sdk.bean;

import com.veldetra.sdk.bean.constans.DisplayLocationEnum;

import java.util.ArrayList;
import java.util.List;

/**
 * 自定义表盘的扩展信息
 */
public class CustomDailExpand {

    /**
     * 彩屏
     */
    public boolean colorSupport = false;

    /**
     * 屏宽
     */
    public int screenWidth = 0;

    /**
     * 屏高
     */
    public int screenHeight = 0;

    /**
     * 要选取的图片的宽度
     */
    public int thumbWidth = 0;

    /**
     * 要选取的图片高度
     */
    public int thumbHeight = 0;

    /**
     * 上下起始位置允许的偏移
     */
    public int yOffset = 0;

    /**
     * 手表显示屏的显示位置
     */
    private List<DisplayLocationEnum> supportDisplayLocation;

    public CustomDailExpand() {
        supportDisplayLocation = new ArrayList<>();
    }

    /**
     * Returns the live list, so a caller's changes to it change this object.
     */
    public List<DisplayLocationEnum> getSupportDisplayLocation() {
        return supportDisplayLocation;
    }

    /**
     * Appends without checking for duplicates or null, so adding the same position twice stores it
     * twice.
     */
    public void addSupportDisplayLocation(DisplayLocationEnum displayLocationEnum) {
        supportDisplayLocation.add(displayLocationEnum);
    }

    @Override
    public String toString() {
        return "CustomDailExpand{" +
                "colorSupport=" + colorSupport +
                ", screenWidth=" + screenWidth +
                ", screenHeight=" + screenHeight +
                ", thumbWidth=" + thumbWidth +
                ", thumbHeight=" + thumbHeight +
                ", yOffset=" + yOffset +
                ", supportDisplayLocation=" + supportDisplayLocation +
                '}';
    }
}
