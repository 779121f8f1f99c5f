/*
 * Callback that applies an upsert API response to the view model. When the response has data, it
 * copies the returned id and status onto the request's board and appends the serialized captured
 * board to the persisted history. It then sets a success state, may announce the save on the data
 * channel, and restores the paused board. When there is no data, it sets a null-response error and
 * restores the board. The state argument passed to invoke is never read.
 */
package app.ui;

import com.bytedance.android.live.BoardSaveEvent;
import com.bytedance.android.livesdk.comp.impl.pcs.business.growth.decoration.biz.shell.templates.intelligent.LiveIntelligentBoardUpsertViewModel;
import com.bytedance.android.livesdk.model.Board;
import com.bytedance.ies.sdk.datachannel.DataChannel;

import java.util.List;

import kotlin.Pair;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;

import alrelin.api.anchor.UpsertBoardResponse;

public final class UpsertResponseHandler extends FunctionBlock implements Function1 {
    public final boolean force;
    public final ApiResponse<UpsertBoardResponse.ResponseData> resp;
    public final int mode;
    public final Board board;
    public final UpsertRequest request;
    public final LiveIntelligentBoardUpsertViewModel model;

    public UpsertResponseHandler(ApiResponse<UpsertBoardResponse.ResponseData> apiResponse, LiveIntelligentBoardUpsertViewModel liveIntelligentBoardUpsertViewModel, int mode, UpsertRequest request, Board board, boolean force) {
        super(1);
        this.resp = apiResponse;
        this.model = liveIntelligentBoardUpsertViewModel;
        this.mode = mode;
        this.request = request;
        this.board = board;
        this.force = force;
    }

    @Override
    public final Object invoke(Object o) {
        ApiResponse<UpsertBoardResponse.ResponseData> apiResponse = this.resp;
        boolean published = false;

        if (apiResponse.data != null) {
            UpsertBoardResponse.ResponseData data = apiResponse.data;
            UpsertRequest upsertRequest = this.request;
            Board savedBoard = this.board;
            LiveIntelligentBoardUpsertViewModel viewModel = this.model;
            int currentMode = this.mode;
            boolean forceUpsert = this.force;
            // The id and status are written onto the request's board, which is the object later
            // carried by BoardSavedState, BoardSaveEvent and recoverPausedBoard.
            upsertRequest.board.id = data.boardId;
            upsertRequest.board.status = data.boardStatus;
            String jsonStr = BoardSerializer.serialize(savedBoard);
            PersistentValue<List<String>> persistentValue = LiveSettings3.boardHistory;
            // The whole list is read, extended by one entry and stored back with set; nothing here
            // trims it, so it grows by one entry for each response with data.
            List<String> history = persistentValue.get();
            history.add(jsonStr);
            persistentValue.set(history);
            viewModel.setState(new BoardSavedState(upsertRequest));
            // Mode 0 skips the success event; every other mode publishes the request paired with
            // TRUE.
            if (currentMode != 0) {
                AssemContext assemContext = viewModel.getSaveDataState();
                if (assemContext != null) {
                    DataChannel channel = assemContext.channel;
                    if (channel != null) {
                        channel.publish(BoardSaveEvent.class, new Pair<>(upsertRequest, Boolean.TRUE));
                    }
                }
            }

            // Status 2 marks a board that went live
            if (data.boardStatus == 2) {
                published = true;
            }
            // The force flag is passed through from the captured value, while the branch below
            // passes false for both flags.
            viewModel.recoverPausedBoard(upsertRequest.board, published, forceUpsert, currentMode);
        } else {
            LiveIntelligentBoardUpsertViewModel viewModel = this.model;
            viewModel.setState(new UpsertNullResponseState());
            // On this path only mode 2 publishes a BoardSaveEvent, and it carries FALSE.
            if (this.mode == 2) {
                AssemContext assemContext = viewModel.getSaveDataState();
                if (assemContext != null) {
                    DataChannel channel = assemContext.channel;
                    if (channel != null) {
                        channel.publish(BoardSaveEvent.class, new Pair<>(this.request, Boolean.FALSE));
                    }
                }
            }
            // published is still false here, so both boolean arguments to recoverPausedBoard are
            // false.
            viewModel.recoverPausedBoard(this.request.board, published, published, this.mode);
        }
        return Unit.INSTANCE;
    }

}
