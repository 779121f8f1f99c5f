/*
 * Bundles one callback's arguments (a target object, two ints, a long and a string) into a
 * Runnable so they can run later, and run() picks the work by taskType. Task 0 handles a video
 * encoder event on a VideoCatcher, tasks 1 and 6 report an external-shutdown event, tasks 2 and 4
 * forward RTMP-failure and transport events to a SeiPacket, task 3 forwards to a
 * MediaStreamWrapper, and task 5 reports a frame-rate adjustment. Each path casts target to the
 * type its task expects, so taskType and target must match. Every path runs inside a TraceLogger
 * section, and tasks 0, 1 and 2 also pass thrown errors to ExceptionFilter and rethrow only those
 * it does not handle.
 */
package Y;

import shared.ExceptionFilter;
import app.ui.LiveLogService;
import shared.LogReporter;
import shared.MediaStreamWrapper;
import app.ui.SeiPacket;
import app.ui.StreamConfigHolder;
import shared.StringBuilderUtils;
import shared.TraceLogger;
import shared.VideoCatcher;
import shared.VideoCatcherListener;

import com.ss.pusher.core.params.RtmpCacheConfig;
import com.ss.ttlivestreamer.core.utils.AVLog;

import org.json.JSONException;
import org.json.JSONObject;

public class ARunnableS0S1102100_19_I1 implements Runnable {
    /**
     * Selects the branch in run(); a value outside 0 to 6 makes run() do nothing.
     */
    public final int taskType;

    /**
     * Cast according to taskType to StreamConfigHolder, VideoCatcher, SeiPacket,
     * MediaStreamWrapper or LiveLogService.
     */
    public Object target;
    public int code1;
    public int code2;
    /**
     * For tasks 1, 5 and 6 this is the event time passed to createEvent; the other tasks forward
     * it or log it unchanged.
     */
    public long code3;
    public String msg;

    /**
     * Reads code1 as the event kind. A value of 1 logs encoder creation at debug level, 2 is
     * treated as an encoder creation failure, and 5 logs a format change with all the arguments.
     * Any other value is ignored.
     */
    public final void handleEncoderEvent() {
        int i = code1;
        if (i != 1) {
            if (i != 2) {
                if (i == 5) {
                    AVLog.iow("VideoCatcher", StringBuilderUtils.release(StringBuilderUtils.obtain().append("Video encoder format changed: code1 ").append(code1).append(", code2 ").append(code2).append(", code3 ").append(code3).append(", msg \"").append(msg).append("\"")));
                    return;
                }
                return;
            }
            VideoCatcher catcher = (VideoCatcher) target;
            // This is the type as configured before any fallback, and it is the one named in the
            // failure message.
            final String end = catcher.encoderParams.getString("video_type");
            if (catcher.videoEncoder != null) {
                String type = catcher.encoderParams.getString("video_type");
                // profile defaults to 1. For example, profileLevel 2 keeps hardware on and
                // rewrites the same type with profile 1. Level 1 turns hardware off and sets
                // profile 3 with type video/bytevc0.
                int profile = 1;
                int profileLevel = catcher.encoderParams.getInt("video_profileLevel");
                // When hardware is already off there is no fallback left, so the failure goes to
                // the error listener with code -4.
                if (!catcher.hardwareEnabled) {
                    String str = StringBuilderUtils.release(StringBuilderUtils.obtain().append("Video encoder(").append(end).append(") created failed"));
                    AVLog.ioe("VideoCatcher", str);
                    VideoCatcherListener listener = catcher.errorListener;
                    if (listener != null) {
                        listener.onError(-4, str);
                    }
                } else {
                    // Hardware encoder failed: fall back to the software encoder
                    if (profileLevel == 1) {
                        catcher.hardwareEnabled = false;
                        profile = 3;
                        type = "video/bytevc0";
                    }
                    AVLog.iow("VideoCatcher", StringBuilderUtils.release(StringBuilderUtils.obtain().append("Video encoder switch to ").append(type).append(", hardware ").append(catcher.hardwareEnabled).append(", profile ").append(profile)));
                    // The updated params are written back and then pushed with setParameter, so
                    // the encoder is reconfigured with the new type, hardware flag and profile.
                    catcher.encoderParams.setString("video_type", type);
                    catcher.encoderParams.setBool("video_enable_accelera", catcher.hardwareEnabled);
                    catcher.encoderParams.setInt("video_profileLevel", profile);
                    catcher.videoEncoder.setParameter(catcher.encoderParams);
                }
                return;
            }
            return;
        }
        AVLog.iod("VideoCatcher", "Video encoder created");
    }

