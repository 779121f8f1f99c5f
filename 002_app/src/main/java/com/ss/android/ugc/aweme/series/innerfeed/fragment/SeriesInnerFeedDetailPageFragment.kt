/*
 * Hosts the detail feed for a paid series collection on top of DetailPageFragment, with a
 * paid-content video panel. The lifecycle callbacks do three jobs. They stamp first-time creation
 * times into the collection's CollectionEntryCache entry. They start and stop page-stay tracking.
 * They switch screen-capture blocking: onResume and a visible hint call
 * SubOnlyVideoHelper.preventScreenCapture, while onPause and a hidden hint clear FLAG_SECURE.
 * onBackPressed tries full-screen toggling, a post-purchase modal and playback-progress reporting
 * before the base handling. Companion helpers measure and animate an anchor container's width, and
 * fitTitleText shrinks a title in up to three stages.
 */
package com.ss.android.ugc.aweme.series.innerfeed.fragment

import android.animation.Animator
import android.animation.AnimatorListenerAdapter
import android.animation.ValueAnimator
import android.os.Bundle
import android.os.SystemClock
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.ViewStub
import android.view.WindowManager
import android.view.animation.AccelerateDecelerateInterpolator
import androidx.core.view.updateLayoutParams
import androidx.lifecycle.ViewTreeLifecycleOwner
import androidx.lifecycle.ViewTreeViewModelStoreOwner
import app.ui.ActivityBinder
import app.ui.AdUtils2
import app.ui.AssemVMFactory
import app.ui.AssemViewModelLazy
import app.ui.AutoScrollBinder
import app.ui.AwemeCache
import app.ui.AwemeChecks
import app.ui.AwemeFilter3
import app.ui.CollectionEntryCache
import app.ui.CollectionFavoriteStore
import app.ui.ConfigAppliedCallback
import app.ui.DebugConfig
import app.ui.DebugFlags3
import app.ui.DramaPushServiceHolder
import app.ui.DramaServiceHolderM
import app.ui.ElementTracker
import app.ui.EncodedText
import app.ui.ErrorReporter
import app.ui.EventPoster
import app.ui.HookCallBuilder
import app.ui.HookConfig
import app.ui.HostActivity
import app.ui.LifecycleOwnerProducer
import app.ui.LogConfig
import app.ui.MiniDramaETInjectServiceHolder
import app.ui.PageIdProvider
import app.ui.PageStayTracker
import app.ui.PaidProgressReporter
import app.ui.PlayerManager2
import app.ui.PostPurchaseGate
import app.ui.ProfileTabReporter
import app.ui.SeriesDetailHolder
import app.ui.SeriesDiscoverIconBinder
import app.ui.SeriesEnterTrace
import app.ui.SeriesFeatureGate
import app.ui.SeriesProgressEvent
import app.ui.StoreOwnerProducer
import app.ui.SubOnlyVideoHelper
import app.ui.ViewModelConfig
import app.ui.ViewModelHostProducer
import app.ui.ViewModelOwnerProvider
import app.ui.ViewUtils
import com.bytedance.ies.abmock.SettingsManager
import com.bytedance.ies.ugc.statisticlogger.experiment.TracingExperiment
import com.bytedance.touchpoint.api.service.IWatchVideoService
import com.bytedance.tux.input.TuxTextView
import com.ss.android.ugc.aweme.detail.panel.DetailFragmentPanel
import com.ss.android.ugc.aweme.detail.ui.DetailPageFragment
import com.ss.android.ugc.aweme.feed.model.Aweme
import com.ss.android.ugc.aweme.framework.services.ServiceManager
import com.ss.android.ugc.aweme.framework.services.pluggableSpi
import com.ss.android.ugc.aweme.iap.component.IPostPurchaseModalService
import com.ss.android.ugc.aweme.series.innerfeed.panel.PaidContentVideoPanel
import com.ss.android.ugc.aweme.series.innerfeed.viewmodel.SeriesInnerFeedViewModel
import com.ss.android.ugc.aweme.service.ISeriesCommonETService
import com.ss.android.ugc.aweme.services.IMainService
import kotlin.math.ceil
import online.lihon.tiktok.R
import org.greenrobot.eventbus.EventBus

