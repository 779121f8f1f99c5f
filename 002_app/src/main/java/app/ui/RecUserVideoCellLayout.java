/*
 * A constraint layout that fills itself from a fixed layout resource when constructed, so no child
 * views need to be declared where it is used.
 */
package app.ui;

import android.content.Context;
import android.util.AttributeSet;

import androidx.constraintlayout.widget.ConstraintLayout;

import online.lihon.tiktok.R;

public final class RecUserVideoCellLayout extends ConstraintLayout {
    public RecUserVideoCellLayout(Context ctx, AttributeSet attrs) {
        this(ctx, attrs, 0);
    }

    public RecUserVideoCellLayout(Context ctx, AttributeSet attrs, int number) {
        super(ctx, attrs, number);
        // The true argument attaches the inflated views to this layout straight away.
        ViewUtils.inflate(
                ViewUtils.inflaterOf(ctx),
                R.layout.hp6,
                this,
                true
        );
    }
}
