package com.veldetra.sdk.callback.biz;

public interface CommonCallBack {
    //功能类型的回调
//    requestId: 回调类型
//    funcId: 功能ID
//    data: 数据信息
    void onResult(int requestId, byte funcId, Object data);
}
