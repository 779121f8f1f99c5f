/*
 * Decides whether a search video card shows the weak e-commerce bottom anchor, and reports that
 * anchor's view id and width. A card matches when its product style is one of three accepted
 * styles. The style comes first from the match params' product info; if that yields nothing, it is
 * resolved from the video itself. Each check is logged through a pooled string builder. Every
 * other method returns a fixed value (default mode, no assem class, no extra data, empty params)
 * or does nothing, so only isMatch and getViewWidth hold logic.
 */
package com.ss.android.ugc.aweme.search.pages.result.common.searchvideo.core.protocols.bottomanchors;

import app.ui.AnchorCategory;
import app.ui.AnchorDisplayMode;
import app.ui.AnchorExtras;
import app.ui.AnchorStyleResolver;
import app.ui.ActualReceiver;
import app.ui.AssemClass;
import app.ui.CardContent2;
import app.ui.FragmentUtils6;
import app.ui.MatchParams;
import app.ui.ProductInfo;
import app.ui.StringBuilderUtils;

import android.view.View;

import com.bytedance.assem.arch.reused.ReusedUIContentAssem;
import com.ss.android.ugc.aweme.feed.model.Aweme;
import com.ss.android.ugc.aweme.feed.model.EnhancedProduct;
import com.ss.android.ugc.aweme.search.pages.result.common.searchvideo.core.protocal.ISearchVideoBottomAnchorProtocol;
import com.ss.android.ugc.aweme.search.pages.result.topsearch.core.model.SearchMixFeed;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

import online.lihon.tiktok.R;

public final class ISearchEcWeakAnchorProtocol implements ISearchVideoBottomAnchorProtocol {

    /**
     * One shared instance serves every card, since the class keeps no per-card state.
     */
    public static final ISearchEcWeakAnchorProtocol INSTANCE = new ISearchEcWeakAnchorProtocol();

    @Override
    public final List<Integer> getViewIds() {
        ArrayList<Integer> ids = new ArrayList<>();
        ids.add(R.id.video_holder_anchor_view);
        return ids;
    }

    @Override
    public final AnchorDisplayMode getDisplayMode() {
        return AnchorDisplayMode.DEFAULT;
    }

    @Override
    public final AnchorCategory getPriority(Aweme aweme) {
        return AnchorCategory.ECOMMERCE_WEAK;
    }

    @Override
    public final int getViewWidth(View realContentView) {
        View anchorView = realContentView.findViewById(R.id.video_holder_anchor_view);
        // A layout without the anchor view reports width 0, so the anchor takes no horizontal
        // space instead of failing on a null view.
        return anchorView != null ? FragmentUtils6.measureWidth(anchorView) : 0;
    }

    @Override
    public final Object getExtraData(Aweme aweme, SearchMixFeed mixFeed) {
        return null;
    }

    @Override
    public final Map<String, String> getAnchorParams(Aweme aweme, CardContent2 cardContent) {
        return AnchorExtras.emptyParams();
    }

    @Override
    public final boolean isMatch(SearchMixFeed mixFeed, Aweme aweme, MatchParams params) {
        // Resolve style with fallback chain
        EnhancedProduct.Style style = null;
        // Params take precedence. The resolver runs only when params, their product info or its
        // style are null and a video is present. With params and video both null, style stays
        // null, no accepted style equals it, and the result is false.
        if (params != null) {
            ProductInfo productInfo = params.productInfo;
            if (productInfo != null) {
                style = productInfo.style;
            }
        }

        if (style == null && aweme != null) {
            style = AnchorStyleResolver.resolveStyle(aweme, null, null, null, null, "");
        }

        // The logged flag compares only against the weak style, so a card matched through either
        // of the other two styles is logged as false.
        StringBuilder sb = StringBuilderUtils.newBuilder().append("ISearchEcWeakAnchorProtocol").append(" isMatch ");
        EnhancedProduct.Style weakStyle = EnhancedProduct.Style.STYLE_WEAK;
        StringBuilderUtils.release(sb.append(style == weakStyle));

        // Enum constants compare by identity, so a null style never matches and needs no separate
        // guard.
        return (style == weakStyle) ||
               (style == EnhancedProduct.Style.STYLE_ANCHOR_PROMOTION_TITLE_WITH_PLAY_ANIMATION) ||
               (style == EnhancedProduct.Style.STYLE_ANCHOR_SMALL_PRODUCT);
    }

    @Override
    public final AssemClass<? extends ReusedUIContentAssem<? extends ActualReceiver>> getAssemClass() {
        return null;
    }

    @Override
    public final void setupView(View realContentView, Function0<Unit> onDisplayed) {
        // No-op
    }

    @Override
    public final void unbindView(View realContentView) {
        // No-op
    }
}
