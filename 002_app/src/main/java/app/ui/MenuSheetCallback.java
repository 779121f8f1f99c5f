/*
 * Bottom-sheet callback bound to a TakoMenuWindowAssem that acts only on state changes; slide
 * updates are ignored.
 */
package app.ui;

import android.view.View;

import com.ss.android.ugc.aweme.tako.menuwindow.TakoMenuWindowAssem;

public final class MenuSheetCallback extends BaseCommentCell2 {
    public final TakoMenuWindowAssem $menu;

    @Override
    public final void onStateChanged(int newState, View bottomSheet) {
        // State 5 is the hidden state of the sheet.
        if (newState == 5) {
            TakoMenuWindowAssem takoMenuWindowAssem = this.$menu;
            // Clearing sheetHidden before notifying the controller means that repeated hidden
            // states call onSheetHidden(true) only once, until something sets the flag again.
            if (takoMenuWindowAssem.sheetHidden) {
                takoMenuWindowAssem.sheetHidden = false;
                takoMenuWindowAssem.getMenuController().onSheetHidden(true);
            }
        }
    }

    @Override
    public final void onSlide(View bottomSheet, float slideOffset) {
    }

    public MenuSheetCallback(TakoMenuWindowAssem takoMenuWindowAssem) {
        this.$menu = takoMenuWindowAssem;
    }
}
