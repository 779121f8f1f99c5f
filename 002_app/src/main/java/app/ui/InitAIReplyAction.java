/*
 * Lets the settings page call the bridge's initAIReply as a three-argument function, passing a
 * row's views to the initializer's AI reply setup.
 */
package app.ui;

import com.bytedance.android.livesdk.broadcast.preview.widget.setting.PreviewSettingsConfigBridge;

import kotlin.Unit;

public final class InitAIReplyAction extends FunctionReferenceBase implements ThreeArgFunction {
    /**
     * Only the third argument is used. It must be a SettingsItemVhViews and the receiver a
     * PreviewSettingsConfigBridge, or the casts throw.
     */
    @Override
    public final Object invoke(Object fragment, Object lifecycleOwner, Object items) {
        SettingsItemVhViews views = (SettingsItemVhViews) items;
        PreviewSettingsConfigBridge bridge = (PreviewSettingsConfigBridge) this.receiver;
        bridge.initializer.launchAiReplyInit(views.container, views.redDot, views.status);
        return Unit.INSTANCE;
    }

    public InitAIReplyAction(PreviewSettingsConfigBridge bridge) {
        super(3, bridge, PreviewSettingsConfigBridge.class, "initAIReply", "initAIReply(Landroidx/fragment/app/Fragment;Landroidx/lifecycle/LifecycleOwner;Lcom/bytedance/android/live/broadcast/settingpage/SettingsItemVhViews;)V", 0);
    }
}
