package com.veldetra.sdk.bean;

/**
 * 本地表盘: serial is the number of the built-in face to show.
 */
public class LocalDail {
    private int serial; // 表盘序号(设置时填写)

    public int getSerial() {
        return serial;
    }

    /**
     * Any int is stored; nothing here checks it against the faces the watch has.
     */
    public void setSerial(int serial) {
        this.serial = serial;
    }

    @Override
    public String toString() {
        return "LocalDail{" +
                "serial=" + serial +
                '}';
    }
}
