/*
 * Predicate true only for a shown view with positive width and height.
 */
package app.ui;

import android.view.View;

import kotlin.jvm.functions.Function1;

public final class VisibleViewFilter extends Lambda implements Function1 {
    public VisibleViewFilter() {
        super(1);
    }

    @Override
    public final Object invoke(final Object o) {
        final View view = (View) o;
        // A shown view that is not yet laid out has zero size and fails.
        return view.isShown() && view.getWidth() > 0 && view.getHeight() > 0;
    }
}
