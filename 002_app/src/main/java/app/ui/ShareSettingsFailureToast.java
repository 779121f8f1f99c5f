/*
 * Zero-argument Kotlin action that shows the same fixed string resource toast used by the share
 * settings callbacks, then returns Unit.
 */
package app.ui;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class ShareSettingsFailureToast extends LambdaBase implements Function0 {
    public ShareSettingsFailureToast() {
        super(0);
    }

    @Override
    public final Object invoke() {
        ToastUtils.showRes(2131844003);
        return Unit.INSTANCE;
    }
}
