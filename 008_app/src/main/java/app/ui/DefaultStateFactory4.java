/*
 * Creates a new EmptyMarkerC4 on every call, and no instance is reused between calls.
 */
package app.ui;

import kotlin.jvm.functions.Function0;

public final class DefaultStateFactory4 extends LambdaBase implements Function0<EmptyMarkerC4> {
    @Override
    public final EmptyMarkerC4 invoke() {
        return new EmptyMarkerC4();
    }

    public DefaultStateFactory4() {
        super(0);
    }
}
