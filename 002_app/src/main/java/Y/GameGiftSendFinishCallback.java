/*
 * Consumers for the result of a game-gift finish request sent during orphan cleanup, each bound to
 * one room id and gameplay id pair. Type 0 logs success at debug level, and type 1 logs the
 * failure with the Throwable attached as its cause. Both wrap the log in trace begin and end
 * markers.
 */
package Y;

import common.LiveLogger;
import common.StringBuilderUtils;
import common.TraceLogger;
import common.ValueConsumer;

public class GameGiftSendFinishCallback implements ValueConsumer {
    // Selects which of the merged callbacks this instance performs
    public final int type;
    public long roomId;
    public long gameplayId;

    /**
     * The incoming value is ignored and only the stored ids are logged. For example, room 5 and
     * gameplay 9 give roomId=5, gameplayId=9.
     */
    public static void logFinishSuccess(GameGiftSendFinishCallback gameGiftSendFinishCallback, Object obj) {
        TraceLogger.begin("GameGiftRoomActiveGuard@4319.sendFinish$1$1");
        LiveLogger.debug("GameGiftRoomActiveGuard__ttlive_gift_render", StringBuilderUtils.release(StringBuilderUtils.obtain().append("finish (orphan-cleanup) success: roomId=").append(gameGiftSendFinishCallback.roomId).append(", gameplayId=").append(gameGiftSendFinishCallback.gameplayId)));
        TraceLogger.end("GameGiftRoomActiveGuard@4319.sendFinish$1$1");
    }

    public static void logFinishFailure(GameGiftSendFinishCallback gameGiftSendFinishCallback, Object obj) {
        TraceLogger.begin("GameGiftRoomActiveGuard@4319.sendFinish$1$2");
        // The value is cast to Throwable, so this path expects the failure result.
        Throwable th = (Throwable) obj;
        LiveLogger.errorWithCause("GameGiftRoomActiveGuard__ttlive_gift_render", StringBuilderUtils.release(StringBuilderUtils.obtain().append("finish (orphan-cleanup) failed: roomId=").append(gameGiftSendFinishCallback.roomId).append(", gameplayId=").append(gameGiftSendFinishCallback.gameplayId)), th);
        TraceLogger.end("GameGiftRoomActiveGuard@4319.sendFinish$1$2");
    }

    /**
     * Arguments are the room id, then the gameplay id, then the type code.
     */
    public GameGiftSendFinishCallback(long j, long j2, int i) {
        this.type = i;
        this.roomId = j;
        this.gameplayId = j2;
    }

    @Override
    public final void accept(Object obj) {
        // Any other code is a no-op.
        switch (this.type) {
            case 0:
                logFinishSuccess(this, obj);
                return;
            case 1:
                logFinishFailure(this, obj);
                return;
            default:
                return;
        }
    }
}
