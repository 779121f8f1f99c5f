/*
 * Shares the set-up of the multi-guest sticker panels: subclasses supply the root view through
 * createView and a tab name, while this base owns the sticker view model, the fragment's data
 * channel and a panel controller published on that channel. The view model and root view are
 * created on first request and then reused, through lazy delegates when mode is negative or
 * through cached fields otherwise. Subclasses call registerObservers from their init blocks, and
 * the fragment's ON_DESTROY then reaches onDestroy through onStateChanged.
 */
package com.bytedance.android.live.effect.sticker.page.multiguest

import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.lifecycle.GenericLifecycleObserver
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.OnLifecycleEvent
import app.ui.ChannelKeys
import app.ui.ComposerManager
import app.ui.DataChannelProvider
import app.ui.FeatureFlags52
import app.ui.ListUtils3
import app.ui.Logger13
import app.ui.PanelEvent
import app.ui.RecorderEngine
import app.ui.StickerPanelController
import app.ui.StickerPresenter
import app.ui.TagMarker
import app.ui.ViewModelParams
import app.ui.ViewModelProviderFactory
import app.ui.ViewUtils
import com.bytedance.android.live.effect.model.EffectDataRestoreSucc
import com.bytedance.android.live.effect.sticker.data.MultiGuestStickerViewModel
import com.bytedance.android.live.liveinteract.api.MultiGuestPreviewCameraOpenEvent
import com.bytedance.android.livesdkapi.depend.model.LiveEffect
import com.bytedance.ies.sdk.datachannel.DataChannel
import java.lang.ref.WeakReference

abstract class BaseMultiGuestStickerView(
        val fragment: Fragment,
        val hostParams: RecorderEngine?,
        val effectManager: ComposerManager?,
        val container: ViewGroup,
        tag: TagMarker?,
        val shouldLoadEffect: Boolean
) : GenericLifecycleObserver {
    var viewModel: MultiGuestStickerViewModel? = null
    var rootViewCache: View? = null
    /**
     * Read once at construction, so a later flag change never moves an existing view between the
     * lazy and the cached path.
     */
    val mode = FeatureFlags52.lazyInitMode
    val dataChannel: DataChannel? = DataChannelProvider.forFragment(fragment)

    // A negative mode creates the view model and the root view through lazy delegates
    val lazyViewModel: Lazy<MultiGuestStickerViewModel>? = if (mode < 0) lazy {
        ViewModelProviderFactory.create(ViewModelParams(null, null))
            .get(MultiGuestStickerViewModel::class.java)
    } else null

    val lazyView: Lazy<View>? = if (mode < 0) lazy {
        createView()
    } else null

    val stickerPresenter = StickerPresenter(this)
    /**
     * Built only when a channel exists. The controller holds the channel and fragment through weak
     * references and is published on the channel under the PanelEvent key, so other code reading
     * that key reaches this instance.
     */
    val channelBridge = dataChannel?.let { dc ->
        val dcRef = WeakReference(dc)
        val fragRef = WeakReference(fragment)
        StickerPanelController(dcRef, fragRef, tag).also { bridge ->
            dcRef.get()?.put(PanelEvent::class.java, bridge)
            bridge.resourceCallback = { }
            bridge.getStickerPanelView()?.setComposerManager(effectManager)
        }
    }

    /**
     * Runs on the first getRootView call, which subclasses make from their property initialisers,
     * so an override may use only constructor properties and base fields.
     */
    abstract fun createView(): View

    fun getViewModel() = if (mode < 0) {
        lazyViewModel!!.value
    } else {
        viewModel ?: ViewModelProviderFactory.create(ViewModelParams(null, null))
            .get(MultiGuestStickerViewModel::class.java).also { viewModel = it }
    }

    /**
     * Null whenever effectManager is null or returns no list for the main channel.
     */
    fun getFirstEffect(): LiveEffect? {
        val channel = ChannelKeys.MAIN_KEY
        return effectManager?.effectsFor(channel)?.let { ListUtils3.firstOrNull(it) }
    }

    abstract fun getTabName(): String

    fun getRootView(): View {
        if (mode < 0) {
            return lazyView!!.value
        }
        var view = rootViewCache
        if (view == null) {
            view = createView()
            rootViewCache = view
        }
        return view
    }

    abstract fun onShown()

    open fun onPause() {
    }

    fun registerObservers() {
        fragment.lifecycle.addObserver(this)
        val mainChannel = ChannelKeys.MAIN_KEY
        stickerPresenter.bindChannel(mainChannel)
        stickerPresenter.attachTo(container)
        dataChannel?.apply {
            observe(fragment, MultiGuestPreviewCameraOpenEvent::class.java) { }
            observe(fragment, EffectDataRestoreSucc::class.java) { }
        }
    }
    companion object {
        /**
         * Shared by every instance: the dialog view sets it on resume and clears it on destroy,
         * and the list view's onShown skips starting its tracker while it is true.
         */
        var dialogForeground = false
    }
    /**
     * Both subclasses call super first, so their own cleanup runs after the container has been
     * cleared.
     */
    @OnLifecycleEvent(Lifecycle.Event.ON_DESTROY)
    open fun onDestroy() {
        Logger13.logEvent("EffectMonitor#guest", "onDestroyed")
        channelBridge?.onDestroy()
        fragment.lifecycle.removeObserver(this)
        ViewUtils.clearContainer(container)
    }

    override fun onStateChanged(source: LifecycleOwner, event: Lifecycle.Event) {
        if (event == Lifecycle.Event.ON_DESTROY) onDestroy()
    }

}
