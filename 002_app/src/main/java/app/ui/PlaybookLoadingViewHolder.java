/*
 * View holder for the loading row. Its background is themed once when the holder is created, and
 * each bind logs the item and sets the row height from it.
 */
package app.ui;

import android.view.View;
import android.view.ViewGroup;

import online.lihon.tiktok.R;

public final class PlaybookLoadingViewHolder extends BaseBindingViewHolder<LoadingItem> {
    public PlaybookLoadingViewHolder(View view) {
        super(view);
        // The dark attribute is chosen only when the global dark theme is enabled and this view's
        // context is in dark mode, the same rule the empty row uses.
        this.itemView.setBackgroundColor(
                ThemeColors.resolve(
                        LiveUiUtils.isDarkThemeEnabled() && DarkModeChecker.isDarkMode(view.getContext())
                                ? R.attr.f4i
                                : R.attr.f2l,
                        view.getContext()
                )
        );
    }

    @Override
    public final void bind(int position, Object item) {
        LoadingItem loadingItem = (LoadingItem) item;
        StringBuilder sb = StringBuilderPool.acquire();
        sb.append("onBindViewHolder: ");
        sb.append(loadingItem);
        LiveLogger.info("PlaybookPolymerizationLoadingViewBinder", StringBuilderPool.release(sb));
        // The existing layout params are changed in place and then set back, so the new height is
        // applied.
        ViewGroup.LayoutParams layoutParams = this.itemView.getLayoutParams();
        layoutParams.height = loadingItem.height;
        ViewUtils.setLayoutParams(this.itemView, layoutParams);
    }
}
