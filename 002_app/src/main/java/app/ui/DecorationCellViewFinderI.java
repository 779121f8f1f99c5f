/*
 * Returns one view from the cell's item layout, located by resource id at call time; the cell is
 * fixed at construction.
 */
package app.ui;

import com.bytedance.android.livesdk.comp.impl.pcs.business.growth.decoration.biz.shell.managepage.cell.LiveDecorationCell;

import kotlin.jvm.functions.Function0;

import online.lihon.tiktok.R;

public final class DecorationCellViewFinderI extends LambdaBase implements Function0 {
    public final LiveDecorationCell cell;

    @Override
    public final Object invoke() {
        // If no view in the item view's tree matches, the result is null.
        return this.cell.itemView.findViewById(R.id.cc6);
    }

    public DecorationCellViewFinderI(LiveDecorationCell cell) {
        super(0);
        this.cell = cell;
    }
}
