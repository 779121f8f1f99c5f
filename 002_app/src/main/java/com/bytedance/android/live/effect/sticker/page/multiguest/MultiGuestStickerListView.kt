/*
 * Builds the compact horizontal sticker strip for one tab. Construction inflates the layout,
 * registers observers, starts loading stickers for tabIndex in the view model's coroutine scope
 * and sets up the list; a selection event on the data channel updates the adapter's stickerIndex.
 * The fragment lifecycle then refreshes the list and starts tracking on resume, releases it on
 * stop, and on destroy also drops the cached sticker instance.
 */
package com.bytedance.android.live.effect.sticker.page.multiguest

import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.OnLifecycleEvent
import androidx.lifecycle.Observer
import androidx.lifecycle.viewModelScope
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.ui.ChannelKeys
import app.ui.ComposerManager
import app.ui.CoroutineLauncher3
import app.ui.DelayedPageLoader
import app.ui.ListParams
import app.ui.LoadStickersBlock
import app.ui.RecorderEngine
import app.ui.SpaceItemDecoration
import app.ui.StickerCache
import app.ui.StickerEffectViewModelFactory
import app.ui.StickerListAdapter
import app.ui.ViewUtils
import app.ui.ViewUtils4
import com.bytedance.android.live.effect.MultiGuestStickerSelectedEvent
import com.bytedance.android.live.effect.api.MultiGuestShrinkStickerEvent
import com.bytedance.android.live.effect.api.MultiGuestStickerFullPanelHiddenStateChangedEvent
import com.bytedance.android.live.liveinteract.api.GuestManagePanelStickerChangeEvent
import com.bytedance.android.live.liveinteract.api.GuestManagePanelStickerRemoveEvent
import online.lihon.tiktok.R

class MultiGuestStickerListView(
        fragment: Fragment,
        parent: ViewGroup,
        tabIndex: Int,
        hostParams: RecorderEngine?,
        effectManager: ComposerManager?,
        params: ListParams?
) : BaseMultiGuestStickerView(fragment, hostParams, effectManager, parent, params?.tag, params?.shouldLoadEffect
        ?: false) {


    /**
     * Declared before the init blocks, and this lookup is the first getRootView call, so the
     * layout is inflated here.
     */
    val stickerList: RecyclerView = getRootView().findViewById(R.id.f5_)

    init {
        getRootView().findViewById<View>(R.id.ytk)
    }

    val loadingView: View = getRootView().findViewById(R.id.od2)
    val emptyView: View = getRootView().findViewById(R.id.hrw)
    val listAdapter = StickerListAdapter(dataChannel, StickerEffectViewModelFactory.create())
    /**
     * Assigned at the end of the next init block, as a val without an initializer must be before
     * construction finishes.
     */
    val impressionTracker: DelayedPageLoader
    init {

        registerObservers()
        val model = getViewModel()
        val channel = dataChannel
        // Launched in viewModelScope, so the load is cancelled when the view model is cleared, not
        // when this view is destroyed.
        CoroutineLauncher3.launch(model.viewModelScope, "effect_multi_guest_sticker_vm", 0, null,
                LoadStickersBlock(model, channel, tabIndex, null), 14)
        // Observed with the fragment as owner, so LiveData removes the observer when the fragment
        // is destroyed.
        getViewModel().recentEffectsLiveData.observe(fragment, Observer { })
        dataChannel?.apply {
            // Relies on listAdapter already being set, since property initialisers above run in
            // declaration order before this block.
            observe(fragment, MultiGuestStickerSelectedEvent::class.java) {
                listAdapter.stickerIndex = it.stickerIndex
            }
            observe(fragment, MultiGuestShrinkStickerEvent::class.java) { }
            observe(fragment, MultiGuestStickerFullPanelHiddenStateChangedEvent::class.java) { }
            observe(fragment, GuestManagePanelStickerChangeEvent::class.java) { }
            observe(fragment, GuestManagePanelStickerRemoveEvent::class.java) { }
        }
        ViewUtils4.hide(loadingView)
        stickerList.adapter = listAdapter
        stickerList.layoutManager = LinearLayoutManager(getRootView().context, LinearLayoutManager.HORIZONTAL, false)
        // With no item animator, item changes are applied without animation.
        stickerList.itemAnimator = null
        stickerList.addItemDecoration(SpaceItemDecoration(10f, 10f, 0f))
        listAdapter.clickCallback = { _, _ -> }
        impressionTracker = DelayedPageLoader(0, 0.0, stickerList) { }
    }

    companion object {
        const val DEFAULT_POSITION = 0
    }

    override fun createView(): View {
        val view = ViewUtils.inflate(
                R.layout.gnq,
                ViewUtils.createInflater(fragment.context),
                null)
        return view

    }

    override fun getTabName(): String = "shortcut"

    override fun onShown() {
        // Skips starting the tracker while a dialog view is in the foreground; that flag is
        // cleared only when the dialog is destroyed, so a stopped but live dialog still blocks the
        // start.
        if (!Companion.dialogForeground) {
            impressionTracker?.start(true)
        }
    }

    override fun onPause() {
        impressionTracker?.stop()
    }

    override fun onDestroy() {
        super.onDestroy()
        StickerCache.cachedInstance = null
    }

    /**
     * Unlike onShown, resume starts the tracker regardless of dialogForeground, and it rebinds the
     * presenter to the container.
     */
    @OnLifecycleEvent(Lifecycle.Event.ON_RESUME)
    fun onResume() {
        listAdapter.refresh()
        impressionTracker?.start(true)
        getFirstEffect()
        stickerPresenter.bindChannel(ChannelKeys.MAIN_KEY)
        stickerPresenter.attachTo(container)
    }

    /**
     * Releases the adapter and stops tracking; onResume refreshes the adapter when the fragment
     * comes back.
     */
    @OnLifecycleEvent(Lifecycle.Event.ON_STOP)
    fun onStop() {
        listAdapter.release()
        impressionTracker?.stop()
    }

    /**
     * ON_DESTROY is left to super; only resume and stop are routed here.
     */
    override fun onStateChanged(source: LifecycleOwner, event: Lifecycle.Event) {
        super.onStateChanged(source, event)
        when (event) {
            Lifecycle.Event.ON_RESUME -> onResume()
            Lifecycle.Event.ON_STOP -> onStop()
            else -> Unit
        }
    }
}
