package com.veldetra.sdk.bean.constans;

/**
 *
 * 锻炼方式枚举类型
 */
public enum  ExerciseTypeEnum implements IConstantsEnum{
    /**
     * Each code equals the declaration index, so a code's place in the list matches its value.
     */
    TYPE_RUN(0x00,"跑步"),                 // 跑步
    TYPE_WALK_FAST(0x01,"健走"),           //健走
    TYPE_CYCLING(0x02,"骑行"),             //骑行
    TYPE_BASKETBALL(0x03,"篮球"),          //篮球
    TYPE_FOOTBALL(0x04,"足球"),            //足球
    TYPE_BADMINTON(0x05,"羽毛球"),         //羽毛球
    TYPE_JUMP_ROPE(0x06,"跳绳"),           //跳绳
    TYPE_SWIMMING(0x07,"游泳"),            //游泳
    TYPE_INDOOR_RUNNING(0x08,"室内跑"),    //室内跑
    TYPE_VOLLEYBALL(0x09,"排球"),          //排球
    /**
     * 0x0A is kept as a reserved slot so that every later code stays at its own number.
     */
    TYPE_NONE(0x0A,"预留"),                //预留
    TYPE_SPINNING(0x0B,"动感单车"),        //动感单车
    TYPE_SIT_UPS(0x0C,"仰卧起坐"),         //仰卧起坐
    TYPE_MOUNTAINEERING(0x0D,"登山"),      //登山
    TYPE_YOGA(0x0E,"瑜伽"),                //瑜伽
    TYPE_DANCE(0x0F,"舞蹈"),               //舞蹈
    TYPE_JUMPING(0x10,"开合跳"),           //开合跳
    TYPE_GYMNASTICS(0x11,"体操"),          //体操
    TYPE_ROWING(0x12,"划船"),              //划船
    TYPE_TENNIS(0x13,"网球"),              //网球
    TYPE_HOCKEY(0x14,"曲棍球"),            //曲棍球
    TYPE_BASEBALL(0x15,"棒球"),            //棒球
    TYPE_TABLE_TENNIS(0x16,"乒乓球"),      //乒乓球
    TYPE_CRICKET(0x17,"板球"),             //板球
    TYPE_RUGBY(0x18,"橄榄球"),             //橄榄球
    TYPE_ON_FOOT(0x19,"徒步"),             //徒步
    TYPE_FITNESS(0x1A,"健身"),             //健身
    /**
     * From here on the trailing comments lose their alignment, but the codes still rise by one
     * with no gaps.
     */
    TYPE_TRAIL_RUNNING(0x1B,"越野跑"),    //越野跑
    TYPE_DUMBBEL(0x1C,"哑铃"),            //哑铃
    TYPE_ROWING_MACHINE(0x1D,"划船机"),   //划船机
    TYPE_ELLIPTICAL_MACHINE(0x1E,"椭圆机"),   //椭圆机
    TYPE_AEROBICS(0x1F,"健身操"),    //健身操
    TYPE_KAYAK(0x20,"皮划艇"),    //皮划艇
    TYPE_ROLLER_SKATING(0x21,"轮滑"),    //轮滑
    TYPE_PLAYGROUND_RUNNING(0x22,"操场跑步"),    //操场跑步
    TYPE_FAT_LOSS_RUNNING(0x23,"减脂跑步"),    //减脂跑步
    TYPE_OUTDOOR_RIDING(0x24,"户外骑行"),    //户外骑行
    TYPE_INDOOR_CYCLING(0x25,"室内骑行"),    //室内骑行
    TYPE_MOUNTAIN_BIKING(0x26,"山地骑行"),    //山地骑行
    TYPE_ORIENTEERING(0x27,"定向越野"),    //定向越野
    TYPE_MIXED_AEROBIC(0x28,"混合有氧"),    //混合有氧
    TYPE_BOXING_EXERCISE(0x29,"搏击操"),    //搏击操
    TYPE_CORE_TRAINING(0x2A,"核心训练"),    //核心训练
    TYPE_CROSS_TRAINING(0x2B,"交叉训练"),    //交叉训练
    TYPE_GROUP_GYMNASTICS(0x2C,"团体操"),    //团体操
    TYPE_STRENGTH_TRAINING(0x2D,"力量训练"),    //力量训练
    TYPE_INTERVAL_TRAINING(0x2E,"间歇训练"),           //间歇训练
    TYPE_FLEXIBILITY_TRAINING(0x2F,"柔韧训练"),    //柔韧训练
    TYPE_STRETCH(0x30,"拉伸"),    //拉伸
    TYPE_FITNESS_EXERCISES(0x31,"健身运动"),    //健身运动
    TYPE_BALANCE_TRAINING(0x32,"平衡训练"),    //平衡训练
    TYPE_STEP_TRAINING(0x33,"踏步训练"),    //踏步训练
    TYPE_BATTLE_ROPE(0x34,"战绳"),    //战绳
    TYPE_FREE_TRAINING(0x35,"自由训练"),    //自由训练
    TYPE_SKI(0x36,"滑雪"),    //滑雪
    TYPE_ROCK_CLIMBING(0x37,"攀岩"),    //攀岩
    TYPE_FISHING(0x38,"钓鱼"),    //钓鱼
    TYPE_HUNT(0x39,"打猎"),    //打猎
    TYPE_SKATEBOARD(0x3A,"滑板"),    //滑板
    TYPE_PARKOUR(0x3B,"跑酷"),    //跑酷
    TYPE_ATV(0x3C,"沙滩车"),    //沙滩车
    TYPE_MOTOCROSS(0x3D,"越野摩托"),    //越野摩托
    TYPE_HAND_CAR(0x3E,"手摇车"),    //手摇车
    TYPE_PILATES(0x3F,"普拉提"),    //普拉提
    TYPE_DARTS(0x40,"飞镖"),    //飞镖
    TYPE_SKIING(0x41,"双板滑雪"),    //双板滑雪
    TYPE_WALKING_MACHINE(0x42,"漫步机"),    //漫步机
    TYPE_PARACHUTE(0x43,"跳伞"),    //跳伞
    TYPE_CROSS_COUNTRY_SKIING(0x44,"越野滑雪"),    //越野滑雪
    TYPE_BUNGEE_JUMPING(0x45,"蹦极"),    //蹦极
    TYPE_SWING(0x46,"秋千"),    //秋千
    TYPE_FLY_A_KITE(0x47,"放风筝"),    //放风筝
    TYPE_HULA_HOOP(0x48,"呼啦圈"),    //呼啦圈
    TYPE_ARCHERY(0x49,"射箭"),    //射箭
    TYPE_RACE_WALKING(0x4A,"竞走"),    //竞走
    TYPE_RACING(0x4B,"赛车"),    //赛车
    TYPE_MARATHON(0x4C,"马拉松"),    //马拉松
    TYPE_OBSTACLE_COURSE(0x4D,"障碍赛"),    //障碍赛
    TYPE_TUG_OF_WAR(0x4E,"拔河"),    //拔河
    TYPE_DRAGON_BOAT(0x4F,"龙舟"),    //龙舟
    TYPE_HIGH_JUMP(0x50,"跳高"),    //跳高
    TYPE_SAILING(0x51,"帆船运动"),    //帆船运动
    TYPE_TRIATHLON(0x52,"铁人三项"),    //铁人三项
    TYPE_RACE(0x53,"赛马"),    //赛马
    TYPE_BMX(0x54,"小轮车"),    //小轮车
    TYPE_PARALLEL_BARS(0x55,"双杠"),    //双杠
    TYPE_GOLF(0x56,"高尔夫"),    //高尔夫
    TYPE_BOWLING(0x57,"保龄球"),    //保龄球
    TYPE_SQUASH(0x58,"壁球"),    //壁球
    TYPE_POLO(0x59,"马球"),    //马球
    TYPE_RACQUET(0x5A,"墙球"),    //墙球
    TYPE_BILLIARDS(0x5B,"桌球"),    //桌球
    TYPE_WATER_POLO(0x5C,"水球"),    //水球
    TYPE_SHUTTLECOCK(0x5D,"毽球"),    //毽球
    TYPE_INDOOR_SOCCER(0x5E,"室内足球"),    //室内足球
    TYPE_CORNHOLE_BALL(0x5F,"沙包球"),    //沙包球
    TYPE_BOCCE_BALL(0x60,"地掷球"),    //地掷球
    TYPE_JAI_ALAI(0x61,"回力球"),    //回力球
    TYPE_FLOOR_BALL(0x62,"地板球"),    //地板球
    TYPE_PICKLEBALL(0x63,"匹克球"),    //匹克球
    TYPE_BEACH_VOLLEYBALL(0x64,"沙滩排球"),    //沙滩排球
    TYPE_SOFTBALL(0x65,"垒球"),    //垒球
    TYPE_SQUARE_DANCE(0x66,"广场舞"),    //广场舞
    TYPE_BELLY_DANCE(0x67,"肚皮舞"),    //肚皮舞
    TYPE_BALLET(0x68,"芭蕾舞"),    //芭蕾舞
    TYPE_HIP_HOP(0x69,"街舞"),    //街舞
    TYPE_LATIN_DANCE(0x6A,"拉丁舞"),    //拉丁舞
    TYPE_JAZZ(0x6B,"爵士舞"),    //爵士舞
    TYPE_POLE_DANCE(0x6C,"钢管舞"),    //钢管舞
    TYPE_DISCO(0x6D,"迪斯科"),    //迪斯科
    TYPE_TAP_DANCE(0x6E,"踢踏舞"),    //踢踏舞
    TYPE_OTHER_DANCE(0x6F,"其他舞蹈"),    //其他舞蹈
    TYPE_BOXING(0x70,"拳击"),    //拳击
    TYPE_WRESTLING(0x71,"摔跤"),    //摔跤
    TYPE_MARTIAL_ARTS(0x72,"武术"),    //武术
    TYPE_TAI_CHI(0x73,"太极"),    //太极
    TYPE_MUAY_THAI(0x74,"泰拳"),    //泰拳
    TYPE_JUDO(0x75,"柔道"),    //柔道
    TYPE_TAEKWONDO(0x76,"跆拳道"),    //跆拳道
    TYPE_KARATE(0x77,"空手道"),    //空手道
    TYPE_FREE_SPARRING(0x78,"自由搏击"),    //自由搏击
    TYPE_FENCING(0x79,"剑术"),    //剑术
    /**
     * The last code is 0x7A (122), so valid codes run from 0 to 122 with 0x0A reserved.
     */
    TYPE_JUJITSU(0x7A,"柔术");    //柔术


    /**
     * The value field is not final, so setValue can change a constant's code for every user and
     * alter what getExerciseTypeByValue returns.
     */
    private int value;
    private String remark;

    ExerciseTypeEnum(int value, String remark){
        this.value = value;
        this.remark = remark;
    }
    /**
     * Two constants given the same value would make the lookup return whichever comes first in
     * declaration order.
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
     * Linear scan over values(): returns the first match or null, so callers must handle null for
     * unknown codes; this includes negative codes and codes above 0x7A.
     */
    public static ExerciseTypeEnum getExerciseTypeByValue(int value){
        for(ExerciseTypeEnum exerciseTypeEnum : ExerciseTypeEnum.values()){
            if(exerciseTypeEnum.getValue() == value){
                return exerciseTypeEnum;
            }
        }
        return null;
    }
}
