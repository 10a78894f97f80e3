/*
 * Base class for the category parsers: subclasses override handEventBytes, which does nothing
 * here, and report decoded results through postResult. postResult forwards a type, a result byte
 * and an optional payload to the CommonPoster obtained from EventPoster.
 */
package com.veldetra.sdk.protocol.parser.base;

import com.veldetra.sdk.callback.impl.poster.CommonPoster;
import com.veldetra.sdk.callback.manager.EventPoster;
import com.veldetra.sdk.util.Utils;

/**
 * 解析基类
 */

public class BaseEventParser {

    public BaseEventParser() {
    }

    protected final int RET_MULTI_SUCCESS = 0; // 操作成功
    protected final int RET_MULTI_FAIL = 1;  // 操作失败
    protected final int RET_MULTI_ERROR = 2; // 参数错误
    protected final int RET_MULTI_NOT_SUPPORT = 3;// 不支持此功能

    protected void outLog(String value) {
        Utils.outLog("BaseEventParser", value);
    }

    /**
     * Joins each argument's toString with no separator, so ("a", 1) logs "a1", under a different
     * tag from the single-string overload.
     */
    protected void outLog(Object... objs) {
        StringBuffer buf = new StringBuffer();
        for (Object obj : objs) {
            buf.append(obj.toString());
        }
        Utils.outLog("SystemEventWrapper", buf.toString());
    }

    protected void postResult(int type, byte result) {
        // Used for replies that carry only a result byte, so the payload is null.
        postResult(type, result, null);
    }

    protected void postResult(int type, byte result, Object obj) {
        EventPoster.from(CommonPoster.class)
                .onResult(type, result, obj);
    }

    /**
     * 处理该类别下的事件数据
     *
     * @param cmdID  命令 ID
     * @param values 原始数据
     */
    public void handEventBytes(byte cmdID, byte[] values) {
    }

}
