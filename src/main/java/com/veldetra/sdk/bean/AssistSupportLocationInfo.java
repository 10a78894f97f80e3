/*
 * Plain mutable holder for an int version and four file strings, each read and written through an
 * unchecked getter and setter pair.
 */
package com.veldetra.sdk.bean;

public class AssistSupportLocationInfo {
    /**
     * Starts at 0, and the four file fields start null until their setters run; nothing here links
     * the version to the files.
     */
    private int version;
    private String bdsFile;
    private String galFile;
    private String gloFile;
    private String gpsFile;

    public int getVersion() {
        return version;
    }

    public void setVersion(int version) {
        this.version = version;
    }

    public String getBdsFile() {
        return bdsFile;
    }

    public void setBdsFile(String bdsFile) {
        this.bdsFile = bdsFile;
    }

    public String getGalFile() {
        return galFile;
    }

    public void setGalFile(String galFile) {
        this.galFile = galFile;
    }

    public String getGloFile() {
        return gloFile;
    }

    public void setGloFile(String gloFile) {
        this.gloFile = gloFile;
    }

    public String getGpsFile() {
        return gpsFile;
    }

    public void setGpsFile(String gpsFile) {
        this.gpsFile = gpsFile;
    }
}
