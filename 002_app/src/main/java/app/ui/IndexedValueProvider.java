/*
 * A no-argument function that, on each call, returns FragmentTabResolver's result for the index
 * fixed at construction.
 */
package app.ui;

import kotlin.jvm.functions.Function0;

public final class IndexedValueProvider extends LambdaBase implements Function0 {
    public final int index;

    public IndexedValueProvider(int i) {
        super(0);
        this.index = i;
    }

    @Override
    public final Object invoke() {
        return FragmentTabResolver.resolveTab(this.index);
    }
}
