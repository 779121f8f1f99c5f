/*
 * Bottom-anchor protocol for POI anchors on photos. It matches when PoiAnchorUtils finds a POI
 * anchor, and only then gives the PHOTO_POI type, while getPriority is always POI. Several methods
 * read PoiAnchorExperiment on each call. While it is enabled, the display mode is CUSTOM, a second
 * view id is registered, setupView hooks the caller's callback to container height changes, and
 * getViewMargin follows the container height. getAnchorWidth and getViewWidth both report the
 * AnchorContainerView's play-time measured width. Log params come from AnchorLogger, extra data
 * comes from PoiAnchorExtraData, and rendering is done by SearchPhotoPOIAnchorAssem.
 */
package com.ss.android.ugc.aweme.search.pages.result.common.searchphoto.core.bottomanchors.protocol;

import app.ui.ActualReceiver;
import app.ui.AnchorContainerView;
import app.ui.AnchorDisplayMode;
import app.ui.AnchorLogger;
import app.ui.AnchorMatchContext;
import app.ui.AnchorPriority;
import app.ui.AnchorPriorityType;
import app.ui.AssemClass;
import app.ui.CardContent2;
import app.ui.DimenUtils;
import app.ui.DpConverter;
import app.ui.PoiAnchorExperiment;
import app.ui.PoiAnchorExtraData;
import app.ui.PoiAnchorUtils;
import app.ui.Reflection;

import android.view.View;

import com.bytedance.assem.arch.reused.ReusedUIContentAssem;
import com.ss.android.ugc.aweme.feed.model.Aweme;
import com.ss.android.ugc.aweme.search.pages.result.common.searchphoto.core.bottomanchors.assem.SearchPhotoPOIAnchorAssem;
import com.ss.android.ugc.aweme.search.pages.result.topsearch.core.model.SearchMixFeed;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

import online.lihon.tiktok.R;

public final class ISearchPhotoPOIAnchorProtocol implements ISearchPhotoBottomAnchorProtocol {
    public static final ISearchPhotoPOIAnchorProtocol INSTANCE = new ISearchPhotoPOIAnchorProtocol();

    @Override
    public final AssemClass<? extends ReusedUIContentAssem<? extends ActualReceiver>> getAssemClass() {
        return Reflection.kotlinClass(SearchPhotoPOIAnchorAssem.class);
    }

    @Override
    public final Map<String, String> getAnchorParams(Aweme aweme, CardContent2 cardContent2) {
        AnchorLogger.Companion.getClass();
        return AnchorLogger.getLogParams(aweme);
    }

    @Override
    public final int getAnchorWidth(View view) {
        if (view == null) {
            return 0;
        }
        AnchorContainerView anchorContainerView = (AnchorContainerView) view.findViewById(R.id.v_j);
        if (anchorContainerView == null) {
            return 0;
        }
        // Returns the container's width for the playing state, not its current layout width;
        // getViewWidth below returns the same value.
        return anchorContainerView.getMeasureWidthWhenPlay();
    }

    @Override
    public final void unbindView(View view) {
        // Clears the height listener whether or not the experiment was on during setupView. This
        // drops the callback passed to setupView, so it stops firing after unbind.
        AnchorContainerView anchorContainerView = (AnchorContainerView) view.findViewById(R.id.v_j);
        if (anchorContainerView != null) {
            anchorContainerView.setOnHeightChangeListener(null);
        }
    }

    @Override
    public final void setupView(View view, Function0<Unit> function0) {
        // With the experiment off, no height listener is registered, so the callback is never
        // invoked.
        if (PoiAnchorExperiment.isEnabled()) {
            AnchorContainerView anchorContainerView = (AnchorContainerView) view.findViewById(R.id.v_j);
            if (anchorContainerView != null) {
                anchorContainerView.setOnHeightChangeListener(function0);
            }
        }
    }

    @Override
    public final boolean isMatch(SearchMixFeed searchMixFeed, Aweme aweme, AnchorMatchContext feedConstruct) {
        return PoiAnchorUtils.hasPoiAnchor(aweme);
    }

    @Override
    public final AnchorDisplayMode getDisplayMode() {
        if (PoiAnchorExperiment.isEnabled()) {
            return AnchorDisplayMode.CUSTOM;
        }
        return AnchorDisplayMode.DEFAULT;
    }

    @Override
    public final AnchorPriority getPriority(Aweme aweme) {
        return AnchorPriority.POI;
    }

    @Override
    public final AnchorPriorityType getPriorityType(Aweme aweme) {
        // A non-matching aweme gets NO_PRIORITY here, while getPriority still returns POI for it.
        return PoiAnchorUtils.hasPoiAnchor(aweme) ? AnchorPriorityType.PHOTO_POI : AnchorPriorityType.NO_PRIORITY;
    }

    @Override
    public final Object getExtraData(Aweme aweme, SearchMixFeed searchMixFeed) {
        PoiAnchorExtraData.Companion.getClass();
        return PoiAnchorExtraData.create(aweme);
    }

    @Override
    public final List<Integer> getViewIds() {
        // Builds a new list on each call; the container id always comes first and the second id is
        // appended only while the experiment is enabled.
        ArrayList arrayList = new ArrayList();
        arrayList.add(Integer.valueOf(R.id.v_j));
        if (PoiAnchorExperiment.isEnabled()) {
            arrayList.add(Integer.valueOf(R.id.v_h));
        }
        return arrayList;
    }

    @Override
    public final Integer getViewMargin(View view) {
        // Null is returned with the experiment off, as the other protocols do.
        if (!PoiAnchorExperiment.isEnabled()) {
            return null;
        }
        AnchorContainerView anchorContainerView = (AnchorContainerView) view.findViewById(R.id.v_j);
        // The margin is the visible container's current total height plus 1 dp. For example, a
        // height of 40 px at density 3 gives 40 + 3 = 43. A missing container, or one that is not
        // visible, contributes 0 and leaves only the 1 dp.
        return Integer.valueOf((anchorContainerView != null && anchorContainerView.getVisibility() == 0 ? anchorContainerView.getCurrentTotalHeight() : 0) + DimenUtils.toIntPx(DpConverter.toPx((Integer) 1)));
    }

    @Override
    public final int getViewWidth(View view) {
        if (view == null) {
            return 0;
        }
        AnchorContainerView anchorContainerView = (AnchorContainerView) view.findViewById(R.id.v_j);
        if (anchorContainerView == null) {
            return 0;
        }
        return anchorContainerView.getMeasureWidthWhenPlay();
    }
}
