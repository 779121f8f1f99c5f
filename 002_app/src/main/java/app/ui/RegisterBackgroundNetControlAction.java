package app.ui;

import com.bytedance.android.livesdk.livesetting.broadcast.LiveHostEnableNetControlSetting;
import com.bytedance.android.livesdk.livesetting.broadcast.LiveHostNetControlConfig;
import com.bytedance.android.livesdkapi.host.IHostNetwork;
import com.bytedance.android.livesdkapi.host.LiveDispatchConfig;
import com.bytedance.ies.sdk.datachannel.DataChannel;
import com.bytedance.mt.protector.impl.GsonProtectorUtils;
import com.google.gson.GsonBuilder;

public final class RegisterBackgroundNetControlAction implements BackgroundAction {
    public static final RegisterBackgroundNetControlAction INSTANCE = new RegisterBackgroundNetControlAction();

    @Override
    public final void perform(DataChannel dataChannel) {
        if (LiveHostEnableNetControlSetting.INSTANCE.enable()) {
            LiveDispatchConfig configByScene = LiveHostNetControlConfig.INSTANCE.getConfigByScene("biz_live_broadcast_background");
            if (configByScene != null) {
                Logger13.info("BgGovernor", StringBuilderUtils.build(StringBuilderUtils.newBuilder().append("bg governor: ").append(GsonProtectorUtils.toJson(new GsonBuilder().create(), configByScene))));
                ServiceLocator7.getService(IHostNetwork.class).registerNetworkControl(configByScene.getSceneName(), configByScene);
            }
        }
    }
}
