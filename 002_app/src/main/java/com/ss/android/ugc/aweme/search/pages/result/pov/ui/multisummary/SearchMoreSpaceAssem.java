/*
 * Reusable slot that renders a blank spacer: each bind applies the SpaceState spacing to the
 * content view through KeyboardUtils2.setSpacing. It accepts any object, and the other lifecycle
 * hooks do nothing.
 */
package com.ss.android.ugc.aweme.search.pages.result.pov.ui.multisummary;

import app.ui.AssemBindable;
import app.ui.BaseListItem;
import app.ui.KeyboardUtils2;
import app.ui.SpaceState;

import android.view.View;

import com.bytedance.assem.arch.reused.ReusedUISlotAssem;

import java.util.List;

import online.lihon.tiktok.R;

public final class SearchMoreSpaceAssem extends ReusedUISlotAssem<SearchMoreSpaceAssem> implements AssemBindable {
    @Override
    public final boolean canBind(Object obj) {
        return true;
    }

    @Override
    public final void onPreBind(Object obj) {
    }

    @Override
    public final void onRecycle() {
    }

    @Override
    public final void unBind() {
    }

    @Override
    public final int getLayoutResId() {
        return R.layout.f5g;
    }

    @Override
    public final void onBind(Object obj) {
        // The cast is unchecked, so only SpaceState items may reach this slot.
        SpaceState spaceState = (SpaceState) obj;
        View contentView = getContentView();
        KeyboardUtils2.setSpacing(spaceState.spacing, contentView);
    }

    @Override
    public final void onViewCreated(View view) {
    }

    @Override
    public final void bindWithPayloads(BaseListItem item, List list) {
        // Payloads are ignored and the full spacing is reapplied.
        onBind(item);
    }
}
