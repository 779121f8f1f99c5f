/*
 * Callback that applies a change to one board item, chosen by id, in the display view model, then
 * picks a follow-up from the selected flag captured at construction.
 */
package app.ui;

import com.bytedance.android.livesdk.comp.api.pcs.ui.decoration.shell.EnableDoneEvent;
import com.bytedance.android.livesdk.comp.impl.pcs.business.growth.decoration.core.render.display.BoardsDisplayViewModel;
import com.bytedance.android.livesdk.model.Board;
import com.bytedance.android.livesdkapi.depend.model.live.Room;
import com.bytedance.ies.sdk.datachannel.DataChannel;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class BoardSelectionHandler extends LambdaBase implements Function2 {
    public final boolean selected;
    public final BoardsDisplayView owner;
    public final Board board;

    public BoardSelectionHandler(boolean z, BoardsDisplayView owner, Board board) {
        super(2);
        this.selected = z;
        this.owner = owner;
        this.board = board;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        // The first argument is a Number holding the item id and the second is the log info; other
        // types fail the casts.
        long j = ((Number) obj).longValue();
        BoardLogInfo boardLogInfo = (BoardLogInfo) obj2;
        // When selected, the done action is switched on through the data channel only if the board
        // still holds at least one item, and nothing is saved here.
        if (this.selected) {
            this.owner.getViewModel().applyBoardItemChange(new BoardItemId(j), boardLogInfo);
            DataChannel dataChannel = this.owner.getDataChannel();
            if (dataChannel != null) {
                dataChannel.put(EnableDoneEvent.class, Boolean.valueOf(!this.board.boardItemList.isEmpty()));
            }
        } else {
            // When not selected, the same change is applied and the board is then saved.
            this.owner.getViewModel().applyBoardItemChange(new BoardItemId(j), boardLogInfo);
            BoardsDisplayViewModel viewModel = this.owner.getViewModel();
            Board board = this.board;
            DataChannel dataChannel2 = this.owner.getDataChannel();
            Room room;
            String str;
            // A missing data channel or room gives an empty room id string rather than skipping
            // the save.
            if (dataChannel2 == null || (room = RoomUtils.getRoom(dataChannel2)) == null
                    || (str = Long.valueOf(room.getId()).toString()) == null) {
                str = "";
            }
            viewModel.saveBoard(board, str, 2);
        }
        return Unit.INSTANCE;
    }
}
