/*
 * A checkout component contract that reports whether a bill has a platform promotion and receives
 * each promotion banner built for it.
 */
package app.ui;

import com.ss.android.ugc.aweme.ecommerce.base.osp.repository.dto.BillInfoData;

public interface PlatformPromotionCallback extends CheckoutComponent {
    boolean hasPlatformPromotion(BillInfoData bill);
    void onPromotionItemCreated(BannerInfo2 item);
}
