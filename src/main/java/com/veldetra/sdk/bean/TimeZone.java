package com.veldetra.sdk.bean;

/**
 * Time zone setting; type is the code sent to the watch.
 */
public class TimeZone {
    /**
     * Shares its simple name with java.util.TimeZone, so using both needs a qualified name.
     */
    private int type; // time zone code

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }

    @Override
    public String toString() {
        return "TimeZone{" +
                "type=" + type +
                '}';
    }
}
