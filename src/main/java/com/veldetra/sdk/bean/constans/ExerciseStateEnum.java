package com.veldetra.sdk.bean.constans;

/**
 *
 * 锻炼状态枚举
 * 0x00: 运动结束
 * 0x01: 运动开始
 * 0x02: 运动中
 * 0x03: 运动暂停
 */
public enum ExerciseStateEnum implements IConstantsEnum{
    // 运动结束
    STATE_EXIT(0x00, "运动结束"),
    // 运动开始
    STATE_START(0x01, "运动开始"),
    // 运动中
    STATE_RESUME(0x02, "运动中"),
    // 运动暂停
    STATE_PAUSE(0x03, "运动暂停");

    private int value;
    private String remark;

    ExerciseStateEnum(int value, String remark){
        this.value = value;
        this.remark = remark;
    }

    @Override
    public int getValue() {
        return value;
    }

    @Override
    public String getRemark() {
        return remark;
    }

    /**
     * Enum constants are shared singletons, so this changes the remark everywhere the constant is
     * used.
     */
    @Override
    public void setRemark(String remark) {
        this.remark = remark;
    }

    /**
     * Returns the first constant whose value matches, or null for an unknown code.
     */
    public static ExerciseStateEnum getExerciseStateByValue(int value){
        // Codes 0 to 3 match a constant; any other code, such as 4 or -1, falls through to null.
        for(ExerciseStateEnum item : ExerciseStateEnum.values()){
            if(item.getValue() == value){
                return item;
            }
        }
        return null;
    }
}
