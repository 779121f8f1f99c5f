/*
 * Kotlin no-argument callback that finishes the Activity it was built with each time it is
 * invoked, then returns Unit so it fits Function0.
 */
package app.ui;

import android.app.Activity;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class FinishActivityAction2 extends LambdaBase implements Function0<Unit> {
    public final Activity activity;

    @Override
    public final Object invoke() {
        this.activity.finish();
        return Unit.INSTANCE;
    }

    public FinishActivityAction2(Activity activity) {
        super(0);
        this.activity = activity;
    }
}
