/*
 * A page-state visibility for one view that passes 4 to ViewUtils.setVisibility on hide and 0 on
 * show.
 */
package app.ui;

import android.view.View;

public final class ViewVisibilityController implements PageStateVisibility {
    public final View view;

    public ViewVisibilityController(View view) {
        this.view = view;
    }

    @Override
    public void hide() {
        ViewUtils.setVisibility(4, view);
    }

    @Override
    public void show() {
        ViewUtils.setVisibility(0, view);
    }
}
