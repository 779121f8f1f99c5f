/*
 * Contract with two parallel creators that take the same board, item, flag, adapter and refresh
 * action: one returns a view result, the other render parameters.
 */
package app.ui;

import com.bytedance.android.livesdk.model.Board;
import com.bytedance.android.livesdk.model.BoardItem;

public interface BoardItemViewFactory {
    BoardItemViewResult createBoardItemView(Board board, BoardItem boardItem, boolean flag, BoardDeliveryAdapter adapter, BoardRefreshAction refreshAction);

    BoardRenderParams createRenderParams(Board board, BoardItem boardItem, boolean flag, BoardDeliveryAdapter adapter, BoardRefreshAction refreshAction);
}
