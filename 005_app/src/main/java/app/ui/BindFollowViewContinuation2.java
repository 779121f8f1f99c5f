/*
 * Logs a follow-button click for the smart-search video description layout as a coroutine body
 * that never suspends. invoke clones the lambda through create. invokeSuspend then reads the entry
 * method and source from the host's extras bundle, sends them with the click_follow event and
 * finishes with false.
 */
package app.ui;

import android.os.BaseBundle;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

@DebugMetadata(c = "com.ss.android.ugc.aweme.search.pages.visualsearch.smartsearch.resultpage.header.SmartSearchVideoDescLayout$bindFollowView$1", f = "SmartSearchVideoDescLayout.kt", l = {}, m = "invokeSuspend")
public final class BindFollowViewContinuation2 extends SuspendLambda implements Function1<Continuation<? super Boolean>, Object> {

    // Host layout captured at construction; only its extras bundle is read, and that bundle may be
    // null.
    public final VideoDescLayoutHost layout;

    @Override
    public final Object invoke(Object obj) {
        // Each call runs on a fresh instance bound to the caller's continuation, resumed with
        // Unit.
        BindFollowViewContinuation2 bindFollowViewContinuation2 = (BindFollowViewContinuation2) create((Continuation<?>) obj);
        Unit unit = Unit.INSTANCE;
        return bindFollowViewContinuation2.invokeSuspend(unit);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        TraceLogger.begin("SmartSearchVideoDescLayout@aaef.bindFollowView$1");
        CoroutineIntrinsics.getCoroutineSuspended();
        ResultUtils.throwOnFailure(obj);
        BaseBundle extras = layout.extras;
        String enterFrom = "";
        String enterMethod;
        // A missing bundle or a missing key both fall back to an empty string; e.g. extras holding
        // only enter_method="search" logs ("search", "", "click_follow").
        if (extras == null || (enterMethod = extras.getString("enter_method")) == null) {
            enterMethod = "";
        }
        BaseBundle extras2 = layout.extras;
        if (extras2 != null) {
            String value = extras2.getString("enter_from");
            if (value != null) {
                enterFrom = value;
            }
        }
        SearchLogger.logClick(enterMethod, enterFrom, "click_follow");
        obj = Boolean.FALSE;
        TraceLogger.end("SmartSearchVideoDescLayout@aaef.bindFollowView$1");
        return obj;
    }

    public BindFollowViewContinuation2(VideoDescLayoutHost videoDescLayoutHost, Continuation<? super BindFollowViewContinuation2> continuation) {
        super(1, (Continuation) continuation);
        layout = videoDescLayoutHost;
    }

    @Override
    public final Continuation<Unit> create(Continuation<?> continuation) {
        return new BindFollowViewContinuation2(layout, (Continuation<? super BindFollowViewContinuation2>) continuation);
    }
}
