/*
 * Coroutine body that flips one reveal item's notification switch. It replaces the item at its
 * index in the state list, then sends the matching push setting update to the service. The fields
 * hold the switch's state from before the toggle, and create copies all five into a fresh instance
 * for each run. The body has no suspension points and runs in one pass inside matching trace
 * sections.
 */
package app.ui;

import com.ss.android.ugc.aweme.setting.services.IUpdateSettingService;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

@DebugMetadata(c = "com.ss.android.ugc.aweme.story.reveal.StoryRevealNotificationSheetHelper$createSheetContent$1$1$1$1$1$1$1$2$1", f = "StoryRevealNotificationSheetHelper.kt", l = {}, m = "invokeSuspend")
public final class ToggleNotificationSettingLambda extends SuspendLambda implements Function2 {
    public final boolean enabled;
    public final RevealItem item;
    public final int index;
    public final IUpdateSettingService service;
    public final StateList<RevealItem> state;

    public ToggleNotificationSettingLambda(StateList<RevealItem> stateList, int i, RevealItem revealItem, boolean enabled, IUpdateSettingService iUpdateSettingService, Continuation<? super ToggleNotificationSettingLambda> continuation) {
        super(2, (Continuation) continuation);
        this.state = stateList;
        this.index = i;
        this.item = revealItem;
        this.enabled = enabled;
        this.service = iUpdateSettingService;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        TraceLogger.beginSection("StoryRevealNotificationSheetHelper@bf38.createSheetContent$1$1$1$1$1$1$1$2$1");
        CoroutineIntrinsics.getCoroutineSuspended();
        ResultUtils.throwOnFailure(obj);
        // The list is updated before the service call, so if updatePushSetting throws, the list
        // keeps the new value.
        this.state.set(this.index, RevealItem.withOn(this.item, !this.enabled));
        // The value sent matches the new state: enabled false turns the item on and sends 1, while
        // enabled true turns it off and sends 0.
        this.service.updatePushSetting(this.enabled ? 0 : 1, this.item.itemId);
        Unit unit = Unit.INSTANCE;
        TraceLogger.endSection("StoryRevealNotificationSheetHelper@bf38.createSheetContent$1$1$1$1$1$1$1$2$1");
        return unit;
    }

    @Override
    public final Continuation<Unit> create(Object obj, Continuation<?> continuation) {
        return (Continuation<Unit>) (Continuation) new ToggleNotificationSettingLambda(this.state, this.index, this.item, this.enabled, this.service, (Continuation) continuation);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        return ((ToggleNotificationSettingLambda) create(obj, (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
    }
}
