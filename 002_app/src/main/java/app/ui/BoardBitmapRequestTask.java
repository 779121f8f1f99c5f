/*
 * Runnable that asks for a board bitmap by wrapping the board and position in a BitmapReadyHandler
 * and publishing it as a GetDecorationBoardBitmapEvent on the assem's data channel. When the event
 * is answered, the bitmap reaches saveBoard. DelayedBoardPreview posts this task to the assem's
 * handler.
 */
package app.ui;

import com.bytedance.android.live.GetDecorationBoardBitmapEvent;
import com.bytedance.android.livesdk.comp.impl.pcs.business.growth.decoration.biz.shell.templates.intelligent.IntelligentBoardSaveAssem;
import com.bytedance.android.livesdk.model.Board;
import com.bytedance.ies.sdk.datachannel.DataChannel;

public final class BoardBitmapRequestTask implements Runnable {
    public final IntelligentBoardSaveAssem assem;
    public final Board board;
    public final int position;

    public BoardBitmapRequestTask(IntelligentBoardSaveAssem intelligentBoardSaveAssem, Board board, int position) {
        this.assem = intelligentBoardSaveAssem;
        this.board = board;
        this.position = position;
    }

    @Override
    public final void run() {
        TraceLogger.begin("IntelligentBoardSaveAssem@44f4.completeDecorationToolUpsert$3$1");
        try {
            IntelligentBoardSaveAssem intelligentBoardSaveAssem = assem;
            BitmapReadyHandler bitmapReadyHandler = new BitmapReadyHandler(intelligentBoardSaveAssem, board, position);
            // If the save data carries no channel, the request is dropped without notice and
            // saveBoard is never reached through this path.
            DataChannel dataChannel = intelligentBoardSaveAssem.getSaveData().channel;
            if (dataChannel != null) {
                dataChannel.publish(GetDecorationBoardBitmapEvent.class, bitmapReadyHandler);
            }
        } catch (Throwable th) {
            // A throwable the filter does not accept is rethrown, and in that case the trace end
            // below is skipped.
            if (!ExceptionFilter.isHandled(th)) {
                throw th;
            }
        }
        TraceLogger.end("IntelligentBoardSaveAssem@44f4.completeDecorationToolUpsert$3$1");
    }
}
