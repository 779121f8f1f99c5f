/*
 * Finds the view with a fixed id inside the held cell's itemView on each invoke, so the search can
 * run lazily.
 */
package app.ui;

import com.bytedance.android.livesdk.comp.impl.pcs.business.growth.decoration.biz.shell.managepage.cell.LiveDecorationCell;

import kotlin.jvm.functions.Function0;

import online.lihon.tiktok.R;

public final class DecorationCellViewFinderK extends LambdaBase implements Function0 {
    public final LiveDecorationCell cell;

    @Override
    public final Object invoke() {
        // The result is null whenever the item view has no such descendant.
        return this.cell.itemView.findViewById(R.id.ccb);
    }

    public DecorationCellViewFinderK(LiveDecorationCell cell) {
        super(0);
        this.cell = cell;
    }
}
