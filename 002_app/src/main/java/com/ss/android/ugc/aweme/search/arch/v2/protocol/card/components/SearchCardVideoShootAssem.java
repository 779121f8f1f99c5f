/*
 * Provides a clickable shoot area on a search card. onViewCreated looks up a FrameLayout and
 * attaches a CapturedAction click handler to it. Binding does nothing, so every item shows the
 * same area.
 */
package com.ss.android.ugc.aweme.search.arch.v2.protocol.card.components;

import ui.AssemBindable;
import app.ui.ViewHolder2;
import ui.ViewModeHelper;
import ui.ViewUtils;

import android.content.Context;
import android.view.View;
import android.widget.FrameLayout;

import com.bytedance.assem.arch.reused.ReusedUISlotAssem;

import callbacks.CapturedAction;

import java.util.List;

import online.lihon.tiktok.R;

public final class SearchCardVideoShootAssem extends ReusedUISlotAssem<SearchCardVideoShootAssem> implements AssemBindable {
    public FrameLayout shootLayout;

    @Override
    public final boolean canBind(Object obj) {
        return true;
    }

    @Override
    public final void onBind(Object obj) {
    }

    @Override
    public final void onViewCreated(View view) {
        this.shootLayout = (FrameLayout) view.findViewById(R.id.vdv);
        FrameLayout frameLayout = this.shootLayout;
        // The listener is attached only when the layout contains the view. Otherwise the slot
        // stays inert and shootLayout is null.
        if (frameLayout != null) {
            ViewUtils.bindClickListener(new CapturedAction(this, 30, 42), frameLayout);
        }
    }

    @Override
    public final void unBind() {
    }

    @Override
    public final Context wrapContext(Context context) {
        if (ViewModeHelper.useHostContext()) {
            return getView().getContext();
        }
        return context;
    }

    @Override
    public final void preBind(Object obj) {
    }

    @Override
    public final void onRecycled() {
    }

    /**
     * Like onBind, a payload bind leaves the view untouched, because the slot holds no per-item
     * state.
     */
    @Override
    public final void bindWithPayloads(ViewHolder2 viewHolder2, List list) {
    }

    @Override
    public final int getLayoutId() {
        return R.layout.f7n;
    }
}
