/*
 * Paints a fixed highlight background on a list cell and makes the cell clickable; it binds no
 * per-item data, so every bind method is empty. onViewCreated finds the background view inside the
 * slot view, caches it and sets the drawable. It then attaches a click listener that holds this
 * assem to the created view. An OriginMusicArg value is reached through a lazily built holder.
 */
package com.ss.android.ugc.aweme.music.assem.list.cell.highlight;

import app.ui.AssemBindable;
import app.ui.LazyValue3;
import app.ui.ViewHolder2;
import app.ui.ViewModelFactory;
import app.ui.ViewUtils;

import app.lambda.HighlightClickListener;

import android.view.View;

import com.bytedance.assem.arch.reused.ReusedUISlotAssem;
import com.ss.android.ugc.aweme.music.OriginMusicArg;

import java.util.List;

import online.lihon.tiktok.R;

public final class HighlightAssem extends ReusedUISlotAssem<HighlightAssem> implements AssemBindable {
    public View highlightView;
    /**
     * checkSupervisorPrepared runs during field initialisation, which is part of construction.
     */
    public final LazyValue3 lazyValue = new LazyValue3<>(checkSupervisorPrepared(), new ViewModelFactory(this, OriginMusicArg.class, null));

    @Override
    public final void onPrepare(Object o) {}

    @Override
    public final boolean shouldBind(Object o) {
        return true;
    }

    @Override
    public final void onBind(Object o) {}

    @Override
    public final void onViewCreated(View view) {
        // The lookup runs only while the cached view is null, so a repeated onViewCreated reuses
        // the first result.
        View background = highlightView;
        if (background == null) {
            View slotView = getSlotView();
            if (slotView != null) {
                background = slotView.findViewById(R.id.k5o);
            } else {
                background = null;
            }
            highlightView = background;
        }
        background.setBackgroundResource(R.drawable.d1p);
        ViewUtils.bindClickListener(new HighlightClickListener(this, 161), view);
    }

    @Override
    public final void onBindWithPayloads(ViewHolder2 item, List list) {}

    @Override
    public final void onRecycled() {}

    @Override
    public final int getLayoutId() {
        return R.layout.ej0;
    }

    @Override
    public final void unBind() {}
}
