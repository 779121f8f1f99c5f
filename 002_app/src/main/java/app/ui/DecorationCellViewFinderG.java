/*
 * Searches the held cell's itemView for one child by id whenever invoked and returns it as an
 * Object for the caller to cast.
 */
package app.ui;

import com.bytedance.android.livesdk.comp.impl.pcs.business.growth.decoration.biz.shell.managepage.cell.LiveDecorationCell;

import kotlin.jvm.functions.Function0;

import online.lihon.tiktok.R;

public final class DecorationCellViewFinderG extends LambdaBase implements Function0 {
    public final LiveDecorationCell cell;

    @Override
    public final Object invoke() {
        // A missing id gives null rather than an exception.
        return this.cell.itemView.findViewById(R.id.cco);
    }

    public DecorationCellViewFinderG(LiveDecorationCell cell) {
        super(0);
        this.cell = cell;
    }
}
