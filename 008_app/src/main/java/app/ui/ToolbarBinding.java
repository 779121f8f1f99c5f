/*
 * Holds the views of one layout: the ConstraintLayout root, a TuxIconView, a LinearLayout row and
 * six TuxTextViews, item and text1 through text5. All nine are public final fields set by the
 * constructor in parameter order, and getRoot returns the root.
 */
package app.ui;

import android.view.View;
import android.widget.LinearLayout;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.bytedance.tux.icon.TuxIconView;
import com.bytedance.tux.input.TuxTextView;

import X._018s;

public final class ToolbarBinding implements _018s {
    public final ConstraintLayout root;
    public final TuxIconView icon;
    public final LinearLayout row;
    public final TuxTextView item;
    public final TuxTextView text1;
    public final TuxTextView text2;
    public final TuxTextView text3;
    public final TuxTextView text4;
    public final TuxTextView text5;

    @Override
    public final View getRoot() {
        return this.root;
    }

    public ToolbarBinding(ConstraintLayout root, TuxIconView icon, LinearLayout row, TuxTextView item, TuxTextView text1, TuxTextView text2, TuxTextView text3, TuxTextView text4, TuxTextView text5) {
        this.root = root;
        this.icon = icon;
        this.row = row;
        this.item = item;
        this.text1 = text1;
        this.text2 = text2;
        this.text3 = text3;
        this.text4 = text4;
        this.text5 = text5;
    }
}
