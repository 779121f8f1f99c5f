/*
 * Switches the creator fragment held by the session binder into or out of chat-preview mode, based
 * on the captured flag. When the flag is on, it installs a preview callback on the fragment, turns
 * chat preview on, and then gives the same fragment reference to the session model. When the flag
 * is off, it turns chat preview off and resets the listener holder. As in the sibling blocks,
 * invoke copies the block through create before running invokeSuspend.
 */
package app.ui;

import com.bytedance.effectcreatormobile.creatortiktok.preview.TTNewCreatorFragment;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

/* compiled from: AIGEComposeRoot.kt */
@SuspendDebugInfo(c = "com.bytedance.effectcreatormobile.creatortiktok.aige.compose.AIGEComposeRootKt$AIGEComposeRoot$1$6$1$1", f = "AIGEComposeRoot.kt", l = {}, m = "invokeSuspend")
public final class AigePreviewToggleJob extends SuspendBlock implements Function2<TaskScope, TaskContinuation<? super Unit>, Object> {
    public final boolean $chatPreview;
    public final SessionBinder $sessionViewModel;

    public AigePreviewToggleJob(boolean z, SessionBinder sessionBinder, TaskContinuation<? super AigePreviewToggleJob> $completion) {
        super(2, $completion);
        this.$chatPreview = z;
        this.$sessionViewModel = sessionBinder;
    }

    @Override
    public final Object invokeSuspend(Object $result) {
        TraceLogger.begin("AIGEComposeRootKt@955e.AIGEComposeRoot$1$6$1$1");
        CoroutineMarkers.suspendedMarker();
        ResultUtils.throwOnFailure($result);
        if ($chatPreview) {
            MessageListenerHolder listenerHolder = $sessionViewModel.listenerHolder;
            FragmentRef2 fragmentRef = listenerHolder.fragmentRef;
            TTNewCreatorFragment ttFragment = fragmentRef.getFragment();
            // The reference may hold no fragment. In that case the fragment steps are skipped, but
            // the session model still receives the reference below, so attaching does not depend
            // on a fragment being present.
            if (ttFragment != null) {
                ttFragment.previewCallback = new PreviewCallback(fragmentRef);
                ttFragment.setChatPreview(true);
            }
            // This reads listenerHolder.fragmentRef again instead of using the local variable.
            // Both name the same field, so the attached reference is the one the preview callback
            // was built from.
            $sessionViewModel.sessionModel.attachFragmentRef($sessionViewModel.listenerHolder.fragmentRef);
        } else {
            MessageListenerHolder listenerHolder2 = $sessionViewModel.listenerHolder;
            FragmentRef2 fragmentRef2 = listenerHolder2.fragmentRef;
            TTNewCreatorFragment ttFragment2 = fragmentRef2.getFragment();
            if (ttFragment2 != null) {
                ttFragment2.setChatPreview(false);
            }
            // reset runs after the fragment has been told to leave chat preview, and it runs even
            // when no fragment is present.
            listenerHolder2.reset();
        }
        Unit unit = Unit.INSTANCE;
        TraceLogger.end("AIGEComposeRootKt@955e.AIGEComposeRoot$1$6$1$1");
        return unit;
    }

    @Override
    public final Object invoke(Object p1, Object p2) {
        return ((AigePreviewToggleJob) create(p1, (TaskContinuation) p2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final TaskContinuation<Unit> create(Object $receiver, TaskContinuation<?> $completion) {
        return new AigePreviewToggleJob(this.$chatPreview, this.$sessionViewModel, (TaskContinuation) $completion);
    }
}
