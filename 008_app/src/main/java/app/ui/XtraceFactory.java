/*
 * Returns a newly constructed XtraceImpl on each invoke, so callers that need one shared instance
 * must keep it themselves.
 */
package app.ui;

import com.ss.android.ugc.xtrace.XtraceImpl;

import X._02pH;
import kotlin.jvm.functions.Function0;

public final class XtraceFactory extends _02pH implements Function0<XtraceImpl> {

    public XtraceFactory() {
        super(0);
    }

    @Override // kotlin.jvm.functions.Function0
    public final XtraceImpl invoke() {
        return new XtraceImpl();
    }
}
