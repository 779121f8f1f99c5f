/*
 * Shows a pin icon in a music list cell, and hides the whole slot when the cell's item model is
 * similar music, highlighted or spotlighted. onBindView looks up the icon view, pads it by 10 on
 * every side and caches it in iconView. onBind reads the item model's flags and pin status to
 * choose the icon and its tint. onBindView has to run before onBind for the icon to be set; with
 * no cached view, onBind still shows or hides the content view but leaves the icon alone.
 */
package com.ss.android.ugc.aweme.music.assem.list.cell.v2;

import app.ui.AssemBindable;
import app.ui.DimenUtils;
import app.ui.DpConverter;
import app.ui.MusicCellItem;
import app.ui.PinStatus;
import app.ui.TuxIconParams;
import app.ui.ViewHolder2;
import app.ui.ViewPaddingHelper3;
import app.ui.ViewVisibilityHelper;

import android.view.View;

import com.bytedance.assem.arch.reused.ReusedUISlotAssem;
import com.bytedance.tux.icon.TuxIconView;

import java.util.List;

import online.lihon.tiktok.R;

public class DefaultPinIconAssem extends ReusedUISlotAssem<DefaultPinIconAssem> implements AssemBindable {
    /**
     * Cached by onBindView from R.id.pji and read by subclasses; null when the layout has no such
     * view, in which case onBind skips icon setup.
     */
    public TuxIconView iconView;

    @Override
    public final void onChanged(Object obj) {}

    @Override
    public void onBindView(View view) {
        TuxIconView tuxIconView = (TuxIconView) view.findViewById(R.id.pji);
        if (tuxIconView != null) {
            ViewPaddingHelper3.apply(tuxIconView, 10, 10, 10, 10);
        } else {
            tuxIconView = null;
        }
        this.iconView = tuxIconView;
    }

    @Override
    public final boolean shouldBind(Object obj) {
        return true;
    }

    @Override
    public final void onBind(Object obj) {
        MusicCellItem musicCellItem2 = (MusicCellItem) obj;
        boolean isSimilarMusic = musicCellItem2.getMusicItemModel().isSimilarMusic();
        boolean isHighlighted = musicCellItem2.getMusicItemModel().isHighlighted();
        PinStatus pinStatus = musicCellItem2.getMusicItemModel().pinStatus;
        boolean isSpotlighted = musicCellItem2.getMusicItemModel().isSpotlighted();
        // Any one of the three flags hides the slot. For example, a highlighted cell whose status
        // is PINNED shows no pin icon at all.
        if (!isSimilarMusic && !isHighlighted && !isSpotlighted) {
            ViewVisibilityHelper.show(getContentView());
            TuxIconView tuxIconView = this.iconView;
            if (tuxIconView != null) {
                TuxIconParams tuxIconParams = new TuxIconParams();
                // 20 dp is converted to pixels and then wrapped for the params; width and height
                // match, so the icon is square.
                tuxIconParams.width = DimenUtils.fromPx(DpConverter.toPx(20));
                tuxIconParams.height = DimenUtils.fromPx(DpConverter.toPx(20));
                // Filled icon only for pinned cells; tint differs for cells that cannot be pinned
                tuxIconParams.iconRes = pinStatus == PinStatus.PINNED ? R.raw.icon_pin_fill : R.raw.icon_pin;
                // PINNED and ENABLE_PINNED get tint a2a; every other status, including a null
                // pinStatus, gets a2i.
                tuxIconParams.tintColorAttr = pinStatus != PinStatus.PINNED && pinStatus != PinStatus.ENABLE_PINNED
                        ? R.attr.a2i : R.attr.a2a;
                tuxIconView.setTuxIcon(tuxIconParams);
            }
            return;
        }
        ViewVisibilityHelper.hide(getContentView());
    }

    @Override
    public final void onBindPayloads(ViewHolder2 item, List list) {
        // The payload list is ignored and a full onBind runs instead.
        onBind(item);
    }

    @Override
    public final void onViewRecycled() {}

    @Override
    public final int getLayoutId() {
        return R.layout.en7;
    }

    @Override
    public final void onViewCreated(View view) {}

    @Override
    public final void unBind() {}
}
