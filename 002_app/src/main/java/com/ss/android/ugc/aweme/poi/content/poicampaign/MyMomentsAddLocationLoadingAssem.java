/*
 * Loading slot: when its view is created, it finds the loading view and sets its message from a
 * string resource id. ur() supplies the layout.
 */
package com.ss.android.ugc.aweme.poi.content.poicampaign;

import X.LoadingView8;

import android.view.View;

import com.bytedance.assem.arch.view.UISlotAssem;

public final class MyMomentsAddLocationLoadingAssem extends UISlotAssem {
    @Override
    public final void onViewCreated(View view) {
        ((LoadingView8) view.findViewById(online.lihon.tiktok.R.id.od2)).setMessage(2131837790);
    }

    @Override
    public final int ur() {
        return online.lihon.tiktok.R.layout.e3o;
    }
}
