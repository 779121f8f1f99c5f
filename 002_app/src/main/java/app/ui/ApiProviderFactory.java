/*
 * Supplies ApiProvider.instanceLazy, building a new ApiProvider each time it is invoked.
 */
package app.ui;

import kotlin.jvm.functions.Function0;

public final class ApiProviderFactory extends LambdaBase implements Function0 {

    public ApiProviderFactory() {
        super(0);
    }

    @Override
    public final Object invoke() {
        return new ApiProvider();
    }
}
