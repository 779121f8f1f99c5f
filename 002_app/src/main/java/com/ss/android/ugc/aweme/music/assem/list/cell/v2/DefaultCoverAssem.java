/*
 * Loads a music cell's cover art from the item's MusicModel into an avatar view cached by
 * onBindView. The source is picked in this order: the premium picture URL if it is non-empty, then
 * the big picture URL if it is non-empty, then a bundled drawable. The framework's untyped onBind
 * and onBindWithPayloads both end in the typed overload.
 */
package com.ss.android.ugc.aweme.music.assem.list.cell.v2;

import app.ui.AssemBindable;
import app.ui.AvatarImageView2;
import app.ui.ImageLoader4;
import app.ui.MusicCellItem;
import app.ui.ViewHolder2;

import android.text.TextUtils;
import android.view.View;

import com.bytedance.assem.arch.reused.ReusedUISlotAssem;
import com.ss.android.ugc.aweme.shortvideo.model.MusicModel;

import java.util.List;

import online.lihon.tiktok.R;

public class DefaultCoverAssem extends ReusedUISlotAssem<DefaultCoverAssem> implements AssemBindable {
    public AvatarImageView2 coverView;

    public void onBind(MusicCellItem musicCellItem) {
        MusicModel musicModel = musicCellItem.getMusicModel();
        AvatarImageView2 avatarImageView2 = this.coverView;
        // If the view was not found, binding loads nothing.
        if (avatarImageView2 != null) {
            if (!TextUtils.isEmpty(musicModel.getPicPremium())) {
                ImageLoader4.loadUrl(avatarImageView2, musicModel.getPicPremium(), -1, -1);
            } else if (TextUtils.isEmpty(musicModel.getPicBig())) {
                ImageLoader4.loadResource(avatarImageView2, R.drawable.d30);
            } else {
                ImageLoader4.loadUrl(avatarImageView2, musicModel.getPicBig(), -1, -1);
            }
        }
    }

    @Override
    public final void onPrepare(Object o) {}

    @Override
    public void onBindView(View view) {
        this.coverView = (AvatarImageView2) view.findViewById(R.id.pj7);
    }

    @Override
    public final boolean shouldBind(Object o) {
        return true;
    }

    @Override
    public void onBind(Object obj) {
        // The framework's untyped bind is forwarded to the typed overload, and an item that is not
        // a MusicCellItem throws ClassCastException.
        onBind((MusicCellItem) obj);
    }

    /**
     * Ignores payloads and rebinds the whole cover through the untyped onBind.
     */
    @Override
    public final void onBindWithPayloads(ViewHolder2 item, List list) {
        ((AssemBindable) this).onBind(item);
    }

    @Override
    public final void onRecycled() {}

    @Override
    public int getLayoutId() {
        return R.layout.en3;
    }

    @Override
    public final void onViewCreated(View view) {}

    @Override
    public final void unBind() {}
}
