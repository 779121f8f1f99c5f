/*
 * Supplies the layout, the context choice and payload binding for a live-tag slot on search cards.
 * The binding logic is reached through SearchSingleLiveTagAssem.
 */
package com.ss.android.ugc.aweme.search.arch.v2.protocol.card.components;

import ui.AssemBindable;
import app.ui.ViewHolder2;
import ui.ViewModeHelper;

import android.content.Context;

import com.bytedance.assem.arch.reused.ReusedUISlotAssem;
import com.bytedance.tux.icon.TuxIconView;
import com.bytedance.tux.input.TuxTextView;

import java.util.List;

import online.lihon.tiktok.R;

public class SearchCardLiveTagAssem extends ReusedUISlotAssem<SearchCardLiveTagAssem> implements AssemBindable {
    public TuxIconView liveBadge;
    public TuxIconView liveIcon;
    public TuxTextView liveText;

    @Override
    public final boolean canBind(Object obj) {
        return true;
    }

    @Override
    public final void unBind() {
    }

    /**
     * Returns the hosting view's context when ViewModeHelper.useHostContext is true, otherwise the
     * context passed in.
     */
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
     * Casts this to SearchSingleLiveTagAssem to call onBind with the holder, so a payload bind
     * works only on an instance of that type. The list is ignored.
     */
    @Override
    public final void bindWithPayloads(ViewHolder2 viewHolder2, List list) {
        ((SearchSingleLiveTagAssem) this).onBind(viewHolder2);
    }

    @Override
    public final int getLayoutId() {
        return R.layout.f12;
    }
}
