/*
 * View holder for an icon resource item. The constructor finds the image, container, progress ring
 * and icon views once, then colors the ring and icon backgrounds from the same theme attribute.
 */
package app.ui;

import android.view.View;
import android.widget.FrameLayout;

import androidx.recyclerview.widget.RecyclerView;

import com.bytedance.lighten.loader.SmartImageView;
import com.bytedance.tux.icon.TuxIconView;

import online.lihon.tiktok.R;

public final class ResourceIconItemViewHolder extends RecyclerView.ViewHolder {
    public final ProgressRing2 backgroundView;
    public final View itemView;
    public final TuxIconView icon;
    public final SmartImageView image;
    public final FrameLayout container;

    public ResourceIconItemViewHolder(View view) {
        super(view);
        this.itemView = view;
        this.image = (SmartImageView) view.findViewById(R.id.kjp);
        this.container = (FrameLayout) view.findViewById(R.id.lob);
        ProgressRing2 progressRing = (ProgressRing2) view.findViewById(R.id.t8o);
        // resolveColor may return null, so the ring falls back to the fixed color value -7829368
        // in that case.
        Integer backgroundColor = AttrResolver.resolveColor(R.attr.zu, progressRing.getContext());
        progressRing.setBackgroundPaintColor(backgroundColor != null ? backgroundColor.intValue() : -7829368);
        this.backgroundView = progressRing;
        TuxIconView iconView = (TuxIconView) view.findViewById(R.id.uhb);
        // The icon resolves the attribute against its own context and uses the same fallback value
        // when the result is null.
        Integer iconBackgroundColor = AttrResolver.resolveColor(R.attr.zu, iconView.getContext());
        iconView.setBackgroundColor(iconBackgroundColor != null ? iconBackgroundColor.intValue() : -7829368);
        this.icon = iconView;
    }
}
