/*
 * Supplies, on each call, the simple class name of the activity it was built with, as a
 * no-argument function returning a string.
 */
package app.ui;

import android.app.Activity;

import kotlin.jvm.functions.Function0;

public final class ActivitySimpleNameProvider extends LambdaBase implements Function0<String> {
    public final Activity activity;

    @Override
    public final String invoke() {
        return this.activity.getClass().getSimpleName();
    }

    public ActivitySimpleNameProvider(Activity activity) {
        super(0);
        this.activity = activity;
    }
}
