/*
 * Shows a toast at the top of the screen with a string resource from the host activity, then runs
 * the callback.
 */
package app.ui;

import android.content.Context;

import com.ss.android.ugc.aweme.IToastHelper;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class ShowToastAction3 extends LambdaBase implements Function0<Unit> {
    public final HostActivity context;
    public final Function0<Unit> callback;

    public ShowToastAction3(HostActivity context, Function0<Unit> function0) {
        super(0);
        this.context = context;
        this.callback = function0;
    }

    public final Object invoke() {
        IToastHelper toastHelper = ToastHelperProvider.getToastHelper();
        // If ToastHelperProvider has no helper, the toast is skipped.
        if (toastHelper != null) {
            ToastPresenter.showToast(toastHelper, ToastPosition2.TOP, ((Context) this.context).getString(2131833009), 0L, null, false, 0, true, null, null, 444);
        }
        // The callback runs after the toast call whether or not a toast was shown, so callers
        // cannot depend on the toast having appeared.
        this.callback.invoke();
        return Unit.INSTANCE;
    }
}
