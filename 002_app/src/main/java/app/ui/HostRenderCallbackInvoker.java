/*
 * Adapts a DslRenderer into a no-argument function. Each call fetches the renderer's render
 * callback at that moment and runs it, so a callback set later is still used.
 */
package app.ui;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

/**
 * Invokes render callback on host renderer.
 */
public final class HostRenderCallbackInvoker extends LambdaBase implements Function0<Unit> {
    public final DslRenderer host;

    public HostRenderCallbackInvoker(final DslRenderer client) {
        super(0);
        host = client;
    }

    @Override
    public final Unit invoke() {
        host.getRenderCallback().invoke();
        return Unit.INSTANCE;
    }
}
