/*
 * Runs as a coroutine body when a call log message is clicked. It checks whether the voice call
 * plugin is ready for the container view's context, then either starts a voice call to the
 * conversation or shows a not-ready notice and reports the failure. create copies the captured
 * conversation, entry source, source tag, user and message id into a fresh instance for each run,
 * and invoke builds that instance and runs invokeSuspend once with Unit. The trace begin and end
 * calls bracket both return paths.
 */
package app.ui;

import android.content.Context;
import android.view.View;

import com.ss.android.ugc.aweme.base.model.UrlModel;
import com.ss.android.ugc.aweme.im.callroom.ui.CallLogAssem;
import com.ss.android.ugc.aweme.im.contacts.api.model.IMUser;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

import coroutines.SuspendInvoker;

@CoroutineMetadata(c = "com.ss.android.ugc.aweme.im.callroom.ui.CallLogAssem$onViewCreated$1$1$1", f = "CallLogProtocol.kt", l = {}, m = "invokeSuspend")
public final class CallLogClickAction extends CoroutineLambda implements Function2 {
    public final CallLogAssem assem;
    public final String conversationId;
    public final String enterFrom;
    public final String sourceTag;
    public final IMUser user;
    public final long msgId;

    public CallLogClickAction(CallLogAssem callLogAssem, String str, String str2, String str3, IMUser iMUser, long j, CoroutineContinuation<? super CallLogClickAction> continuation) {
        super(2, (CoroutineContinuation) continuation);
        this.assem = callLogAssem;
        this.conversationId = str;
        this.enterFrom = str2;
        this.sourceTag = str3;
        this.user = iMUser;
        this.msgId = j;
    }

    @Override
    public final CoroutineContinuation<Unit> create(Object obj, CoroutineContinuation<?> continuation) {
        return (CoroutineContinuation<Unit>) (CoroutineContinuation) new CallLogClickAction(this.assem, this.conversationId, this.enterFrom, this.sourceTag, this.user, this.msgId, (CoroutineContinuation) continuation);
    }

    @Override
    public final Object invoke(Object obj, Object continuation) {
        return ((SuspendInvoker) (Object) create(obj, (CoroutineContinuation) continuation)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        TraceLogger.begin("CallLogAssem@bdcb.onViewCreated$1$1$1");
        CoroutineIntrinsics.getSuspendedMarker();
        ResultChecks.throwOnFailure(result);
        // False is passed through to the readiness check. When the plugin is not ready, no call is
        // attempted; the helper shows a toast and sends fail_plugin_not_ready with the same
        // trigger label used below.
        if (!CallPluginChecker.isPluginReady(this.assem.getContainerView().getContext(), false)) {
            Context context = this.assem.getContainerView().getContext();
            VoiceCallEntranceHelper.showPluginNotReady(context, this.conversationId, this.enterFrom, "click_call_log_message", this.sourceTag);
            Unit unit = Unit.INSTANCE;
            TraceLogger.end("CallLogAssem@bdcb.onViewCreated$1$1$1");
            return unit;
        }
        Context context = this.assem.getContainerView().getContext();
        UrlModel displayAvatar = this.user.getDisplayAvatar();
        String displayName = this.user.getDisplayName();
        // A null display name becomes an empty string, so the launcher always receives a non-null
        // name; the avatar is passed unchanged.
        String name = displayName == null ? "" : displayName;
        View view = this.assem.getContainerView();
        // The container view, the clicked message id and the trigger label click_call_log_message
        // are forwarded along with the conversation and entry data.
        VoiceCallLauncher.INSTANCE.startVoiceCall(context, this.conversationId, this.enterFrom, name, displayAvatar, this.sourceTag, "click_call_log_message", null, null, view, this.msgId);
        Unit unit = Unit.INSTANCE;
        TraceLogger.end("CallLogAssem@bdcb.onViewCreated$1$1$1");
        return unit;
    }
}
