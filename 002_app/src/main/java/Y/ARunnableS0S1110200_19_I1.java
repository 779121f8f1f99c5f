/*
 * Builds and reports remote-user monitoring events for an InteractLogService. Task 0 reports a
 * first remote audio or video frame, and task 1 reports a remote user joining or going offline.
 * joined picks audio or video in the first case and joined or offline in the second. When
 * interactCfg is set, both tasks use the shared rtc_engine_api_callback event and put the specific
 * name under api; otherwise the specific name becomes the event name. Both run under a trace
 * section with ExceptionFilter handling.
 */
package Y;

import shared.ExceptionFilter;
import app.ui.InteractLogService;
import shared.TraceLogger;

import com.ss.ttlivestreamer.core.utils.AVLog;

import java.util.concurrent.ConcurrentHashMap;

import org.json.JSONException;
import org.json.JSONObject;

public class ARunnableS0S1110200_19_I1 implements Runnable {
    public final int taskType;

    public Object logService;
    public long timestamp;
    /**
     * The meaning depends on the task: audio versus video for first frames, and joined versus
     * offline for user events.
     */
    public boolean joined;
    public String userId;
    public long elapsed;

    public final void reportUserOnlineOffline() {
        InteractLogService interactLogService = (InteractLogService) this.logService;
        String apiName;
        JSONObject created;
        // With interactCfg set, one generic event name is used and the kind goes into an api
        // field; without it, the event name itself tells the kind.
        if (interactLogService.interactCfg != null) {
            created = interactLogService.createEvent(this.timestamp, "rtc_engine_api_callback");
        } else {
            apiName = this.joined ? "rtc_remote_user_joined" : "rtc_remote_user_offline";
            created = interactLogService.createEvent(this.timestamp, apiName);
        }
        JSONObject jSONObject = created;
        // A null event skips reporting entirely.
        if (jSONObject != null) {
            try {
                jSONObject.put("remote_rtc_user_id", this.userId).put("elapsed", this.elapsed);
                if (((InteractLogService) this.logService).interactCfg != null) {
                    jSONObject.put("api", !this.joined ? "rtc_remote_user_offline" : "rtc_remote_user_joined");
                }
            } catch (JSONException e) {
                // On a JSON error the exception is logged and the event is not reported.
                AVLog.ioe("live_client_monitor_log", String.valueOf(e));
                return;
            }
            ((InteractLogService) this.logService).report(jSONObject);
        }
    }

    public final void reportFirstRemoteFrame() {
        InteractLogService interactLogService = (InteractLogService) this.logService;
        String apiName;
        JSONObject created;
        if (interactLogService.interactCfg != null) {
            created = interactLogService.createEvent(this.timestamp, "rtc_engine_api_callback");
        } else {
            apiName = this.joined ? "rtc_first_remote_audio" : "rtc_first_remote_video";
            created = interactLogService.createEvent(this.timestamp, apiName);
        }
        JSONObject jSONObject = created;
        if (jSONObject != null) {
            try {
                // Separate maps for audio and video remember which users have already had a first
                // frame reported.
                ConcurrentHashMap<String, Boolean> firstFrameUsers = this.joined ? ((InteractLogService) this.logService).audioFirstFrameUsers : ((InteractLogService) this.logService).videoFirstFrameUsers;
                Boolean firstJoined = Boolean.TRUE;
                // A user not yet in the map reports first_joined true. After this event the entry
                // is set to false, so a second video first-frame for the same user reports false.
                if (firstFrameUsers.containsKey(this.userId)) {
                    firstJoined = firstFrameUsers.get(this.userId);
                }
                jSONObject.put("remote_rtc_user_id", this.userId).put("elapsed", this.elapsed).put("first_joined", firstJoined);
                if (((InteractLogService) this.logService).interactCfg != null) {
                    jSONObject.put("api", !this.joined ? "rtc_first_remote_video" : "rtc_first_remote_audio");
                }
                // The entry is marked only after the payload is built, so the current event still
                // carries the earlier value.
                firstFrameUsers.put(this.userId, Boolean.FALSE);
            } catch (JSONException e) {
                AVLog.ioe("live_client_monitor_log", String.valueOf(e));
                return;
            }
            ((InteractLogService) this.logService).report(jSONObject);
        }
    }

    public static final void runFirstRemoteFrame(ARunnableS0S1110200_19_I1 arg) {
        String section = "InteractLogService@7e74" + ".onFirstRemoteFrame$1";
        TraceLogger.beginSection(section);
        try {
            arg.reportFirstRemoteFrame();
        } catch (Throwable e) {
            if (!ExceptionFilter.isHandled(e)) {
                throw e;
            }
        }
        TraceLogger.endSection(section);
    }

    public static final void runRemoteUserOnlineOffline(ARunnableS0S1110200_19_I1 arg) {
        String section = "InteractLogService@7e74" + ".onRemoteUserOnlineOffline$1";
        TraceLogger.beginSection(section);
        try {
            arg.reportUserOnlineOffline();
        } catch (Throwable e) {
            if (!ExceptionFilter.isHandled(e)) {
                throw e;
            }
        }
        TraceLogger.endSection(section);
    }

    public ARunnableS0S1110200_19_I1(InteractLogService service, long timestamp, boolean joined, String userId, long elapsed, int taskType) {
        this.taskType = taskType;
        this.logService = service;
        this.timestamp = timestamp;
        this.joined = joined;
        this.userId = userId;
        this.elapsed = elapsed;
    }

    @Override
    public final void run() {
        switch (taskType) {
            case 0:
                ARunnableS0S1110200_19_I1.runFirstRemoteFrame(this);
                break;
            case 1:
                ARunnableS0S1110200_19_I1.runRemoteUserOnlineOffline(this);
                break;
        }
    }

    @Override
    public String toString() {
        return taskType + "_" + super.toString();
    }
}
