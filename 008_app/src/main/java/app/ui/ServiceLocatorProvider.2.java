/*
 * Factory callback that returns the result of ListElementSelector.find for the LiveHolder class on
 * each call.
 */
package app.ui;

import kotlin.jvm.functions.Function0;

public final class ServiceLocatorProvider extends LambdaBase implements Function0 {

    public ServiceLocatorProvider() {
        super(0);
    }

    @Override
    public final Object invoke() {
        Class<LiveHolder> clazz = LiveHolder.class;
        return ListElementSelector.find(clazz);
    }
}
