/*
 * Shows a text badge on a search media card when its tag is a TextTag. The text comes from the tag
 * itself or, when useVideoTag is set, from the title of the item's video tag. A missing video, a
 * missing video tag or a null title hides the whole content view instead. On creation the text
 * view is bound, the view gets 8dp corner radii, and the content view gets 4dp of spacing.
 */
package com.ss.android.ugc.aweme.search.arch.v2.protocol.card.components.mediaplayer.components.tag.ui;

import app.DimensionUtils;
import app.DrawableUtils;
import app.DensityUtils;
import app.ViewRecycler;
import app.ui.TextStyler;
import app.ui.TextTag;
import app.CardTag;
import app.SubCardConfig;

import android.view.View;
import android.widget.TextView;

import com.bytedance.tux.input.TuxTextView;
import com.ss.android.ugc.aweme.discover.model.VideoTag;
import com.ss.android.ugc.aweme.feed.model.Video;
import com.ss.android.ugc.aweme.search.arch.v2.protocol.card.components.mediaplayer.components.common.ui.BaseSearchMediaOptionalAssem;

import online.lihon.tiktok.R;

public final class SearchMediaTextTagAssem extends BaseSearchMediaOptionalAssem {
    public TuxTextView textView;
    
    @Override
    public final void bindViews(View view) {
        this.textView = (TuxTextView)view.findViewById(R.id.vbv);
    }
    
    @Override
    public final int getLayoutId() {
        return R.layout.f1a;
    }
    
    @Override
    public final boolean isVisible(SubCardConfig subCardConfig) {
        // Visibility uses the same TextTag check as onBind, so other tag types never reach the
        // text logic.
        return subCardConfig.getTag() instanceof TextTag;
    }
    
    @Override
    public final void onBind(SubCardConfig subCardConfig) {
        super.onBind(subCardConfig);
        CardTag tag = subCardConfig.getTag();
        if (tag instanceof TextTag) {
            TextTag textTag = (TextTag) tag;
            String title;
            if (textTag.useVideoTag) {
                Video video = subCardConfig.getAweme().getVideo();
                // A null video or a null video tag hides the content view and returns before any
                // text is set.
                if (video == null) {
                    ViewRecycler.hide(getContentView());
                    return;
                }
                VideoTag videoTag = video.getVideoTag();
                if (videoTag == null) {
                    ViewRecycler.hide(getContentView());
                    return;
                }
                title = videoTag.getTitle();
            }else {
                title = textTag.text;
            }
            // Any non-null title is shown, including an empty one, and only null hides the view.
            // If textView is unbound, the text is skipped but the view stays visible.
            if (title != null) {
                TextView view = this.textView;
                if (view != null) {
                    view.setText(title);
                }
                return;
            }
            ViewRecycler.hide(getContentView());
            return;
        }
    }
    
    @Override
    public final void onViewCreated(View view) {
        bindViews(view);
        DrawableUtils.applyRoundCorners(view, DensityUtils.toDimension(DimensionUtils.dpToPx(8)), DensityUtils.toDimension(DimensionUtils.dpToPx(8)), DensityUtils.toDimension(DimensionUtils.dpToPx(8)), null, false, 24);
        // The 4dp value goes in the first spacing argument of the content view, and the other
        // arguments are passed as null.
        TextStyler.updateSpacing(getContentView(), DimensionUtils.dpToPx(4), null, null, null, null);
    }
}
