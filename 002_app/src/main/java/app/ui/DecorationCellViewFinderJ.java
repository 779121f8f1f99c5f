/*
 * Locates a child view of the decoration cell by id whenever invoked, so the lookup waits until
 * the caller first needs it.
 */
package app.ui;

import com.bytedance.android.livesdk.comp.impl.pcs.business.growth.decoration.biz.shell.managepage.cell.LiveDecorationCell;

import kotlin.jvm.functions.Function0;

import online.lihon.tiktok.R;

public final class DecorationCellViewFinderJ extends LambdaBase implements Function0 {
    public final LiveDecorationCell cell;

    @Override
    public final Object invoke() {
        // findViewById returns null if this id is missing from the item layout.
        return this.cell.itemView.findViewById(R.id.cce);
    }

    public DecorationCellViewFinderJ(LiveDecorationCell cell) {
        super(0);
        this.cell = cell;
    }
}
