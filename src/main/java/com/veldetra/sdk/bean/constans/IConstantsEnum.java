package com.veldetra.sdk.bean.constans;

/**
 *
 * description 通用枚举定义
 */
public interface IConstantsEnum {
    /**
     * 获取枚举值
     *
     * @return 枚举值
     */
    int getValue();

    /**
     * 获取备注内容
     *
     * @return 备注内容
     */
    String getRemark();

    /**
     * setRemark on an enum constant changes the remark for every user of that constant.
     */
    void setRemark(String remark);

}
