/*
 * Holds the startup buffer decision for the current view along with a JSON log of it.
 * applyBufferResult passes the chosen buffer value to the engine, records both values in the
 * context's liveLogger, and adds an application entry to lastResult, which clearOnVV empties.
 * getBandwidthFeature reads a startup bandwidth from the liveLogger's q2 log and otherwise uses
 * the caller's value. buildDefaultStrategy and its two sample helpers produce a default
 * configuration with every section disabled.
 */
package app.ui;

import android.text.TextUtils;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public final class StartupBufferManager {
   public final AbrConfig context;
   /**
    * Raw JSON text of the current view's log; empty means nothing has been recorded, and
    * applyBufferResult then starts a fresh object.
    */
   public String lastResult = "";

   /**
    * Six pairs whose first values fall from 50000 to 500 while the second values fall from -200 to
    * -8000.
    */
   public static JSONArray defaultBufferSamples() {
      JSONArray array = new JSONArray();
      array.put(new JSONArray().put(50000).put(-200));
      array.put(new JSONArray().put(20000).put(-3000));
      array.put(new JSONArray().put(10000).put(-5000));
      array.put(new JSONArray().put(5000).put(-6000));
      array.put(new JSONArray().put(2000).put(-7000));
      array.put(new JSONArray().put(500).put(-8000));
      return array;
   }

   /**
    * Four pairs starting at [0,1], with both values rising in each later pair.
    */
   public static JSONArray defaultScaleSamples() {
      JSONArray array = new JSONArray();
      array.put(new JSONArray().put(0).put(1));
      array.put(new JSONArray().put(10748).put(12639));
      array.put(new JSONArray().put(18179).put(15800));
      array.put(new JSONArray().put(29765).put(19366));
      return array;
   }

   public JSONObject buildDefaultStrategy() {
      JSONObject json = new JSONObject();

      try {
         // If any put throws, the partly filled object is still returned after the log line.
         json.put("enable", 0);
         json.put("hurry_offset_ms", 3000);
         json.put("default_abr_pts", -500);
         JSONObject sceneConfig = new JSONObject();
         sceneConfig.put("enable", 0);
         sceneConfig.put("stage_abr_pts_threshold", -4000);
         sceneConfig.put("game_abr_pts_threshold", -8000);
         sceneConfig.put("ecom_abr_pts_threshold", -2000);
         json.put("scene", sceneConfig);
         JSONObject previewStrategyConfig = new JSONObject();
         previewStrategyConfig.put("enable", 0);
         previewStrategyConfig.put("preview_abr_pts_threshold", -10000);
         previewStrategyConfig.put("no_preview_abr_pts_threshold", -10000);
         json.put("preview", previewStrategyConfig);
         JSONObject deviceScoreConfig = new JSONObject();
         deviceScoreConfig.put("enable", 0);
         deviceScoreConfig.put("high_abr_pts_threshold", -10000);
         deviceScoreConfig.put("mid_abr_pts_threshold", -10000);
         deviceScoreConfig.put("low_abr_pts_threshold", -10000);
         deviceScoreConfig.put("score_to_level_threshold_first", 6.6F);
         deviceScoreConfig.put("score_to_level_threshold_second", 8.4F);
         json.put("device", deviceScoreConfig);
         JSONObject bandwidthAdaptConfig = new JSONObject();
         bandwidthAdaptConfig.put("enable", 0);
         bandwidthAdaptConfig.put("cast_mode", "linear");
         // Both sample arrays are stored as JSON text, not as nested arrays, so readers have to
         // parse the string again.
         bandwidthAdaptConfig.put("bandwidth_buffer_sample", defaultBufferSamples().toString());
         bandwidthAdaptConfig.put("bandwidth_scale_sample", defaultScaleSamples().toString());
         json.put("bandwidth", bandwidthAdaptConfig);
      } catch (JSONException e) {
         this.context.log("[StartupBufferManager] buildDefaultVpaasStrategy failed");
      }

      return json;
   }

   public StartupBufferManager(AbrConfig context) {
      this.context = context;
   }

   public void clearOnVV(int id) {
      this.context.log(StringBuilderUtils.toStringAndRelease(StringBuilderUtils.obtain().append("[StartupBufferManager] clearOnVV, reason:").append(id)));
      this.lastResult = "";
      // Writes "none", not an empty string, into the same liveLogger field that applyBufferResult
      // fills with lastResult.
      this.context.liveLogger.LLLZL = "none";
   }

   public BandwidthFeature getBandwidthFeature(int defaultKbps) {
      // from_cache stays -1 when q2 is empty or invalid JSON; when it parses but the bandwidth is
      // missing or not positive, the parsed from_cache goes out with the nqe result.
      int fromCache = -1;
      String logStr = this.context.liveLogger.q2;
      if (!TextUtils.isEmpty(logStr)) {
         try {
            JSONObject logJson = new JSONObject(logStr);
            fromCache = logJson.optInt("from_cache", -1);
            JSONObject bweLog = logJson.optJSONObject("bwe_strategy_log");
            if (bweLog != null) {
               int startupBandwidth = bweLog.optInt("bandwidth");
               if (startupBandwidth > 0) {
                  // Integer division: 2500999 gives 2500, and 1 to 999 give 0 while still being
                  // reported as startup.
                  return new BandwidthFeature(startupBandwidth / 1000, "startup", fromCache);
               }
            }
         } catch (JSONException e) {
            this.context.log("[StartupBufferManager] getBandwidthFeature ignores invalid log");
         }
      }

      return new BandwidthFeature(defaultKbps, "nqe", fromCache);
   }

   public BufferResult applyBufferResult(int abrPts, int bufferMs, String source) {
      this.context
         .log(
            StringBuilderUtils.toStringAndRelease(
               StringBuilderUtils.obtain()
                  .append("[StartupBufferManager] applyBufferResult, abrPts:")
                  .append(abrPts)
                  .append(", hurryMs:")
                  .append(bufferMs)
                  .append(", source:")
                  .append(source)
            )
         );
      ((PlayerEngineImpl) this.context.engine).setIntValue(397, bufferMs);
      // Reached only after the engine cast and setIntValue succeed; an engine that is not a
      // PlayerEngineImpl throws ClassCastException first.
      this.context.liveLogger.LLLZIL = abrPts;
      this.context.liveLogger.LLLLLL = bufferMs;

      JSONObject log;
      try {
         // Each call builds on the previous log, so only the application key is replaced and other
         // keys survive repeated calls.
         if (TextUtils.isEmpty(this.lastResult)) {
            log = new JSONObject();
         } else {
            log = new JSONObject(this.lastResult);
         }
      } catch (JSONException e) {
         // Invalid text in lastResult is kept as a string under original_result instead of being
         // dropped.
         log = new JSONObject();

         try {
            log.put("original_result", this.lastResult);
         } catch (JSONException ignored) {
         }
      }

      try {
         JSONObject application = new JSONObject();
         application.put("applied_source", source);
         application.put("applied_abr_pts", abrPts);
         application.put("applied_hurry_ms", bufferMs);
         log.put("application", application);
         // If building the entry fails, lastResult keeps its previous text, and that text is what
         // reaches liveLogger below.
         this.lastResult = ViewUtils.toJsonString(log);
      } catch (JSONException e) {
         this.context.log("[StartupBufferManager] applyBufferResult log enrichment failed");
      }

      this.context.liveLogger.LLLZL = this.lastResult;
      return new BufferResult(abrPts, bufferMs);
   }
}
