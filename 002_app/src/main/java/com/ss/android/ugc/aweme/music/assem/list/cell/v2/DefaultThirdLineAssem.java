/*
 * Binds a music cell's third text line. onBindView caches the text view. onBind unpacks a
 * MusicCellItem into its pin status, music model and highlight and spotlight flags, and passes all
 * four to bindThirdLine. bindThirdLine is public and non-final, so it is the step that can be
 * replaced.
 */
package com.ss.android.ugc.aweme.music.assem.list.cell.v2;

import app.ui.AssemBindable;
import app.ui.MusicCellItem;
import app.ui.PinStatus;
import app.ui.ViewHolder2;

import android.view.View;

import com.bytedance.assem.arch.reused.ReusedUISlotAssem;
import com.bytedance.tux.input.TuxTextView;
import com.ss.android.ugc.aweme.shortvideo.model.MusicModel;

import java.util.List;

import online.lihon.tiktok.R;

public class DefaultThirdLineAssem extends ReusedUISlotAssem<DefaultThirdLineAssem> implements AssemBindable {
    /**
     * Cached from R.id.pjs; null if the layout lacks that view.
     */
    public TuxTextView thirdLineView;

    @Override
    public final void onChanged(Object obj) {}

    @Override
    public void onBindView(View view) {
        this.thirdLineView = (TuxTextView) view.findViewById(R.id.pjs);
    }

    @Override
    public final boolean shouldBind(Object obj) {
        return true;
    }

    @Override
    public final void onBind(Object obj) {
        MusicCellItem musicCellItem = (MusicCellItem) obj;
        // Pin status and both flags come from the item model, while the music model is taken from
        // the cell item itself.
        bindThirdLine(musicCellItem.getMusicItemModel().pinStatus, musicCellItem.getMusicModel(), musicCellItem.getMusicItemModel().isHighlighted(), musicCellItem.getMusicItemModel().isSpotlighted());
    }

    @Override
    public final void onBindPayloads(ViewHolder2 item, List list) {
        onBind(item);
    }

    public void bindThirdLine(PinStatus pinStatus, MusicModel musicModel, boolean isHighlighted, boolean isSpotlighted) {
        throw null;
    }

    @Override
    public final void onViewRecycled() {}

    @Override
    public final int getLayoutId() {
        return R.layout.ens;
    }

    @Override
    public final void onViewCreated(View view) {}

    @Override
    public final void unBind() {}
}
