/*
 * Collects per-session DRM metrics: open and license request results, costs, stage timestamps,
 * license status and code, session counts and archived retries, with -1 meaning not recorded.
 * beginLicenseTask archives a finished, failed task as a retry and then calls resetLicenseTask,
 * which clears the license fields for the next attempt. toDetailMap builds the nested report under
 * the object's lock, and toMap builds a flat summary.
 */
package com.bytedance.vcloud.strategy.drm;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * Session 级指标快照：聚合 drm_open + license_request 两阶段数据
 *
 * @see RequestMetrics
 * @see SessionEntry
 * @see SessionConfig
 */
public final class SessionMetrics {
    /**
     * Here -1 marks a value not yet recorded, while licenseRequestRetryCount starts at 0 instead.
     */
    public int drmOpenResult = -1;
    public long drmOpenCost = -1L;
    public long drmOpenTotalCost = -1L;

    public int licenseRequestResult = -1;
    public long licenseRequestCost = -1L;
    public long licenseRequestTotalCost = -1L;
    public int licenseRequestRetryCount;
    public long getMetricsCost = -1L;

    public long licenseDurationRemainingMs = -1L;
    public long playbackDurationRemainingMs = -1L;
    public long licenseExpireAtMs = -1L;

    // 时间戳
    public long drmCreateStartTs = -1L;  // drm_create
    public long drmCreateEndTs = -1L;
    public long drmCreateCost = -1L;
    public long drmOpenStartTs = -1L;  // drm_open
    public long drmOpenEndTs = -1L;
    public long getKeyRequestStartTs = -1L;  // getkey
    public long licenseRequestStartTs = -1L; // license_req
    public long licenseResponseStartTs = -1L; // license_resp
    public long applyLicenseEndTs = -1L;
    public long licenseTaskEndTs = -1L;
    public long licenseApplyCost = -1L;

    // license_status 和 license_code
    public LicenseStatus licenseStatus = LicenseStatus.DEFAULT;
    public int licenseCode = -1;

    // session 计数
    public int maxSessionCnt = -1;
    public int openSessionCnt = -1;

    /**
     * This list grows only through beginLicenseTask and is never cleared by resetLicenseTask, so
     * it keeps every retry archived across tasks.
     */
    public final List<LicenseRetryInfo> licenseRetryInfo = new ArrayList<>();

    /**
     * value is the number written out as license_status, so the stages in order map to 0 through
     * 5.
     */
    public enum LicenseStatus {
        DEFAULT(0),
        GET_KEY_REQUEST(1),
        POST_LICENSE_REQUEST(2),
        HANDLE_LICENSE_RESPONSE(3),
        APPLY_LICENSE(4),
        FINISHED_SUCCESS(5);

        public final int value;

        LicenseStatus(int value) {
            this.value = value;
        }
    }

    public static final class LicenseRetryInfo {
        public final int count;
        public final long startTs;
        public final long endTs;
        public final int errorCode;

        public LicenseRetryInfo(int count, long startTs, long endTs, int errorCode) {
            this.count = count;
            this.startTs = startTs;
            this.endTs = endTs;
            this.errorCode = errorCode;
        }

        /**
         * cost is derived rather than stored: a start_ts of 1000 and an end_ts of 1450 give a cost
         * of 450.
         */
        public Map<String, Object> toMap() {
            Map<String, Object> map = new LinkedHashMap<>();
            map.put("count", this.count);
            map.put("start_ts", this.startTs);
            map.put("end_ts", this.endTs);
            map.put("cost", this.endTs - this.startTs);
            map.put("error_code", this.errorCode);
            return map;
        }
    }


    /**
     * Builds the detail map of a fresh instance, so every field shows its initial value: -1,
     * status 0 and an empty retry list.
     */
    public static Map<String, Object> createDefaultDetailMap() {
        return new SessionMetrics().toDetailMap();
    }

