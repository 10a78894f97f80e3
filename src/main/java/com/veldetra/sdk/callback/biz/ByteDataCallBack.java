package com.veldetra.sdk.callback.biz;

public interface ByteDataCallBack {
    //传回的数据类型
    //data: 数据内容
    //end：是否是最后一次接收的数据。true:是，false: 否
    void onData(byte[] data, boolean end);
}
