/*
 * Bottom-anchor protocol for point-of-interest videos in search results, rendered by
 * SearchPOIAnchorAssem. The custom-anchor switch shapes several methods together: when it is on,
 * getViewIds adds a second id, the display mode becomes CUSTOM, and setupView passes the display
 * callback to the anchor container as its height-change listener. unbindView clears that listener
 * whatever the switch state. isMatch relies on the POI checker and, with PoiFlags off, also needs
 * POI data. Logging params come from AnchorLogger, and the width is the container's measured width
 * while playing.
 */
package com.ss.android.ugc.aweme.search.pages.result.common.searchvideo.core.protocols.bottomanchors;

import app.ui.AnchorCategory;
import app.ui.AnchorContainerView;
import app.ui.AnchorDisplayMode;
import app.ui.AnchorLogger;
import app.ui.ActualReceiver;
import app.ui.AssemClass;
import app.ui.CardContent2;
import app.ui.ClassRefFactory;
import app.ui.CustomAnchorSwitch;
import app.ui.MatchParams;
import app.ui.PoiAwemeChecker;
import app.ui.PoiDataProvider;
import app.ui.PoiFlags;
import app.ui.KClassRef;

import android.view.View;

import com.bytedance.assem.arch.reused.ReusedUIContentAssem;
import com.ss.android.ugc.aweme.feed.model.Aweme;
import com.ss.android.ugc.aweme.poi.PoiDataStruct;
import com.ss.android.ugc.aweme.search.pages.result.common.searchvideo.core.assem.SearchPOIAnchorAssem;
import com.ss.android.ugc.aweme.search.pages.result.common.searchvideo.core.protocal.ISearchVideoBottomAnchorProtocol;
import com.ss.android.ugc.aweme.search.pages.result.topsearch.core.model.SearchMixFeed;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

import online.lihon.tiktok.R;

public final class ISearchPOIAnchorProtocol implements ISearchVideoBottomAnchorProtocol {

    public static final ISearchPOIAnchorProtocol INSTANCE = new ISearchPOIAnchorProtocol();

    @Override
    public final List<Integer> getViewIds() {
        ArrayList<Integer> ids = new ArrayList<>();
        ids.add(SearchPOIAnchorAssem.ANCHOR_VIEW_ID);
        // This method and getDisplayMode each read the switch on every call, so the extra id and
        // CUSTOM mode appear together only while the switch stays unchanged between calls.
        if (CustomAnchorSwitch.isEnabled()) {
            ids.add(R.id.v_h);
        }
        return ids;
    }

    @Override
    public final AnchorDisplayMode getDisplayMode() {
        return CustomAnchorSwitch.isEnabled() ? AnchorDisplayMode.CUSTOM : AnchorDisplayMode.DEFAULT;
    }

    @Override
    public final AnchorCategory getPriority(Aweme aweme) {
        return AnchorCategory.POI;
    }

    @Override
    public final Object getExtraData(Aweme aweme, SearchMixFeed mixFeed) {
        return null;
    }

    public static final KClassRef assemClass =
            ClassRefFactory.toKClass(SearchPOIAnchorAssem.class);

    @Override
    public final AssemClass<? extends ReusedUIContentAssem<? extends ActualReceiver>> getAssemClass() {
        return assemClass;
    }

    @Override
    public final Map<String, String> getAnchorParams(Aweme aweme, CardContent2 cardContent) {
        return AnchorLogger.buildParams(aweme);
    }

    @Override
    public final boolean isMatch(SearchMixFeed mixFeed, Aweme aweme, MatchParams params) {
        // With PoiFlags on, the checker alone decides. Otherwise the provider must also return POI
        // data, so a POI video without data does not match.
        if (PoiFlags.isEnabled()) {
            return PoiAwemeChecker.isPoiAweme(aweme);
        }
        PoiDataStruct poiData = PoiDataProvider.getPoiData(aweme);
        return (PoiAwemeChecker.isPoiAweme(aweme) &&
                poiData != null) &&
                PoiAwemeChecker.isPoiAweme(aweme);
    }

    @Override
    public final void setupView(View realContentView, Function0<Unit> onDisplayed) {
        // The listener is attached only in custom mode. In default mode onDisplayed is never
        // stored here.
        if (!CustomAnchorSwitch.isEnabled()) return;

        AnchorContainerView anchorView =
                (AnchorContainerView) realContentView.findViewById(SearchPOIAnchorAssem.ANCHOR_VIEW_ID);
        if (anchorView != null) {
            anchorView.setOnHeightChangeListener(onDisplayed);
        }
    }

    @Override
    public final void unbindView(View realContentView) {
        // The listener is cleared unconditionally, so one set while the switch was on is still
        // removed if the switch has since turned off. A missing container is skipped.
        AnchorContainerView anchorView =
                (AnchorContainerView) realContentView.findViewById(SearchPOIAnchorAssem.ANCHOR_VIEW_ID);
        if (anchorView != null) {
            anchorView.setOnHeightChangeListener(null);
        }
    }

    @Override
    public final int getViewWidth(View realContentView) {
        View child = realContentView.findViewById(SearchPOIAnchorAssem.ANCHOR_VIEW_ID);
        // The type check turns a missing view or a view of another class into width 0, rather than
        // a cast failure.
        AnchorContainerView view = (child instanceof AnchorContainerView) ? (AnchorContainerView) child : null;
        return view != null ? view.getMeasureWidthWhenPlay() : 0;
    }
}
