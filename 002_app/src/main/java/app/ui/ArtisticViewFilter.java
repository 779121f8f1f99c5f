/*
 * Returns the given view when it is a DslRenderer and null otherwise, acting as a type filter.
 */
package app.ui;

import android.view.View;

import kotlin.jvm.functions.Function1;

public final class ArtisticViewFilter extends LambdaBase implements Function1<View, View> {
    public ArtisticViewFilter() {
        super(1);
    }

    @Override
    public final View invoke(final View view) {
        return (view instanceof DslRenderer) ? view : null;
    }
}
