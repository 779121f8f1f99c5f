/*
 * Defers one of four logging or sampling jobs, picked by kind. Kind 0 builds a publish-stream
 * event for an InteractLogService from the error code and, when a mix-stream config exists, its
 * URL, audio profile, video bitrate, frame rate, size, codec and session id. Kinds 1 and 2 record
 * a value and timestamp into a VideoContentReporter's VAD or face statistics listener. Kind 3
 * sends a slow-packet event through a LiveLogService. Each constructor binds one target type, and
 * the shared value and timestamp fields carry the numbers each job needs.
 */
package Y;

import X.ExceptionFilter;
import X.FrameTimingListener;
import X.InteractLogService;
import X.LiveLogService;
import X.MixStreamConfig;
import X.TraceLogger;
import X.VideoContentReporter;

import com.ss.ttlivestreamer.core.utils.AVLog;

import org.json.JSONException;
import org.json.JSONObject;

public class ServiceLogRunnable implements Runnable {
   public final int kind;
   /**
    * Must be an InteractLogService for kind 0, a VideoContentReporter for 1 and 2, and a
    * LiveLogService for 3, or the cast in that job fails.
    */
   public Object target;
   public long timestamp;
   /**
    * Error code for kind 0, sample value for kinds 1 and 2, and send duration for kind 3.
    */
   public int value;

   public final void reportPublishStream() {
      InteractLogService service = (InteractLogService) this.target;
      JSONObject log;
      // With an RTC engine present, the event is filed under the generic callback type and tagged
      // below with an api field naming the publish call; otherwise it uses the publish type
      // directly.
      if (service.rtcEngine != null) {
         log = service.createLog(timestamp, "rtc_engine_api_callback");
      } else {
         log = service.createLog(timestamp, "rtc_publish_stream");
      }
      // createLog can return null, in which case nothing is built or sent.
      if (log == null) {
         return;
      }
      try {
         log.put("error_code", value);
         if (((InteractLogService) this.target).rtcEngine != null) {
            log.put("api", "rtc_publish_stream");
         }
         // Stream fields are added only when a config exists; without one the event carries just
         // error_code and, with an engine, api.
         if (((InteractLogService) this.target).configProvider.getConfig() != null) {
            MixStreamConfig config = ((InteractLogService) this.target).configProvider.getConfig();
            String sessionId = config.getSessionId();
            JSONObject withUrl = log.put("url", config.getUrl());
            String audioProfile;
            // Profiles other than LC and HE are written as an empty string; codecs other than H264
            // and BYTEVC1 below are written the same way.
            switch (config.audioProfile) {
               case LC:
                  audioProfile = "LC";
                  break;
               case HE:
                  audioProfile = "HE";
                  break;
               default:
                  audioProfile = "";
                  break;
            }
            JSONObject withVideo = withUrl.put("audio_profile", audioProfile).put("meta_video_bitrate", config.videoBitrate)
                  .put("meta_video_framerate", config.videoFramerate).put("width", config.width).put("height", config.height);
            String videoCodec = "";
            switch (config.videoCodec) {
               case H264:
                  videoCodec = "h264";
                  break;
               case BYTEVC1:
                  videoCodec = "bytevc1";
                  break;
               default:
                  break;
            }
            withVideo.put("video_codec", videoCodec).put("live_stream_session_id", sessionId);
         }
      } catch (JSONException e) {
         // A JSONException aborts the report: the error is written to the monitor log and the
         // partial event is not sent.
         AVLog.ioe("live_client_monitor_log", String.valueOf(e));
         return;
      }
      ((InteractLogService) this.target).sendLog(log);
   }

   public static final void runPublishStream(ServiceLogRunnable runnable) {
      TraceLogger.begin("InteractLogService@7e74.onPublishStream$1");

      try {
         runnable.reportPublishStream();
      } catch (Throwable e) {
         // Ignorable throwables are swallowed so the trace end still runs; others are rethrown.
         if (!ExceptionFilter.isIgnorable(e)) {
            throw e;
         }
      }

      TraceLogger.end("InteractLogService@7e74.onPublishStream$1");
   }

   public static final void runAddVadSample(ServiceLogRunnable runnable) {
      TraceLogger.begin("VideoContentReportManager@9a11.addVadSample$1");

      try {
         FrameTimingListener listener = ((VideoContentReporter)runnable.target).vadStats;
         // A null vadStats listener skips the sample.
         if (listener != null) {
            listener.record(runnable.value, runnable.timestamp);
         }
      } catch (Throwable e) {
         if (!ExceptionFilter.isIgnorable(e)) {
            throw e;
         }
      }

      TraceLogger.end("VideoContentReportManager@9a11.addVadSample$1");
   }

   public static final void runAddFaceDetectSample(ServiceLogRunnable runnable) {
      TraceLogger.begin("VideoContentReportManager@9a11.addFaceDetectSample$1");

      try {
         FrameTimingListener listener = ((VideoContentReporter)runnable.target).faceStats;
         // A null faceStats listener skips the sample.
         if (listener != null) {
            listener.record(runnable.value, runnable.timestamp);
         }
      } catch (Throwable e) {
         if (!ExceptionFilter.isIgnorable(e)) {
            throw e;
         }
      }

      TraceLogger.end("VideoContentReportManager@9a11.addFaceDetectSample$1");
   }

   public static final void runOnSendPktSlow(ServiceLogRunnable runnable) {
      TraceLogger.begin("VeLiveLogService@5388.onSendPktSlow$1");

      try {
         // The inner catch drops the event on a JSONException without sending it; other throwables
         // reach the outer filter.
         JSONObject log = ((LiveLogService)runnable.target).createLog(runnable.timestamp, (String)null);
         if (log != null) {
            try {
               log.put("event_key", "send_package_slow").put("send_package_duration", runnable.value);
               ((LiveLogService)runnable.target).logSender.send(log);
            } catch (JSONException ignored) {
            }
         }
      } catch (Throwable e) {
         if (!ExceptionFilter.isIgnorable(e)) {
            throw e;
         }
      }

      TraceLogger.end("VeLiveLogService@5388.onSendPktSlow$1");
   }

   /**
    * The timestamp is taken here, so a sample records when it was posted rather than when it runs.
    */
   public ServiceLogRunnable(VideoContentReporter reporter, int value, int kind) {
      this.kind = kind;
      this.target = reporter;
      this.value = value;
      this.timestamp = System.currentTimeMillis();
   }

   /**
    * value is 0 here, so a report built from this constructor carries error_code 0 unless the
    * public field is changed before it runs.
    */
   public ServiceLogRunnable(InteractLogService service, long timestamp, int kind) {
      this.kind = kind;
      this.target = service;
      this.timestamp = timestamp;
      this.value = 0;
   }

   public ServiceLogRunnable(LiveLogService service, long timestamp, int value, int kind) {
      this.kind = kind;
      this.target = service;
      this.timestamp = timestamp;
      this.value = value;
   }

   @Override
   public final void run() {
      // Kinds outside 0 to 3 do nothing.
      switch (this.kind) {
         case 0:
            runPublishStream(this);
            return;
         case 1:
            runAddVadSample(this);
            return;
         case 2:
            runAddFaceDetectSample(this);
            return;
         case 3:
            runOnSendPktSlow(this);
            return;
         default:
      }
   }

   @Override
   public String toString() {
      return this.kind + "_" + super.toString();
   }
}
