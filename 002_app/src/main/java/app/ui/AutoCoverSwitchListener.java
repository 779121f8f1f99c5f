/*
 * Handles the auto-cover switch. After a one-second delay it sends the new state to the server.
 * Right away it pushes the state to the widget's data channel, shows a toast when the switch is
 * turned off, updates the widget and logs a click event. The widget's screenShotStatusDisposable
 * holds the single pending request, so quick toggles cancel earlier ones and only the last state
 * within a second is sent.
 */
package app.ui;

import android.widget.CompoundButton;

import com.bytedance.android.livesdk.comp.api.gameanchor.GameAutoCoverChannel;
import com.bytedance.android.livesdk.comp.impl.gameanchor.preview.widget.GameAutoCoverWidget;
import com.bytedance.ies.sdk.datachannel.DataChannel;

import java.util.concurrent.TimeUnit;

public final class AutoCoverSwitchListener implements CompoundButton.OnCheckedChangeListener {
    public final GameAutoCoverWidget widget;

    public AutoCoverSwitchListener(GameAutoCoverWidget widget) {
        this.widget = widget;
    }

    @Override
    public final void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
        GameAutoCoverWidget w = widget;

        // Drop any pending update so only the latest toggle reaches the server
        StreamDisposable pending = w.screenShotStatusDisposable;
        if (pending != null && !pending.isDisposed()) {
            pending.dispose();
        }

        // When the timer fires, AutoCoverStatusUpdater runs and its response passes through
        // ResponseMapper to the shared success and error consumers. The disposable is stored so
        // the next toggle can cancel this one.
        w.screenShotStatusDisposable = (StreamDisposable) Observable2.timer(1L, TimeUnit.SECONDS, SchedulerProvider.getScheduler())
                .flatMap(new AutoCoverStatusUpdater<>(isChecked), false)
                .transform(new ResponseMapper<>())
                .subscribe(AutoCoverSuccessConsumer.instance, AutoCoverErrorConsumer.instance);

        DataChannel dc = w.dataChannel;
        if (dc != null) {
            dc.putValue(GameAutoCoverChannel.class, isChecked);
        }
        // Only switching off shows a toast; switching on is silent.
        if (!isChecked) {
            ToastUtils.show(2131842581);
        }
        w.updateAutoCover(isChecked);

        EventBuilder3 builder = EventFactory.create("livesdk_cover_modify_screenshot_click");
        builder.addParam(w.getAnchorId(), "anchor_id");
        builder.addParam(w.liveType, "live_type");
        // The event's screenshot_status is on or off, matching the new state.
        builder.addParam(isChecked ? "on" : "off", "screenshot_status");
        builder.send();
    }
}
