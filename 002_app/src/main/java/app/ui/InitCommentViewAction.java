/*
 * Wraps the bridge's initCommentView as a three-argument function, so a settings row's container
 * and red dot reach the initializer's comment entry binding.
 */
package app.ui;

import com.bytedance.android.livesdk.broadcast.preview.widget.setting.PreviewSettingsConfigBridge;

import kotlin.Unit;

public final class InitCommentViewAction extends FunctionReferenceBase implements ThreeArgFunction {
    /**
     * The fragment and lifecycle owner are ignored. The views argument and the bound receiver are
     * cast, so wrong types fail with ClassCastException.
     */
    @Override
    public final Object invoke(Object fragment, Object lifecycleOwner, Object items) {
        SettingsItemVhViews views = (SettingsItemVhViews) items;
        PreviewSettingsConfigBridge bridge = (PreviewSettingsConfigBridge) this.receiver;
        bridge.initializer.bindCommentSettingsEntry(views.container, views.redDot);
        return Unit.INSTANCE;
    }

    public InitCommentViewAction(PreviewSettingsConfigBridge bridge) {
        super(3, bridge, PreviewSettingsConfigBridge.class, "initCommentView", "initCommentView(Landroidx/fragment/app/Fragment;Landroidx/lifecycle/LifecycleOwner;Lcom/bytedance/android/live/broadcast/settingpage/SettingsItemVhViews;)V", 0);
    }
}
