/*
 * Click handler for the checklist banner. It asks the banner for the next step, opens that step's
 * jumpSchema when it is non-empty, and then always reports a detail click, even when no route
 * opened.
 */
package app.ui;

import android.content.Context;
import android.view.View;

import com.bytedance.router.SmartRouter;

import webcast.data.EcPreLiveCheckListStepData;

public final class PreLiveChecklistClickListener
        extends DebouncedClickListener3 {

    public final PreLiveChecklistBannerView checklistView;
    public final Context context;

    public PreLiveChecklistClickListener(PreLiveChecklistBannerView view, Context context) {
        super(700L);
        this.checklistView = view;
        this.context = context;
    }

    @Override
    public final void onDebouncedClick(View view) {
        if (view == null) return;

        // Resolved at click time, so the step reflects the latest status events.
        EcPreLiveCheckListStepData nextStep = PreLiveChecklistBannerView.getNextStep(checklistView);
        if (nextStep != null) {
            String schema = nextStep.jumpSchema;
            if (schema != null && schema.length() != 0) {
                SmartRouter.buildRoute(context, schema).open();
            }
        }
        checklistView.reportDetailClick();
    }
}
