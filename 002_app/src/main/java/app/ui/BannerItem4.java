/*
 * Contract for one banner: its views, its type, the primary and optional flags BannerGroupImpl
 * sorts by, a per-request applicability check, and lifecycle callbacks.
 */
package app.ui;

import android.view.View;

public interface BannerItem4 {
    View createView(BannerRequest bannerRequest, BannerBindInfo bannerBindInfo, BannerBindOptions bannerBindOptions);

    void bindView(BannerItem4 banner, View view, BannerRequest request);

    BannerType5 getBannerType();

    BannerView getView();

    boolean isOptional();

    boolean isPrimary();

    boolean isApplicable(BannerRequest banner);

    void onHide();

    void onStart();

    void onStop();
}
