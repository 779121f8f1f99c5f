/*
 * Callback run with an edited board item. Outside preview mode, and only while the view model's
 * editor state is an ActiveBoardState whose board version is 2, it reports the upsert and launches
 * a coroutine in the view model scope that sends the item to the server.
 */
package app.ui;

import androidx.lifecycle.ViewModelKt;

import com.bytedance.android.livesdk.comp.impl.pcs.business.growth.decoration.core.render.display.BoardsDisplayViewModel;
import com.bytedance.android.livesdk.model.BoardItem;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class BoardItemUpsertHandler extends LambdaBase implements Function1 {
    public final boolean isPreview;
    public final BoardsDisplayViewModel viewModel;

    public BoardItemUpsertHandler(BoardsDisplayViewModel boardsDisplayViewModel, boolean z) {
        super(1);
        this.viewModel = boardsDisplayViewModel;
        this.isPreview = z;
    }

    @Override
    public final Object invoke(Object obj) {
        BoardItem boardItem = (BoardItem) obj;
        StateFlow2<EditorState2> stateFlow = this.viewModel.editorState;
        EditorState2 value = stateFlow != null ? stateFlow.getValue() : null;
        // Only version 2 boards are saved to the server item by item
        if (this.isPreview || !(value instanceof ActiveBoardState) || ((ActiveBoardState) value).board.version != 2) {
            return Unit.INSTANCE;
        }
        BoardsDisplayViewModel viewModel = this.viewModel;
        // Reporting happens before the launch, so it occurs whatever the request's outcome.
        BoardItemReporter.onBoardItemUpsert(boardItem);
        CoroutineLauncher.launch(ViewModelKt.getViewModelScope(viewModel), null, null, new UpsertBoardItemContinuation(boardItem, null), 3);
        return Unit.INSTANCE;
    }
}
