/*
 * Supplies the constant log message state to LOADING, computed only when invoked.
 */
package app.ui;

import kotlin.jvm.functions.Function0;

public final class LoadingStateLogProvider extends LambdaBase implements Function0 {
    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        return "state to LOADING";
    }

    public LoadingStateLogProvider() {
        super(0);
    }
}
