/*
 * Assem for one off-site image on the image landing page. Besides the base class's pinchable
 * image, it shows the source's root URL, its favicon and, under DisclaimerExperiment, a disclaimer
 * line. onViewCreated caches the divider and disclaimer views and, with the experiment on,
 * switches the layout root to wrap its content. onBind fills these views from the item's
 * OffsiteImageData. The cropped-bitmap and state hooks do nothing here.
 */
package com.ss.android.ugc.aweme.search.pages.result.nimble.ui.pages.image;

import app.ui.DimenUtils;
import app.DisclaimerExperiment;
import app.ui.DpConverter;
import app.ImageLoader;
import app.ImageRequestBuilder;
import app.ImageUrlUtils;
import app.ItemHolder;
import app.OffsiteItem;
import app.PinchImageView;
import app.PlaceholderDrawables;
import app.ViewUtils;
import app.ViewVisibility;

import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.bytedance.lighten.loader.SmartImageView;
import com.bytedance.tux.input.TuxTextView;
import com.ss.android.ugc.aweme.search.pages.result.nimble.ui.pages.image.model.OffsiteImageData;

import online.lihon.tiktok.R;

public final class ImageLandingOffsiteItemAssem extends ImageLandingItemBaseAssem<OffsiteItem> {
    public View divider;
    public TuxTextView disclaimerView;

    @Override
    public final String getDescriptionText() {
        ItemHolder itemHolder = this.apiComponent;
        // The off-site title serves as the description text; null is returned when the held item
        // carries no data.
        OffsiteImageData offsiteImageData = ((OffsiteItem) (itemHolder != null ? itemHolder.item : null)).data;
        if (offsiteImageData != null) {
            return offsiteImageData.title;
        }
        return null;
    }

    @Override
    public final ConstraintLayout getLayoutRoot() {
        return (ConstraintLayout) getContentView().findViewById(R.id.e59);
    }

    @Override
    public final int getLayoutResId() {
        return R.layout.f3s;
    }

    @Override
    public final PinchImageView getPinchImageView() {
        return (PinchImageView) getContentView().findViewById(R.id.m9m);
    }

    @Override
    public final TuxTextView getTitleView() {
        return (TuxTextView) getContentView().findViewById(R.id.tv_image_desc);
    }

    @Override
    public final void onBind(OffsiteItem offsiteItem) {
        super.onBind(offsiteItem);
        OffsiteImageData offsiteImageData = offsiteItem.data;
        if (offsiteImageData != null) {
            // divider is cached in onViewCreated, so that must have run before onBind. The divider
            // is shown only for items that carry data.
            View view = this.divider;
            if (view != null) {
                ViewVisibility.show(view);
            }
            ((TextView) getContentView().findViewById(R.id.tv_offsite_name)).setText(offsiteImageData.rootUrl);
            SmartImageView smartImageView = (SmartImageView) getContentView().findViewById(R.id.mdl);
            String str = offsiteImageData.favicon;
            // The favicon request is made only when a favicon URL is present.
            if (str != null) {
                // One placeholder serves both while loading and on error. It is built from 12 dp
                // and 20 dp, each converted to pixels and rounded.
                Drawable placeholder = PlaceholderDrawables.create(smartImageView.getContext(), DimenUtils.roundToPx(DpConverter.dpToPx(12)), DimenUtils.roundToPx(DpConverter.dpToPx(20)));
                ImageRequestBuilder requestBuilder = ImageLoader.load(ImageUrlUtils.toImageUrl(str));
                requestBuilder.into(smartImageView);
                requestBuilder.placeholder(placeholder);
                requestBuilder.error(placeholder);
                requestBuilder.display();
            }
            if (((Boolean) DisclaimerExperiment.enabled.getValue()).booleanValue()) {
                String str2 = offsiteImageData.declaimer;
                // A null or empty disclaimer hides the view, and any text shows it. The text is
                // set in both cases, so an empty value also clears text left from an earlier item.
                if (str2 == null || str2.length() == 0) {
                    ViewVisibility.hide(this.disclaimerView);
                } else {
                    ViewVisibility.show(this.disclaimerView);
                }
                TextView textView = this.disclaimerView;
                if (textView != null) {
                    textView.setText(offsiteImageData.declaimer);
                }
            }
        }
    }

    @Override
    public final void onViewCreated(View view) {
        super.onViewCreated(view);
        this.divider = view.findViewById(R.id.qb2);
        this.disclaimerView = (TuxTextView) view.findViewById(R.id.tv_disclaimer);
        // With the experiment on, the root's height becomes -2
        // (ViewGroup.LayoutParams.WRAP_CONTENT) so it sizes to its content. When there are no
        // layout params, null is passed on instead.
        if (((Boolean) DisclaimerExperiment.enabled.getValue()).booleanValue()) {
            ConstraintLayout layoutRoot = getLayoutRoot();
            if (layoutRoot != null) {
                ConstraintLayout layoutRoot2 = getLayoutRoot();
                ViewGroup.LayoutParams layoutParams;
                if (layoutRoot2 != null && (layoutParams = layoutRoot2.getLayoutParams()) != null) {
                    layoutParams.height = -2;
                } else {
                    layoutParams = null;
                }
                ViewUtils.setLayoutParams(layoutRoot, layoutParams);
            }
        }
    }

    /**
     * Off-site items show no cropped bitmap, and updateState below likewise does nothing.
     */
    @Override
    public final void showCroppedBitmap(Bitmap bitmap, PinchImageView pinchImageView) {
    }

    @Override
    public final void updateState() {
    }
}
