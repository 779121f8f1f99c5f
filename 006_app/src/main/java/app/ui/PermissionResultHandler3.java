/*
 * Handles the outcome of a permission request. Only the first result is read, and a granted result
 * invokes the callback with false. A non-silent request reports "Granted" or "Denied" through
 * statusLiveData.
 */
package app.ui;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class PermissionResultHandler3 implements PermissionCallback5 {
    public final boolean silent;
    public final PortraitViewModel portraitViewModel;
    public final Function1<Boolean, Unit> callback;

    public PermissionResultHandler3(boolean z, PortraitViewModel portraitViewModel, Function1<? super Boolean, Unit> function1) {
        this.silent = z;
        this.portraitViewModel = portraitViewModel;
        this.callback = (Function1<Boolean, Unit>) function1;
    }

    @Override
    public final void onPermissionResult(PermissionResult... results) {
        PermissionResult result = (PermissionResult) ArrayUtils.firstOrNull(results);
        // An empty results array returns without invoking the callback.
        if (result == null) {
            return;
        }
        if (result.isGranted()) {
            if (!this.silent) {
                this.portraitViewModel.statusLiveData.setValue("Granted");
            }
            this.callback.invoke(false);
            return;
        }
        // A permanent denial in silent mode sets no status text; it configures the presenter with
        // PermissionDeniedConfigBlock instead, if a presenter exists.
        if (result.state == PermissionState.DENIED_PERMANENT && this.silent) {
            InputMentionPresenter presenter = this.portraitViewModel.presenter;
            if (presenter != null) {
                presenter.configure(new PermissionDeniedConfigBlock());
            }
            return;
        }
        // No denial path invokes the callback.
        if (!this.silent) {
            this.portraitViewModel.statusLiveData.setValue("Denied");
        }
    }

    /**
     * Cancellation does nothing, so the callback is not invoked.
     */
    @Override
    public final void onCanceled() {
    }
}
