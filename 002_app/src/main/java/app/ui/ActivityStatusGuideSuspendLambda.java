/*
 * Coroutine body that pushes a captured integer into an ActivityStatusV2GuidePopupSheet. It first
 * passes the boxed value to updateSelectedStatus and then stores the same boxed value in the
 * sheet's avatarView field. create copies the captured sheet and value into a fresh instance bound
 * to the given continuation. invoke builds that instance and runs invokeSuspend at once with Unit.
 * The body never suspends and finishes inside one trace section.
 */
package app.ui;

import com.ss.android.ugc.tiktok.pns.privacy.setting.activitystatus.ActivityStatusV2GuidePopupSheet;

import coroutines.BaseContinuation;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

@CoroutineDebugInfo(c = "com.ss.android.ugc.tiktok.pns.privacy.setting.activitystatus.ActivityStatusV2GuidePopupSheet$onChange$1$1", f = "ActivityStatusV2GuidePopupSheet.kt", l = {}, m = "invokeSuspend")
public final class ActivityStatusGuideSuspendLambda extends SuspendLambda implements Function2 {
    public final ActivityStatusV2GuidePopupSheet sheet;
    public final int value;

    public ActivityStatusGuideSuspendLambda(ActivityStatusV2GuidePopupSheet sheet2, int num, Continuation<? super ActivityStatusGuideSuspendLambda> cont) {
        super(2, (Continuation) cont);
        sheet = sheet2;
        value = num;
    }

    @Override
    public Continuation<Unit> create(Object coroutineScope, Continuation<?> cont) {
        // The scope argument is ignored, and the new instance captures the same sheet and value as
        // this one.
        return (Continuation<Unit>) (Continuation) new ActivityStatusGuideSuspendLambda(sheet, value, (Continuation) cont);
    }

    @Override
    public Object invoke(Object coroutineScope, Object cont) {
        return ((BaseContinuation) (Object) create(coroutineScope, (Continuation) cont)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public Object invokeSuspend(Object result) {
        TraceLogger.beginSection("ActivityStatusV2GuidePopupSheet@8b66.onChange$1$1");
        CoroutineSingletons.getCoroutineSuspended();
        ResultUtils.throwOnFailure(result);
        // The selected status is updated before avatarView is written, so code inside
        // updateSelectedStatus still sees the old avatarView.
        sheet.updateSelectedStatus(NumberBoxing.boxInt(value));
        ActivityStatusV2GuidePopupSheet activityStatusV2GuidePopupSheet = sheet;
        int i = value;
        activityStatusV2GuidePopupSheet.avatarView = NumberBoxing.boxInt(i);
        Unit unit = Unit.INSTANCE;
        TraceLogger.endSection("ActivityStatusV2GuidePopupSheet@8b66.onChange$1$1");
        return unit;
    }
}
