/*
 * Bottom anchor protocol for a POI anchor drawn inside the cover by SearchInsideCoverAnchorAssem
 * in view vei, serving both the video and the photo contracts. PoiAnchorChecker.isPoi drives both
 * the match and the priority, so an aweme that matches always reports POI priority. Widths come
 * from the holder view itself, and anchor params are read from the card's params provider.
 */
package com.ss.android.ugc.aweme.search.pages.result.common.searchvideo.core.protocols.bottomanchors;

import X._02qW;

import app.ui.ActualReceiver;
import app.ui.AnchorComponentType;
import app.ui.AnchorDisplayMode;
import app.ui.AnchorParamsFactory;
import app.ui.AnchorParamsProvider;
import app.ui.AnchorPriority;
import app.ui.AssemClass;
import app.ui.CardContent2;
import app.ui.KClassRef;
import app.ui.PoiAnchorChecker;
import app.ui.SearchAnchorContext;

import android.view.View;

import com.bytedance.assem.arch.reused.ReusedUIContentAssem;
import com.ss.android.ugc.aweme.feed.model.Aweme;
import com.ss.android.ugc.aweme.search.pages.result.common.anchor.ui.SearchInsideCoverAnchorAssem;
import com.ss.android.ugc.aweme.search.pages.result.common.searchphoto.core.bottomanchors.protocol.ISearchPhotoBottomAnchorProtocol;
import com.ss.android.ugc.aweme.search.pages.result.common.searchvideo.core.protocal.ISearchVideoBottomAnchorProtocol;
import com.ss.android.ugc.aweme.search.pages.result.topsearch.core.model.SearchMixFeed;

import java.util.Collections;
import java.util.List;
import java.util.Map;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

import online.lihon.tiktok.R;

public final class ISearchCommonBottomAnchorProtocol implements ISearchVideoBottomAnchorProtocol, ISearchPhotoBottomAnchorProtocol {
    public static final KClassRef ASSEM_CLASS = _02qW.LIZ(SearchInsideCoverAnchorAssem.class);
    public static final ISearchCommonBottomAnchorProtocol INSTANCE = new ISearchCommonBottomAnchorProtocol();

    @Override
    public final List<Integer> getViewIds() {
        return Collections.singletonList(R.id.vei);
    }

    @Override
    public final AnchorPriority getPriority(Aweme aweme) {
        // Example: a POI aweme gets POI; any other gets NO_PRIORITY, though isMatch has already
        // rejected it by the same test.
        return PoiAnchorChecker.isPoi(aweme) ? AnchorPriority.POI : AnchorPriority.NO_PRIORITY;
    }

    @Override
    public final AnchorDisplayMode getDisplayMode() {
        return AnchorDisplayMode.DEFAULT;
    }

    @Override
    public final AssemClass<? extends ReusedUIContentAssem<? extends ActualReceiver>> getAssemClass() {
        return ASSEM_CLASS;
    }

    @Override
    public final Object getExtraData(Aweme aweme, SearchMixFeed searchMixFeed) {
        return null;
    }

    @Override
    public final boolean isMatch(SearchMixFeed searchMixFeed, Aweme aweme, SearchAnchorContext searchAnchorContext) {
        return PoiAnchorChecker.isPoi(aweme);
    }

    @Override
    public final AnchorComponentType getPriorityType(Aweme aweme) {
        // Reports the photo POI component type whatever the aweme, on the video path as well.
        return AnchorComponentType.PHOTO_POI_COMPONENT_TYPE;
    }

    @Override
    public final int getViewWidth(View viewHolder) {
        // Uses the holder's laid-out width, not the measured width of a child view as the other
        // anchors here do; it is 0 before layout.
        return viewHolder.getWidth();
    }

    @Override
    public final int getAnchorWidth(View viewHolder) {
        return viewHolder.getWidth();
    }

    @Override
    public final void setupView(View view, Function0<Unit> function0) {
    }

    @Override
    public final void unbindView(View view) {
    }

    @Override
    public final Integer getViewMargin(View view) {
        return null;
    }

    @Override
    public final Map<String, String> getAnchorParams(Aweme aweme, CardContent2 cardContent2) {
        // The aweme goes to the provider as given, even when null, and a non-null map from the
        // provider is returned as is rather than copied.
        AnchorParamsProvider anchorParamsProvider;
        Map<String, String> params;
        // Falls back to the empty params when no provider exists or it yields nothing
        return (cardContent2 == null || (anchorParamsProvider = cardContent2.paramsProvider) == null || (params = anchorParamsProvider.getParams(aweme)) == null) ? AnchorParamsFactory.empty() : params;
    }
}
