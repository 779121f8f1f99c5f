/*
 * Coroutine continuation for EcResourceManager.getResourceData. It keeps the resumed result, the
 * label and a long slot, and re-enters getResourceData with itself when resumed.
 */
package app.ui;

@DebugMetadata(c = "com.ss.android.ugc.aweme.ecommerce.image.resource.EcOperationResourceManager", f = "EcOperationResourceManager.kt", l = 66, m = "getResourceData")
public final class GetResourceDataContinuation extends ContinuationImpl {
    /**
     * Holds a long across suspension for getResourceData; it is not read here.
     */
    public long timestamp;
    public Object result;
    public int label;
    public final EcResourceManager manager;

    @Override
    public final Object invokeSuspend(Object result) {
        TraceLogger.begin("EcOperationResourceManager@eeae.getResourceData$1");
        this.result = result;
        // sign bit marks the call as a resumption
        this.label |= 0x80000000;
        // The manager is re-entered with this continuation; the label decides where it resumes.
        Object outcome = this.manager.getResourceData(0L, this);
        TraceLogger.end("EcOperationResourceManager@eeae.getResourceData$1");
        return outcome;
    }

    public GetResourceDataContinuation(EcResourceManager ecResourceManager, Continuation<? super GetResourceDataContinuation> continuation) {
        super((Continuation) continuation);
        this.manager = ecResourceManager;
    }
}
