/*
 * Converts a UnifiedPurchaseOption into a PurchaseOption. Missing counts become 0, missing strings
 * become "", and a missing price packet or discount becomes a null PriceInfo.
 */
package app.ui;

import com.ss.android.ugc.aweme.iap.component.api.Discount;
import com.ss.android.ugc.aweme.iap.component.api.UnifiedPricePacket;
import com.ss.android.ugc.aweme.iap.component.api.UnifiedPurchaseOption;
import com.ss.android.ugc.aweme.model.PriceInfo;
import com.ss.android.ugc.aweme.model.PurchaseCategory;
import com.ss.android.ugc.aweme.model.PurchaseOption;

public final class PurchaseOptionMapper {

    public static final PurchaseOption toPurchaseOption(UnifiedPurchaseOption src) {
        UnifiedPricePacket pkt = src.price;
        Discount disc = pkt != null ? pkt.discount : null;
        int itemCount = src.itemCount != null ? src.itemCount.intValue() : 0;
        // Each PriceInfo built here has a fixed leading 0 and two trailing empty strings; only the
        // id and the USD price come from the source.
        PriceInfo price = pkt != null
                ? new PriceInfo(0, pkt.iapId != null ? pkt.iapId : "", pkt.priceInUsd != null ? pkt.priceInUsd : "", "", "")
                : null;
        PurchaseCategory purchaseCategory;
        String title = src.title != null ? src.title : "";
        String bundleTitle = src.bundleTitle != null ? src.bundleTitle : "";
        int k = src.purchaseCategory != null ? src.purchaseCategory.intValue() : 0;
        // A null category code looks up key 0, and a code with no entry in the map falls back to
        // UNKNOWN.
        PurchaseCategory category = PurchaseCategory.map.get(k);
        if (category != null) {
            purchaseCategory = category;
        } else {
            purchaseCategory = PurchaseCategory.UNKNOWN;
        }
        // The discount value is cast from float to int, which truncates toward zero, so 12.7
        // becomes 12; a missing discount or value gives 0.
        return new PurchaseOption(itemCount,
                price,
                title,
                purchaseCategory,
                disc != null ? new PriceInfo(0, disc.discountIapId != null ? disc.discountIapId : "", disc.priceInUsd != null ? disc.priceInUsd : "", "", "") : null,
                null,
                disc != null ? disc.promotionId : null,
                null,
                disc != null && disc.value != null ? (int) disc.value.floatValue() : 0,
                null,
                bundleTitle);
    }
}
