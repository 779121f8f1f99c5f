/*
 * Fetches a view from the cell's itemView by resource id whenever invoked, so the caller decides
 * when the search happens.
 */
package app.ui;

import com.bytedance.android.livesdk.comp.impl.pcs.business.growth.decoration.biz.shell.managepage.cell.LiveDecorationCell;

import kotlin.jvm.functions.Function0;

import online.lihon.tiktok.R;

public final class DecorationCellViewFinderE extends LambdaBase implements Function0 {
    public final LiveDecorationCell cell;

    @Override
    public final Object invoke() {
        // If the layout holds no view with this id, null is returned.
        return this.cell.itemView.findViewById(R.id.cbk);
    }

    public DecorationCellViewFinderE(LiveDecorationCell cell) {
        super(0);
        this.cell = cell;
    }
}
