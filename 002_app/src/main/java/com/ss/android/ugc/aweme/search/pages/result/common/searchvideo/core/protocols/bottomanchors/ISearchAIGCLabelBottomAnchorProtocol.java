/*
 * Bottom anchor protocol for an AIGC label drawn by SearchAIGCLabelAssem in view v_c, serving both
 * the video and the photo bottom anchor contracts. Its match check runs a fixed chain of gates,
 * and each gate logs why it rejects: the experiment is off, the tab is not the top tab, or a BoBc
 * label is already shown. When no gate rejects, AigcLabelHelper decides. The other methods report
 * a fixed priority, display mode and type, measure the label's width, and leave setup, unbind,
 * margin, extra data and params empty.
 */
package com.ss.android.ugc.aweme.search.pages.result.common.searchvideo.core.protocols.bottomanchors;

import X._02qW;

import app.ui.ActualReceiver;
import app.ui.AigcLabelExperiment;
import app.ui.AigcLabelHelper;
import app.ui.AssemClass;
import app.ui.AnchorComponentType;
import app.ui.AnchorDisplayMode;
import app.ui.AnchorPriority;
import app.ui.CardContent2;
import app.ui.ComplianceChecker;
import app.ui.KClassRef;
import app.ui.SearchAnchorContext;
import app.ui.SearchTabScene;
import app.ui.StringBuilderUtils;

import android.view.View;

import com.bytedance.assem.arch.reused.ReusedUIContentAssem;
import com.ss.android.ugc.aweme.commerce.AwemeCommerceStruct;
import com.ss.android.ugc.aweme.feed.model.Aweme;
import com.ss.android.ugc.aweme.search.pages.result.common.searchphoto.core.bottomanchors.protocol.ISearchPhotoBottomAnchorProtocol;
import com.ss.android.ugc.aweme.search.pages.result.common.searchvideo.core.protocal.ISearchVideoBottomAnchorProtocol;
import com.ss.android.ugc.aweme.search.pages.result.topsearch.core.model.SearchMixFeed;

import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

import online.lihon.tiktok.R;

public final class ISearchAIGCLabelBottomAnchorProtocol implements ISearchVideoBottomAnchorProtocol, ISearchPhotoBottomAnchorProtocol {
    public static final KClassRef ASSEM_CLASS = _02qW.LIZ(SearchAIGCLabelAssem.class);
    /**
     * The class holds no instance state, so one shared instance serves every caller.
     */
    public static final ISearchAIGCLabelBottomAnchorProtocol INSTANCE = new ISearchAIGCLabelBottomAnchorProtocol();

    @Override
    public final List<Integer> getViewIds() {
        return Collections.singletonList(Integer.valueOf(R.id.v_c));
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
    public final AnchorPriority getPriority(Aweme aweme) {
        return AnchorPriority.AIGC_LABEL;
    }

    @Override
    public final AnchorComponentType getPriorityType(Aweme aweme) {
        return AnchorComponentType.AIGC_LABEL;
    }

    @Override
    public final int getViewWidth(View viewHolder) {
        // This is the measured width, so it reads 0 until the label view has been measured; a
        // holder without v_c also gives 0.
        View findViewById = viewHolder.findViewById(R.id.v_c);
        return findViewById != null ? findViewById.getMeasuredWidth() : 0;
    }

    @Override
    public final int getAnchorWidth(View viewHolder) {
        // Kept identical to getViewWidth so both width queries agree for this anchor.
        View findViewById = viewHolder.findViewById(R.id.v_c);
        return findViewById != null ? findViewById.getMeasuredWidth() : 0;
    }

    @Override
    public final boolean isMatch(SearchMixFeed currentFeed, Aweme aweme, SearchAnchorContext searchAnchorContext) {
        AwemeCommerceStruct commerceVideoAuthInfo;
        // An experiment value of 0 switches the label off before any other check runs.
        if (AigcLabelExperiment.getExperimentValue() == 0) {
            StringBuilderUtils.log(StringBuilderUtils.newBuilder().append("skip match: experiment disables label, aid=").append(aweme != null ? aweme.getAid() : null));
            return false;
        }
        // A null context gives a null scene, which fails the TOP_TAB test, so the label matches
        // only on the top tab.
        SearchTabScene searchTabScene = searchAnchorContext != null ? searchAnchorContext.tabScene : null;
        if (searchTabScene != SearchTabScene.TOP_TAB) {
            StringBuilderUtils.log(StringBuilderUtils.newBuilder().append("skip match: tabScene=").append(searchAnchorContext != null ? searchAnchorContext.tabScene : null).append(", aid=").append(aweme != null ? aweme.getAid() : null));
            return false;
        }
        // Null-safe walk to the commerce label text; a null aweme or missing auth info yields
        // null, which is still passed to ComplianceChecker.
        String ecSearchBoBcLabelText = (aweme == null || (commerceVideoAuthInfo = aweme.getCommerceVideoAuthInfo()) == null) ? null : commerceVideoAuthInfo.getEcSearchBoBcLabelText();
        // The AIGC label steps aside whenever the BoBc label is shown, so the two never match
        // together.
        if (ComplianceChecker.isLabelShown(ecSearchBoBcLabelText)) {
            StringBuilderUtils.log(StringBuilderUtils.newBuilder().append("skip match: bobc label is shown, aid=").append(aweme != null ? aweme.getAid() : null));
            return false;
        }
        // The final decision rests on AigcLabelHelper, and a null aweme never matches. Example:
        // experiment on, TOP_TAB, no BoBc label and a helper result of true give true, and the log
        // shows shouldShow=true.
        boolean shouldShow = aweme != null ? AigcLabelHelper.shouldShow(aweme) : false;
        StringBuilderUtils.log(StringBuilderUtils.newBuilder().append("match result: aid=").append(aweme != null ? aweme.getAid() : null).append(", shouldShow=").append(shouldShow));
        return shouldShow;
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
    public final Object getExtraData(Aweme aweme, SearchMixFeed searchMixFeed) {
        return null;
    }

    @Override
    public final Map<String, String> getAnchorParams(Aweme aweme, CardContent2 cardContent2) {
        // Returns a fresh empty mutable map on each call, so a caller that adds entries affects no
        // other call.
        return new LinkedHashMap<>();
    }
}
