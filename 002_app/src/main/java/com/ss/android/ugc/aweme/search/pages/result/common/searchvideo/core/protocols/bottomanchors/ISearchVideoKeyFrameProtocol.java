/*
 * Decides whether a search video card shows the key-frame anchor built by
 * SearchVideoKeyFrameAssem. isMatch rejects the card when the feed item is missing, when the
 * key-frame gate is off, or when the feed has a comment. The comment rule means this anchor and
 * the comment preview, which needs that comment, never match the same card. Otherwise it takes the
 * feed's video, applies two exclusion filters, and reads key-frame points from the video's state
 * holder. It then vetoes search-visible shop-mix anchors, requires a non-empty point list, and,
 * with the key-frame switch on, rejects the rendered-keyframe intent.
 */
package com.ss.android.ugc.aweme.search.pages.result.common.searchvideo.core.protocols.bottomanchors;

import app.ui.ActualReceiver;
import app.ui.AnchorCategory;
import app.ui.AnchorDisplayMode;
import app.ui.AnchorExtras;
import app.ui.AnchorType;
import app.ui.AppContext2;
import app.ui.AssemClass;
import app.ui.AwemeExtraState;
import app.ui.CardContent2;
import app.ui.ClassRefFactory;
import app.ui.CommentExtractor;
import app.ui.FragmentUtils6;
import app.ui.KeyFrameGate;
import app.ui.KeyMomentsFilter;
import app.ui.KeyFrameSwitch;
import app.ui.MatchParams;
import app.ui.KeyMomentType;
import app.ui.KClassRef;

import android.view.View;

import com.bytedance.assem.arch.reused.ReusedUIContentAssem;
import com.ss.android.ugc.aweme.comment.model.Comment;
import com.ss.android.ugc.aweme.feed.model.AnchorCommonStruct;
import com.ss.android.ugc.aweme.feed.model.Aweme;
import com.ss.android.ugc.aweme.search.innerflowpage.SearchKeyFramePoint;
import com.ss.android.ugc.aweme.search.pages.result.common.searchvideo.core.assem.SearchVideoKeyFrameAssem;
import com.ss.android.ugc.aweme.search.pages.result.common.searchvideo.core.protocal.ISearchVideoBottomAnchorProtocol;
import com.ss.android.ugc.aweme.search.pages.result.topsearch.core.model.SearchMixFeed;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

import online.lihon.tiktok.R;

/**
 * Key Frame anchor protocol.
 */
public final class ISearchVideoKeyFrameProtocol implements ISearchVideoBottomAnchorProtocol {

    public static final ISearchVideoKeyFrameProtocol INSTANCE = new ISearchVideoKeyFrameProtocol();

    @Override
    public final List<Integer> getViewIds() {
        ArrayList<Integer> ids = new ArrayList<>();
        ids.add(R.id.vhs);
        return ids;
    }

    @Override
    public final AnchorCategory getPriority(Aweme aweme) {
        return AnchorCategory.KEY_FRAME;
    }

    @Override
    public final AnchorDisplayMode getDisplayMode() {
        return AnchorDisplayMode.DEFAULT;
    }

    public static final KClassRef assemClass =
            ClassRefFactory.toKClass(SearchVideoKeyFrameAssem.class);

    @Override
    public final AssemClass<? extends ReusedUIContentAssem<? extends ActualReceiver>> getAssemClass() {
        return assemClass;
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
        if (mixFeed == null) return false;

        // The comment is looked up before the gate is checked, but both lead to false, so their
        // order does not change the result.
        Comment comment = CommentExtractor.getFeedComment(mixFeed);
        boolean hasComment = (comment != null);

        if (!KeyFrameGate.isEnabled()) return false;
        if (hasComment) return false;

        // All checks below run on the video taken from the feed item; the aweme argument is not
        // used.
        Aweme feedAweme = KeyMomentsFilter.getFeedAweme(mixFeed);
        if (feedAweme == null) return false;

        if (KeyMomentsFilter.isExcluded(feedAweme)) return false;
        if (KeyMomentsFilter.isExcludedByFeed(feedAweme, mixFeed)) return false;

        // Points are read from the video's state before the anchor veto but tested only after it,
        // so a shop-mix veto wins even when points exist.
        List<SearchKeyFramePoint> frames = ((AwemeExtraState) AppContext2.forAweme(feedAweme)
                .getStateHolder().getState()).keyFramePoints;

        List<AnchorCommonStruct> anchors = feedAweme.getAnchors();
        if (anchors != null && !anchors.isEmpty()) {
            for (AnchorCommonStruct anchor : anchors) {
                if (anchor.getType() == AnchorType.ANCHOR_SHOP_MIX.getTYPE() && anchor.getShowInSearchResult()) {
                    return false;
                }
            }
        }

        // No points, whether null or an empty list, means there is nothing to show.
        if (frames == null) return false;
        if (frames.isEmpty()) return false;

        // Example: with the switch on and an intent type equal to the rendered-keyframe value, the
        // card is rejected even with points present.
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
        // No-op
    }

    @Override
    public final int getViewWidth(View realContentView) {
        // The width is the sum of the two measured views, for example 120 + 40 = 160.
        View tv = realContentView.findViewById(R.id.vj6);
        View image = realContentView.findViewById(R.id.vj1);
        return FragmentUtils6.measureWidth(tv) + FragmentUtils6.measureWidth(image);
    }
}
