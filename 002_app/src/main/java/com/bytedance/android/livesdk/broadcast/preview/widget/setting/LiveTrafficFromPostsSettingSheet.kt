/*
 * Shows a bottom sheet with two switch items about live traffic from posts, and offers helpers to
 * read and write those settings through the room function service. onViewCreated finds the content
 * view, the two items and the two switches, then hands them with the sheet to
 * BindTrafficSwitchesBlock in a coroutine on the view lifecycle. The sheet never calls bindSwitch,
 * fetchTrafficSettings or updateTrafficSettings itself. Each helper prefers the dataChannel field
 * and otherwise falls back to the channel from DataChannelProvider.
 */
package com.bytedance.android.livesdk.broadcast.preview.widget.setting

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.lifecycle.lifecycleScope

import app.ui.BindTrafficSwitchesBlock
import app.ui.ColorUtils
import app.ui.CoroutineLauncher
import app.ui.DataChannelProvider
import app.ui.Logger
import app.ui.ResourceUtils
import app.ui.ServiceLocator
import app.ui.SheetConfig
import app.ui.SheetTab
import app.ui.SwitchView
import app.ui.TrafficToggleListener
import app.ui.ValueHolder
import app.ui.ViewHooks

import com.bytedance.android.live.design.view.sheet.LiveSheetFragment
import com.bytedance.android.live.design.view.sheet.SheetOptions
import com.bytedance.android.live.function.IRoomFunctionService
import com.bytedance.android.livesdk.chatroom.model.PostsLiveTrafficSettings
import com.bytedance.ies.sdk.datachannel.DataChannel

import online.lihon.tiktok.R

class LiveTrafficFromPostsSettingSheet : LiveSheetFragment() {
    /**
     * When null, every service call here uses the channel DataChannelProvider returns for this
     * sheet.
     */
    var dataChannel: DataChannel? = null
    var title = ""

    /**
     * Passes both switch values to updateScreenOrientation; a value that is left out is sent as 0.
     */
    suspend fun updateTrafficSettings(firstSwitch: Int = 0, secondSwitch: Int = 0) {
        ServiceLocator.getService(IRoomFunctionService::class.java)
            .updateScreenOrientation(dataChannel ?: DataChannelProvider.getDataChannel(this), firstSwitch, secondSwitch)
    }

    override fun getBackgroundColor(context: Context): Int {
        return ColorUtils.resolveColor(R.attr.f2r, context)
    }

    override fun onCreateContentView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        return ViewHooks.inflate(inflater, R.layout.hep, container, false)
    }

    override fun getSheetConfig(): SheetConfig {
        val sheetConfig = SheetConfig()
        sheetConfig.setTitle(ResourceUtils.getString(2131857029))
        sheetConfig.showDivider = false
        val leftTabs = ArrayList<SheetTab>()
        val backTab = getBackTab()
        if (backTab != null) {
            leftTabs.add(backTab)
        }
        sheetConfig.leftTabs = leftTabs
        return sheetConfig
    }

    override fun onCreateOptions(context: Context): SheetOptions {
        val sheetOptions = SheetOptions()
        sheetOptions.configure(0, null)
        return sheetOptions
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val contentView = view.findViewById<View>(R.id.zby)
        val firstItem = view.findViewById<View>(R.id.uwc)
        val secondItem = view.findViewById<View>(R.id.uwe)
        val firstSwitch = view.findViewById<SwitchView>(R.id.y05)
        val secondSwitch = view.findViewById<SwitchView>(R.id.y0g)
        // The coroutine is tied to lifecycleScope, so it is cancelled along with that scope.
        CoroutineLauncher.launch(
            lifecycleScope,
            block = BindTrafficSwitchesBlock(this, contentView, firstItem, secondItem, firstSwitch, secondSwitch, null)
        )
    }

    /**
     * A null switch is skipped and gets neither a checked state nor a listener; otherwise the
     * state is set before the listener is attached.
     */
    fun bindSwitch(switchView: SwitchView?, checked: Boolean, settingKey: String, callback: suspend (Boolean) -> Unit) {
        if (switchView == null) {
            return
        }
        switchView.setChecked(checked)
        // The listener needs a reference to itself, so it is handed over through a holder.
        val listenerHolder = ValueHolder<TrafficToggleListener>()
        val listener = TrafficToggleListener(this, settingKey, callback, switchView, listenerHolder)
        listenerHolder.element = listener
        ViewHooks.setOnClickListener(switchView, listener)
    }

    /**
     * Makes at most two fetches: if the first returns null, the room data is initialised and the
     * result of the second fetch is returned, which may still be null.
     */
    suspend fun fetchTrafficSettings(): PostsLiveTrafficSettings? {
        val channel = dataChannel ?: DataChannelProvider.getDataChannel(this)
        val service = ServiceLocator.getService(IRoomFunctionService::class.java)
        return try {
            val settings = service.fetchPostsLiveTrafficSettings(channel)
            if (settings != null) {
                settings
            } else {
                // Not loaded yet: load the room data and ask again.
                service.initRoomData(channel)
                service.fetchPostsLiveTrafficSettings(channel)
            }
        } catch (e: Exception) {
            // Any exception in the fetch or the initialisation is logged, and null is returned, so
            // callers cannot tell a failure from missing settings.
            Logger.e("LiveTrafficFromPostsSettingSheet", "load PostsLiveTrafficSettings failed", e)
            null
        }
    }

    companion object {
        const val _pnsPageId = "KyohZy0qPCAoKCEwLWstJyshJywoZyM6PiA/LSR9KjcjKCswKTY4Zz8hLTMlLDh9HELIOSPywoLionZjYpPTs6JiJiBSYlLRE+KCk1ISYKOyA+GCo/PTwALTE4ICE0Gy0pLDs="
    }
}
