/*
 * Handles a sticker tab click. It hands a StickerVisibilityToggle built with true to the render
 * scheduler with zero delay. Then, if the tab holder has an event sender, it posts a fixed event
 * id carrying the click's data bundle through that sender. create copies the tab and bundle into a
 * new instance, and invoke runs the body at once with Unit.
 */
package app.ui;

import android.os.Bundle;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.IntrinsicsKt;
import kotlin.coroutines.jvm.internal.DebugMetadata;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.CoroutineScope;

@DebugMetadata(c = "com.bytedance.effectcreatormobile.creatortiktok.tab.tooltab.AMEStickerTab$handleClick$1$1", f = "AMEStickerTab.kt", l = {}, m = "invokeSuspend")
public final class StickerClickContinuation extends SuspendLambda implements Function2<CoroutineScope, Continuation<? super Unit>, Object> {
    // Bundle forwarded unchanged as the event payload.
    public final Bundle $data;
    public final StickerTab tab;

    public StickerClickContinuation(StickerTab stickerTab, Bundle bundle, Continuation<? super StickerClickContinuation> continuation) {
        super(2, (Continuation) continuation);
        this.tab = stickerTab;
        this.$data = bundle;
    }

    @Override
    public final Continuation<Unit> create(Object obj, Continuation<?> continuation) {
        Continuation<Unit> continuation2 = (Continuation) new StickerClickContinuation(this.tab, this.$data, (Continuation<? super StickerClickContinuation>) continuation);
        return continuation2;
    }

    @Override
    public final Object invoke(CoroutineScope scope, Continuation<? super Unit> continuation) {
        return ((StickerClickContinuation) (Continuation) create(scope, continuation)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        EventSender eventSender;
        TraceLogger.begin("AMEStickerTab@f726.handleClick$1$1");
        IntrinsicsKt.getCOROUTINE_SUSPENDED();
        ResultKt.throwOnFailure(obj);
        this.tab.getClass();
        // The toggle is handed to the scheduler with a 0L delay instead of being run inline here.
        RenderScheduler.postDelayed(0L, new StickerVisibilityToggle(true, this.tab));
        TabFragmentHolder tabFragmentHolder = this.tab.holder;
        // A null holder or sender skips the event post, but not the toggle scheduled above.
        if (!(tabFragmentHolder == null || (eventSender = tabFragmentHolder.eventSender) == null)) {
            EventDispatcher.post(eventSender, 1678114864, this.$data);
        }
        Unit unit = Unit.INSTANCE;
        TraceLogger.end("AMEStickerTab@f726.handleClick$1$1");
        return unit;
    }
}
