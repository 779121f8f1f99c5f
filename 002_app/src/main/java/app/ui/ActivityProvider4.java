/*
 * Returns the host scene's activity each time it is invoked, reading the field at call time rather
 * than when the provider is built.
 */
package app.ui;

import kotlin.jvm.functions.Function0;

public final class ActivityProvider4 extends LambdaBase implements Function0 {
    public final BaseMediaScene host;

    @Override
    public final Object invoke() {
        return host.mActivity;
    }

    public ActivityProvider4(BaseMediaScene editor) {
        super(0);
        this.host = editor;
    }
}
