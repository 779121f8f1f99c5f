/*
 * Runs a feed cell that shows a swipeable gallery of live fragments, parsed from the aweme's card
 * insert status JSON, with a title, a subtitle, an action button and one of two backgrounds: an
 * animated GL shader view or a static gradient view. onViewCreated styles the views and picks the
 * background mode from ExperimentFlags.mode. onBind does its work only while no adapter exists: it
 * fills the texts, attaches the shared gallery layout manager to the RecyclerView, then installs a
 * LiveCardAdapter whose callback recolours the background. Holder, page and host lifecycle
 * callbacks switch adapter playback, show or hide the GL view, and report show events timed from
 * lastResumeTime. unBind detaches the layout manager and drops the adapter and parsed data, so the
 * next onBind rebuilds everything.
 */
package com.ss.android.ugc.aweme.live.sfv.special

import android.graphics.Color
import android.opengl.GLSurfaceView
import android.os.SystemClock
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import app.ui.AbilityLocator
import app.ui.ActionButton2
import app.ui.ActivityTracker3
import app.ui.AnimationPlayerView
import app.ui.AssemDispatcher
import app.ui.AutoScrollBinder
import app.ui.AutoSizeTextView
import app.ui.BottomMarginConfig
import app.ui.ComponentEvent
import app.ui.DensityUtils
import app.ui.DimenUtils
import app.ui.EventFactory
import app.ui.ExperimentFlags
import app.ui.FeatureFlags52
import app.ui.FragmentUtils3
import app.ui.GalleryItemHolderFactory
import app.ui.GradientBackgroundBuilder
import app.ui.HostFinder
import app.ui.HostLifecycleListener
import app.ui.JsonParser
import app.ui.LazyFactory
import app.ui.LiveCardAdapter
import app.ui.LiveCardBinder
import app.ui.Logger12
import app.ui.PageChangeCallback
import app.ui.ProtocolRegistry
import app.ui.RatioHolder
import app.ui.ReplayCoverViewHolder
import app.ui.SfvEdgeEffectFactory
import app.ui.ShaderType
import app.ui.ShaderUniforms
import app.ui.StyleUtils
import app.ui.ThemeHolder2
import app.ui.ViewUtils
import app.ui.click.ClickHandler3
import app.ui.click.ParamsClickHandler
import com.bytedance.android.livesdk.userservice.UserService
import com.bytedance.mt.protector.impl.collections.ListProtector
import com.ss.android.ugc.aweme.feed.model.Aweme
import com.ss.android.ugc.aweme.feed.model.VideoItemParams
import com.ss.android.ugc.feed.platform.cell.BaseCellContentComponent
import com.ss.android.ugc.feed.platform.panel.IRootAbility
import com.ss.android.ugc.feed.platform.panel.adaption.IScreenComponentAbility
import alrelin.api.anchor.LiveFragmentDetail
import java.util.ArrayList
import kotlin.math.abs

/**
 * Registers itself with its ability host as a LiveSfvPostAdaptionProtocol in onParentSet and
 * unregisters in onBeforeDestroy.
 */
class LiveSfvPostContentComponent : BaseCellContentComponent(), LiveSfvPostAdaptionProtocol {

    // Negative mode keeps the lazily created instances, otherwise they are cached on first access
    private val lazyMode = FeatureFlags52.lazyMode

    /**
     * Filled by the first successful parse in cardData and cleared in unBind, so each new bind
     * parses the current aweme again.
     */
    private var cachedCardData: LiveSfvPostCardData? = null
    /**
     * If the cast or the JSON parse throws, runCatching yields an empty card with null texts and
     * no fragments; that fallback is not cached, so the next access tries the parse again.
     */
    val cardData: LiveSfvPostCardData
        get() = runCatching {
            cachedCardData ?: JsonParser.fromJson(
                (paramsHolder?.params as VideoItemParams).aweme.cardInsertInfo?.cardInsertStatus ?: "",
                LiveSfvPostCardData::class.java
            ).also { cachedCardData = it }
        }.getOrElse { LiveSfvPostCardData(null, null, null, ArrayList()) }

    private var hasBoundCard = false

