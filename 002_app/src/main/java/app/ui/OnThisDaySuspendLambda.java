/*
 * Coroutine body that delivers a captured list of Aweme items to a callback. invoke builds a fresh
 * instance through create that carries the same list and callback, then runs invokeSuspend with
 * Unit. The body checks the incoming result, calls the callback once with the list and returns
 * Unit.
 */
package app.ui;

import X._03X3;
import X._03X7;
import X._03Y4;

import com.ss.android.ugc.aweme.feed.model.Aweme;

import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

/* compiled from: StoryServiceImpl.kt */
@CoroutineMetadata(c = "com.ss.android.ugc.aweme.story.service.StoryServiceImpl$requestOnThisDayInfoForAlbum$1$1", f = "StoryServiceImpl.kt", l = {}, m = "invokeSuspend")
public final class OnThisDaySuspendLambda extends _03X7 implements Function2 {
    public final List<Aweme> awemes;
    public final Function1<List<? extends Aweme>, Unit> callback;

    // The argument order is list, then continuation, then callback, and create passes them in that
    // same order; swapping them would put the callback in the continuation slot.
    public OnThisDaySuspendLambda(List list, _03X3 continuation, Function1 function1) {
        super(2, continuation);
        this.callback = function1;
        this.awemes = list;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object invoke, Object invoke2) {
        return ((OnThisDaySuspendLambda) create(invoke, (_03X3) invoke2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final _03X3<Unit> create(Object obj, _03X3<?> completion) {
        return (_03X3<Unit>) (_03X3) new OnThisDaySuspendLambda(this.awemes, completion, this.callback);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        TraceLogger.beginSection("StoryServiceImpl@9399.requestOnThisDayInfoForAlbum$1$1");
        _03Y4.LJFF();
        ResultUtils.checkResult(obj);
        // The callback runs synchronously on the thread executing this coroutine, and an exception
        // it throws propagates out of invokeSuspend.
        this.callback.invoke(this.awemes);
        Unit unit = Unit.INSTANCE;
        TraceLogger.endSection("StoryServiceImpl@9399.requestOnThisDayInfoForAlbum$1$1");
        return unit;
    }
}
