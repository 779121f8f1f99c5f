/*
 * Routes report events to the single registered listener. Events that arrive before any listener
 * exists wait in a concurrent queue, and registering a listener replays them in arrival order. A
 * later registration replaces the earlier listener.
 */
package com.bytedance.ttwebview_aab.data;

import java.util.Map;
import java.util.Queue;
import java.util.concurrent.ConcurrentLinkedQueue;

public class TTWebDataCenter {
    public static final Queue<ReportData> sCacheQueue = new ConcurrentLinkedQueue<>();
    public static DataReportListener sDataReportListener = null;

    public static void registerDataReportListener(DataReportListener listener) {
        // The listener is set before the drain, so reports arriving from other threads during the
        // drain go straight to it.
        sDataReportListener = listener;
        // 将缓存事件都上报
        ReportData reportData;
        // poll removes each event as it is replayed, so a later registration replays nothing that
        // was already delivered.
        while ((reportData = sCacheQueue.poll()) != null) {
            sDataReportListener.onDataReport(reportData.eventName, reportData.map, reportData.map_extr);
        }
    }

    public static void reportData(String eventName, Map<String, Object> events, Map<String, Object> extraValues) {
        // Read once into a local so the null check and the call use the same listener even if
        // registration happens concurrently.
        DataReportListener listener = sDataReportListener;
        if (listener != null) {
            listener.onDataReport(eventName, events, extraValues);
        } else {
            sCacheQueue.add(new ReportData(eventName, events, extraValues));
        }
    }

    /**
     * One buffered event; the maps are kept by reference exactly as the caller passed them.
     */
    public static class ReportData {
        public String eventName;
        public Map<String, Object> map;
        public Map<String, Object> map_extr;

        public ReportData(String eventName, Map<String, Object> map, Map<String, Object> map_extr) {
            this.eventName = eventName;
            this.map = map;
            this.map_extr = map_extr;
        }
    }
}
