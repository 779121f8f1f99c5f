/*
 * Builds at most one platform promotion banner for a bill. A banner is built only when the bill
 * carries a promotion and the bound callback confirms it with hasPlatformPromotion. The finished
 * banner goes back to the callback through onPromotionItemCreated before it is returned.
 */
package app.ui;

import com.ss.android.ugc.aweme.ecommerce.base.osp.repository.dto.BillInfoData;

import java.util.Collections;
import java.util.List;

public final class PlatformPromotionProvider extends ProviderBinding {
    public PlatformPromotionProvider(String type, String flag) {
        super(PlatformPromotionCallback.class, type, flag);
    }

    @Override
    public final List build(OspVoCreationContext model, BusinessObject data) {
        // The data must be a PlatformPromotionBo, or this cast throws.
        BillInfoData bill = ((PlatformPromotionBo) data).data;
        if (bill == null) {
            return Collections.EMPTY_LIST;
        }
        if (bill.platformPromotion != null) {
            PlatformPromotionCallback cb = (PlatformPromotionCallback) this.provider;
            // Without a bound callback no banner is built, even when the bill has a promotion.
            if (cb != null && cb.hasPlatformPromotion(bill)) {
                Integer vt = model.getVisibleType();
                // A null visible type is passed as 0; the other arguments are fixed for this
                // section.
                BannerInfo2 banner = BannerFactory.createBanner(bill, vt != null ? vt.intValue() : 0, false, true, 1, 2);
                // The banner takes the layout config of the current creation context.
                banner.layoutConfig = model.layoutConfig;
                PlatformPromotionCallback cb3 = (PlatformPromotionCallback) this.provider;
                if (cb3 != null) {
                    // The callback sees the banner, with its layout config already set, before the
                    // list is returned.
                    cb3.onPromotionItemCreated(banner);
                }
                return Collections.singletonList(banner);
            }
            return Collections.EMPTY_LIST;
        }
        return Collections.EMPTY_LIST;
    }
}
