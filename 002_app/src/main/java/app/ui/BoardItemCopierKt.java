package app.ui;

import com.bytedance.android.livesdk.model.BoardItem;

public final class BoardItemCopierKt {
    // Deep copy through a JSON round trip
    public static final BoardItem copy(BoardItem boardItem) {
        String json = JsonUtils.toJson(boardItem);
        // The caller checks for a null result and then falls back to another copy.
        return (BoardItem) JsonUtils.fromJson(json, BoardItem.class);
    }
}
