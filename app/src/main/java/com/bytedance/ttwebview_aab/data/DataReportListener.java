/*
 * Callback that receives each reported event name together with its event map and extra-value map.
 */
package com.bytedance.ttwebview_aab.data;

import java.util.Map;

public interface DataReportListener {
    // 注意：需要实现为线程安全的
    void onDataReport(String eventName, Map<String, Object> events, Map<String, Object> extraValues);
}
