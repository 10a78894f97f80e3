/*
 * Callback through which a multi-packet reader hands its assembled result over to be parsed.
 */
package com.veldetra.sdk.util.parser.imp;

import com.veldetra.sdk.util.parser.base.BaseMultiPackParser;

public interface IMultiPackParser {
    /**
     * 数据解析完毕
     *
     * @param result 解析结果
     */
    void onParseFinished(BaseMultiPackParser.Result result);
}
