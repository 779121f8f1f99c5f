/*
 * Holds the icon, text, divider and footer views of one card row, and works out sizes from the
 * screen width once, at construction. setSelectedState restyles the icon. Selected uses one tint
 * and a solid background with 10dp corners. Unselected uses another tint and a background at half
 * alpha.
 */
package app.ui;

import android.graphics.drawable.Drawable;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.bytedance.tux.icon.TuxIconView;
import com.bytedance.tux.input.TuxTextView;

import online.lihon.tiktok.R;

public final class ItemCardViewHolder extends RecyclerView.ViewHolder {
    public final int iconPadding;
    public final TuxIconView iconView;
    public final int startMargin;
    public final TuxTextView textView;
    public final View dividerView;
    public final View footerView;
    public final int topPadding;

    public final boolean compact;
    public final int endMargin;

    public ItemCardViewHolder(View itemView, boolean compact) {
        super(itemView);
        this.compact = compact;
        this.iconView = (TuxIconView) itemView.findViewById(R.id.ak5);
        this.textView = (TuxTextView) itemView.findViewById(R.id.ak6);
        this.dividerView = (View) itemView.findViewById(R.id.gex);
        this.footerView = (View) itemView.findViewById(R.id.nd9);

        int screenW = ScreenUtils.getScreenWidth();
        // Rounded down, so a 1080 px wide screen gives floor(151.2) = 151 px.
        this.iconPadding = (int) Math.floor(screenW * 0.14f);
        // Screens at least 375dp wide, compared in pixels, get a 28dp start margin and narrower
        // ones get 24dp. The same test picks endMargin.
        this.startMargin = DimenUtils.roundToPx(DpConverter.dpToPx(screenW >= DimenUtils.roundToPx(DpConverter.dpToPx(375)) ? 28 : 24));
        // endMargin keeps the raw number 71 or 91, with no dp conversion.
        this.endMargin = screenW >= DimenUtils.roundToPx(DpConverter.dpToPx(375)) ? 71 : 91;
        // Rounded up, so a 1080 px screen gives ceil(194.4) = 195 px.
        this.topPadding = (int) Math.ceil(screenW * 0.18f);
    }

    public void setSelectedState(boolean selected) {
        if (selected) {
            TuxIconView icon = iconView;
            icon.setTintColorRes(R.attr.a1b);
            GradientDrawableBuilder b = new GradientDrawableBuilder();
            b.colorAttr = R.attr.a0n;
            b.cornerRadius = DpConverter.dpToPx(10);
            icon.setBackground(b.build(icon.getContext()));
        } else {
            TuxIconView icon = iconView;
            icon.setTintColorRes(R.attr.a0n);
            GradientDrawableBuilder b = new GradientDrawableBuilder();
            b.colorAttr = R.attr.a0q;
            b.cornerRadius = DpConverter.dpToPx(10);
            Drawable d = b.build(icon.getContext());
            // Alpha 0x80 is 128 of 255, so the unselected background is drawn at about half
            // opacity.
            d.setAlpha(0x80);
            icon.setBackground(d);
        }
    }
}
