/*
 * Applies each value the observer receives to the held view as its background drawable.
 */
package app.ui;

import android.graphics.drawable.Drawable;
import android.view.View;

import androidx.lifecycle.Observer;

public final class BackgroundObserver<T> implements Observer {
    public final View view;

    public BackgroundObserver(View view) {
        this.view = view;
    }

    @Override
    public final void onChanged(Object obj) {
        View view = this.view;
        // The cast assumes each emitted value is a Drawable or null; any other type throws
        // ClassCastException here.
        Drawable drawable = (Drawable) obj;
        view.setBackground(drawable);
    }
}
