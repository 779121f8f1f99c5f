/*
 * Slot assem that draws a referenced-answer item in the chat list and makes the whole item respond
 * to long presses. onViewCreated registers a layout callback once per created view. onBind then
 * attaches one long-click listener, built from this assem and the bound item, to the content view
 * and to two optional child views. The lazy binder is built on first use.
 */
package com.ss.android.ugc.airemix.impl.chatpage.messages.cell.answer;

import app.ui.AnswerLayoutCallback;
import app.ui.AnswerLazyInit;
import app.ui.AnswerLongClickListener;
import app.ui.AnswerReferenceItem;
import app.ui.AssemBindable;
import app.ui.AssemUtils;
import app.ui.LazyFactory;
import app.ui.LazyValue;
import app.ui.ViewHolder2;

import android.view.View;

import com.bytedance.assem.arch.reused.ReusedUISlotAssem;

import java.util.List;

public final class AIRemixAnswerReferenceAssem extends ReusedUISlotAssem<AIRemixAnswerReferenceAssem> implements AssemBindable<AnswerReferenceItem> {
    public final LazyValue lazyBinder = LazyFactory.lazy(new AnswerLazyInit(this));

    @Override
    public final int getLayoutId() {
        return 2063925281;
    }

    @Override
    public final void onBind(Object obj) {
        AnswerReferenceItem v = (AnswerReferenceItem) obj;
        // One listener instance is shared by all three views, so a long press on any of them runs
        // the same handler for the same item.
        AnswerLongClickListener listener = new AnswerLongClickListener(this, v);
        ((ReusedUISlotAssem) this).getContentView().setOnLongClickListener(listener);
        // findViewById returns null when the content view has no child with that id, so each child
        // is wired only if it exists.
        View innerView = ((ReusedUISlotAssem) this).getContentView().findViewById(2063860001);
        if (innerView != null) {
            innerView.setOnLongClickListener(listener);
        }
        View actionView = ((ReusedUISlotAssem) this).getContentView().findViewById(2131382043);
        if (actionView != null) {
            actionView.setOnLongClickListener(listener);
        }
    }

    @Override
    public final void onBindWithPayloads(ViewHolder2 t, List list) {
        // Payloads are ignored and the full bind runs again.
        onBind(t);
    }

    @Override
    public final void onAttached(Object obj) {
    }

    @Override
    public final void onViewCreated(View view) {
        AssemUtils.register(this, null, new AnswerLayoutCallback(this));
    }

    @Override
    public final boolean shouldUpdate(Object obj) {
        // Always true, so every new item is bound and never skipped as unchanged.
        return true;
    }

    @Override
    public final void unBind() {
    }

    @Override
    public final void onRecycle() {
    }
}
