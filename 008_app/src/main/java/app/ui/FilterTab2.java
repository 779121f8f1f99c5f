/*
 * Tab that shows its tip marker until a per-account flag is set, and logs a Filter analytics event
 * on preload.
 */
package app.ui;

import android.view.View;

import java.util.Arrays;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class FilterTab2 extends BaseTab {
  
    @Override
    public final void updateVisibility() {

        Object[] args = new Object[]{AccountIdProvider.getAccountId()};

        // The account id replaces %s in the key, so each account keeps its own flag. The tip shows
        // only while that flag reads false.
        String key = ViewUtils.format("cke_has_filter_adjust_tab_tip_show_%s", Arrays.copyOf(args, 1));

        boolean shown = PrefsStore.getBoolean(key);

        setVisible(!shown);
    }

    @Override
    public final Function1<View, Unit> createClickListener() {
        return new FilterTabClick(this);
    }

    @Override
    public void onEvent(Event8 event) {
        if (event instanceof PreloadEvent2) {
            AnalyticsTracker8.track("Filter", EffectParamHelper.buildTabParams(enterFromInfo));
        }
    }
}
