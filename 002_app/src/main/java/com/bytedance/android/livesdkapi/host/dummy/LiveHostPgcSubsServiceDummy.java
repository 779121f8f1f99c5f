/*
 * Stubs the PGC subscription host: every fragment getter and the subscribe-info stream return
 * null, the spotlight popup is never opened, and init does nothing.
 */
package com.bytedance.android.livesdkapi.host.dummy;

import helpers.Observable2;

import android.content.Context;
import android.os.Bundle;

import androidx.fragment.app.Fragment;

import com.bytedance.android.livesdkapi.host.IHostPgcSubsService;
import com.google.gson.n_2;

/**
 * Dummy implementation of IHostPgcSubsService with all methods returning empty values or no-ops.
 */
public final class LiveHostPgcSubsServiceDummy implements IHostPgcSubsService {
    @Override
    public final void onInit() {
    }

    @Override
    public final Fragment getPgcPrivilegePageFragment(String anchorId, String enterFrom, Bundle bundle) {
        return null;
    }

    @Override
    public final Fragment getPgcSubOnlySpaceDetailFragment() {
        return null;
    }

    @Override
    public final Fragment getPgcSubOnlySpaceFragment() {
        return null;
    }

    @Override
    public final Fragment getPgcSubSpaceActivityListFragment() {
        return null;
    }

    @Override
    public final Observable2<n_2> getPgcSubscribeInfo(boolean forceRefresh, String anchorId, boolean needSpaceInfo, String enterFrom, int scene) {
        // Returns null rather than an empty Observable2, so subscribing without a null check would
        // throw a NullPointerException.
        return null;
    }

    @Override
    public final boolean openPgcSpotlightPrivilegePopup(Context context, String anchorId, String enterFrom, String privilegeType, boolean fromLive) {
        return false;
    }

    @Override
    public final Context wrapWithPgcOverlay(Context context) {
        // Identity pass-through: the given context is returned unchanged, null included, so
        // callers can wrap unconditionally and get their own context back.
        return context;
    }
}
