/*
 * Single-method test of whether a view qualifies.
 */
package app.ui;

import android.view.View;

public interface ViewMatcher {
    boolean matches(View view);
}
