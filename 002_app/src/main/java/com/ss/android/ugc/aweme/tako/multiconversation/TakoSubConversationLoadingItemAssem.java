/*
 * Shows a loading row in a reused list slot. The indicator view is looked up once when the view is
 * created, and every bind starts it loading whatever item is bound.
 */
package com.ss.android.ugc.aweme.tako.multiconversation;

import common.AssemBindable;
import app.ui.LoadingView;
import common.PowerItemHolder;

import android.view.View;

import com.bytedance.assem.arch.reused.ReusedUISlotAssem;

import java.util.List;

import online.lihon.tiktok.R;

public final class TakoSubConversationLoadingItemAssem extends ReusedUISlotAssem<TakoSubConversationLoadingItemAssem> implements AssemBindable {
    public LoadingView loadingView;

    @Override
    public final boolean acceptsData(Object obj) {
        return true;
    }

    @Override
    public final void bindWithPayloads(PowerItemHolder holder, List list) {
        onBind(holder);
    }

    @Override
    public final int getLayoutId() {
        return R.layout.fus;
    }

    @Override
    public final void onBind(Object obj) {
        // If onBind runs before onViewCreated, or the layout lacks the indicator id, the field
        // stays null and binding does nothing.
        LoadingView loadingView2 = this.loadingView;
        if (loadingView2 != null) {
            loadingView2.startLoading();
        }
    }

    @Override
    public final void onDataChanged(Object obj) {
    }

    @Override
    public final void onRelease() {
    }

    @Override
    public final void onViewCreated(View view) {
        this.loadingView = (LoadingView) view.findViewById(R.id.xjm);
    }

    @Override
    public final void unBind() {
    }
}
