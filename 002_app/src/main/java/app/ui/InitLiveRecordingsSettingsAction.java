/*
 * Adapter for initLiveRecordingsSettings that routes a settings row's container and red dot to
 * bindReplayEntry on the initializer.
 */
package app.ui;

import com.bytedance.android.livesdk.broadcast.preview.widget.setting.PreviewSettingsConfigBridge;

import kotlin.Unit;

public final class InitLiveRecordingsSettingsAction extends FunctionReferenceBase implements ThreeArgFunction {
    @Override
    public final Object invoke(Object fragment, Object lifecycleOwner, Object items) {
        // Only the views argument is read. The first two are accepted to fit ThreeArgFunction and
        // are otherwise ignored.
        SettingsItemVhViews views = (SettingsItemVhViews) items;
        PreviewSettingsConfigBridge bridge = (PreviewSettingsConfigBridge) this.receiver;
        bridge.initializer.bindReplayEntry(views.container, views.redDot);
        return Unit.INSTANCE;
    }

    public InitLiveRecordingsSettingsAction(PreviewSettingsConfigBridge bridge) {
        super(3, bridge, PreviewSettingsConfigBridge.class, "initLiveRecordingsSettings", "initLiveRecordingsSettings(Landroidx/fragment/app/Fragment;Landroidx/lifecycle/LifecycleOwner;Lcom/bytedance/android/live/broadcast/settingpage/SettingsItemVhViews;)V", 0);
    }
}