/**
 * Series Inner Feed - Detail Page Fragment
 */
class SeriesInnerFeedDetailPageFragment : DetailPageFragment(), PageIdProvider {

    var isTooTabletScrubberControlEnable = false

    /**
     * Flipped only by onBackPressed: true after the back press that enters full-screen, false
     * after the next back press, which leaves it.
     */
    var isFullScreenMode = false

    /**
     * Lazily read once from the arguments, first as a String and otherwise as a Long turned to
     * text. It is used as the CollectionEntryCache key and parsed back to a Long in onBackPressed.
     */
    val collectionId: String by lazy {
        arguments?.getString("collection_id") ?: arguments?.getLong("collection_id", 0L).toString()
    }
    val enterFrom: String? by lazy { arguments?.getString("enter_from") }
    private var resolvedEnterEntrance: String? = null

    /**
     * True only when the argument string is exactly "1"; a missing argument or any other value
     * gives false. onViewCreated passes it to the watch-video task view binding.
     */
    val isWithSeriesIncentiveTaskAnchor: Boolean by lazy {
        arguments?.getString("is_with_series_incentive_task_anchor") == "1"
    }

    /**
     * Resolved lazily on first access. onBackPressed reads collectionDetailModel and currentState
     * from it and changes showBackButton through setState copies.
     */
    val viewModel: SeriesInnerFeedViewModel by AssemViewModelLazy(
        SeriesInnerFeedViewModel::class,
        { this },
        ViewModelConfig(),
        ViewModelOwnerProvider.of(this),
        AssemVMFactory.of(this),
        { it },
        StoreOwnerProducer(this, false),
        LifecycleOwnerProducer(this, true),
        ViewModelHostProducer(this)
    )


