/*
 * A zero-argument function that creates a new RtcMessageReaderV3 on every invoke call.
 */
package app.ui;

import kotlin.jvm.functions.Function0;

public final class RtcMessageReaderFactory extends Lambda implements Function0<RtcMessageReaderV3> {
    @Override
    public RtcMessageReaderV3 invoke() {
        return new RtcMessageReaderV3();
    }

    public RtcMessageReaderFactory() {
        super(0);
    }
}
