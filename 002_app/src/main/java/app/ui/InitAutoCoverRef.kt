/*
 * Wraps the bridge's initAutoCover as a three-argument adapter bound to that bridge. Of the
 * fragment, lifecycle owner and item views it receives, only the item views are used: they show
 * the row and wire its click to the auto-cover settings.
 */
package app.ui

import com.bytedance.android.livesdk.broadcast.preview.widget.setting.PreviewSettingsConfigBridge

import kotlin.Unit
import kotlin.jvm.internal.FunctionReferenceImpl

class InitAutoCoverRef(bridge: PreviewSettingsConfigBridge) : FunctionReferenceImpl(3, bridge, PreviewSettingsConfigBridge::class.java, "initAutoCover", "initAutoCover(Landroidx/fragment/app/Fragment;Landroidx/lifecycle/LifecycleOwner;Lcom/bytedance/android/live/broadcast/settingpage/SettingsItemVhViews;)V", 0), Function3<Any?, Any?, Any?, Unit> {
    override fun invoke(p1: Any?, p2: Any?, p3: Any?) {
        val itemViews = p3 as SettingsItemVhViews
        val initializer = (receiver as PreviewSettingsConfigBridge).initializer
        val view = itemViews.container
        // A null container leaves the row untouched, so nothing is shown, clickable or bound for
        // exposure.
        if (view != null) {
            view.visible()
            view.click { initializer.openAutoCoverSettings() }
            ExposureHelper.bind(view) { }
        }
    }
}
