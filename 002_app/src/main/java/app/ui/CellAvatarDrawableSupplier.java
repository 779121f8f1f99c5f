/*
 * Lazily builds the default colored avatar icon for a comment cell, resolved against the context
 * of the cell's item view.
 */
package app.ui;

import com.ss.android.ugc.aweme.commentv2.commentlist.powercell.BaseCommentCell;

import kotlin.jvm.functions.Function0;

import online.lihon.tiktok.R;

public final class CellAvatarDrawableSupplier extends LambdaBase implements Function0<Object> {
    public final BaseCommentCell cell;

    public CellAvatarDrawableSupplier(BaseCommentCell baseCommentCell) {
        super(0);
        this.cell = baseCommentCell;
    }

    @Override
    public final Object invoke() {
        TuxIconParams tuxIconParams = new TuxIconParams();
        tuxIconParams.iconRes = R.raw.icon_color_default_avatar;
        // The context is read when invoke runs, not at construction, so the cell's itemView must
        // already exist by then.
        return tuxIconParams.build(this.cell.itemView.getContext());
    }
}
