/*
 * Kotlin zero-argument function. When invoked, it first runs the success function from
 * actionCallbacks, then calls the router callback's onSuccess with a null result. Either step is
 * skipped when its holder is null, and the call always returns Unit.
 */
package app.ui;

import com.bytedance.router.OpenResultCallback;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class RouteSuccessCallback extends LambdaBase implements Function0 {

    public final ActionCallbacks5 actionCallbacks;
    public final OpenResultCallback callback;

    public RouteSuccessCallback(ActionCallbacks5 actionCallbacks, OpenResultCallback callback) {
        super(0);
        this.actionCallbacks = actionCallbacks;
        this.callback = callback;
    }

    @Override
    public final Object invoke() {
        ActionCallbacks5 onSuccessListener = actionCallbacks;
        if (onSuccessListener != null) {
            onSuccessListener.getOnSuccess().invoke();
        }
        OpenResultCallback onSuccessListener2 = callback;
        if (onSuccessListener2 != null) {
            onSuccessListener2.onSuccess(null);
        }
        return Unit.INSTANCE;
    }
}
