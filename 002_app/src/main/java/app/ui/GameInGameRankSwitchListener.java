/*
 * Handles the in-game rank switch in its dialog. It cancels any update still pending, schedules a
 * new one that sends the state to the server after one second, and logs a click event. Only one
 * pending request is kept in rankSettingDisposable, so quick repeated toggles send only the final
 * state.
 */
package app.ui;

import android.widget.CompoundButton;

import com.bytedance.android.livesdk.comp.impl.gameanchor.dialog.GameInGameRankDialog;

import java.util.concurrent.TimeUnit;

public final class GameInGameRankSwitchListener implements CompoundButton.OnCheckedChangeListener {
    public final GameInGameRankDialog dialog;

    public GameInGameRankSwitchListener(GameInGameRankDialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public final void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
        GameInGameRankDialog d = dialog;

        // Drop any pending update so only the latest toggle reaches the server
        StreamDisposable pending = d.rankSettingDisposable;
        if (pending != null && !pending.isDisposed()) {
            pending.dispose();
        }

        // After the delay, RankSettingUpdater sends 1 for on and 0 for off. The response goes
        // through ResponseMapper to the shared success and error consumers.
        d.rankSettingDisposable = (StreamDisposable) Observable2.timer(1L, TimeUnit.SECONDS, SchedulerProvider.getScheduler())
                .flatMap(new RankSettingUpdater<>(isChecked), false)
                .transform(new ResponseMapper<>())
                .subscribe(SuccessConsumer.instance, ErrorConsumer6.instance);

        EventBuilder3 builder = EventFactory.create("livesdk_ingame_rank_setting_click");
        builder.addParam(d.getAnchorId(), "anchor_id");
        builder.addParam("anchor", "user_type");
        builder.addParam("screen_share", "live_type");
        builder.addParam(isChecked ? "open" : "close", "click_type");
        // A room id of 0 counts as not streaming, so room_id is left out and is_streaming is 0.
        // Any other id is sent along with is_streaming 1.
        if (d.getRoomId() != 0) {
            builder.addParam(d.getRoomId(), "room_id");
        }
        builder.addParam(d.getRoomId() != 0 ? 1 : 0, "is_streaming");
        builder.send();
    }
}
