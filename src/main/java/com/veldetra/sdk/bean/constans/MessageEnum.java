package com.veldetra.sdk.bean.constans;

/**
 *
 * description 消息类型枚举
 *  0x00: 来电提醒
 *  0x01: 信息推送
 *  0x02: instagram app
 *  0x03: 国内微信
 *  0x04: QQ
 *  0x05: 韩国社交软件
 *  0x06: 领英
 *  0x07: WHATS APP
 *  0x08: Twitter
 *  0x09: 脸书
 *  0x0A: Messenger
 *  0x0B: SKYPE
 *  0x0C: 阅后即焚照片分享应用
 *  0x0D：支付宝
 *  0x0E：淘宝
 *  0x0F：抖音
 *  0x10：钉钉
 *  0x11：京东
 *  0x12：谷歌邮箱
 *  0x13：viber
 *  0x14：youtube
 *  0x15：kakaoTalk
 *  0x16：telegram
 *  0x17：hangouts
 *  0x18：vkontakte
 *  0x19：flickr
 *  0x1A：tumblr
 *  0x1B：pinterest
 *  0x1C：truecaller
 *  0x1D：paytm
 *  0x1E：zalo
 *  0x1F：MicrosoftTeams
 *
 *  0xFF: 其他
 *
 */
public enum MessageEnum implements IConstantsEnum{
    // 来电提醒
    TYPE_PHONE(0x00, "来电提醒"),
    // 信息推送
    TYPE_MESSAGE(0x01, "信息推送"),
    // instagram
    TYPE_INSTAGRAM(0x02, "照片墙"),
    // 国内微信
    TYPE_WECHAT(0x03, "中国微信"),
    // QQ
    TYPE_QQ(0x04, "QQ"),
    // 韩国社交软件
    TYPE_LINE(0x05, "韩国社交软件"),
    // 领英
    TYPE_LINKEDIN(0x06, "领英"),
    //whatsapp消息提醒信息
    TYPE_WHATSAPP(0x07, "WHATS APP"),
    //推特的消息提醒信息
    TYPE_TWITTER(0x08, "Twitter"),
    //脸书的消息提醒信息
    TYPE_FACEBOOK(0x09, "脸书"),
    //Messenger的消息提醒信息
    TYPE_MESSENGER(0x0A, "照片墙"),
    //SKYPE的消息提醒信息
    TYPE_SKYPE(0x0B, "SKYPE"),
    //阅后即焚照片分享应用
    TYPE_SNAPCHAT(0x0C, "“阅后即焚”照片分享应用"),
    //支付宝
	TYPE_ALIPAY(0x0D, "支付宝"),
	//淘宝
	TYPE_TAOBAO(0x0E, "淘宝"),
	//抖音
	TYPE_DOUYIN(0x0F, "抖音"),
	//钉钉
	TYPE_DING_TALK(0x10, "钉钉"),
	//京东
	TYPE_JD_MALL(0x11, "京东"),
    //谷歌邮箱
    TYPE_GMAIL(0x12, "谷歌邮箱"),
    //viber
    TYPE_VIBER(0x13, "viber"),
    //youtube
    TYPE_YOUTUBE(0x14, "youtube"),
    //kakaoTalk
    TYPE_KAKAO_TALK(0x15, "kakaoTalk"),
    //telegram
    TYPE_TELEGRAM(0x16, "telegram"),
    //hangouts
    TYPE_HANGOUTS(0x17, "hangouts"),
    //vkontakte
    TYPE_VKONTAKTE(0x18, "vkontakte"),
    //flickr
    TYPE_FLICKR(0x19, "flickr"),
    //tumblr
    TYPE_TUMBLR(0x1A, "tumblr"),
    //pinterest
    TYPE_PINTEREST(0x1B, "pinterest"),
    //truecaller
    TYPE_TRUECALLER(0x1C, "truecaller"),
    //paytm
    TYPE_PAYTM(0x1D, "paytm"),
    //zalo
    TYPE_ZALO(0x1E, "zalo"),
    //MicrosoftTeams
    TYPE_MICROSOFTTEAMS(0x1F, "MicrosoftTeams"),

    //其他
    OTHER(0xFF, "其他");

    /**
     * TYPE_MESSENGER's remark repeats TYPE_INSTAGRAM's remark, so remarks are not unique and
     * cannot be used to look a type up.
     */
    private int value;
    private String remark;

    /**
     * Codes 0x00 to 0x1F are contiguous, and OTHER sits apart at 0xFF (255), which still fits in
     * one unsigned byte.
     */
    MessageEnum(int value, String remark){
        this.value = value;
        this.remark = remark;
    }
    /**
     * There is no lookup by value here, so decoding a code means scanning values(). An unknown
     * code has no constant unless it is mapped to OTHER.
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
}
