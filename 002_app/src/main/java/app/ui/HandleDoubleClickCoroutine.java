/*
 * Coroutine body run for a double click on a video. It collects the login title, the group id, the
 * current item's author uid and the log_pb for that group into event parameters. It then hands
 * them to EventSender2.checkLogin, together with a listener bound to the view model and the
 * captured aweme. create copies the captured values into a fresh instance for each start, and
 * invoke chains create with invokeSuspend. invokeSuspend does the work between opening and closing
 * a trace section.
 */
package app.ui;

import android.app.Activity;
import android.content.Context;

import com.ss.android.ugc.aweme.feed.assem.digg.VideoDiggVM;
import com.ss.android.ugc.aweme.feed.model.Aweme;
import com.ss.android.ugc.aweme.feed.model.AwemeExtKt;
import com.ss.android.ugc.aweme.feed.model.VideoItemParams;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

@DebugMetadata(c = "com.ss.android.ugc.aweme.feed.assem.digg.VideoDiggVM$handleDoubleClick$2", f = "VideoDiggVM.kt", l = {}, m = "invokeSuspend")
public final class HandleDoubleClickCoroutine extends SuspendLambda implements Function2 {
    public final Aweme $aweme;
    public final String $groupId;
    public final String $loginTitle;
    public final VideoDiggVM this$0;

    public HandleDoubleClickCoroutine(VideoDiggVM videoDiggVM, String str, String str2, Aweme aweme, Continuation<? super HandleDoubleClickCoroutine> continuation) {
        super(2, (Continuation) continuation);
        this.this$0 = videoDiggVM;
        this.$loginTitle = str;
        this.$groupId = str2;
        this.$aweme = aweme;
    }

    @Override
    public final Continuation<Unit> create(Object obj, Continuation<?> continuation) {
        // Each start gets its own instance, so the captured values are shared but the continuation
        // is not.
        return (Continuation<Unit>) (Continuation) new HandleDoubleClickCoroutine(this.this$0, this.$loginTitle, this.$groupId, this.$aweme, (Continuation) continuation);
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object obj, Object obj2) {
        return ((HandleDoubleClickCoroutine) create(obj, (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        TraceLogger.beginSection("VideoDiggVM@76c8.handleDoubleClick$2");
        CoroutineMarkers.suspended();
        ResultUtils.throwOnFailure(obj);
        Context context = this.this$0.getContext();
        String str = null;
        // With no context, the activity stays null and is still passed to checkLogin.
        Activity activity = context == null ? null : ContextUtils.getActivity(context);
        VideoDiggVM videoDiggVM = this.this$0;
        // Falls back to an empty string when the view model has no eventType, so checkLogin never
        // receives null as the event type.
        String str2 = "";
        String str3 = videoDiggVM.eventType;
        if (str3 != null) {
            str2 = str3;
        }
        EventParams9 params = new EventParams9();
        ViewUtils.putParam("login_title", this.$loginTitle, params.params);
        ViewUtils.putParam("group_id", this.$groupId, params.params);
        // author_id comes from the view model's current item, not from the captured aweme. It
        // stays null when there is no item or no aweme.
        VideoItemParams videoItemParams = (VideoItemParams) videoDiggVM.getItem();
        if (videoItemParams != null) {
            Aweme aweme = videoItemParams.getAweme();
            if (aweme != null) {
                str = AwemeExtKt.getAuthorUid(aweme);
            }
        }
        ViewUtils.putParam("author_id", str, params.params);
        // log_pb is looked up with the same group id that was stored under group_id.
        ViewUtils.putParam("log_pb", AwemeIdUtils.getLogPb(this.$groupId), params.params);
        // click_like is passed as the action name. The listener receives the view model and the
        // captured aweme, not the current item's aweme.
        EventSender2.checkLogin(activity, str2, "click_like", params.params, new DoubleClickLikeListener(videoDiggVM, this.$aweme));
        Unit unit = Unit.INSTANCE;
        // Closes the section with the same label that opened it at the top of the method.
        TraceLogger.endSection("VideoDiggVM@76c8.handleDoubleClick$2");
        return unit;
    }
}
