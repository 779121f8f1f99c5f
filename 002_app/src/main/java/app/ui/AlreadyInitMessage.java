/*
 * Supplies the fixed text "already init" only when invoked, so the caller builds it on demand.
 */
package app.ui;

import kotlin.jvm.functions.Function0;

public final class AlreadyInitMessage extends LambdaBase implements Function0 {
    @Override
    public final Object invoke() {
        return "already init";
    }

    public AlreadyInitMessage() {
        super(0);
    }
}
