package com.veldetra.sdk.bean;

/**
 * Local music file for the watch; file is a path and fileName the name the watch shows.
 */
public class LocalMusicInfo {
    private int version; // 版本
    /**
     * fileName and file are independent, and nothing here derives the name from the path, so both
     * must be set. Both are null until then.
     */
    private String fileName; // 文件名
    private String file; // 文件路径

    public int getVersion() {
        return version;
    }

    public void setVersion(int version) {
        this.version = version;
    }

    public String getFileName() {
        return fileName;
    }

    public void setFileName(String fileName) {
        this.fileName = fileName;
    }

    public String getFile() {
        return file;
    }

    public void setFile(String file) {
        this.file = file;
    }

    @Override
    public String toString() {
        return "LocalMusicInfo{" +
                "version=" + version +
                ", fileName='" + fileName + '\'' +
                ", file='" + file + '\'' +
                '}';
    }
}
