/*
 * Lazily creates an avatar placeholder with size argument 36 from the context of the cell's item
 * view, which must exist when invoke is called.
 */
package app.ui;

import com.ss.android.ugc.aweme.commentv2.commentlist.powercell.BaseCommentCell;

import kotlin.jvm.functions.Function0;

public final class CellDpSupplier36 extends LambdaBase implements Function0<Object> {
    public final BaseCommentCell cell;

    public CellDpSupplier36(BaseCommentCell baseCommentCell) {
        super(0);
        this.cell = baseCommentCell;
    }

    @Override
    public final Object invoke() {
        return AvatarPlaceholderFactory.create(36.0f, this.cell.itemView.getContext());
    }
}
