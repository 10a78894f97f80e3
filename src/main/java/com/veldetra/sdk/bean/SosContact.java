/*
 * Pairs a name with a phone number for an emergency contact. Both are plain strings, null until
 * set and stored without any format or length check.
 */
package com.veldetra.sdk.bean;

/**
 * Emergency (SOS) contact.
 */
public class SosContact {
    private String contactName; // name
    private String contactPhoneNumber; // phone number

    public String getContactName() {
        return contactName;
    }

    public void setContactName(String contactName) {
        this.contactName = contactName;
    }

    public String getContactPhoneNumber() {
        return contactPhoneNumber;
    }

    public void setContactPhoneNumber(String contactPhoneNumber) {
        this.contactPhoneNumber = contactPhoneNumber;
    }

    /**
     * Strings are concatenated directly, so an unset field prints as null.
     */
    @Override
    public String toString() {
        return "SosContact{" +
                "contactName=" + contactName +
                ", contactPhoneNumber=" + contactPhoneNumber +
                '}';
    }
}
