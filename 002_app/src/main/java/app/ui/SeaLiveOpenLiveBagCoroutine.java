/*
 * Suspend lambda that carries three strings and an extra map and, when it runs, passes them
 * unchanged to the opener's openLiveBag. create rebuilds an instance with the same opener, strings
 * and map for a new continuation, and invoke builds one and runs it at once. Nothing in the body
 * suspends, so a run completes with Unit unless openLiveBag throws.
 */
package app.ui;

import java.util.Map;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

import coroutines.CoroutineScope;

@CoroutineDebugMetadata(c = "com.ss.android.ugc.aweme.ecommercelive.common.biz.sea.communication.action.SeaLiveOpenLiveBagAction$handle$2$1", f = "SeaLiveOpenLiveBagAction.kt", l = {}, m = "invokeSuspend")
public final class SeaLiveOpenLiveBagCoroutine extends SuspendLambda implements Function2 {
    public final String firstParam;
    public final String secondParam;
    public final String thirdParam;
    // The map is kept by reference, so changes the caller makes to it before the body runs are
    // visible to openLiveBag.
    public final Map<String, Object> extraParams;
    public final LiveBagOpener opener;

    @Override
    public final Continuation<Unit> create(Object obj, Continuation<?> continuation) {
        return (Continuation<Unit>) (Continuation) new SeaLiveOpenLiveBagCoroutine(this.opener, this.firstParam, this.secondParam, this.thirdParam, this.extraParams, (Continuation) continuation);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        return ((CoroutineScope) (Object) create(obj, (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        TraceLogger.begin("SeaLiveOpenLiveBagAction@83.handle$2$1");
        CoroutineIntrinsics.coroutineSuspended();
        ResultChecks.throwOnFailure(obj);
        // The arguments go in the order first, second, third, extras, the same order they follow
        // the opener in the constructor.
        this.opener.openLiveBag(this.firstParam, this.secondParam, this.thirdParam, this.extraParams);
        Unit unit = Unit.INSTANCE;
        TraceLogger.end("SeaLiveOpenLiveBagAction@83.handle$2$1");
        return unit;
    }

    public SeaLiveOpenLiveBagCoroutine(LiveBagOpener liveBagOpener, String str, String str2, String str3, Map<String, ? extends Object> map, Continuation<? super SeaLiveOpenLiveBagCoroutine> continuation) {
        super(2, (Continuation) continuation);
        this.opener = liveBagOpener;
        this.firstParam = str;
        this.secondParam = str2;
        this.thirdParam = str3;
        this.extraParams = (Map<String, Object>) map;
    }
}
