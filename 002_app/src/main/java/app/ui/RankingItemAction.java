/*
 * Wraps one call of a ranking-item callback as a coroutine body that takes a scope and a
 * continuation. invoke builds a fresh instance through create, carrying over the same callback and
 * item, then runs invokeSuspend with Unit. That body hands the item to the callback inside a trace
 * section and returns Unit without ever suspending.
 */
package app.ui;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

import coroutines.CoroutineScope;

@DebugMetadata(c = "com.ss.android.ugc.aweme.sticker.topeffect.ui.RankingScreenKt$RankingList$1$1$2$1$1", f = "RankingScreen.kt", l = {}, m = "invokeSuspend")
public final class RankingItemAction extends SuspendLambda implements Function2 {
	// Receives item once per run; the Unit it returns is not used.
	public final Function1<PropRankingItem, Unit> callback;
	public final PropRankingItem item;

	public RankingItemAction(Function1<? super PropRankingItem, Unit> callback, PropRankingItem item,
	                         Continuation<? super RankingItemAction> completion) {
		super(2, (Continuation) completion);
		this.callback = (Function1<PropRankingItem, Unit>) callback;
		this.item = item;
	}

	@Override
	public final Continuation<Unit> create(Object obj, Continuation<?> completion) {
		return (Continuation<Unit>) (Continuation) new RankingItemAction(callback, item, (Continuation) completion);
	}

	@Override
	public final Object invoke(Object obj, Object obj2) {
		return ((CoroutineScope) (Object) create(obj, (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
	}

	@Override
	public final Object invokeSuspend(Object obj) {
		TraceLogger.beginSection("RankingScreenKt@fee1.RankingList$1$1$2$1$1");
		CoroutineSingletons.getCoroutineSuspended();
		ResultUtils.throwOnFailure(obj);
		this.callback.invoke(this.item);
		Unit unit = Unit.INSTANCE;
		TraceLogger.endSection("RankingScreenKt@fee1.RankingList$1$1$2$1$1");
		return unit;
	}
}
