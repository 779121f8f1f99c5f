/*
 * Plain tab that supplies a template click listener and, on a preload event, logs a Template
 * analytics event with the tab's entry parameters.
 */
package app.ui;

import android.view.View;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class TemplateTab extends BaseTab {
   
        @Override
        public final Function1<View, Unit> createClickListener() 
        {
            return new TemplateTabClick(this);
        }


        @Override
        public void onEvent(Event8 event) {
            if (event instanceof PreloadEvent2) {
                AnalyticsTracker8.track("Template", EffectParamHelper.buildTabParams(enterFromInfo));
            }
        }
}
