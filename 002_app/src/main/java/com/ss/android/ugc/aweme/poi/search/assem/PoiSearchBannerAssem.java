/*
 * Builds the top banner slot of the POI search page. When the view is created it looks up the
 * close button, the banner layout and the banner image. It gives the layout a rounded,
 * theme-coloured background and a click action, gives the close button a round translucent
 * background and its own click action, then loads the banner picture taken from TopBannerHolder.
 * Setup runs in one try block, so an exception partway through leaves the view configured only up
 * to that step.
 */
package com.ss.android.ugc.aweme.poi.search.assem;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.bytedance.assem.arch.view.UISlotAssem;
import com.bytedance.lighten.loader.SmartImageView;
import com.ss.android.ugc.aweme.poi.search.PoiSearchBannerResModel;
import com.ss.android.ugc.aweme.poi.search.PoiSearchTopBanner;

import app.ui.CircleOptions;
import app.ui.ColorHelper;
import app.ui.DensityUtil;
import app.ui.DpConverter;
import app.ui.DimenUtils;
import app.ui.GradientDrawableBuilder;
import app.ui.ImageDisplayOptions;
import app.ui.ImageLoadBuilder;
import app.ui.ImageLoadCallback;
import app.ui.ImageLoadRequest;
import app.ui.TopBannerHolder;
import app.ui.ViewUtils;
import app.ui.click.CapturedAction;

import online.lihon.tiktok.R;

public final class PoiSearchBannerAssem extends UISlotAssem {
    /**
     * View references filled in by onViewCreated; each stays null if its id is missing from the
     * layout or setup stops early.
     */
    public FrameLayout closeButton;
    public ViewGroup bannerContainer;
    public ConstraintLayout bannerLayout;
    public SmartImageView bannerImage;

    @Override
    public final void onViewCreated(View view) {
        try {
            closeButton = view.findViewById(R.id.video_generated_dialog_close_btn);
            bannerContainer = view.findViewById(R.id.sa5);
            bannerLayout = view.findViewById(R.id.sa0);
            bannerImage = view.findViewById(R.id.sa4);

            // Only the layout gets the 8 dp rounded background from the theme attribute, and only
            // it gets the click action built with code 25.
            if (bannerLayout != null) {
                GradientDrawableBuilder builder = new GradientDrawableBuilder();
                builder.colorAttr = R.attr.a0q;
                builder.cornerRadius = (float) DimenUtils.toPx(DpConverter.dp(8));
                bannerLayout.setBackground(builder.build(bannerLayout.getContext()));
                ViewUtils.bindClickListener(new CapturedAction(this, 25), bannerLayout);
            }

            Context context = getContext();
            // The background needs a Context, so it is skipped when the assem has none; the click
            // binding below does not depend on it.
            if (context != null && closeButton != null) {
                GradientDrawableBuilder builder = new GradientDrawableBuilder();
                // ARGB hex: alpha 0x80 over black gives a roughly half-transparent dark fill.
                builder.color = ColorHelper.parseColor("#80000000");
                // A radius far larger than the button lets the corners meet, so the background is
                // fully rounded.
                builder.cornerRadius = DpConverter.dp(999);
                closeButton.setBackground(builder.build(context));
            }

            if (closeButton != null) {
                ViewUtils.bindClickListener(new CapturedAction(this, 24), closeButton);
            }

            // Load Image
            PoiSearchTopBanner topBanner = TopBannerHolder.topBanner;
            // The banner comes from a static holder; with no banner or no resource, the image is
            // left empty.
            if (topBanner != null && topBanner.banner != null) {
                PoiSearchBannerResModel resModel = topBanner.banner;
                if (resModel != null && resModel.resource != null) {
                    ImageLoadRequest request = new ImageLoadBuilder("poi_search_page", "top_banner", null)
                            .load(resModel.resource);
                    request.into(bannerImage);
                    ImageDisplayOptions options = new ImageDisplayOptions();
                    // Rounds the image corners by 8, converted to pixels for the current context.
                    options.cornerRadius = DensityUtil.toPx(8f, getContext());
                    CircleOptions options1 = new CircleOptions(options);
                    request.config.postProcessor = options1;
                    request.setListener(new ImageLoadCallback());
                }
            }
        } catch (Exception e) {
        }
    }

    /**
     * Names the layout resource that supplies the ids looked up in onViewCreated.
     */
    @Override
    public final int getLayoutId() {
        return R.layout.eee;
    }
}
