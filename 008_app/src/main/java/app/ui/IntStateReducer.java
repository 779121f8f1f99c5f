/*
 * Reducer that ignores the incoming CountState and returns a new one holding the captured count.
 * For example, one built with 3 always yields CountState(3).
 */
package app.ui;

import kotlin.jvm.functions.Function1;

public final class IntStateReducer extends LambdaBase implements Function1<CountState, CountState> {
    public final int $count;

    public IntStateReducer(int i) {
        super(1);
        this.$count = i;
    }

    @Override // kotlin.jvm.functions.Function1
    public final CountState invoke(CountState countState) {
        int i = this.$count;
        return new CountState(i);
    }
}
