/*
 * Takes five values about leaving an inner feed and logs them as one "exit_topwindow_inner_feed"
 * event from inside a two-argument suspend block. The constructor captures the values, and create
 * copies them into a new instance for the given continuation. invoke runs that copy's
 * invokeSuspend, which builds the parameter map and calls EventLogger2.logEvent.
 */
package app.ui;

import coroutines.BaseContinuation;

import java.util.HashMap;
import java.util.LinkedHashMap;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

@CoroutineDebugInfo(c = "com.ss.android.ugc.aweme.feed.report.FollowingMobHelper$mobExitTopWindowInnerFeed$1", f = "FollowingMobHelper.kt", l = {}, m = "invokeSuspend")
public final class FollowingExitTopWindowContinuation extends SuspendBlock implements Function2 {
    public final String $groupId;
    public final String $authorId;
    public final int $videoNum;
    public final long $stayTime;
    public final int $authorNum;

    // Parameter order here differs from the field order, and create passes values in this
    // constructor order, so any reorder must be matched there.
    public FollowingExitTopWindowContinuation(int videoNum, long stayTime, String groupId, int authorNum, String authorId, CoroutineContinuation continuation) {
        super(2, continuation);
        this.$groupId = groupId;
        this.$authorId = authorId;
        this.$videoNum = videoNum;
        this.$stayTime = stayTime;
        this.$authorNum = authorNum;
    }

    @Override
    public final CoroutineContinuation<Unit> create(Object obj, CoroutineContinuation<?> continuation) {
        return (CoroutineContinuation<Unit>) (CoroutineContinuation) new FollowingExitTopWindowContinuation(this.$videoNum, this.$stayTime, this.$groupId, this.$authorNum, this.$authorId, continuation);
    }

    @Override
    public final Object invoke(Object obj, Object continuation) {
        return ((BaseContinuation) (Object) create(obj, (CoroutineContinuation) continuation)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        TraceLogger.begin("FollowingMobHelper@f1a2.mobExitTopWindowInnerFeed$1");
        CoroutineState.suspendedMarker();
        ResultUtils.throwOnFailure(result);
        // A LinkedHashMap keeps the keys in insertion order: group_id, author_id, vv_cnt,
        // duration, author_cnt.
        HashMap hashMap = new LinkedHashMap<>();
        String groupId = this.$groupId;
        String authorId = this.$authorId;
        int videoNum = this.$videoNum;
        long stayTime = this.$stayTime;
        int authorNum = this.$authorNum;
        hashMap.put("group_id", groupId);
        hashMap.put("author_id", authorId);
        // Numbers are sent as decimal strings, so videoNum 3, stayTime 1500 and authorNum 2 become
        // "3", "1500" and "2". The two ids are put as given, including null.
        hashMap.put("vv_cnt", String.valueOf(videoNum));
        hashMap.put("duration", String.valueOf(stayTime));
        hashMap.put("author_cnt", String.valueOf(authorNum));
        EventLogger2.logEvent("exit_topwindow_inner_feed", hashMap);
        Unit unit = Unit.INSTANCE;
        TraceLogger.end("FollowingMobHelper@f1a2.mobExitTopWindowInnerFeed$1");
        return unit;
    }
}
