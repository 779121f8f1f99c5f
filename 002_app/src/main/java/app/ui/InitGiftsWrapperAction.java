/*
 * Implements the initGiftsWrapper reference. It stores a row's container on the shared initializer
 * and, when that container is present, prepares it and attaches a gifts click listener.
 */
package app.ui;

import listeners.GiftsWrapperClickListener;

import com.bytedance.android.livesdk.broadcast.preview.widget.setting.PreviewSettingsConfigBridge;

import kotlin.Unit;

public final class InitGiftsWrapperAction extends FunctionReferenceBase implements ThreeArgFunction {
    @Override
    public final Object invoke(Object fragment, Object lifecycleOwner, Object items) {
        SettingsItemVhViews views = (SettingsItemVhViews) items;
        PreviewSettingsConfigBridge bridge = (PreviewSettingsConfigBridge) this.receiver;
        // The container is stored even when null, which replaces any earlier wrapper view; the
        // null checks then skip preparation and listener binding.
        bridge.initializer.giftsWrapperView = views.container;
        if (views.container != null) {
            ViewUtils4.prepareView(views.container);
        }
        if (views.container != null) {
            // The listener is built around the bridge, not the initializer.
            ViewUtils.bindClickListener(new GiftsWrapperClickListener(bridge, 245), views.container);
        }
        return Unit.INSTANCE;
    }

    public InitGiftsWrapperAction(PreviewSettingsConfigBridge bridge) {
        super(3, bridge, PreviewSettingsConfigBridge.class, "initGiftsWrapper", "initGiftsWrapper(Landroidx/fragment/app/Fragment;Landroidx/lifecycle/LifecycleOwner;Lcom/bytedance/android/live/broadcast/settingpage/SettingsItemVhViews;)V", 0);
    }
}
