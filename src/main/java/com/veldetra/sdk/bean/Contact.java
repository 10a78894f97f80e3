package com.veldetra.sdk.bean;

/**
 * 联系人; ContactCmd cuts the name to 64 and the number to 32 UTF-8 bytes, and neither may be null.
 */
public class Contact {
    private String name; // 姓名
    private String phoneNumber; // 电话号码

    public String getName() {
        return name;
    }

    public void setName(String name) {
        // Stored whole, with no trimming or null check here. toString prints an unset value as
        // 'null'.
        this.name = name;
    }

    public String getPhoneNumber() {
        return phoneNumber;
    }

    public void setPhoneNumber(String phoneNumber) {
        this.phoneNumber = phoneNumber;
    }

    @Override
    public String toString() {
        return "Contact{" +
                "name='" + name + '\'' +
                ", phoneNumber='" + phoneNumber + '\'' +
                '}';
    }
}