    /**
     * Each view is looked up by id through findView on first access rather than at construction.
     */
    val titleView: AutoSizeTextView by LazyFactory.create { findView<AutoSizeTextView>(R.id.live_sfv_special_title) }
    val subtitleView: AutoSizeTextView by LazyFactory.create { findView<AutoSizeTextView>(R.id.live_sfv_special_post_subtitle) }
    private val bottomView: View by LazyFactory.create { findView<View>(R.id.gradientMask) }
    private val topView: View by LazyFactory.create { findView<View>(R.id.topBackgroundM) }
    val glView: AnimationPlayerView by LazyFactory.create { findView<AnimationPlayerView>(R.id.live_sfv_special_gl_view) }
    private val backgroundView: View by LazyFactory.create { findView<View>(R.id.live_sfv_special_background) }
    private val clickView: View by LazyFactory.create { findView<View>(R.id.live_sfv_special_view) }
    val pager: ActionButton2 by LazyFactory.create { findView<ActionButton2>(R.id.live_sfv_special_pager_view) }

    /**
     * Elapsed-realtime mark set on selection and resume; onHolderUnselected subtracts it to get
     * card_duration.
     */
    private var lastResumeTime = 0L
    /**
     * Set in onHolderSelected and cleared in onHolderUnselected; onBeforeResume restarts playback
     * only while it is true.
     */
    private var isSelected = false

    val recyclerView: RecyclerView by lazy { findView<RecyclerView>(R.id.recycler_view) }

    private val bottomMarginView: View by LazyFactory.create { findView<View>(R.id.bottomMarginView) }

    private var cachedLayoutManager: LiveSfvSwipeGalleryLayoutManager? = null
    private val layoutManagerLazy: Lazy<LiveSfvSwipeGalleryLayoutManager>? =
        if (lazyMode < 0) lazy { LiveSfvSwipeGalleryLayoutManager() } else null
    /**
     * Both paths build one manager on first access and return that same instance afterwards, so
     * the recycler view, page listener and holder factory set on it carry over across binds.
     */
    val galleryLayoutManager: LiveSfvSwipeGalleryLayoutManager
        get() {
            if (lazyMode < 0) {
                return layoutManagerLazy!!.value
            }
            var manager = cachedLayoutManager
            if (manager == null) {
                manager = LiveSfvSwipeGalleryLayoutManager()
                cachedLayoutManager = manager
            }
            return manager
        }

    private var cachedScreenAbility: IScreenComponentAbility? = null
    private val screenAbilityLazy: Lazy<IScreenComponentAbility?>? =
        if (lazyMode < 0) lazy {
            AbilityLocator.find(AbilityLocator.locateHost(this), IScreenComponentAbility::class.java, null)
        } else null
    /**
     * In the cached path a null lookup is not stored, so the search repeats on every access until
     * a host provides the ability; the lazy path stores the first result, null included.
     */
    val screenAbility: IScreenComponentAbility?
        get() {
            if (lazyMode < 0) {
                return screenAbilityLazy!!.value
            }
            var ability = cachedScreenAbility
            if (ability == null) {
                ability = AbilityLocator.find(AbilityLocator.locateHost(this), IScreenComponentAbility::class.java, null)
                cachedScreenAbility = ability
            }
            return ability
        }

    /**
     * A non-null adapter marks a finished bind: onBind returns early while it is set, and only
     * unBind clears it.
     */
    private var cardAdapter: LiveCardAdapter? = null

    override fun onParentSet() {
        super.onParentSet()
        ProtocolRegistry.register(
            AbilityLocator.locateHost(this),
            LiveSfvPostAdaptionProtocol::class.java,
            mutableListOf<LiveSfvPostAdaptionProtocol>(this)
        )
    }

    /**
     * A page pause event pauses the adapter and hides the GL view.
     */
    override fun eventInit(event: ComponentEvent) {
        AssemDispatcher.subscribe(this, "event_on_page_pause") {
            cardAdapter?.setPaused(true)
            hideGlView()
        }
    }

    /**
     * Registered under the host activity's hashCode in onViewCreated and removed in
     * onBeforeDestroy.
     */
    private val lifecycleListener = HostLifecycleListener(this)
    /**
     * Coordinates of the last ACTION_DOWN, compared against later moves in ItemTouchListener.
     */
    private var scrollX = 0f
    private var scrollY = 0f
    private val touchListener = ItemTouchListener()

