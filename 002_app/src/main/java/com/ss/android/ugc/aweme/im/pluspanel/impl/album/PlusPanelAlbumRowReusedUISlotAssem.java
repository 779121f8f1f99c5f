/*
 * Binds an album row cell to a conversation. It records the row view for that conversation in
 * AlbumRowStore, shows or hides the view depending on whether the conversation is active, and
 * starts loading album images into the dialog host once. onViewCreated must run before onBind,
 * because the registration and the load both need the root view and dialog host that it captures.
 */
package com.ss.android.ugc.aweme.im.pluspanel.impl.album;

import app.ui.AlbumRowImageBinder;
import app.ui.AlbumRowImageFactory;
import app.ui.AlbumRowStore;
import app.ui.AssemBindable;
import app.ui.AttachStateDispatcher;
import app.ui.DialogHost3;
import app.ui.PlusPanelAlbumRowItem;
import app.ui.ViewHolder2;
import app.ui.ViewUtils;

import android.view.View;

import androidx.lifecycle.LifecycleOwnerKt;

import com.bytedance.assem.arch.reused.ReusedUISlotAssem;

import java.util.List;

import online.lihon.tiktok.R;

public final class PlusPanelAlbumRowReusedUISlotAssem extends ReusedUISlotAssem<PlusPanelAlbumRowReusedUISlotAssem> implements AssemBindable {
    public String conversationId;
    public DialogHost3 dialogHost;
    public boolean loadStarted;
    public View rootView;

    @Override
    public final boolean canBind(Object obj) {
        return true;
    }

    @Override
    public final void onPreBind(Object obj) {
    }

    /**
     * Payloads are ignored, so a partial update triggers a full rebind.
     */
    @Override
    public final void bindWithPayloads(ViewHolder2 viewHolder, List list) {
        onBind(viewHolder);
    }

    @Override
    public final void onRecycled() {
    }

    @Override
    public final int getLayoutId() {
        return R.layout.cv8;
    }

    @Override
    public final void onBind(Object listItem) {
        String conversationId = ((PlusPanelAlbumRowItem) listItem).conversationId;
        // An empty conversation id leaves the previous id, the visibility and the load state
        // unchanged.
        if (conversationId.length() > 0) {
            this.conversationId = conversationId;
            View view = this.rootView;
            if (view != null) {
                AlbumRowStore.rowViews.put(conversationId, view);
                // Hidden (GONE) unless the conversation has an active album row.
                ViewUtils.setVisibility(!AlbumRowStore.activeConversationIds.contains(conversationId) ? 8 : 0, view);
            }
            // The load starts at most once per assem instance. loadStarted is set only when a
            // dialog host exists, so a bind that happens before the host is found will retry on a
            // later bind. A rebind to a different conversation does not reload.
            if (!this.loadStarted) {
                DialogHost3 dialogHost = this.dialogHost;
                if (dialogHost != null) {
                    this.loadStarted = true;
                    AlbumRowImageBinder.bind(dialogHost, AlbumRowImageFactory.create(dialogHost.getContext(), conversationId), LifecycleOwnerKt.getLifecycleScope(this));
                }
            }
        }
    }

    @Override
    public final void onViewCreated(View view) {
        this.rootView = view;
        this.dialogHost = (DialogHost3) view.findViewById(R.id.kx6);
        view.addOnAttachStateChangeListener(new AttachStateDispatcher(this, 6));
    }

    @Override
    public final void unBind() {
    }
}
