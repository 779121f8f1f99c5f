/*
 * Marks the cutout tab as loading and then, if the tab has a holder with an event sender, posts a
 * fixed event id with no payload through that sender. The body runs in one step with no
 * suspension. invoke builds a fresh instance through create and runs invokeSuspend with Unit,
 * between trace begin and end calls.
 */
package app.ui;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.IntrinsicsKt;
import kotlin.coroutines.jvm.internal.DebugMetadata;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.CoroutineScope;

@DebugMetadata(c = "com.bytedance.effectcreatormobile.creatortiktok.tab.tooltab.AMECutoutTab$goToCutoutPanelFragment$1$1", f = "AMECutoutTab.kt", l = {}, m = "invokeSuspend")
public final class GoToCutoutPanelContinuation extends SuspendLambda implements Function2<CoroutineScope, Continuation<? super Unit>, Object> {
    // The tab whose loading flag is set and whose holder supplies the event sender; it is read
    // when the body runs, not when the lambda is created.
    public final AMECutoutTabController tab;

    public GoToCutoutPanelContinuation(AMECutoutTabController aMECutoutTabController, Continuation<? super GoToCutoutPanelContinuation> continuation) {
        super(2, (Continuation) continuation);
        this.tab = aMECutoutTabController;
    }

    @Override
    public final Continuation<Unit> create(Object obj, Continuation<?> continuation) {
        Continuation<Unit> continuation2 = (Continuation) new GoToCutoutPanelContinuation(this.tab, (Continuation<? super GoToCutoutPanelContinuation>) continuation);
        return continuation2;
    }

    @Override
    public final Object invoke(CoroutineScope scope, Continuation<? super Unit> continuation) {
        return ((GoToCutoutPanelContinuation) (Continuation) create(scope, continuation)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        EventSender eventSender;
        TraceLogger.begin("AMECutoutTab@330b.goToCutoutPanelFragment$1$1");
        IntrinsicsKt.getCOROUTINE_SUSPENDED();
        ResultKt.throwOnFailure(obj);
        // Loading is set first, whether or not the event below is posted.
        this.tab.setLoading(true);
        TabFragmentHolder tabFragmentHolder = this.tab.holder;
        // A null holder or a null sender skips the post silently, with no error.
        if (!(tabFragmentHolder == null || (eventSender = tabFragmentHolder.eventSender) == null)) {
            EventDispatcher.post(eventSender, 1678114858, null);
        }
        Unit unit = Unit.INSTANCE;
        TraceLogger.end("AMECutoutTab@330b.goToCutoutPanelFragment$1$1");
        return unit;
    }
}
