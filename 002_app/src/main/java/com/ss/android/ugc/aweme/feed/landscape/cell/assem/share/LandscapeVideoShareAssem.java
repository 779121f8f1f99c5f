/*
 * Landscape share button with its own layout and empty extras. Its icon depends on FeatureFlags7:
 * when the flag is on, it sets a fixed drawable. Otherwise it builds a tinted vertical-ellipsis
 * icon.
 */
package com.ss.android.ugc.aweme.feed.landscape.cell.assem.share;

import app.ui.AttrResolver;
import app.ui.AvatarImageView;
import app.ui.CoverImageView;
import app.ui.DimenUtils;
import app.ui.DpConverter;
import app.ui.FeatureFlags7;
import app.ui.TuxIconParams;

import com.ss.android.ugc.aweme.feed.assem.share.VideoShareAssem;

import online.lihon.tiktok.R;

public final class LandscapeVideoShareAssem extends VideoShareAssem {
    /**
     * Both extras hooks are empty, so nothing beyond the icon is set up.
     */
    @Override
    public final void setupShareExtras() {
    }

    @Override
    public final void setupExtras() {
    }

    @Override
    public final int getLayoutId() {
        return R.layout.d5m;
    }

    @Override
    public final void setupIcon() {
        // The same w3k view is cast to AvatarImageView on this branch and to CoverImageView below,
        // so its real type has to match whichever branch runs.
        if (FeatureFlags7.enabled) {
            ((AvatarImageView) getContentView().findViewById(R.id.w3k)).setImageResource(R.drawable.cix);
            return;
        }
        CoverImageView coverImageView = (CoverImageView) getContentView().findViewById(R.id.w3k);
        TuxIconParams tuxIconParams = new TuxIconParams();
        tuxIconParams.iconRes = R.raw.icon_ellipsis_vertical;
        // The size is 24dp converted to pixels and then passed through toDisplaySize, and the
        // height uses the same value, so the icon is square.
        tuxIconParams.width = DimenUtils.toDisplaySize(DpConverter.dpToPx(24));
        tuxIconParams.height = DimenUtils.toDisplaySize(DpConverter.dpToPx(24));
        // The tint comes from the theme attribute er on the content view's context, so it follows
        // the current theme.
        tuxIconParams.tint = AttrResolver.resolve(R.attr.er, getContentView().getContext());
        coverImageView.setImageDrawable(tuxIconParams.build(getContentView().getContext()));
    }
}
