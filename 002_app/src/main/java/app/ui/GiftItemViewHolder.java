/*
 * Holds the mark, title and icon views of a gift list item. It also builds two rounded-rectangle
 * backgrounds, one for the normal state and one for the selected state, for callers to apply.
 */
package app.ui;

import android.graphics.drawable.GradientDrawable;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import online.lihon.tiktok.R;

public final class GiftItemViewHolder extends RecyclerView.ViewHolder {
    public final AnimatedImageView iconView;
    public final View itemView;
    public final GradientDrawable normalBackground;
    public final View markView;
    public final GradientDrawable selectedBackground;
    public final TextView titleText;

    public GiftItemViewHolder(View view, BannerPalette palette) {
        super(view);
        this.itemView = view;
        this.markView = view.findViewById(R.id.mark);
        this.titleText = (TextView) view.findViewById(R.id.text);
        this.iconView = (AnimatedImageView) view.findViewById(R.id.icon);
        GradientDrawable gradientDrawable;
        // A palette with the default style is treated like no palette, so both cases fall back to
        // theme colors, 4dp corners and no stroke.
        palette = (palette == null || palette.style.isDefault()) ? null : palette;
        gradientDrawable = new GradientDrawable();
        // Shape 0 is GradientDrawable.RECTANGLE, and setCornerRadius rounds its corners.
        gradientDrawable.setShape(0);
        gradientDrawable.setCornerRadius(ResourceUtils.dp2px(palette == null ? 4.0f : 8.0f));
        gradientDrawable.setColor(palette != null ? palette.normalColor : ColorUtils3.resolveColor(R.attr.normal_background_color, view.getContext()));
        if (palette != null) {
            // Only the normal background gets the 0.5dp stroke; the selected background is drawn
            // without a border.
            gradientDrawable.setStroke((int) ResourceUtils.dp2px(0.5f), palette.strokeColor);
        }
        this.normalBackground = gradientDrawable;

        gradientDrawable = new GradientDrawable();
        gradientDrawable.setShape(0);
        gradientDrawable.setCornerRadius(ResourceUtils.dp2px(palette == null ? 4.0f : 8.0f));
        gradientDrawable.setColor(palette != null ? palette.selectedColor : ColorUtils3.resolveColor(R.attr.selected_background_color, view.getContext()));
        this.selectedBackground = gradientDrawable;

    }
}
