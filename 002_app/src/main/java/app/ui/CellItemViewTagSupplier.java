/*
 * Computes a value for the comment cell's item view by passing the view and the boxed integer 36
 * to DimensionUtils.compute each time it is invoked.
 */
package app.ui;

import com.ss.android.ugc.aweme.commentv2.commentlist.powercell.BaseCommentCell;

import kotlin.jvm.functions.Function0;

public final class CellItemViewTagSupplier extends LambdaBase implements Function0<Object> {
    public final BaseCommentCell cell;

    public CellItemViewTagSupplier(BaseCommentCell baseCommentCell) {
        super(0);
        this.cell = baseCommentCell;
    }

    @Override
    public final Object invoke() {
        return DimensionUtils.compute(cell.itemView, Integer.valueOf(36));
    }
}
