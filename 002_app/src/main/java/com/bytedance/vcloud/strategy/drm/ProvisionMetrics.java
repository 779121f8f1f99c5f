/*
 * Collects DRM provisioning measurements as public fields written by callers: request result and
 * cost, device session and HDCP limits, pre-provision flags, and the end timestamp of each request
 * phase. Numeric fields start at -1 and strings at null, so an unset value shows up as such in the
 * output. toMap gives a flat map of the results, limits and pre-provision data. toDetailMap nests
 * the timestamps and costs under two keys next to the status number and the code. Both build
 * LinkedHashMaps, so keys come out in insertion order.
 */
package com.bytedance.vcloud.strategy.drm;

import java.util.LinkedHashMap;
import java.util.Map;

/**
 * Provision 指标组，采集 DRM Provisioning 过程的关键指标。
 */
public final class ProvisionMetrics {
    /** Provisioning 请求结果 */
    public int provisionRequestResult = -1;
    /** Provisioning 耗时（ms） */
    public long provisionRequestCost = -1;
    /** 最大会话数 */
    public int maxSessionCountInt = -1;
    /** 最大会话数（字符串形式） */
    public String maxSessionCountString;
    /** 最大 HDCP 级别 */
    public int maxHdcpLevelInt = -1;
    /** 最大 HDCP 级别（字符串形式） */
    public String maxHdcpLevelString;
    /** 获取 Metrics 耗时（ms） */
    public long getMetricsCost = -1;

    /** 预 Provisioning 是否已开启 */
    public int preProvisionEnabled = -1;
    /** 是否已触发预 Provisioning 操作 */
    public int preProvisionTriggered = -1;
    /** 预 Provisioning 结果 */
    public int preProvisionResult = -1;
    /** 是否已发起预 Provisioning 请求 */
    public int preProvisionRequested = -1;
    /** 预 Provisioning 方法开始时间时间戳（ms） */
    public long preProvisionStartTimestamp = -1;
    /** 预 Provisioning 方法结束时间时间戳（ms） */
    public long preProvisionEndTimestamp = -1;
    /** 预 Provisioning 方法总耗时（ms） */
    public long preProvisionCost = -1;


    /** provisionRequest 方法开始时间戳（ms） */
    public long provisionRequestStartTimestamp = -1;
    /** provisionRequest 方法结束时间戳（ms） */
    public long provisionRequestEndTimestamp = -1;


    /** needsProvisionRequest 阶段结束时间戳（ms） */
    public long needsProvisionRequestEndTimestamp = -1;
    /** beginProvisionRequestPhase 阶段结束时间戳（ms） */
    public long beginProvisionRequestPhaseEndTimestamp = -1;
    /** postProvisionRequest 阶段结束时间戳（ms） */
    public long postProvisionRequestEndTimestamp = -1;
    /** finishProvisionRequestPhase 阶段结束时间戳（ms） */
    public long finishProvisionRequestPhaseEndTimestamp = -1;

    /**
     * Provision 流程状态。
     */
    public enum ProvisionStatus {
        /** 默认值（未开始） */
        DEFAULT(0),
        /** 正在检查 Provision */
        CHECK_PROVISION(1),
        /** Provision 检查通过 */
        PROVISION_CHECK_SUCC(2),
        /** 正在创建 Provision 请求 */
        CREATE_PROVISION_REQUEST(3),
        /** 正在发送 Provision 请求 */
        POST_PROVISION_REQUEST(4),
        /** 正在应用 Provision 响应 */
        APPLY_PROVISION_RESPONSE(5),
        /** 流程成功完成 */
        FINISHED_SUCCESS(6);

        /**
         * This number, not the enum name, is what toDetailMap reports; the values follow
         * declaration order from 0 to 6.
         */
        public final int value;

        ProvisionStatus(int value) {
            this.value = value;
        }
    }

    /** 当前 Provision 流程状态 */
    public ProvisionStatus provisionStatus = ProvisionStatus.DEFAULT;

    /** Provision 错误码 */
    public int provisionCode = -1;

    /**
     * 转为详细 Map（时间戳、耗时、状态和错误码）。
     */
    public Map<String, Object> toDetailMap() {
        // Timestamps are grouped in flow order: pre-provision, then the provision request window,
        // then the end of each request phase.
        Map<String, Object> provisionTs = new LinkedHashMap<>();
        provisionTs.put("pre_provision_start_ts", preProvisionStartTimestamp);
        provisionTs.put("pre_provision_end_ts", preProvisionEndTimestamp);
        provisionTs.put("provision_request_start_ts", provisionRequestStartTimestamp);
        provisionTs.put("provision_request_end_ts", provisionRequestEndTimestamp);
        provisionTs.put("needs_provision_request_end_ts", needsProvisionRequestEndTimestamp);
        provisionTs.put("begin_provision_request_phase_end_ts", beginProvisionRequestPhaseEndTimestamp);
        provisionTs.put("post_provision_request_end_ts", postProvisionRequestEndTimestamp);
        provisionTs.put("finish_provision_request_phase_end_ts", finishProvisionRequestPhaseEndTimestamp);

        Map<String, Object> provisionCost = new LinkedHashMap<>();
        provisionCost.put("pre_provision_cost", preProvisionCost);
        provisionCost.put("provision_request_cost", provisionRequestCost);

        // Output shape: provision_ts_log and provision_cost_log hold the nested maps, followed by
        // provision_status as a number from 0 to 6 and provision_code.
        Map<String, Object> result = new LinkedHashMap<>();
        result.put("provision_ts_log", provisionTs);
        result.put("provision_cost_log", provisionCost);
        result.put("provision_status", provisionStatus.value);
        result.put("provision_code", provisionCode);
        return result;
    }

    /**
     * Flat map for reporting; the phase end timestamps, the status and the code appear only in
     * toDetailMap, while the pre-provision timing and both costs appear in both maps.
     */
    public Map<String, Object> toMap() {
        Map<String, Object> m = new LinkedHashMap<>();
        m.put("provision_request_result", provisionRequestResult);
        m.put("provision_request_cost", provisionRequestCost);
        m.put("drm_max_session_count_int", maxSessionCountInt);
        // The string forms stay null when never set; LinkedHashMap accepts null values, so the key
        // is still present.
        m.put("drm_max_session_count_string", maxSessionCountString);
        m.put("drm_max_hdcp_level_int", maxHdcpLevelInt);
        m.put("drm_max_hdcp_level_string", maxHdcpLevelString);
        m.put("drm_get_provision_metrics_cost", getMetricsCost);
        m.put("pre_provision_enabled", preProvisionEnabled);
        m.put("pre_provision_triggered", preProvisionTriggered);
        m.put("pre_provision_result", preProvisionResult);
        m.put("pre_provision_requested", preProvisionRequested);
        m.put("pre_provision_start_timestamp", preProvisionStartTimestamp);
        m.put("pre_provision_end_timestamp", preProvisionEndTimestamp);
        m.put("pre_provision_cost", preProvisionCost);
        return m;
    }
}
