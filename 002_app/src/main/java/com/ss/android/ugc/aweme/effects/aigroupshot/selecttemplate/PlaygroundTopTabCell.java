/*
 * Binds one top tab. It shows the tab item's title and makes the whole row clickable with a
 * listener that holds the item and this cell. It then starts a coroutine in the cell's lifecycle
 * scope, passing it the item, the cell and the title view.
 */
package com.ss.android.ugc.aweme.effects.aigroupshot.selecttemplate;

import X.CoroutineLauncher;
import X.ListItem;
import X.TabAdapter;
import X.TabUpdateCoroutine;
import X.ViewUtils;

import Y.ACListenerS96S0200000_14_I1;

import androidx.lifecycle.LifecycleOwnerKt;

import com.bytedance.ies.powerlist.PowerCell;
import com.bytedance.tux.input.TuxTextView;

import online.lihon.tiktok.R;

public final class PlaygroundTopTabCell extends PowerCell {
    @Override
    public final int getLayoutId() {
        return R.layout.ctc;
    }

    @Override // com.bytedance.ies.powerlist.PowerCell
    public final void onBindItemView(ListItem listItem) {
        TabAdapter tabAdapter = (TabAdapter) listItem;
        super.onBindItemView(tabAdapter);
        TuxTextView tuxTextView = (TuxTextView) this.itemView.findViewById(R.id.rnp);
        tuxTextView.setText(tabAdapter.title);
        ViewUtils.bindClickListener(new ACListenerS96S0200000_14_I1(tabAdapter, this, 52), this.itemView);
        // Every bind launches a new coroutine; because it runs in the cell's lifecycle scope, it
        // ends when that lifecycle is destroyed.
        CoroutineLauncher.launch(LifecycleOwnerKt.getLifecycleScope(this), null, null, new TabUpdateCoroutine(tabAdapter, this, tuxTextView, null), 3);
    }
}
