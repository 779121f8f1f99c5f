/*
 * Supplies the constant log message try to fetch, built only when invoked.
 */
package app.ui;

import kotlin.jvm.functions.Function0;

public final class FetchLogProvider extends LambdaBase implements Function0 {
    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        return "try to fetch";
    }

    public FetchLogProvider() {
        super(0);
    }
}
