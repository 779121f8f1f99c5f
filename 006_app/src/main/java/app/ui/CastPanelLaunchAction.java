/*
 * On a click, records a cast-panel creation event for the given enter params, then asks the AI
 * theater feature service's launcher to start creation with those params.
 */
package app.ui;

import android.content.Context;
import android.view.View;

import com.ss.android.ugc.aweme.theater.consumption.entrance.CastPanelFragment;
import com.ss.android.ugc.aweme.theater.service.IAITheaterCreationLauncher;
import com.ss.android.ugc.aweme.theater.service.IAITheaterFeatureService;

public final class CastPanelLaunchAction extends ClickAction {
    public final IAITheaterCreationLauncher.EnterParams enterParams;
    public final CastPanelFragment fragment;

    public CastPanelLaunchAction(IAITheaterCreationLauncher.EnterParams enterParams, CastPanelFragment castPanelFragment) {
        this.enterParams = enterParams;
        this.fragment = castPanelFragment;
    }

    @Override
    public final void launchCreation(View view) {
        // The event is tracked before the context check, so it is recorded even when the fragment
        // has no context and nothing is launched.
        EventTracker.track(EventType.CAST_PANEL_CREATE, EventParamsBuilder.build(this.enterParams), new EventCallback(this.fragment));
        Context context = this.fragment.getContext();
        if (context != null) {
            // A missing feature service or launcher ends the call quietly after tracking.
            IAITheaterFeatureService service = FeatureServiceLoader.load();
            if (service != null) {
                IAITheaterCreationLauncher launcher = service.getLauncher();
                if (launcher != null) {
                    launcher.launch(this.enterParams, context, false);
                }
            }
        }
    }
}
