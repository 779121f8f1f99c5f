/*
 * Holds the views of a ConstraintLayout panel row, grouping its text views, content layout, image
 * target and icons; getRoot exposes the layout through RootViewHolder.
 */
package app.ui;

import android.view.View;
import android.widget.LinearLayout;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.bytedance.tux.icon.TuxIconView;
import com.bytedance.tux.input.TuxTextView;

public final class PanelTextViewHolder implements RootViewHolder {
    public final ConstraintLayout root;
    public final TuxTextView titleView;
    public final LinearLayout contentLayout;
    public final TuxTextView labelView;
    public final ImageTargetView imageView;
    public final TuxTextView descriptionView;
    public final TuxIconView startIcon;
    public final TuxTextView hintView;
    public final TuxIconView endIcon;

    public final View getRoot() {
        return this.root;
    }

    /**
     * Arguments are mapped by position. The TuxTextView arguments go in order to title, label,
     * description and hint. The first TuxIconView becomes startIcon and the second endIcon.
     * Reordering the parameters silently swaps views.
     */
    public PanelTextViewHolder(ConstraintLayout constraintLayout, TuxTextView tuxTextView, LinearLayout linearLayout, TuxTextView tuxTextView2, ImageTargetView imageTargetView, TuxTextView tuxTextView3, TuxIconView tuxIconView, TuxTextView tuxTextView4, TuxIconView tuxIconView2, TuxIconView tuxIconView3) {
        this.root = constraintLayout;
        this.titleView = tuxTextView;
        this.contentLayout = linearLayout;
        this.labelView = tuxTextView2;
        this.imageView = imageTargetView;
        this.descriptionView = tuxTextView3;
        this.startIcon = tuxIconView;
        this.hintView = tuxTextView4;
        this.endIcon = tuxIconView2;
    }
}
