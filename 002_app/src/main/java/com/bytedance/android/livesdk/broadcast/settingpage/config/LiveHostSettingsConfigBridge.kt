/*
 * Wraps a settings listener obtained from HostContextProvider and exposes it as both a
 * preview-setting binder and a lifecycle observer. Init, view creation, hidden changes and resume
 * are passed on to that listener whenever it exists, while the other lifecycle callbacks only call
 * super. When the view is created, the room and live mode are read from the data channel and five
 * entry handlers are registered against the fragment-scoped SettingsViewModel. The model is then
 * marked initialized, given its item list and refreshed.
 */
package com.bytedance.android.livesdk.broadcast.settingpage.config

import android.view.View
import androidx.fragment.app.Fragment
import androidx.lifecycle.GenericLifecycleObserver
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.ViewModelProvider
import app.ui.DataChannelEvent
import app.ui.HostContextProvider
import app.ui.ListUtils3
import app.ui.LiveModeExtractor
import app.ui.PreviewSettingBinder
import app.ui.SettingsRegistrar
import com.bytedance.android.livesdk.broadcast.settingpage.SettingsViewModel
import com.bytedance.android.livesdk.dataChannel.RoomChannel
import com.bytedance.android.livesdkapi.depend.model.live.Room
import com.bytedance.ies.sdk.datachannel.DataChannel
import kotlin.jvm.internal.AwS208S0300000_17_I1
import kotlin.jvm.internal.AwS382S0200000_17_I1
import kotlin.jvm.internal.AwS97S0400000_17_I1
import online.lihon.tiktok.R

class LiveHostSettingsConfigBridge(
    val fragment: Fragment,
    val channel: DataChannel?,
    val settingsCallback: DataChannelEvent,
    val owner: LifecycleOwner
) : PreviewSettingBinder, GenericLifecycleObserver {

    /**
     * Built once per bridge from the constructor arguments. It can be null, so every use goes
     * through a safe call, and in that case the bridge does nothing.
     */
    val delegate = HostContextProvider.getInstance().createSettingsListener(fragment, channel, settingsCallback, owner)

    override fun release() = Unit

    override fun onCreate(owner: LifecycleOwner) = super.onCreate(owner)

    override fun onDestroy(owner: LifecycleOwner) = super.onDestroy(owner)

    override fun onPause(owner: LifecycleOwner) {
        super.onPause(owner)
    }

    override fun onResume(owner: LifecycleOwner) {
        super.onResume(owner)
        // Resume is the only lifecycle callback passed on to the delegate.
        delegate?.onResume(owner)
    }

    override fun onStart(owner: LifecycleOwner) {
        super.onStart(owner)
    }

    override fun onStop(owner: LifecycleOwner) {
        super.onStop(owner)
    }

    override fun onStateChanged(owner: LifecycleOwner, event: Lifecycle.Event) {
    }

    /**
     * Yields Unit when there is no delegate.
     */
    override fun init() = delegate?.init() ?: Unit

    override fun onViewCreated(view: View) {
        delegate?.onViewCreated(view)
        // A null channel or a null stored value gives a null room instead of throwing.
        val room = channel?.get(RoomChannel::class.java) as Room?
        val mode = LiveModeExtractor.getLiveMode(channel)
        // A ViewModelProvider scoped to the fragment returns the same SettingsViewModel for as
        // long as the fragment's ViewModel store lives.
        val model = ViewModelProvider(fragment).get(SettingsViewModel::class.java)
        // Bind each settings entry id to its handler
        val registrar = SettingsRegistrar(model)
        registrar.register(R.id.no9, AwS97S0400000_17_I1(fragment, delegate, settingsCallback, mode, channel, 6))
        registrar.register(R.id.nob, AwS382S0200000_17_I1(fragment, channel, mode, 115))
        registrar.register(R.id.noa, AwS97S0400000_17_I1(fragment, delegate, settingsCallback, mode, channel, 5))
        registrar.register(R.id.noc, AwS97S0400000_17_I1(fragment, delegate, channel, room, mode, 7))
        registrar.register(R.id.no_, AwS208S0300000_17_I1(fragment, mode, delegate, channel, 25))
        // This runs after all five registrations, so the list copied from model.items into
        // settingItems reflects the model as it stands after registering.
        model.initialized = true
        model.settingItems.setValue(ListUtils3.toList(model.items))
        model.refresh()
    }

    override fun onHiddenChanged(hidden: Boolean) = delegate?.onHiddenChanged(hidden) ?: Unit
}
