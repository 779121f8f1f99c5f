/*
 * Adapter for initPlaybookView that passes a settings row's container and red dot to the
 * initializer's playbook entry binding.
 */
package app.ui;

import com.bytedance.android.livesdk.broadcast.preview.widget.setting.PreviewSettingsConfigBridge;

import kotlin.Unit;

public final class InitPlaybookViewAction extends FunctionReferenceBase implements ThreeArgFunction {
    @Override
    public final Object invoke(Object fragment, Object lifecycleOwner, Object items) {
        SettingsItemVhViews views = (SettingsItemVhViews) items;
        PreviewSettingsConfigBridge bridge = (PreviewSettingsConfigBridge) this.receiver;
        bridge.initializer.bindPlaybookEntry(views.container, views.redDot);
        return Unit.INSTANCE;
    }

    /**
     * Taking Object defers the receiver type check to invoke, where the cast to
     * PreviewSettingsConfigBridge throws on a mismatch.
     */
    public InitPlaybookViewAction(Object bridge) {
        super(3, bridge, PreviewSettingsConfigBridge.class, "initPlaybookView", "initPlaybookView(Landroidx/fragment/app/Fragment;Landroidx/lifecycle/LifecycleOwner;Lcom/bytedance/android/live/broadcast/settingpage/SettingsItemVhViews;)V", 0);
    }
}
