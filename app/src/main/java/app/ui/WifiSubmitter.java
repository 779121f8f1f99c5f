/*
 * Handles one wifi scan result and posts it to the server. A non-empty list is checked against a
 * submit limiter, then packed with area ids, timestamps and the scan's result type into a JSON
 * body, posted, and followed by upload telemetry. The strategy, limiter, three ids and location
 * context are captured at construction and read when the scan finishes. A null or empty list only
 * logs a failure. Any throwable, checked or not, is rethrown to the caller unchanged.
 */
package app.ui;

import android.os.SystemClock;

import com.bytedance.bpea.basics.Cert;
import com.bytedance.i18n.location.api.LocationData;

import java.util.List;
import java.util.Map;
import java.util.Set;

import kotlin.Pair;

import org.json.JSONArray;
import org.json.JSONObject;

public final class WifiSubmitter implements WifiScanListener {
   public final WifiStrategy $this_withWifiSubmitHandling;
   public final SubmitLimiter $this_withSubmitLimiter;
   /**
    * The three ids are both the keys the limiter checks and the l0_id, l1_id and l2_id values sent
    * in the body.
    */
   public final long $l0Id;
   public final long $l1Id;
   public final long $l2Id;
   public final LocationContext $this_tryFetchAndSubmit;

   public final void onWifiScanResult(List<String> wifiList, long scanStartTs, long matchStartTs, WifiScanResultType resultType) {
      try {
         if (wifiList != null && !wifiList.isEmpty()) {
            Logger7.debug("WifiStrategy", "Wifi fetching success");
            WifiStrategy strategy = this.$this_withWifiSubmitHandling;
            SubmitLimiter limiter = this.$this_withSubmitLimiter;
            long l0Id = this.$l0Id;
            long l1Id = this.$l1Id;
            long l2Id = this.$l2Id;
            // When the config ignores the submit limit, the limiter is not consulted. A denial
            // reports the gate and returns before any network call.
            if (strategy.getConfigProvider().ignoreSubmitLimit ? false : !limiter.isSubmitAllowed(l0Id, l1Id, l2Id)) {
               Logger7.debug("WifiStrategy", "Wifi submit not allowed");
               Telemetry.reportWifiGate(2, this.$l2Id, "submit", "denied");
               return;
            }

            Telemetry.reportWifiGate(null, null, "submit", "allowed");
            LocationRequest request = this.$this_tryFetchAndSubmit.request;
            String source;
            if (request == null || (source = request.source) == null) {
               source = "from_client";
            }

            // Wall-clock submit start, shared by the extras and the match-to-submit interval
            // reported below.
            long submitStartTs = System.currentTimeMillis();
            Pair[] pairs = new Pair[4];
            pairs[0] = new Pair("wifi_scan_start_ts", String.valueOf(scanStartTs));
            pairs[1] = new Pair("wifi_match_start_ts", String.valueOf(matchStartTs));
            pairs[2] = new Pair("wifi_submit_start_ts", String.valueOf(submitStartTs));
            pairs[3] = new Pair("uuid", this.$this_tryFetchAndSubmit.uuid);
            Map extra = MapUtils.mapOf(pairs);
            LocationData data = this.$this_tryFetchAndSubmit.data;
            long timestamp;
            // Without context data, the submit start time is sent as the timestamp.
            if (data != null) {
               timestamp = data.timestamp;
            } else {
               timestamp = submitStartTs;
            }

            // The result type is sent as its enum ordinal, so reordering the enum's constants
            // changes the value the server receives.
            int ordinal = ((Enum) resultType).ordinal();
            WifiSubmitInfo info = new WifiSubmitInfo(ordinal, this.$l0Id, this.$l1Id, this.$l2Id, timestamp, source, wifiList, extra);
            LocationRequest submitRequest = this.$this_tryFetchAndSubmit.request;
            long startUptime = SystemClock.uptimeMillis();
            ClientCertInfo certInfo;
            Cert cert;
            String certToken;
            // A missing link anywhere in the request, cert info, cert or token chain records the
            // usage under no_cert.
            if (submitRequest == null || (certInfo = submitRequest.certInfo) == null || (cert = certInfo.cert) == null
                  || (certToken = cert.certToken()) == null) {
               certToken = "no_cert";
            }

            ApiUsageTracker.record(certToken, "Wifi", null, "precise");
            GeoCache networkManager = this.$this_withWifiSubmitHandling.getGeoCache();
            Logger7.debug("NetworkManager", "submitWifi " + timestamp);
            Pair[] queryPairs = new Pair[2];
            queryPairs[0] = new Pair("sdk_version", "3.4.0-alpha.3-perm");
            // The cache option flag is sent as the string true or false.
            queryPairs[1] = new Pair("enable_cache_ttl", String.valueOf(networkManager.config.getCacheOptions().useResetTime));
            Map query = MapUtils.mapOf(queryPairs);
            String path = networkManager.wifiSubmitPath;
            String host = networkManager.config.getServerConfig().getUrl();
            JSONObject extraJson = new JSONObject();
            // The extras become a nested extra object whose values are the timestamp strings built
            // above plus the context uuid.
            for (Map.Entry entry : (Set<Map.Entry>) extra.entrySet()) {
               extraJson.put((String) entry.getKey(), entry.getValue());
            }

            JSONObject wifiInfo = new JSONObject();
            wifiInfo.put("upload_source", info.uploadSource);
            wifiInfo.put("l0_id", info.l0Id);
            wifiInfo.put("l1_id", info.l1Id);
            wifiInfo.put("l2_id", info.l2Id);
            JSONArray array = new JSONArray();
            for (Object item : info.list) {
               array.put(item);
            }
            wifiInfo.put("list", array);
            // Milliseconds are cut to whole seconds by integer division, so 123456 is sent as 123.
            wifiInfo.put("timestamp", info.timestamp / 1000);
            wifiInfo.put("result_type", info.resultType);
            wifiInfo.put("extra", extraJson);
            JSONObject body = new JSONObject();
            body.put("wifi_info", wifiInfo);
            String response = networkManager.postJson(host, path, body, query);
            long networkDuration = SystemClock.uptimeMillis() - startUptime;
            // Time from match start to submit start; for example, match 5000 and submit 5200 give
            // 200.
            long sinceMatchStart = submitStartTs - matchStartTs;
            // A null response is reported as net_exception with -4001, and a response that fails
            // to decode as parse_resp_failed with -4002. The decoded text is only logged.
            if (response != null) {
               String decoded = Codec.decode(10, response);
               if (decoded != null) {
                  Logger7.info("WifiStrategy", "submitWifi: " + decoded);
                  WifiStrategy.reportUpload(this.$this_withWifiSubmitHandling, submitRequest, "success", sinceMatchStart, networkDuration, 0, null);
               } else {
                  WifiStrategy.reportUpload(this.$this_withWifiSubmitHandling, submitRequest, "fail", sinceMatchStart, networkDuration, -4002, "parse_resp_failed");
               }
            } else {
               WifiStrategy.reportUpload(this.$this_withWifiSubmitHandling, submitRequest, "fail", sinceMatchStart, networkDuration, -4001, "net_exception");
            }

            // The network duration is reported after every post, whatever its outcome.
            Telemetry.reportWifiDuration(networkDuration, "submit", null);
            return;
         }

         Logger7.debug("WifiStrategy", "Wifi fetching failed");
      } catch (Throwable e) {
         // The helper throws before returning, so this outer throw never runs; it only makes the
         // catch branch end in a throw for the language's flow rules.
         throw sneakyThrow(e);
      }
   }

   public WifiSubmitter(WifiStrategy strategy, SubmitLimiter limiter, long l0Id, long l1Id, long l2Id, LocationContext context) {
      this.$this_withWifiSubmitHandling = strategy;
      this.$this_withSubmitLimiter = limiter;
      this.$l0Id = l0Id;
      this.$l1Id = l1Id;
      this.$l2Id = l2Id;
      this.$this_tryFetchAndSubmit = context;
   }

   // Rethrows checked exceptions (e.g. JSONException) without declaring them
   private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
      // T is erased, so the cast does no check and the original throwable object propagates rather
      // than a wrapper.
      throw (T) thrown;
   }
}
