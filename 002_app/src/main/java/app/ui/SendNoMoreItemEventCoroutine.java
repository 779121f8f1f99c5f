/*
 * Logs the profile_no_more_videos_prompt_show event from inside a coroutine. It uses the same
 * fields as the load-more event, without a type. The fields are captured at construction, and
 * create rebuilds an instance for each continuation. invoke runs that instance with Unit, and
 * invokeSuspend rethrows a failed result before building the parameters and logging them without
 * suspending.
 */
package app.ui;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

import coroutines.ContinuationBase;

@SuspendMetadata(c = "com.ss.android.ugc.profile.platform.base.statistics.ProfilePlatformStatistics$sendNoMoreItemEvent$1", f = "ProfilePlatformStatistics.kt", l = {}, m = "invokeSuspend")
public final class SendNoMoreItemEventCoroutine extends SuspendBlock implements Function2 {
    public final Boolean isPersonalHomepage;
    public final Integer tabId;
    public final Long profileEntranceId;
    public final String previousPage;
    public final String toUserId;

    // Argument order: user id, tab id, previous page, entrance id, then the homepage flag; create
    // repeats this order when it rebuilds the instance.
    public SendNoMoreItemEventCoroutine(String toUserId, Integer tabId, String str, Long profileEntranceId, Boolean isPersonalHomepage, ContinuationHandle continuation) {
        super(2, continuation);
        this.isPersonalHomepage = isPersonalHomepage;
        this.toUserId = toUserId;
        this.previousPage = str;
        this.profileEntranceId = profileEntranceId;
        this.tabId = tabId;
    }

    @Override
    public final ContinuationHandle<Unit> create(Object value, ContinuationHandle<?> continuation) {
        return (ContinuationHandle<Unit>) (ContinuationHandle) new SendNoMoreItemEventCoroutine(this.toUserId, this.tabId, this.previousPage, this.profileEntranceId, this.isPersonalHomepage, continuation);
    }

    @Override
    public final Object invoke(Object value, Object completion) {
        return ((ContinuationBase) (Object) create(value, (ContinuationHandle) completion)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        TraceLogger.beginSection("ProfilePlatformStatistics@1051.sendNoMoreItemEvent$1");
        SuspendMarkers.coroutineSuspended();
        ResultUtils.throwOnFailure(result);
        ParamBuilder params = new ParamBuilder();
        // A null isPersonalHomepage throws on unboxing, so callers must pass true or false.
        params.putEncoded("enter_from", this.isPersonalHomepage ? "personal_homepage" : "others_homepage");
        params.putEncoded("to_user_id", this.toUserId);
        params.putEncoded("previous_page", this.previousPage);
        // The entrance id is stored as an object under profile_entrance_id, with no string
        // encoding.
        params.putObject(this.profileEntranceId, "profile_entrance_id");
        params.putEncoded("tab_name", TabNameResolver.resolve(this.tabId));
        // The event is passed to the tracker synchronously, before Unit is returned.
        EventTracker2.logEvent("profile_no_more_videos_prompt_show", params.values);
        Unit unit = Unit.INSTANCE;
        TraceLogger.endSection("ProfilePlatformStatistics@1051.sendNoMoreItemEvent$1");
        return unit;
    }
}
