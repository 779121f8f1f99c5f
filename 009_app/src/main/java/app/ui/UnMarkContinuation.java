/*
 * Holds the resumption state for DMMediaSafetyHelper.unMark. When resumed, it keeps the incoming
 * value in result, flags label, and calls unMark again with itself as the continuation, with the
 * trace tag around that call.
 */
package app.ui;

import X._03X3;
import X._03X5;
import X._0ACI;

@_0ACI(c = "com.ss.android.ugc.aweme.safety.DMMediaSafetyHelper", f = "DMMediaSafetyHelper.kt", l = 37, m = "unMark")
public final class UnMarkContinuation extends _03X5 {
    public final DMMediaSafetyHelper helper;
    public int label;
    public Object result;

    public UnMarkContinuation(DMMediaSafetyHelper dMMediaSafetyHelper, _03X3<? super UnMarkContinuation> continuation) {
        super(continuation);
        this.helper = dMMediaSafetyHelper;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        Object obj2;
        TraceLogger.begin("DMMediaSafetyHelper@8731.unMark$1");
        this.result = obj;
        // The sign bit marks a resumed call before re-entering the suspend function.
        this.label |= Integer.MIN_VALUE;
        // Null and 0 are passed for the other two arguments, and the helper's result is returned
        // as is.
        obj2 = this.helper.unMark(null, 0, this);
        TraceLogger.end("DMMediaSafetyHelper@8731.unMark$1");
        return obj2;
    }
}
