/*
 * Coroutine continuation for BcToggleApi.Companion.getCreatorSaleMode. On resume it stores the
 * incoming result, flags label and calls the companion method again with itself, so that call can
 * continue from the saved label instead of starting over.
 */
package app.ui;

@CoroutineDebugInfo(c = "com.ss.android.ugc.aweme.influencer.ecommercelive.common.business.common.api.BcToggleApi$Companion", f = "BcToggleApi.kt", l = 43, m = "getCreatorSaleMode")
public final class CreatorSaleModeContinuation2 extends ContinuationBase {
    public Object result;
    public int label;
    public final BcToggleCompanion companion;

    public CreatorSaleModeContinuation2(BcToggleCompanion companion, CoroutineContinuation<? super CreatorSaleModeContinuation2> continuation) {
        super(continuation);
        this.companion = companion;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        TraceLogger.begin("BcToggleApi$Companion@6177.getCreatorSaleMode$1");
        this.result = obj;
        // Setting the top bit of label follows the Kotlin continuation convention that tells the
        // suspend function it is being resumed with this object.
        this.label |= 0x80000000;
        Object value = this.companion.getCreatorSaleMode(null, null, this);
        // The trace span covers only the re-entry call and closes before the value, which may be a
        // suspension marker, is returned.
        TraceLogger.end("BcToggleApi$Companion@6177.getCreatorSaleMode$1");
        return value;
    }
}
