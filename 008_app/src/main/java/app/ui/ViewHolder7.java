/*
 * Holds a spacer row's FrameLayout and keeps its first child as contentView.
 */
package app.ui;

import android.view.View;
import android.widget.FrameLayout;

import androidx.recyclerview.widget.RecyclerView;

public final class ViewHolder7 extends RecyclerView.ViewHolder {

    public final View contentView;

    public ViewHolder7(FrameLayout container) {
        super(container);
        // getChildAt returns null when the frame is empty, so the child must be added before this
        // constructor runs.
        this.contentView = container.getChildAt(0);
    }
}
