/*
 * Supplies a new Gson instance with default settings on each invocation.
 */
package app.ui;

import com.google.gson.Gson;

import kotlin.jvm.functions.Function0;

public final class GsonFactoryLambda extends LambdaBase implements Function0 {
    public GsonFactoryLambda() {
        super(0);
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        return new Gson();
    }
}
