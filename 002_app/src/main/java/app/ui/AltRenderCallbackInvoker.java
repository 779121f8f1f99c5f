/*
 * Wraps a ParagraphView as a no-argument function; each call runs the view's current render
 * callback and returns Unit.
 */
package app.ui;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class AltRenderCallbackInvoker extends LambdaBase implements Function0<Unit> {
    public final ParagraphView host;

    public AltRenderCallbackInvoker(final ParagraphView client) {
        super(0);
        host = client;
    }

    @Override
    public final Unit invoke() {
        host.getRenderCallback().invoke();
        return Unit.INSTANCE;
    }
}
