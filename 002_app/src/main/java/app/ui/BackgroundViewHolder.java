/*
 * Holder for a list row that looks up an icon container and an icon, then gives the container a
 * rounded background.
 */
package app.ui;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import online.lihon.tiktok.R;

public final class BackgroundViewHolder extends RecyclerView.ViewHolder {
    public final View iconContainer;
    public final IconView icon;

    public BackgroundViewHolder(View view) {
        super(view);
        this.iconContainer = view.findViewById(R.id.kbg);
        this.icon = (IconView) view.findViewById(R.id.kbf);
        // The fill color comes from a theme attribute, so it follows the context's theme. The
        // corner radius is 10dp converted to pixels.
        GradientDrawableBuilder build = new GradientDrawableBuilder();
        build.colorAttr = R.attr.a2a;
        build.radius = DpConverter.dpToPx(10);
        this.iconContainer.setBackground(build.build(view.getContext()));
    }
}
