/*
 * Receives each final trace name, block and flag from AGameTracer.dispatchTrace.
 */
package app.ui;

import kotlin.jvm.functions.Function0;

public interface TraceSink {
    void trace(final String p0, final Function0 p1, final boolean p2);
}
