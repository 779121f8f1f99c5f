/*
 * Fills a music cell's second text line with the music's user count, formatted by CountFormatter4
 * and inserted into a string resource. onBindView caches the text view. onBind passes the cell's
 * MusicModel to bindUserCount, which is public and non-final so the way the text is set can be
 * replaced.
 */
package com.ss.android.ugc.aweme.music.assem.list.cell.v2;

import app.ui.AssemBindable;
import app.ui.CountFormatter4;
import app.ui.MusicCellItem;
import app.ui.ViewHolder2;

import android.content.Context;
import android.view.View;

import com.bytedance.assem.arch.reused.ReusedUISlotAssem;
import com.bytedance.tux.input.TuxTextView;
import com.ss.android.ugc.aweme.shortvideo.model.MusicModel;

import java.util.List;

import online.lihon.tiktok.R;

public class DefaultSecondLineAssem extends ReusedUISlotAssem<DefaultSecondLineAssem> implements AssemBindable {
    /**
     * Cached by onBindView from R.id.pjk; may be null, and it is read directly by the subclass
     * that overrides bindUserCount.
     */
    public TuxTextView textView;

    /**
     * Does nothing when the text view is missing. Without a context the text is set to null
     * instead of the formatted count. The count is boxed to Integer before it reaches the
     * formatter.
     */
    public void bindUserCount(MusicModel musicModel) {
        TuxTextView tuxTextView = this.textView;
        if (tuxTextView != null) {
            Context context_2 = getContext_2();
            tuxTextView.setText(context_2 != null ? context_2.getString(2131840204, CountFormatter4.format(Integer.valueOf(musicModel.getUserCount()))) : null);
        }
    }

    @Override
    public final void onChanged(Object obj) {}

    @Override
    public final void onBindView(View view) {
        this.textView = (TuxTextView) view.findViewById(R.id.pjk);
    }

    @Override
    public final boolean shouldBind(Object obj) {
        return true;
    }

    @Override
    public final void onBind(Object obj) {
        bindUserCount(((MusicCellItem) obj).getMusicModel());
    }

    @Override
    public final void onBindPayloads(ViewHolder2 item, List list) {
        onBind(item);
    }

    @Override
    public final void onViewRecycled() {}

    @Override
    public final int getLayoutId() {
        return R.layout.enn;
    }

    @Override
    public final void onViewCreated(View view) {}

    @Override
    public final void unBind() {}
}