    /**
     * The cast runs before the early return, so non-VideoItemParams data throws even on a repeat
     * bind.
     */
    override fun onBind(data: Any?) {
        val params = data as VideoItemParams
        if (cardAdapter != null) {
            return
        }
        titleView.text = cardData.title
        subtitleView.text = cardData.subTitle
        screenAbility?.let {
            LiveCardBinder.bind(
                it,
                topView,
                titleView,
                subtitleView,
                bottomView,
                clickView,
                pager
            )
        }
        // The layout manager is attached to the RecyclerView before bindListView sets the adapter
        // and the page listener on it.
        bindRecyclerView()
        bindListView(params)
    }

    private fun bindListView(params: VideoItemParams) {
        // The adapter passes each fragment detail to updateMainBackground, which ignores details
        // that are not the current item.
        val adapter = LiveCardAdapter(recyclerView) { detail ->
            updateMainBackground(detail)
        }
        adapter.setData(cardData.fragments)
        adapter.setShowFooter(false)
        recyclerView.adapter = adapter
        cardAdapter = adapter
        recyclerView.setEdgeEffectFactory(SfvEdgeEffectFactory())
        // touchListener is a single field, so removing it before adding keeps one registration
        // when a rebind follows unBind.
        recyclerView.removeOnItemTouchListener(touchListener)
        recyclerView.addOnItemTouchListener(touchListener)
        // Replaces any page listener left on the shared manager from an earlier bind.
        galleryLayoutManager.pageListener = PageChangeCallback(this)
        // The pager click handler captures the params of this bind.
        ViewUtils.bindClick(ParamsClickHandler(params, this), pager)
    }

    private fun bindRecyclerView() {
        val manager = galleryLayoutManager
        val view: RecyclerView? = recyclerView
        require(view != null) { "The attach RecycleView must not null!!" }
        manager.recyclerView = view
        manager.initialPosition = maxOf(0, 0)
        view.layoutManager = manager
        // An exception from attaching the snap helper is swallowed, and binding continues.
        try {
            manager.snapHelper.attach(view)
        } catch (e: Exception) {
        }
        // Added on every bind and removed in unBind, so each bind and unBind pair leaves at most
        // one registration.
        view.addOnScrollListener(manager.scrollListener)
        lastResumeTime = 0L
        hasBoundCard = false
        galleryLayoutManager.itemHolderFactory = GalleryItemHolderFactory()
    }

    /**
     * Styles and click handlers are set once per created view, independent of binding.
     */
    override fun onViewCreated(view: View) {
        StyleUtils.applyStyle(clickView, ThemeHolder2.clickStyle.value)
        StyleUtils.applyStyle(pager, ThemeHolder2.pagerStyle.value)
        StyleUtils.applyStyle(recyclerView, ThemeHolder2.listStyle.value)

        ViewUtils.bindClick(ClickHandler3(this), clickView)

        HostFinder.findHostActivity(this)?.let {
            ActivityTracker3.register(it.hashCode(), lifecycleListener)
        }

        recyclerView.layoutDirection = View.LAYOUT_DIRECTION_LOCALE
        // In mode 1 the gradient view is hidden and the SpinDiffuse shader animates; in any other
        // mode the GL view stays gone and only the gradient view shows.
        if ((ExperimentFlags.mode.value as Number).toInt() == 1) {
            ViewUtils.applyVisibility(View.GONE, backgroundView)
            glView?.let {
                it.start(ShaderType.SpinDiffuse, null)
                it.startAnimation()
            }
        } else {
            ViewUtils.setViewVisibility(glView, View.GONE)
            ViewUtils.applyVisibility(View.VISIBLE, backgroundView)
        }

        // Advances one fragment per action. With three fragments, position 1 scrolls to 2; at
        // position 2, getOrNull(3) is null, so nothing scrolls and hasBoundCard is cleared.
        pager.setOnActionListener {
            galleryLayoutManager.currentPosition.let { position ->
                Logger12.i(TAG, "onClick - position: $position")

                if (cardData.fragments.getOrNull(position + 1) != null) {
                    recyclerView.smoothScrollToPosition(position + 1)
                } else {
                    hasBoundCard = false
                }
            }
        }

        // Each text view gets a default size and a smaller alternate size: 24dp and 20dp for the
        // title, 13dp and 12dp for the subtitle, converted to pixels.
        titleView.setSavedDefaultTextSize(DimenUtils.toPixelSize(DensityUtils.dpToPx(24)))
        titleView.setWorkAroundTextSize(DimenUtils.toPixelSize(DensityUtils.dpToPx(20f)))
        subtitleView.setSavedDefaultTextSize(DimenUtils.toPixelSize(DensityUtils.dpToPx(13)))
        subtitleView.setWorkAroundTextSize(DimenUtils.toPixelSize(DensityUtils.dpToPx(12f)))
        val ability = screenAbility
        // The extra margin applies only when there is no screen ability or its bottomInset is not
        // positive. A configured 20dp gives 20dp plus 16dp, each converted to pixels before
        // adding.
        if (ability == null || ability.bottomInset <= 0) {
            bottomMarginView.let { view1 ->
                val params = view1.layoutParams as ViewGroup.MarginLayoutParams
                params.bottomMargin = DimenUtils.toPixelSize(DensityUtils.dpToPx(BottomMarginConfig.bottomMargin)) +
                    DimenUtils.toPixelSize(DensityUtils.dpToPx(16))
                ViewUtils.applyLayoutParams(view1, params)
            }
        }
    }

