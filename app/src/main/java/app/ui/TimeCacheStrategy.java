/*
 * Tries to satisfy a location request from a cache before any fresh fix, storing a hit in the
 * context's data with encrypted coordinates. The request's max age picks the path. A value of -1
 * takes the in-memory entry without a time check, and -2 takes only the system's last known
 * location. Any other value runs the in-memory entry through the take-cache function and, on a
 * miss, falls back to the last known location under a time check. The in-memory entry is coarse or
 * fine according to the pipeline's location state. Every path returns a pass, so a miss leaves the
 * context data unchanged.
 */
package app.ui;

import android.os.SystemClock;

import com.bytedance.bpea.basics.Cert;
import com.bytedance.i18n.location.api.LocationData;

import kotlin.Pair;
import kotlin.jvm.functions.Function0;

public final class TimeCacheStrategy implements LocationStrategy2 {
   public final LocationConfig config;
   public final LocationPipeline pipeline;
   public final GeoEncryptor encryptor;
   public final Function0<LastKnownLocationProvider> lastKnownProvider;
   /**
    * Supplier checked by shouldApply; while it yields true, the strategy is skipped.
    */
   public final Function0<Boolean> isDisabled;

   public TimeCacheStrategy(LocationConfig config, LocationPipeline pipeline, GeoEncryptor encryptor, Function0<LastKnownLocationProvider> lastKnownProvider, Function0<Boolean> isDisabled) {
      this.config = config;
      this.pipeline = pipeline;
      this.encryptor = encryptor;
      this.lastKnownProvider = lastKnownProvider;
      this.isDisabled = isDisabled;
   }

   /**
    * Builds a one-line summary for logs; a null location prints as exists=false.
    */
   public static String describeLocation(LocationData data) {
      if (data == null) {
         return "exists=false";
      }
      return "exists=true, valid=" + data.isValid() + ", errCode=" + data.errCode + ", provider=" + data.provider
            + ", timestamp=" + data.timestamp + ", cacheType=" + data.cacheType;
   }

   @Override
   public final boolean shouldApply(LocationContext context) {
      return !(Boolean) this.isDisabled.invoke();
   }

