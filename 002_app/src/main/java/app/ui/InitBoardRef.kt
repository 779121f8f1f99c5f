/*
 * Binds the board entry row through the bridge's initializer and fills four views: container, red
 * dot, chevron and title. It fills them again with the same views whenever the data channel
 * reports a panel layout change.
 */
package app.ui

import com.bytedance.android.live.broadcast.api.PanelLayoutTypeChangeEvent
import com.bytedance.android.livesdk.broadcast.preview.widget.setting.PreviewSettingsConfigBridge

import kotlin.Unit
import kotlin.jvm.internal.FunctionReferenceImpl

class InitBoardRef(o: Any?) : FunctionReferenceImpl(3, o, PreviewSettingsConfigBridge::class.java, "initBoard", "initBoard(Landroidx/fragment/app/Fragment;Landroidx/lifecycle/LifecycleOwner;Lcom/bytedance/android/live/broadcast/settingpage/SettingsItemVhViews;)V", 0), Function3<Any?, Any?, Any?, Unit> {
    override fun invoke(p1: Any?, p2: Any?, p3: Any?) {
        val itemViews = p3 as SettingsItemVhViews
        val initializer = (receiver as PreviewSettingsConfigBridge).initializer
        val view = itemViews.container
        val title = itemViews.title
        val chevronIcon = itemViews.chevronIcon
        val redDot = itemViews.redDot
        initializer.bindBoardEntry(view, redDot, chevronIcon, title)
        // Rebind whenever the panel layout type changes.
        initializer.dataChannel?.observeEvent(initializer.eventLifecycleOwner, PanelLayoutTypeChangeEvent::class.java) {
            initializer.bindBoardEntry(view, redDot, chevronIcon, title)
        }
    }
}