    public final void reportShutdownEvent() {
        // createEvent may return null, and then nothing is reported. A JSONException while filling
        // the event also drops it without notice.
        JSONObject event = ((StreamConfigHolder) this.target).createEvent(this.code3);
        if (event != null) {
            try {
                event.put("event_key", "live_ext_shutdown").put("error_type", this.code1).put("error_code", this.code2).put("msg", this.msg);
                // The reporter is optional; without one, the built event is discarded.
                LogReporter reporter = ((StreamConfigHolder) this.target).logReporter;
                if (reporter != null) {
                    reporter.report(event);
                }
            } catch (JSONException e) {
            }
        }
    }

    /**
     * Runs handleEncoderEvent inside a trace section. Errors that ExceptionFilter treats as
     * handled are swallowed so that endSection still runs; all other errors are rethrown.
     */
    public static final void runEncoderEvent(ARunnableS0S1102100_19_I1 arg) {
        String section = "VideoCatcher@f6d7" + ".onMediaEncodeStreamEvent$1";
        TraceLogger.beginSection(section);
        try {
            arg.handleEncoderEvent();
        } catch (Throwable e) {
            if (!ExceptionFilter.isHandled(e)) {
                throw e;
            }
        }
        TraceLogger.endSection(section);
    }

    /**
     * Uses the same trace-and-filter wrapper as runEncoderEvent, here around reportShutdownEvent.
     */
    public static final void runShutdownEvent(ARunnableS0S1102100_19_I1 arg) {
        String section = "LiveStreamLogService@648d" + ".extError$1";
        TraceLogger.beginSection(section);
        try {
            arg.reportShutdownEvent();
        } catch (Throwable e) {
            if (!ExceptionFilter.isHandled(e)) {
                throw e;
            }
        }
        TraceLogger.endSection(section);
    }

    /**
     * Forwards all four values unchanged to SeiPacket.onRtmpFailed under the same trace-and-filter
     * wrapper.
     */
    public static final void runRtmpFailed(ARunnableS0S1102100_19_I1 arg) {
        String section = "VeLiveTransportWrapper@6ba5" + ".onRtmpFailed$1";
        TraceLogger.beginSection(section);
        try {
            ((SeiPacket) arg.target).onRtmpFailed(arg.code1, arg.code2, arg.code3, arg.msg);
        } catch (Throwable e) {
            if (!ExceptionFilter.isHandled(e)) {
                throw e;
            }
        }
        TraceLogger.endSection(section);
    }

    /**
     * Copies the fields to locals and forwards them to onMediaEncodeStreamEvent inside a trace
     * section, without the ExceptionFilter step.
     */
    public static final void runMediaEncodeEvent(ARunnableS0S1102100_19_I1 arg) {
        MediaStreamWrapper wrapper = (MediaStreamWrapper) arg.target;
        int code1 = arg.code1;
        int code2 = arg.code2;
        long code3 = arg.code3;
        String msg = arg.msg;
        String section = "VeLiveMediaStreamWrapper@344b" + ".onMediaEncodeStreamEvent$1L";
        TraceLogger.beginSection(section);
        wrapper.onMediaEncodeStreamEvent(code1, code2, code3, msg);
        TraceLogger.endSection(section);
    }

    /**
     * Works like runMediaEncodeEvent but forwards to SeiPacket.onTransportEvent.
     */
    public static final void runTransportEvent(ARunnableS0S1102100_19_I1 arg) {
        SeiPacket packet = (SeiPacket) arg.target;
        int code1 = arg.code1;
        int code2 = arg.code2;
        long code3 = arg.code3;
        String msg = arg.msg;
        String section = "VeLiveTransportWrapper@6ba5" + ".onTransportEvent$1L";
        TraceLogger.beginSection(section);
        packet.onTransportEvent(code1, code2, code3, msg);
        TraceLogger.endSection(section);
    }

