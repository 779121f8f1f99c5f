/*
 * Coroutine body that calls finishEdit on the stored TextTabController and completes with Unit,
 * with begin and end trace markers around the work. invoke goes through start, which uses create
 * to build a fresh instance bound to the same controller and runs invokeSuspend on it straight
 * away. The body therefore never suspends, and each launch works on its own instance.
 */
package app.ui;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

@DebugMetadata(c = "com.bytedance.effectcreatormobile.creatortiktok.tab.tooltab.text.AMENewFlowTextTab$handleEditComplete$1$4", f = "AMENewFlowTextTab.kt", l = {}, m = "invokeSuspend")
public final class EditCompleteFinishCoroutine extends SuspendLambda implements Function2<CoroutineScope, Continuation<? super Unit>, Object> {
    public final TextTabController controller;

    @Override
    public final Object invoke(CoroutineScope coroutineScope, Continuation<? super Unit> continuation) {
        return start(coroutineScope, continuation);
    }

    public EditCompleteFinishCoroutine(TextTabController textTabController, Continuation<? super EditCompleteFinishCoroutine> continuation) {
        super(2, (Continuation) continuation);
        this.controller = textTabController;
    }

    @Override
    public final Continuation<Unit> create(Object obj, Continuation<?> continuation) {
        return new EditCompleteFinishCoroutine(this.controller, (Continuation<? super EditCompleteFinishCoroutine>) continuation);
    }

    public final Object start(CoroutineScope coroutineScope, Continuation<? super Unit> continuation) {
        return ((EditCompleteFinishCoroutine) create(coroutineScope, continuation)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object $result) {
        TraceLogger.begin("AMENewFlowTextTab@32b6.handleEditComplete$1$4");
        CoroutineIntrinsics.getCoroutineSuspended();
        // A failed result passed in is rethrown here, so finishEdit runs only after a successful
        // resume.
        ResultUtils.throwOnFailure($result);
        this.controller.finishEdit();
        Unit unit = Unit.INSTANCE;
        TraceLogger.end("AMENewFlowTextTab@32b6.handleEditComplete$1$4");
        return unit;
    }
}
