/*
 * Takes a get-board response and replaces the matching cell in the view model's list with a copy
 * carrying the freshly converted board and its status. Missing data or a missing board leaves the
 * list unchanged.
 */
package app.ui;

import com.bytedance.android.livesdk.comp.impl.pcs.business.growth.decoration.biz.shell.managepage.vm.LiveBoardsPageViewModel;
import com.bytedance.android.livesdk.model.Board;

import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

import alrelin.api.anchor.GetBoardResponse;

public final class RefreshBoardAction extends Lambda implements Function0 {

    public final AckResponse<GetBoardResponse.ResponseData> response;

    public final LiveBoardsPageViewModel viewModel;

    @Override
    public final Object invoke() {
        GetBoardResponse.ResponseData data = this.response.data;
        if (data != null) {
            Board board = data.board;
            if (board != null) {
                // Items are matched on the converted board's id.
                Board converted = BoardMapper.convertBoard(board);
                LiveBoardsPageViewModel model = this.viewModel;
                List<ListItem> items = model.listGetAll();
                // The last item showing the same board is the one replaced
                int index = -1;
                ListItem match = null;
                if (items != null) {
                    int position = 0;
                    for (ListItem item : items) {
                        // Only LiveBoardItem entries are compared; the loop does not stop at a
                        // hit, e.g. ids [5, 7, 7] searched for 7 give index 2.
                        if (item instanceof LiveBoardItem && ((LiveBoardItem) item).getBoard().id == converted.id) {
                            index = position;
                            match = item;
                        }
                        position++;
                    }
                }
                // No match (index -1), or a match that is a LiveBoardItem but not a BoardCellItem,
                // changes nothing.
                if (match instanceof BoardCellItem) {
                    // The copy gets the converted board, false and the converted board's status.
                    model.listSetItemAt(index, BoardCellItem.copyWith$default((BoardCellItem) match, converted, false, converted.status, 22));
                }
            }
        }
        return Unit.INSTANCE;
    }

    public RefreshBoardAction(AckResponse<GetBoardResponse.ResponseData> response, LiveBoardsPageViewModel viewModel) {
        super(0);
        this.response = response;
        this.viewModel = viewModel;
    }
}
