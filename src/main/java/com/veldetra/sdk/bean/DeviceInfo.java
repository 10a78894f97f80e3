/*
 * Holds identifiers for a device: two int ids and four string ids. They are filled either all at
 * once by the six-argument constructor or field by field through setters after the empty
 * constructor. Nothing is checked, and unset fields stay 0 or null.
 */
package com.veldetra.sdk.bean;

public class DeviceInfo {

    private int productId;
    private int projectId;
    private String bootId;
    private String firmwareId;
    private String imageId;
    private String fontId;

    /**
     * Leaves every field at its default so that setters can fill them later, in any order.
     */
    public DeviceInfo() {

    }

    /**
     * Takes arguments in field order: productId, projectId, then the four strings. Swapping two of
     * the strings still compiles, since they share a type.
     */
    public DeviceInfo(int productId, int projectId, String bootId, String firmwareId, String imageId, String fontId) {
        this.productId = productId;
        this.projectId = projectId;
        this.bootId = bootId;
        this.firmwareId = firmwareId;
        this.imageId = imageId;
        this.fontId = fontId;
    }

    public int getProductId() {
        return productId;
    }

    public void setProductId(int productId) {
        this.productId = productId;
    }

    public int getProjectId() {
        return projectId;
    }

    public void setProjectId(int projectId) {
        this.projectId = projectId;
    }

    public String getBootId() {
        return bootId;
    }

    public void setBootId(String bootId) {
        this.bootId = bootId;
    }

    public String getFirmwareId() {
        return firmwareId;
    }

    public void setFirmwareId(String firmwareId) {
        this.firmwareId = firmwareId;
    }

    public String getImageId() {
        return imageId;
    }

    public void setImageId(String imageId) {
        this.imageId = imageId;
    }

    public String getFontId() {
        return fontId;
    }

    public void setFontId(String fontId) {
        this.fontId = fontId;
    }

    /**
     * Wraps every value in single quotes, the int ids included, so productId 5 prints as
     * productId='5' and a null string prints as 'null'.
     */
    @Override
    public String toString() {
        return "DeviceInfo{" +
                "productId='" + productId + '\'' +
                ", projectId='" + projectId + '\'' +
                ", bootId='" + bootId + '\'' +
                ", firmwareId='" + firmwareId + '\'' +
                ", imageId='" + imageId + '\'' +
                ", fontId='" + fontId + '\'' +
                '}';
    }
}
