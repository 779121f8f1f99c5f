/*
 * Bottom-anchor protocol for ecommerce shop-mix anchors on photos. It matches an aweme when any
 * anchor in its list has the ANCHOR_SHOP_MIX type and a view-object string that BooleanUtils4
 * accepts. The priority and the priority type are both ECOMMERCE_DYNAMIC whatever the aweme, and
 * the width is the given view's measured width. The params come from
 * EcDynamicAnchorParams.create(). Setup and unbind do nothing, the margin is null, the view width
 * is 0, and both the assem class and the extra data are null.
 */
package com.ss.android.ugc.aweme.search.pages.result.common.searchphoto.core.bottomanchors.protocol;

import app.ui.ActualReceiver;
import app.ui.AnchorDisplayMode;
import app.ui.AnchorMatchContext;
import app.ui.AnchorPriority;
import app.ui.AnchorPriorityType;
import app.ui.AnchorType;
import app.ui.AssemClass;
import app.ui.BooleanUtils4;
import app.ui.CardContent2;
import app.ui.EcDynamicAnchorParams;

import android.view.View;

import com.bytedance.assem.arch.reused.ReusedUIContentAssem;
import com.ss.android.ugc.aweme.feed.model.AnchorCommonStruct;
import com.ss.android.ugc.aweme.feed.model.Aweme;
import com.ss.android.ugc.aweme.search.pages.result.topsearch.core.model.SearchMixFeed;

import java.util.Collections;
import java.util.List;
import java.util.Map;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

import online.lihon.tiktok.R;

public final class ISearchPhotoEcDynamicAnchorProtocol implements ISearchPhotoBottomAnchorProtocol {
    public static final ISearchPhotoEcDynamicAnchorProtocol INSTANCE = new ISearchPhotoEcDynamicAnchorProtocol();

    @Override
    public final int getAnchorWidth(View view) {
        // Uses the width from the last measure pass of the passed view itself, so it reads 0
        // before that view has been measured.
        return view.getMeasuredWidth();
    }

    @Override
    public final AnchorPriorityType getPriorityType(Aweme aweme) {
        return AnchorPriorityType.ECOMMERCE_DYNAMIC;
    }

    @Override
    public final List<Integer> getViewIds() {
        return Collections.singletonList(Integer.valueOf(R.id.r6r));
    }

    @Override
    public final void setupView(View view, Function0<Unit> function0) {
    }

    @Override
    public final AnchorDisplayMode getDisplayMode() {
        return AnchorDisplayMode.DEFAULT;
    }

    @Override
    public final void unbindView(View view) {
    }

    @Override
    public final AnchorPriority getPriority(Aweme aweme) {
        return AnchorPriority.ECOMMERCE_DYNAMIC;
    }

    @Override
    public final boolean isMatch(SearchMixFeed searchMixFeed, Aweme aweme, AnchorMatchContext feedConstruct) {
        List<AnchorCommonStruct> anchors;
        // A null aweme, a null anchor list or an empty list all fall through to false.
        if (!(aweme == null || (anchors = aweme.getAnchors()) == null || anchors.isEmpty())) {
            for (AnchorCommonStruct anchorCommonStruct : anchors) {
                // Returns on the first qualifying anchor. For example, with the list [other type,
                // shop-mix with a rejected string, shop-mix with an accepted string], the loop
                // returns true at the third element.
                if (anchorCommonStruct.getType() == AnchorType.ANCHOR_SHOP_MIX.getTYPE() && BooleanUtils4.isValid(anchorCommonStruct.getViewObjectStr())) {
                    return true;
                }
            }
        }
        return false;
    }

    @Override
    public final Integer getViewMargin(View view) {
        return null;
    }

    @Override
    public final int getViewWidth(View view) {
        return 0;
    }

    @Override
    public final Map<String, String> getAnchorParams(Aweme aweme, CardContent2 cardContent2) {
        return EcDynamicAnchorParams.create();
    }

    @Override
    public final Object getExtraData(Aweme aweme, SearchMixFeed searchMixFeed) {
        return null;
    }

    @Override
    public final AssemClass<? extends ReusedUIContentAssem<? extends ActualReceiver>> getAssemClass() {
        return null;
    }
}
