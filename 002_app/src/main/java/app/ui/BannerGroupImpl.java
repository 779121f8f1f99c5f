/*
 * Splits a banner list once, at construction, into primary and required sublists, and keeps the
 * given list itself as the complete list.
 */
package app.ui;

import java.util.ArrayList;
import java.util.List;

public final class BannerGroupImpl implements BannerGroup2 {
    public final List<BannerItem4> primaryBanners;
    public final List<BannerItem4> allBanners;
    public final List<BannerItem4> requiredBanners;

    @Override
    public final List<BannerItem4> getPrimaryBanners() {
        return this.primaryBanners;
    }

    @Override
    public final List<BannerItem4> getAllBanners() {
        return this.allBanners;
    }

    @Override
    public final List<BannerItem4> getRequiredBanners() {
        return this.requiredBanners;
    }

    public BannerGroupImpl(List<? extends BannerItem4> banners) {
        // The passed list is stored, not copied, so later changes to it show in allBanners but not
        // in the two sublists filled below.
        this.allBanners = (List<BannerItem4>) banners;
        this.primaryBanners = new ArrayList();
        this.requiredBanners = new ArrayList();
        // A banner can land in both lists. One that is primary and non-optional goes to both; one
        // that is primary and optional goes to primaryBanners only.
        for (BannerItem4 banner : banners) {
            if (banner.isPrimary()) {
                this.primaryBanners.add(banner);
            }
            if (!banner.isOptional()) {
                this.requiredBanners.add(banner);
            }
        }
    }
}
