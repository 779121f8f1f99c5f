/*
 * Function object for the bridge's initCommercialContentToggle reference. It hands only a row's
 * container view to the initializer's commercial entry binding.
 */
package app.ui;

import com.bytedance.android.livesdk.broadcast.preview.widget.setting.PreviewSettingsConfigBridge;

import kotlin.Unit;

public final class InitCommercialContentToggleAction extends FunctionReferenceBase implements ThreeArgFunction {
    @Override
    public final Object invoke(Object fragment, Object lifecycleOwner, Object items) {
        SettingsItemVhViews views = (SettingsItemVhViews) items;
        PreviewSettingsConfigBridge bridge = (PreviewSettingsConfigBridge) this.receiver;
        bridge.initializer.bindCommercialEntry(views.container);
        return Unit.INSTANCE;
    }

    /**
     * Arity 3 matches the JVM signature passed to the base, which takes a Fragment, a
     * LifecycleOwner and SettingsItemVhViews and returns void.
     */
    public InitCommercialContentToggleAction(PreviewSettingsConfigBridge bridge) {
        super(3, bridge, PreviewSettingsConfigBridge.class, "initCommercialContentToggle", "initCommercialContentToggle(Landroidx/fragment/app/Fragment;Landroidx/lifecycle/LifecycleOwner;Lcom/bytedance/android/live/broadcast/settingpage/SettingsItemVhViews;)V", 0);
    }
}
