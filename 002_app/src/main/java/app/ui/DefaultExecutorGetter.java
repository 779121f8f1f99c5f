/*
 * Returns the executor that ResourceUtils reports as the default each time it is invoked, with no
 * caching here.
 */
package app.ui;

import kotlin.jvm.functions.Function0;

public final class DefaultExecutorGetter extends LambdaBase implements Function0 {
    @Override
    public final Object invoke() {
        return ResourceUtils.defaultExecutor();
    }

    public DefaultExecutorGetter() {
        super(0);
    }
}
