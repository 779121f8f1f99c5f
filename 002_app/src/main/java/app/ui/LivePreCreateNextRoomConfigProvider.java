/*
 * Supplies, on each invoke, the live_pre_create_next_room_by_device_exp setting, read through
 * SettingsManager.getValueSafely.
 */
package app.ui;

import com.bytedance.android.live_settings.SettingsManager;
import com.bytedance.android.livesdk.livesetting.watchlive.LivePreCreateNextRoomByDeviceExp;
import com.bytedance.android.livesdk.livesetting.watchlive.LivePreCreateNextRoomByDeviceExpConfig;

import kotlin.jvm.functions.Function0;

public final class LivePreCreateNextRoomConfigProvider extends LambdaBase implements Function0 {

    public LivePreCreateNextRoomConfigProvider() {
        super(0);
    }

    @Override
    public final Object invoke() {
        LivePreCreateNextRoomByDeviceExpConfig config = LivePreCreateNextRoomByDeviceExp.DEFAULT;
        Object valueSafely = SettingsManager.INSTANCE.getValueSafely("live_pre_create_next_room_by_device_exp", config);
        // LivePreCreateNextRoomByDeviceExp.DEFAULT serves both as the default passed in and as the
        // result when the call returns null.
        return valueSafely != null ? valueSafely : config;
    }
}
