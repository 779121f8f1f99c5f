/*
 * Responds to layout changes by resizing a holder's item view to match a tracked view, and does no
 * work when the sizes already agree.
 */
package app.ui;

import android.view.View;

// Keeps the holder's item view the same size as the target view
public final class LayoutSyncListener implements View.OnLayoutChangeListener {
    public LayoutSyncListener(View targetView, BaseViewHolder holder) {
        super();
        this.holder = holder;
        this.view = targetView;
    }

    public final BaseViewHolder<DetailRequest> holder;
    public final View view;

    @Override
    public void onLayoutChange(View changedView, int left, int top, int right, int bottom, int oldLeft, int oldTop, int oldRight, int oldBottom) {
        // The new bounds of the changed view are compared with the item view, and the method
        // returns only when both width and height match. Example: bounds of 1080 by 600 against an
        // item view of 1080 by 500 go on to the resize.
        if (right - left == this.holder.itemView.getWidth()) {
            if (bottom - top == this.holder.itemView.getHeight()) {
                return;
            }
        }
        // The new sizes come from the tracked view, not from the change bounds, and requestLayout
        // applies them.
        this.holder.itemView.getLayoutParams().height = this.view.getHeight();
        this.holder.itemView.getLayoutParams().width = this.view.getWidth();
        this.holder.itemView.requestLayout();
    }
}
