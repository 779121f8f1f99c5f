/*
 * When the menu reports that it is shown, this listener records three things on the captured
 * TakoMenuWindowAssem: that it is waiting for a permission, the anchor view, and the increment
 * flag. It then binds the menu's context through ContextHelper. The success argument is not
 * consulted, so these steps run whether it is true or false.
 */
package app.ui;

import android.view.View;

import com.ss.android.ugc.aweme.tako.menuwindow.TakoMenuWindowAssem;

public final class MenuShowListener implements MenuDismissCallback {
    public final View $ArchiveNoticeFlags;
    public final boolean $isIncrement;
    public final TakoMenuWindowAssem $menu;

    @Override
    public final void onMenuShown(boolean success) {
        TakoMenuWindowAssem takoMenuWindowAssem = this.$menu;
        takoMenuWindowAssem.waitingPermission = true;
        takoMenuWindowAssem.anchorView = this.$ArchiveNoticeFlags;
        takoMenuWindowAssem.isIncrement = this.$isIncrement;
        ContextHelper helper = ContextHelper.clipOps;
        ContextHelper.bindContext(this.$menu.getContext());
    }

    public MenuShowListener(TakoMenuWindowAssem takoMenuWindowAssem, View view, boolean z) {
        this.$menu = takoMenuWindowAssem;
        this.$ArchiveNoticeFlags = view;
        this.$isIncrement = z;
    }
}
