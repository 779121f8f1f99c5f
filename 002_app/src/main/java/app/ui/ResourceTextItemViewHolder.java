/*
 * View holder for a text resource item. The constructor caches the image, container, title, text,
 * divider, progress ring and icon views and colors the ring from a theme attribute. updateHeight
 * later resizes the container and the whole item to a requested height.
 */
package app.ui;

import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.recyclerview.widget.RecyclerView;

import com.bytedance.lighten.loader.SmartImageView;
import com.bytedance.tux.icon.TuxIconView;
import com.bytedance.tux.input.TuxTextView;

import online.lihon.tiktok.R;

public final class ResourceTextItemViewHolder extends RecyclerView.ViewHolder {
    public final ProgressRing2 backgroundView;
    public final View divider;
    public final View itemView;
    public final TuxIconView icon;
    public final SmartImageView image;
    public final TuxTextView text;
    public final TitleView titleView;
    public final FrameLayout container;

    public ResourceTextItemViewHolder(View view) {
        super(view);
        this.itemView = view;
        this.image = (SmartImageView) view.findViewById(R.id.kjp);
        this.container = (FrameLayout) view.findViewById(R.id.lob);
        this.titleView = (TitleView) view.findViewById(R.id.cl6);
        this.text = (TuxTextView) view.findViewById(R.id.cl5);
        this.divider = view.findViewById(R.id.hzo);
        ProgressRing2 progressRing = (ProgressRing2) view.findViewById(R.id.t8o);
        Integer backgroundColor = AttrResolver.resolveColor(R.attr.zu, progressRing.getContext());
        // A null result from resolveColor falls back to the fixed value -7829368. Unlike in the
        // icon item holder, the icon's background is not set here.
        progressRing.setBackgroundPaintColor(backgroundColor != null ? backgroundColor.intValue() : -7829368);
        this.backgroundView = progressRing;
        this.icon = (TuxIconView) view.findViewById(R.id.uhb);
    }

    /**
     * Non-positive heights are ignored. The container is looked up again by id and its height is
     * set to exactly i, while the item gets i plus the rounded value of DpConverter.convert(16).
     * If that call returns 42.0, a request of 200 gives a container of 200 and an item of 242.
     */
    public final void updateHeight(int i) {
        if (i > 0) {
            View findViewById = this.itemView.findViewById(R.id.lob);
            // A missing container view or missing layout params are skipped quietly, and the item
            // height is still updated.
            if (findViewById != null) {
                ViewGroup.LayoutParams layoutParams2 = findViewById.getLayoutParams();
                if (layoutParams2 != null) {
                    layoutParams2.height = i;
                }
            }
            ViewGroup.LayoutParams layoutParams3 = this.itemView.getLayoutParams();
            if (layoutParams3 != null) {
                layoutParams3.height = i + FloatUtils.roundToInt(DpConverter.convert(16));
            }
        }
    }
}
