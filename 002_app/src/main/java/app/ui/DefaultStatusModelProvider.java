/*
 * A no-argument function returning a fresh StatusModel on each invoke, never a shared instance.
 */
package app.ui;

import kotlin.jvm.functions.Function0;

public final class DefaultStatusModelProvider extends LambdaBase implements Function0 {
    public DefaultStatusModelProvider() {
        super(0);
    }

    @Override
    public final Object invoke() {
        return new StatusModel();
    }
}
