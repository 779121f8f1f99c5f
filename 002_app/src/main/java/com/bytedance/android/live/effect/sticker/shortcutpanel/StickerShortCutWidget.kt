/*
 * Runs the sticker shortcut panel: a horizontal RecyclerView of stickers, fed by a StickerAdapter,
 * with a loading spinner and an error view with retry. onCreate must run first, since it attaches
 * the adapter and layout manager to the list, creates the auto-scroller and registers the
 * data-channel observers. show() and hide() then toggle previews, visibility flags and a shared
 * timestamp used to report how long the panel stayed open, and they publish the open state to
 * StickerShortcutPanelChannel. Insert-sticker, preview and adaptive-level events arriving on the
 * data channel update pending state or scroll the list to the inserted sticker.
 */
package com.bytedance.android.live.effect.sticker.shortcutpanel

import android.content.Context
import android.os.SystemClock
import android.view.View
import android.view.animation.Animation
import android.view.animation.LinearInterpolator
import android.view.animation.RotateAnimation
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.viewModelScope
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.ui.BeautyKey
import app.ui.ColorUtils3
import app.ui.Controller
import app.ui.CoroutineLauncher
import app.ui.CoroutineLauncher3
import app.ui.EffectItem3
import app.ui.EffectManager2
import app.ui.EffectSelectedEvent
import app.ui.EffectSessionManager
import app.ui.EffectUtils
import app.ui.FeatureFlags52
import app.ui.LazyFactory
import app.ui.LazyValue
import app.ui.ListUtils3
import app.ui.LiveEffectAdaptiveData
import app.ui.LiveEffectConfig
import app.ui.PropsPanelView
import app.ui.ResourceUtils
import app.ui.ServiceLocator7
import app.ui.ShortCutPanelType
import app.ui.StickerAdapter
import app.ui.StickerEffectViewModelFactory
import app.ui.StickerPresenter
import app.ui.ThemeHelper
import app.ui.ViewUtils4
import app.ui.CarouselJob
import app.ui.StickerLoadJob
import app.ui.ShowPanelListener
import app.ui.ErrorClickListener
import com.bytedance.android.live.broadcast.api.StickerShortcutPanelChannel
import com.bytedance.android.live.broadcast.shortcutpanel.BaseSubShortCutPanelWidget
import com.bytedance.android.live.design.view.icon.LiveIconView
import com.bytedance.android.live.effect.api.IEffectService
import com.bytedance.android.live.effect.api.LiveGoalEffectEvent
import com.bytedance.android.live.effect.api.NewInsertStickerEvent
import com.bytedance.android.live.effect.api.RemoveCoHostSameInsertStickerEvent
import com.bytedance.android.live.effect.api.ScrollToInsertStickerEvent
import com.bytedance.android.live.effect.api.ShowStickerShortCutPanelEvent
import com.bytedance.android.live.effect.api.StickerPanelHideEvent
import com.bytedance.android.live.effect.api.StickerPanelShowEvent
import com.bytedance.android.live.effect.api.ToShowSpecialIconEvent
import com.bytedance.android.live.effect.model.LiveEffectAdaptiveChannel
import com.bytedance.android.live.effect.sticker.data.StickerEffectViewModel
import com.bytedance.android.live.interaction.drawguess.DrawGuessExitGameEvent
import com.bytedance.android.live.interaction.drawguess.DrawGuessIsCountingDownRoundStart
import com.bytedance.android.live.liveinteract.api.MultiGuestUsedEffectChannel
import com.bytedance.android.live.liveinteract.multiguestv3.model.MultiLiveAnchorMuteVideoEvent
import com.bytedance.android.livesdkapi.depend.model.LiveEffect
import com.bytedance.ies.sdk.datachannel.DataChannelGlobal
import online.lihon.tiktok.R

/**
 * Passes both panel-type predicates unchanged to the base shortcut-panel widget.
 */
