/*
 * Resumption object for PitayaResourceHelper.queryPackage. Each invokeSuspend records the incoming
 * value in result, ORs the sign bit into label, and re-enters queryPackage with a null first
 * argument and itself as the continuation, traced by begin and end markers.
 */
package app.ui;

import com.ss.android.ugc.aweme.ml.utils.PitayaResourceHelper;

@DebugMetadata(
        c = "com.ss.android.ugc.aweme.ml.utils.PitayaResourceHelper"
        , f = "PitayaResourceHelper.kt", l = {37}, m = "queryPackage"
)
public final class PitayaQueryPackageContinuation extends ContinuationImpl {
    public Object result;

    public int label;

    public final PitayaResourceHelper helper;

    public PitayaQueryPackageContinuation(
            PitayaResourceHelper helper, Continuation<? super PitayaQueryPackageContinuation> completion
    ) {
        super(completion);
        this.helper = helper;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        TraceLogger.begin("PitayaResourceHelper@631d.queryPackage$1");
        this.result = result;
        label |= 0x80000000;
        result = helper.queryPackage(null, this);
        TraceLogger.end("PitayaResourceHelper@631d.queryPackage$1");
        // Either a final value or the suspension marker, passed up unchanged.
        return result;
    }
}
