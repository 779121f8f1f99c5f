/*
 * Supplies a new Result2 array with one null slot per captured flow. For example, three flows give
 * an array of length three with every entry null.
 */
package app.ui;

import kotlin.jvm.functions.Function0;

public final class PlaceholderArrayFactory extends LambdaBase implements Function0<Result2<? extends DraftModel2>[]> {
    public final Flow[] items;

    @Override
    public Object invoke() {
        return new Result2[items.length];
    }

    public PlaceholderArrayFactory(Flow[] items) {
        super(0);
        this.items = items;
    }
}
