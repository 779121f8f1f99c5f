/*
 * Picks the board item of type 6 to edit and pushes it into navigation. It searches the current
 * editing board for the first item of that type. If none is found, it builds a fresh one with
 * matting off and empty scenery and image content. The chosen item is wrapped in a
 * SceneryBoardState and then a NavigationStateMapper, and handed to the view model's setState.
 */
package app.ui;

import com.bytedance.android.livesdk.comp.impl.pcs.business.growth.decoration.core.editorpreview.DecorationEditNavigationViewModel;
import com.bytedance.android.livesdk.model.Board;
import com.bytedance.android.livesdk.model.BoardItem;
import com.bytedance.android.livesdk.model.ImageContent;
import com.bytedance.android.livesdk.model.SceneryContent;

import java.util.Iterator;
import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class CreateSceneryBoardAction extends Lambda implements Function0<Unit> {
    public final DecorationEditNavigationViewModel model;

    public CreateSceneryBoardAction(DecorationEditNavigationViewModel model) {
        super(0);
        this.model = model;
    }

    @Override
    public Unit invoke() {
        DecorationEditNavigationViewModel model = this.model;
        EditingState editingState = model.getEditingState();
        Board board = null;
        // If there is no editing state or no board, the item list stays null and the new-item
        // branch runs.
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
                BoardItem boardItem2 = iterator.next();
                int boardItemType = boardItem2.boardItemType;
                // Only the first item of type 6 is used; any later ones are ignored.
                if (boardItemType == 6) {
                    boardItem = boardItem2;
                    break;
                }
            }
        }
        BoardItem boardItem3 = boardItem;
        // A newly built item is not added to the board here; it travels only inside the navigation
        // state.
        if (boardItem == null) {
            BoardItem boardItem2 = new BoardItem();
            boardItem2.boardItemType = 6;
            boardItem2.matting = false;
            SceneryContent sceneryContent = new SceneryContent();
            // Creating the ImageContent up front leaves sceneryContent.imageContent non-null for
            // whoever reads the item next.
            sceneryContent.imageContent = new ImageContent();
            boardItem2.sceneryContent = sceneryContent;
            boardItem3 = boardItem2;
        }

        model.setState(new NavigationStateMapper(new SceneryBoardState(boardItem3)));
        return Unit.INSTANCE;
    }
}
