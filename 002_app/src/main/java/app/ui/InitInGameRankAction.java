/*
 * Bound reference to the bridge's initInGameRank, passing a row's container and red dot view to
 * the initializer's in-game rank entry binding.
 */
package app.ui;

import com.bytedance.android.livesdk.broadcast.preview.widget.setting.PreviewSettingsConfigBridge;

import kotlin.Unit;

public final class InitInGameRankAction extends FunctionReferenceBase implements ThreeArgFunction {
    @Override
    public final Object invoke(Object fragment, Object lifecycleOwner, Object items) {
        SettingsItemVhViews views = (SettingsItemVhViews) items;
        PreviewSettingsConfigBridge bridge = (PreviewSettingsConfigBridge) this.receiver;
        bridge.initializer.bindInGameRankEntry(views.container, views.redDot);
        return Unit.INSTANCE;
    }

    /**
     * The bridge given here becomes the receiver that invoke later casts back to read the
     * initializer from.
     */
    public InitInGameRankAction(PreviewSettingsConfigBridge bridge) {
        super(3, bridge, PreviewSettingsConfigBridge.class, "initInGameRank", "initInGameRank(Landroidx/fragment/app/Fragment;Landroidx/lifecycle/LifecycleOwner;Lcom/bytedance/android/live/broadcast/settingpage/SettingsItemVhViews;)V", 0);
    }
}
