/*
 * Builds a new ArrayList holding a copy of each region, made by calling copy with that region's
 * own code, translation and selected values, and keeps the original order.
 */
package app.ui;

import com.ss.android.ugc.aweme.geofencing.model.TranslatedRegion;

import java.util.ArrayList;
import java.util.List;

public final class RegionListCopier {

    public static final List<TranslatedRegion> copyRegions(List<TranslatedRegion> originalRegions) {
        final ArrayList<TranslatedRegion> actives = new ArrayList<>();
        for (TranslatedRegion region : originalRegions) {
            actives.add(region.copy(region.code, region.translation, region.selected));
        }
        return actives;
    }
}
