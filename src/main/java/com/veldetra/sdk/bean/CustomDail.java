/*
 * Describes one custom dial choice: an int font colour, an enum position for the time, and enum
 * types for the data shown above and below it. Fields are set one at a time through setters, with
 * no defaults besides 0 and null. A dial built without calling every setter therefore carries null
 * enums, which toString prints as null.
 */
package com.veldetra.sdk.bean;

import com.veldetra.sdk.bean.constans.DisplayLocationEnum;
import com.veldetra.sdk.bean.constans.DisplayTypeEnum;

public class CustomDail {

    /**
     * 字体颜色
     */
    private int fontColor;

    /**
     * 时间位置
     */
    private DisplayLocationEnum position;

    /**
     * 上部数据显示类型
     */
    private DisplayTypeEnum timeTop;

    /**
     * 下部数据显示类型
     */
    private DisplayTypeEnum timeBottom;

    /**
     * The colour is kept as a raw int; this class defines no encoding for it.
     */
    public int getFontColor() {
        return fontColor;
    }

    public void setFontColor(int fontColor) {
        this.fontColor = fontColor;
    }

    public DisplayLocationEnum getPosition() {
        return position;
    }

    public void setPosition(DisplayLocationEnum position) {
        this.position = position;
    }

    public DisplayTypeEnum getTimeTop() {
        return timeTop;
    }

    public void setTimeTop(DisplayTypeEnum timeTop) {
        this.timeTop = timeTop;
    }

    public DisplayTypeEnum getTimeBottom() {
        return timeBottom;
    }

    public void setTimeBottom(DisplayTypeEnum timeBottom) {
        this.timeBottom = timeBottom;
    }

    @Override
    public String toString() {
        return "CustomDail{" +
                "fontColor=" + fontColor +
                ", position=" + position +
                ", timeTop=" + timeTop +
                ", timeBottom=" + timeBottom +
                '}';
    }
}