    companion object {
        const val _pnsPageId = "KyohZzwgZiQiLT08ISFiPCgwZiQ7LCI2ZjYpOyY2O2slJyE2OiMpLCt9HELIOSLjctLiI2JjFiGiohISA/ACE9LTcKLCo3DCA4KCY/GCQrLAkhKSIhLCEn"

        // Writes the layout params only when the width is not already WRAP_CONTENT, so repeated
        // calls do not re-apply unchanged params; a null view or null params returns at once.
        fun setWrapContentWidth(view: View?) {
            val lp = view?.layoutParams ?: return
            if (lp.width != ViewGroup.LayoutParams.WRAP_CONTENT) {
                lp.width = ViewGroup.LayoutParams.WRAP_CONTENT
                ViewUtils.setLayoutParams(view, lp)
            }
        }

        // Puts the view back to the single-line, unbounded-width, size-15 setup; this undoes the
        // two-line, width-capped, size-12 state that the last stage of fitTitleText leaves behind.
        fun TuxTextView.configureSingleLineText() {
            setMaxLines(1)
            setMaxWidth(Int.MAX_VALUE)
            setTextSize(15f)
        }

        // Measures the container with an unbounded width and returns the measured width. The
        // height spec uses the laid-out height if it is positive, else a positive layout-params
        // height, else UNSPECIFIED. For example, a container not yet laid out with
        // layoutParams.height 96 is measured at exactly 96. The title's visibility is set first,
        // so the result includes or leaves out the title.
        fun measureWidth(
            anchorContainer: View,
            titleView: TuxTextView,
            useForMeasure: Boolean
        ): Int {
            ViewUtils.setVisibility(if (useForMeasure) View.VISIBLE else View.GONE, titleView)
            val heightSpec =
                if (anchorContainer.height > 0) {
                    View.MeasureSpec.makeMeasureSpec(anchorContainer.height, View.MeasureSpec.EXACTLY)
                } else if (anchorContainer.layoutParams?.height?.takeIf { it > 0 } != null) {
                    View.MeasureSpec.makeMeasureSpec(anchorContainer.layoutParams.height, View.MeasureSpec.EXACTLY)
                } else {
                    View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED)
                }
            anchorContainer.measure(View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED), heightSpec)
            return anchorContainer.measuredWidth
        }

        // Animates the container's layout width from height to targetWidth over 200 ms. If
        // targetWidth is WRAP_CONTENT, it is first replaced by the container's measured width at
        // its current height. Example: height 40 and a measured width of 120 give a 40→120
        // animation, and onFinish runs when it ends. onFinish runs at once, with no animation,
        // when height is not positive, when the width is not positive, or when the two are equal.
        fun animateHeight(height: Int, targetWidth: Int, anchorContainer: View, onFinish: () -> Unit) {
            if (height <= 0) { onFinish(); return }

            var width = targetWidth
            if (width == ViewGroup.LayoutParams.WRAP_CONTENT) {
                val heightSpec =
                    View.MeasureSpec.makeMeasureSpec(anchorContainer.height, View.MeasureSpec.EXACTLY)
                anchorContainer.measure(
                    View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED),
                    heightSpec
                )
                width = anchorContainer.measuredWidth
            }

            if (width > 0 && width != height) {
                ValueAnimator.ofInt(height, width).apply {
                    duration = ANIMATION_DURATION_MS
                    interpolator = AccelerateDecelerateInterpolator()
                    addUpdateListener { animator ->
                        val value = (animator.animatedValue as Int).toFloat()
                        anchorContainer.updateLayoutParams {
                            this.width = value.toInt()
                        }
                    }
                    addListener(object : AnimatorListenerAdapter() {
                        override fun onAnimationEnd(animation: Animator) {
                            onFinish()
                        }
                    })
                }.start()
            } else {
                onFinish()
            }
        }

        private const val ANIMATION_DURATION_MS = 200L
    }

    /**
     * The panel receives the same arguments bundle, so the flags read in this fragment are also
     * available to it.
     */
    override fun createPanel(): DetailFragmentPanel = PaidContentVideoPanel(arguments, feedParam)

    /**
     * Tags the arguments bundle with this page's source before the base class uses it; nothing
     * happens when there are no arguments.
     */
    override fun setupArguments() { arguments?.let { AutoScrollBinder.markSource(it, "DETAIL_SERIES_INNER_FEED") } }


    /**
     * The favorite state is recorded first, so it is saved on every back press, even when a later
     * branch consumes the event. Full-screen handling comes next. If full-screen is active, it is
     * left and false is returned without reaching the base handling. If the feature gate and the
     * state flag are both set, full-screen is entered and the press is consumed.
     */
    override fun onBackPressed(): Boolean {
        viewModel.collectionDetailModel?.let { detailModel ->
            CollectionFavoriteStore.instance.recordFavorite(
                detailModel.collectionId,
                detailModel.isFavorite()
            )
        }

        if (isFullScreenMode) {
            viewModel.setState { copy(showBackButton = false) }
            isFullScreenMode = false
            return false
        }

        if (SeriesFeatureGate.isEnabled() &&
            viewModel.currentState.isTooTabletScrubberControlEnable
        ) {
            viewModel.setState { copy(showBackButton = true) }
            isFullScreenMode = true
            return true
        }

        // PGCPostPurchaseService
        activity?.let {
            // A shown post-purchase modal consumes the press; if the service is missing or
            // declines, handling continues.
            val service = pluggableSpi(IPostPurchaseModalService::class.java)
            if (service != null && service.tryShow(it, "pgc_post_purchase_modal_drama")) {
                return true
            }
        }

        if (PostPurchaseGate.isEnabled()) {
            // A collectionId that does not parse as a Long becomes 0, which skips the whole
            // reporting block.
            val paidCollectionId = collectionId.toLongOrNull() ?: 0L
            if (paidCollectionId != 0L) {
                // The state's promptText is used as an Aweme only if it passes the filter,
                // exclusion and ad checks; progress is reported only when its paid collection
                // matches this page's collection.
                val aweme = viewModel.currentState.promptText?.takeUnless {
                    AwemeFilter3.isFiltered(it) ||
                        AwemeChecks.isExcluded(it) ||
                        AdUtils2.isAd(it)
                }
                val paidContentInfo = aweme?.mPaidContentInfo
                if (aweme != null && paidContentInfo != null && paidContentInfo.paidCollectionId == paidCollectionId) {
                    val durationMs = aweme.video?.duration ?: 0L
                    if (durationMs > 0L) {
                        // A failure reading the player position counts as position 0. Progress is
                        // a percentage clamped to 0–100: position 30000 ms with duration 120000 ms
                        // gives 25.
                        val currentPositionMs = runCatching { PlayerManager2.getInstance().currentPosition }
                            .getOrDefault(0L)
                        val progress = (currentPositionMs.toFloat() / durationMs * 100f).coerceIn(0f, 100f)
                        PaidProgressReporter.instance?.report(
                            activity?.hashCode()?.toLong(),
                            paidCollectionId,
                            aweme,
                            progress
                        )
                    }
                }
                // Posted whenever the collection id is nonzero, even if no progress was reported
                // above.
                EventBus.getDefault().LJIILL(SeriesProgressEvent(paidCollectionId, enterFrom))
            }
        }

        return super.onBackPressed()
    }

    /**
     * 还原屏录屏
     */
    fun enableScreenCapture() {
        // Runs only while the setting is on, and it defaults to on; with the setting off, this
        // call leaves the window flags unchanged.
        if (SettingsManager.getInstance().getBoolean("paid_content_prevent_screen_recording", true)) {
            activity?.window?.clearFlags(WindowManager.LayoutParams.FLAG_SECURE)
            ErrorReporter.log(Log.INFO, "PaidContent", "enable screen capture")
        }
    }

    /**
     * Lifts capture blocking when the page pauses and releases the post-purchase modal service's
     * hold on this fragment; onResume sets both up again.
     */
    override fun onPause() {
        super.onPause()
        // 恢复屏录屏
        enableScreenCapture()

        pluggableSpi(IPostPurchaseModalService::class.java)?.release(this)
    }

    override fun onResume() {
        // The page name is recorded only under the debug flag and only when the host activity is
        // not the main page.
        if (DebugFlags3.isEnabled() && !ServiceManager.get().getService(IMainService::class.java).isMainPage(activity)) {
            LogConfig.recordPage(
                SeriesInnerFeedDetailPageFragment::class.java.name
            )
        }
        super.onResume()

        if (SettingsManager.getInstance().getBoolean("paid_content_prevent_screen_recording", true)) {
            activity?.let {
                SubOnlyVideoHelper.preventScreenCapture(it)
                ErrorReporter.log(Log.INFO, "PaidContent", "disable screen capture")
            }
        }

        // Tells the modal service the page has resumed, with the same scene key that onBackPressed
        // uses for tryShow.
        pluggableSpi(IPostPurchaseModalService::class.java)?.onPageResume(
            this,
            "pgc_post_purchase_modal_drama",
            activity
        )
    }

    /**
     * The creation time is stamped only once per cache entry, and never on the shared empty entry;
     * onCreateView and onViewCreated follow the same pattern for their own timestamps.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val entering = CollectionEntryCache.instance.get(collectionId)
        if (entering != CollectionEntryCache.empty && entering.fragmentCreateTime == 0L) {
            entering.fragmentCreateTime = SystemClock.elapsedRealtime()
            SeriesEnterTrace.mark(entering, "fragmentCreateStart")
        }
        // 开始统计用户在页面上停留的时长
        PageStayTracker.start(this, "paid_series_detail_page")

        // Notifies the push service, read through its value holder, that this page was created.
        DramaPushServiceHolder.service.value.onPageCreated()

    }

    override fun setUserVisibleHint(isVisibleToUser: Boolean) {
        // The hook may intercept the call or replace its argument
        val hookResult = HookCallBuilder().build(
            10502,
            "com/ss/android/ugc/aweme/series/innerfeed/fragment/SeriesInnerFeedDetailPageFragment",
            "setUserVisibleHint",
            this,
            arrayOf<Any?>(isVisibleToUser),
            "void",
            HookConfig(
                false,
                "(Z)V",
                EncodedText(
                    "dzBzEhEpEcvSUUUuTBbKc9NnF3kueWo2KPmtcZbLz3wqRMbbsU21Za8g7u6W0fZx3SQFpBQst+9mRR7kB+qyzNfuxP+ckdxna1r18S6CrggWvxfbsYe6j2n4K7jU1b0x0njRScNBwjS9BeLB",
                    null
                )
            )
        )

        // An intercepted call returns before super, so the base class never sees the visibility
        // change; otherwise the hook's first argument, if present, replaces the original flag.
        if (hookResult.intercepted) {
            return
        }
        val isVisibleToUserArg = (hookResult.args?.get(0) as Boolean?) ?: isVisibleToUser

        super.setUserVisibleHint(isVisibleToUserArg)
        // Stops page-stay tracking on every call that gets through, whether the page became
        // visible or hidden.
        PageStayTracker.stop(this)

        if (isVisibleToUserArg) {
            if (SettingsManager.getInstance().getBoolean("paid_content_prevent_screen_recording", true)) {
                activity?.let {
                    SubOnlyVideoHelper.preventScreenCapture(it)
                    ErrorReporter.log(Log.INFO, "PaidContent", "disable screen capture")
                }
            }
        } else {
            enableScreenCapture()
        }

        // Reporting happens only in non-release builds with reporting on, and only when the page
        // becomes visible.
        if (!DebugConfig.isRelease() && DebugConfig.reportEnabled && isVisibleToUserArg) {
            ProfileTabReporter.reportTab(SeriesInnerFeedDetailPageFragment::class.java)
        }
    }

    /**
     * 求最大宽度值
     */
    fun fitTitleText(anchorContainer: View, titleView: TuxTextView) {
        // Stage one reuses the same view, so the single-line setup is applied again first. This
        // undoes a 12-size, capped-width state from an earlier call.
        titleView.configureSingleLineText()
        titleView.setText(context?.getString(R.string.fln) ?: "")

        // The width limit is 122 density units in pixels; at density 3 it is 366 px.
        val maxWidth = (anchorContainer.resources.displayMetrics.density * 122f).toInt()

        // 第一阶段：1 行
        titleView.setMaxLines(1)
        titleView.measure(
            View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED),
            View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED)
        )
        if (titleView.measuredWidth <= maxWidth) {
            return
        }

        // 第二阶段：1 行
        titleView.setText(context?.getString(R.string.fll) ?: "")
        titleView.setMaxLines(1)
        titleView.measure(
            View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED),
            View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED)
        )
        if (titleView.measuredWidth <= maxWidth) {
            return
        }

        // 第三阶段：2 行 - 计算最大行宽
        titleView.setMaxLines(2)
        // Stage three allows two lines at the smaller size and measures with an AT_MOST limit, so
        // the text wraps inside maxWidth.
        titleView.setMaxWidth(maxWidth)
        titleView.setTextSize(12f)
        titleView.measure(
            View.MeasureSpec.makeMeasureSpec(maxWidth, View.MeasureSpec.AT_MOST),
            View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED)
        )
        titleView.layout?.let { layout ->
            var maxLineWidth = 0
            val lineCount = layout.lineCount
            for (index in 0 until lineCount) {
                // The widest line is rounded up to whole pixels. If it is positive and below the
                // limit, the max width shrinks to that line plus the compound paddings; for
                // example, lines of 300.2 and 280 px with 366 allowed give 301 plus padding.
                val lineWidth = ceil(layout.getLineWidth(index)).toInt()
                maxLineWidth = if (lineWidth > maxLineWidth) lineWidth else maxLineWidth
            }
            if (maxLineWidth in 1 until maxWidth) {
                titleView.setMaxWidth(maxLineWidth + titleView.compoundPaddingLeft + titleView.compoundPaddingRight)
            }
        }
    }

    /**
     * Returns without sending when no event service is available. A null aweme, or one without
     * paid info, sends empty collection_id and group_id.
     */
    fun sendEvent(aweme: Aweme?, eventName: String) {
        val service = MiniDramaETInjectServiceHolder.getETInjectService() ?: return
        val params = mutableMapOf<String, String>().apply {
            put("enter_from", enterFrom.orEmpty())
            put("series_enter_entrance", getEnterEntrance())
            put("collection_id", aweme?.mPaidContentInfo?.paidCollectionId?.toString() ?: "")
            put("group_id", aweme?.aid.orEmpty())
        }
        service.onEventV3(eventName, params)
    }

    /**
     * The first resolved value is kept for the fragment's lifetime, including an empty result, so
     * later events reuse it without calling the service again.
     */
    private fun getEnterEntrance(): String {
        resolvedEnterEntrance?.let { return it }

        val resolved = resolveEnterEntrance()
        resolvedEnterEntrance = resolved
        return resolved
    }

    fun resolveEnterEntrance(): String {
        // A non-empty explicit entrance argument takes priority. Otherwise the service derives the
        // entrance from the origin flags, and an empty string is returned when the service is
        // absent.
        arguments?.getString("series_enter_entrance")?.takeIf { it.isNotEmpty() }?.let { return it }
        val enterFrom = arguments?.getString("enter_from")
        val isFromAnchor = arguments?.getBoolean("is_from_anchor") == true
        val isFromBottomBanner = arguments?.getBoolean("is_from_bottom_banner") == true
        val isFromAd = arguments?.getBoolean("is_ads") == true
        // The hot-zone and drama-component flags stay nullable Booleans and are passed through
        // unchanged, unlike the three flags above, which fall back to false.
        val isFromHotZone = arguments?.getBoolean("is_from_hot_zone")
        val isFromDramaComponent = arguments?.getBoolean("is_from_drama_component")
        val sourceCard = arguments?.getString("source_card")
        val service = pluggableSpi(ISeriesCommonETService::class.java) ?: return ""
        return service.getSeriesEnterEntrance(
            enterFrom.orEmpty(),
            isFromAnchor,
            isFromBottomBanner,
            isFromAd,
            isFromHotZone,
            isFromDramaComponent,
            sourceCard
        )
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        val entering = CollectionEntryCache.instance.get(collectionId)
        if (entering != CollectionEntryCache.empty && entering.fragmentViewCreatedTime == 0L) {
            entering.fragmentViewCreatedTime = SystemClock.elapsedRealtime()
            SeriesEnterTrace.mark(entering, "fragmentViewCreateStart")
        }
        super.onViewCreated(view, savedInstanceState)

        if (TracingExperiment.isEnabled()) {
            EventPoster.startTrace(this, "paid_series_detail_page", ConfigAppliedCallback())
        }

        // The back button is registered under a fixed element name with an empty configuration
        // block.
        ElementTracker.track(backBtnView, "back_btn_elem") { }

        // Task views are bound only when the root is a ViewGroup.
        if (view is ViewGroup) {
            pluggableSpi(IWatchVideoService::class.java)?.bindTaskView(
                this,
                view,
                isWithSeriesIncentiveTaskAnchor
            )
        }

        backBtnView?.let { backElement ->
            ViewUtils.setOnClickListener(View.OnClickListener {
                activity?.onBackPressed()
            }, backElement)
        }

        val anchorStub = view.findViewById<ViewStub>(R.id.anchor_stub)
        val anchorContainer = view.findViewById<View?>(R.id.mhu)

        // A holder is built only when the drama service flag is on, and its anchor view starts
        // hidden; otherwise null is passed to the icon binder.
        fun doInflate(): SeriesDetailHolder? {
            if (DramaServiceHolderM.service.value) {
                val holder = SeriesDetailHolder(this, view)
                holder.anchorView?.let { ViewUtils.setVisibility(View.GONE, it) }
                return holder
            }
            return null
        }


        val holder: SeriesDetailHolder? = doInflate()
        // The binder gets the holder, the anchor container and the stub, and is observed under the
        // view lifecycle, so it stops when the view is destroyed.
        AwemeCache.observe(this, viewLifecycleOwner, SeriesDiscoverIconBinder(holder, this, anchorContainer, anchorStub))
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        val entering = CollectionEntryCache.instance.get(collectionId)
        if (entering != CollectionEntryCache.empty && entering.fragmentCreateViewTime == 0L) {
            entering.fragmentCreateViewTime = SystemClock.elapsedRealtime()
            SeriesEnterTrace.mark(entering, "fragmentCreateViewStart")
        }
        // Registers this fragment's view lifecycle, ViewModel store and saved-state owner on the
        // root view, so views that look up owners from the view tree find this page. Any exception
        // here is swallowed by runCatching and the view is still returned.
        return super.onCreateView(inflater, container, savedInstanceState)?.also { rootView ->
            runCatching {
                ViewTreeLifecycleOwner.set(rootView, viewLifecycleOwner)
                ViewTreeViewModelStoreOwner.set(rootView, this)
                rootView.setTag(R.id.view_tree_saved_state_registry_owner, this)

                ActivityBinder.bind(activity as? HostActivity)
            }
        }
    }
}
