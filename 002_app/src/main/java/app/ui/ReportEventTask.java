/*
 * A Runnable that sends one report through an EventReporter under the fixed event name
 * pumbaa_standard_event, with three JSON parameter objects captured at construction. Every
 * throwable from reporting is caught, so running the task on an executor does not pass a failure
 * on, and the trace section opened in run is closed after the report. The JSON objects are held by
 * reference, so changes a caller makes before run executes are reported.
 */
package app.ui;

import java.util.Objects;

import kotlin.Unit;

import org.json.JSONObject;

public final class ReportEventTask implements Runnable {
  public final EventReporter reporter;
  public final String eventName;
  public final JSONObject eventParams;
  public final JSONObject extraParams;
  public final JSONObject commonParams;

  public ReportEventTask(EventReporter reporter, JSONObject eventParams,
                  JSONObject extraParams, JSONObject commonParams) {
    this.reporter = reporter;
    this.eventName = "pumbaa_standard_event";
    this.eventParams = eventParams;
    this.extraParams = extraParams;
    this.commonParams = commonParams;
  }

  @Override
  public final void run() {
    EventReporter reporter = this.reporter;
    String name = this.eventName;
    JSONObject params = this.eventParams;
    JSONObject extras = this.extraParams;
    JSONObject common = this.commonParams;

    TraceLogger.begin("EventReports@9ed8.report$1L");
    // Catching Throwable keeps a failing reporter from escaping run and reaching the executor's
    // thread.
    try {
      reporter.report(name, params, extras, common);
      if (DebugConfig3.enabled) {
        reporter.toString();
        Objects.toString(params);
        Objects.toString(extras);
        Objects.toString(common);
      }
      Result2.constructor_impl(Unit.INSTANCE);
    } catch (Throwable th) {
      Result2.constructor_impl(new ResultFailure(th));
    }
    TraceLogger.end("EventReports@9ed8.report$1L");
  }
}
