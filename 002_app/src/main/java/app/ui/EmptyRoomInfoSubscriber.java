/*
 * Offers one shared subscriber whose subscribe opens and closes a trace section and never signals
 * the emitter.
 */
package app.ui;

import X._06jX;
import X._08Y0;

public final class EmptyRoomInfoSubscriber<T> implements _06jX {
    public static final EmptyRoomInfoSubscriber INSTANCE = new EmptyRoomInfoSubscriber<>();

    @Override
    public final void subscribe(_08Y0 emitter) {
        TraceLogger.begin("DummyILive@f642.fetchRoomInfo$1");
        TraceLogger.end("DummyILive@f642.fetchRoomInfo$1");
    }
}
