/*
 * Maps each language code from 0 to 39 to a constant with a Chinese remark, and resolves a code
 * back to its constant with a linear scan. Declaration order does not follow code order:
 * LANGUAGE_CZR carries 25 and is declared before LANGUAGE_BL, which carries 24.
 */
package com.veldetra.sdk.bean.constans;

/**
 *
 * 语言类型枚举类型
 *
 */
public enum LanguageEnum implements IConstantsEnum{
    //英文
    LANGUAGE_EN(0, "英语"),
    //中文(简体)
    LANGUAGE_ZH_CN(1, "中文简体"),
    //日文
    LANGUAGE_JA(2, "日语"),
	
    //韩语
    LANGUAGE_KO(3, "韩语"),
    //德语
    LANGUAGE_DE(4, "德语"),
    //法语
    LANGUAGE_FR(5, "法语"),
    //西班牙语
    LANGUAGE_ES(6, "西班牙语"),
	
    //阿拉伯语
    LANGUAGE_AR(7, "阿拉伯语"),
    //俄语
    LANGUAGE_RU(8, "俄语"),
    //中文繁体
    LANGUAGE_ZH_HK(9, "中文繁体"),
    //意大利语
    LANGUAGE_IT(10, "意大利语"),
	
    //葡萄牙语
    LANGUAGE_PY(11, "葡萄牙语"),
    //乌克兰语
    LANGUAGE_UK(12, "乌克兰语"),
    //印地
    LANGUAGE_HI(13, "印地"),
    //波兰
    LANGUAGE_PL(14, "波兰"),
	
    //希腊
    LANGUAGE_GC(15, "希腊"),
    //越南语
    LANGUAGE_VT(16, "越南语"),
    //印尼语
    LANGUAGE_IDE(17, "印尼语"),
    //泰语
    LANGUAGE_TAI(18, "泰语"),
	
    //荷兰语
    LANGUAGE_DT(19, "荷兰语"),
    //土耳其语
    LANGUAGE_TK(20, "土耳其语"),
    //罗马尼亚
    LANGUAGE_RIA(21, "罗马尼亚"),
    //丹麦
    LANGUAGE_DM(22, "丹麦"),
	
    //瑞典
    LANGUAGE_SD(23, "瑞典"),
    //捷克
    LANGUAGE_CZR(25, "捷克"),
    //孟加拉
    LANGUAGE_BL(24, "孟加拉"),
    //波斯
    LANGUAGE_PS(26, "波斯"),
	
    //希伯来
    LANGUAGE_HB(27, "希伯来"),
    //马来
    LANGUAGE_MA(28, "马来"),
    //斯洛伐克语
    LANGUAGE_SKA(29, "斯洛伐克语"),
    //南非科萨语
    LANGUAGE_XHOSA(30, "南非科萨语"),
	
    //斯洛文尼亚
    LANGUAGE_SLA(31, "斯洛文尼亚"),
    //匈牙利
    LANGUAGE_HG(32, "匈牙利"),
    //立陶宛
    LANGUAGE_LTI(33, "立陶宛"),
    //乌尔都
    LANGUAGE_URD(34, "乌尔都"),
	
    //保加利亚
    LANGUAGE_BLR(35, "保加利亚"),
    //克罗地亚
    LANGUAGE_CT(36, "克罗地亚"),
    //拉脱维亚
    LANGUAGE_LT(37, "拉脱维亚"),
    //爱沙尼亚
    LANGUAGE_ESN(38, "爱沙尼亚"),
	
    //高棉
    LANGUAGE_KM(39, "高棉");

    /**
     * This is the code that getLanguageByValue compares against; each code from 0 to 39 appears
     * once among the constants.
     */
    private int value;
    private String remark;

    LanguageEnum(int value, String remark){
        this.value = value;
        this.remark = remark;
    }
    /**
     * Each constant is one shared instance, so a changed code affects every caller, and
     * getLanguageByValue then matches the new code instead of the old one.
     */
    public void setValue(int value) {
        this.value = value;
    }

    @Override
    public int getValue() {
        return value;
    }

    @Override
    public String getRemark() {
        return remark;
    }

    @Override
    public void setRemark(String remark) {
        this.remark = remark;
    }

    /**
     * Walks values() in declaration order and returns the first constant whose code equals the
     * argument; for example, 24 passes LANGUAGE_CZR and returns LANGUAGE_BL. Any code outside 0 to
     * 39 returns null, so callers must check the result before use.
     */
    public static LanguageEnum getLanguageByValue(int value){
        for(LanguageEnum languageEnum : LanguageEnum.values()){
            if(languageEnum.getValue() == value){
                return languageEnum;
            }
        }
        return null;
    }
}
