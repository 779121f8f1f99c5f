/*
 * Deferred action holding a SpeechResultListener in its controller field: each invocation calls
 * release(1) on it and returns Unit.LIZ, so nothing happens until it is invoked.
 */
package app.ui;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class ListeningStateAction extends Lambda implements Function0<Unit> {
    public final SpeechResultListener controller;

    @Override // kotlin.jvm.functions.Function0
    public final Unit invoke() {
        this.controller.release(1);
        return Unit.LIZ;
    }

    public ListeningStateAction(SpeechResultListener speechResultListener) {
        super(0);
        this.controller = speechResultListener;
    }
}
