/*
 * Maps an index to a transformed list element. invoke unboxes the Number index, fetches that
 * element through ListProtector.get and returns whatever transform produces for it.
 */
package app.ui;

import com.bytedance.mt.protector.impl.collections.ListProtector;

import java.util.List;

import kotlin.jvm.functions.Function1;

public final class IndexedListMapper extends LambdaBase implements Function1 {
    public final Function1 transform;
    public final List list;

    public IndexedListMapper(Function1 transform, List list) {
        super(1);
        this.transform = transform;
        this.list = list;
    }

    @Override
    public Object invoke(Object index) {
        return this.transform.invoke(ListProtector.get(this.list, ((Number) index).intValue()));
    }
}
