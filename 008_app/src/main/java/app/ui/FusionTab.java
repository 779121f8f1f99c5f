/*
 * Tab for AI generation that decides whether to show its tip and then starts an effect load in the
 * fragment's lifecycle scope. updateVisibility reads two preference flags, one keyed by user id
 * and one by account id. It sets visibility first, then asks the current loader to load effects
 * when both a scope and a loader exist. On preload it logs an ame_gan analytics event.
 */
package app.ui;

import android.view.View;

import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleCoroutineScope;
import androidx.lifecycle.LifecycleKt;

import java.util.Arrays;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class FusionTab extends BaseTab {
    @Override
    public final Function1<View, Unit> createClickListener() 
    {
        return new AiGenerateTabClick(this);
    }

    @Override
    public final void updateVisibility() 
    {
        String prefKey = ViewUtils.format("cke_has_click_non_real_time_fusion_tip_%s", Arrays.copyOf(new Object[]{CurrentUserIdProvider.getCurrentUserId()}, 1));
        String prefKey2 = ViewUtils.format("cke_has_ai_effect_tab_tip_show_%s", Arrays.copyOf(new Object[]{AccountIdProvider.getAccountId()}, 1));

        // The fusion tip counts as pending only while its flag is unset and the feature is
        // enabled.
        boolean fusionTipPending = !PrefsStore.getBoolean(prefKey) && FeatureFlags50.isEnabled();
        boolean aiTabTipShown = PrefsStore.getBoolean(prefKey2);
        // The tip shows if the AI tab tip was never shown, or if the fusion tip is pending. For
        // example, aiTabTipShown true, fusion flag unset and the feature on gives true.
        setVisible(!aiTabTipShown || fusionTipPending);
        TabFragmentHolder holder = fragmentHolder;
        LifecycleCoroutineScope scope = null;
        if (holder != null) {
            Lifecycle lifecycle = holder.lifecycle;
            if (lifecycle != null) {
                scope = LifecycleKt.androidx_lifecycle_LifecycleKt_com_ss_android_ugc_aweme_main_lancet_SAFTikTokLancet_getCoroutineScope(lifecycle);
            }
        }
        // Without a holder, lifecycle, scope or loader, no load starts. Visibility has already
        // been set either way.
        if (scope != null) {
            EffectLoader loader = TrackingHandlerProviderRegistry.current();
            if (loader != null) {
                loader.loadEffects(scope);
            }
        }

    }

    @Override
    public void onEvent(Event8 event) {
        if (event instanceof PreloadEvent2) {
            AnalyticsTracker8.track("ame_gan", EffectParamHelper.buildTabParams(enterFromInfo));
        }
    }
}
