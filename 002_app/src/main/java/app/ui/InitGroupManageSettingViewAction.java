/*
 * Function adapter for initGroupManageSettingView that passes a settings row's container to the
 * initializer's group chat entry binding.
 */
package app.ui;

import com.bytedance.android.livesdk.broadcast.preview.widget.setting.PreviewSettingsConfigBridge;

import kotlin.Unit;

public final class InitGroupManageSettingViewAction extends FunctionReferenceBase implements ThreeArgFunction {
    @Override
    public final Object invoke(Object fragment, Object lifecycleOwner, Object items) {
        // The unused fragment and lifecycle arguments keep the three-argument shape. Casting the
        // views argument and the receiver throws if the caller supplies other types.
        SettingsItemVhViews views = (SettingsItemVhViews) items;
        PreviewSettingsConfigBridge bridge = (PreviewSettingsConfigBridge) this.receiver;
        bridge.initializer.bindGroupChatEntry(views.container);
        return Unit.INSTANCE;
    }

    public InitGroupManageSettingViewAction(PreviewSettingsConfigBridge bridge) {
        super(3, bridge, PreviewSettingsConfigBridge.class, "initGroupManageSettingView", "initGroupManageSettingView(Landroidx/fragment/app/Fragment;Landroidx/lifecycle/LifecycleOwner;Lcom/bytedance/android/live/broadcast/settingpage/SettingsItemVhViews;)V", 0);
    }
}
