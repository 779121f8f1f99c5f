/*
 * Frame for a suspended USShopBagList.requestAssembleAndUpdateCache call. cachedListRef is a slot
 * for a list reference that outlives a suspension and is not read here. On resume, invokeSuspend
 * stores the delivered value in result, sets the sign bit of stateFlags and re-enters the call on
 * shopBagList with this frame.
 */
package app.ui;

@DebugMetadata(c = "com.ss.android.ugc.aweme.ecommercelive.audience.us.business.shopbag.list.USShopBagList", f = "USShopBagList.kt", l = {53}, m = "requestAssembleAndUpdateCache")
public final class ShopBagAssembleContinuation extends ContinuationImpl {
    public USShopBagList cachedListRef;
    public Object result;
    public int stateFlags;
    public final USShopBagList shopBagList;

    public ShopBagAssembleContinuation(USShopBagList uSShopBagList, Continuation<? super ShopBagAssembleContinuation> continuation) {
        this.shopBagList = uSShopBagList;
        super((Continuation) continuation);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        TraceLogger.begin("USShopBagList@749.requestAssembleAndUpdateCache$1");
        this.result = obj;
        this.stateFlags |= Integer.MIN_VALUE;
        Object requestAssembleAndUpdateCache = this.shopBagList.requestAssembleAndUpdateCache(0, null, null, this);
        TraceLogger.end("USShopBagList@749.requestAssembleAndUpdateCache$1");
        return requestAssembleAndUpdateCache;
    }
}
