/*
 * Resumption object for PitayaResourceHelper.updatePackage. invokeSuspend stores the resumed
 * value, sets label's sign bit, and calls updatePackage(null, this) inside a trace section named
 * after that method.
 */
package app.ui;

import com.ss.android.ugc.aweme.ml.utils.PitayaResourceHelper;

@DebugMetadata(
        c = "com.ss.android.ugc.aweme.ml.utils.PitayaResourceHelper"
        , f = "PitayaResourceHelper.kt", l = {44}, m = "updatePackage"
)
public final class PitayaUpdatePackageContinuation extends ContinuationImpl {
    public Object result;

    public int label;

    public final PitayaResourceHelper helper;

    public PitayaUpdatePackageContinuation(
            PitayaResourceHelper helper, Continuation<? super PitayaUpdatePackageContinuation> completion
    ) {
        super(completion);
        this.helper = helper;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        TraceLogger.begin("PitayaResourceHelper@631d.updatePackage$1");
        this.result = result;
        // Set before the call, because the call receives this object and sees label as it is at
        // that moment.
        label |= 0x80000000;
        result = helper.updatePackage(null, this);
        TraceLogger.end("PitayaResourceHelper@631d.updatePackage$1");
        return result;
    }
}
