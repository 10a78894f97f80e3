/*
 * Handles the end of a multi-packet data transfer: one shared instance receives the finished
 * result from BaseMultiPackParser, tells a registered listener, then hands the data to a fresh
 * parser chosen by its data type. isReceiving reports whether a transfer is under way, based on
 * the base class's first-packet flag. After every finished transfer the base parser's parameters
 * are reset.
 */
package com.veldetra.sdk.util;

import com.veldetra.sdk.util.parser.base.BaseMultiPackParser;
import com.veldetra.sdk.util.parser.version.v1.HRDataParser;
import com.veldetra.sdk.util.parser.version.v1.SleepDataParser;
import com.veldetra.sdk.util.parser.version.v1.SportDataParser;
import com.veldetra.sdk.util.parser.version.v1.StepDataParser;
import com.veldetra.sdk.util.parser.version.v2.FunctionListParser;

public class MultiPackParseUtil extends BaseMultiPackParser {
    private CallBack mCallBack;

    private MultiPackParseUtil() {

    }

    /**
     * The holder class is loaded only on the first call, so the JVM's class initialization creates
     * the instance once, lazily and without explicit locking.
     */
    public static MultiPackParseUtil getInstance() {
        return SingletonHolder.INSTANCE;
    }

    public interface CallBack {
        void onLargeDataFinished();
    }

    public void setCallBack(CallBack callBack) {
        mCallBack = callBack;
    }

    /**
     * True between the first packet of a multi-packet transfer and its end (last packet or failure).
     */
    public boolean isReceiving() {
        return !isFirstPackageData;
    }

    private static final class SingletonHolder {
        private static final MultiPackParseUtil INSTANCE = new MultiPackParseUtil();
    }

    @Override
    public void onParseFinished(BaseMultiPackParser.Result result) {
        LogUtil.d("BaseMultiPackParser: " + "类型" + dataType);
        // The listener hears of the end before the type-specific parser runs.
        if (null != mCallBack) {
            mCallBack.onLargeDataFinished();
        }
        // 1: 步数, 2: 心率, 3: 睡眠, 4: 运动, 6: 功能列表
        switch (result.getDataType()) {
            case DATA_TYPE_STEP: {
                new StepDataParser().onParseFinished(result);
                LogUtil.d("BaseMultiPackParser: " + "步数解析完成");
                break;
            }
            case DATA_TYPE_HR: {
                new HRDataParser().onParseFinished(result);
                LogUtil.d("BaseMultiPackParser: " + "心率解析完成");
                break;
            }
            case DATA_TYPE_SLEEP: {
                new SleepDataParser().onParseFinished(result);
                LogUtil.d("BaseMultiPackParser: " + "睡眠解析完成");
                break;
            }
            case DATA_TYPE_SPORT: {
                new SportDataParser().onParseFinished(result);
                break;
            }
            case DATA_TYPE_FUNCTION_LIST: {
                new FunctionListParser().onParseFinished(result);
                LogUtil.d("BaseMultiPackParser: " + "功能列表解析完成");
                break;
            }
        }
        // Reached for every result, including a type that no case matches; such a type gets no
        // parser but still notifies the listener.
        resetParam();
    }

}
