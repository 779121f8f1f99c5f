/*
 * Returns the view under the decoration cell's itemView that has a given resource id, doing the
 * search each time invoke runs.
 */
package app.ui;

import com.bytedance.android.livesdk.comp.impl.pcs.business.growth.decoration.biz.shell.managepage.cell.LiveDecorationCell;

import kotlin.jvm.functions.Function0;

import online.lihon.tiktok.R;

public final class DecorationCellViewFinderL extends LambdaBase implements Function0 {
    public final LiveDecorationCell cell;

    @Override
    public final Object invoke() {
        // A lookup miss gives null, not an exception.
        return this.cell.itemView.findViewById(R.id.cb6);
    }

    public DecorationCellViewFinderL(LiveDecorationCell cell) {
        super(0);
        this.cell = cell;
    }
}
