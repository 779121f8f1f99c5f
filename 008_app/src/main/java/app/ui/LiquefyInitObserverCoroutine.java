/*
 * Three-argument suspend lambda that takes a GifsUiEvent of asset-group lists, an Integer and a
 * continuation, and resolves to the event it was given. invoke unboxes the integer and hands off
 * to start, which builds a new instance, stores the event in state and runs invokeSuspend
 * directly. invokeSuspend rethrows a failed result, then returns state between trace markers
 * without ever suspending.
 */
package app.ui;

import java.util.List;

import kotlin.Unit;

@DebugMetadata(c = "com.bytedance.effectcreatormobile.creatortiktok.liquify.view.LiquefyV2PageFragment$initObserver$1", f = "LiquefyV2PageFragment.kt", l = {}, m = "invokeSuspend")
public final class LiquefyInitObserverCoroutine extends SuspendLambda implements Function3<GifsUiEvent<? extends List<? extends AssetGroup>>, Integer, Continuation<? super GifsUiEvent<? extends List<? extends AssetGroup>>>, Object> {
    // Set by start before invokeSuspend reads it; because each call gets a fresh instance,
    // separate calls never share this field.
    public GifsUiEvent state;

    @Override
    public final Object invoke(GifsUiEvent<? extends List<? extends AssetGroup>> gifsUiEvent, Integer num, Continuation<? super GifsUiEvent<? extends List<? extends AssetGroup>>> continuation) {
        return start(gifsUiEvent, num.intValue(), continuation);
    }

    public LiquefyInitObserverCoroutine(Continuation<? super LiquefyInitObserverCoroutine> continuation) {
        super(3, (Continuation) continuation);
    }

    @Override
    public final Object invokeSuspend(Object $result) {
        TraceLogger.begin("LiquefyV2PageFragment@4341.initObserver$1");
        CoroutineIntrinsics.getCoroutineSuspended();
        ResultUtils.throwOnFailure($result);
        GifsUiEvent gifsUiEventState = this.state;
        TraceLogger.end("LiquefyV2PageFragment@4341.initObserver$1");
        return gifsUiEventState;
    }

    public final Object start(GifsUiEvent<? extends List<? extends AssetGroup>> gifsUiEvent, int i, Continuation<? super GifsUiEvent<? extends List<? extends AssetGroup>>> continuation) {
        LiquefyInitObserverCoroutine liquefyInitObserverCoroutine = new LiquefyInitObserverCoroutine((Continuation) continuation);
        liquefyInitObserverCoroutine.state = gifsUiEvent;
        return liquefyInitObserverCoroutine.invokeSuspend(Unit.INSTANCE);
    }
}
