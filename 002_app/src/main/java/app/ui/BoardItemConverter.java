package app.ui;

import com.bytedance.android.livesdk.model.BoardItem;

/**
 * Converts a board item, returning either the same item or a changed copy.
 */
public interface BoardItemConverter {
    /**
     * Return the same instance when nothing changes. Callers detect changes by reference.
     */
    BoardItem convert(BoardItem item);
}
