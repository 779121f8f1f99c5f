/*
 * Converts a feed PriceInfo into the model PriceInfo, copying diamond id, IAP id and USD price and
 * leaving the last two arguments empty.
 */
package app.ui;

import com.ss.android.ugc.aweme.model.PriceInfo;

public final class PriceInfoMapper2 {

    public static final PriceInfo toModel(com.ss.android.ugc.aweme.feed.model.PriceInfo src) {
        return new PriceInfo(
                src.getDiamondId(),
                src.getIapId(),
                src.getPriceInUsd(),
                "",
                ""
        );
    }
}
