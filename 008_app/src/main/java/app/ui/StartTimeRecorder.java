/*
 * Stamps a shared reference with SystemClock.elapsedRealtime(), which is milliseconds since boot.
 * Code holding the same Ref.ObjectRef reads the latest stamp, and each call overwrites the one
 * before.
 */
package app.ui;

import android.os.SystemClock;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Ref;

public final class StartTimeRecorder extends Lambda implements Function0<Unit> {
    public final Ref.ObjectRef<Long> startTime;

    @Override
    public final Object invoke() {
        startTime.element = SystemClock.elapsedRealtime();
        return Unit.INSTANCE;
    }

    public StartTimeRecorder(Ref.ObjectRef<Long> objectRef) {
        super(0);
        startTime = objectRef;
    }
}
