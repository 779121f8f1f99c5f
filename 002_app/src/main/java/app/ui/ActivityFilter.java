/*
 * A shared single-instance predicate that answers true only for Activity objects, and false for
 * null or for anything else.
 */
package app.ui;

import android.app.Activity;

import kotlin.jvm.functions.Function1;

public final class ActivityFilter implements Function1 {
    public static final ActivityFilter INSTANCE = new ActivityFilter();

    @Override
    public final Object invoke(Object obj) {
        return obj instanceof Activity;
    }
}
