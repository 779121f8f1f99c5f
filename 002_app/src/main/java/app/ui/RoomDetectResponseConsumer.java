/*
 * Unwraps a BaseResponse and forwards its data field to the handler as a message with what code
 * 49, inside a begin/end trace section.
 */
package app.ui;

import android.os.Handler;
import android.os.Message;

import com.bytedance.android.live.network.response.BaseResponse;
import com.bytedance.android.livesdkapi.depend.handler.WeakHandler;

public final class RoomDetectResponseConsumer implements ValueConsumer {
    public final Handler handler;

    public RoomDetectResponseConsumer(final WeakHandler handler) {
        this.handler = handler;
    }

    @Override
    public final void accept(final Object it) {
        Handler target = this.handler;
        // The cast runs before the trace starts, so a value of another type throws
        // ClassCastException without opening a section. A null value passes the cast but fails on
        // response.data once the handler is non-null.
        BaseResponse response = (BaseResponse) it;
        TraceLogger.begin("RoomManager@6c79.submitDetect$1L");
        if (target != null) {
            Message message = target.obtainMessage(49);
            message.obj = response.data;
            HandlerHooks.sendMessage(target, message);
        }

        TraceLogger.end("RoomManager@6c79.submitDetect$1L");
    }
}
