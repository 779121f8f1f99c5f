/*
 * Takes the loaded composition, sets it on the list view's loading animation view, then starts
 * playback.
 */
package app.ui;

import X._00QJ;
import X._00QT;
import X._01g8;

// Plays the loading animation once its composition has loaded
public final class LottieResultCallback<T> implements _00QT {
    public final EditorPanelView2 listView;

    public LottieResultCallback(EditorPanelView2 listView) {
        this.listView = listView;
    }

    @Override
    public final void onResult(Object result) {
        _00QJ composition = (_00QJ) result;
        _01g8 loadingView = this.listView.getLottieLoadingViewFromXml();
        if (loadingView != null) {
            loadingView.setComposition(composition);
        }
        // The view is fetched again rather than reused. If it is null, setting and playing are
        // each skipped without error.
        _01g8 loadingView2 = this.listView.getLottieLoadingViewFromXml();
        if (loadingView2 != null) {
            loadingView2.playAnimation();
        }
    }
}
