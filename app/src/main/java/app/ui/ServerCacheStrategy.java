/*
 * Applies a server response held in the location context to the local cache. It updates the cache
 * lifetime and spreads the returned address to the context data, the cached locations and
 * preferences. It also tracks the country and raises a region update when the country changes. The
 * last country id lives in a field that is seeded from preferences at construction and written
 * back on every change, so it persists across calls and restarts. Processing returns a pass with
 * the same context whether or not a model was present.
 */
package app.ui;

import com.bytedance.i18n.location.api.Address;
import com.bytedance.i18n.location.api.AreaModel;
import com.bytedance.i18n.location.api.LocationData;
import com.bytedance.i18n.location.api.internal.GsonHelper;
import com.bytedance.i18n.location.core.network.model.response.DataModel;
import com.bytedance.mt.protector.impl.GsonProtectorUtils;
import com.google.gson.Gson;

public final class ServerCacheStrategy implements LocationStrategy2 {
   public final CacheManager5 cache;
   /**
    * Zero means no country is known yet; this value is compared with each response's country geo
    * name id.
    */
   public long countryId;

   public ServerCacheStrategy(CacheManager5 cache) {
      this.cache = cache;
      long storedCountryId;
      try {
         storedCountryId = cache.getPrefs().getLong("country_id", 0L);
      } catch (Throwable e) {
         // Unreadable preferences fall back to "no country"
         storedCountryId = 0L;
      }
      this.countryId = storedCountryId;
   }

   @Override
   public final int priority() {
      return 1;
   }

   @Override
   public final boolean shouldApply(LocationContext context) {
      return true;
   }

   @Override
   public final String name() {
      return "server_cache";
   }

   @Override
   public final StrategyResult2 process(LocationContext context) {
      DataModel model = context.model;
      if (model != null) {
         long cacheTTL = model.cacheTTL;
         long cityId = 0L;
         // Only a positive TTL changes the reset time. The TTL arrives in seconds, so 300 becomes
         // 300000 ms.
         if (cacheTTL > 0L) {
            CacheManager5 manager = this.cache;
            long cacheTimeMills = cacheTTL * 1000;
            Logger7.debug("CacheManage", "setCacheTimeMills: " + cacheTimeMills);
            manager.setCacheResetTime(cacheTimeMills);
         }

         Address address = model.address;
         if (address != null) {
            // The chained assignments copy the model's three encrypted cells onto the address and
            // keep them in locals for the context data below.
            String encryptedGeoHash = address.encryptedGeoHash = model.encryptedGeoHash;
            String encryptedH3 = address.encryptedH3 = model.encryptedH3;
            String encryptedS2 = address.encryptedS2 = model.encryptedS2;
            LocationData data = context.data;
            if (data != null) {
               data.encryptedGeoHash = encryptedGeoHash;
               data.encryptedH3 = encryptedH3;
               data.encryptedS2 = encryptedS2;
               data.address = address;
            }

            CacheManager5 manager = this.cache;
            Logger7.info("CacheManage", "setAddress: " + address);
            manager.setAddress(address);
            // Both the fine and the coarse cached entries get the new address, so later cache hits
            // carry it too.
            LocationData cachedLocation = manager.getFineLocation();
            if (cachedLocation != null) {
               cachedLocation.address = address;
            }
            LocationData latestLocation = manager.getCoarseLocation();
            if (latestLocation != null) {
               latestLocation.address = address;
            }
            // The address is serialized with the shared Gson instance, encoded and stored under
            // server_geo.
            manager.getPrefs().edit()
                  .putString("server_geo",
                  Codec.encode(2, GsonProtectorUtils.toJson((Gson) GsonHelper.gson.getValue(), address))).apply();

            AreaModel country = address.country;
            if (country != null) {
               Long countryGeoNameId = country.geoNameId;
               if (countryGeoNameId != null) {
                  long currentCountryId = countryGeoNameId;
                  Logger7.info("ServerResultStrategy",
                        "lastCountryId=" + this.countryId + ", currentCountryId=" + currentCountryId);
                  // Only a change writes the preference and dispatches the update. If the updater
                  // is not ready the dispatch is skipped, but the new id is still recorded.
                  if (this.countryId != currentCountryId) {
                     this.countryId = currentCountryId;
                     this.cache.getPrefs().edit().putLong("country_id", currentCountryId).apply();
                     Logger7.debug("ServerResultStrategy", "trigger region update due to country updated");
                     if (RegionUpdater.isReady()) {
                        RegionUpdater.dispatch(RegionEvent.COUNTRY_UPDATED, null);
                     }
                  }

                  AreaModel adminArea = address.adminArea;
                  Long adminGeoNameId;
                  long adminAreaId;
                  // A missing admin area or city yields 0 for that id.
                  if (adminArea != null && (adminGeoNameId = adminArea.geoNameId) != null) {
                     adminAreaId = adminGeoNameId;
                  } else {
                     adminAreaId = 0L;
                  }

                  AreaModel city = address.city;
                  if (city != null) {
                     Long cityGeoNameId = city.geoNameId;
                     if (cityGeoNameId != null) {
                        cityId = cityGeoNameId;
                     }
                  }

                  // The rule info is stored only when a country id exists; without one, the
                  // previous match_rule_info is left as it was.
                  ExtraInfo3 ruleInfo = new ExtraInfo3(currentCountryId, adminAreaId, cityId, "0");
                  CacheManager5 ruleCache = this.cache;
                  String ruleJson = ViewUtils.format(ruleInfo.toJson());
                  ruleCache.getPrefs().edit().putString("match_rule_info", ruleJson).apply();
               }
            }
         }
      }

      return StrategyResults.pass(context);
   }
}
