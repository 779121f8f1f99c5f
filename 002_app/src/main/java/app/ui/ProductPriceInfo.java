/*
 * Immutable holder for a product's title, subtitle, current and original price texts, discount
 * tag, promotion labels and single price item.
 */
package app.ui;

import com.ss.android.ugc.aweme.ecommercebase.promotion.data.PromotionLabel;
import com.ss.android.ugc.aweme.ecommercebase.promotion.data.SinglePriceItem;

import java.util.List;

public final class ProductPriceInfo {
    public final String title;
    public final String subtitle;
    public final String currentPrice;
    public final String originalPrice;
    public final String discountTag;
    public final List<PromotionLabel> labels;

    public final SinglePriceItem priceItem;

    /**
     * Arguments come as title, subtitle, current price, original price, discount tag, price item,
     * labels. labels comes last even though it is declared before priceItem.
     */
    public ProductPriceInfo(String str, String str2, String str3, String str4, String str5, SinglePriceItem singlePriceItem, List<PromotionLabel> list) {
        this.title = str;
        this.subtitle = str2;
        this.currentPrice = str3;
        this.originalPrice = str4;
        this.discountTag = str5;
        this.priceItem = singlePriceItem;
        this.labels = list;
    }
}
