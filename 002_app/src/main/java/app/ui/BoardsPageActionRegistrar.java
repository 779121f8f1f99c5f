/*
 * A Runnable that registers a BoardsStateObserver for BoardsPageActionChannel when the entity has
 * a data channel. It passes dataChannel.v53 the channel class, the entity and a new observer bound
 * to that entity, all between a matching pair of TraceLogger calls.
 */
package app.ui;

import com.bytedance.android.live.broadcast.boards.BoardsPageActionChannel;
import com.bytedance.android.livesdk.comp.impl.pcs.business.growth.decoration.control.base.BoardsEntity;
import com.bytedance.ies.sdk.datachannel.DataChannel;

public final class BoardsPageActionRegistrar implements Runnable {
    public final BoardsEntity entity;

    public BoardsPageActionRegistrar(BoardsEntity entity) {
        this.entity = entity;
    }

    @Override
    public void run() {
        TraceLogger.begin("BoardsEntity@ba0c.addBoardsPageActionChannelObserver$1");
        try {
            DataChannel dataChannel = this.entity.dataChannel;
            // With no data channel nothing is registered, and the run still ends normally.
            if (dataChannel != null) {
                BoardsEntity entity = this.entity;
                dataChannel.v53(BoardsPageActionChannel.class, entity, new BoardsStateObserver(entity));
            }
        } catch (Throwable e) {
            // Ignorable throwables are swallowed here, so the closing trace call is reached.
            if (!ExceptionFilter.shouldIgnore(e)) throw e;
        }
        TraceLogger.end("BoardsEntity@ba0c.addBoardsPageActionChannelObserver$1");
    }
}
