/*
 * Receives data reports from the web SDK and does not handle them inline. It posts a
 * DataReportTask to MainThreadExecutor2, built from the event name, params and runtime service.
 */
package app.ui;

import com.bytedance.ttwebview_aab.data.DataReportListener;
import com.ss.android.ugc.aweme.ttwebview.TTWebViewRuntimeService;

import java.util.Map;

public final class DataReportForwarder implements DataReportListener {
    public final TTWebViewRuntimeService service;

    public DataReportForwarder(TTWebViewRuntimeService service) {
        this.service = service;
    }

    @Override
    public final void onDataReport(String eventName, Map<String, Object> params, Map<String, Object> extras) {
        // The extras map is dropped here, so only the event name and params reach the task.
        DataReportTask task = new DataReportTask(eventName, params, service);
        MainThreadExecutor2.post(task);
    }
}
