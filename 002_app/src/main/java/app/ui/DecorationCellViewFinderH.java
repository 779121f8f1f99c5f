/*
 * On invoke, finds the view with a given resource id under the decoration cell's itemView,
 * repeating the search on each call.
 */
package app.ui;

import com.bytedance.android.livesdk.comp.impl.pcs.business.growth.decoration.biz.shell.managepage.cell.LiveDecorationCell;

import kotlin.jvm.functions.Function0;

import online.lihon.tiktok.R;

public final class DecorationCellViewFinderH extends LambdaBase implements Function0 {
    public final LiveDecorationCell cell;

    @Override
    public final Object invoke() {
        // Callers get null when no descendant carries this id.
        return this.cell.itemView.findViewById(R.id.cbm);
    }

    public DecorationCellViewFinderH(LiveDecorationCell cell) {
        super(0);
        this.cell = cell;
    }
}
