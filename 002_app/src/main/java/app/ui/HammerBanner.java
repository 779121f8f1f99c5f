/*
 * Banner of type HAMMER whose view the base class supplies through two view ids. It is shown when
 * SignatureMerger.shouldShow accepts the gift's diamond count and active state.
 */
package app.ui;

import android.view.View;

import com.bytedance.android.livesdk.model.Gift;

import online.lihon.tiktok.R;

public final class HammerBanner extends BannerPresenterBase<HammerBannerView> {
    public final BannerType5 bannerType = BannerType5.HAMMER;

    public HammerBanner(View view) {
        super(view, R.id.jyd, R.id.jyc, HammerBannerView.class);
    }

    @Override
    public final BannerType5 getBannerType() {
        return this.bannerType;
    }

    @Override
    public final boolean isApplicable(BannerRequest banner) {
        boolean z;
        // Active only when giftItem is present and active. A missing gift counts as 0 diamonds, so
        // a request with no gift and an active item calls shouldShow(0, true).
        if (banner.giftItem == null || !banner.giftItem.isActive()) {
            z = false;
        } else {
            z = true;
        }
        Gift gift = banner.gift;
        if (SignatureMerger.shouldShow(gift != null ? gift.diamondCount : 0, z)) {
            return true;
        }
        return false;
    }

    @Override
    public final View createView(BannerRequest banner, BannerBindInfo bannerBindInfo, BannerBindOptions bannerBindOptions) {
        HammerBannerView view = getView();
        // Without a view from the base class, nothing is created and null is returned.
        if (view == null) {
            return null;
        }
        view.setData(banner.gift != null ? banner.gift.diamondCount : 0);
        return view;
    }
}
