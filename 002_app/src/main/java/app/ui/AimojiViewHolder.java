/*
 * Holds one sticker image view, the sticker data last bound to it and the ClickListenerAdapter it
 * was given. setSelectedState paints or clears a rounded background to show selection.
 */
package app.ui;

import Y.ACListenerS156S0100000_29_I1;

import android.graphics.drawable.Drawable;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.bytedance.lighten.loader.SmartImageView;

import online.lihon.tiktok.R;

public final class AimojiViewHolder extends RecyclerView.ViewHolder {
    public ReactionPanelData boundSticker;
    public final StickerClickListener clickListener;
    public final SmartImageView imageView;

    public AimojiViewHolder(SmartImageView view, ClickListenerAdapter listener) {
        super(view);
        this.imageView = view;
        this.clickListener = listener;
        ViewUtils.setClickAction(view, new ACListenerS156S0100000_29_I1(this, 147));
    }

    public final void setSelectedState(boolean z) {
        View view = this.imageView;
        Drawable drawable = null;
        // Selected builds a new drawable with 8dp corners, colored from a theme attribute.
        // Unselected sets null, which clears an earlier highlight.
        if (z) {
            GradientDrawableBuilder builder = new GradientDrawableBuilder();
            builder.colorAttr = R.attr.a0q;
            builder.cornerRadius = DpConverter.toPixels(8);
            drawable = builder.build(this.imageView.getContext());
        }
        view.setBackground(drawable);
    }
}
