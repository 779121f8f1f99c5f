/*
 * Forwards a click on an auction note cell to an enclosing container. When the note has non-blank
 * text, it lets the cell's parent intercept touches again. It then walks up the cell's parent
 * chain to the first view whose id is R.id.c6j and calls performClick on it. Notes with null or
 * blank text, and clicks with a null view, do nothing.
 */
package app.ui;

import android.view.View;
import android.view.ViewParent;

import com.ss.android.ugc.aweme.ecommercelive.common.biz.us.billboard.powercells.ECBillboardAuctionNoteCell;

import kotlin.text.StringsKt;

import online.lihon.tiktok.R;

public final class AuctionNoteClickListener
        extends DebouncedClickListener3 {

    public final BillboardAuctionNoteItem state;
    public final ECBillboardAuctionNoteCell cell;

    public AuctionNoteClickListener(BillboardAuctionNoteItem state, ECBillboardAuctionNoteCell cell) {
        super(700L);
        this.state = state;
        this.cell = cell;
    }

    @Override
    public final void onDebouncedClick(final View view) {
        if (view == null) return;

        String text = state.displayState.noteText;
        // Text made only of whitespace counts as blank, so nothing is forwarded.
        if (text == null || StringsKt.isBlank(text)) return;

        ViewParent parent = cell.itemView.getParent();
        if (parent != null) {
            // Passing false lets the parent intercept touch events again.
            parent.requestDisallowInterceptTouchEvent(false);
        }

        // Walk up the view tree and forward the click to the enclosing container.
        View current = cell.itemView;
        View targetContainer = null;

        // The walk ends at the first parent that is not a View, such as the top of the hierarchy,
        // leaving targetContainer null.
        while (true) {
            Object nextParent = current != null ? current.getParent() : null;
            if (!(nextParent instanceof View)) {
                break;
            }

            View parentView = (View) nextParent;
            if (parentView.getId() == R.id.c6j) {
                targetContainer = parentView;
                break;
            }
            current = parentView;
        }

        // If no ancestor has that id, the click is silently dropped.
        if (targetContainer != null) {
            targetContainer.performClick();
        }
    }
}
