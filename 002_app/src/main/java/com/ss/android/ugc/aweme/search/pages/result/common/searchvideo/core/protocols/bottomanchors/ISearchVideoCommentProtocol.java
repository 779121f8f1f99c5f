/*
 * Shows a comment preview as the bottom anchor of a search video card. A card matches when
 * CommentExtractor finds a comment in its feed item, and getExtraData hands that same comment to
 * SearchVideoCommentAssem. getViewWidth briefly makes the comment container visible and measures
 * it against the card's width. It then restores the old visibility and returns the content width
 * plus the shorten view's width plus a fixed margin. Display mode is default, params are empty,
 * and setup and unbind do nothing.
 */
package com.ss.android.ugc.aweme.search.pages.result.common.searchvideo.core.protocols.bottomanchors;

import app.ui.ViewUtils;
import app.ui.ActualReceiver;
import app.ui.AssemClass;
import app.ui.CardContent2;
import app.ui.ClassRefFactory;
import app.ui.CommentExtractor;
import app.ui.AnchorCategory;
import app.ui.AnchorDisplayMode;
import app.ui.AnchorExtras;
import app.ui.DimenUtils;
import app.ui.DpConverter;
import app.ui.FragmentUtils6;
import app.ui.MatchParams;
import app.ui.KClassRef;

import android.view.View;

import com.bytedance.assem.arch.reused.ReusedUIContentAssem;
import com.ss.android.ugc.aweme.comment.model.Comment;
import com.ss.android.ugc.aweme.feed.model.Aweme;
import com.ss.android.ugc.aweme.search.pages.result.common.searchvideo.core.assem.SearchVideoCommentAssem;
import com.ss.android.ugc.aweme.search.pages.result.common.searchvideo.core.protocal.ISearchVideoBottomAnchorProtocol;
import com.ss.android.ugc.aweme.search.pages.result.topsearch.core.model.SearchMixFeed;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

import online.lihon.tiktok.R;

/**
 * Comment preview anchor protocol.
 */
public final class ISearchVideoCommentProtocol implements ISearchVideoBottomAnchorProtocol {

    public static final ISearchVideoCommentProtocol INSTANCE = new ISearchVideoCommentProtocol();

    @Override
    public final List<Integer> getViewIds() {
        ArrayList<Integer> ids = new ArrayList<>();
        ids.add(R.id.ijx);
        return ids;
    }

    @Override
    public final AnchorCategory getPriority(Aweme aweme) {
        return AnchorCategory.COMMENT;
    }

    @Override
    public final AnchorDisplayMode getDisplayMode() {
        return AnchorDisplayMode.DEFAULT;
    }

    public static final KClassRef assemClass =
            ClassRefFactory.toKClass(SearchVideoCommentAssem.class);

    @Override
    public final AssemClass<? extends ReusedUIContentAssem<? extends ActualReceiver>> getAssemClass() {
        return assemClass;
    }

    @Override
    public final Object getExtraData(Aweme aweme, SearchMixFeed mixFeed) {
        if (mixFeed != null) {
            // This uses the same lookup as isMatch, so for a matched card the extra data is the
            // comment that caused the match.
            return CommentExtractor.getFeedComment(mixFeed);
        }
        return null;
    }

    @Override
    public final Map<String, String> getAnchorParams(Aweme aweme, CardContent2 cardContent) {
        return AnchorExtras.emptyParams();
    }

    @Override
    public final boolean isMatch(SearchMixFeed mixFeed, Aweme aweme, MatchParams params) {
        // Without a feed item there is no comment to show, so the card never matches.
        if (mixFeed == null) return false;
        Comment comment = CommentExtractor.getFeedComment(mixFeed);
        return comment != null;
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
        // The margin starts from 10, is converted to pixels by DpConverter, and is then passed
        // through DimenUtils.toDp. It is added once to the final width.
        int containerMargin = DimenUtils.toDp(DpConverter.toPx(10));
        View commentContentContainer = realContentView.findViewById(R.id.o1z);
        // The current visibility is saved so the temporary change below can be undone before
        // returning.
        int visibility = commentContentContainer.getVisibility();
        // Make the container visible temporarily so it can be measured
        ViewUtils.setVisibility(0, commentContentContainer);

        int width = realContentView.getMeasuredWidth();
        // AT_MOST caps the container at the card's measured width, and a height spec with mode 0
        // (UNSPECIFIED) leaves height free. If the card has not been measured yet, its width is 0
        // and the cap is 0.
        commentContentContainer.measure(
                View.MeasureSpec.makeMeasureSpec(width, View.MeasureSpec.AT_MOST),
                View.MeasureSpec.makeMeasureSpec(0, 0)
        );

        View commentContentView = realContentView.findViewById(R.id.m0s);
        View commentShorten = realContentView.findViewById(R.id.tv_comment_shorten);

        // Visibility is restored before the widths are read, so the caller's view state is left as
        // it was found.
        ViewUtils.setVisibility(visibility, commentContentContainer);
        // Example: with a content width of 600, a shorten width of 80 and a margin of m, the
        // reported width is 680 + m.
        return FragmentUtils6.measureWidth(commentContentView)
                + FragmentUtils6.measureWidth(commentShorten) + containerMargin;
    }
}
