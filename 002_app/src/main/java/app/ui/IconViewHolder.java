/*
 * Holds a list item's icon view and gives it a rounded background, built once when the holder is
 * created.
 */
package app.ui;

import android.graphics.drawable.Drawable;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.bytedance.tux.icon.TuxIconView;

import online.lihon.tiktok.R;

public final class IconViewHolder extends RecyclerView.ViewHolder {
    public final TuxIconView iconView;

    public IconViewHolder(View itemView) {
        super(itemView);
        View found = itemView.findViewById(R.id.afn);
        TuxIconView iconView = (TuxIconView) found;
        this.iconView = iconView;
        GradientDrawableBuilder builder = new GradientDrawableBuilder();
        // The fill comes from a theme attribute resolved against the item's context, with 5 dp
        // corners.
        builder.colorAttr = R.attr.eh;
        builder.cornerRadius = DpConverter.dpToPx(5);
        Drawable background = builder.build(itemView.getContext());
        iconView.setBackground(background);
    }
}
