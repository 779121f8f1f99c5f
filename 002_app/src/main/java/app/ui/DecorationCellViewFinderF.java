/*
 * Gives back the view with a fixed resource id from the decoration cell's item view, searching on
 * each invoke rather than storing it.
 */
package app.ui;

import com.bytedance.android.livesdk.comp.impl.pcs.business.growth.decoration.biz.shell.managepage.cell.LiveDecorationCell;

import kotlin.jvm.functions.Function0;

import online.lihon.tiktok.R;

public final class DecorationCellViewFinderF extends LambdaBase implements Function0 {
    public final LiveDecorationCell cell;

    @Override
    public final Object invoke() {
        // The search covers the item view and its descendants; a miss yields null.
        return this.cell.itemView.findViewById(R.id.cbr);
    }

    public DecorationCellViewFinderF(LiveDecorationCell cell) {
        super(0);
        this.cell = cell;
    }
}