    /**
     * Only mode 1 toggles the GL view; in other modes onViewCreated already left it gone.
     */
    fun hideGlView() {
        if ((ExperimentFlags.mode.value as Number).toInt() == 1) {
            ViewUtils.setViewVisibility(glView, View.GONE)
        }
    }

    fun showGlView() {
        if ((ExperimentFlags.mode.value as Number).toInt() == 1) {
            ViewUtils.setViewVisibility(glView, View.VISIBLE)
        }
    }

    /**
     * Restarts the resume timer and reports a show event for the gallery's current position, with
     * -1 clamped to 0.
     */
    override fun onHolderSelected(position: Int, aweme: Aweme?) {
        cardAdapter?.setActive(false)
        showGlView()
        lastResumeTime = SystemClock.elapsedRealtime()

        galleryLayoutManager.currentPosition.coerceAtLeast(0).let { position ->
            Logger12.i(TAG, "onHolderSelected - itemPosition: $position")
            val fragmentDetail =
                cardData.fragments.getOrNull(position)
            val event = EventFactory.create("livesdk_special_shaped_card")
            event.appendParam(122, "card_id")
            event.appendParam(UserService.getInstance().user().currentUserId, "user_id")
            event.appendParam("show", "action_type")
            event.appendParam(cardData.subTitleStaringKey, "card_info")
            event.appendParam(0, "is_video_play")
            event.appendParam(1, "is_uninsertion_card")
            event.appendParam("homepage_hot", "enter_from")
            event.appendParam(fragmentDetail?.fragmentId.toString(), "fragment_id")
            event.appendParam(fragmentDetail?.fragmentTypeNew.toString(), "fragment_type")
            event.report()
            // The holder is null if that position is not laid out or is not a
            // ReplayCoverViewHolder; a null holder is still passed to activateHolder.
            val holder = recyclerView.findViewHolderForAdapterPosition(position)
            (holder as? ReplayCoverViewHolder)?.apply {
                isCoverVisible = true
            }
            cardAdapter?.activateHolder(position, holder as? ReplayCoverViewHolder)
            isSelected = true
        }
    }

