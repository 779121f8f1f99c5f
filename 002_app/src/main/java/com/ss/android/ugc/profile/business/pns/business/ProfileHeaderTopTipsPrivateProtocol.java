/*
 * Shows the private-account tip in the profile header only while the current user is a private
 * account, and hides its view otherwise. Visibility is recomputed when the view is bound, when the
 * profile components change and when the lifecycle reaches ON_RESUME. A privacy change made on
 * another screen therefore shows up when the user returns. The protocol hands itself out as its
 * own lifecycle observer.
 */
package com.ss.android.ugc.profile.business.pns.business;

import app.ui.ServiceLocator3;
import common.ViewUtils;

import android.content.Context;
import android.view.View;

import androidx.lifecycle.GenericLifecycleObserver;
import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleObserver;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.OnLifecycleEvent;

import com.ss.android.ugc.profile.platform.base.data.BizBaseData;
import com.ss.android.ugc.profile.platform.base.data.ProfileComponents;
import com.ss.android.ugc.profile.platform.standard.protocol.ProfilePlatformProtocol;

import online.lihon.tiktok.R;

public final class ProfileHeaderTopTipsPrivateProtocol
        extends ProfilePlatformProtocol<BizBaseData>
        implements GenericLifecycleObserver {
    @Override
    public String getName() {
        return "top_tips_private_info";
    }

    @Override
    public void onBindView() {
        updateVisibility();
    }

    @Override
    public boolean onComponentsChanged(ProfileComponents components) {
        updateVisibility();
        // Always returns true once visibility has been refreshed.
        return true;
    }

    @Override
    public LifecycleObserver getLifecycleObserver() {
        return this;
    }

    @Override
    public void onStateChanged(LifecycleOwner lifecycleOwner, Lifecycle.Event event) {
        // Only ON_RESUME is acted on; every other lifecycle event is ignored.
        if (event == Lifecycle.Event.ON_RESUME) {
            onResume();
        }
    }

    @OnLifecycleEvent(Lifecycle.Event.ON_RESUME)
    public void onResume() {
        updateVisibility();
    }

    public void updateVisibility() {
        // Before a view is attached apiComponent is null and nothing changes; the next bind or
        // resume applies the state.
        View view = this.apiComponent;
        if (view != null) {
            boolean isPrivateVisible = ServiceLocator3.get()
                    .getCurUser().isAccuratePrivateAccount();
            // GONE rather than INVISIBLE, so the hidden tip takes up no layout space.
            ViewUtils.setVisibility(isPrivateVisible ? View.VISIBLE : View.GONE, view);
        }
    }

    @Override
    public String getTipText() {
        Context context = this.getContext();
        if (context != null) {
            return context.getString(2131836398);
        }
        return null;
    }


    @Override
    public Integer getIconRes() {
        return R.raw.icon_3pt_private_account;
    }
}
