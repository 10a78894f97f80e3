/*
 * Holds one laser treatment plan: an enum type, an enable flag, and two schedules. One is a list
 * of TimeItem daily slots and the other a list of DateItem start dates, each paired with a
 * separate count field. Both lists start empty, while the counts start at 0. Nothing in the class
 * keeps a count equal to its list's size, so callers must set both. The nested item classes expose
 * public fields with no range checks.
 */
package com.veldetra.sdk.bean;

import com.veldetra.sdk.bean.constans.LaserTreatmentEnum;

import java.util.ArrayList;
import java.util.List;

public class LaserTreatmentSetting {

    /**
     * 0:收腹照射32min/次
     * 1:收腹照射16min/次
     * 2:背部照射30min/次
     * 3:背部照射15min/次
     * */
    private LaserTreatmentEnum type;

    /**
     * true：执行当前激光照射
     * false：放弃当前激光照射
     * */
    private boolean enable;

    //一天四个疗程中哪个有设定
    private int timeItemCount ;
    /**
     * Starts empty rather than null, so a fresh instance can be iterated safely; setTimeItemList
     * stores whatever reference it is given, null included.
     */
    private List<TimeItem> timeItemList = new ArrayList<>();

    //设定的日期数量
    private int dateItemCount ;
    /**
     * Starts empty, like timeItemList; setDateItemList replaces it by reference.
     */
    private List<DateItem> dateItemList = new ArrayList<>();


    public LaserTreatmentEnum getType() {
        return type;
    }

    public void setType(LaserTreatmentEnum type) {
        this.type = type;
    }

    public boolean isEnable() {
        return enable;
    }

    public void setEnable(boolean enable) {
        this.enable = enable;
    }

    public int getTimeItemCount() {
        return timeItemCount;
    }

    /**
     * Stored independently of timeItemList; adding items to the list does not update this value,
     * so the two can disagree.
     */
    public void setTimeItemCount(int timeItemCount) {
        this.timeItemCount = timeItemCount;
    }

    public List<TimeItem> getTimeItemList() {
        return timeItemList;
    }

    public void setTimeItemList(List<TimeItem> timeItemList) {
        this.timeItemList = timeItemList;
    }

    public int getDateItemCount() {
        return dateItemCount;
    }

    /**
     * Independent of dateItemList in the same way that timeItemCount is independent of its list.
     */
    public void setDateItemCount(int dateItemCount) {
        this.dateItemCount = dateItemCount;
    }

    public List<DateItem> getDateItemList() {
        return dateItemList;
    }

    public void setDateItemList(List<DateItem> dateItemList) {
        this.dateItemList = dateItemList;
    }

    /**
     * One daily slot as public mutable fields; hour and minute are not range-checked, and the
     * class sets no unit for treatmentTime.
     */
    public static class TimeItem{
        //单个疗程的时间
        public int hour;
        public int minute;

        public int treatmentTime;

        @Override
        public String toString() {
            return "TimeItem{" +
                    "hour=" + hour +
                    ", minute=" + minute +
                    ", treatmentTime=" + treatmentTime +
                    '}';
        }
    }

    /**
     * One dated entry as public mutable fields; the date parts are not validated, so any int
     * combination is accepted.
     */
    public static class DateItem{
        //日期和单个疗程天数
        public int year;
        public int month;
        public int day;

        public int treatmentDay;

        @Override
        public String toString() {
            return "DateItem{" +
                    "year=" + year +
                    ", month=" + month +
                    ", day=" + day +
                    ", treatmentDay=" + treatmentDay +
                    '}';
        }
    }

    /**
     * Prints the nested lists through each item's own toString, giving for example
     * timeItemList=[TimeItem{hour=8, minute=0, treatmentTime=16}].
     */
    @Override
    public String toString() {
        return "LaserTreatmentSetting{" +
                "type=" + type +
                ", enable=" + enable +
                ", timeItemCount=" + timeItemCount +
                ", timeItemList=" + timeItemList +
                ", dateItemCount=" + dateItemCount +
                ", dateItemList=" + dateItemList +
                '}';
    }
}
