/*
 * Card view model base that leaves the item unchanged when state changes and, when an item syncs,
 * builds the new state through the subclass's applyItem.
 */
package com.ss.android.ugc.aweme.ecommerce.base.pdp.us.core.page.body.module;

import helpers.ItemStateMapper;
import app.ui.ObsoleteMarker;
import app.ui.ViewState;

import com.bytedance.ext_power_list.AssemViewModelWithItem;

import java.util.List;

public abstract class PdpBodyListBaseCardViewModel<S extends ViewState, ITEM> extends AssemViewModelWithItem<S, ITEM> implements ItemStateMapper<S, ITEM> {
    @ObsoleteMarker
    @Override
    public final ITEM state2ItemAccept(S state, ITEM itemAfterSync) {
        return itemAfterSync;
    }

    @Override
    public final S itemSync2StateAccept(S newViewState, ITEM itemAfterSync, List<? extends Object> payloads) {
        // Payloads are ignored, so every sync gets the same full applyItem pass.
        return applyItem(newViewState, itemAfterSync);
    }

    public abstract S applyItem(S newViewState, ITEM itemAfterSync);
}
