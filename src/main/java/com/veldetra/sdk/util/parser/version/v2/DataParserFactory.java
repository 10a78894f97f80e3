/*
 * Maps each Type constant to a new parser from this package, passing along the push flag and the
 * day. Every one of the 22 constants has a case, so a non-null type never yields null, while a
 * null type throws NullPointerException at the switch. The two-argument overload passes -1 as day,
 * the same default DataParser uses. Parsers come back as raw DataParser, so callers choose the
 * result type themselves.
 */
package com.veldetra.sdk.util.parser.version.v2;

public class DataParserFactory {

    public static enum Type {
        TYPE_HR,//心率
        TYPE_SLEEP,//睡眠
        TYPE_STEP,//步数
        TYPE_EXERCISE,//运动
        TYPE_GPS_DATA,//运动GPS
        TYPE_SCUBA_DIVING,//潜水
        TYPE_SMART_CLOCK,//闹钟
        TYPE_BLOOD_SUGAR_PARAMS,//血糖
        TYPE_MEASURE_HR,//单次测试-心率
        TYPE_MEASURE_BO,//单次测试-血氧
        TYPE_MEASURE_BP,//单次测试-血压
        TYPE_MEASURE_BS,//单次测试-血糖
        TYPE_MEASURE_PRESSURE,//单次测试-压力
        TYPE_MEASURE_BT,//单次测试-体温
        TYPE_MEASURE_ECG,//单次测试-心电
        TYPE_MEASURE_PARAMS,//单次测试-传参
        TYPE_MESSAGE_DIALOG_HINT,//短信弹窗
        TYPE_BUSINESS_CARD,//名片
        TYPE_LASER_TREATMENT,//激光治疗
        TYPE_QUICK_REPLY,//快捷回复
        TYPE_WORLD_CLOCK,//世界时间
        TYPE_SOS_CONTACT//紧急联系人
    }

    /**
     * Each call builds a new parser and nothing is cached, so push and day can differ from call to
     * call.
     */
    public static DataParser createParser(Type type, boolean push, int day) {

        DataParser dataParser = null;
        switch (type) {
            case TYPE_HR:
                // These names resolve to the parsers in this package, not to the same-named v1
                // classes, which implement IMultiPackParser instead.
                dataParser = new HRDataParser(push, day);
                break;
            case TYPE_SLEEP:
                dataParser = new SleepDataParser(push, day);
                break;
            case TYPE_STEP:
                dataParser = new StepDataParser(push, day);
                break;
            case TYPE_EXERCISE:
                dataParser = new SportDataParser(push, day);
                break;
            case TYPE_GPS_DATA:
                dataParser = new SportGPSDataParser(push, day);
                break;
            case TYPE_SCUBA_DIVING:
                dataParser = new ScubaDivingParser(push, day);
                break;
            case TYPE_SMART_CLOCK:
                dataParser = new SmartClockParser(push, day);
                break;
            case TYPE_BLOOD_SUGAR_PARAMS:
                dataParser = new BloodSugarParamsParser(push, day);
                break;
            case TYPE_MEASURE_HR:
                // Heart rate, blood oxygen, blood sugar, pressure and ECG all get
                // MeasureSingleParser. Only push and day reach it, so these five cases yield
                // parsers built the same way.
                dataParser = new MeasureSingleParser(push, day);
                break;
            case TYPE_MEASURE_BO:
                dataParser = new MeasureSingleParser(push, day);
                break;
            case TYPE_MEASURE_BP:
                dataParser = new MeasureBpParser(push, day);
                break;
            case TYPE_MEASURE_BS:
                dataParser = new MeasureSingleParser(push, day);
                break;
            case TYPE_MEASURE_PRESSURE:
                dataParser = new MeasureSingleParser(push, day);
                break;
            case TYPE_MEASURE_BT:
                dataParser = new MeasureBtParser(push, day);
                break;
            case TYPE_MEASURE_ECG:
                dataParser = new MeasureSingleParser(push, day);
                break;
            case TYPE_MEASURE_PARAMS:
                dataParser = new MeasureParamsParser(push, day);
                break;
            case TYPE_MESSAGE_DIALOG_HINT:
                dataParser = new MeasureDialogFunctionParser(push, day);
                break;
            case TYPE_BUSINESS_CARD:
                dataParser = new BusinessCardParser(push, day);
                break;
            // The case order differs from the enum order here, which has no effect on the result.
            case TYPE_QUICK_REPLY:
                dataParser = new QuickReplyParser(push, day);
                break;
            case TYPE_LASER_TREATMENT:
                dataParser = new LaserTreatmentParser(push, day);
                break;
            case TYPE_WORLD_CLOCK:
                dataParser = new WorldClockParser(push, day);
                break;
            case TYPE_SOS_CONTACT:
                dataParser = new SosContactParser(push, day);
                break;
        }

        return dataParser;
    }

    public static DataParser createParser(Type type, boolean push) {
        return createParser(type, push, -1);
    }
}
