/*
 * Shows the held view only when the observed value is the REDDOT badge type, and hides it for
 * every other value, including null.
 */
package app.ui;

import android.view.View;

import androidx.lifecycle.Observer;

public final class RedDotVisibilityObserver<T> implements Observer {
    public final View view;

    public RedDotVisibilityObserver(View view) {
        this.view = view;
    }

    @Override
    public final void onChanged(Object obj) {
        View view = this.view;
        int i = 0;
        // 0 and 8 are the View.VISIBLE and View.GONE values. The check uses identity, so only the
        // REDDOT enum constant shows the view.
        if (obj != BadgeType.REDDOT) {
            i = 8;
        }
        ViewUtils.setVisibility(i, view);
    }
}
