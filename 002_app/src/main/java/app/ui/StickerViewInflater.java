/*
 * Inflates the sticker panel placeholder view, choosing the layout by the sticker feature flag.
 */
package app.ui;

import android.view.View;
import android.view.ViewGroup;

import online.lihon.tiktok.R;

public final class StickerViewInflater extends BaseStickerFactory {

    public static final View createView(final ViewGroup parent) {
        if (StickerFeatureFlag.getConfig().enable) {
            // Inflated without attaching to the parent, so the caller must add the returned view
            // itself.
            final View view = ViewUtils.inflate(ViewUtils.getLayoutInflater(parent.getContext()),
                    R.layout.c60, parent, false);
            final LoadingView loadingView = view.findViewById(R.id.oac);
            // The loading animation starts before the view is returned, and only on the
            // flag-enabled path.
            loadingView.start();
            return view;
        } else {
            return ViewUtils.inflate(ViewUtils.getLayoutInflater(parent.getContext()),
                    R.layout.c5z, parent, false);
        }
    }

}
