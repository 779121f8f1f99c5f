/*
 * Adapts a four-argument callback to BoardsDisplayViewModel's rotation handling. It unpacks the
 * new rotation, a start flag and the item id, logs the change, then asks the view model's
 * operation handler to rotate that item. For the end-of-rotation log it looks up the item's
 * current rotation in the board held by the handler's state source. When any link in that chain is
 * missing, it falls back to 0.
 */
package app.ui;

import com.bytedance.android.livesdk.comp.impl.pcs.business.growth.decoration.core.render.display.BoardsDisplayViewModel;
import com.bytedance.android.livesdk.model.Board;
import com.bytedance.android.livesdk.model.BoardItem;
import com.bytedance.android.livesdk.model.BoardItemTransform;

import java.util.List;

import kotlin.Unit;

public final class BoardItemRotationHandler extends FunctionReferenceBase implements Combiner3 {
    public BoardItemRotationHandler(BoardsDisplayViewModel boardsDisplayViewModel) {
        // Arity 4 and the receiver view model go to the base, with the name and signature of the
        // bound method.
        super(4, boardsDisplayViewModel, BoardsDisplayViewModel.class, "onBoardItemRotationChanged", "onBoardItemRotationChanged(FZJLcom/bytedance/android/livesdk/comp/impl/pcs/business/growth/decoration/control/base/BoardLogInfo;)V", 0);
    }

    @Override
    public final Object invoke(Object obj, Object obj2, Object obj3, Object obj4) {
        float floatValue = ((Number) obj).floatValue();
        boolean booleanValue = ((Boolean) obj2).booleanValue();
        long longValue = ((Number) obj3).longValue();
        BoardsDisplayViewModel boardsDisplayViewModel = (BoardsDisplayViewModel) this.receiver;
        BoardOperationHandler boardOperationHandler = boardsDisplayViewModel.boardOperationHandler;
        CohostBannerView stateSource;
        EditorState2 value;
        // State is read only when both the operation handler and its state source exist; otherwise
        // value stays null and the lookup below is skipped.
        if (boardOperationHandler != null && (stateSource = boardOperationHandler.getBoardStateSource()) != null) {
            value = (EditorState2) stateSource.getValue();
        } else {
            value = null;
        }
        // Current rotation of the item, used only for the end-of-rotation log message
        float rotation = 0.0F;
        if (value instanceof BoardState) {
            Board board = ((BoardState) value).getBoard();
            if (board != null) {
                List<BoardItem> boardItemList = board.boardItemList;
                if (boardItemList != null) {
                    BoardItem found = null;
                    // Linear search for the first item whose id equals the argument; if ids
                    // repeat, the earliest match wins.
                    for (BoardItem boardItem : boardItemList) {
                        if (longValue == boardItem.id) {
                            found = boardItem;
                            break;
                        }
                    }
                    BoardItemTransform transform;
                    if (found != null && (transform = found.transform) != null) {
                        rotation = transform.rotation;
                    }
                }
            }
        }
        // A true flag logs the start with only the new angle; false logs old and new, e.g. an item
        // at 30 turned to 45 logs "rotation=30.0 -> 45.0".
        LogUtil.info("BoardsDisplayViewModel",
                booleanValue
                        ? StringBuilderUtils.build(StringBuilderUtils.newBuilder().append("rotate start: boardItemId=").append(longValue).append(" rotation=").append(floatValue))
                        : StringBuilderUtils.build(StringBuilderUtils.newBuilder().append("rotate end: boardItemId=").append(longValue).append(" rotation=").append(rotation).append(" -> ").append(floatValue)));
        // The handler is read again here, and rotation is forwarded even when the item was not
        // found in the board state.
        BoardOperationHandler boardOperationHandler2 = boardsDisplayViewModel.boardOperationHandler;
        if (boardOperationHandler2 != null) {
            boardOperationHandler2.rotateBoardItem(new BoardItemId(longValue), floatValue);
        }
        return Unit.INSTANCE;
    }
}
