/*
 * Maps a list index to a value: it fetches the element at that index from the captured list
 * through ListProtector.get and passes it to the captured mapper.
 */
package app.ui;

import com.bytedance.mt.protector.impl.collections.ListProtector;

import java.util.List;

import kotlin.jvm.functions.Function1;

// by-index 映射：根据 index 从 list 取元素并调用 mapper
public final class IndexedItemMapper extends Lambda implements Function1<Integer, Object> {
    public final Function1 $mapper;
    public final List $this_itemsIndexed;

    public IndexedItemMapper(Function1 function1, List list) {
        super(1);
        this.$mapper = function1;
        this.$this_itemsIndexed = list;
    }

    @Override
    public Object invoke(Integer obj) {
        // Unboxing the Integer means a null index fails here, before the list is touched.
        int intValue = obj.intValue();
        return this.$mapper.invoke(ListProtector.get(this.$this_itemsIndexed, intValue));
    }
}
