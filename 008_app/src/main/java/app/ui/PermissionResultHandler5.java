/*
 * Routes a permission request result to a granted or a denied callback, judged only by the first
 * grant result.
 */
package app.ui;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

public final class PermissionResultHandler5 extends LambdaBase implements Function2<String[], int[], Unit> {
    public final Function0<Unit> onGranted;
    public final Function0<Unit> onDenied;

    public PermissionResultHandler5(Function0<Unit> onGranted, Function0<Unit> onDenied) {
        super(2);
        this.onGranted = onGranted;
        this.onDenied = onDenied;
    }

    @Override
    public final Object invoke(Object permissions, Object grantResults) {
        int[] results = (int[]) grantResults;
        // Only index 0 is compared with 0, the granted code: {0, -1} counts as granted, while null
        // or empty results take the denied path.
        boolean allGranted = (results != null) && (results.length != 0) && (results[0] == 0);
        if (allGranted) {
            onGranted.invoke();
        } else {
            // Only the denied callback may be null; onGranted is called without a check.
            Function0<Unit> callback = onDenied;
            if (callback != null) {
                callback.invoke();
            }
        }
        return Unit.INSTANCE;
    }
}
