/*
 * A ViewMatcher singleton that accepts a view only when it is a FeedCardView or a subclass of it.
 */
package app.ui;

import android.view.View;

public final class ClassMatcher implements ViewMatcher {

    public static final ClassMatcher INSTANCE = new ClassMatcher();

    @Override
    public boolean matches(View view) {
        return view instanceof FeedCardView;
    }
}
