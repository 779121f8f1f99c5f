/*
 * Shows or hides a pinned icon and a featured icon in a music cell based on the pinned video
 * status of the item's MusicModel. onBindView caches both icons. Each bind maps the raw status to
 * a FeaturedVideoState through PinnedStatusMapper and passes it to updatePinnedStatus. That method
 * sets the visibility of each icon that was found and skips any that is null.
 */
package com.ss.android.ugc.aweme.music.assem.list.cell.v2;

import app.ui.AssemBindable;
import app.ui.FeaturedVideoState;
import app.ui.MusicCellItem;
import app.ui.PinnedStatusMapper;
import app.ui.ViewHolder2;
import app.ui.ViewUtils;

import android.view.View;

import com.bytedance.assem.arch.reused.ReusedUISlotAssem;
import com.bytedance.tux.icon.TuxIconView;

import java.util.List;

import online.lihon.tiktok.R;

public class DefaultFeaturedVideoIconAssem extends ReusedUISlotAssem<DefaultFeaturedVideoIconAssem> implements AssemBindable {
    public TuxIconView featuredIcon;
    public TuxIconView pinnedIcon;

    @Override
    public void onBindView(View view) {
        this.pinnedIcon = (TuxIconView) view.findViewById(R.id.pj_);
        this.featuredIcon = (TuxIconView) view.findViewById(R.id.pjj);
    }

    public void onBind(MusicCellItem musicCellItem) {
        updatePinnedStatus(PinnedStatusMapper.map(musicCellItem.getMusicModel().getPinnedVideoStatus()));
    }

    /**
     * The untyped bind casts to MusicCellItem and forwards to the typed overload.
     */
    @Override
    public void onBind(Object obj) {
        onBind((MusicCellItem) obj);
    }

    @Override
    public final void onPrepare(Object o) {}

    @Override
    public final boolean shouldBind(Object o) {
        return true;
    }

    /**
     * Payloads are ignored and the whole item is rebound.
     */
    @Override
    public final void onBindWithPayloads(ViewHolder2 item, List list) {
        ((AssemBindable) this).onBind(item);
    }

    @Override
    public final void onRecycled() {}

    @Override
    public final int getLayoutId() {
        return R.layout.en5;
    }

    @Override
    public final void onViewCreated(View view) {}

    @Override
    public final void unBind() {}

    /**
     * There are three outcomes: NOT_ALLOWED_SHOWN hides both icons, HAS_PINNED hides the featured
     * icon and shows the pinned one, and any other state shows both. The values 8 and 0 are
     * View.GONE and View.VISIBLE.
     */
    public final void updatePinnedStatus(FeaturedVideoState featuredVideoState) {
        // This branch returns early, so the pinned icon stays hidden; the other two branches fall
        // through to show it.
        if (featuredVideoState == FeaturedVideoState.NOT_ALLOWED_SHOWN) {
            TuxIconView tuxIconView = this.pinnedIcon;
            if (tuxIconView != null) {
                ViewUtils.setVisibility(tuxIconView, 8);
            }
            TuxIconView tuxIconView2 = this.featuredIcon;
            if (tuxIconView2 != null) {
                ViewUtils.setVisibility(tuxIconView2, 8);
                return;
            }
            return;
        }
        if (featuredVideoState == FeaturedVideoState.HAS_PINNED) {
            TuxIconView tuxIconView3 = this.featuredIcon;
            if (tuxIconView3 != null) {
                ViewUtils.setVisibility(tuxIconView3, 8);
            }
        } else {
            TuxIconView tuxIconView4 = this.featuredIcon;
            if (tuxIconView4 != null) {
                ViewUtils.setVisibility(tuxIconView4, 0);
            }
        }
        // Reached for every state except NOT_ALLOWED_SHOWN.
        TuxIconView tuxIconView5 = this.pinnedIcon;
        if (tuxIconView5 != null) {
            ViewUtils.setVisibility(tuxIconView5, 0);
        }
    }
}
