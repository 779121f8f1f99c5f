/*
 * Function0 that shows a toast with a fixed string resource, read from the given activity, and
 * returns Unit.
 */
package app.ui;

import android.app.Activity;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class ShowAlertDialog3 extends LambdaBase implements Function0 {

    public final Activity activity;

    public ShowAlertDialog3(Activity activity) {
        super(0);
        this.activity = activity;
    }

    @Override
    public final Object invoke() {
        ToastBuilder toast = new ToastBuilder(activity);
        // getString uses the activity's current locale, and an id absent from the resources throws
        // Resources.NotFoundException.
        toast.setText(activity.getString(2131842392));
        toast.show();
        return Unit.INSTANCE;
    }
}
