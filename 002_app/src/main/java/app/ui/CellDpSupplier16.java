/*
 * Lazily creates an avatar placeholder with size argument 16, using the context of the comment
 * cell's item view, which is read when invoke runs.
 */
package app.ui;

import com.ss.android.ugc.aweme.commentv2.commentlist.powercell.BaseCommentCell;

import kotlin.jvm.functions.Function0;

public final class CellDpSupplier16 extends LambdaBase implements Function0<Object> {
    public final BaseCommentCell cell;

    public CellDpSupplier16(BaseCommentCell baseCommentCell) {
        super(0);
        this.cell = baseCommentCell;
    }

    @Override
    public final Object invoke() {
        return AvatarPlaceholderFactory.create(16.0f, this.cell.itemView.getContext());
    }
}
