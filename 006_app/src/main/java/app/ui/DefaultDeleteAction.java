/*
 * Does nothing and returns Unit; DeleteCameoActionProvider falls back to it when no delete handler
 * is supplied.
 */
package app.ui;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class DefaultDeleteAction extends Lambda implements Function0<Unit> {
    public DefaultDeleteAction() {
        super(0);
    }

    @Override // kotlin.jvm.functions.Function0
    public final Unit invoke() {
        return Unit.INSTANCE;
    }
}
