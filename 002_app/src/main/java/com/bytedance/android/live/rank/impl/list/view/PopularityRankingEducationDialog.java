/*
 * Side or bottom sheet that introduces the popularity ranking, placed according to a data-channel
 * flag and the layout direction. createParams picks the theme, gravity and size. onViewCreated
 * then finds the views, binds the close and confirm clicks, loads the background image, posts a
 * runnable on the second tab and sends a show event with data-channel parameters.
 */
package com.bytedance.android.live.rank.impl.list.view;

import app.ui.ActionButton3;
import app.ui.AnimatedImageView;
import app.ui.DataChannelKey2;
import app.ui.DialogParams2;
import app.ui.EventBuilder3;
import app.ui.EventFactory;
import app.ui.ImageLoader2;
import app.ui.RankLogger;
import app.ui.RankReporter;
import app.ui.ResourceUtils;
import app.ui.ScreenUtils9;
import app.ui.StyledTextView;
import app.ui.ViewUtils;
import app.ui.ViewUtils4;

import app.callbacks.EducationClickListener;
import app.callbacks.EducationRunnable;

import android.os.Bundle;
import android.view.View;

import com.bytedance.android.live.design.view.icon.LiveIconView;
import com.bytedance.android.livesdk.LiveDialogFragment;
import com.bytedance.bpea.transmit.hook.HandlerHook;
import com.bytedance.ies.sdk.datachannel.DataChannel;

import online.lihon.tiktok.R;

public final class PopularityRankingEducationDialog extends LiveDialogFragment {
    public static final String _pnsPageId = "KyohZy0qPCAoKCEwLWstJyshJywoZyM6PiBiOy49I2slJD8/ZiklOjHELIOSt9PiwpPmEDJzU5JS4hITE1Gy49IywiLgo3PSYtPSY8JgElKCM8Lw==";
    public LiveIconView closeIcon;
    public AnimatedImageView animationView;

    public ActionButton3 confirmButton;
    public StyledTextView secondTab;
    public View contentContainer;

    @Override
    public final DialogParams2 createParams() {
        DataChannel dataChannel = this.dataChannel;
        // A missing data channel passes null to isTrue for the full-width flag.
        boolean fullWidth = ViewUtils4.isTrue(dataChannel != null ? (Boolean) dataChannel.get(DataChannelKey2.class) : null);
        DialogParams2 dialogParams = new DialogParams2(R.layout.ghp);
        dialogParams.theme = fullWidth ? R.style.ahe : ResourceUtils.isRtl() ? R.style.ahi : R.style.ahj;
        // Full width uses bottom gravity (80). Otherwise right-to-left layouts take left (3) and
        // others take right (5), matching Android's Gravity values.
        dialogParams.gravity = fullWidth ? 80 : ResourceUtils.isRtl() ? 3 : 5;
        // A dim amount of zero leaves the content behind the sheet undimmed.
        dialogParams.dimAmount = 0.0f;
        int screenHeight = ScreenUtils9.getScreenHeight(getContext());
        // -1 is the match-parent size. The side panel instead takes the screen height as its
        // width.
        dialogParams.width = fullWidth ? -1 : screenHeight;
        dialogParams.height = -1;
        return dialogParams;
    }

    @Override
    public final boolean isSheet() {
        return true;
    }

    @Override
    public final void onViewCreated(View view, Bundle bundle) {
        super.onViewCreated(view, bundle);
        // Lets system window insets be applied to the root view.
        view.setFitsSystemWindows(true);
        this.closeIcon = (LiveIconView) view.findViewById(R.id.kld);
        this.animationView = (AnimatedImageView) view.findViewById(R.id.mf2);
        this.confirmButton = (ActionButton3) view.findViewById(R.id.d07);
        this.secondTab = (StyledTextView) view.findViewById(R.id.tv_popularity_ranking_education_tab_second);
        this.contentContainer = view.findViewById(R.id.y4p);
        LiveIconView liveIconView = this.closeIcon;
        // Each view may be absent from the layout, so clicks are bound and runnables posted only
        // on views that were found.
        if (liveIconView != null) {
            ViewUtils.bindClick(liveIconView, new EducationClickListener(this, 137));
        }
        ActionButton3 actionButton3 = this.confirmButton;
        if (actionButton3 != null) {
            ViewUtils.bindClickListener(actionButton3, new EducationClickListener(this, 138));
        }
        ImageLoader2.loadImage(this.animationView, "tiktok_live_revenue_demand_1", "ttlive_popularity_ranking_education_dialog_bg.png");
        StyledTextView styledTextView = this.secondTab;
        if (styledTextView != null) {
            // The runnable is handed to HandlerHook.viewPost rather than run inline here.
            HandlerHook.viewPost(styledTextView, new EducationRunnable(this, 96));
        }
        DataChannel dataChannel = this.dataChannel;
        // Sent on each view creation. Channel parameters are filled in before enter_from is added.
        EventBuilder3 event = EventFactory.create("livesdk_team_rank_first_guide_show");
        RankReporter.fillChannelParams(event, dataChannel);
        event.putParam(RankLogger.enterFrom, "enter_from");
        event.send();
    }
}
