/*
 * Forwards each received value unchanged as the obj of a handler message with what code 49, inside
 * a begin/end trace section.
 */
package app.ui;

import android.os.Handler;
import android.os.Message;

import com.bytedance.android.livesdkapi.depend.handler.WeakHandler;

public final class RoomDetectObjectConsumer implements ValueConsumer {
    public final Handler handler;

    public RoomDetectObjectConsumer(final WeakHandler handler) {
        // The WeakHandler is kept in a Handler-typed field, so WeakHandler must be a Handler
        // subclass.
        this.handler = handler;
    }

    @Override
    public final void accept(Object it) {
        Handler target = this.handler;
        TraceLogger.begin("RoomManager@6c79.submitDetect$2L");
        // With a null handler nothing is sent, but the trace section is still closed.
        if (target != null) {
            Message message = target.obtainMessage(49);
            message.obj = it;
            HandlerHooks.sendMessage(target, message);
        }

        TraceLogger.end("RoomManager@6c79.submitDetect$2L");
    }
}
