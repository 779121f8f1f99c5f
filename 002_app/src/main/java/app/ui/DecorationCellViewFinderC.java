/*
 * Returns a child of the held cell's itemView, found by resource id each time invoke is called;
 * nothing is cached here.
 */
package app.ui;

import com.bytedance.android.livesdk.comp.impl.pcs.business.growth.decoration.biz.shell.managepage.cell.LiveDecorationCell;

import kotlin.jvm.functions.Function0;

import online.lihon.tiktok.R;

public final class DecorationCellViewFinderC extends LambdaBase implements Function0 {
    public final LiveDecorationCell cell;

    @Override
    public final Object invoke() {
        // Null comes back if no view in the item's tree has this id.
        return this.cell.itemView.findViewById(R.id.cci);
    }

    public DecorationCellViewFinderC(LiveDecorationCell cell) {
        super(0);
        this.cell = cell;
    }
}