    /**
     * 开始一次 license 请求（重新记录起点）之前，把上一次以错误码 1000~1299 结束的任务记为一次重试
     */
    public synchronized void beginLicenseTask() {
        // The previous task's values are read before resetLicenseTask wipes them; calling reset
        // first would lose the retry record.
        long tsOfGetKey = this.getKeyRequestStartTs;
        long tsOfTaskEnd = this.licenseTaskEndTs;
        int code = this.licenseCode;
        // A retry is archived only when the previous task started (get-key time set), ended no
        // earlier, and has a code from 1000 to 1299. For example, start 200, end 900 and code 1102
        // append a record with count size+1, while code 999 or an unset end adds nothing.
        if (tsOfGetKey >= 0 && tsOfTaskEnd >= tsOfGetKey && code >= 1000 && code <= 1299) {
            List<LicenseRetryInfo> infos = this.licenseRetryInfo;
            infos.add(new LicenseRetryInfo(infos.size() + 1, tsOfGetKey, tsOfTaskEnd, code));
        }
        this.resetLicenseTask();
    }

    /**
     * Only license-task fields are cleared; the drm create and open values, remaining durations,
     * session counts and retry history stay as they are.
     */
    public synchronized void resetLicenseTask() {
        this.licenseRequestResult = -1;
        this.licenseRequestCost = -1L;
        this.licenseRequestTotalCost = -1L;
        this.licenseRequestRetryCount = 0;
        this.getKeyRequestStartTs = -1L;
        this.licenseRequestStartTs = -1L;
        this.licenseResponseStartTs = -1L;
        this.applyLicenseEndTs = -1L;
        this.licenseTaskEndTs = -1L;
        this.licenseApplyCost = -1L;
        this.licenseStatus = LicenseStatus.DEFAULT;
        this.licenseCode = -1;
    }

    /**
     * 转换为详细业务指标 MAP
     *
     * @return Map 集合，包含 drm 生命周期时间、开销、license_status、retry 信息等
     */
    public synchronized Map<String, Object> toDetailMap() {
        // New LinkedHashMaps fix the key order, and because the method holds the lock, all values
        // come from one consistent moment.
        Map<String, Object> costMap = new LinkedHashMap<>();
        costMap.put("drm_create_cost", this.drmCreateCost);
        costMap.put("drm_open_cost", this.drmOpenCost);
        costMap.put("license_request_cost", this.licenseRequestCost);
        costMap.put("license_apply_cost", this.licenseApplyCost);

        Map<String, Object> natives = new LinkedHashMap<>();

        natives.put("drm_create_start_ts", this.drmCreateStartTs);
        natives.put("drm_create_end_ts", this.drmCreateEndTs);
        natives.put("drm_open_start_ts", this.drmOpenStartTs);
        natives.put("drm_open_end_ts", this.drmOpenEndTs);
        natives.put("get_key_request_start_ts", this.getKeyRequestStartTs);
        natives.put("license_request_start_ts", this.licenseRequestStartTs);
        natives.put("license_response_start_ts", this.licenseResponseStartTs);
        natives.put("apply_license_end_ts", this.applyLicenseEndTs);
        natives.put("license_task_end_ts", this.licenseTaskEndTs);

        Map<String, Object> map = new LinkedHashMap<>();
        map.put("license_ts_log", natives);
        map.put("license_cost_log", costMap);
        map.put("license_status", this.licenseStatus.value);
        map.put("license_code", this.licenseCode);
        map.put("max_session_cnt", this.maxSessionCnt);
        map.put("open_session_cnt", this.openSessionCnt);

        List<Map<String, Object>> retries = new ArrayList<>();
        for (LicenseRetryInfo info : this.licenseRetryInfo) {
            retries.add(info.toMap());
        }
        map.put("license_retry_info", retries);

        return map;
    }

    /**
     * Unlike toDetailMap, this puts the results, top-level costs and remaining durations in one
     * flat map, with getMetricsCost under drm_get_session_metrics_cost.
     */
    public Map<String, Object> toMap() {
        Map<String, Object> map = new LinkedHashMap<>();
        map.put("drm_open_result", this.drmOpenResult);
        map.put("drm_open_cost", this.drmOpenCost);
        map.put("drm_open_total_cost", this.drmOpenTotalCost);
        map.put("license_request_result", this.licenseRequestResult);
        map.put("license_request_cost", this.licenseRequestCost);
        map.put("license_request_total_cost", this.licenseRequestTotalCost);
        map.put("license_request_retry_count", this.licenseRequestRetryCount);
        map.put("license_duration_remaining_ms", this.licenseDurationRemainingMs);
        map.put("playback_duration_remaining_ms", this.playbackDurationRemainingMs);
        map.put("license_expire_at_ms", this.licenseExpireAtMs);
        map.put("drm_get_session_metrics_cost", this.getMetricsCost);
        return map;
    }
}
