package com.veldetra.sdk.protocol.wrapper;

import com.veldetra.sdk.bean.MultiHealthData;
import com.veldetra.sdk.bean.MultiMeasureData;
import com.veldetra.sdk.bean.constans.MultiParamEnum;
import com.veldetra.sdk.bean.constans.MultiQueryEnum;
import com.veldetra.sdk.manager.multi.HealthDataMultiPackage;
import com.veldetra.sdk.manager.multi.MeasureMultiPackage;
import com.veldetra.sdk.manager.multi.ParamMultiPackage;
import com.veldetra.sdk.manager.multi.QueryEnumMultiPackage;
import com.veldetra.sdk.protocol.base.BaseCmdWrapper;
import com.veldetra.sdk.protocol.data.NewMultiPackCmd;
import com.veldetra.sdk.protocol.data.WriteCmd;

import java.util.List;

/**
 * Wraps health data, measurement data, parameter settings and parameter queries into
 * NewMultiPackCmd objects of class 0xaa. Each method builds the matching package from the
 * manager.multi package, passes its getData() bytes on, and tags them with one of three command
 * IDs. Unlike the other multi-package wrappers, every method here is static, and there is no
 * private constructor or singleton.
 */
public class MultiPackageQueryCmdWrapper extends BaseCmdWrapper {

        public static final byte CMD_ID_HEALTH = (byte)0x85,CMD_ID_MEASURE=(byte)0x86;
        public static final byte CMD_ID_QUERY = (byte)0x84;
        public static final byte CMD_CLASS = (byte)0xaa;

    /**
     * 同步历史健康数据
     * @param healthData  历史健康数据的信息
     * @return 组装好数据的 NewMultiPackCmd
     */
        public static WriteCmd syncHealthData(MultiHealthData healthData) {
            HealthDataMultiPackage healthDataMultiPackage = new HealthDataMultiPackage(healthData);
            return new NewMultiPackCmd(CMD_CLASS, CMD_ID_HEALTH, healthDataMultiPackage.getData());
        }
        /**
         * syncParam and queryParam both send under CMD_ID_QUERY. Only the payload differs: it
         * comes from ParamMultiPackage for a single parameter, or from QueryEnumMultiPackage for a
         * list of query items.
         */
        public static WriteCmd syncParam(MultiParamEnum param) {
            ParamMultiPackage paramMultiPackage = new ParamMultiPackage(param);
            return new NewMultiPackCmd(CMD_CLASS, CMD_ID_QUERY, paramMultiPackage.getData());
        }
        public static WriteCmd queryParam(List<MultiQueryEnum> queryEnums) {
            QueryEnumMultiPackage queryEnumMultiPackage = new QueryEnumMultiPackage(queryEnums);
            return new NewMultiPackCmd(CMD_CLASS, CMD_ID_QUERY, queryEnumMultiPackage.getData());
        }
        public static WriteCmd syncMeasure(MultiMeasureData multiMeasureData) {
            // The measurement bean is encoded by MeasureMultiPackage and sent under
            // CMD_ID_MEASURE, not under the health or query IDs.
            MeasureMultiPackage measureMultiPackage = new MeasureMultiPackage(multiMeasureData);

            return new NewMultiPackCmd(CMD_CLASS, CMD_ID_MEASURE, measureMultiPackage.getData());
        }
}