   @Override
   public final StrategyResult2 process(LocationContext context) {
      // State 1 selects the coarse cache and 2 the fine cache; any other state means no in-memory
      // entry is considered.
      int cacheMode = this.pipeline.getLocationState();
      LocationRequest request = context.request;
      // A max age of -1 only accepts the in-memory cache, without a time check
      boolean legacyCacheOnly = request != null && request.maxAgeMs == -1L;
      if (legacyCacheOnly) {
         CacheManager5 storage = this.pipeline.storage;
         LocationData cached;
         if (cacheMode == 1) {
            cached = storage.getCoarseLocation();
         } else if (cacheMode == 2) {
            cached = storage.getFineLocation();
         } else {
            cached = null;
         }
         Logger7.info("TimeCacheStrategy", "process: legacyCacheOnly " + describeLocation(cached));
         // Time is not checked here, only validity and the accuracy requirement. The request is
         // non-null on this path because the max age was read from it.
         LocationData valid = this.isCacheValid(cached, request, false);
         if (valid != null) {
            ClientCertInfo certInfo = request.certInfo;
            this.encryptLocation(valid, certInfo != null ? certInfo.cert : null);
            context.data = valid;
         }
         return StrategyResults.pass(context);
      }

      // A max age of -2 only accepts the system's last known location
      boolean systemLastKnownOnly = request != null && request.maxAgeMs == -2L;
      if (systemLastKnownOnly) {
         long startUptime = SystemClock.uptimeMillis();
         // An attempt event is sent before the lookup, then a hit or miss event with the duration
         // since startUptime.
         reportCacheEvent("system_cache_last_known", request, "attempt", null, startUptime);
         LastKnownLocationProvider provider = (LastKnownLocationProvider) this.lastKnownProvider.invoke();
         ClientCertInfo certInfo = request.certInfo;
         LocationData lastKnown = provider.getLastKnownLocation(certInfo != null ? certInfo.cert : null);
         Logger7.info("TimeCacheStrategy", "process: systemLastKnownOnly " + describeLocation(lastKnown));
         LocationData hit;
         // Only validity is checked here; no age or accuracy test applies to the last known
         // location on this path.
         if (lastKnown != null && lastKnown.isValid()) {
            hit = lastKnown;
         } else {
            hit = null;
         }
         reportCacheEvent("system_cache_last_known", request, hit == null ? "miss" : "hit", lastKnown, startUptime);
         if (hit != null) {
            ClientCertInfo hitCertInfo = request.certInfo;
            Pair<String, String> pair = this.encryptor.encrypt(hit.latitude, hit.longitude,
                  hitCertInfo != null ? hitCertInfo.cert : null);
            String first;
            // Unlike encryptLocation, a missing pair or component is stored as an empty string
            // rather than leaving the old field value in place.
            if (pair == null || (first = (String) pair.getFirst()) == null) {
               first = "";
            }
            hit.encryptedLatitude = first;
            String second;
            if (pair == null || (second = (String) pair.getSecond()) == null) {
               second = "";
            }
            hit.encryptedLongitude = second;
            // The last known location is flagged as a cache hit of type 2 before it is placed in
            // the context.
            hit.isCache = true;
            hit.cacheType = 2;
            context.data = hit;
         }
         return StrategyResults.pass(context);
      }

      CacheManager5 storage = this.pipeline.storage;
      // The chosen in-memory entry, or null when the state selects none, goes through the
      // take-cache function, and its return value is the hit.
      TakeCacheFunction takeCache = new TakeCacheFunction(this, request);
      LocationData cached;
      if (cacheMode == 1) {
         cached = (LocationData) takeCache.invoke(storage.getCoarseLocation());
      } else if (cacheMode == 2) {
         cached = (LocationData) takeCache.invoke(storage.getFineLocation());
      } else {
         cached = (LocationData) takeCache.invoke(null);
      }
      Logger7.info("TimeCacheStrategy", "process: takeCache " + describeLocation(cached));
      if (cached != null) {
         Cert cert = null;
         if (request != null) {
            ClientCertInfo certInfo = request.certInfo;
            if (certInfo != null) {
               cert = certInfo.cert;
            }
         }
         this.encryptLocation(cached, cert);
         context.data = cached;
      } else {
         // Hit and miss telemetry is sent only for a positive max age. The fallback lookup itself
         // runs for any request, including a null one.
         boolean cachePriority = request != null && request.maxAgeMs > 0L;
         long startUptime = SystemClock.uptimeMillis();
         if (cachePriority) {
            reportCacheEvent("cache_priority_last_known", request, "attempt", null, startUptime);
         }
         LastKnownLocationProvider provider = (LastKnownLocationProvider) this.lastKnownProvider.invoke();
         ClientCertInfo certInfo;
         Cert cert;
         if (request != null && (certInfo = request.certInfo) != null) {
            cert = certInfo.cert;
         } else {
            cert = null;
         }
         LocationData lastKnown = provider.getLastKnownLocation(cert);
         Logger7.info("TimeCacheStrategy", "process: getLastLocation " + describeLocation(lastKnown));
         // This lookup is time checked, so an old last known location is rejected even if it is
         // valid.
         LocationData hit = this.checkCacheByTime(lastKnown, request);
         if (cachePriority) {
            reportCacheEvent("cache_priority_last_known", request, hit == null ? "miss" : "hit", lastKnown, startUptime);
         }
         if (hit != null) {
            Logger7.info("TimeCacheStrategy", "process: cachePriorityLastKnown hit " + describeLocation(hit));
            Cert hitCert = null;
            if (request != null) {
               ClientCertInfo hitCertInfo = request.certInfo;
               if (hitCertInfo != null) {
                  hitCert = hitCertInfo.cert;
               }
            }
            Pair<String, String> pair = this.encryptor.encrypt(hit.latitude, hit.longitude, hitCert);
            String first;
            if (pair == null || (first = (String) pair.getFirst()) == null) {
               first = "";
            }
            hit.encryptedLatitude = first;
            String second;
            if (pair == null || (second = (String) pair.getSecond()) == null) {
               second = "";
            }
            hit.encryptedLongitude = second;
            hit.isCache = true;
            hit.cacheType = 2;
            context.data = hit;
         }
      }

      return StrategyResults.pass(context);
   }

