/*
 * Runs every item of a Board through a fixed chain of item converters, then returns either the
 * same board or an upgraded copy. A change is detected per index by reference identity. If no item
 * changed and the version is already 2 or more, the original board is returned as is. Otherwise a
 * copy gets version 2 and a preview background color, and the changed items are written into its
 * list.
 */
package app.ui;

import com.bytedance.android.livesdk.model.Board;
import com.bytedance.android.livesdk.model.BoardItem;
import com.bytedance.android.livesdk.model.BoardItemStyle;
import com.bytedance.mt.protector.impl.collections.ListProtector;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

/**
 * Applies all registered board item converters (legacy + foundation) to each item in a Board
 * and upgrades the board to version 2 when anything changed.
 */
public final class BoardConverter2 {
    public static final List<BoardItemConverter> converters = ListUtils.listOf(
            new BoardItemConverter[]{
                    LegacyBoardItemConverter.INSTANCE,
                    FoundationBoardItemConverter.INSTANCE
            }
    );

    public static Board convertBoard(Board board) {
        List<BoardItem> origItems = board.boardItemList;
        // Presized to the source list's size, with 10 as the fallback when that size cannot be
        // read.
        ArrayList<BoardItem> convertedItems = new ArrayList<>(CollectionUtils.collectionSizeOrDefault(origItems, 10));
        for (BoardItem item : origItems) {
            BoardItem current = item;
            for (BoardItemConverter conv : converters) {
                // Converters are chained in list order, so Foundation receives the Legacy output
                // rather than the raw item.
                current = conv.convert(current);
            }
            convertedItems.add(current);
        }

        boolean itemsChanged = false;
        IntRange2 indices = ListUtils.indicesOf(convertedItems);
        boolean hasItems = !(indices instanceof Collection) || !((Collection<?>) indices).isEmpty();
        if (hasItems) {
            IntIterator2 it = indices.iterator();
            while (true) {
                if (!it.hasNext) break;
                int idx = it.nextInt();
                // This is a reference comparison. Converters return the same instance for
                // untouched items, so only a new instance counts as a change.
                if (ListProtector.get(convertedItems, idx) != ListProtector.get(origItems, idx)) {
                    itemsChanged = true;
                    break;
                }
            }
        }

        boolean versionUpgrade = board.version < 2;
        if (!itemsChanged && !versionUpgrade) {
            return board;
        }

        Board result = board.copy();
        result.version = 2;

        // Migrate previewBgColor
        String previewBgColor = board.previewBgColor;
        boolean hasPreviewColor = previewBgColor.length() > 0;
        if (!hasPreviewColor) {
            BoardItem firstItem = ListUtils3.firstOrNull(board.boardItemList);
            String theme = firstItem != null ? firstItem.style != null ? firstItem.style.colorTheme : null : null;
            // String.valueOf turns a missing theme into the text "null", which is then looked up
            // like any other key; an absent mapping falls back to #505050.
            String key = String.valueOf(theme);
            String mapped = ThemeColorMap.colorsByTheme.get(key);
            previewBgColor = mapped != null ? mapped : "#505050";
        }
        result.previewBgColor = previewBgColor;

        // Apply converted items
        for (int i = 0, n = convertedItems.size(); i < n; i++) {
            BoardItem bi = ListProtector.get(convertedItems, i);
            BoardItem bi1 = ListProtector.get(origItems, i);
            if (bi != bi1) {
                // Only indices whose item changed are written into the copy's list.
                ListProtector.set(result.boardItemList, i, ListProtector.get(convertedItems, i));
            }
        }

        return result;
    }
}
