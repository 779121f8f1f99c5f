/*
 * ViewAction that reports itself disabled and whose apply leaves the given view untouched.
 */
package app.ui;

import android.view.View;

public final class NoOpViewCallback implements ViewAction {
    public static final NoOpViewCallback INSTANCE = new NoOpViewCallback();

    @Override
    public final boolean isEnabled() {
        return false;
    }

    @Override
    public final void apply(View view) {
    }
}
