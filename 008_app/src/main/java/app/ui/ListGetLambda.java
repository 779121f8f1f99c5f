/*
 * Maps an index argument to a lookup in the captured list. Invoke unboxes the Integer, calls
 * ListProtector.get with the list and that index, then returns null.
 */
package app.ui;

import com.bytedance.mt.protector.impl.collections.ListProtector;

import java.util.List;

import kotlin.jvm.functions.Function1;

public final class ListGetLambda extends LambdaBase implements Function1<Integer, Object> {
    public final List items;

    public ListGetLambda(List items) {
        super(1);
        this.items = items;
    }

    @Override
    public Object invoke(Object p1) {
        int it = ((Number) p1).intValue();
        ListProtector.get(items, it);
        return null;
    }
}
