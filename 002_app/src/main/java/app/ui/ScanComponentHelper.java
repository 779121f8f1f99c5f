/*
 * Static helpers for the scan component. getRequiredFilterTags builds the filter tag set in
 * insertion order, adding TT_AFTER_EFFECT and TT_SIM only when
 * AutoPickExperiment.shouldRemoveSimAndAfterEffect is false. queryThermal reads the service
 * temperature, maps it to a level from -1 to 3 and logs it. resolveLocations queries locations for
 * a list of assets and writes a comma-joined country, city and district name into each asset's
 * groupKey.
 */
package app.ui;

import com.bytedance.ilasdk.api.MaterialScanService;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.Iterator;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

public final class ScanComponentHelper {
   public static Set<FilterTag> getRequiredFilterTags() {
      // LinkedHashSet keeps add order, so NODE_HUB_C1500 and TT_PORN_CLASSIFIER always come first.
      HashSet<FilterTag> tags = new LinkedHashSet<>(4);
      tags.add(FilterTag.NODE_HUB_C1500);
      tags.add(FilterTag.TT_PORN_CLASSIFIER);
      if (!AutoPickExperiment.shouldRemoveSimAndAfterEffect()) {
         tags.add(FilterTag.TT_AFTER_EFFECT);
         tags.add(FilterTag.TT_SIM);
      }

      return tags;
   }

   public static ThermalSnapshot queryThermal(MaterialScanService service) {
      float celsius;
      int level;
      try {
         celsius = service.getThermalCelsius();
      } catch (Exception e) {
         Logger6.warn(AutoPickLogger.SCENE, "AutoPick-ScanAnalysisComponent", StringBuilderUtils.build(StringBuilderUtils.newBuilder().append("[Thermal] query failed: ").append(e.getMessage())));
         // A failed query uses -1, which the bands below turn into level -1.
         celsius = -1.0F;
      }

      // Bands: below 0 gives -1, 0 up to 40 gives 0, 40 up to 45 gives 1, 45 up to 48 gives 2, and
      // 48 or more gives 3; 46.5 maps to 2.
      if (celsius < 0.0F) {
         level = -1;
      } else if (celsius < 40.0F) {
         level = 0;
      } else if (celsius < 45.0F) {
         level = 1;
      } else if (celsius < 48.0F) {
         level = 2;
      } else {
         level = 3;
      }

      BaseScene2 scene = AutoPickLogger.SCENE;
      StringBuilder message = new StringBuilder("[Thermal] celsius=");
      message.append(celsius);
      message.append("\u00b0C \u2192 level=");
      message.append(level);
      Logger6.info(scene, "AutoPick-ScanAnalysisComponent", message.toString());
      String celsiusText;
      // Text is kept only for readings above zero, so a failed query and an exact 0.0 both give
      // null, while 0.0 still maps to level 0.
      if (!(celsius > 0.0F)) {
         celsiusText = null;
      } else {
         celsiusText = String.valueOf(celsius);
      }

      return new ThermalSnapshot(level, celsiusText);
   }

   public static void resolveLocations(MaterialScanService service, List<AutoPickAsset> assets) {
      // Ids are gathered outside the try, so only the query and the mapping are guarded.
      ArrayList<String> assetIds = new ArrayList<>(CollectionUtils.capacityFor(assets, 10));

      for (AutoPickAsset asset : assets) {
         assetIds.add(asset.getAssetId());
      }

      // An empty asset list returns without querying or logging.
      if (!assetIds.isEmpty()) {
         try {
            long start = System.currentTimeMillis();
            Map<String, LocationInfo4> locations = service.queryLocations(assetIds);
            long elapsed = System.currentTimeMillis() - start;
            int resolved = 0;
            Iterator<AutoPickAsset> iterator = assets.iterator();

            while(iterator.hasNext()) {
               AutoPickAsset asset = iterator.next();
               LocationInfo4 location = locations.get(asset.getAssetId());
               if (location != null) {
                  // Parts go in country, city, district order, skipping null or empty text; a
                  // country of France and city of Paris with no district give France,Paris.
                  List<String> names = new ArrayList<>();
                  LocationName country = location.country;
                  if (country != null) {
                     String countryText = country.text;
                     if (countryText != null && countryText.length() > 0) {
                        names.add(countryText);
                     }
                  }

                  LocationName city = location.city;
                  if (city != null) {
                     String cityText = city.text;
                     if (cityText != null && cityText.length() > 0) {
                        names.add(cityText);
                     }
                  }

                  LocationName district = location.district;
                  if (district != null) {
                     String districtText = district.text;
                     if (districtText != null && districtText.length() > 0) {
                        names.add(districtText);
                     }
                  }

                  // Assets with no usable part keep their groupKey and are not counted as
                  // resolved.
                  if (!names.isEmpty()) {
                     asset.groupKey = ListUtils2.joinToString(names, ",", null, null, 0, null, null, 62);
                     ++resolved;
                  }
               }
            }

            StringBuilder message = StringBuilderUtils.newBuilder().append("[Location] Resolved ");
            message.append(resolved);
            message.append('/');
            message.append(assetIds.size());
            message.append(" locations in ");
            message.append(elapsed);
            message.append("ms");
            Logger6.info(AutoPickLogger.SCENE, "AutoPick-ScanAnalysisComponent", StringBuilderUtils.build(message));
         } catch (Exception e) {
            Logger6.warn(AutoPickLogger.SCENE, "AutoPick-ScanAnalysisComponent", "Failed to resolve locations: " + e.getMessage());
         }
      }

   }
}
