/*
 * Stubs the personalized-content host: no fragment is created, the feature reports as disabled and
 * not shown, and the listener is ignored.
 */
package com.bytedance.android.livesdkapi.host.dummy;

import helpers.HostActivity;
import helpers.PersonalizedConfig;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;

import com.bytedance.android.livesdkapi.host.IHostPersonalized;

/**
 * Dummy implementation of IHostPersonalized with all methods returning empty values or no-ops.
 */
public final class LiveHostPersonalizedDummy implements IHostPersonalized {
    @Override
    public final Fragment createPersonalizedFragment(boolean enabled, PersonalizedConfig personalizedConfig) {
        return null;
    }

    @Override
    public final LiveData<Boolean> getPersonalizedStatus() {
        // Creates a new MutableLiveData holding FALSE on each call, and nothing ever posts to it,
        // so an observer sees false once and no later change.
        return new MutableLiveData<>(Boolean.FALSE);
    }

    @Override
    public final String getPersonalizedTitle(int type) {
        return "";
    }

    @Override
    public final boolean isPersonalizedEnabled() {
        return false;
    }

    @Override
    public final boolean isPersonalizedFeedShown() {
        return false;
    }

    @Override
    public final void setPersonalizedListener(HostActivity hostActivity) {
    }
}
