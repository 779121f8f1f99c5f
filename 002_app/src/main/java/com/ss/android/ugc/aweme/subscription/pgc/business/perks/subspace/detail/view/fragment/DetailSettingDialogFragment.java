/*
 * Builds a settings bottom sheet for a space post, with pin, unpin and poll panels whose
 * visibility depends on the post held in feedContext. onViewCreated reads feedContext.spacePost
 * and applies visibility changes through ViewUtils. It then attaches ClickListener callbacks, each
 * built from this fragment and an integer code, to the pin panel, the unpin panel and the settings
 * container. View fields are found lazily from getView() and cached, and onDestroyView clears them
 * so a recreated view is searched again. feedContext is only read here, so it must be set before
 * the view is created for the post-specific branch to run.
 */
package com.ss.android.ugc.aweme.subscription.pgc.business.perks.subspace.detail.view.fragment;

import app.ui.FeedContext2;
import app.ui.ViewUtils;

import app.callback.ClickListener;

import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.bytedance.android.livesdk.chatroom.api.SpacePost;
import com.ss.android.ugc.aweme.subscription.pgc.business.perks.subspace.detail.vm.SubSpaceDetailVM;
import com.ss.android.ugc.aweme.subscription.pgc.commonui.sheet.SubscriptionBaseSheet;

import online.lihon.tiktok.R;

public final class DetailSettingDialogFragment extends SubscriptionBaseSheet {

    public static final String _pnsPageId = "KyohZzwgZiQiLT08ISFiPCgwZiQ7LCI2ZjY5KzwwOiw8PSY8Jms8Lix9KjA/ICE2OzZiOSohIzZiHELIOSOjoxOzUtKip9LCA4KCY/ZjMlLDh9LjctLiI2JjFiDSonKSwgGionPCwiLgs6KSkjLgkhKSIhLCEn";

    public LinearLayout settingsContainer;

    public ConstraintLayout pinLayout;

    public ConstraintLayout unPinLayout;

    public View pollView;

    public FeedContext2 feedContext;

    public SubSpaceDetailVM viewModel;

    /**
     * Returns the cached pin panel or looks it up in the current view. When there is no view the
     * field stays null, so a later call tries the lookup again.
     */
    public final ConstraintLayout getPinLayout() {
        Object inflateView;
        if (pinLayout == null) {
            View view = getView();
            if (view != null) {
                inflateView = view.findViewById(R.id.r_z);
            } else {
                inflateView = null;
            }
            this.pinLayout = (ConstraintLayout) inflateView;
        }
        return this.pinLayout;
    }

    /**
     * Same lazy lookup as getPinLayout, for the unpin panel.
     */
    public final ConstraintLayout getUnPinLayout() {
        Object inflateView;
        if (unPinLayout == null) {
            View view = getView();
            if (view != null) {
                inflateView = view.findViewById(R.id.un_pin_panel);
            } else {
                inflateView = null;
            }
            this.unPinLayout = (ConstraintLayout) inflateView;
        }
        return this.unPinLayout;
    }

    public DetailSettingDialogFragment() {
    }

    @Override
    public final int getLayoutId() {
        return R.layout.flm;
    }

    @Override
    public final void onDestroyView() {
        super.onDestroyView();
        this.settingsContainer = null;
        this.pinLayout = null;
        this.unPinLayout = null;
        this.pollView = null;
    }

    @Override
    public final void onViewCreated(View view, Bundle bundle) {
        Object inflateView;
        SpacePost spacePost;
        super.onViewCreated(view, bundle);
        FeedContext2 feedContext2 = this.feedContext;
        // Without a feed context or post, no visibility change or pin/unpin click handler is
        // applied; only the settings container below is wired.
        if (feedContext2 != null && (spacePost = feedContext2.spacePost) != null) {
            // Exactly one of the two panels receives visibility 8, chosen by isPinned: the pin
            // panel for a pinned post, the unpin panel otherwise.
            if (spacePost.isPinned) {
                ViewUtils.setVisibility(8, getPinLayout());
            } else {
                ViewUtils.setVisibility(8, getUnPinLayout());
            }
            // A post with poll info also applies 8 to the poll view and to both pin panels,
            // overriding the single choice made above.
            if (spacePost.pollInfo != null) {
                View view2 = this.pollView;
                if (view2 == null) {
                    View view3 = getView();
                    if (view3 != null) {
                        view2 = view3.findViewById(R.id.gaf);
                    } else {
                        view2 = null;
                    }
                    this.pollView = view2;
                }
                ViewUtils.hide(8, view2);
                ViewUtils.setVisibility(8, getPinLayout());
                ViewUtils.setVisibility(8, getUnPinLayout());
            }
            // Both panels get click handlers whatever visibility they were given.
            ViewUtils.setClickListener(getPinLayout(), new ClickListener(this, 175));
            ViewUtils.setClickListener(getUnPinLayout(), new ClickListener(this, 176));
        }
        // Runs whether or not a post is present, so the settings container is always wired.
        LinearLayout linearLayout = this.settingsContainer;
        if (linearLayout == null) {
            View view4 = getView();
            if (view4 != null) {
                inflateView = view4.findViewById(R.id.fxa);
            } else {
                inflateView = null;
            }
            linearLayout = (LinearLayout) inflateView;
            this.settingsContainer = linearLayout;
        }
        ViewUtils.setClickAction(linearLayout, new ClickListener(this, 129));
    }
}
