/*
 * Builds a new DefaultSessionImpl on every invoke, taking no arguments and keeping no state
 * between calls.
 */
package app.ui;

import kotlin.jvm.functions.Function0;

public final class DefaultSessionFactory extends LambdaBase implements Function0 {

    public DefaultSessionFactory() {
        super(0);
    }

    @Override
    public final Object invoke() {
        return new DefaultSessionImpl();
    }
}
