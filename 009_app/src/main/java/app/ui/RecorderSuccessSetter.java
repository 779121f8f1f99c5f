/*
 * Sets the voice recorder's shared static state to SUCCESS when invoked, and every reader of that
 * static field sees it.
 */
package app.ui;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class RecorderSuccessSetter extends Lambda implements Function0<Unit> {

    public RecorderSuccessSetter() {
        super(0);
    }

    @Override // kotlin.jvm.functions.Function0
    public final Unit invoke() {
        VoiceMessageRecorder.vesdkState = RecorderStatus.SUCCESS;
        return Unit.INSTANCE;
    }
}
