/*
 * Zero-argument function reference to SystemClock.elapsedRealtime; invoke boxes the milliseconds
 * since boot as a Long.
 */
package app.ui;

import android.os.SystemClock;

import kotlin.jvm.functions.Function0;

public final class ElapsedRealtimeFunction extends FunctionReferenceBase implements Function0 {
    public static final ElapsedRealtimeFunction INSTANCE = new ElapsedRealtimeFunction();

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        return Long.valueOf(SystemClock.elapsedRealtime());
    }

    public ElapsedRealtimeFunction() {
        // Arity 0, owner class, name and JVM signature identify the referenced static method.
        super(0, SystemClock.class, "elapsedRealtime", "elapsedRealtime()J", 0);
    }
}
