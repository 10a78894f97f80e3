/*
 * Holds the phone type to send to the device as a PhoneTypeEnum, null until set.
 */
package com.veldetra.sdk.bean;

import com.veldetra.sdk.bean.constans.PhoneTypeEnum;

public class PhoneType {
    private PhoneTypeEnum type; // 手机类型(设置时填写)

    public PhoneTypeEnum getType() {
        return type;
    }

    public void setType(PhoneTypeEnum type) {
        this.type = type;
    }
}
