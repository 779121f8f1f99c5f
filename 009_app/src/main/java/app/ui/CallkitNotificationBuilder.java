/*
 * Defers starting a callkit session until a session handle exists. The engine, call parameters,
 * avatar bitmap, call attributes and title are captured at construction. Each invocation passes
 * them, together with the received handle, to CallkitEngineImpl.startSession.
 */
package app.ui;

import android.graphics.Bitmap;

import com.ss.android.ugc.aweme.im.callroom.callkit.CallkitParams;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

/** Starts the callkit session on the engine with the captured parameters. */
public final class CallkitNotificationBuilder extends Lambda implements Function1<CallkitSessionHandle, Unit> {
    public final CallkitEngineImpl engine;
    public final CallkitParams params;
    public final Bitmap avatar;
    public final CallAttributes layout;
    public final String title;

    public CallkitNotificationBuilder(CallkitEngineImpl engine, CallkitParams params,
                                      Bitmap avatar, CallAttributes layout, String title) {
        super(1);
        this.engine = engine;
        this.params = params;
        this.avatar = avatar;
        this.layout = layout;
        this.title = title;
    }

    /**
     * Invoking more than once calls startSession once per invocation, each time with the same
     * captured values.
     */
    @Override public Unit invoke(CallkitSessionHandle session) {
        engine.startSession(session, params, avatar, layout, title);
        return Unit.INSTANCE;
    }
}
