/*
 * Three-argument function reference bound to a BoardsDisplayView. It casts its arguments to a
 * board, a board item and a boolean flag, and returns whatever the view's buildBoardsLogInfo
 * builds from them. BulletBoardRendererFactory passes one to each BulletBoardRenderer it creates.
 */
package app.ui;

import com.bytedance.android.livesdk.model.Board;
import com.bytedance.android.livesdk.model.BoardItem;

public final class BoardLogInfoBuilder extends FunctionReferenceBase implements TernaryFunction {
    public BoardLogInfoBuilder(BoardsDisplayView boardsDisplayView) {
        super(3, boardsDisplayView, BoardsDisplayView.class, "buildBoardsLogInfo", "buildBoardsLogInfo(Lcom/bytedance/android/livesdk/model/Board;Lcom/bytedance/android/livesdk/model/BoardItem;Z)Lcom/bytedance/android/livesdk/comp/impl/pcs/business/growth/decoration/control/base/BoardLogInfo;", 0);
    }

    @Override
    public final Object invoke(Object obj, Object obj2, Object obj3) {
        Board board = (Board) obj;
        BoardItem boardItem = (BoardItem) obj2;
        boolean booleanValue = ((Boolean) obj3).booleanValue();
        return ((BoardsDisplayView) this.receiver).buildBoardsLogInfo(board, boardItem, booleanValue);
    }
}
