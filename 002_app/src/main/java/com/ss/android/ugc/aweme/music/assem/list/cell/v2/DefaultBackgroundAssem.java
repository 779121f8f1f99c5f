/*
 * Draws the background slot of a music list cell, which is shown only for items flagged as similar
 * music. onBindView caches the background view. Each bind passes the item's MusicItemModel to
 * updateBackground. For a non-similar item that method hides the content view; otherwise it shows
 * the content view with zero margins and fills the cached view with a solid rectangle in a
 * theme-resolved color.
 */
package com.ss.android.ugc.aweme.music.assem.list.cell.v2;

import app.ui.AssemBindable;
import app.ui.AttrResolver;
import app.ui.MusicCellItem;
import app.ui.MusicItemModel;
import app.ui.RtlUtils;
import app.ui.ViewHolder2;
import app.ui.ViewVisibilityHelper;

import android.content.Context;
import android.graphics.drawable.GradientDrawable;
import android.view.View;

import com.bytedance.assem.arch.reused.ReusedUISlotAssem;

import java.util.List;

import online.lihon.tiktok.R;

public class DefaultBackgroundAssem extends ReusedUISlotAssem<DefaultBackgroundAssem> implements AssemBindable {
    public View backgroundView;

    public void updateBackground(MusicItemModel musicItemModel) {
        if (musicItemModel.isSimilarMusic()) {
            ViewVisibilityHelper.show(getContentView());
            // Margins are reset to zero on every show, so a reused cell drops any earlier margins.
            RtlUtils.setMargins(getContentView(), 0, 0, 0, 0, false, 16);
            View view = this.backgroundView;
            if (view != null) {
                GradientDrawable gradientDrawable = new GradientDrawable();
                // Shape 0 is GradientDrawable.RECTANGLE.
                gradientDrawable.setShape(0);
                Context context = getAssemContext();
                // The color falls back to 0, which is fully transparent ARGB, when there is no
                // context or the attribute does not resolve.
                Integer num = 0;
                if (context != null && (num = AttrResolver.resolveAttr(R.attr.c7, context)) == null) {
                    num = 0;
                }
                gradientDrawable.setColor(num.intValue());
                view.setBackground(gradientDrawable);
                return;
            }
            return;
        }
        // Hiding the whole content view keeps a reused cell from showing the previous item's
        // background.
        ViewVisibilityHelper.hide(getContentView());
    }

    @Override
    public final void onPrepare(Object o) {}

    @Override
    public void onBindView(View view) {
        this.backgroundView = view.findViewById(R.id.pj2);
    }

    @Override
    public final boolean shouldBind(Object o) {
        return true;
    }

    @Override
    public final void onBind(Object o) {
        updateBackground(((MusicCellItem) o).getMusicItemModel());
    }

    @Override
    public final void onBindWithPayloads(ViewHolder2 item, List list) {
        onBind(item);
    }

    @Override
    public final void onRecycled() {}

    @Override
    public int getLayoutId() {
        return R.layout.en2;
    }

    @Override
    public final void onViewCreated(View view) {}

    @Override
    public final void unBind() {}
}
