/*
 * Handles a debounced tap on a decoration cell's apply control. It checks the board with
 * BoardPermissionChecker and shows a toast when the board may not be applied. Otherwise it cancels
 * the board when the item is flagged cancelRequested, or applies it through the view model's
 * BoardOperationHandler. Both paths read the cell's current BoardCellItem and its
 * LiveBoardsPageViewModel. Both publish to the view model's DataChannel only when that channel
 * exists.
 */
package app.ui;

import android.view.View;

import com.bytedance.android.live.DecorationEditLogDataEvent;
import com.bytedance.android.live.NativeDecorationOperationEvent;
import com.bytedance.android.livesdk.comp.impl.pcs.business.growth.decoration.biz.shell.managepage.cell.LiveDecorationCell;
import com.bytedance.android.livesdk.comp.impl.pcs.business.growth.decoration.biz.shell.managepage.vm.LiveBoardsPageViewModel;
import com.bytedance.android.livesdk.model.Board;
import com.bytedance.ies.sdk.datachannel.DataChannel;

import java.util.HashMap;

public final class ApplyBoardClickListener extends DebouncedClickListener {

    /**
     * Cell whose item, loading handler and view model are read on every click; set once in the
     * constructor.
     */
    public final LiveDecorationCell cell;

    @Override
    public final void onDebouncedClick(View view) {
        BoardCellItem boardCellItem;
        // A null view or a cell with no item makes the click do nothing.
        if (view != null && (boardCellItem = this.cell.cellItem) != null) {
            Board board = boardCellItem.board;
            // canApply is tested before isAllowed, so a board failing both shows only the first
            // toast.
            if (!BoardPermissionChecker.canApply(board)) {
                ToastHelper2.showToast(ResourceUtils.getString(2131853233));
            } else if (!BoardPermissionChecker.isAllowed(board)) {
                ToastHelper2.showToast(ResourceUtils.getString(2131853142));
            } else {
                BoardEventTracker.instance.startPerf(0L);
                // Loading is switched on before the method branches into cancel or apply.
                this.cell.getLoadingHandler().setLoading(true);
                BoardEventTracker.finishPerf(BoardEventType.BOARD_APPLY, boardCellItem.board.id, (int) board.dslVersion);
                LiveBoardsPageViewModel viewModel = this.cell.getViewModel();
                // Cancel path: clears the selection, announces the cancel, resets the list item,
                // refreshes and sets the state, then returns so the apply steps are skipped.
                if (boardCellItem.cancelRequested) {
                    BoardEventTracker.instance.logUserAction(BoardUserAction.USER_CANCEL_BOARD);
                    int indexOf = viewModel.listIndexOf(boardCellItem);
                    // The reset copy is built from the old item and later put back at the same
                    // index.
                    BoardCellItem resetItem = BoardCellItem.copyWith$default(boardCellItem, null, false, 0, 27);
                    BoardOperationHandler operationHandler = viewModel.displayStateManager;
                    if (operationHandler != null) {
                        operationHandler.clearSelection();
                    }
                    Board cancelledBoard = boardCellItem.board;
                    DataChannel dataChannel = viewModel.dataChannel;
                    String channelId;
                    // The channel id comes from the DataChannel as a decimal string, e.g. 123
                    // becomes "123"; with no channel, or a null result, it falls back to "0".
                    if (dataChannel == null || (channelId = Long.valueOf(ViewUtils3.getChannelId(dataChannel)).toString()) == null) {
                        channelId = "0";
                    }
                    DataChannel dataChannel2 = viewModel.dataChannel;
                    if (dataChannel2 != null) {
                        // The Triple carries the cancelled board, the channel id string and the
                        // operation code 3.
                        dataChannel2.putData(NativeDecorationOperationEvent.class, new Triple<>(cancelledBoard, channelId, 3));
                    }
                    viewModel.listSetItemAt(indexOf, resetItem);
                    viewModel.reportMyDecorationClick(boardCellItem, "cancel");
                    DataChannel dataChannel3 = viewModel.dataChannel;
                    if (dataChannel3 != null) {
                        // RefreshBoardsEvent is posted with an empty map after the list has been
                        // updated.
                        dataChannel3.postEvent(RefreshBoardsEvent.class, new HashMap<>());
                    }
                    // The state is set last, after the list change and both channel updates.
                    viewModel.setState(new ApplyingBoardState(boardCellItem));
                    return;
                }
                // Apply path: logs the user action, puts edit log data on the channel, then asks
                // the handler to apply the board.
                LiveBoardsPageViewModel.applyDslVersion(boardCellItem);
                BoardEventTracker.instance.logUserAction(BoardUserAction.USER_APPLY_BOARD);
                HashMap hashMap = new HashMap();
                // A null page entrance is logged as an empty string, here and in entrance_source
                // below.
                String str2 = viewModel.getPageParams().entrance;
                if (str2 == null) {
                    str2 = "";
                }
                hashMap.put("decoration_entrance", str2);
                DataChannel dataChannel4 = viewModel.dataChannel;
                if (dataChannel4 != null) {
                    dataChannel4.putData(DecorationEditLogDataEvent.class, new DecorationEditLogEvent(hashMap, null, null, 14));
                }
                HashMap<String, String> hashMap2 = new HashMap<>();
                // entry_source is added only inside live settings, while entrance_source is always
                // present.
                if (ViewUtils3.isInLiveSetting()) {
                    hashMap2.put("entry_source", "in_live_setting");
                }
                String str3 = viewModel.getPageParams().entrance;
                hashMap2.put("entrance_source", str3 != null ? str3 : "");
                BoardOperationHandler operationHandler2 = viewModel.displayStateManager;
                if (operationHandler2 != null) {
                    // applyBoard gets the board, false, a callback built from the view model and
                    // item, and the extra params; with no handler, nothing is applied.
                    operationHandler2.applyBoard(boardCellItem.board, false, new ApplyBoardCallback(viewModel, boardCellItem), hashMap2);
                    return;
                }
            }
        }
    }

    public ApplyBoardClickListener(LiveDecorationCell liveDecorationCell) {
        // The base class receives 200 as its debounce interval.
        super(200L);
        this.cell = liveDecorationCell;
    }
}
