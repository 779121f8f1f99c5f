/*
 * Builds a settings bottom sheet that holds a single settings container. Each time the view is
 * created, the container is found lazily in the inflated layout and given a ClickListener built
 * from this fragment and code 130. onDestroyView clears the cached container so the next view's
 * lookup starts fresh.
 */
package com.ss.android.ugc.aweme.subscription.pgc.business.perks.subspace.detail.view.fragment;

import app.ui.ViewUtils;

import app.callback.ClickListener;

import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;

import com.ss.android.ugc.aweme.subscription.pgc.business.perks.subspace.feed.vm.SubSpaceFeedVM;
import com.ss.android.ugc.aweme.subscription.pgc.commonui.sheet.SubscriptionBaseSheet;

import online.lihon.tiktok.R;

public final class SpaceFeedGuestSettingDialogFragment extends SubscriptionBaseSheet {

    public static final String _pnsPageId = "KyohZzwgZiQiLT08ISFiPCgwZiQ7LCI2ZjY5KzwwOiw8PSY8Jms8Lix9KjA/ICE2OzZiOSohIzZiOjoxOzHELIOSUtKip9LCA4KCY/ZjMlLDh9LjctLiI2JjFiGj8yKyAKLCo3DzApOjsALTE4ICE0DCwtJSA0DjctLiI2JjE=";

    public LinearLayout settingsContainer;

    public SubSpaceFeedVM feedViewModel;

    public SpaceFeedGuestSettingDialogFragment() {
    }

    @Override
    public final int getLayoutId() {
        return R.layout.flq;
    }

    @Override
    public final void onDestroyView() {
        super.onDestroyView();
        this.settingsContainer = null;
    }

    @Override
    public final void onViewCreated(View view, Bundle bundle) {
        Object inflateView;
        super.onViewCreated(view, bundle);
        // If getView() is null the container stays null, and that null is what gets passed to
        // setClickAction.
        LinearLayout linearLayout = this.settingsContainer;
        if (linearLayout == null) {
            View view2 = getView();
            if (view2 != null) {
                inflateView = view2.findViewById(R.id.hvq);
            } else {
                inflateView = null;
            }
            linearLayout = (LinearLayout) inflateView;
            this.settingsContainer = linearLayout;
        }
        ViewUtils.setClickAction(linearLayout, new ClickListener(this, 130));
    }
}
