/*
 * Tab whose tip marker shows only while its per-account flag is unset and the app config enables
 * the makeup tab. On preload it logs a Looks analytics event.
 */
package app.ui;

import android.view.View;

import java.util.Arrays;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class MakeupTab extends BaseTab {
    @Override
    public final Function1<View, Unit> createClickListener() 
    {
        return new LooksTabClick(this);
    }

    @Override
    public final void updateVisibility() 
    {
        // The account id replaces %s, so each account has its own flag.
        String key = ViewUtils.format("cke_has_makeup_tab_tip_show_%s", Arrays.copyOf(new Object[]{AccountIdProvider.getAccountId()}, 1));
        boolean shown = PrefsStore.getBoolean(key);
        boolean enabled = AppConfigHolder3.current().isMakeupTabEnabled();

        setVisible(!shown && enabled);
    }

    @Override
    public void onEvent(Event8 event) {
        if (event instanceof PreloadEvent2) {
            AnalyticsTracker8.track("Looks", EffectParamHelper.buildTabParams(enterFromInfo));
        }
    }
}
