package com.veldetra.sdk.bean;

/**
 * Assist-sport (AGPS) file for the watch; file is a local path read by OtaUtil and may not be
 * checked before reading.
 */
public class AssistSupportSportInfo {
    private int version; // 版本
    private int sportType; // 运动类型
    /**
     * Only the path is kept, never the file contents, so the file must still be there when it is
     * read.
     */
    private String file; // 文件路径

    public int getVersion() {
        return version;
    }

    public void setVersion(int version) {
        this.version = version;
    }

    public int getSportType() {
        return sportType;
    }

    public void setSportType(int sportType) {
        this.sportType = sportType;
    }

    public String getFile() {
        return file;
    }

    /**
     * Nothing here checks that the path is non-null or that it exists.
     */
    public void setFile(String file) {
        this.file = file;
    }

    @Override
    public String toString() {
        return "AssistSupportSportInfo{" +
                "version=" + version +
                ", sportType=" + sportType +
                ", file='" + file + '\'' +
                '}';
    }
}
