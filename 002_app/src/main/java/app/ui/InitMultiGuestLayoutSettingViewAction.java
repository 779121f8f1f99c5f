/*
 * Function reference wrapper for initMultiGuestLayoutSettingView. It is the only adapter here that
 * passes four row views: container, red dot, chevron icon and title.
 */
package app.ui;

import com.bytedance.android.livesdk.broadcast.preview.widget.setting.PreviewSettingsConfigBridge;

import kotlin.Unit;

public final class InitMultiGuestLayoutSettingViewAction extends FunctionReferenceBase implements ThreeArgFunction {
    @Override
    public final Object invoke(Object fragment, Object lifecycleOwner, Object items) {
        SettingsItemVhViews views = (SettingsItemVhViews) items;
        PreviewSettingsConfigBridge bridge = (PreviewSettingsConfigBridge) this.receiver;
        bridge.initializer.bindMultiGuestEntry(views.container, views.redDot, views.chevronIcon, views.titleView);
        return Unit.INSTANCE;
    }

    /**
     * The bridge is taken as Object, so a wrong receiver type is not caught here but later, when
     * invoke casts it to PreviewSettingsConfigBridge.
     */
    public InitMultiGuestLayoutSettingViewAction(Object bridge) {
        super(3, bridge, PreviewSettingsConfigBridge.class, "initMultiGuestLayoutSettingView", "initMultiGuestLayoutSettingView(Landroidx/fragment/app/Fragment;Landroidx/lifecycle/LifecycleOwner;Lcom/bytedance/android/live/broadcast/settingpage/SettingsItemVhViews;)V", 0);
    }
}
