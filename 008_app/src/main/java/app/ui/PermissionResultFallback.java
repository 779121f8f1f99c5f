/*
 * Handles a permission result by looking only at the first entry of the int array passed second: 0
 * there runs the granted action, anything else or no entries runs the denied action if set. The
 * granted action is called without a null check.
 */
package app.ui;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

public final class PermissionResultFallback extends LambdaBase implements Function2 {

    public final Function0 onGranted;
    public final Function0 onDenied;

    public PermissionResultFallback(Function0 function0, Function0 function02) {
        super(2);
        this.onGranted = function0;
        this.onDenied = function02;
    }

    @Override
    public final Object invoke(Object arg, Object arg1) {
        int[] results = (int[]) arg1;
        // The first argument is ignored; a result like [-1, 0] still takes the denied branch.
        if (results == null || results.length == 0 || results[0] != 0) {
            Function0 deniedCallback = this.onDenied;
            if (deniedCallback != null) {
                deniedCallback.invoke();
            }
        } else {
            this.onGranted.invoke();
        }
        return Unit.INSTANCE;
    }
}
