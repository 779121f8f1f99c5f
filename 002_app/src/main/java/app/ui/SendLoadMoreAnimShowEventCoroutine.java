/*
 * Logs the profile_loadmore_animation_show event from inside a coroutine. The six event fields are
 * captured in the constructor. create copies them into a new instance bound to the given
 * continuation, and invoke runs that instance's invokeSuspend with Unit. invokeSuspend rethrows a
 * failed resumption result, then builds the parameter map and passes it to EventTracker2 in a
 * single step, without suspending.
 */
package app.ui;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

import coroutines.ContinuationBase;

@SuspendMetadata(c = "com.ss.android.ugc.profile.platform.base.statistics.ProfilePlatformStatistics$sendLoadMoreAnimShowEvent$1", f = "ProfilePlatformStatistics.kt", l = {}, m = "invokeSuspend")
public final class SendLoadMoreAnimShowEventCoroutine extends SuspendBlock implements Function2 {
    public final Boolean isPersonalHomepage;
    public final Integer tabId;
    public final Long profileEntranceId;
    public final String previousPage;
    public final String toUserId;
    public final String type;

    // The constructor order differs from the field order: str is the previous page and str2 is the
    // event type, and create passes the fields back in this same order.
    public SendLoadMoreAnimShowEventCoroutine(Boolean isPersonalHomepage, String toUserId, String str, Long profileEntranceId, Integer tabId, String str2, ContinuationHandle<? super SendLoadMoreAnimShowEventCoroutine> continuation) {
        super(2, (ContinuationHandle) continuation);
        this.isPersonalHomepage = isPersonalHomepage;
        this.toUserId = toUserId;
        this.previousPage = str;
        this.profileEntranceId = profileEntranceId;
        this.tabId = tabId;
        this.type = str2;
    }

    @Override
    public final ContinuationHandle<Unit> create(Object value, ContinuationHandle<?> continuation) {
        return (ContinuationHandle<Unit>) (ContinuationHandle) new SendLoadMoreAnimShowEventCoroutine(this.isPersonalHomepage, this.toUserId, this.previousPage, this.profileEntranceId, this.tabId, this.type, (ContinuationHandle) continuation);
    }

    @Override
    public final Object invoke(Object value, Object completion) {
        return ((ContinuationBase) (Object) create(value, (ContinuationHandle) completion)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        TraceLogger.beginSection("ProfilePlatformStatistics@1051.sendLoadMoreAnimShowEvent$1");
        SuspendMarkers.coroutineSuspended();
        ResultUtils.throwOnFailure(result);
        ParamBuilder params = new ParamBuilder();
        // isPersonalHomepage must not be null, because unboxing a null Boolean throws here; true
        // gives personal_homepage and false gives others_homepage.
        params.putEncoded("enter_from", this.isPersonalHomepage ? "personal_homepage" : "others_homepage");
        params.putEncoded("to_user_id", this.toUserId);
        params.putEncoded("previous_page", this.previousPage);
        // putObject takes the value first and the key second, the reverse of putEncoded.
        params.putObject(this.profileEntranceId, "profile_entrance_id");
        // The numeric tab id is turned into a tab name before it is logged.
        params.putEncoded("tab_name", TabNameResolver.resolve(this.tabId));
        params.putEncoded("type", this.type);
        // The map collected by the builder is handed to the tracker as the event's parameters.
        EventTracker2.logEvent("profile_loadmore_animation_show", params.values);
        Unit unit = Unit.INSTANCE;
        TraceLogger.endSection("ProfilePlatformStatistics@1051.sendLoadMoreAnimShowEvent$1");
        return unit;
    }
}