    /**
     * Reports how long the card stayed shown. A select at 10000 ms and an unselect at 25500 ms
     * give a card_duration of 15500.
     */
    override fun onHolderUnselected() {
        isSelected = false
        val position = galleryLayoutManager.currentPosition.coerceAtLeast(0)
        val useDuration = SystemClock.elapsedRealtime() - lastResumeTime

        // Falls back to 0 when no adapter is bound.
        val videoDuration = cardAdapter?.videoDuration ?: 0L
        Logger12.i(TAG, "onHolderUnselected - itemPosition: $position")
        val holder = recyclerView.findViewHolderForAdapterPosition(position)

        val fragmentDetail =
            cardData.fragments.getOrNull(position)
        val event = EventFactory.create("livesdk_highlight_special_shaped_card_show")
        event.appendParam(122, "card_id")
        event.appendParam(UserService.getInstance().user().currentUserId, "user_id")
        event.appendParam("show", "action_type")
        event.appendParam(cardData.subTitleStaringKey, "card_info")
        event.appendParam(0, "is_video_play")
        event.appendParam(1, "is_uninsertion_card")
        // auto_switch only when the current holder's isCoverVisible flag is true; otherwise, or
        // with no matching holder, manual_switch.
        event.appendParam(
            if ((holder as? ReplayCoverViewHolder)?.isCoverVisible == true) "auto_switch" else "manual_switch",
            "show_type"
        )
        event.appendParam(videoDuration, "video_duration")
        event.appendParam(useDuration, "card_duration")
        event.appendParam("homepage_hot", "enter_from")
        event.appendParam(fragmentDetail?.fragmentId.toString(), "fragment_id")
        event.appendParam(fragmentDetail?.fragmentTypeNew.toString(), "fragment_type")
        // video_pos is 1-based, so an adapter index of 0, or no adapter at all, reports 1.
        event.appendParam((cardAdapter?.currentIndex ?: 0) + 1, "video_pos")
        event.report()

        cardAdapter?.setPaused(false)
        hideGlView()
    }

    /**
     * Restarts the resume timer, so card_duration counts from the latest page selection.
     */
    override fun onPageSelected(position: Int) {
        cardAdapter?.setActive(true)
        showGlView()
        lastResumeTime = SystemClock.elapsedRealtime()
    }

    override fun onPageUnselected(position: Int) {
        cardAdapter?.setPaused(true)
        hideGlView()
    }

    /**
     * Any missing fragment, host or root ability makes isVisible false, so playback resumes only
     * on a selected card whose root reports a visible hint.
     */
    override fun onBeforeResume() {
        val isVisible = cellContext.fragmentHolder?.fragment?.let { fragment ->
            FragmentUtils3.findAbilityHost(fragment)?.let { host ->
                AbilityLocator.find(host, IRootAbility::class.java, null)?.userVisibleHint
            }
        } ?: false
        if (isSelected && isVisible) {
            cardAdapter?.setActive(true)
            showGlView()
        }
        Logger12.i(TAG, "onHostResume")
    }

    /**
     * Unlike onBeforeResume, this resumes without checking selection or visibility and restarts
     * the resume timer.
     */
    override fun onPanelHandlePageResume() {
        Logger12.i(TAG, "onPanelHandlePageResume")
        cardAdapter?.setActive(true)
        hideGlView()
        showGlView()
        lastResumeTime = SystemClock.elapsedRealtime()
    }

    override fun onBeforePause() {
        Logger12.i(TAG, "onHostPause")
        cardAdapter?.setPaused(true)
        hideGlView()
    }

    /**
     * The adapter is destroyed but its reference is kept; only unBind nulls it.
     */
    override fun onBeforeDestroy() {
        Logger12.i(TAG, "onHostDestroy")
        ActivityTracker3.unregister(lifecycleListener)
        ProtocolRegistry.unregister(
            AbilityLocator.locateHost(this),
            LiveSfvPostAdaptionProtocol::class.java, this
        )
        cardAdapter?.onDestroy()
    }

    /**
     * Because cardAdapter stays set, a later onBind still returns early until unBind runs.
     */
    override fun onHolderUnbind() {
        Logger12.i(TAG, "onHolderUnbind")
        cardAdapter?.onDestroy()
    }

    /**
     * The manager is detached only if it holds a recycler view; resetState runs either way, and
     * the cleared caches make the next onBind parse and build everything again.
     */
    override fun unBind() {
        cachedCardData = null
        galleryLayoutManager.apply {
            this.recyclerView?.let { view ->
                view.layoutManager = null
                view.removeOnScrollListener(scrollListener)
                try {
                    snapHelper.attach(null)
                } catch (e: Exception) {
                    "attach $e"
                }
            }
            resetState()
        }
        Logger12.i(TAG, "unBind")
        cardAdapter?.onDestroy()
        cardAdapter = null
    }

