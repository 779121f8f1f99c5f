/*
 * Collects raw index values and wraps each one into the range of the carousel items with a modulo.
 * It stores the result in indexState and then passes it, boxed, to onIndexChanged.
 */
package app.ui;

import androidx.annotation.NonNull;

import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class IndexChangeCollector<T> implements _03Fx {

    public final CarouselItems<ItemModel4> items;
    public final Function1<Integer, Unit> onIndexChanged;
    public final _01ZA<Integer> indexState;

    @Override
    public Object emit(Object value, @NonNull _03X3 continuation) {
        // items is cast to List, and with 3 items a raw 7 gives 1. An empty list makes the modulo
        // throw ArithmeticException, and a negative raw value stays negative, e.g. -1 gives -1.
        int realIndex = ((Number)value).intValue() % ((List<?>)items).size();
        // State is set before the callback runs, so the callback sees the updated index.
        indexState.setValue(realIndex);
        onIndexChanged.invoke(NumberBoxing.box(realIndex));
        return Unit.INSTANCE;
    }

    public IndexChangeCollector(CarouselItems<ItemModel4> items,
                          Function1<? super Integer, Unit> onIndexChanged,
                          _01ZA<Integer> indexState) {
        this.items = items;
        this.onIndexChanged = (Function1<Integer, Unit>)onIndexChanged;
        this.indexState = indexState;
    }
}
