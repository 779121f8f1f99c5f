/*
 * Builds the full sticker dialog: a tab strip bound to a view pager whose adapter gets one page
 * per tab item, with a fixed favorite entry ahead of the sticker tabs. Construction inflates the
 * layout, registers observers, wires two buttons and fills the tabs from whatever sticker items
 * the view model already holds. After that the fragment lifecycle drives it: ON_RESUME marks the
 * dialog as foreground, resumes the pages and reselects the tab; ON_STOP pauses the pages;
 * ON_DESTROY clears the shared flag and destroys the adapter.
 */
package com.bytedance.android.live.effect.sticker.page.multiguest

import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.OnLifecycleEvent
import androidx.viewpager.widget.ViewPager
import app.ui.BeautyKey
import app.ui.ChannelKeys
import app.ui.ComposerManager
import app.ui.ContainerFragment2
import app.ui.ContentModel2
import app.ui.DialogParams
import app.ui.EffectSessionManager
import app.ui.Logger13
import app.ui.PagerCallback
import app.ui.RecorderEngine
import app.ui.ScrollContainerA
import app.ui.StickerEffectViewModelFactory
import app.ui.StickerPagerAdapter
import app.ui.TabChangeListener
import app.ui.TabLayoutHelper
import app.ui.TabSelection
import app.ui.ViewUtils
import com.bytedance.android.live.effect.api.MultiGuestStickerFullPanelHiddenStateChangedEvent
import com.bytedance.android.live.effect.sticker.data.StickerEffectViewModel
import com.bytedance.android.live.liveinteract.api.GuestManagePanelStickerChangeEvent
import com.bytedance.android.live.liveinteract.api.GuestManagePanelStickerRemoveEvent
import online.lihon.tiktok.R

class MultiGuestStickerDialogView(
        fragment: Fragment,
        parent: ViewGroup,
        val layoutStyle: Int,
        hostParams: RecorderEngine?,
        effectManager: ComposerManager?,
        val params: DialogParams
) : BaseMultiGuestStickerView(fragment, hostParams, effectManager, parent, params.tag, params.shouldLoadEffect), ContainerFragment2 {
    var tabSelection: TabSelection? = null
    /**
     * Both lookups call getRootView, so the first of them inflates the layout through createView.
     */
    val tabScroll = getRootView().findViewById<ScrollContainerA>(R.id.y4w)
    val pagerContainer = getRootView().findViewById<ViewPager>(R.id.xap)
    private val tabHelper = TabLayoutHelper(tabScroll, pagerContainer, -1)
    private val stickerEffectViewModel: StickerEffectViewModel = StickerEffectViewModelFactory.create()
    /**
     * Null when the fragment has no context at construction; every later adapter use is a safe
     * call, so the pager is then left with no adapter.
     */
    val pagerAdapter: StickerPagerAdapter? = if (fragment.context != null) {
        StickerPagerAdapter(dataChannel, ChannelKeys.MAIN_KEY, effectManager, stickerEffectViewModel)
    } else null
    /**
     * tabItems is what the adapter and tab helper see; stickers holds only the view model's items,
     * so tabItems equals stickers shifted by one behind the favorite entry.
     */
    val tabItems = mutableListOf<ContentModel2>()
    val stickers = mutableListOf<ContentModel2>()

    init {
        registerObservers()
        val firstButton = getRootView().findViewById<View>(R.id.cqz)
        // Reselects the remembered tab; does nothing while tabSelection is unset or once the
        // fragment has lost its context.
        ViewUtils.setClickListener(View.OnClickListener {
            if (fragment.context != null) {
                tabSelection?.let {
                    pagerAdapter?.selectTab(it.index)
                }
            }
        }, firstButton)

        val secondButton = getRootView().findViewById<View>(R.id.cqx)
        ViewUtils.setClickListener(View.OnClickListener { }, secondButton)

        pagerAdapter?.pageListener = PagerCallback(effectManager, this)
        pagerContainer.adapter = pagerAdapter
        // Keeps up to three pages on each side of the current one alive instead of re-creating
        // them on swipes.
        pagerContainer.offscreenPageLimit = 3
        tabScroll.setupWithViewPager(pagerContainer, false, false)
        tabScroll.addOnTabSelectedListener(TabChangeListener(this))

        // Runs only if the live data already holds a value at construction. Example: items [A, B]
        // give tabs [favorite, A, B]; index 1, tab A, is selected unless tabSelection already
        // names another index.
        getViewModel().stickerItemsLiveData.value?.let {
            stickers.clear()
            stickers += it
            tabItems.clear()
            tabItems += ContentModel2("favorite", "favorite", false)
            tabItems += stickers
            pagerAdapter?.setData(tabItems)
            tabHelper.selectedIndex = 1
            tabHelper.setTabs(tabItems)
            pagerAdapter?.selectTab(tabSelection?.index ?: 1)
        }

        BeautyKey.shownFlag.set(true)
        dataChannel?.apply {
            observe(fragment, MultiGuestStickerFullPanelHiddenStateChangedEvent::class.java) { }
            observe(fragment, GuestManagePanelStickerChangeEvent::class.java) { }
            observe(fragment, GuestManagePanelStickerRemoveEvent::class.java) { }
        }
        fragment.lifecycle.addObserver(this)
    }

    override fun onHidden() {}

    override fun onBackPressed(): Boolean {
        return false
    }

    override fun onAttached(fragment: Fragment) {}

    override fun createView(): View {
        val inflater = ViewUtils.createInflater(fragment.context)
        // Layout style 2 picks one layout and any other value the alternative; inflation uses
        // params.parent rather than container.
        return ViewUtils.inflate(if (layoutStyle == 2) R.layout.gml else R.layout.gmm, inflater, params.parent)
    }

    override fun getView(): View = getRootView()

    override fun getTabName(): String {
        return "more"
    }

    override fun onShown() {
        pagerAdapter?.resumeAll()
    }

    override fun onPause() {
        pagerAdapter?.stopAll()
    }

    @OnLifecycleEvent(Lifecycle.Event.ON_DESTROY)
    override fun onDestroy() {
        super.onDestroy()
        BaseMultiGuestStickerView.Companion.dialogForeground = false
        pagerAdapter?.destroy()
        fragment.lifecycle.removeObserver(this)
    }

    @OnLifecycleEvent(Lifecycle.Event.ON_STOP)
    override fun onDialogBackground() {
        Logger13.logEvent("EffectMonitor#guest", "onDialogBackground")
        pagerAdapter?.stopAll()
    }

    @OnLifecycleEvent(Lifecycle.Event.ON_RESUME)
    override fun onDialogForeground() {
        Logger13.logEvent("EffectMonitor#guest", "onDialogForeGround $")
        BaseMultiGuestStickerView.Companion.dialogForeground = true
        EffectSessionManager.setForeground(dataChannel, true)
        pagerAdapter?.resumeAll()
        tabSelection?.let {
            pagerAdapter?.selectTab(it.index)
        }
        stickerPresenter.bindChannel(ChannelKeys.MAIN_KEY)
        stickerPresenter.attachTo(container)
    }

    /**
     * super handles ON_DESTROY; resume and stop are routed to the foreground and background
     * handlers after super has seen the event.
     */
    override fun onStateChanged(source: LifecycleOwner, event: Lifecycle.Event) {
        super.onStateChanged(source, event)
        when (event) {
            Lifecycle.Event.ON_RESUME -> onDialogForeground()
            Lifecycle.Event.ON_STOP -> onDialogBackground()
            Lifecycle.Event.ON_DESTROY -> onDestroy()
            else -> {}
        }
    }
}
