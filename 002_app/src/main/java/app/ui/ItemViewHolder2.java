/*
 * Base holder for selectable icon tiles: it inflates the tile layout and gives the container a
 * rounded outline, and on bind it shows the outline only for selected items and tints the icon by
 * enabled state.
 */
package app.ui;

import android.content.Context;
import android.graphics.drawable.GradientDrawable;
import android.view.View;
import android.view.ViewGroup;

import com.bytedance.android.live.design.view.icon.LiveIconView;

import online.lihon.tiktok.R;

public class ItemViewHolder2 extends BaseViewHolder8<SelectableItem3> {
    public final Context context;
    public final LiveIconView icon;
    public final View container;

    public void bindItem(SelectableItem3 item, int position) {
            View containerView = this.container;
            boolean selected = item.isSelected();
            // 0 is VISIBLE and 8 is GONE, so an unselected item's outline takes no space.
            ViewUtils.applyVisibility(selected ? 0 : 8, containerView);
            if (item.getEnable()) {
                    this.icon.setIconTint(ColorUtils3.resolveColor(R.attr.f3u, this.context));
                } else {
                    this.icon.setIconTint(ColorUtils3.resolveColor(R.attr.f2j, this.context));
                }
            // Storing the item as the tag lets code holding only the view read back the item last
            // bound to it.
            this.itemView.setTag(item);
    }

    // 构造函数
    public ItemViewHolder2(
            Context context,
            ViewGroup parent) {
        super(ViewUtils.inflate(ViewUtils.getLayoutInflater(context), R.layout.hmv, (ViewGroup)parent, false));
            this.context = context;
            GradientDrawable drawable = new GradientDrawable();
            // Shape 0 is a rectangle; with the 12 dp corner radius and 2 dp stroke it draws a
            // rounded outline in the theme color.
            drawable.setShape(0);
            drawable.setStroke((int) ResourceUtils.dpToPx(2.0f), ColorUtils3.resolveColor(R.attr.c8d, context));
            drawable.setCornerRadius((int) ResourceUtils.dpToPx(12));
            View root = this.itemView;
            LiveIconView icon = root.findViewById(R.id.lwn);
            this.icon = icon;
            View containerView = root.findViewById(R.id.boo);
            containerView.setBackground(drawable);
            this.container = containerView;
    }

    @Override
    public void bind(int position, Object data) {
        bindItem((SelectableItem3) data, position);
    }
}
