/*
 * Factory that returns a new FactoryResult on every invoke. It captures no state, so all instances
 * behave alike.
 */
package app.ui;

import kotlin.jvm.functions.Function0;

public final class SimpleFactoryLambda extends LambdaBase implements Function0<FactoryResult> {
    public SimpleFactoryLambda() {
        super(0);
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        return new FactoryResult();
    }
}
