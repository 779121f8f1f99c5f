/*
 * Click handler for the preference hint. It logs the tap, reports a click event with the
 * "cohost_window" parameters when they exist, and then opens the preference panel through the
 * current launcher from the SEARCHING_OVERLAY entry.
 */
package app.ui;

import android.view.View;

import java.util.Map;

public final class SearchHintClickListener implements View.OnClickListener {
    public static final SearchHintClickListener INSTANCE = new SearchHintClickListener();

    @Override
    public final void onClick(View v) {
        Logger13.info("PreferenceEntranceHintComponent",
                "hint tapped — opening preference panel via SEARCHING_OVERLAY");
        Map params = EventTracker11.getEventParams("cohost_window");
        // Without parameters the event is skipped, but the panel still opens.
        if (params != null) {
            EventTracker11.reportEvent("livesdk_connection_preference_entrace_click", params);
        }
        PreferencePanelLauncher launcher = PreferenceProviders.current();
        // With no current launcher the click only logs and reports.
        if (launcher != null) {
            launcher.open(v.getContext(), PreferenceEntry.SEARCHING_OVERLAY);
        }
    }
}
