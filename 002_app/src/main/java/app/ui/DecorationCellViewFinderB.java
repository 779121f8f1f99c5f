/*
 * Looks up one child view of the decoration cell's itemView by id at invoke time, so the lookup
 * can wait until the view is first needed.
 */
package app.ui;

import com.bytedance.android.livesdk.comp.impl.pcs.business.growth.decoration.biz.shell.managepage.cell.LiveDecorationCell;

import kotlin.jvm.functions.Function0;

import online.lihon.tiktok.R;

public final class DecorationCellViewFinderB extends LambdaBase implements Function0 {
    public final LiveDecorationCell cell;

    @Override
    public final Object invoke() {
        // The result is null when the inflated layout lacks this id.
        return this.cell.itemView.findViewById(R.id.cck);
    }

    public DecorationCellViewFinderB(LiveDecorationCell cell) {
        super(0);
        this.cell = cell;
    }
}
