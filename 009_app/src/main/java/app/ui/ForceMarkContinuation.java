/*
 * Holds the resumption state for DMMediaSafetyHelper.forceMark. On resume it saves the incoming
 * value in result, flags label, and calls forceMark again with itself as the continuation, with
 * trace begin and end around that call.
 */
package app.ui;

import X._03X3;
import X._03X5;
import X._0ACI;

@_0ACI(c = "com.ss.android.ugc.aweme.safety.DMMediaSafetyHelper", f = "DMMediaSafetyHelper.kt", l = 21, m = "forceMark")
public final class ForceMarkContinuation extends _03X5 {
    public final DMMediaSafetyHelper helper;
    public int label;
    public Object result;

    public ForceMarkContinuation(DMMediaSafetyHelper dMMediaSafetyHelper, _03X3<? super ForceMarkContinuation> continuation) {
        super(continuation);
        this.helper = dMMediaSafetyHelper;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        Object obj2;
        TraceLogger.begin("DMMediaSafetyHelper@8731.forceMark$1");
        this.result = obj;
        // The sign bit marks a resumed call before re-entering the suspend function.
        this.label |= Integer.MIN_VALUE;
        // The first argument is passed as null, and the helper's return value is returned
        // unchanged.
        obj2 = this.helper.forceMark(null, this);
        TraceLogger.end("DMMediaSafetyHelper@8731.forceMark$1");
        return obj2;
    }
}
