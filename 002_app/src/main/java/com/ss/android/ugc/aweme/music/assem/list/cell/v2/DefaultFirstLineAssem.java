/*
 * Shows the music name as the first text line of a music cell, in a title view that onBindView
 * caches.
 */
package com.ss.android.ugc.aweme.music.assem.list.cell.v2;

import app.ui.AssemBindable;
import app.ui.MusicCellItem;
import app.ui.ViewHolder2;

import android.text.TextUtils;
import android.view.View;

import com.bytedance.assem.arch.reused.ReusedUISlotAssem;
import com.bytedance.tux.input.TuxTextView;
import com.ss.android.ugc.aweme.shortvideo.model.MusicModel;

import java.util.List;

import online.lihon.tiktok.R;

public class DefaultFirstLineAssem extends ReusedUISlotAssem<DefaultFirstLineAssem> implements AssemBindable {
    public TuxTextView titleView;

    @Override
    public final void onPrepare(Object o) {}

    @Override
    public final void onBindView(View view) {
        this.titleView = (TuxTextView) view.findViewById(R.id.pja);
    }

    @Override
    public final boolean shouldBind(Object o) {
        return true;
    }

    @Override
    public final void onBind(Object obj) {
        // The cast is unconditional, so an item that is not a MusicCellItem throws
        // ClassCastException.
        MusicModel musicModel = ((MusicCellItem) obj).getMusicModel();
        TuxTextView tuxTextView = this.titleView;
        if (tuxTextView != null) {
            // A null or empty name becomes "", so a reused view never keeps the previous item's
            // title.
            CharSequence name = TextUtils.isEmpty(musicModel.getName()) ? "" : musicModel.getName();
            tuxTextView.setText(name);
            // Clears all four compound drawables on each bind, which removes any icon set beside
            // the title earlier.
            tuxTextView.setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, 0);
        }
    }

    @Override
    public final void onBindWithPayloads(ViewHolder2 item, List list) {
        // Payloads are ignored and the whole line is rebound.
        onBind(item);
    }

    @Override
    public final void onRecycled() {}

    @Override
    public int getLayoutId() {
        return R.layout.en6;
    }

    @Override
    public final void onViewCreated(View view) {}

    @Override
    public final void unBind() {}
}
