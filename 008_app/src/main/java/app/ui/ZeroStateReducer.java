/*
 * Reducer that discards the incoming CountState and returns CountState(0), so applying it always
 * resets the count.
 */
package app.ui;

import kotlin.jvm.functions.Function1;

public final class ZeroStateReducer extends LambdaBase implements Function1<CountState, CountState> {
    public ZeroStateReducer() {
        super(1);
    }

    @Override // kotlin.jvm.functions.Function1
    public final CountState invoke(CountState countState) {
        return new CountState(0);
    }
}
