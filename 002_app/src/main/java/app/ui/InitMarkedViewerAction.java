/*
 * Three-argument function for the bridge's initMarkedViewer reference. It binds a settings row's
 * container through the initializer's mark viewer entry.
 */
package app.ui;

import com.bytedance.android.livesdk.broadcast.preview.widget.setting.PreviewSettingsConfigBridge;

import kotlin.Unit;

public final class InitMarkedViewerAction extends FunctionReferenceBase implements ThreeArgFunction {
    @Override
    public final Object invoke(Object fragment, Object lifecycleOwner, Object items) {
        // A null views argument passes the cast, so the failure shows up as a NullPointerException
        // on the views.container read.
        SettingsItemVhViews views = (SettingsItemVhViews) items;
        PreviewSettingsConfigBridge bridge = (PreviewSettingsConfigBridge) this.receiver;
        bridge.initializer.bindMarkViewerEntry(views.container);
        return Unit.INSTANCE;
    }

    public InitMarkedViewerAction(PreviewSettingsConfigBridge bridge) {
        super(3, bridge, PreviewSettingsConfigBridge.class, "initMarkedViewer", "initMarkedViewer(Landroidx/fragment/app/Fragment;Landroidx/lifecycle/LifecycleOwner;Lcom/bytedance/android/live/broadcast/settingpage/SettingsItemVhViews;)V", 0);
    }
}
