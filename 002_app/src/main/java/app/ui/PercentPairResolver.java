/*
 * Reads two percentages from tracking data, taken from the show and show_over event group configs
 * of either the app log map or the ad map, and returns them as a pair.
 */
package app.ui;

import com.ss.android.ugc.aweme.ecommerce.mixmall.parse.dto.track.ECMixMallTrackDataDTO;
import com.ss.android.ugc.aweme.ecommerce.mixmall.parse.dto.track.ECMixMallTrackEventGroup;
import com.ss.android.ugc.aweme.ecommerce.mixmall.parse.dto.track.ECMixMallTrackEventGroupConfig;

import java.util.Map;

import kotlin.Pair;

public final class PercentPairResolver {
    // Type 1 reads the app log groups, any other type the ad groups
    public static final Pair<Integer, Integer> resolvePercents(TrackDataHolder trackHolder, int type) {
        TrackDataHolder holder = trackHolder;
        Map targetMap = null;
        if (type == 1) {
            ECMixMallTrackDataDTO appLogData = holder.data;
            if (appLogData != null) {
                targetMap = appLogData.appLog;
            }
        } else {
            ECMixMallTrackDataDTO mixAdData = holder.data;
            if (mixAdData != null) {
                targetMap = mixAdData.ad;
            }
        }
        // Both values default to 0, and that 0 is returned for any missing data, map, group or
        // config.
        Integer first = 0;
        Integer second = 0;
        if (targetMap != null) {
            // The show group supplies the first value.
            ECMixMallTrackEventGroup group = (ECMixMallTrackEventGroup) targetMap.get("show");
            if (group != null) {
                ECMixMallTrackEventGroupConfig config = group.config;
                if (config != null) {
                    first = Integer.valueOf(config.percent);
                }
            }
        }
        if (targetMap != null) {
            // The show_over group supplies the second value and is looked up independently of the
            // first.
            ECMixMallTrackEventGroup overGroup = (ECMixMallTrackEventGroup) targetMap.get("show_over");
            if (overGroup != null) {
                ECMixMallTrackEventGroupConfig overConfig = overGroup.config;
                if (overConfig != null) {
                    second = Integer.valueOf(overConfig.percent);
                }
            }
        }
        // Example: a map whose show config has percent 50 and which has no show_over entry returns
        // (50, 0); a null data object returns (0, 0).
        return new Pair(first, second);
    }
}
