/*
 * Runnable that, on run, sends one of three monitoring events about a real-time channel to the
 * InteractLogService held in monitor: leaving the channel, the first local video frame, or a
 * successful join. The constructor fixes switching_field, and run uses it to pick a static
 * wrapper. Each wrapper opens a TraceLogger section, calls the matching report method, swallows
 * throwables that ExceptionFilter marks ignorable, and closes the section. Each report method
 * builds an event from the stored timestamp, adds elapsed and passes it to sendEvent. When the
 * service's apiConfig is set, every event uses the shared name rtc_engine_api_callback and carries
 * its specific name in an api field.
 */
package tasks;

import app.ui.TraceLogger;
import app.ui.StringBuilderUtils;
import app.ui.ExceptionFilter;
import app.ui.InteractLogService;

import com.ss.ttlivestreamer.core.utils.AVLog;

import org.json.JSONException;
import org.json.JSONObject;

public class InteractLogTask implements Runnable {
  /**
   * Selects the variant in run: 0 is leave channel, 1 is first local video and 2 is join success.
   * Any other value makes run do nothing.
   */
  public final int switching_field;
  public long timestamp;
  public long elapsed;
  /**
   * Typed as Object but cast to InteractLogService at every use, so the constructor's parameter
   * type is what keeps those casts valid.
   */
  public Object monitor;

  public static final void runLeaveChannel(final InteractLogTask bthis) {
    TraceLogger.beginSection("InteractLogService@7e74.onLeaveChannelReturn$1");
    try {
      bthis.reportLeaveChannel();
    } catch (Throwable be) {
      // Only throwables that ExceptionFilter does not mark ignorable escape; the others are
      // dropped, so the section below is still closed.
      if (!ExceptionFilter.isIgnorable(be)) {
        throw be;
      }
    }
    TraceLogger.endSection("InteractLogService@7e74.onLeaveChannelReturn$1");
  }

  public static final void runFirstLocalVideo(final InteractLogTask bthis) {
    TraceLogger.beginSection("InteractLogService@7e74.onFirstLocalExternalVideoFrame$1");
    try {
      bthis.reportFirstLocalVideo();
    } catch (Throwable be) {
      if (!ExceptionFilter.isIgnorable(be)) {
        throw be;
      }
    }
    TraceLogger.endSection("InteractLogService@7e74.onFirstLocalExternalVideoFrame$1");
  }

  public static final void runJoinChannelSuccess(final InteractLogTask bthis) {
    TraceLogger.beginSection("InteractLogService@7e74.onJoinChannelSuccess$1");
    try {
      bthis.reportJoinChannelSuccess();
    } catch (Throwable be) {
      if (!ExceptionFilter.isIgnorable(be)) {
        throw be;
      }
    }
    TraceLogger.endSection("InteractLogService@7e74.onJoinChannelSuccess$1");
  }

  public InteractLogTask(InteractLogService monitor, long timestamp, long elapsed, int switching_field) {
    super();
    this.switching_field = switching_field;
    this.monitor = monitor;
    this.timestamp = timestamp;
    this.elapsed = elapsed;
  }

  public final void reportLeaveChannel() {
    // The event name comes from apiConfig: a non-null value gives the generic
    // rtc_engine_api_callback, and null gives rtc_leave_channel_callback.
    JSONObject json = ((InteractLogService)this.monitor).apiConfig != null ? ((InteractLogService)this.monitor).buildEvent(this.timestamp, "rtc_engine_api_callback") : ((InteractLogService)this.monitor).buildEvent(this.timestamp, "rtc_leave_channel_callback");
    // A null result from buildEvent means nothing is sent for this callback.
    if (json == null) {
      return;
    }
    try {
      json.put("elapsed", this.elapsed);
      if (((InteractLogService)this.monitor).apiConfig != null) {
        // In the generic form, the specific callback name is kept in the api field.
        json.put("api", "rtc_leave_channel_callback");
      }
    } catch (JSONException je) {
      // A failed put logs the exception text under live_client_monitor_log and returns, so a
      // partly built event is never sent.
      AVLog.ioe("live_client_monitor_log", String.valueOf(je));
      return;
    }
    ((InteractLogService)this.monitor).sendEvent(json);
  }

  public final void reportFirstLocalVideo() {
    JSONObject json = ((InteractLogService)this.monitor).apiConfig != null ? ((InteractLogService)this.monitor).buildEvent(this.timestamp, "rtc_engine_api_callback") : ((InteractLogService)this.monitor).buildEvent(this.timestamp, "rtc_first_local_video");
    if (json == null) {
      return;
    }
    try {
      json.put("elapsed", this.elapsed);
      if (((InteractLogService)this.monitor).apiConfig != null) {
        json.put("api", "rtc_first_local_video");
      }
    } catch (JSONException je) {
      AVLog.ioe("live_client_monitor_log", String.valueOf(je));
      return;
    }
    ((InteractLogService)this.monitor).sendEvent(json);
  }

  public final void reportJoinChannelSuccess() {
    JSONObject json = ((InteractLogService)this.monitor).apiConfig != null ? ((InteractLogService)this.monitor).buildEvent(this.timestamp, "rtc_engine_api_callback") : ((InteractLogService)this.monitor).buildEvent(this.timestamp, "rtc_join_channel_success");
    if (json == null) {
      return;
    }
    try {
      // The account is turned into text through a pooled builder from StringBuilderUtils.
      // first_joined is read from the service when the task runs, not when it is built.
      json.put("elapsed", this.elapsed)
        .put("account", StringBuilderUtils.release(StringBuilderUtils.acquire()
          .append("")
          .append(((InteractLogService)this.monitor).params.account)))
        .put("first_joined", ((InteractLogService)this.monitor).firstJoined);
      if (((InteractLogService)this.monitor).apiConfig != null) {
        json.put("api", "rtc_join_channel_success");
      }
    } catch (JSONException je) {
      AVLog.ioe("live_client_monitor_log", String.valueOf(je));
      return;
    }
    ((InteractLogService)this.monitor).sendEvent(json);
  }

  // Dispatches to the task variant chosen at construction.
  @Override
  public final void run() {
    switch (this.switching_field) {
      case 0:
        InteractLogTask.runLeaveChannel(this);
        break;
      case 1:
        InteractLogTask.runFirstLocalVideo(this);
        break;
      case 2:
        InteractLogTask.runJoinChannelSuccess(this);
      default:
    }
  }

  @Override
  public String toString() {
    // Prefixes the default Object text with the variant number; for example, variant 2 gives 2_
    // followed by the class name and hash.
    return this.switching_field + "_" + super.toString();
  }
}
