/*
 * Holds the phone state read back from the device as a PhoneStateEnum. state is null until
 * setState is called.
 */
package com.veldetra.sdk.bean;

import com.veldetra.sdk.bean.constans.PhoneStateEnum;

public class PhoneState {
    private PhoneStateEnum state; // 手机状态(获取时填写)

    public PhoneStateEnum getState() {
        return state;
    }

    public void setState(PhoneStateEnum state) {
        this.state = state;
    }

    @Override
    public String toString() {
        return "PhoneState{" +
                "state=" + state +
                '}';
    }
}
