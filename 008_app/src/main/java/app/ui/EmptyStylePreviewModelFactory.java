/*
 * Factory that builds a new AimeNewState on every call, so callers never share one instance.
 */
package app.ui;

import kotlin.jvm.functions.Function0;

public final class EmptyStylePreviewModelFactory extends Lambda implements Function0 {
    @Override
    public final Object invoke() {
        return new AimeNewState();
    }

    public EmptyStylePreviewModelFactory() {
        super(0);
    }
}
