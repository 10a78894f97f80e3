package com.veldetra.sdk.callback.biz;

public interface OtaStatusCallBack {
    //    回复分包信息
//            firstPackNumber: 首包包号
//    packCount: 分包总数
    void onSubcontractingInfoExchange(int firstPackNumber, int packCount);

    //    回复启动升级信息
//            fileType:目标文件类型
//    fileVersion: 目标文件版本
//    fileSize: 目标文件大小
    void onStartUpgrade(int fileType, int fileVersion, int fileSize);

    //    停止升级（升级中断原因）
//            reason: 中急原因
    void onStopUpgrade(int reason);

    //    组校验
//            groupIndex
//    groupCount
//    result：校验结果
    void onGroupCheck(int groupIndex, int groupCount, int[] result);

    //    组升级通知
//            type: 升级的bin文件类型：存储板子：EK9；存储字库库文件：EEX；存储AI字库：AI库；显存数据：GIF
//    progress: 升级进度 0~100
//    result: 升级结果：0：升级失败，1：升级完成，2：另一个bin文件升级中，升AI库时若升级中途出现错误后长按OK进入升级模式，在板子中升级AI库，升级完成后才能升级其它bin文件
    void onUpgradeNotification(int type, int progress, int result);

    //    通知升级状态
//            status: 上一次升级状态码：0：之前升级正常，1：中途断电导致升级失败
    void onUpgradeStatus(int status);

    //    升级变化
//            fileType: 目标文件类型
//    fileVersion: 目标文件版本
//    fileSize:目标文件大小
//    flash: 下载缓存区大小
    void onUpgradeChanged(int fileType, int fileVersion, int fileSize, int flash);
}
