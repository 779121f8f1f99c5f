/*
 * Zero-argument Kotlin action that shows a fixed string resource as a toast and returns Unit.
 */
package app.ui;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class ShareSettingsErrorToast extends LambdaBase implements Function0 {
    public ShareSettingsErrorToast() {
        super(0);
    }

    @Override
    public final Object invoke() {
        ToastUtils.showRes(2131844003);
        return Unit.INSTANCE;
    }
}
