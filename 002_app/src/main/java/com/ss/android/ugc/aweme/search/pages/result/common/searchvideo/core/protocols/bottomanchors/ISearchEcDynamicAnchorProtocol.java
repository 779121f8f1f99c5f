/*
 * Bottom anchor protocol for an e-commerce dynamic anchor shown in
 * video_holder_dynamic_anchor_view. It matches only when the aweme carries an ANCHOR_SHOP_MIX
 * anchor whose view object string BooleanUtils4 accepts and whose style is 1. It supplies no assem
 * class, params, extra data or view hooks, and it measures the dynamic anchor view to get its
 * width.
 */
package com.ss.android.ugc.aweme.search.pages.result.common.searchvideo.core.protocols.bottomanchors;

import app.ui.AnchorDisplayMode;
import app.ui.AnchorParamsFactory;
import app.ui.AnchorPriority;
import app.ui.AnchorType;
import app.ui.AssemClass;
import app.ui.ActualReceiver;
import app.ui.BooleanUtils4;
import app.ui.CardContent2;
import app.ui.FragmentUtils6;
import app.ui.SearchAnchorContext;

import android.view.View;

import com.bytedance.assem.arch.reused.ReusedUIContentAssem;
import com.ss.android.ugc.aweme.feed.model.AnchorCommonStruct;
import com.ss.android.ugc.aweme.feed.model.Aweme;
import com.ss.android.ugc.aweme.search.pages.result.common.searchvideo.core.protocal.ISearchVideoBottomAnchorProtocol;
import com.ss.android.ugc.aweme.search.pages.result.topsearch.core.model.SearchMixFeed;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

import online.lihon.tiktok.R;

public final class ISearchEcDynamicAnchorProtocol implements ISearchVideoBottomAnchorProtocol {

    public static final ISearchEcDynamicAnchorProtocol INSTANCE = new ISearchEcDynamicAnchorProtocol();

    @Override
    public final List<Integer> getViewIds() {
        // Builds a new mutable list on each call, unlike the singleton lists of the other bottom
        // anchors.
        ArrayList<Integer> arrayList = new ArrayList<>();
        arrayList.add(R.id.video_holder_dynamic_anchor_view);
        return arrayList;
    }

    @Override
    public final AnchorDisplayMode getDisplayMode() {
        return AnchorDisplayMode.DEFAULT;
    }

    @Override
    public final AssemClass<? extends ReusedUIContentAssem<? extends ActualReceiver>> getAssemClass() {
        // Returns null, so this anchor offers no assem class to build its UI.
        return null;
    }

    @Override
    public final AnchorPriority getPriority(Aweme aweme) {
        return AnchorPriority.ECOMMERCE_DYNAMIC;
    }

    @Override
    public final Object getExtraData(Aweme aweme, SearchMixFeed searchMixFeed) {
        return null;
    }

    @Override
    public final boolean isMatch(SearchMixFeed searchMixFeed, Aweme aweme, SearchAnchorContext searchAnchorContext) {
        Object obj;
        AnchorCommonStruct anchorCommonStruct;
        // A null aweme, a null anchor list or a list without a shop-mix anchor all leave
        // anchorCommonStruct null, which makes the match false.
        if (aweme != null) {
            List<AnchorCommonStruct> anchors = aweme.getAnchors();
            if (anchors != null) {
                // First anchor of the shop-mix type, if any
                Iterator<AnchorCommonStruct> it = anchors.iterator();
                while (true) {
                    if (it.hasNext()) {
                        obj = it.next();
                        // Only the first shop-mix anchor is taken; later ones are never examined,
                        // even if the first one fails the style check.
                        if (((AnchorCommonStruct) obj).getType() == AnchorType.ANCHOR_SHOP_MIX.getTYPE()) {
                            break;
                        }
                    } else {
                        obj = null;
                        break;
                    }
                }
                anchorCommonStruct = (AnchorCommonStruct) obj;
            } else {
                anchorCommonStruct = null;
            }
        } else {
            anchorCommonStruct = null;
        }
        String viewObjectStr = anchorCommonStruct != null ? anchorCommonStruct.getViewObjectStr() : null;
        // Example: a shop-mix anchor with style 1 matches only if BooleanUtils4 accepts its view
        // object string, while style 2 fails whatever that string holds.
        return BooleanUtils4.isEnabled(viewObjectStr) && anchorCommonStruct != null && anchorCommonStruct.getStyle() == 1;
    }

    @Override
    public final int getViewWidth(View view) {
        View findViewById = view.findViewById(R.id.video_holder_dynamic_anchor_view);
        // Gives 0 when the holder lacks the dynamic anchor view; otherwise the width comes from
        // FragmentUtils6.getMeasuredWidth.
        return findViewById != null ? FragmentUtils6.getMeasuredWidth(findViewById) : 0;
    }

    @Override
    public final Map<String, String> getAnchorParams(Aweme aweme, CardContent2 cardContent2) {
        return AnchorParamsFactory.empty();
    }

    @Override
    public final void setupView(View holder, Function0<Unit> function0) {
    }

    @Override
    public final void unbindView(View holder) {
    }
}
