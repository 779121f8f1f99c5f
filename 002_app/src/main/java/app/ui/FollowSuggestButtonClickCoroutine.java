/*
 * Records a click on a follow-suggestion button as the analytics event guide_follow_button_click.
 * The six strings captured at construction become the event parameters. invoke builds a fresh
 * instance through create and runs its body at once. The body fills a map and hands it to
 * EventReporter.logEvent, between matching TraceLogger begin and end calls. No step suspends, so
 * one call to invoke does the whole job.
 */
package app.ui;

import java.util.HashMap;
import java.util.LinkedHashMap;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

@DebugMetadata(c = "com.ss.android.ugc.aweme.feed.suggestfollowing.FollowingSuggestMonitor$monitorButtonClick$1", f = "FollowingSuggestMonitor.kt", l = {}, m = "invokeSuspend")
public final class FollowSuggestButtonClickCoroutine extends SuspendLambda implements Function2 {
    // Captured values are copied unchanged into the event map under snake_case keys; a null is
    // stored as null, because LinkedHashMap accepts null values.
    public final String groupId;
    public final String authorId;
    public final String buttonType;
    public final String enterFrom;
    public final String enterMethod;
    public final String actionType;

    public FollowSuggestButtonClickCoroutine(String str, String str2, String str3, String str4, String str5, String str6, Continuation<? super FollowSuggestButtonClickCoroutine> continuation) {
        super(2, (Continuation) continuation);
        this.groupId = str;
        this.authorId = str2;
        this.buttonType = str3;
        this.enterFrom = str4;
        this.enterMethod = str5;
        this.actionType = str6;
    }

    @Override
    public final Continuation<Unit> create(Object obj, Continuation<?> continuation) {
        // The receiver argument obj is ignored; only the captured strings and the new continuation
        // carry over to the copy.
        return (Continuation<Unit>) (Continuation) new FollowSuggestButtonClickCoroutine(this.groupId, this.authorId, this.buttonType, this.enterFrom, this.enterMethod, this.actionType, (Continuation) continuation);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        return ((FollowSuggestButtonClickCoroutine) create(obj, (Continuation<?>) obj2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        TraceLogger.begin("FollowingSuggestMonitor@395.monitorButtonClick$1");
        CoroutineIntrinsics.suspendedMarker();
        ResultUtils.throwOnFailure(obj);
        // LinkedHashMap keeps insertion order, so the parameters iterate as group_id, author_id,
        // button_type, enter_from, enter_method, action_type.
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
        String str6 = this.actionType;
        hashMap.put("action_type", str6);
        EventReporter.logEvent("guide_follow_button_click", hashMap);
        Unit unit = Unit.INSTANCE;
        TraceLogger.end("FollowingSuggestMonitor@395.monitorButtonClick$1");
        return unit;
    }
}
