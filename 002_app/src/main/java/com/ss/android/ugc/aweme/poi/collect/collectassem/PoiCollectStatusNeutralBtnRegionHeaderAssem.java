/*
 * Reuses the red-button header assem but makes variantFor return 1 whether or not the item is
 * collected.
 */
package com.ss.android.ugc.aweme.poi.collect.collectassem;

public final class PoiCollectStatusNeutralBtnRegionHeaderAssem extends PoiCollectStatusRedBtnRegionHeaderAssem {
    @Override
    public int variantFor(boolean isCollect) {
        return 1;
    }
}
