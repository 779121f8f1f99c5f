/*
 * View holder for the empty-state row. Its background is themed once when the holder is created,
 * and each bind only resizes the row to the item's height.
 */
package app.ui;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

import online.lihon.tiktok.R;

public final class PlaybookEmptyViewHolder extends BaseBindingViewHolder<EmptyItem> {
    public final View emptyView;

    public PlaybookEmptyViewHolder(View view) {
        super(view);
        // If the layout has no vg_empty view, no background is set and emptyView stays null.
        View vgEmpty = view.findViewById(R.id.vg_empty);
        if (vgEmpty != null) {
            Context context = vgEmpty.getContext();
            // The first attribute is used only when the global dark theme is enabled and the
            // view's own context is in dark mode. In every other case the second attribute is
            // used.
            vgEmpty.setBackgroundColor(ThemeColors.resolve(
                    LiveUiUtils.isDarkThemeEnabled() && DarkModeChecker.isDarkMode(vgEmpty.getContext())
                            ? R.attr.f4i
                            : R.attr.f2l,
                    context));
            this.emptyView = vgEmpty;
        } else {
            this.emptyView = null;
        }
    }

    @Override
    public final void bind(int position, Object item) {
        EmptyItem emptyItem = (EmptyItem) item;
        ViewGroup.LayoutParams layoutParams = this.itemView.getLayoutParams();
        // The existing layout params are changed and passed back, so the new height takes effect
        // on the row.
        layoutParams.height = emptyItem.height;
        ViewUtils.setLayoutParams(this.itemView, layoutParams);
    }
}
