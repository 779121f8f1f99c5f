/*
 * Reference to BoardsDisplayView.renderOrderedItems, called statically: invoke casts its argument
 * to Board and returns the resulting list, so the constructor's receiver is never used here.
 */
package app.ui;

import com.bytedance.android.livesdk.model.Board;

import X._02xV;
import kotlin.jvm.functions.Function1;

public final class BoardRenderFunction extends _02xV implements Function1 {
    public BoardRenderFunction(Object obj) {
        super(1, obj, BoardsDisplayView.class, "renderOrderedItems", "renderOrderedItems(Lcom/bytedance/android/livesdk/model/Board;)Ljava/util/List;", 0);
    }

    @Override
    public final Object invoke(Object boardObject) {
        Board board = (Board) boardObject;
        return BoardsDisplayView.renderOrderedItems(board);
    }
}
