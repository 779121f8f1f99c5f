/*
 * Deferred handler for a layout error on the guest presenter. invoke always logs the error code
 * and message, but ends the interaction only when the value read from SettingsHolder3 is at least
 * 1.
 */
package app.ui;

import com.bytedance.android.live.liveinteract.multiguestv3.main.guest.MultiGuestV3GuestPresenter;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class LayoutErrorAction extends LambdaBase implements Function0<Unit> {
    public final int errorCode;

    public final String message;

    public final MultiGuestV3GuestPresenter presenter;

    public LayoutErrorAction(int i, MultiGuestV3GuestPresenter multiGuestV3GuestPresenter, String str) {
        super(0);
        this.errorCode = i;
        this.message = str;
        this.presenter = multiGuestV3GuestPresenter;
    }

    @Override
    public final Unit invoke() {
        Logger13.error("MultiGuestV3GuestPresenter", StringBuilderUtils.release(StringBuilderUtils.acquire().append("errorCode = ").append(this.errorCode).append(", msg = ").append(this.message)));
        // When the setting is 0 or below, only the log happens. Otherwise a toast is shown, the
        // view gets onPlayerReady if it is attached, and stopInteract runs with reason
        // "multi_guest_layout_error".
        if (((Number) SettingsHolder3.get().value).intValue() >= 1) {
            ToastUtils.show(2131842384);
            PlaybookView playbookView = this.presenter.mView;
            if (playbookView != null) {
                playbookView.onPlayerReady();
            }
            this.presenter.stopInteract("multi_guest_layout_error", false, false, 10069);
        }
        return Unit.INSTANCE;
    }
}
