/*
 * Coroutine body that writes one push-privacy setting for a reveal item and reports whether the
 * write succeeded. invoke builds a fresh instance through create with the same captured service,
 * item and value, then runs invokeSuspend, which has no suspension points and finishes in a single
 * pass. The body is bracketed by trace sections that share one label.
 */
package app.ui;

import com.ss.android.ugc.aweme.setting.services.ISettingService;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

@DebugMetadata(c = "com.ss.android.ugc.aweme.story.reveal.StoryRevealNotificationSheetHelper$createSheetContent$1$1$1$1$1$1$1$2$success$1", f = "StoryRevealNotificationSheetHelper.kt", l = {}, m = "invokeSuspend")
public final class PushSettingLambda extends SuspendLambda implements Function2 {
    public final RevealItem item;
    public final ISettingService settingService;
    public final int value;

    public PushSettingLambda(ISettingService iSettingService, RevealItem revealItem, int i, Continuation<? super PushSettingLambda> continuation) {
        super(2, (Continuation) continuation);
        this.settingService = iSettingService;
        this.item = revealItem;
        this.value = i;
    }

    // Returns Boolean true when setPushPrivateSettingItem returns normally, and false when it
    // throws any Exception, which is swallowed. A failed result handed to resume is rethrown by
    // throwOnFailure before the setting is touched.
    @Override
    public final Object invokeSuspend(Object obj) {
        TraceLogger.beginSection("StoryRevealNotificationSheetHelper@bf38.createSheetContent$1$1$1$1$1$1$1$2$success$1");
        CoroutineIntrinsics.getCoroutineSuspended();
        ResultUtils.throwOnFailure(obj);
        boolean success = false;
        try {
            this.settingService.setPushPrivateSettingItem(this.item.itemId, this.value);
            success = true;
        } catch (Exception unused) {
        }
        Boolean result = success;
        TraceLogger.endSection("StoryRevealNotificationSheetHelper@bf38.createSheetContent$1$1$1$1$1$1$1$2$success$1");
        return result;
    }

    @Override
    public final Continuation<Unit> create(Object obj, Continuation<?> continuation) {
        // Each run gets its own instance bound to the new continuation, with the captured fields
        // copied across.
        return (Continuation<Unit>) (Continuation) new PushSettingLambda(this.settingService, this.item, this.value, (Continuation) continuation);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        return ((PushSettingLambda) create(obj, (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
    }
}
