/*
 * Looks up a ConstraintLayout by a fixed view id inside a sticker cell's item view, searching
 * again on every call.
 */
package app.ui;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.ss.android.ugc.aweme.im.sticker.df.stickerstore.panel.setdetail.stickerlist.SetStickerCell;

import kotlin.jvm.functions.Function0;

public final class CellConstraintLayout extends LambdaBase implements Function0<ConstraintLayout> {
    public final SetStickerCell cell;

    public CellConstraintLayout(SetStickerCell setStickerCell) {
        super(0);
        this.cell = setStickerCell;
    }

    @Override
    public final ConstraintLayout invoke() {
        // findViewById yields null when no view in the item view has this id, and the cast passes
        // that null on; a view of another type throws ClassCastException.
        return (ConstraintLayout) this.cell.itemView.findViewById(2080637135);
    }
}
