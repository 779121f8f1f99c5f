/*
 * Decides whether to show a promotion screen from the launch panel, navigates there if so, and
 * returns whether it decided to. It builds a per-user preference key and checks the promotion
 * config, that key and a running-activity flag. When all pass, it marks the key, builds a
 * navigation action with arguments, adds a callback to the panel home view model and posts the
 * action through the holder's event sender. Apart from the stored NavHostHolder, every input comes
 * from static holders.
 */
package app.ui;

import android.os.Bundle;

import com.bytedance.effectcreatormobile.creatortiktok.fragment.viewmodel.TTPanelHomeViewModel;
import com.ss.android.ies.ugc.cam.creator.base.CreatorBaseVMFragment;

import java.util.Arrays;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

@CoroutineDebugInfo(c = "com.bytedance.effectcreatormobile.creatortiktok.logic.AMELaunchPanelLogic$initSeqLaunchPanel$promotionProvider$1$onSeqShow$2", f = "AMELaunchPanelLogic.kt", l = {}, m = "invokeSuspend")
public final class PromotionShowCoroutine extends SuspendLambda implements Function2<CoroutineScope, Continuation<? super Boolean>, Object> {
    public final NavHostHolder navHostHolder;

    @Override
    public final Object invoke(Object obj, Object obj2) {
        return ((PromotionShowCoroutine) create(obj, (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Continuation<Unit> create(Object obj, Continuation<?> continuation) {
        return new PromotionShowCoroutine(this.navHostHolder, (Continuation<? super PromotionShowCoroutine>) continuation);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        TraceLogger.begin("AMELaunchPanelLogic@a41c.initSeqLaunchPanel$promotionProvider$1$onSeqShow$2");
        IntrinsicsJvm.getCOROUTINE_SUSPENDED();
        ResultKt.throwOnFailure(obj);
        NavHostHolder navHostHolder = this.navHostHolder;
        // The key embeds the current user id, so the once-only check is per user; for user id 42
        // the key is cke_has_show_promotion_42.
        String format = ViewUtils.formatString("cke_has_show_promotion_%s", Arrays.copyOf(new Object[]{CurrentUserIdProvider.getCurrentUserId()}, 1));
        AppLogger.log("AMELaunchPanelLogic", StringBuilderUtils.build(StringBuilderUtils.newBuilder().append("getNavActionId hasShowPromotionKey: ").append(format)));
        PromotionConfig promotionConfig = AppConfigHolder.getInstance().getPromotionConfig();
        Triple triple;
        // All three must hold: a non-null config with enabled set, no entry under the key, and
        // ActivityRunningFlag.isRunning. A null config counts as disabled. Since contains is used,
        // any stored value under the key blocks the promotion, whether true or false.
        if ((promotionConfig != null ? promotionConfig.enabled : false) && !PrefsStore.contains(format) && ActivityRunningFlag.isRunning) {
            // Remember that the promotion was shown so it only appears once per key
            PrefsStore.putBoolean(format, true);
            Bundle args = new Bundle();
            args.putInt("key_launch_type", 0);
            // The Triple holds the action id, a Bundle with key_launch_type 0, and the result
            // flag. The else branch uses id 0, no Bundle and false, and id 0 is what makes the
            // navigation below be skipped.
            triple = new Triple(Integer.valueOf((int) R.id.action_panelLaunchFragment_to_promotionProvider), args, Boolean.TRUE);
        } else {
            triple = new Triple(0, null, Boolean.FALSE);
        }
        int intValue = ((Number) triple.getFirst()).intValue();
        Bundle bundle = (Bundle) triple.getSecond();
        boolean booleanValue = ((Boolean) triple.getThird()).booleanValue();
        // The key was already written above, so the promotion counts as shown even when no back
        // callback or event sender is present, and it is not tried again.
        if (intValue != 0) {
            NavHostBackCallback navHostBackCallback = navHostHolder.backCallback;
            if (navHostBackCallback != null) {
                CreatorBaseVMFragment fragment = navHostBackCallback.fragment;
                // EmptyCallback is added to the view model's callbacks only for the promotion
                // action; the cast expects the fragment's view model to be a TTPanelHomeViewModel.
                if (intValue == R.id.action_panelLaunchFragment_to_promotionProvider) {
                    ((TTPanelHomeViewModel) fragment.getViewModel()).callbacks.add(EmptyCallback.INSTANCE);
                }
            }
            EventSender eventSender = navHostHolder.eventSender;
            if (eventSender != null) {
                EventDispatcher.post(eventSender, intValue, bundle);
            }
        }
        // The returned flag reflects only the decision above, not whether the event was actually
        // posted.
        Boolean result = booleanValue;
        TraceLogger.end("AMELaunchPanelLogic@a41c.initSeqLaunchPanel$promotionProvider$1$onSeqShow$2");
        return result;
    }

    public PromotionShowCoroutine(NavHostHolder navHostHolder, Continuation<? super PromotionShowCoroutine> continuation) {
        super(2, continuation);
        this.navHostHolder = navHostHolder;
    }
}