    /**
     * Maps code1 and code2 to the frame rates before and after the change, code3 to the event time
     * and msg to the adjustment label.
     */
    public static final void runFpsAdjust(ARunnableS0S1102100_19_I1 arg) {
        LiveLogService liveLogService = (LiveLogService) arg.target;
        long timestamp = arg.code3;
        int fpsBefore = arg.code1;
        int fpsAfter = arg.code2;
        String adjustment = arg.msg;
        // min_fps and max_fps stay 0 unless an enabled RTMP cache config supplies its limits.
        int maxFps = 0;
        String section = "VeLiveLogService@5388" + ".onFpsAdjust$1L";
        TraceLogger.beginSection(section);
        JSONObject event = liveLogService.createEvent(timestamp, null);
        if (event != null) {
            try {
                int minFps = 0;
                RtmpCacheConfig rtmpCacheConfig = liveLogService.streamer.pushConfig.rtmpCacheConfig;
                if (rtmpCacheConfig != null && rtmpCacheConfig.isEnabled()) {
                    minFps = rtmpCacheConfig.minVideoFps;
                    maxFps = rtmpCacheConfig.maxVideoFps;
                }
                // adjust_step is the absolute difference; for example, a change from 30 to 24 fps
                // gives 6.
                event.put("event_key", "fps_adjust").put("fps_beforeadjust", fpsBefore).put("fps_afteradjust", fpsAfter).put("min_fps", minFps).put("max_fps", maxFps).put("adjustment", adjustment).put("adjust_step", Math.abs(fpsAfter - fpsBefore));
                liveLogService.eventSender.send(event);
            } catch (JSONException e) {
            }
        }
        TraceLogger.endSection(section);
    }

    /**
     * Unlike reportShutdownEvent, this sends through eventSender and stores the text under message
     * rather than msg.
     */
    public static final void runExtError(ARunnableS0S1102100_19_I1 arg) {
        LiveLogService liveLogService = (LiveLogService) arg.target;
        long timestamp = arg.code3;
        int errorType = arg.code1;
        int errorCode = arg.code2;
        String message = arg.msg;
        String section = "VeLiveLogService@5388" + ".extError$1L";
        TraceLogger.beginSection(section);
        JSONObject event = liveLogService.createEvent(timestamp, null);
        if (event != null) {
            try {
                event.put("event_key", "live_ext_shutdown").put("error_type", errorType).put("error_code", errorCode).put("message", message);
                liveLogService.eventSender.send(event);
            } catch (JSONException e) {
            }
        }
        TraceLogger.endSection(section);
    }

    /**
     * Both branches store the same fields, so the result does not depend on taskType.
     */
    public ARunnableS0S1102100_19_I1(SeiPacket packet, int code1, int code2, long code3, String msg, int taskType) {
        this.taskType = taskType;
        if (2 - taskType == 0) {
            this.target = packet;
            this.code1 = code1;
            this.code2 = code2;
            this.code3 = code3;
            this.msg = msg;
            return;
        }
        this.target = packet;
        this.code1 = code1;
        this.code2 = code2;
        this.code3 = code3;
        this.msg = msg;
    }

    public ARunnableS0S1102100_19_I1(Object obj, int code1, int code2, long code3, String msg, int taskType) {
        this.taskType = taskType;
        this.target = obj;
        this.code1 = code1;
        this.code2 = code2;
        this.code3 = code3;
        this.msg = msg;
    }

    @Override
    public final void run() {
        switch (this.taskType) {
            case 0:
                ARunnableS0S1102100_19_I1.runEncoderEvent(this);
                break;
            case 1:
                ARunnableS0S1102100_19_I1.runShutdownEvent(this);
                break;
            case 2:
                ARunnableS0S1102100_19_I1.runRtmpFailed(this);
                break;
            case 3:
                ARunnableS0S1102100_19_I1.runMediaEncodeEvent(this);
                break;
            case 4:
                ARunnableS0S1102100_19_I1.runTransportEvent(this);
                break;
            case 5:
                ARunnableS0S1102100_19_I1.runFpsAdjust(this);
                break;
            case 6:
                ARunnableS0S1102100_19_I1.runExtError(this);
                break;
        }
    }

    @Override
    public String toString() {
        // Prefixes the task type so that log output shows which branch the runnable takes.
        return this.taskType + "_" + super.toString();
    }
}