   public final LocationData checkCacheByTime(LocationData data, LocationRequest request) {
      Logger7.info("TimeCacheStrategy", "checkCacheByTime: " + describeLocation(data));
      return this.isCacheValid(data, request, true);
   }

   public final void encryptLocation(LocationData data, Cert cert) {
      Pair<String, String> pair = this.encryptor.encrypt(data.latitude, data.longitude, cert);
      // A null pair leaves any previous encrypted values in place.
      if (pair != null) {
         data.encryptedLatitude = (String) pair.getFirst();
         data.encryptedLongitude = (String) pair.getSecond();
      }
   }

   /**
    * Returns the location only when it is valid, meets the accuracy requirement and, if checkTime
    * is set, is no older than the max age; otherwise it returns null.
    */
   public final LocationData isCacheValid(LocationData data, LocationRequest request, boolean checkTime) {
      if (data != null) {
         long maxAge;
         // When the config enables it, the storage's cache reset time takes precedence over the
         // request's max age; with neither available, the max age is 0.
         if (this.config.useResetTime) {
            maxAge = this.pipeline.storage.getCacheResetTime();
         } else if (request != null) {
            maxAge = request.maxAgeMs;
         } else {
            maxAge = 0L;
         }

         boolean stillValid;
         // An age equal to the max age still counts as valid. Example: now 100000, timestamp 40000
         // and max age 60000 give an age of 60000, which is not above 60000, so the location is
         // valid; a max age of 30000 would reject it.
         if (checkTime && System.currentTimeMillis() - data.timestamp > maxAge) {
            stillValid = false;
         } else {
            stillValid = true;
         }

         AccuracyRequirement accuracy;
         // A missing request or requirement is treated as AccuracyRequirement.None.
         if (request == null || (accuracy = request.accuracyRequirement) == null) {
            accuracy = AccuracyRequirement.None;
         }

         boolean hasRequiredAccuracy = AccuracyChecker.check(data, accuracy);
         if (data.isValid() && hasRequiredAccuracy) {
            Logger7.debug("TimeCacheStrategy", "checkCacheByTime: is still valid=" + stillValid + ", hasRequiredAccuracy=" + hasRequiredAccuracy);
            Logger7.debug("TimeCacheStrategy", System.currentTimeMillis() + "-" + data.timestamp + ' ' + (stillValid ? "<=" : ">") + ' ' + maxAge);
            if (stillValid) {
               return data;
            }
         }
      }

      return null;
   }

   /**
    * Sends a location telemetry event with the time elapsed since startUptime. The source is the
    * cert token when a cert yields one, else the request's source, and null when there is no
    * request.
    */
   public static void reportCacheEvent(String event, LocationRequest request, String result, LocationData data, long startUptime) {
      long duration = SystemClock.uptimeMillis() - startUptime;
      String source;
      if (request != null) {
         ClientCertInfo certInfo = request.certInfo;
         if (certInfo != null) {
            Cert cert = certInfo.cert;
            if (cert != null) {
               source = cert.certToken();
               if (source == null) {
                  source = request.source;
               }
            } else {
               source = request.source;
            }
         } else {
            source = request.source;
         }
      } else {
         source = null;
      }

      // Without data, the error code is reported as 0 and the message as null.
      Telemetry.reportLocation(data != null ? data.errCode : 0, duration, event, source, result, data != null ? data.errMsg : null, true, false);
   }

   @Override
   public final int priority() {
      return 0;
   }

   @Override
   public final String name() {
      return "time_cache";
   }
}
