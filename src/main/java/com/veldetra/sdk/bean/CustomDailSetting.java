/*
 * Keeps a duplicate-free list of DisplayData items in insertion order. addDisplayData adds an item
 * once, isHidden reports whether an item was added, and isEmpty stays true until the first add.
 */
package com.veldetra.sdk.bean;

import java.util.ArrayList;
import java.util.List;

/**
 * 自定义表盘功能的可设置项信息
 */
public class CustomDailSetting {

    //自定义配置在页面是否显示
    public enum DisplayData {
        TIME,       //时间
        TIME_TOP,//额外数据上部
        TIME_BOTTOM,//额外数据下部
        FONT_COLOR, //字体颜色
    }

    private List<DisplayData> displayData;

    public CustomDailSetting() {
        displayData = new ArrayList<>();
    }

    /**
     * True exactly when the item was passed to addDisplayData earlier; an item never added gives
     * false.
     */
    public boolean isHidden(DisplayData displayData) {
        return this.displayData.contains(displayData);
    }

    public void addDisplayData(DisplayData displayData) {
        // The contains check keeps each item at most once, so adding TIME twice leaves one entry.
        if (!this.displayData.contains(displayData)) {
            this.displayData.add(displayData);
        }
    }

    public boolean isEmpty() {
        return displayData.isEmpty();
    }

    @Override
    public String toString() {
        return "CustomDailSetting{" +
                "displayData=" + displayData +
                '}';
    }
}
