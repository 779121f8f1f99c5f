/*
 * Reads the board item out of an IndexedValue and maps type 6 to key 0 and every other type to key
 * 1.
 */
package app.ui;

import com.bytedance.android.livesdk.model.BoardItem;

import X._02pH;
import kotlin.collections.IndexedValue;
import kotlin.jvm.functions.Function1;

// Items of type 6 sort ahead of all other items.
public final class BoardItemSortKey extends _02pH implements Function1 {
    public BoardItemSortKey() {
        super(1);
    }

    @Override
    public final Object invoke(Object indexedItem) {
        // With only two keys, a stable sort keeps the original relative order inside each group.
        return ((BoardItem) ((IndexedValue) indexedItem).value).boardItemType == 6 ? 0 : 1;
    }
}
