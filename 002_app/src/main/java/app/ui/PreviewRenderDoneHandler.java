/*
 * Callback run when a preview board has rendered. It first logs the view model's current editor
 * state through the display view. Then, if SmbLiveKickstarterSetting is enabled, it may post a
 * true PreviewBoardRenderDoneEvent on the data channel.
 */
package app.ui;

import com.bytedance.android.live.PreviewBoardRenderDoneEvent;
import com.bytedance.android.livesdk.comp.api.pcs.data.setting.SmbLiveKickstarterSetting;
import com.bytedance.android.livesdk.comp.impl.pcs.business.growth.decoration.core.render.display.BoardsDisplayViewModel;
import com.bytedance.android.livesdk.model.LastUsedLiveBoardsModel;
import com.bytedance.ies.sdk.datachannel.DataChannel;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class PreviewRenderDoneHandler extends LambdaBase implements Function1 {
    public final BoardsDisplayView renderer;

    public PreviewRenderDoneHandler(BoardsDisplayView boardsDisplayView) {
        super(1);
        this.renderer = boardsDisplayView;
    }

    @Override
    public final Object invoke(Object obj) {
        StateFlow2<EditorState2> stateFlow = this.renderer.getViewModel().editorState;
        // A missing state flow logs null rather than skipping the log.
        this.renderer.logRenderState(stateFlow != null ? stateFlow.getValue() : null);
        if (SmbLiveKickstarterSetting.INSTANCE.isEnabled()) {
            BoardsDisplayViewModel viewModel = this.renderer.getViewModel();
            LastUsedLiveBoardsModel model = SettingsHolder.INSTANCE.getLastUsedBoards();
            long boardId = model.boardId;
            // Only signal completion when no other board is waiting to be restored
            if (!model.needRestore || boardId == 0 || boardId == viewModel.currentBoardId) {
                DataChannel dataChannel = this.renderer.getDataChannel();
                if (dataChannel != null) {
                    dataChannel.post(PreviewBoardRenderDoneEvent.class, Boolean.TRUE);
                }
            }
        }
        return Unit.INSTANCE;
    }
}
