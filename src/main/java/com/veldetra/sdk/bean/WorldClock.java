/*
 * City list for the world clock, with a separate city count. Nothing here ties cityCount to the
 * list size, and the list is null until set.
 */
package com.veldetra.sdk.bean;

import java.util.List;

public class WorldClock {
    private int cityCount; // 城市数量(设置时填写)
    private List<CityInfo> cityInfoList; // 城市列表(设置时填写)

    public int getCityCount() {
        return cityCount;
    }

    public void setCityCount(int cityCount) {
        this.cityCount = cityCount;
    }

    public List<CityInfo> getCityInfoList() {
        return cityInfoList;
    }

    public void setCityInfoList(List<CityInfo> cityInfoList) {
        this.cityInfoList = cityInfoList;
    }

    @Override
    public String toString() {
        return "WorldClock{" +
                "cityCount=" + cityCount +
                ", cityInfoList=" + cityInfoList +
                '}';
    }

    /**
     * CityInfo has no toString, so each list element prints in WorldClock.toString as the default
     * class-name-and-hash text.
     */
    public static class CityInfo {
        public int id;
        public int timeZone;
        public String name;
    }
}
