/*
 * Builds the lyrax_play_stop event for the end of low-latency playback and holds the per-view
 * state it reads. Callers fill extraFields and the fallback fields during playback.
 * buildPlayStopEvent merges them with timestamps read from the context's liveLogger. clearOnVV
 * resets them before the next view, so a later event falls back to defaults instead of reusing
 * them.
 */
package app.ui;

import com.ss.videoarch.liveplayer.log.LiveLoggerService;

import org.json.JSONException;
import org.json.JSONObject;

public final class LowLatencyV2EventManager {
   /**
    * The keys copied from extraFields into the stop event, in this order; a key that is missing or
    * null there gets a default in buildPlayStopEvent.
    */
   public static final String[] statFieldKeys = new String[]{
      "get_access_timestamp",
      "ice_connected_timestamp",
      "peer_connection_init_timestamp",
      "subscribe_signaling_send_timestamp",
      "subscribe_signaling_recv_timestamp",
      "pipeline_init_timestamp",
      "rtp_packet_recv_timestamp",
      "rtp_packet_be_processed_timestamp",
      "first_video_packet_received_timestamp",
      "first_audio_packet_received_timestamp",
      "invalid_video_frame_cnt",
      "is_node_changed",
      "use_external_nodes",
      "lyrax_engine_id",
      "lyrax_connect_session_id"
   };
   public final AbrConfig context;
   public JSONObject extraFields;
   /**
    * -1 is the unset value; clearOnVV restores it and the stop event reports it unchanged.
    */
   public long firstTransportEngineCreate = -1L;
   public boolean started;
   public boolean ended;
   public boolean fallbackActive;
   public int stopErrorCode;

   public LowLatencyV2EventManager(AbrConfig context) {
      this.context = context;
   }

   public JSONObject buildPlayStopEvent(long playTimeOnNoFrame) throws JSONException {
      LiveLoggerService loggerService = this.context.liveLogger;
      JSONObject playStopJson = new JSONObject();
      JSONObject statsJson = this.extraFields;

      // isNull is true both for a missing key and for JSON null, so both take the defaults: false
      // for use_external_nodes, 0 for is_node_changed, an empty string for the two lyrax ids and
      // -1 for every other key; with extraFields null, all fifteen keys get defaults.
      for(String key : statFieldKeys) {
         if (statsJson != null && !statsJson.isNull(key)) {
            playStopJson.put(key, statsJson.opt(key));
         } else if ("use_external_nodes".equals(key)) {
            playStopJson.put(key, false);
         } else if ("is_node_changed".equals(key)) {
            playStopJson.put(key, 0);
         } else if ("lyrax_engine_id".equals(key) || "lyrax_connect_session_id".equals(key)) {
            playStopJson.put(key, "");
         } else {
            playStopJson.put(key, -1L);
         }
      }

      playStopJson.put("is_stream_received", loggerService.LLZZLLIL ? 1 : 0);
      playStopJson.put("first_frame_view", loggerService.z4);
      playStopJson.put("play_time_on_no_frame", playTimeOnNoFrame);
      playStopJson.put("prepare_start_timestamp", loggerService.d6);
      playStopJson.put("start_play_timestamp", loggerService.LLJJ.LIZ);
      playStopJson.put("formater_video_recv_timestamp", loggerService.LLJJ.LJIILIIL);
      playStopJson.put("formater_audio_recv_timestamp", loggerService.LLJJ.LJIILJJIL);
      playStopJson.put("first_video_frame_decoded_timestamp", loggerService.LLJJ.LJIILL);
      playStopJson.put("first_audio_frame_decoded_timestamp", loggerService.LLJJ.LJIILLIIL);
      playStopJson.put("first_video_frame_render_timestamp", loggerService.LLJJ.LJIIZILJ);
      playStopJson.put("first_audio_frame_processed_timestamp", loggerService.LLJJ.LJIILLIIL);
      playStopJson.put("first_audio_frame_render_timestamp", loggerService.LLJJ.LJIJ);
      // 1 only when liveLogger.d6 is above zero, so both 0 and negative values give 0.
      playStopJson.put("is_prepare_create", loggerService.d6 > 0L ? 1 : 0);
      playStopJson.put("is_first_transport_engine_create", this.firstTransportEngineCreate);
      // stopErrorCode only counts during fallback: with fallbackActive false the event reports
      // code 0 and reason user_stop even if stopErrorCode is 5.
      int errorCode = this.fallbackActive ? this.stopErrorCode : 0;
      String stopReason = this.fallbackActive ? "fallback" : "user_stop";
      playStopJson.put("stop_error_code", errorCode);
      playStopJson.put("stop_reason", stopReason);
      playStopJson.put("event_key", "lyrax_play_stop");
      return playStopJson;
   }

   public void clearOnVV(int reason) {
      this.context
         .log(
            StringBuilderUtils.toStringAndRelease(
               StringBuilderUtils.obtain().append("[LowLatencyV2EventManager] clearOnVV, reason:").append(reason)
            )
         );
      // started and ended are left as they are; only the four fields read by the stop event go
      // back to their initial values.
      this.extraFields = null;
      this.firstTransportEngineCreate = -1L;
      this.fallbackActive = false;
      this.stopErrorCode = 0;
   }
}
