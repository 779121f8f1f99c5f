/*
 * Feed cell slot whose availability depends only on the inherited flags' enabled value. Once its
 * view is created, it sets up a dimmed background, a halo clipped to its outline and a thumbnail,
 * and it sends clicks on the root view to a dispatcher. On each bind it looks for the detail
 * navigation arguments, first in the hierarchy's page params and then in the item's own. It then
 * loads the previous page's image into the thumbnail at a 20 by 27 dp size. onViewCreated has to
 * run before onBind, because binding does nothing while thumbView is null.
 */
package com.ss.android.ugc.aweme.story.ai.remix.consumption;

import app.AttrResolver;
import app.ui.ColorBackgroundDrawable;
import app.ui.DimenUtils;
import app.ui.DpConverter;
import app.ImageLoader;
import app.ui.ImageRequest2;
import app.ViewUtils;

import android.graphics.Color;
import android.view.View;
import android.view.ViewOutlineProvider;

import com.bytedance.lighten.loader.SmartImageView;
import com.ss.android.ugc.aweme.feed.model.BaseFeedPageParams;
import com.ss.android.ugc.aweme.feed.model.VideoItemParams;
import com.ss.android.ugc.aweme.feed.param.DetailNavArgModel;
import com.ss.android.ugc.feed.platform.cell.BaseCellSlotComponent;

import online.lihon.tiktok.R;

import app.listeners.ViewClickDispatcher;

/**
 * Feed cell slot that shows the story remix exit button with a thumbnail of the previous page.
 */
public final class StoryRemixExitButtonComponent extends BaseCellSlotComponent {

    /**
     * Assigned in onViewCreated; onBind returns early while this is still null.
     */
    public SmartImageView thumbView;

    @Override
    public final int getLayoutId() {
        return R.layout.fkt;
    }

    /**
     * Both availability checks ignore their argument, so every item gets the same answer.
     */
    @Override
    public final boolean isAvailable(VideoItemParams data) {
        return flags.enabled;
    }

    @Override
    public final boolean isAvailableForData(Object data) {
        return flags.enabled;
    }

    @Override
    public final void onViewCreated(View view) {
        super.onViewCreated(view);
        View bg = view.findViewById(R.id.xe1);
        Integer dimCol = AttrResolver.resolveColor(R.attr.zw, view.getContext());
        Integer transparentCol = AttrResolver.resolveColor(R.attr.a01, view.getContext());

        // A color that cannot be resolved falls back to transparent, which avoids unboxing a null
        // Integer.
        bg.setBackground(
                new ColorBackgroundDrawable(
                        dimCol == null ? Color.TRANSPARENT : dimCol,
                        transparentCol == null ? Color.TRANSPARENT : transparentCol));

        View halo = view.findViewById(R.id.xe4);
        // Clipping to the background outline makes the halo's content take the background's shape.
        halo.setOutlineProvider(ViewOutlineProvider.BACKGROUND);
        halo.setClipToOutline(true);

        thumbView = view.findViewById(R.id.xe3);

        // Clicks anywhere on the root view go to a dispatcher created with this component and the
        // code 15.
        ViewUtils.bindClickListener(
                new ViewClickDispatcher(
                        this, 15
                ),
                view
        );
    }

    @Override
    public final void onPrepare() {
    }

    @Override
    public final void onBind(Object o) {
        VideoItemParams data = (VideoItemParams) o;
        SmartImageView target = this.thumbView;
        if (target == null) {
            return;
        }
        DetailNavArgModel detailNavArgModel;
        BaseFeedPageParams feedPageParams = getHierarchyData().pageParams;
        // The hierarchy's page params take priority. The item's own page params are checked only
        // when the page params, their param or its nav model is missing, and if both sources fail
        // nothing is loaded.
        if (feedPageParams == null || feedPageParams.param == null || (detailNavArgModel = feedPageParams.param.getNavArgModel()) == null) {
            BaseFeedPageParams param = data.baseFeedPageParams;
            if (param == null || param.param == null || (detailNavArgModel = param.param.getNavArgModel()) == null) {
                return;
            }
        }

        String storyRemixPreviousPageImageUrl = detailNavArgModel.getStoryRemixPreviousPageImageUrl();
        // An empty URL counts as absent, and the thumbnail keeps whatever image it already shows.
        if (storyRemixPreviousPageImageUrl == null || storyRemixPreviousPageImageUrl.length() <= 0) {
            return;
        }

        ImageRequest2 with = ImageLoader.from(storyRemixPreviousPageImageUrl);
        with.setTag("story_remix_exit_thumbnail");
        // Both dimensions are given in dp and converted to pixels, so the request size follows
        // screen density.
        int px = DimenUtils.toPx(DpConverter.dp(20));
        int px2 = DimenUtils.toPx(DpConverter.dp(27));
        with.width = px;
        with.height = px2;
        // The target is attached to the request before it is submitted, so the loaded image lands
        // in the thumbnail.
        with.into(target);
        ViewUtils.submit(with);
    }

    @Override
    public final void bindContent() {
    }
}
