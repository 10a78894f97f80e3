package com.veldetra.sdk.bean;

/**
 * 设备模式 (关机, 重启...): type is the mode code and open its on/off switch.
 */
public class DeviceMode {
    /**
     * Any int is accepted as the mode code, and nothing here limits it to known modes.
     */
    private int type; // 模式编码(设置时填写)
    /**
     * Defaults to false, so the switch is off unless set.
     */
    private boolean open; // 开关(设置时填写)

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }

    public boolean isOpen() {
        return open;
    }

    public void setOpen(boolean open) {
        this.open = open;
    }

    @Override
    public String toString() {
        return "DeviceMode{" +
                "type=" + type +
                ", open=" + open +
                '}';
    }
}
