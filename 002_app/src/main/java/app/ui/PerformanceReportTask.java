/*
 * Runnable that reports a pumbaa_performance event with the given params and extras through
 * ErrorReporter2, between a trace enter call and a trace exit call.
 */
package app.ui;

import kotlin.Unit;

import org.json.JSONObject;

/**
 * 性能报告任务
 * 异步执行性能数据上报
 */
public final class PerformanceReportTask implements Runnable {
    public final JSONObject reportParams;
    public final JSONObject extras;

    public PerformanceReportTask(JSONObject reportParams, JSONObject extras) {
        this.reportParams = reportParams;
        this.extras = extras;
    }

    @Override
    public final void run() {
        TraceLogger.enter("PerformanceMonitor@77cc.report$1L");
        Object result;
        try {
            String eventName = "pumbaa_performance";
            ErrorReporter2.reportEvent(eventName, this.reportParams, this.extras, null);
            result = Unit.INSTANCE;
            Result2.constructor_impl(result);
        } catch (Throwable e) {
            result = new ResultFailure(e);
            Result2.constructor_impl(result);
        }
        Result2.exceptionOrNull_impl(result);
        TraceLogger.exit("PerformanceMonitor@77cc.report$1L");
    }
}
