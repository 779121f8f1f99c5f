/*
 * Adapts the popup's no-argument callback to a one-integer callback: the integer is unboxed and
 * then ignored, and the popup's callback runs.
 */
package app.ui;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class CallbackInvoker2 extends Lambda implements Function1<Integer, Unit> {
    public final ProfileCreateBannerPopup popup;

    public CallbackInvoker2(ProfileCreateBannerPopup profileCreateBannerPopup) {
        super(1);
        this.popup = profileCreateBannerPopup;
    }

    @Override // kotlin.jvm.functions.Function1
    public final Unit invoke(Integer num) {
        // Unboxing a null Integer throws NullPointerException before the callback runs.
        num.intValue();
        this.popup.callback.invoke();
        return Unit.INSTANCE;
    }
}
