/*
 * A Kotlin zero-argument function that returns the experiment's disableKeys as a list. It reads
 * the current value each time it is invoked.
 */
package app.ui;

import com.bytedance.android.livesdk.settings.LivePlayerLoggerDisableExp;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class LivePlayerLoggerDisableKeysSupplier extends Lambda implements Function0 {
    @Override
    public final Object invoke() {
        return ListUtils3.toList(LivePlayerLoggerDisableExp.value.disableKeys);
    }

    public LivePlayerLoggerDisableKeysSupplier() {
        // An arity of 0 matches Function0.
        super(0);
    }
}
