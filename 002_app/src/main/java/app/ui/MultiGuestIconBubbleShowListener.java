/*
 * Sets the entry view's icon key when the multi-guest icon bubble shows. With
 * LiveSdkMultiGuestIconInCoHostOptSetting enabled the key is "more_panel" or "interaction_panel",
 * depending on the behavior's panel location; otherwise it is "multi_icon".
 */
package app.ui;

import com.bytedance.android.livesdk.livesetting.linkmic.LiveSdkMultiGuestIconInCoHostOptSetting;

public final class MultiGuestIconBubbleShowListener implements GuideBubbleListener {
    public final QuickConnectBehavior behavior;
    public final MultiGuestEntryView entryView;

    public MultiGuestIconBubbleShowListener(QuickConnectBehavior behavior, MultiGuestEntryView entryView) {
        this.behavior = behavior;
        this.entryView = entryView;
    }

    @Override
    public void onShow() {
        if (LiveSdkMultiGuestIconInCoHostOptSetting.INSTANCE.isEnable()) {
            if (behavior.isInMorePanel()) {
                entryView.setIconUrl("more_panel");
                return;
            }
            entryView.setIconUrl("interaction_panel");
            return;
        }
        // Reached only when the setting is disabled, and the panel location is not checked on this
        // path.
        entryView.setIconUrl("multi_icon");
    }
}
