/*
 * Base for parsers that turn a byte array into a typed value through parseToData and, when push is
 * set, post that value through CommonPoster with pushId as the event id.
 */
package com.veldetra.sdk.util.parser.version.v2;

import com.veldetra.sdk.callback.impl.poster.CommonPoster;
import com.veldetra.sdk.callback.manager.EventPoster;

public abstract class DataParser<T> {
    protected int pushId;
    protected boolean push;
    /**
     * Day is handed to subclasses such as HRDataParser, and is -1 when not given.
     */
    protected int day;

    public DataParser(int pushId, boolean push) {
        this(pushId, push, -1);
    }

    public DataParser(int pushId, boolean push, int day) {
        this.pushId = pushId;
        this.push = push;
        this.day = day;
    }

    public void autoParse(byte[] data) {
        autoParse(data, push);
    }

    private void autoParse(byte[] data, boolean push) {
        T t = parseToData(data);
        // Nothing is posted when push is false or when parseToData returns null.
        if (push) {
            if (null != t) {
                EventPoster.from(CommonPoster.class)
                        .onResult(pushId, (byte) 1, t);
            }
        }
    }


    public abstract T parseToData(byte[] values);
}
