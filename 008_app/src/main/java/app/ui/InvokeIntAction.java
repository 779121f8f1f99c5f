/*
 * No-argument callback that passes its stored int code to ActivityLauncher.launch every time it is
 * invoked.
 */
package app.ui;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class InvokeIntAction extends Lambda implements Function0<Unit> {
    public final int code;
    @Override
    public final Object invoke() {
        ActivityLauncher.launch(code);
        return Unit.INSTANCE;
    }
    public InvokeIntAction(final int code) {
        super(0);
        this.code = code;
    }
}
