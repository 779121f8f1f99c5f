/*
 * Extends the priority contract with what a bottom anchor needs to render. It names the assem
 * class that builds the anchor's UI, the params and extra data for an aweme, a display mode, view
 * sizing, and hooks to set up and unbind the view. Only getViewMargin has a default, which returns
 * null.
 */
package com.ss.android.ugc.aweme.search.pages.result.common.searchvideo.core.protocal;

import app.ui.ActualReceiver;
import app.ui.AssemClass;
import app.ui.AnchorDisplayMode;
import app.ui.CardContent2;

import android.view.View;

import com.bytedance.assem.arch.reused.ReusedUIContentAssem;
import com.ss.android.ugc.aweme.feed.model.Aweme;
import com.ss.android.ugc.aweme.search.pages.result.topsearch.core.model.SearchMixFeed;

import java.util.Map;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public interface ISearchVideoBottomAnchorProtocol extends ISearchVideoAnchorPriorityProtocol {

    AssemClass<? extends ReusedUIContentAssem<? extends ActualReceiver>> getAssemClass();

    Map<String, String> getAnchorParams(Aweme aweme, CardContent2 cardContent2);

    AnchorDisplayMode getDisplayMode();

    Object getExtraData(Aweme aweme, SearchMixFeed searchMixFeed);

    default Integer getViewMargin(View view) {
        return null;
    }

    int getViewWidth(View view);

    void setupView(View view, Function0<Unit> function0);

    void unbindView(View view);
}
