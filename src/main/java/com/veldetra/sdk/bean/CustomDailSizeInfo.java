/*
 * Screen and thumbnail sizes are set once through the constructor. There are no setters, so the
 * four values can only be read afterwards.
 */
package com.veldetra.sdk.bean;

/**
 * 自定义表盘尺寸, as the watch reports it; read-only once built.
 */
public class CustomDailSizeInfo {
    private int screenWidth; // 屏宽
    private int screenHeight; // 屏高
    private int thumbWidth; // 缩略图宽
    private int thumbHeight; // 缩略图高

    /**
     * Argument order is screen width, screen height, thumbnail width, thumbnail height. All four
     * are ints, so swapped arguments compile and are stored silently; for example, (240, 280, 120,
     * 140) gives a screen 240 wide and 280 high.
     */
    public CustomDailSizeInfo(int screenWidth, int screenHeight, int thumbWidth, int thumbHeight) {
        this.screenWidth = screenWidth;
        this.screenHeight = screenHeight;
        this.thumbWidth = thumbWidth;
        this.thumbHeight = thumbHeight;
    }

    public int getScreenWidth() {
        return screenWidth;
    }

    public int getScreenHeight() {
        return screenHeight;
    }

    public int getThumbWidth() {
        return thumbWidth;
    }

    public int getThumbHeight() {
        return thumbHeight;
    }

    @Override
    public String toString() {
        return "CustomDailSizeInfo{" +
                "screenWidth=" + screenWidth +
                ", screenHeight=" + screenHeight +
                ", thumbWidth=" + thumbWidth +
                ", thumbHeight=" + thumbHeight +
                '}';
    }
}
