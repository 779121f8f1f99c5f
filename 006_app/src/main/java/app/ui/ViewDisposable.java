/*
 * Disposable that removes the view's insets listener by setting it to null through
 * ViewInsetsHelper.
 */
package app.ui;

import android.view.View;

public final class ViewDisposable implements Disposable {
    public final View view;

    @Override
    public final void dispose() {
        ViewInsetsHelper.setInsetsListener(this.view, null);
    }

    public ViewDisposable(View view) {
        this.view = view;
    }
}
