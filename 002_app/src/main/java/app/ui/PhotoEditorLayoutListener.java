/*
 * Once layout completes, it measures where the host's recycler view sits on screen and reports
 * that position to the onThumbViewShow callback of the view state. It then unregisters itself, so
 * it reports once per registration.
 */
package app.ui;

import android.view.View;
import android.view.ViewTreeObserver;

public final class PhotoEditorLayoutListener implements ViewTreeObserver.OnGlobalLayoutListener {
    public final AiCoverCollageFragment host;

    public PhotoEditorLayoutListener(AiCoverCollageFragment host) {
        this.host = host;
    }

    @Override
    public final void onGlobalLayout() {
        int[] loc = new int[2];
        View recyclerView = this.host.recyclerView;
        recyclerView.getLocationOnScreen(loc);
        int top = loc[1];
        View bottomBar = this.host.bottomBar;

        // 0 is View.VISIBLE; with a visible bar of measured height 200 and the list at y 1600, the
        // reported value is 1400.
        if (bottomBar.getVisibility() == 0) {
            bottomBar = this.host.bottomBar;
            top -= bottomBar.getMeasuredHeight();
        }
        ((PhotoEditorCallbacks) this.host.getViewState()).onThumbViewShow.invoke(
            Integer.valueOf(top)
        );
        View view = this.host.recyclerView;
        // Without removal, the callback would fire again on every later layout pass.
        ViewUtils.removeOnGlobalLayoutListener(view.getViewTreeObserver(), this);
    }
}
