/*
 * Four-argument callback from the boards display that records a moved board item. It always pushes
 * the new position to the display view model. When the boolean argument is false, it also saves
 * the whole board under the current room id.
 */
package app.ui;

import com.bytedance.android.livesdk.comp.impl.pcs.business.growth.decoration.core.render.display.BoardsDisplayViewModel;
import com.bytedance.android.livesdk.model.Board;
import com.bytedance.android.livesdk.model.BoardItemPosition;
import com.bytedance.android.livesdkapi.depend.model.live.Room;
import com.bytedance.ies.sdk.datachannel.DataChannel;

import kotlin.Unit;

public final class BoardPositionChangeHandler extends LambdaBase implements FourArgFunction {
    public final BoardsDisplayView owner;
    public final Board board;

    public BoardPositionChangeHandler(BoardsDisplayView owner, Board board) {
        super(4);
        this.owner = owner;
        this.board = board;
    }

    @Override
    public final Object invoke(Object obj, Object obj2, Object obj3, Object obj4) {
        // Arguments arrive untyped and are cast in order: Boolean, Number for the item id,
        // BoardItemPosition, then BoardLogInfo; a different type throws ClassCastException.
        boolean booleanValue = ((Boolean) obj).booleanValue();
        long j = ((Number) obj2).longValue();
        BoardItemPosition boardItemPosition = (BoardItemPosition) obj3;
        BoardLogInfo boardLogInfo = (BoardLogInfo) obj4;
        this.owner.getViewModel().updateBoardItemPosition(booleanValue, new BoardItemId(j), boardItemPosition, boardLogInfo);
        // Only the false case saves the board; with true, the position update stays in the view
        // model alone.
        if (!booleanValue) {
            BoardsDisplayViewModel viewModel = this.owner.getViewModel();
            Board board = this.board;
            DataChannel dataChannel = this.owner.getDataChannel();
            Room room;
            String str;
            // Room id 123 becomes "123"; with no data channel, or no room in it, an empty string
            // is passed and the save still happens.
            if (dataChannel == null || (room = RoomUtils.getRoom(dataChannel)) == null
                    || (str = Long.valueOf(room.getId()).toString()) == null) {
                str = "";
            }
            viewModel.saveBoard(board, str, 2);
        }
        return Unit.INSTANCE;
    }
}
