/*
 * Static dispatch hooks with empty bodies, so the handlers passed in are never called with the
 * event, stream key, kind or message.
 */
package app.ui;

import com.ss.bytertc.engine.data.StreamKey;
import com.ss.bytertc.engine.handler.IRTCRoomEventHandler;
import com.ss.lyrax.transcoder.LyraxTranscoderFeatureEvent;

public final class RoomEventDispatcher2 {
    public static void dispatchFeatureEvent(IRTCRoomEventHandler roomHandler, LyraxTranscoderFeatureEvent event) {
    }

    public static void dispatchStreamEvent(IRTCRoomEventHandler handler, StreamKey streamKey, int kind, String message) {
    }
}
