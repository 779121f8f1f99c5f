/*
 * Creates a new instance of the imported implementation class on each call; nothing here caches
 * it.
 */
package app.ui;

import com.ss.android.ugc.dtrace.DtraceImpl;

import kotlin.jvm.functions.Function0;

public final class DtraceProvider extends Lambda implements Function0<DtraceImpl> {
    @Override
    public final Object invoke() {
        return new DtraceImpl();
    }

    public DtraceProvider() {
        super(0);
    }
}
