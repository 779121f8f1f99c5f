/*
 * Shows a toast-style message for an activity: each invoke builds a new ToastBuilder from the
 * stored activity, sets the stored message as its text and shows it.
 */
package app.ui;

import X._02pH;

import android.app.Activity;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class ActivityDialogShower extends _02pH implements Function0<Unit> {
    public final Activity activity;
    public final String message;

    @Override
    public final Object invoke() {
        ToastBuilder builder = new ToastBuilder(this.activity);
        builder.setText(this.message);
        builder.show();
        return Unit.INSTANCE;
    }

    public ActivityDialogShower(Activity activity, String message) {
        super(0);
        this.activity = activity;
        this.message = message;
    }
}