class StickerShortCutWidget(
    firstPredicate: (ShortCutPanelType) -> Boolean,
    secondPredicate: (ShortCutPanelType) -> Boolean
) : BaseSubShortCutPanelWidget(firstPredicate, secondPredicate) {
    /**
     * Read once at construction; a negative mode makes the adapter come from lazyAdapter, any
     * other value makes it be built on first access and cached in stickerAdapter.
     */
    private val panelMode: Int = FeatureFlags52.stickerPanelMode
    /**
     * 50dp in pixels, subtracted from the list width before centering the inserted sticker.
     */
    private val scrollPadding: Int = ResourceUtils.dp2px(50.0f).toInt()
    private val viewModel: StickerEffectViewModel = StickerEffectViewModelFactory.getViewModel()

    /**
     * Searched by scrollToInsertSticker for the inserted sticker's position; starts empty.
     */
    private var effects: MutableList<LiveEffect> = ArrayList()

    // Falls back to the globally selected effect when the applied one is only a placeholder
    private val selectedEffect: LiveEffect? get() {
        // First of the effects currently applied under the sticker panel key.
        val effect = ListUtils3.firstOrNull(EffectManager2.getInstance().getAppliedEffects(EffectUtils.stickerPanelKey))
        val current = if (ViewUtils4.isTrue(effect?.let { EffectItem3.isPlaceholder(it) })) {
            DataChannelGlobal.instance.get(EffectSelectedEvent::class.java) as LiveEffect?
        } else {
            effect
        }
        return current
    }
    /**
     * Set true when the user picks a sticker in the adapter and passed to the panel-duration
     * report.
     */
    private var isInsertFromPanel: Boolean = false

    private var stickerAdapter: StickerAdapter? = null
    /**
     * lazyAdapter is non-null exactly when panelMode is negative, so the !! holds in that branch.
     * In that mode stickerAdapter stays null, so code that reads the field directly, such as the
     * special-icon observer, reaches no adapter.
     */
    private val adapter: StickerAdapter get() {
        if (panelMode < 0) {
            return lazyAdapter!!.value
        }
        var result = this.stickerAdapter

        if (result == null) {
            result = StickerAdapter(dataChannel, viewModel)
            stickerAdapter = result
        }
        return result
    }


    /**
     * takeIf yields null for panelMode >= 0, so the lazy holder exists only in negative mode.
     */
    private val lazyAdapter: LazyValue<StickerAdapter>? = panelMode.takeIf { it < 0 }?.let { LazyFactory.create { StickerAdapter(dataChannel, viewModel) } }

    /**
     * Orientation 0 is horizontal, not reversed.
     */
    private val layoutManager = LinearLayoutManager(context, 0, false)
    /**
     * Views are looked up lazily so findViewById runs only after the layout exists; the first
     * access must come in or after onCreate.
     */
    private val lazyRecyclerHost: LazyValue<View> = LazyFactory.create {
        findViewById<View>(R.id.x3e)
    }
    private val lazyLoadingView: LazyValue<View> = LazyFactory.create {
        findViewById<View>(R.id.hic)
    }
    private val lazyErrorView: LazyValue<PropsPanelView> = LazyFactory.create {
        findViewById<PropsPanelView>(R.id.qep)
    }
    /**
     * Null until onCreate builds it, hence the null-safe calls in show, hide and the hide-event
     * observer.
     */
    private var autoScroller: Controller? = null
    /**
     * Set in show(); hide() and onDestroy() subtract it from the current time, e.g. shown at 10000
     * ms and hidden at 25500 ms reports 15500 ms.
     */
    private var panelShowTime: Long = 0
    private var carouselHelper: StickerPresenter? = null
    /**
     * When true, scroll-to-insert requests are deferred through needsScrollToInsert to the
     * auto-scroller callback instead of run at once.
     */
    private var isCarouselEnabled: Boolean = false
    /**
     * Set by a deferred scroll request and cleared by scrollToInsertSticker once an inserted
     * sticker effect is available.
     */
    private var needsScrollToInsert: Boolean = false
    /**
     * Latest effect from an insert event or a user selection; cleared when a goal event carries an
     * effect.
     */
    private var pendingEffect: LiveEffect? = null
    private var currentEffect: LiveEffect? = null

    /**
     * Copies the adaptive level at construction so LiveEffectConfig has it before onCreate's
     * observer exists; nothing happens when the channel or its value is null.
     */
    init {
        dataChannel?.let { dc ->
            (dc.get(LiveEffectAdaptiveChannel::class.java) as LiveEffectAdaptiveData?)?.let { data ->
                LiveEffectConfig.adaptiveLevel = data.level
            }
        }
        ArrayList<LiveEffect>()
    }

    /**
     * One full turn around the view's center every 2 s at constant speed, repeated until a retry
     * click clears it.
     */
    private fun startLoadingAnimation() {
        val loadingAnim = RotateAnimation(
            0.0f, 360.0f,
            Animation.RELATIVE_TO_SELF, 0.5f,
            Animation.RELATIVE_TO_SELF, 0.5f
        ).apply {
            repeatCount = Animation.INFINITE
            duration = 2000L
            interpolator = LinearInterpolator()
        }
        lazyLoadingView.value.startAnimation(loadingAnim)
    }

    // Centers the currently inserted sticker in the list
    private fun scrollToInsertSticker() {
        // Runs only when the service returns an inserted sticker with an effect.
        ServiceLocator7.getService(IEffectService::class.java).insertStickerManager?.getInsertSticker("")?.effect?.let { lc ->
            val position = effects.indexOf(lc)
            // indexOf gives -1 when the sticker is not in effects, and then no scroll happens.
            if (position >= 0) {
                // E.g. a 1080 px list minus 150 px padding gives 930, so the offset is 465. Before
                // layout the width is 0, (0 - 150) / 2 = -75, and coerceAtLeast turns that into 0.
                val width = lazyRecyclerHost.value.width - scrollPadding
                val offset = (width / 2).coerceAtLeast(0)
                layoutManager.scrollToPositionWithOffset(position, offset)
            }
            // Cleared whether or not the sticker was found, so a deferred request runs once.
            needsScrollToInsert = false
        }
    }

    private var lastShownEffect: LiveEffect? = null
    /**
     * Stops previews and the auto-scroller, marks the panel hidden, reports the time open, and
     * then publishes false so listeners on StickerShortcutPanelChannel see the panel closed.
     */
    override fun hide() {
        super.hide()
        adapter.stopPreview()
        BeautyKey.stickerPanelShowing.setValue(false)
        adapter.isPanelVisible = false
        autoScroller?.stop()
        // The second argument is true when the adapter had any items.
        EffectSessionManager.reportPanelDuration(
            SystemClock.elapsedRealtime() - panelShowTime,
            dataChannel,
            adapter.itemCount > 0,
            true,
            isInsertFromPanel,
            diContainer
        )
        dataChannel?.put(
            StickerShortcutPanelChannel::class.java,
            false
        )
    }

    override fun getLayoutId(): Int = R.layout.ibi

    override fun getThemeOverlay(context: Context): Int = ThemeHelper.instance.getThemeOverlay()

    override fun onCreate() {
        super.onCreate()
        // Each observer is bound to this widget as lifecycle owner.
        dataChannel.observe(
            this,
            ScrollToInsertStickerEvent::class.java
        ) { _: ScrollToInsertStickerEvent? ->
            if (!this.isShowing) {
                return@observe
            } else if (isCarouselEnabled) {
                needsScrollToInsert = true
            } else {
                scrollToInsertSticker()
            }
        }
        dataChannel.observe(
            this,
            ShowStickerShortCutPanelEvent::class.java,
            ShowPanelListener(this)
        )
        dataChannel.observe(
            this,
            StickerPanelShowEvent::class.java
        ) { _: StickerPanelShowEvent? -> adapter.notifyWidgetVisible() }
        // Stops previews, the carousel and scrolling, but unlike hide() it neither reports
        // duration nor updates StickerShortcutPanelChannel.
        dataChannel.observe(
            this, StickerPanelHideEvent::class.java
        ) { _: StickerPanelHideEvent? ->
            adapter.stopPreview()
            carouselHelper?.stop()
            BeautyKey.stickerPanelShowing.setValue(false)
            autoScroller?.stop()
        }
        // Records the effect and source of a new insert; the loading state is shown only when
        // currentEffect is non-null.
        dataChannel.observe(
            this, NewInsertStickerEvent::class.java
        ) { event: NewInsertStickerEvent ->
            pendingEffect = event.effect
            source = event.source
            currentEffect?.let { lazyErrorView.value.showLoading() }

        }
        // A goal event drops the pending insert only when it carries an effect.
        dataChannel.observe(
            this,
            LiveGoalEffectEvent::class.java
        ) { event: LiveGoalEffectEvent ->
            if (event.effect != null) {
                pendingEffect = null
            }
            currentEffect?.let { lazyErrorView.value.showLoading() }

        }

        // observeEvent takes the event class before the owner, unlike observe.
        dataChannel.observeEvent(
            RemoveCoHostSameInsertStickerEvent::class.java, this
        ) { event: RemoveCoHostSameInsertStickerEvent ->
            adapter.removeSameInsertSticker(event.effect, event.source)
        }
        // Goes through the stickerAdapter field directly, not the adapter getter.
        dataChannel.observe(
            this, ToShowSpecialIconEvent::class.java
        ) { event: ToShowSpecialIconEvent ->
            if (event.isShow) {
                stickerAdapter?.showSpecialIcon(event.data?.icon, event.data?.name)

            } else {
                stickerAdapter?.hideSpecialIcon()

            }
        }
        dataChannel.observe(
            this,
            MultiLiveAnchorMuteVideoEvent::class.java
        ) { _: MultiLiveAnchorMuteVideoEvent? -> adapter.notifyDataSetChanged() }
        // Null values are skipped; a starting countdown round starts previews, any other round
        // state stops them.
        dataChannel.observeNullable(this, DrawGuessIsCountingDownRoundStart::class.java) {
            if (it != null) {
                if (it.isStart()) {
                    adapter.startPreview()

                } else {
                    adapter.stopPreview()

                }
            }
        }
        dataChannel.observeNullable(this, DrawGuessExitGameEvent::class.java) {
            if (it != null) {
                adapter.stopPreview()

            }
        }
        // Previews stop when the effect is in use; a not-used value does not restart them.
        dataChannel.observeNullable(this, MultiGuestUsedEffectChannel::class.java) {
            if (it != null) {
                if (it.isUsed()) {
                    adapter.stopPreview()

                }
            }
        }
        // Keeps LiveEffectConfig.adaptiveLevel in step with later updates after the init-time
        // copy.
        dataChannel.observe(this, LiveEffectAdaptiveChannel::class.java) { data: LiveEffectAdaptiveData ->
            LiveEffectConfig.adaptiveLevel = data.level

        }
        // Retry: debounced to 500 ms, clears the spinner, hides the loading and error views and
        // asks for the carousel again.
        findViewById<LiveIconView>(R.id.e_h)?.apply {
            setCheckColorFilter(true)
            setIconTint(ColorUtils3.resolveAttrColor(R.attr.cbd, this.context))
            ViewUtils4.setDebouncedClick(500L, this) {
                lazyLoadingView.value.clearAnimation()
                lazyLoadingView.value.visibility = View.GONE
                lazyErrorView.value.visibility = View.GONE
                requestCarousel()
            }
        }
        // Binds the same retry behavior to the view with id qep.
        findViewById<LiveIconView>(R.id.qep)?.apply {
            setCheckColorFilter(true)
            setIconTint(ColorUtils3.resolveAttrColor(R.attr.cbd, this.context))
            ViewUtils4.setDebouncedClick(500L, this) {
                lazyLoadingView.value.clearAnimation()
                lazyLoadingView.value.visibility = View.GONE
                lazyErrorView.value.visibility = View.GONE
                requestCarousel()
            }
        }
        // In right-to-left layouts the two background drawables swap between the list host and the
        // loading view.
        if (ResourceUtils.isRtl()) {
            findViewById<View>(R.id.x3e).setBackgroundResource(R.drawable.eci)
            findViewById<View>(R.id.hic).setBackgroundResource(R.drawable.ecj)
        } else {
            findViewById<View>(R.id.x3e).setBackgroundResource(R.drawable.ecj)
            findViewById<View>(R.id.hic).setBackgroundResource(R.drawable.eci)
        }
        (lazyRecyclerHost.value as RecyclerView).let {
            it.adapter = this.adapter
            it.setLayoutManager(this.layoutManager)
            it.itemAnimator = null
            it.setHasFixedSize(true)
            autoScroller = Controller(0, 0.0, it, ::scrollToInsertStickerAtLaunch)
        }
        // Runs after the adapter is attached to the list.
        adapter.initData()

        // Records the pick as the pending effect with source "panel" and flags the insert for the
        // duration report; the callback returns true.
        adapter.onItemSelected = { selected: View, effect: LiveEffect, model: Any? ->
            pendingEffect = effect
            source = "panel"
            isInsertFromPanel = true
            true
        }
        lazyErrorView.value.setErrorClickListener(ErrorClickListener(this))
        // Runs in lifecycleScope, so the load is cancelled when the widget's lifecycle is
        // destroyed.
        CoroutineLauncher.launch(
            lifecycleScope,
            block = StickerLoadJob(this, null)
        )
    }

    /**
     * Runs in the view model's scope under the "effect_sticker_vm" tag, so it lives as long as the
     * view model, not this widget.
     */
    private fun requestCarousel() {
        val model = viewModel
        CoroutineLauncher3.launchSafely(
            model.viewModelScope,
            "effect_sticker_vm",
            block = CarouselJob(model, "Carousel", null)
        )
    }

    /**
     * The scroll state and offset are ignored; it scrolls only when a deferred request is pending.
     */
    private fun scrollToInsertStickerAtLaunch(
        view: RecyclerView,
        state: Int,
        offset: Int
    ) {
        if (needsScrollToInsert) {
            scrollToInsertSticker()
        }
    }

    /**
     * Stamps the show time, marks the panel visible, and then applies any selection or list the
     * adapter held back.
     */
    override fun show() {
        super.show()
        panelShowTime = SystemClock.elapsedRealtime()
        BeautyKey.stickerPanelShowing.setValue(true)
        autoScroller?.start(true)
        lastShownEffect = selectedEffect
        adapter.isPanelVisible = true
        adapter.pendingSelectEffect?.let {
            adapter.selectEffect(it)
        }
        // The held list is submitted and then cleared, so it is applied only once.
        if (adapter.hasPendingList) {
            adapter.submitList(adapter.pendingList)
            adapter.pendingList = null
        }
        // Shows the loading state and spinner, and then requests carousel data.
        lazyErrorView.value.showLoading()
        startLoadingAnimation()
        requestCarousel()
        dataChannel?.put(
            StickerShortcutPanelChannel::class.java,
            true
        )
    }

    /**
     * A panel destroyed while open still reports its duration, with "other" instead of
     * diContainer, and the adapter is released in every case.
     */
    override fun onDestroy() {
        super.onDestroy()
        if (isShowing) {
            EffectSessionManager.reportPanelDuration(
                SystemClock.elapsedRealtime() - panelShowTime,
                dataChannel,
                adapter.itemCount > 0,
                true,
                isInsertFromPanel,
                "other"
            )
        }
        adapter.release()
    }

    /**
     * Set by insert events and by user selection ("panel").
     */
    private var source: String? = null

    /**
     * Fixed as STICKER.
     */
    override val panelType: ShortCutPanelType
        get() = ShortCutPanelType.STICKER

    override fun onStateChanged(
        source: LifecycleOwner,
        event: Lifecycle.Event
    ) {
        super.onStateChanged(source, event)
    }
}
