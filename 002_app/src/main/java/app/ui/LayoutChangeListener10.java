/*
 * Keeps the multi-guest presenter's layout mode in step with incoming layouts. Each layout's
 * business type is parsed and resolved to a mode. When that mode differs from the one held in the
 * presenter's data holder, the current layout snapshot is saved as the last one and the new mode
 * is stored.
 */
package app.ui;

import com.bytedance.android.live.liveinteract.multiguestv3.main.common.MultiGuestDataHolder;
import com.bytedance.android.live.liveinteract.multiguestv3.main.guest.MultiGuestV3GuestPresenter;
import com.bytedance.android.livesdk.comp.api.linkcore.model.Layout;

public final class LayoutChangeListener10 implements LayoutCheckCallback {
    public final MultiGuestV3GuestPresenter presenter;

    public LayoutChangeListener10(MultiGuestV3GuestPresenter presenter) {
        this.presenter = presenter;
    }

    @Override // app.ui.LayoutCheckCallback
    public final void onLayoutChanged(Layout layout) {
        String businessType;
        GiftConfig2 layoutMode;
        LazyValue<AudioSettings> lazyValue = AudioSettings.LAZY_INSTANCE;
        AudioSettings audioSettings = SettingsProvider3.getAudioSettings();
        if (layout != null) {
            businessType = layout.businessType;
        } else {
            businessType = null;
        }
        // A null layout passes a null business type to the parser, so it still yields a mode.
        layoutMode = AudioSettings.resolveLayoutMode(BusinessTypeParser.parse(businessType));
        MultiGuestDataHolder multiGuestDataHolder = this.presenter.getMultiGuestDataHolder();
        // Compared by reference; with no data holder the left side is null, so nothing is stored,
        // but the report below can still run for a non-NORMAL mode.
        if ((multiGuestDataHolder != null ? multiGuestDataHolder.layoutMode : null) != layoutMode) {
            MultiGuestDataHolder multiGuestDataHolder2 = this.presenter.getMultiGuestDataHolder();
            if (multiGuestDataHolder2 != null) {
                // The snapshot is copied before the mode changes, so lastLayoutSnapshot describes
                // the layout in effect before this switch.
                multiGuestDataHolder2.lastLayoutSnapshot = multiGuestDataHolder2.currentLayoutSnapshot;
                multiGuestDataHolder2.layoutMode = layoutMode;
            }
            // Example: a switch from NORMAL to another mode is reported as a manual setting
            // switch; a change back to NORMAL is stored but not reported.
            if (layoutMode != GiftConfig2.NORMAL) {
                AnalyticsReporter4.setSwitchSource("manual_setting_switch");
                AnalyticsReporter4.reportSwitch("manual_setting_switch", null, 6);
            }
        }
    }
}
