/*
 * Finds a child view in the decoration cell's item view by resource id when invoked, so the lookup
 * runs on demand.
 */
package app.ui;

import com.bytedance.android.livesdk.comp.impl.pcs.business.growth.decoration.biz.shell.managepage.cell.LiveDecorationCell;

import kotlin.jvm.functions.Function0;

import online.lihon.tiktok.R;

public final class DecorationCellViewFinderA extends LambdaBase implements Function0 {
    public final LiveDecorationCell cell;

    @Override
    public final Object invoke() {
        // findViewById returns null if the item view has no child with this id.
        return this.cell.itemView.findViewById(R.id.ccp);
    }

    public DecorationCellViewFinderA(LiveDecorationCell cell) {
        super(0);
        this.cell = cell;
    }
}
