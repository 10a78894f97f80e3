package com.veldetra.sdk.bluetooth.delegate;

/**
 * BLE connection state of BleConnectDelegate, ordered by progress: Failed (idle or dropped), then
 * Started, Connecting and Connected.
 */
public enum State {

    Failed(0, "连接失败"),
    Started(1, "开始连接"),
    Connecting(2, "连接中"),
    Connected(3, "已连接");

    private final int value;
    private final String remark;

    State(int value, String remark) {
        this.value = value;
        this.remark = remark;
    }

    public String getRemark() {
        return remark;
    }

    /**
     * True when this state is further along than state.
     */
    public boolean isLarge(State state) {
        // The comparison is strict: a state is not larger than itself, and every other state is
        // larger than Failed, e.g. Connected.isLarge(Failed) is true.
        return value > state.value;
    }
}
