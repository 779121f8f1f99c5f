/*
 * Holds a list item's frame layout and its text view, and gives the text a rounded background
 * built once when the holder is created.
 */
package app.ui;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.view.View;
import android.widget.FrameLayout;

import androidx.recyclerview.widget.RecyclerView;

import com.bytedance.tux.input.TuxTextView;

import online.lihon.tiktok.R;

public final class TextItemHolder extends RecyclerView.ViewHolder {
    public final FrameLayout layout;
    public final TuxTextView textView;

    public TextItemHolder(FrameLayout layout) {
        super(layout);
        this.layout = layout;
        Context context = layout.getContext();
        View found = layout.findViewById(R.id.xsl);
        TuxTextView textView = (TuxTextView) found;
        this.textView = textView;
        // The fill color comes from a theme attribute resolved against the layout's context, with
        // 10 dp corners.
        GradientDrawableBuilder builder = new GradientDrawableBuilder();
        builder.colorAttr = R.attr.a0q;
        builder.cornerRadius = DpConverter.dpToPx(10);
        Drawable background = builder.build(context);
        textView.setBackground(background);
    }
}
