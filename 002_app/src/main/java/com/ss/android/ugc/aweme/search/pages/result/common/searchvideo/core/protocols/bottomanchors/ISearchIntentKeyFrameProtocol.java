/*
 * Decides whether a search video card shows the intent-driven key-frame anchor, and builds that
 * anchor's data for SearchIntentKeyFrameAssem. isMatch requires a feed item and a video, a remote
 * switch value of exactly 1, a video that is neither hidden in search nor an ad, and no shop-mix
 * anchor flagged for search results. It also needs a valid intent and a non-empty key-moment list.
 * When the key-frame switch is on, it rejects the rendered-keyframe intent. getExtraData packs the
 * intent type and the key moments into a KeyMomentsHolder, and setup and unbind do nothing.
 */
package com.ss.android.ugc.aweme.search.pages.result.common.searchvideo.core.protocols.bottomanchors;

import app.ui.AnchorCategory;
import app.ui.AnchorDisplayMode;
import app.ui.AnchorExtras;
import app.ui.ActualReceiver;
import app.ui.AnchorType;
import app.ui.AssemClass;
import app.ui.AwemeDisplayUtils;
import app.ui.CardContent2;
import app.ui.ClassRefFactory;
import app.ui.FragmentUtils6;
import app.ui.IntentSwitch;
import app.ui.KeyFrameSwitch;
import app.ui.KeyMomentType;
import app.ui.KeyMomentsHolder;
import app.ui.MatchParams;
import app.ui.KClassRef;

import android.view.View;

import com.bytedance.assem.arch.reused.ReusedUIContentAssem;
import com.ss.android.ugc.aweme.feed.model.AnchorCommonStruct;
import com.ss.android.ugc.aweme.feed.model.Aweme;
import com.ss.android.ugc.aweme.search.innerflowpage.SearchKeyFramePoint;
import com.ss.android.ugc.aweme.search.pages.result.common.searchvideo.core.assem.SearchIntentKeyFrameAssem;
import com.ss.android.ugc.aweme.search.pages.result.common.searchvideo.core.protocal.ISearchVideoBottomAnchorProtocol;
import com.ss.android.ugc.aweme.search.pages.result.topsearch.core.model.KeyMoments;
import com.ss.android.ugc.aweme.search.pages.result.topsearch.core.model.SearchMixFeed;

import java.util.Collections;
import java.util.List;
import java.util.Map;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

import online.lihon.tiktok.R;

/**
 * Search Intent Key Frame anchor protocol.
 */
public final class ISearchIntentKeyFrameProtocol implements ISearchVideoBottomAnchorProtocol {

    public static final ISearchIntentKeyFrameProtocol INSTANCE = new ISearchIntentKeyFrameProtocol();

    @Override
    public final List<Integer> getViewIds() {
        return Collections.singletonList(R.id.vej);
    }

    @Override
    public final AnchorCategory getPriority(Aweme aweme) {
        return AnchorCategory.KEY_FRAME_INTENT;
    }

    @Override
    public final AnchorDisplayMode getDisplayMode() {
        return AnchorDisplayMode.DEFAULT;
    }

    /**
     * Converted once at class load; every getAssemClass call returns this same reference.
     */
    public static final KClassRef assemClass =
            ClassRefFactory.toKClass(SearchIntentKeyFrameAssem.class);

    @Override
    public final AssemClass<? extends ReusedUIContentAssem<? extends ActualReceiver>> getAssemClass() {
        return assemClass;
    }

    @Override
    public final Object getExtraData(Aweme aweme, SearchMixFeed mixFeed) {
        // Intent defaults to 0 when the feed, its search info or its intent type is null, and that
        // 0 is what fromValue maps. Key moments can likewise stay null, so the holder may carry a
        // null list.
        int intentValue = 0;
        if (mixFeed != null && mixFeed.searchAwemeInfo != null &&
            mixFeed.searchAwemeInfo.intentType != null) {
            intentValue = mixFeed.searchAwemeInfo.intentType;
        }
        KeyMomentType intent = KeyMomentType.Companion.fromValue(intentValue);
        KeyMoments keyMoments = null;
        if (mixFeed != null && mixFeed.searchAwemeInfo != null) {
            keyMoments = mixFeed.searchAwemeInfo.keyMomentList;
        }
        return new KeyMomentsHolder(intent, keyMoments);
    }

    @Override
    public final Map<String, String> getAnchorParams(Aweme aweme, CardContent2 cardContent) {
        return AnchorExtras.emptyParams();
    }

    @Override
    public final boolean isMatch(SearchMixFeed mixFeed, Aweme aweme, MatchParams params) {
        if (mixFeed == null) return false;
        if (aweme == null) return false;

        Number switchValue;
        // The switch value is obtained through a lazy holder and read as a Number. Only exactly 1
        // lets matching continue; 0 or any other value rejects the card.
        switchValue = (Number) IntentSwitch.lazyValue.getValue();
        if (switchValue.intValue() != 1) return false;

        if (AwemeDisplayUtils.isHiddenInSearch(aweme) || aweme.isAd()) return false;

        // Any single shop-mix anchor that is shown in search results vetoes this anchor. A null or
        // empty anchor list skips the loop.
        List<AnchorCommonStruct> anchors = aweme.getAnchors();
        if (anchors != null && !anchors.isEmpty()) {
            for (AnchorCommonStruct anchor : anchors) {
                if (anchor.getType() == AnchorType.ANCHOR_SHOP_MIX.getTYPE() && anchor.getShowInSearchResult()) {
                    return false;
                }
            }
        }

        // The intent check receives search info that may be null; the explicit null check on the
        // next line is what guards the key-moment access after it.
        if (!KeyMomentType.Companion.isValidIntent(mixFeed.searchAwemeInfo)) return false;
        if (mixFeed.searchAwemeInfo == null || mixFeed.searchAwemeInfo.keyMomentList == null) return false;
        List<SearchKeyFramePoint> moments = mixFeed.searchAwemeInfo.keyMomentList.moments;
        if (moments == null || moments.isEmpty()) return false;

        // Example: with the switch on and an intent type equal to the rendered-keyframe value, the
        // card is rejected even though moments exist. The Integer intent type is unboxed for this
        // comparison, which is why it is null-checked first.
        if (KeyFrameSwitch.isEnabled()) {
            if (mixFeed.searchAwemeInfo != null && mixFeed.searchAwemeInfo.intentType != null &&
                mixFeed.searchAwemeInfo.intentType == KeyMomentType.RENDERED_KEYFRAME.getValue()) {
                return false;
            }
        }

        return true;
    }

    @Override
    public final void setupView(View realContentView, Function0<Unit> onDisplayed) {
        // No-op
    }

    @Override
    public final void unbindView(View realContentView) {
    }

    @Override
    public final int getViewWidth(View realContentView) {
        // Width is measured from a content view that is looked up separately from the id that
        // getViewIds reports.
        View anchorContentView = realContentView.findViewById(R.id.vem);
        return FragmentUtils6.measureWidth(anchorContentView);
    }
}
