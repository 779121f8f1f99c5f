/*
 * Bound function for initSmbOneStopShopView, sending a settings row's container and red dot to the
 * initializer's one-stop shop entry binding.
 */
package app.ui;

import com.bytedance.android.livesdk.broadcast.preview.widget.setting.PreviewSettingsConfigBridge;

import kotlin.Unit;

public final class InitSmbOneStopShopViewAction extends FunctionReferenceBase implements ThreeArgFunction {
    @Override
    public final Object invoke(Object fragment, Object lifecycleOwner, Object items) {
        SettingsItemVhViews views = (SettingsItemVhViews) items;
        PreviewSettingsConfigBridge bridge = (PreviewSettingsConfigBridge) this.receiver;
        // The work goes through bridge.initializer, so the bridge must hold an initializer before
        // this is invoked.
        bridge.initializer.bindOneStopShopEntry(views.container, views.redDot);
        return Unit.INSTANCE;
    }

    public InitSmbOneStopShopViewAction(PreviewSettingsConfigBridge bridge) {
        super(3, bridge, PreviewSettingsConfigBridge.class, "initSmbOneStopShopView", "initSmbOneStopShopView(Landroidx/fragment/app/Fragment;Landroidx/lifecycle/LifecycleOwner;Lcom/bytedance/android/live/broadcast/settingpage/SettingsItemVhViews;)V", 0);
    }
}
