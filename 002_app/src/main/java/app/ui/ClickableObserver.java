/*
 * Sets the held view's clickable state from each Boolean value the observer receives.
 */
package app.ui;

import android.view.View;

import androidx.lifecycle.Observer;

public final class ClickableObserver<T> implements Observer {
    public final View view;

    public ClickableObserver(View view) {
        this.view = view;
    }

    @Override
    public final void onChanged(Object obj) {
        View view = this.view;
        // A null value would throw NullPointerException when the Boolean is unboxed for
        // setClickable.
        Boolean bool = (Boolean) obj;
        view.setClickable(bool);
    }
}
