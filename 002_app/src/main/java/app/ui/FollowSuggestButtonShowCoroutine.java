/*
 * Records that a follow-suggestion button was shown, as the event guide_follow_button_show. It
 * builds the same five string parameters as the click coroutine and adds two counts. followCount
 * is fixed when the instance is built, and ShowCounter.getCount() is read when the body runs.
 * invoke copies the captured values into a new instance via create and runs it immediately;
 * nothing suspends.
 */
package app.ui;

import java.util.HashMap;
import java.util.LinkedHashMap;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

@DebugMetadata(c = "com.ss.android.ugc.aweme.feed.suggestfollowing.FollowingSuggestMonitor$monitorButtonShow$1", f = "FollowingSuggestMonitor.kt", l = {}, m = "invokeSuspend")
public final class FollowSuggestButtonShowCoroutine extends SuspendLambda implements Function2 {
    public final String groupId;
    public final String authorId;
    public final String buttonType;
    public final String enterFrom;
    public final String enterMethod;
    public final int followCount;

    // followCount comes first here although it is the last field; create passes the arguments in
    // this same order.
    public FollowSuggestButtonShowCoroutine(int followCount, String groupId, String authorId, String buttonType, String enterFrom, String enterMethod, Continuation continuation) {
        super(2, continuation);
        this.groupId = groupId;
        this.authorId = authorId;
        this.buttonType = buttonType;
        this.enterFrom = enterFrom;
        this.enterMethod = enterMethod;
        this.followCount = followCount;
    }

    @Override
    public final Continuation<Unit> create(Object obj, Continuation<?> continuation) {
        return (Continuation<Unit>) (Continuation) new FollowSuggestButtonShowCoroutine(this.followCount, this.groupId, this.authorId, this.buttonType, this.enterFrom, this.enterMethod, continuation);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        return ((FollowSuggestButtonShowCoroutine) create(obj, (Continuation<?>) obj2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        TraceLogger.begin("FollowingSuggestMonitor@395.monitorButtonShow$1");
        CoroutineIntrinsics.suspendedMarker();
        ResultUtils.throwOnFailure(result);
        // The count is read when the body executes, not at construction, so it reflects the
        // counter at run time.
        int count = ShowCounter.getCount();
        HashMap hashMap = new LinkedHashMap<>();
        String groupId = this.groupId;
        hashMap.put("group_id", groupId);
        String authorId = this.authorId;
        hashMap.put("author_id", authorId);
        String buttonType = this.buttonType;
        hashMap.put("button_type", buttonType);
        String enterFrom = this.enterFrom;
        hashMap.put("enter_from", enterFrom);
        String enterMethod = this.enterMethod;
        hashMap.put("enter_method", enterMethod);
        // Both counts are sent as decimal strings, so a followCount of 3 becomes "3" and every map
        // value stays a String.
        hashMap.put("follow_cnt", String.valueOf(this.followCount));
        hashMap.put("show_count", String.valueOf(count));
        EventReporter.logEvent("guide_follow_button_show", hashMap);
        Unit unit = Unit.INSTANCE;
        TraceLogger.end("FollowingSuggestMonitor@395.monitorButtonShow$1");
        return unit;
    }
}
