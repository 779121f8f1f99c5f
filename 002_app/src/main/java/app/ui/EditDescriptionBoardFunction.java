/*
 * Function reference bound to the navigation view model that picks a board item and pushes it into
 * navigation. It searches the current editing board for the first item of type 4 or 7. If none is
 * found, it builds a new type 7 item with a black color theme and a canvas position of 66 and 33
 * percentage units. The item is wrapped, with a false flag, in a BoardItemNavigationSource, then
 * in a NavigationStateMapper, and passed to the receiver's setState.
 */
package app.ui;

import com.bytedance.android.livesdk.comp.impl.pcs.business.growth.decoration.core.editorpreview.DecorationEditNavigationViewModel;
import com.bytedance.android.livesdk.model.Board;
import com.bytedance.android.livesdk.model.BoardItem;
import com.bytedance.android.livesdk.model.BoardItemPosition;
import com.bytedance.android.livesdk.model.BoardItemStyle;

import java.util.Iterator;
import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class EditDescriptionBoardFunction extends FunctionReference implements Function0<Unit> {
    public EditDescriptionBoardFunction(DecorationEditNavigationViewModel decorationEditNavigationViewModel) {
        // Arity 0 and the signature editDescriptionBoard()V identify the target method; the bound
        // receiver is read back in invoke.
        super(0, decorationEditNavigationViewModel, DecorationEditNavigationViewModel.class, "editDescriptionBoard", "editDescriptionBoard()V", 0);
    }

    @Override
    public Unit invoke() {
        DecorationEditNavigationViewModel receiver = (DecorationEditNavigationViewModel) this.receiver;
        EditingState editingState = receiver.getEditingState();
        Board board = null;
        // If there is no editing state or no board, the search is skipped and a new item is built.
        if (editingState != null) {
            board = editingState.board;
        }
        List<BoardItem> itemList = board == null ? null : board.boardItemList;
        BoardItem boardItem = null;
        if (itemList != null) {
            Iterator<BoardItem> iterator = itemList.iterator();
            while (true) {
                if (!iterator.hasNext()) {
                    break;
                }
                BoardItem item = iterator.next();
                BoardItem boardItem2 = item;
                int type = item.boardItemType;
                // Whichever item of type 4 or type 7 appears first in the list wins.
                if (type == 4 || type == 7) {
                    boardItem = boardItem2;
                    break;
                }
            }
        }
        BoardItem item2 = boardItem;
        if (boardItem == null) {
            BoardItem boardItem2 = new BoardItem();
            boardItem2.boardItemType = 7;
            BoardItemStyle style = new BoardItemStyle();
            // The color string is in #AARRGGBB form, here fully opaque black.
            style.colorTheme = "#FF000000";
            boardItem2.style = style;
            BoardItemPosition position = new BoardItemPosition();
            position.percentageX = 66L;
            position.percentageY = 33L;
            boardItem2.canvasPosition = position;
            // The new item is not inserted into the board; it is only passed on through the
            // navigation state.
            item2 = boardItem2;
        }
        receiver.setState(new NavigationStateMapper(new BoardItemNavigationSource(item2, false)));
        return Unit.INSTANCE;
    }
}
