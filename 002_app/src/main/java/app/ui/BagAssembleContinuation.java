/*
 * Frame for a suspended DefaultShopBagList.getBagAssemble call. When the coroutine resumes,
 * invokeSuspend stores the delivered value in result, sets the top bit of stateFlags to mark a
 * resume, and calls getBagAssemble again with this object, returning whatever that call yields
 * inside a trace span.
 */
package app.ui;

@DebugMetadata(c = "com.ss.android.ugc.aweme.ecommercelive.audience.common.shoppingbag.list.DefaultShopBagList", f = "DefaultShopBagList.kt", l = {1254}, m = "getBagAssemble")
public final class BagAssembleContinuation extends ContinuationImpl {
    public int index;
    public Object result;
    public int stateFlags;
    public final DefaultShopBagList bagList;

    public BagAssembleContinuation(DefaultShopBagList defaultShopBagList, Continuation<? super BagAssembleContinuation> continuation) {
        this.bagList = defaultShopBagList;
        super((Continuation) continuation);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        TraceLogger.begin("DefaultShopBagList@b462.getBagAssemble$1");
        this.result = obj;
        this.stateFlags |= Integer.MIN_VALUE;
        Object bagAssemble = this.bagList.getBagAssemble(0, null, this);
        TraceLogger.end("DefaultShopBagList@b462.getBagAssemble$1");
        return bagAssemble;
    }
}
