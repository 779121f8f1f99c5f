/*
 * Plain tab that supplies its click listener and, on a preload event, logs an Effects analytics
 * event with the tab's entry parameters.
 */
package app.ui;

import android.view.View;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class EffectsTab extends BaseTab {

    @Override
    public final Function1<View, Unit> createClickListener() 
    {
        return new EffectsTabClick(this);
    }

    @Override
    public void onEvent(Event8 event) {
        if (event instanceof PreloadEvent2) {
            AnalyticsTracker8.track("Effects", EffectParamHelper.buildTabParams(enterFromInfo));
        }

    }
}