    override fun onLifecycleCreate() {
        FragmentUtils3.launchInScope(this, AutoScrollBinder(this, null))
    }

    /**
     * Records ACTION_DOWN coordinates and compares movement against them; every path returns
     * false, so the RecyclerView never hands touches to onTouchEvent.
     */
    private inner class ItemTouchListener : RecyclerView.OnItemTouchListener {
        override fun onInterceptTouchEvent(view: RecyclerView, event: MotionEvent): Boolean {
            when (event.action) {
                MotionEvent.ACTION_DOWN -> {
                    scrollX = event.x
                    scrollY = event.y
                }

                MotionEvent.ACTION_MOVE -> {
                    // A move counts as vertical when |dy| exceeds |dx|; for dx 5 and dy 12 the
                    // difference is 7, which is above 0.
                    if (abs(event.y - scrollY) - abs(event.x - scrollX) > 0) {
                        return false
                    }
                }
            }
            return false
        }

        override fun onTouchEvent(view: RecyclerView, event: MotionEvent) {
        }

        override fun onRequestDisallowInterceptTouchEvent(disallowIntercept: Boolean) {
        }
    }

    /**
     * Recolours the background only for the adapter's current item; null or empty colour lists,
     * and details for any other item, leave it unchanged.
     */
    fun updateMainBackground(detail: LiveFragmentDetail) {
        var mainColors = detail.coverThemeColor ?: return
        if (mainColors.isNotEmpty()) {
            val adapter = cardAdapter
            var current: Any? = null
            if (adapter != null) {
                val mmItems = adapter.mmItems
                if (mmItems != null) {
                    // The current item is fetched by currentIndex and compared to the detail with
                    // equals.
                    current = ListProtector.get(mmItems, adapter.currentIndex)
                }
            }
            if (detail == current) {
                if (LiveHighlightSpecialCardConfig.getConfig().reverseColor) {
                    // Reversal moves the colours used below; [a, b, c, d] becomes [d, c, b, a], so
                    // the shader subColor becomes c.
                    mainColors = mainColors.reversed()
                }

                try {
                    // Mode 1 needs at least two colours and uses only the second. Any other mode
                    // needs four; with fewer, nothing changes. Color.parseColor throws on a
                    // malformed string, which the catch logs.
                    if ((ExperimentFlags.mode.value as Number).toInt() == 1 && mainColors.size >= 2) {
                        val view: GLSurfaceView = glView
                        glView.apply {
                            uniforms = ShaderUniforms(
                                radius = 1.2f,
                                startAngle = 0f,
                                lightness = LiveHighlightSpecialCardConfig.getConfig().lightness,
                                whitePoint = listOf(0f, 0f),
                                blackPoint = listOf(1f, LiveHighlightSpecialCardConfig.getConfig().scaleY),
                                mainColor = Color.BLACK,
                                subColor = Color.parseColor(mainColors[1]),
                                thirdColor = Color.BLACK,
                                shineColor = Color.BLACK,
                                backgroundColor = Color.BLACK,
                                speedFactor = 1f,
                                ringThickness = 0f
                            )
                            ViewUtils.setViewVisibility(this, View.VISIBLE)
                        }
                        // Asks the GL view to draw a frame with the new uniforms.
                        view.requestRender()
                        return
                    } else {
                        if (mainColors.size >= 4) {
                            ViewUtils.applyVisibility(View.VISIBLE, backgroundView)
                            val builder = GradientBackgroundBuilder()
                            // Four parsed colours at descending offsets from 1.0, ending in black
                            // at 0.0.
                            builder.colorStops = listOf(
                                RatioHolder(Color.parseColor(mainColors[0]), 1.0),
                                RatioHolder(Color.parseColor(mainColors[1]), 0.865385),
                                RatioHolder(Color.parseColor(mainColors[2]), 0.408654),
                                RatioHolder(Color.parseColor(mainColors[3]), 0.182692),
                                RatioHolder(Color.BLACK, 0.0)
                            )
                            backgroundView.background = builder.build()
                            return
                        }
                    }
                } catch (e: Exception) {
                    Logger12.e(TAG, "updateMainBackground - e: $e")
                }
            }
        }
    }

    companion object {
        private const val TAG = "LiveSfvPostContentComponent"
    }
}
