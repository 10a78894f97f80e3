package com.veldetra.sdk.bean;

/**
 * 名片信息; name and url are sent as UTF-8 and must not be null when set.
 */
public class BusinessCardInfo {
    private int id; // 编号
    private String name; // 名片姓名
    /**
     * Null until set, so a card built without setUrl has no url.
     */
    private String url; // 名片url

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public String getName() {
        return name;
    }

    /**
     * Stored as given. Neither this setter nor setUrl rejects null or empty text.
     */
    public void setName(String name) {
        this.name = name;
    }

    public String getUrl() {
        return url;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    @Override
    public String toString() {
        return "BusinessCardInfo{" +
                "id=" + id +
                ", name='" + name + '\'' +
                ", url='" + url + '\'' +
                '}';
    }
}
