/*
 * Builds render flags for a board item and a boolean: the first flag comes from
 * BoardsDisplayView.needsOverlay, and the second is true only when the boolean is true and the
 * item type is not 6.
 */
package app.ui;

import com.bytedance.android.livesdk.model.BoardItem;

import X._02pH;
import kotlin.jvm.functions.Function2;

public final class BoardItemSelectionHandler extends _02pH implements Function2 {
    public final BoardsDisplayView presenter;

    public BoardItemSelectionHandler(BoardsDisplayView boardsDisplayView) {
        super(2);
        this.presenter = boardsDisplayView;
    }

    @Override
    public final Object invoke(Object itemObject, Object flagObject) {
        BoardItem boardItem = (BoardItem) itemObject;
        boolean flag = (Boolean) flagObject;
        boolean flag1 = BoardsDisplayView.needsOverlay(boardItem, flag);
        boolean flag2 = false;
        // Example: flag true with type 3 gives flag2 true; flag true with type 6, or flag false
        // with any type, gives false.
        if (flag) {
            if (boardItem.boardItemType != 6) {
                flag2 = true;
            }
        }
        return new BoardItemRenderFlags(flag1, flag2);
    }
}
