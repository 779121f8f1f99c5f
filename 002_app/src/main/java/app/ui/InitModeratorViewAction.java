/*
 * Implements the initModeratorView reference by passing a row's container and red dot to the
 * initializer's share entry binding.
 */
package app.ui;

import com.bytedance.android.livesdk.broadcast.preview.widget.setting.PreviewSettingsConfigBridge;

import kotlin.Unit;

public final class InitModeratorViewAction extends FunctionReferenceBase implements ThreeArgFunction {
    @Override
    public final Object invoke(Object fragment, Object lifecycleOwner, Object items) {
        SettingsItemVhViews views = (SettingsItemVhViews) items;
        PreviewSettingsConfigBridge bridge = (PreviewSettingsConfigBridge) this.receiver;
        bridge.initializer.bindShareEntry(views.container, views.redDot);
        return Unit.INSTANCE;
    }

    /**
     * The reference details name initModeratorView and its JVM descriptor. invoke does not read
     * them and calls bindShareEntry directly.
     */
    public InitModeratorViewAction(PreviewSettingsConfigBridge bridge) {
        super(3, bridge, PreviewSettingsConfigBridge.class, "initModeratorView", "initModeratorView(Landroidx/fragment/app/Fragment;Landroidx/lifecycle/LifecycleOwner;Lcom/bytedance/android/live/broadcast/settingpage/SettingsItemVhViews;)V", 0);
    }
}
