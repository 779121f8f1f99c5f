/*
 * Insets callback owned by PageLayoutController. Each call stores a clamped inset value as the
 * controller's navBarHeight, recomputes its layout bounds and passes the insets on unchanged.
 */
package app.ui;

import android.view.View;

import X._01DL;
import X._01Dq;

public final class NavBarInsetsListener implements _01Dq {
    public final PageLayoutController controller;

    public NavBarInsetsListener(PageLayoutController pageLayoutController) {
        this.controller = pageLayoutController;
    }

    @Override
    public final _01DL LIZ(View view, _01DL insets) {
        PageLayoutController pageLayoutController = this.controller;
        int i = insets.LIZIZ(2).LIZLLL;
        // Storing a non-null value makes getAvailableHeight use this value instead of asking
        // DisplayUtils3.
        pageLayoutController.navBarHeight = i < 0 ? 0 : i;
        this.controller.updateLayoutBounds();
        return insets;
    }
}
