/*
 * Shows a fold chevron and a pluralized count of similar sounds for a music cell, or hides the
 * slot when there are none. onBindView caches the chevron icon and the count text views.
 * bindSimilarSounds takes a MusicCellItem and reads only similarMusicSize and unFoldStatus from
 * its item model. It fills whichever of the two cached views exist and skips the others.
 */
package com.ss.android.ugc.aweme.music.assem.list.cell.v2;

import app.ui.AssemBindable;
import app.ui.DimenUtils;
import app.ui.DpConverter;
import app.ui.MusicCellItem;
import app.ui.MusicItemModel;
import app.ui.TuxIconParams;
import app.ui.ViewHolder2;
import app.ui.ViewVisibilityHelper;

import android.content.Context;
import android.content.res.Resources;
import android.view.View;

import com.bytedance.assem.arch.reused.ReusedUISlotAssem;
import com.bytedance.tux.icon.TuxIconView;
import com.bytedance.tux.input.TuxTextView;

import java.util.List;

import online.lihon.tiktok.R;

public class DefaultSimilarSoundsAssem extends ReusedUISlotAssem<DefaultSimilarSoundsAssem> implements AssemBindable {
    public TuxIconView foldIcon;
    public TuxTextView countText;

    public void bindSimilarSounds(MusicCellItem musicCellItem) {
        MusicItemModel musicItemModel = musicCellItem.getMusicItemModel();
        // A zero or negative count hides the content view and returns before either child view is
        // touched. The icon and text keep their old values, but they cannot be seen.
        if (musicItemModel.similarMusicSize <= 0) {
            ViewVisibilityHelper.hide(getContentView());
            return;
        }
        ViewVisibilityHelper.show(getContentView());
        TuxIconView tuxIconView = this.foldIcon;
        if (tuxIconView != null) {
            TuxIconParams tuxIconParams = new TuxIconParams();
            tuxIconParams.width = DimenUtils.fromPx(DpConverter.toPx(12));
            tuxIconParams.height = DimenUtils.fromPx(DpConverter.toPx(12));
            // An unfolded item gets the up chevron and a folded one the down chevron. The icon is
            // 12 dp square and always tinted a2d.
            tuxIconParams.iconRes = musicItemModel.unFoldStatus ? R.raw.icon_chevron_up_fill : R.raw.icon_chevron_down_fill;
            tuxIconParams.tintColorAttr = R.attr.a2d;
            tuxIconView.setTuxIcon(tuxIconParams);
        }
        TuxTextView tuxTextView = this.countText;
        if (tuxTextView != null) {
            String str = null;
            Object[] objArr = new Object[1];
            int similarMusicSize = musicItemModel.similarMusicSize;
            objArr[0] = Integer.valueOf(similarMusicSize);
            Context context_2 = getContext_2();
            Resources resources;
            // If the context or its resources are null, str stays null and the text view is
            // cleared.
            if (!(context_2 == null || (resources = context_2.getResources()) == null)) {
                // similarMusicSize is used twice: to pick the plural form and as the format
                // argument. For example, a size of 3 in an English locale selects the "other"
                // quantity and fills in 3.
                str = resources.getQuantityString(2131755680, similarMusicSize, objArr);
            }
            tuxTextView.setText(str);
        }
    }

    @Override
    public final void onChanged(Object obj) {}

    @Override
    public void onBindView(View view) {
        this.foldIcon = (TuxIconView) view.findViewById(R.id.pjo);
        this.countText = (TuxTextView) view.findViewById(R.id.pjp);
    }

    @Override
    public final boolean shouldBind(Object obj) {
        return true;
    }

    @Override
    public final void onBindPayloads(ViewHolder2 item, List list) {
        onBind(item);
    }

    @Override
    public final void onViewRecycled() {}

    @Override
    public final int getLayoutId() {
        return R.layout.enq;
    }

    @Override
    public final void onViewCreated(View view) {}

    @Override
    public final void unBind() {}
}
