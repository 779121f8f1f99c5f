/*
 * Menu selection callback: when a result arrives, it calls showSheetWithMedia on the captured
 * TakoMenuWindowAssem, passing the view and increment flag given at construction. The selected
 * item is not consulted.
 */
package app.ui;

import android.view.View;

import com.ss.android.ugc.aweme.tako.menuwindow.TakoMenuWindowAssem;

public final class MenuResultListener implements MenuSelectCallback {
    public final View $ArchiveNoticeFlags;
    public final boolean $isIncrement;
    public final TakoMenuWindowAssem $menu;

    public MenuResultListener(TakoMenuWindowAssem takoMenuWindowAssem, View view, boolean z) {
        this.$menu = takoMenuWindowAssem;
        this.$ArchiveNoticeFlags = view;
        this.$isIncrement = z;
    }

    @Override
    public final void onResult(MenuItemClick selected) {
        this.$menu.showSheetWithMedia(this.$ArchiveNoticeFlags, this.$isIncrement);
    }
}
