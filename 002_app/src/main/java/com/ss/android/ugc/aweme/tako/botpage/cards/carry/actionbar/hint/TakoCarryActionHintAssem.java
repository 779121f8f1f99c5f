/*
 * Binds a carry action hint card. onViewCreated caches the text view and lays out the container
 * from two flags read from context abilities. onBind then writes the item's hint into the cached
 * view, so onViewCreated must run first for any text to appear. The recycle and unbind hooks do
 * nothing, since no other state is held.
 */
package com.ss.android.ugc.aweme.tako.botpage.cards.carry.actionbar.hint;

import app.ui.AssemBindable;
import app.ui.AbilityLocator;
import app.ui.BindItem;
import app.ui.TakoCarryActionHintItem;
import app.ui.CardViewHelper;

import android.view.View;

import com.bytedance.assem.arch.reused.ReusedUISlotAssem;
import com.bytedance.tux.input.TuxTextView;
import com.ss.android.ugc.aweme.tako.signal.ITakoContextAbility;
import com.ss.android.ugc.aweme.tako.ui.TakoChatUIAbility;

import java.util.List;

import online.lihon.tiktok.R;

public final class TakoCarryActionHintAssem extends ReusedUISlotAssem<TakoCarryActionHintAssem> implements AssemBindable {
    /**
     * Filled by onViewCreated; stays null until then.
     */
    public TuxTextView hintView;

    @Override
    public final void onPartialBind(BindItem bindItem, List list) {
        // Ignores the payload list and rebinds the whole item, since onBind sets only one text
        // field.
        onBind(bindItem);
    }

    @Override
    public final int getLayoutId() {
        return R.layout.ftm;
    }

    @Override
    public final boolean isBindable(Object obj) {
        return true;
    }

    @Override
    public final void onBind(Object obj) {
        TakoCarryActionHintItem takoCarryActionHintItem = (TakoCarryActionHintItem) obj;
        TuxTextView tuxTextView = this.hintView;
        // Skips the update when onViewCreated has not cached the view yet, so an early bind leaves
        // the text unset instead of throwing.
        if (tuxTextView != null) {
            tuxTextView.setText(takoCarryActionHintItem.hint);
        }
    }

    @Override
    public final void onViewCreated(View view) {
        this.hintView = (TuxTextView) view.findViewById(R.id.pch);
        View findViewById = view.findViewById(R.id.myu);
        ITakoContextAbility iTakoContextAbility = AbilityLocator.find(AbilityLocator.scopeOf(this), ITakoContextAbility.class, null);
        // Defaults to false when no context ability is found in this assem's scope.
        boolean z = false;
        if (iTakoContextAbility != null) {
            z = iTakoContextAbility.hasActiveFragment();
        }
        TakoChatUIAbility iTakoChatUIAbility = AbilityLocator.find(AbilityLocator.scopeOf(this), TakoChatUIAbility.class, null);
        // The chat UI flag is likewise false when that ability is absent; both flags go with the
        // view found by id myu to CardViewHelper.applyLayout.
        CardViewHelper.applyLayout(findViewById, z, iTakoChatUIAbility != null && iTakoChatUIAbility.isChatUiEnabled());
    }

    @Override
    public final void onRecycled() {
    }

    @Override
    public final void onUnbindData(Object obj) {
    }

    @Override
    public final void unBind() {
    }
}
