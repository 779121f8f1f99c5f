/*
 * Coroutine body that shows a debug info string over the owner's activity. It prefers a composed
 * dialog launched through ActivityLauncher when the compose dialog switch is on and an activity
 * can be found from the owner's activity. Otherwise it builds a cancelable classic dialog with a
 * fixed title and the debug text as its message, then shows it. create and invoke make a fresh
 * copy per run and run invokeSuspend once.
 */
package app.ui;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

import coroutines.SuspendInvoker;

@CoroutineMetadata(c = "com.ss.android.ugc.aweme.im.chatlist.impl.ui.actions.InboxSortOrderDebugAction$doAction$1$1", f = "ActionSheetItemsNew.kt", l = {}, m = "invokeSuspend")
public final class DebugInfoDialogCoroutine extends CoroutineLambda implements Function2 {
    public final String debugInfo;
    public final ConversationPreviewMenuItem owner;

    public DebugInfoDialogCoroutine(ConversationPreviewMenuItem conversationPreviewMenuItem, String str, CoroutineContinuation<? super DebugInfoDialogCoroutine> continuation) {
        super(2, (CoroutineContinuation) continuation);
        this.owner = conversationPreviewMenuItem;
        this.debugInfo = str;
    }

    @Override
    public final CoroutineContinuation<Unit> create(Object obj, CoroutineContinuation<?> continuation) {
        return (CoroutineContinuation<Unit>) (CoroutineContinuation) new DebugInfoDialogCoroutine(this.owner, this.debugInfo, (CoroutineContinuation) continuation);
    }

    @Override
    public final Object invoke(Object obj, Object continuation) {
        return ((SuspendInvoker) (Object) create(obj, (CoroutineContinuation) continuation)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        TraceLogger.begin("InboxSortOrderDebugAction@c5b8.doAction$1$1");
        CoroutineIntrinsics.getSuspendedMarker();
        ResultChecks.throwOnFailure(obj);
        // Both conditions must hold. If the activity lookup returns null, the classic dialog is
        // used even when the switch is enabled.
        if (ComposeDialogSwitch.isEnabled() && ContextUtils.findActivity(this.owner.activity) != null) {
            ActivityLauncher.launch(this.owner.activity, new ComposeContent(true, 1898207437, new DebugInfoPayload(this.debugInfo)));
        } else {
            DialogBuilder builder = new DialogBuilder(this.owner.activity);
            builder.setTitle("debug info for RD");
            builder.setMessage(this.debugInfo);
            builder.cancelable = true;
            new DialogShower(builder).show();
        }
        Unit unit = Unit.INSTANCE;
        TraceLogger.end("InboxSortOrderDebugAction@c5b8.doAction$1$1");
        return unit;
    }
}
