/*
 * Holds the hint row's label by taking the FrameLayout's first child as its TextView.
 */
package app.ui;

import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

public final class TextHolder7 extends RecyclerView.ViewHolder {

    public final TextView textView;

    public TextHolder7(FrameLayout root) {
        super(root);
        // The cast throws if child 0 is not a TextView, and a frame with no children gives null
        // here.
        this.textView = (TextView) root.getChildAt(0);
    }
}
