/*
 * Initializer that returns a new empty JSONObject on each invoke, used to lazily create a
 * builder's extra object.
 */
package app.ui;

import kotlin.jvm.functions.Function0;

import org.json.JSONObject;

public final class LazyJsonFactory extends LambdaBase implements Function0 {
    public LazyJsonFactory() {
        super(0);
    }

    @Override
    public final Object invoke() {
        return new JSONObject();
    }
}
