/*
 * Same ordering as LayoutOrderComparator: layout order when the item has a layout, otherwise its
 * list index, and a null layoutOrder sorts first. Example: keys 2 and index 4 put the laid item
 * first.
 */
package app.ui;

import com.bytedance.android.livesdk.model.BoardItem;
import com.bytedance.android.livesdk.model.BoardItemLayout;

import java.util.Comparator;

import kotlin.collections.IndexedValue;

public final class LayoutOrderComparatorCopy<T> implements Comparator {
    @Override
    public final int compare(Object t, Object t2) {
        IndexedValue indexedValue = (IndexedValue) t;
        BoardItemLayout boardItemLayout = ((BoardItem) indexedValue.getValue()).boardItemLayout;
        Long valueOf = boardItemLayout != null ? boardItemLayout.layoutOrder : Long.valueOf((long) indexedValue.getIndex());
        IndexedValue indexedValue2 = (IndexedValue) t2;
        BoardItemLayout boardItemLayout2 = ((BoardItem) indexedValue2.getValue()).boardItemLayout;
        return ComparatorUtils.compareValues(valueOf, boardItemLayout2 != null ? boardItemLayout2.layoutOrder : Long.valueOf((long) indexedValue2.getIndex()));
    }
}
