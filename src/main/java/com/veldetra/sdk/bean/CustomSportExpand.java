package com.veldetra.sdk.bean;

/**
 * Image sizes for custom sports; all default to 0 until the function list sets them.
 */
public class CustomSportExpand {
    /**
     * All four sizes start at 0 until set. There is no toString, so logging an instance prints
     * only the class name and hash code.
     */
    private int bgWidth; // 背景图宽
    private int bgHeight; // 背景图高
    private int thumbWidth; // 缩略图宽
    private int thumbHeight; // 缩略图高

    public int getBgWidth() {
        return bgWidth;
    }

    public void setBgWidth(int bgWidth) {
        this.bgWidth = bgWidth;
    }

    public int getBgHeight() {
        return bgHeight;
    }

    public void setBgHeight(int bgHeight) {
        this.bgHeight = bgHeight;
    }

    public int getThumbWidth() {
        return thumbWidth;
    }

    public void setThumbWidth(int thumbWidth) {
        this.thumbWidth = thumbWidth;
    }

    public int getThumbHeight() {
        return thumbHeight;
    }

    public void setThumbHeight(int thumbHeight) {
        this.thumbHeight = thumbHeight;
    }
}
