/*
 * Ends one detection session. It detaches the session's message listener from the host bridge. If
 * the session is still flagged active, it then sends a stop message naming the interface for the
 * session type. The listener, active flag and session are captured at construction and shared with
 * the code that started detection.
 */
package app.ui;

import com.bef.effectsdk.message.MessageCenter;
import com.bytedance.mt.protector.impl.GsonProtectorUtils;
import com.google.gson.Gson;

import java.util.concurrent.atomic.AtomicBoolean;

import kotlin.Pair;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class DetectionStopper extends Lambda implements Function0<Unit> {
    public final DetectionSessionHost host;
    public final MessageCenter.Listener listener;
    public final AtomicBoolean active;
    public final DetectionSession session;

    public DetectionStopper(DetectionSessionHost detectionSessionHost, MessageCenter.Listener listener, AtomicBoolean atomicBoolean, DetectionSession detectionSession) {
        super(0);
        this.host = detectionSessionHost;
        this.listener = listener;
        this.active = atomicBoolean;
        this.session = detectionSession;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Unit invoke() {
        // Runs unconditionally, so the listener is detached even when the session is no longer
        // active.
        this.host.bridge.removeListener(this.listener);
        // The flag is only read, never cleared here, so a second invoke while it stays true sends
        // a second stop message.
        if (this.active.get()) {
            MessageCenterBridge messageCenterBridge = this.host.bridge;
            Gson gson = DetectionSessionHost.GSON;
            String interfaceName;
            switch (this.session.type) {
                case VOICE:
                    interfaceName = "STOP_VOICE_DETECTION";
                    break;
                case FACE_POSITION:
                    interfaceName = "STOP_FACE_POSITION_VALIDATION";
                    break;
                case FACE_TURN_LEFT:
                    interfaceName = "STOP_FACE_TURN_LEFT_DETECTION";
                    break;
                case FACE_TURN_RIGHT:
                    interfaceName = "STOP_FACE_TURN_RIGHT_DETECTION";
                    break;
                default:
                    // A session type outside these four throws instead of sending a message.
                    throw new NoBranchMatchedException();
            }
            // The payload is a one-entry JSON object serialized with the host's shared Gson, for
            // example {"interface":"STOP_VOICE_DETECTION"} for a voice session.
            messageCenterBridge.sendMessage(41, 41L, 0L, GsonProtectorUtils.toJson(gson, MapUtils.mapOf(new Pair("interface", interfaceName))));
        }
        return Unit.INSTANCE;
    }
}
