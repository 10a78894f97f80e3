/*
 * Pairs an exercise type and state enum with an int time. Instances are built empty or from all
 * three values at once, setters replace single fields, and toString prints the enums through their
 * own toString.
 */
package com.veldetra.sdk.bean;

import com.veldetra.sdk.bean.constans.ExerciseStateEnum;
import com.veldetra.sdk.bean.constans.ExerciseTypeEnum;

public class ExerciseMode {
    private ExerciseTypeEnum type;
    private ExerciseStateEnum state;
    /**
     * The class stores this int as given and sets no unit for it.
     */
    private int time;

    public ExerciseMode() {
    }

    /**
     * Argument order is type, state, then time, which differs from the getter order below.
     */
    public ExerciseMode(ExerciseTypeEnum type, ExerciseStateEnum state, int time) {
        this.type = type;
        this.state = state;
        this.time = time;
    }

    public int getTime() {
        return time;
    }

    public void setTime(int time) {
        this.time = time;
    }

    public ExerciseTypeEnum getType() {
        return type;
    }

    public void setType(ExerciseTypeEnum type) {
        this.type = type;
    }

    public ExerciseStateEnum getState() {
        return state;
    }

    public void setState(ExerciseStateEnum state) {
        this.state = state;
    }

    @Override
    public String toString() {
        return "ExerciseMode{" +
                "type=" + type +
                ", state=" + state +
                ", time=" + time +
                '}';
    }
}
