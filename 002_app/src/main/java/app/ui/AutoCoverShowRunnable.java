/*
 * Wires the screenshot entry and screenshot switch of a GameAutoCoverWidget, then reports an
 * exposure event, all inside one trace section. bindScreenshotSwitch reads the widget's two lazily
 * found views. It seeds the switch from the Boolean stored in the widget's DataChannel under
 * GameAutoCoverChannel and pushes that state into the widget. It then attaches click and change
 * listeners and logs whether the switch ended on or off.
 */
package app.ui;

import android.view.View;
import android.widget.CompoundButton;

import com.bytedance.android.livesdk.comp.api.gameanchor.GameAutoCoverChannel;
import com.bytedance.android.livesdk.comp.impl.gameanchor.preview.widget.GameAutoCoverWidget;
import com.bytedance.ies.sdk.datachannel.DataChannel;

public final class AutoCoverShowRunnable implements Runnable {
    public final GameAutoCoverWidget widget;

    public AutoCoverShowRunnable(GameAutoCoverWidget gameAutoCoverWidget) {
        widget = gameAutoCoverWidget;
    }


    public final void bindScreenshotSwitch() {
        GameAutoCoverWidget coverWidget = this.widget;
        View view = (View) coverWidget.screenshotEntryLazy.getValue();
        // Each lazy view may be null, and the matching wiring is then skipped.
        if (view != null) {
            AutoCoverRunnable clickListener = new AutoCoverRunnable(coverWidget);
            ViewUtils.bindClickListener(clickListener, view);
        }
        SwitchView2 switchView = (SwitchView2) coverWidget.screenshotSwitchLazy.getValue();
        if (switchView != null) {
            DataChannel channel = coverWidget.dataChannel;
            Boolean enabled;
            boolean flag;
            // A missing channel and a missing stored value both leave the switch off.
            if (channel != null && (enabled = (Boolean) channel.get(GameAutoCoverChannel.class)) != null) {
                flag = enabled;
            } else {
                flag = false;
            }

            // The state is set before AutoCoverSwitchListener is bound, so that listener does not
            // see this initial change, and the widget is told the state directly on the next line.
            switchView.setChecked(flag);
            coverWidget.setScreenshotEnabled(switchView.isChecked());
            AutoCoverSwitchListener bool = new AutoCoverSwitchListener(coverWidget);
            ViewUtils.bindCheckedChangeListener(switchView, bool);

        }
        EventBuilder3 event = EventFactory.create("livesdk_cover_modify_screenshot_show");
        event.addParam(
                coverWidget.getAnchorId(), "anchor_id");

        event.addParam(coverWidget.liveType, "live_type");

        CompoundButton compoundButton = (CompoundButton) coverWidget.screenshotSwitchLazy.getValue();
        // A missing switch is reported as off.
        if (compoundButton == null || !compoundButton.isChecked()) {
            event.addParam("off", "screenshot_status");
        } else {
            event.addParam("on", "screenshot_status");
        }

        event.report();
    }

    @Override
    public final void run() {
        TraceLogger.begin("GameAutoCoverWidget@3c2c.onCreate$1");
        try {
            this.bindScreenshotSwitch();
        } catch (Throwable throwable) {
            // Only throwables the filter marks as ignorable are swallowed; any other is rethrown
            // and the trace end is then skipped.
            if (!ExceptionFilter.isIgnorable(throwable)) {
                throw throwable;
            }
        }
        TraceLogger.end("GameAutoCoverWidget@3c2c.onCreate$1");
    }
}
