/*
 * Resolves a view inside the decoration cell's itemView by id on demand, searching the item's view
 * tree on every call.
 */
package app.ui;

import com.bytedance.android.livesdk.comp.impl.pcs.business.growth.decoration.biz.shell.managepage.cell.LiveDecorationCell;

import kotlin.jvm.functions.Function0;

import online.lihon.tiktok.R;

public final class DecorationCellViewFinderD extends LambdaBase implements Function0 {
    public final LiveDecorationCell cell;

    @Override
    public final Object invoke() {
        // findViewById yields null when the id is absent from that tree.
        return this.cell.itemView.findViewById(R.id.cbl);
    }

    public DecorationCellViewFinderD(LiveDecorationCell cell) {
        super(0);
        this.cell = cell;
    }
}
