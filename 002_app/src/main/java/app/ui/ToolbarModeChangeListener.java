/*
 * Index listener that sets the behavior's multiGuestEnabled flag when index 6 is selected.
 */
package app.ui;

import com.bytedance.android.live.liveinteract.linkroom.toolbarbehavior.ToolbarMultiGuestManageBehavior;

/**
 * 工具栏模式切换监听 (index==6 时设置标志)
 */
public final class ToolbarModeChangeListener implements IndexSelectionListener {

    public final ToolbarMultiGuestManageBehavior behavior;

    public ToolbarModeChangeListener(ToolbarMultiGuestManageBehavior behavior) {
        this.behavior = behavior;
    }

    @Override
    public final void onIndexSelected(int index) {
        // Other indices leave the flag unchanged; nothing here sets it back to false.
        if (index == 6) {
            behavior.multiGuestEnabled = true;
        }
    }
}
