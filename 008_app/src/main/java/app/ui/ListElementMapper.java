/*
 * Given a boxed index, reads the element at that position via ListProtector.get and returns
 * transform applied to it. Both fields are raw-typed, so no element type is checked here.
 */
package app.ui;

import com.bytedance.mt.protector.impl.collections.ListProtector;

import java.util.List;

import kotlin.jvm.functions.Function1;

public final class ListElementMapper extends LambdaBase implements Function1 {
    public final Function1 transform;
    public final List list;

    public ListElementMapper(Function1 transform, List list) {
        super(1);
        this.transform = transform;
        this.list = list;
    }

    @Override
    public Object invoke(Object index) {
        return this.transform.invoke(ListProtector.get(this.list, ((Number) index).intValue()));
    }
}
