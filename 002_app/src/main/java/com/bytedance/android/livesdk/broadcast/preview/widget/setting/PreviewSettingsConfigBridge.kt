/*
 * Connects the preview setting panel to BasePreviewSettingMainFragmentSheetInitializer. It
 * forwards create, start, resume, destroy and hidden changes to the initializer. On view creation
 * it registers the panel's rows against a SettingsViewModel scoped to the fragment. Plain rows
 * route their own id to onSettingItemClick, and entries with an init ref report through
 * onSettingEntryShow. The AI assistant row opens only when the room create info carries a
 * non-empty schema. After registration, the view model is marked as coming from preview, its item
 * list is published, and its settings are loaded.
 */
package com.bytedance.android.livesdk.broadcast.preview.widget.setting

import android.view.View
import androidx.fragment.app.Fragment
import androidx.lifecycle.GenericLifecycleObserver
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.ViewModelProvider
import app.ui.DataChannelEvent
import app.ui.InitBoardRef
import app.ui.InitCustomPollViewRef
import app.ui.InitMultiGuestLayoutSettingViewAction
import app.ui.InitPlaybookViewAction
import app.ui.InitPreviewSettingRef
import app.ui.ListUtils3
import app.ui.PreviewSettingBinder
import app.ui.ScrollContainer
import app.ui.SettingsRegistrar
import com.bytedance.android.live.broadcast.model.RoomCreateInfo
import com.bytedance.android.livesdk.broadcast.settingpage.SettingsViewModel
import com.bytedance.android.livesdk.dataChannel.RoomCreateInfoChannel
import com.bytedance.ies.sdk.datachannel.DataChannel
import online.lihon.tiktok.R

class PreviewSettingsConfigBridge(
    val fragment: Fragment,
    val dataChannel: DataChannel?,
    val config: DataChannelEvent,
    val lifecycleOwner: LifecycleOwner,
) : PreviewSettingBinder, GenericLifecycleObserver {

    /**
     * One initializer per bridge, built from the same four constructor arguments, so both share
     * the fragment, channel and lifecycle owner.
     */
    val initializer = BasePreviewSettingMainFragmentSheetInitializer(
        fragment,
        dataChannel,
        config,
        lifecycleOwner
    )

    /**
     * init does nothing; setup happens in onViewCreated and the lifecycle callbacks below.
     */
    override fun init() {

    }

    override fun onCreate(owner: LifecycleOwner) {
        super.onCreate(owner)
        initializer.onCreate(owner)
    }

    override fun onDestroy(owner: LifecycleOwner) {
        super.onDestroy(owner)
        initializer.onDestroy(owner)
    }

    /**
     * Hidden changes are passed straight to the initializer with no super call.
     */
    override fun onHiddenChanged(hidden: Boolean) {
        initializer.onHiddenChanged(hidden)
    }

    /**
     * Pause and stop call only super and are not forwarded to the initializer.
     */
    override fun onPause(owner: LifecycleOwner) {
        super.onPause(owner)
    }

    override fun onResume(owner: LifecycleOwner) {
        super.onResume(owner)
        initializer.onResume(owner)
    }

    override fun onStart(owner: LifecycleOwner) {
        super.onStart(owner)
        initializer.onStart(owner)
    }

    override fun onStateChanged(source: LifecycleOwner, event: Lifecycle.Event) {

    }

    override fun onStop(owner: LifecycleOwner) {
        super.onStop(owner)
    }

    override fun onViewCreated(view: View?) {
        // A scroll container already on the initializer is kept; only a missing one is looked up
        // from the view, and it stays null when the view is null. It is set before
        // initializer.onViewCreated runs.
        initializer.scrollContainer =
            initializer.scrollContainer ?: view?.findViewById<ScrollContainer>(R.id.v78)
        initializer.onViewCreated(view)
        val viewModel =
            ViewModelProvider(fragment)[SettingsViewModel::class.java]
        SettingsRegistrar(viewModel).apply {
            // Each plain row passes its own id to onSettingItemClick; a new row needs a register
            // call here and the same id in its callback.
            register(
                R.id.no9
            ) {
                initializer.onSettingItemClick(R.id.no9, fragment, dataChannel)
            }
            register(
                R.id.nob
            ) {
                initializer.onSettingItemClick(R.id.nob, fragment, dataChannel)
            }
            register(
                R.id.noa
            ) {
                initializer.onSettingItemClick(R.id.noa, fragment, dataChannel)
            }
            register(
                R.id.noc
            ) {
                // When no usable schema exists, tapping this row does nothing.
                getAiAssistantSchema()?.let { schema ->
                    initializer.openAiAssistant(fragment, dataChannel, lifecycleOwner, schema)
                }
            }
            register(
                R.id.no_
            ) {
                initializer.onSettingItemClick(R.id.no_, fragment, dataChannel)
            }
            register(
                R.id.no8
            ) {
                initializer.onSettingItemClick(R.id.no8, fragment, dataChannel)
            }
            // trailing parameters of this call keep their defaults
            registerEntryWithOptions(
                R.id.nno,
                InitPreviewSettingRef(this@PreviewSettingsConfigBridge),
                {
                    initializer.onSettingEntryShow(R.id.nno, dataChannel)
                }
            )
            // Each entry pairs an init ref holding this bridge with a show callback. The custom
            // poll entry is the only one whose callback also receives the fragment.
            registerEntry(
                R.id.nny,
                InitBoardRef(this@PreviewSettingsConfigBridge),
                {
                    initializer.onSettingEntryShow(R.id.nny, dataChannel)
                }
            )
            registerEntry(
                R.id.np7,
                InitPlaybookViewAction(this@PreviewSettingsConfigBridge),
                {
                    initializer.onSettingEntryShow(R.id.np7, dataChannel)
                }
            )
            registerEntry(
                R.id.noy,
                InitMultiGuestLayoutSettingViewAction(this@PreviewSettingsConfigBridge),
                {
                    initializer.onSettingEntryShow(R.id.noy, dataChannel)
                }
            )
            registerEntry(
                R.id.no2,
                InitCustomPollViewRef(this@PreviewSettingsConfigBridge),
                {
                    initializer.onSettingEntryShow(R.id.no2, fragment, dataChannel)
                }
            )
        }
        // The preview flag is set before the items are published and the settings are loaded.
        viewModel.fromPreview = true
        // Publishes ListUtils3.copyOf(viewModel.items) as the current setting items before
        // loadSettings runs.
        viewModel.settingItems.setValue(ListUtils3.copyOf(viewModel.items))
        viewModel.loadSettings()
    }

    override fun onPreviewShown() {
        // Highlight scrolling is scheduled only once the preview is reported as shown.
        initializer.scheduleHighlightScroll()
    }

    /**
     * Returns null if the channel, room info, AI entry or schema is missing, and also for an empty
     * schema. An empty "" therefore counts as absent.
     */
    fun getAiAssistantSchema(): String? =
        (dataChannel?.get(RoomCreateInfoChannel::class.java) as RoomCreateInfo?)
            ?.liveAiAssistantEntry?.schema?.takeIf { it.isNotEmpty() }

}
