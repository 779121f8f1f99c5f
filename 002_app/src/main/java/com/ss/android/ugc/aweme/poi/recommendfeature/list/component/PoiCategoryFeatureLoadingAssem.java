/*
 * Shows a loading placeholder: the slot inflates R.layout.ect, and after the base onViewCreated
 * runs it looks up the StatusView x73 and calls showLoading on it.
 */
package com.ss.android.ugc.aweme.poi.recommendfeature.list.component;

import shared.StatusView;

import android.view.View;

import com.bytedance.assem.arch.view.UISlotAssem;

import online.lihon.tiktok.R;

public final class PoiCategoryFeatureLoadingAssem extends UISlotAssem {

    @Override
    public final int getLayoutId() {
        return R.layout.ect;
    }

    @Override
    public final void onViewCreated(View view) {
        super.onViewCreated(view);
        StatusView statusView = (StatusView) view.findViewById(R.id.x73);
        statusView.showLoading();
    }
}
