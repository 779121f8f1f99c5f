/*
 * Sets the voice recorder's shared static state to INIT when invoked; since the field is static,
 * every user of the recorder sees the change.
 */
package app.ui;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class RecorderInitSetter extends Lambda implements Function0<Unit> {

    public RecorderInitSetter() {
        super(0);
    }

    @Override // kotlin.jvm.functions.Function0
    public final Unit invoke() {
        VoiceMessageRecorder.vesdkState = RecorderStatus.INIT;
        return Unit.INSTANCE;
    }
}
