package com.veldetra.sdk.bean;

/**
 * Which exercise record to sync: type is the data location and count the record index.
 */
public class ExerciseData {
    private int type; // 数据类型(设置时填写)
    /**
     * Defaults to 0 and is stored unchecked. type and count are independent, and neither is
     * validated.
     */
    private int count; // 记录索引(设置时填写)

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }

    public int getCount() {
        return count;
    }

    public void setCount(int count) {
        this.count = count;
    }

    @Override
    public String toString() {
        return "ExerciseData{" +
                "type=" + type +
                ", count=" + count +
                '}';
    }
}
