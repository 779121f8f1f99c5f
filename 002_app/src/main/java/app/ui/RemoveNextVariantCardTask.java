/*
 * Removes one queued next-variant card from the provider and then asks it to insert the next room.
 * It takes out the card's room, its config and the room's id entry. The work runs inside a trace
 * section. Exceptions inside the removal step are logged and swallowed, and any other throwable is
 * filtered in run.
 */
package app.ui;

import com.bytedance.android.livesdkapi.depend.model.live.Room;
import com.bytedance.android.livesdkapi.session.EnterRoomConfig;

public final class RemoveNextVariantCardTask implements Runnable {
    public final int position;
    public final DrawRoomListProvider provider;
    public final Room room;
    public final EnterRoomConfig config;

    /**
     * The position value is only written into the log message; it does not choose which entry is
     * removed.
     */
    public RemoveNextVariantCardTask(int position,
                                     DrawRoomListProvider provider,
                                     Room room,
                                     EnterRoomConfig config) {
        this.position = position;
        this.provider = provider;
        this.room = room;
        this.config = config;
    }

    public final void removeNextVariantCardSync() {
        try {
            String msg = "remove the next variant card asynchronously " + position;
            Logger13.logInfo("DrawRoomListProvider", msg);
            // The three removals run in order; if one throws, the ones after it and the
            // insertToNextRoom call are skipped, and the exception is only logged.
            provider.nextVariantCards.remove(room);
            provider.nextVariantConfigs.remove(config);
            // The id is boxed to a Long so that the lookup matches stored Long entries by object
            // equality.
            provider.roomsById.remove(Long.valueOf(room.getId()));
            // Calls insertToNextRoom only after the card is gone, so the next insertion no longer
            // sees the removed card.
            provider.insertToNextRoom();
        } catch (Exception e) {
            Logger13.logException("DrawRoomListProvider", "remove the next variant card asynchronously error", e);
        }
    }

    @Override
    public final void run() {
        TraceLogger.beginSection("DrawRoomListProvider@3742.removeNextVariantCard$1");
        try {
            removeNextVariantCardSync();
        } catch (Throwable ex) {
            if (!ExceptionFilter.shouldIgnore(ex)) throw ex;
        }
        TraceLogger.endSection("DrawRoomListProvider@3742.removeNextVariantCard$1");
    }
}
