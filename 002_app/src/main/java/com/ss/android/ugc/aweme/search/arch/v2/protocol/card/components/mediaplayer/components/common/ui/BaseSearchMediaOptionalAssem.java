/*
 * Base for optional media-card slots bound to an AnchorCardInfo2. canBind passes the item to the
 * subclass's isVisible, so hidden items are never bound. onBind(Object) casts the item and
 * forwards it to onBind(AnchorCardInfo2), which shows the content view; subclasses call super
 * before filling their views. onViewCreated passes the view to bindViews so subclasses can look up
 * child views. Rebinds go through shouldBind, which accepts everything unless a subclass overrides
 * it.
 */
package com.ss.android.ugc.aweme.search.arch.v2.protocol.card.components.mediaplayer.components.common.ui;

import app.ui.AnchorCardInfo2;
import app.ui.AssemBindable;
import app.ui.ListUtils3;
import app.ui.ViewHolder2;
import app.ui.ViewVisibility3;

import android.view.View;

import com.bytedance.assem.arch.reused.ReusedUISlotAssem;

import java.util.List;

public abstract class BaseSearchMediaOptionalAssem extends ReusedUISlotAssem<BaseSearchMediaOptionalAssem> implements AssemBindable {
    @Override
    public final void unBind() {
    }

    public void bindViews(View view) {
    }

    @Override
    public final boolean canBind(Object object) {
        return this.isVisible(((AnchorCardInfo2) object));
    }

    @Override
    public void onBind(Object object) {
        this.onBind(((AnchorCardInfo2) object));
    }

    public void onBind(AnchorCardInfo2 item) {
        ViewVisibility3.show(this.getContentView());
    }

    @Override
    public final void onDataChanged(Object object) {
    }

    @Override
    public final void onDetach() {
    }

    /**
     * A null or empty list, a list with more than one entry, or a single entry that is not a List
     * always rebinds. Only a single nested list is checked: for [[X]], shouldBind([X]) returning
     * false skips the rebind.
     */
    @Override
    public final void onRebind(ViewHolder2 holder, List list) {
        // A single nested payload list decides whether the rebind applies.
        if(list != null && !list.isEmpty() && list.size() <= 1) {
            Object first = ListUtils3.getOrNull(0, list);
            if(first instanceof List) {
                List payloads = (List)first;
                if(!this.shouldBind(payloads)) {
                    return;
                }
            }
            ((AssemBindable)this).onBind(holder);
            return;
        }
        ((AssemBindable)this).onBind(holder);
    }

    @Override
    public void onViewCreated(View view) {
        this.bindViews(view);
    }

    public abstract boolean isVisible(AnchorCardInfo2 item);

    public boolean shouldBind(List list) {
        return true;
    }
}
