package app.ui

import Y.AAListenerS56S0110000_14_I1
import Y.ACListenerS112S0200000_31_I1
import Y.ACListenerS164S0100000_37_I1
import Y.ARunnableS110S0100000_14_I1
import Y.ARunnableS31S0300000_14_I1
import android.content.Context
import android.os.Bundle
import android.view.View
import android.widget.FrameLayout
import android.widget.LinearLayout
import com.bytedance.bpea.transmit.hook.HandlerHook
import com.bytedance.tux.navigation.TuxNavBar
import com.bytedance.tux.status.loading.TuxSpinner
import com.ss.android.ugc.aweme.creative.model.forward.ForwardMedia
import com.ss.android.ugc.aweme.experiment.Text2ImageStarlingConfig
import kotlin.jvm.internal.AFwS161S0000000_36_I1
import kotlin.jvm.internal.AFwS215S0000000_37_I1
import kotlin.jvm.internal.AwS133S1100000_37_I1
import kotlin.jvm.internal.AwS37S0001000_37_I1
import kotlin.jvm.internal.AwS37S1000000_13_I1
import kotlin.jvm.internal.AwS540S0100000_37_I1
import kotlin.jvm.internal.AwS565S0100000_31_I1
import kotlin.jvm.internal.AwS570S0100000_36_I1
import kotlin.jvm.internal.AwS571S0100000_37_I1
import kotlin.math.min
import online.lihon.tiktok.R

class AiCommentEditView(activity: HostActivity) : FrameLayout(activity, null, 0) {
    private val tipRoot: View?
        get() = findViewById(R.id.x5y)

    private val tipStatus: IconButton?
        get() = findViewById(R.id.x70)

    private val tipLoading: TuxSpinner?
        get() = findViewById(R.id.x6s)

    private val tipBtn: IconButton?
        get() = findViewById(R.id.z5y)

    private val navBar: TuxNavBar?
        get() = findViewById(R.id.prm)

    private val bottomBar: LinearLayout?
        get() = findViewById(R.id.cho)

    private val editButton: IconButton?
        get() = findViewById(R.id.dds)

    private val postButton: IconButton?
        get() = findViewById(R.id.deb)

    val previewPager: PreviewPager?
        get() = findViewById(R.id.ssc)

    private var pageTransformerCache: PageTransformer2? = null
    var source: ForwardMedia? = null
    var config: ForwardRequest? = null
    var dismissSheet: (() -> Unit)? = null
    var beforePublish: (() -> Unit)? = null
    var beforeEdit: (() -> Unit)? = null
    var prefilledResult: AiResult? = null
    var onPublishStart: ((String) -> Unit)? = null
    private var defaultResult: AiResult? = null
    private var publishJob: CoroutineJob? = null
    private var session: AiSession? = null
    private var currentProgress = 0
    private var progressTarget = 0
    private var publishReported = false
    private var tipCancelShown = false
    private var refineShown = false
    private var retryShown = false
    private var costReported = false
    private var hasMultiplePages = false
    private var baseResult: AiResult? = null
    private var aiResult: AiResult? = null
    private val pagerStyle: Int = PagerStyleSetting.value
    private val progressRunnable = ProgressRunnable(this)
    private val screenWidth: Int = SubOnlyVideoHelper.getScreenWidth(activity)
    private val adapter = CallbackHost2()
    private val lazyPageTransformer: LazyValue<PageTransformer2>? =
        if (pagerStyle < 0) LazyFactory.create(AFwS161S0000000_36_I1.`get$arr$`(215)) else null
    private var pageIndex = -1
    private val pageChangeListener = PageChangeListener11(this)

    val aiResultExt: AiResult?
        get() {
            val currentResult = aiResult
            val defaultResult = defaultResult
            return when {
                currentResult != null -> currentResult
                defaultResult != null && defaultResult.isAiResult() -> defaultResult
                else -> baseResult?.takeIf { it.isAiResult() }
            }
        }

    val baseResultExt: AiResult?
        get() {
            val currentBaseResult = baseResult
            val currentDefaultResult = defaultResult
            return when {
                currentBaseResult != null && !currentBaseResult.isAiResult() -> currentBaseResult
                currentDefaultResult != null && !currentDefaultResult.isAiResult() -> currentDefaultResult
                else -> null
            }
        }

    private val pageTransformer: PageTransformer2
        get() {
            if (pagerStyle < 0) {
                return lazyPageTransformer!!.value
            }
            var transformer = pageTransformerCache
            if (transformer == null) {
                transformer = PageTransformer2(0)
                pageTransformerCache = transformer
            }
            return transformer
        }

    init {
        val params = FrameLayout.LayoutParams(-1, -2)
        ViewUtils2.inflateContent(this)
        layoutParams = params
    }

    fun logRefinedResult() {
        val result = aiResultExt ?: return
        val progressData = listOf(AdapterItem3(result.text, false, true, null))
        adapter.setItems(progressData)
        val cid = config?.commentInfo?.cid
        AiCommentLogger.logResult("ai_refined", "ai_rewrite", cid)
    }

    fun resetPreview() {
        currentProgress = 0
        progressTarget = 0
        bottomBar?.let { ViewUtils.applyVisibility(0, it) }
        setTipStatus(TipStatus.STATUS_DEFAULT)
        adapter.updateItem(previewPager?.currentItem ?: 0, AFwS215S0000000_37_I1.`get$arr$`(333))
    }

    fun resolveCurrentResult(): AiResult? {
        if (!(AiFlagExperiment.setting.value as Boolean)) {
            return defaultResult
        }
        if (AiEnabledExperiment.isMultiPage()) {
            val position = previewPager?.currentItem ?: 0
            val isAiSelected = adapter.items.getOrNull(position)?.isAi == true

            val bestResult = if (isAiSelected) {
                aiResultExt
            } else {
                baseResultExt
            }

            return bestResult ?: defaultResult
        }
        if ((AiEnabledExperiment.setting.value as Number).toInt() != 1) {
            return defaultResult
        }
        return aiResultExt ?: baseResultExt ?: defaultResult
    }

    fun hidePreview() {
        HandlerHook.viewRemoveCallbacks(this, progressRunnable)
        bottomBar?.let { ViewUtils.applyVisibility(4, it) }
        setTipStatus(TipStatus.STATUS_DEFAULT)
        adapter.updateItem(previewPager?.currentItem ?: 0, AFwS215S0000000_37_I1.`get$arr$`(334))
    }

    override fun onAttachedToWindow() {
        super.onAttachedToWindow()

        if (costReported) return

        val config = config ?: return

        val bundle = config.etParams?.getBundle("inspiration_middle_page_cost_context")
        val etParams = config.etParams
        // open_time comes from the cost context bundle, else from etParams itself
        val openTime: Long = when {
            bundle != null && bundle.containsKey("open_time") -> bundle.getLong("open_time", 0L)
            etParams != null && etParams.containsKey("open_time") -> etParams.getLong("open_time", 0L)
            else -> 0L
        }
        if (openTime <= 0L) return

        val extraBundle = bundle ?: Bundle()
        val cost = System.currentTimeMillis() - openTime

        if (cost < 0L || cost > 30_000L) return

        costReported = true

        val params = EventParams3()
        params.putLong(cost, "cost")
        params.putLong(openTime, "open_time")
        params.putString("biz_scene", extraBundle.getString("biz_scene", "helper_post"))
        params.putInt(extraBundle.getInt("present_as_popup", 1), "present_as_popup")
        params.putString("search_extra", extraBundle.getString("search_extra", ""))
        params.putString("schema", extraBundle.getString("schema", ""))
        params.putString("inspiration_enter_from", extraBundle.getString("inspiration_enter_from", ""))
        params.putString("inspiration_enter_method", extraBundle.getString("inspiration_enter_method", ""))

        EventTracker2.onEvent("search_inspiration_middle_page_cost", params.params)
    }

    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        if (DebugFlag.isEnabled() && session == null) {
            config?.commentInfo?.cid?.takeIf { it.isNotEmpty() }?.let { AiResultCache.removeResult(it) }
        }
        publishJob?.cancel(null)
        publishJob = null
        session?.release()
        session = null

        HandlerHook.viewRemoveCallbacks(this, progressRunnable)

        adapter.pagerAction = null
        adapter.ownerAction = null
        previewPager?.removePageChangeListener(pageChangeListener)
        tipRoot?.animate()?.cancel()

        pageIndex = -1
        source = null
        config = null
        dismissSheet = null
        beforePublish = null
        beforeEdit = null
        defaultResult = null
        prefilledResult = null
        baseResult = null
        aiResult = null
        publishReported = false
        costReported = false
    }

    fun applyResult(result: AiResult) {
        baseResult = baseResult ?: defaultResult?.takeIf { !it.isAiResult() }
        aiResult = result
        defaultResult = result

        if (AiEnabledExperiment.isMultiPage()) {
            pageIndex = -1
            previewPager?.applyPageTransformer(pageTransformer)
            previewPager?.addPageChangeListener(pageChangeListener)
            val text = result.text
            if (text.length != 0) {
                HandlerHook.viewRemoveCallbacks(this, progressRunnable)
                val newItem = AdapterItem3(text, false, true, null)
                (adapter.items as ArrayList<AdapterItem3>).add(newItem)
                adapter.notifyDataSetChanged()
                val index = (adapter.count - 1).coerceAtLeast(0)
                previewPager?.setCurrentItem(index)
                bottomBar?.let { ViewUtils.applyVisibility(0, it) }
                postButton?.let { ViewUtils.setAlphaOf(it, 1.0f) }
            }
            runOrAnimate(AwS540S0100000_37_I1(this, 923), true, true)
        } else if ((AiEnabledExperiment.setting.value as Number).toInt() == 1) {
            adapter.itemViews[0]?.findViewById<ShimmerView>(R.id.srg)?.let { shimmerView ->
                HandlerHook.viewPost(shimmerView, ARunnableS110S0100000_14_I1(shimmerView, 94))
            }
            runOrAnimate(AwS540S0100000_37_I1(this, 924), true, true)
        }
        val cid = config?.commentInfo?.cid
        if (cid != null && cid.isNotEmpty()) {
            AiResultCache.saveResult(cid, result)
        }
    }

    fun updateProgressDisplay(progress: Int) {
        val currentItem = previewPager?.currentItem ?: 0
        adapter.updateItem(currentItem, AwS37S0001000_37_I1(progress, 13))
    }

    fun beginAiFlow(context: Context) {
        val forwardMedia = source ?: return
        val forwardRequest = config ?: return
        val prefilledResult = prefilledResult

        if (prefilledResult != null) {
            this.defaultResult = prefilledResult
            val cid = forwardRequest.commentInfo?.cid
            val baseResult = if (cid != null && cid.isNotEmpty()) {
                AiResultCache.cacheEntries[cid]?.baseResult
            } else {
                null
            }

            this.baseResult = baseResult
            refreshTipState(null)
            val model = prefilledResult.editModel

            if (!publishReported && model != null) {
                publishReported = true
                ServiceLocator5.instance().publishService.preload()
                CreateAnchorUtils.trackModel(model)
            }

            requestAiResult(prefilledResult, false)
        } else {
            // no prefilled result: drop the previous job and session and start a new one
            publishJob?.cancel(null)
            session?.release()
            session = null

            val onModelReady = AwS565S0100000_31_I1(this, 107)
            val onResult = AwS571S0100000_37_I1(this, 210)
            val onProgress = AwS571S0100000_37_I1(this, 211)
            val onCancel = AwS540S0100000_37_I1(this, 925)
            val onPercentProgress = AwS571S0100000_37_I1(this, 212)

            val scope = AiCoroutineManager.scope()
            val task = StartSynthesisSessionCoroutine(
                context,
                forwardMedia,
                forwardRequest,
                onModelReady,
                onProgress,
                onCancel,
                onPercentProgress,
                onResult,
                null,
            )

            publishJob = CoroutineLauncher.launch(scope, null, null, task, 3)
        }
    }

    fun updateProgress(progress: Int) {
        if (progress < 0) return
        val stages = ProgressStage.values()
        val progressIndex = stages.indexOfFirst { it.progress == progress }
        val nextProgress = stages.getOrNull(progressIndex + 1)?.progress ?: progress

        if (progress < currentProgress) {
            updateProgressDisplay(currentProgress)
            return
        }

        currentProgress = progress
        progressTarget = progress
        HandlerHook.viewRemoveCallbacks(this, progressRunnable)

        val delta = nextProgress - progress
        if (delta > 0) {
            progressRunnable.target = min(99, nextProgress)
            val interval = (50 * (31f / delta)).toLong()
            progressRunnable.interval = if (interval < 5) 5 else interval
            updateProgressDisplay(progressTarget)
            HandlerHook.viewPostDelay(this, progressRunnable, progressRunnable.interval)
        } else {
            updateProgressDisplay(progress)
        }
    }

    // looks up the cache before starting a new AI request
    fun requestAiResult(
        prefilledResult: AiResult,
        reportCancelEvent: Boolean,
    ): Boolean {
        if (context == null) {
            return false
        }

        val config = config ?: return false
        if (isAiBypassed(prefilledResult)) {
            return false
        }

        val cid = config.commentInfo?.cid
        if (cid == null || cid.isEmpty()) {
            return false
        }

        var job: CoroutineJob? = null
        val callback = CacheCallback2(this)
        val onDone = AwS571S0100000_37_I1(this, 209)
        val cacheEntry = AiResultCache.cacheEntries[cid]
        val bestResult: AiResult
        if (cacheEntry != null) {
            val cachedAiResult = cacheEntry.aiResult
            if (cachedAiResult != null && cachedAiResult.isAiResult()) {
                CoroutineLauncher.launch(
                    AiResultCache.scope,
                    IoDispatcher.dispatcher,
                    null,
                    CachedResultTask(callback, cachedAiResult, null),
                    2
                )
                publishJob = job
                return true
            }
            bestResult = cacheEntry.aiResult ?: prefilledResult
        } else {
            bestResult = prefilledResult
        }

        if (bestResult.refineDisabled) {
            CoroutineLauncher.launch(
                AiResultCache.scope,
                IoDispatcher.dispatcher,
                null,
                ForceFetchTask(onDone, null),
                2
            )
        } else {
            val bestDegrade = cacheEntry?.failStatus
            if (bestDegrade != null) {
                CoroutineLauncher.launch(
                    AiResultCache.scope,
                    IoDispatcher.dispatcher,
                    null,
                    StatusFetchTask(
                        onDone,
                        bestDegrade,
                        null
                    ),
                    2
                )
            } else {
                val pending = AiResultCache.pendingResults
                val waitingTask = pending[cid]
                if (waitingTask != null) {
                    job = CoroutineLauncher.launch(
                        AiResultCache.scope,
                        null,
                        null,
                        CacheWaitTask(waitingTask, callback, onDone, null),
                        3
                    )
                } else {
                    val deferred = DeferredFactory.create()
                    val existedDeferred = pending.putIfAbsent(cid, deferred)

                    if (existedDeferred != null) {
                        job = CoroutineLauncher.launch(
                            AiResultCache.scope,
                            null,
                            null,
                            CacheWaitTaskAlt(existedDeferred, callback, onDone, null),
                            3
                        )
                    } else {
                        val lazyJob = AiCoroutineManager.launchTask(
                            PrefilledSource(context, prefilledResult, config),
                            reportCancelEvent,
                            AwS37S1000000_13_I1(cid, 4),
                            CacheKeyCallback(cid),
                        )
                        AiResultCache.runningJobs[cid] = lazyJob
                        lazyJob.invokeOnCompletion(AwS133S1100000_37_I1(cid, lazyJob, 18))
                        job = CoroutineLauncher.launch(
                            AiResultCache.scope,
                            null,
                            null,
                            CacheStoreTask(deferred, callback, onDone, null),
                            3
                        )
                    }
                }
            }
        }

        publishJob = job
        return true
    }

    fun tipText(defaultResId: Int, text: String): CharSequence {
        return if (text.length > 0) {
            text
        } else {
            context.getString(defaultResId)
        }
    }

    fun requestSessionResult(result: AiResult, reportCancelEvent: Boolean): Boolean {
        val session = session ?: return false
        if (isAiBypassed(result)) {
            return false
        }
        publishJob = AiCoroutineManager.launchTask(
            SessionRequestSource(session),
            reportCancelEvent,
            SessionResultCallback(this),
            SessionEndCallback(this)
        )
        return true
    }

    fun refreshTipState(specialStatus: ResultStatus3?) {
        HandlerHook.viewRemoveCallbacks(this, progressRunnable)
        val items = ArrayList<AdapterItem3>()
        val status: TipStatus
        when {
            specialStatus != null -> {
                status = when (specialStatus) {
                    ResultStatus3.SAME_AS_ORIGINAL -> TipStatus.STATUS_AI_RESULT_SAME
                    ResultStatus3.FAILED -> TipStatus.STATUS_AI_ALWAYS_FAIL
                    else -> TipStatus.STATUS_AI_FAIL
                }
            }
            aiResult != null || baseResult?.isAiResult() == true || defaultResult?.isAiResult() == true -> {
                status = TipStatus.STATUS_AI_RESULT
                if (AiEnabledExperiment.isMultiPage()) {
                    baseResultExt?.let {
                        items.add(AdapterItem3(it.text, false, false, null))
                    }

                    aiResultExt?.let {
                        items.add(AdapterItem3(it.text, false, true, null))
                    }
                }
            }
            else -> {
                // no AI result yet: show the base result, loading if AI still applies
                val currentBaseResult = baseResultExt
                status = if (currentBaseResult != null && !isAiBypassed(currentBaseResult)) {
                    TipStatus.STATUS_AI_LOADING
                } else {
                    TipStatus.STATUS_DEFAULT
                }
                if (currentBaseResult != null) {
                    items.add(AdapterItem3(currentBaseResult.text, false, false, ShimmerEndFunction(this)))
                }
            }
        }

        val fallback = defaultResult
        if (items.isEmpty() && fallback != null) {
            items.add(
                AdapterItem3(
                    fallback.text,
                    false,
                    false,
                    if (fallback.isAiResult()) null else ShimmerEndFunctionAlt(this)
                )
            )
        }

        adapter.setItems(items)

        if (items.size > 1) {
            hasMultiplePages = true
            previewPager?.applyPageTransformer(pageTransformer)
            previewPager?.addPageChangeListener(pageChangeListener)
            val currentIndex = (adapter.count - 1).coerceAtLeast(0)
            previewPager?.setCurrentItem(currentIndex)
        } else {
            previewPager?.setCurrentItem(0)
        }

        bottomBar?.let { ViewUtils.applyVisibility(0, it) }
        postButton?.let { ViewUtils.setAlphaOf(it, 1.0f) }
        setTipStatus(status)
    }

    fun isAiBypassed(result: AiResult): Boolean {
        return config?.needAi != true
                || result.isAiResult()
                || result.refineDisabled
                || !(AiFlagExperiment.setting.value as Boolean)
    }

    fun setTipStatus(status: TipStatus) {
        val view = tipRoot
        if (view == null) {
            return
        }

        val starlingConfig = StarlingConfigHolder.config.value as Text2ImageStarlingConfig

        when (status) {
            TipStatus.STATUS_DEFAULT -> {
                ViewUtils.switchVisibility(4, view)
                return
            }

            TipStatus.STATUS_AI_LOADING -> {
                ViewUtils.switchVisibility(0, view)
                tipLoading?.let { ViewUtils.setSpinnerVisibility(it, 0) }
                tipStatus?.let { statusView ->
                    ViewUtils.setButtonVisibility(statusView, 0)
                    statusView.setText(tipText(2131821408, starlingConfig.creationAiCommentPhaseTwoLoadingCopy))
                    statusView.setButtonStartIcon(null)
                }
                tipBtn?.let { textView ->
                    ViewUtils.setButtonVisibility(textView, 0)
                    textView.setText(2131821407)
                    textView.setButtonStartIcon(null)
                    ViewUtils.setClickListener(
                        textView,
                        ACListenerS164S0100000_37_I1(
                            this,
                            112
                        )
                    )
                    if (!tipCancelShown) {
                        tipCancelShown = true
                        AiCommentLogger.logButtonShow("cancel_button", config?.commentInfo?.cid)
                    }
                }
                return
            }

            TipStatus.STATUS_AI_RESULT -> {
                ViewUtils.switchVisibility(0, view)
                tipLoading?.let { ViewUtils.setSpinnerVisibility(it, 8) }
                tipStatus?.let { statusView ->
                    ViewUtils.setButtonVisibility(statusView, 0)
                    statusView.setText(tipText(2131821413, starlingConfig.creationAiCommentRefineddesNew))
                    statusView.setButtonStartIcon(null)
                }
                tipBtn?.let { textView ->
                    ViewUtils.setButtonVisibility(textView, 8)
                }
                return
            }

            TipStatus.STATUS_AI_RESULT_SAME -> {
                ViewUtils.switchVisibility(0, view)
                tipLoading?.let { ViewUtils.setSpinnerVisibility(it, 8) }
                tipStatus?.let { statusView ->
                    ViewUtils.setButtonVisibility(statusView, 0)
                    statusView.setText(tipText(2131821409, starlingConfig.creationAiCommentPhaseTwoLoadingFailed))
                    statusView.setButtonStartIcon(null)
                }
                tipBtn?.let { textView ->
                    ViewUtils.setButtonVisibility(textView, 8)
                }
                return
            }

            TipStatus.STATUS_AI_ALWAYS_FAIL -> {
                ViewUtils.switchVisibility(0, view)
                tipLoading?.let { ViewUtils.setSpinnerVisibility(it, 8) }
                tipStatus?.let { statusView ->
                    ViewUtils.setButtonVisibility(statusView, 0)
                    statusView.setText(tipText(2131821409, starlingConfig.creationAiCommentPhaseTwoLoadingFailed))
                    statusView.setButtonStartIcon(null)
                }
                tipBtn?.let { textView ->
                    ViewUtils.setButtonVisibility(textView, 8)
                }
                return
            }

            TipStatus.STATUS_ORIGIN_STATUS -> {
                ViewUtils.switchVisibility(0, view)
                tipLoading?.let { ViewUtils.setSpinnerVisibility(it, 8) }
                tipStatus?.let { statusView ->
                    ViewUtils.setButtonVisibility(statusView, 0)
                    statusView.setText(tipText(2131821406, starlingConfig.creationAiCommentOriginalBtn))
                    statusView.setButtonStartIcon(null)
                }
                tipBtn?.let { textView ->
                    ViewUtils.setButtonVisibility(textView, 8)
                }
                return
            }

            TipStatus.STATUS_AI_CANCELED -> {
                ViewUtils.switchVisibility(0, view)
                tipLoading?.let { ViewUtils.setSpinnerVisibility(it, 8) }
                tipStatus?.let { statusView ->
                    ViewUtils.setButtonVisibility(statusView, 8)
                }
                tipBtn?.let { textView ->
                    ViewUtils.setButtonVisibility(textView, 0)
                    textView.setText(tipText(2131821404, starlingConfig.creationAiCommentRefineBtn))
                    textView.setButtonStartIcon(R.raw.icon_pen_star)
                    ViewUtils.setClickListener(
                        textView,
                        ACListenerS164S0100000_37_I1(
                            this,
                            113
                        )
                    )
                    if (!refineShown) {
                        refineShown = true
                        AiCommentLogger.logButtonShow("ai_refine_button", config?.commentInfo?.cid)
                    }
                }
                return
            }

            TipStatus.STATUS_AI_FAIL -> {
                ViewUtils.switchVisibility(0, view)
                tipLoading?.let { ViewUtils.setSpinnerVisibility(it, 8) }
                tipStatus?.let { statusView ->
                    ViewUtils.setButtonVisibility(statusView, 0)
                    statusView.setText(tipText(2131821409, starlingConfig.creationAiCommentPhaseTwoLoadingFailed))
                    statusView.setButtonStartIcon(R.raw.icon_arrow_clockwise)
                }
                tipBtn?.let { textView ->
                    ViewUtils.setButtonVisibility(textView, 0)
                    textView.setText(2131821698)
                    textView.setButtonStartIcon(null)
                    ViewUtils.setClickListener(
                        textView,
                        ACListenerS164S0100000_37_I1(
                            this,
                            114
                        )
                    )
                    if (!retryShown) {
                        retryShown = true
                        AiCommentLogger.logButtonShow("retry_button", config?.commentInfo?.cid)
                    }
                }
                return
            }
        }
    }

    // 设置导航栏、按钮及预览区的布局与事件
    fun setupNavBar(onClose: AwS540S0100000_37_I1) {
        dismissSheet = onClose

        // close icon in nav bar
        val iconRes = R.raw.icon_x_mark_small
        val iconAction = NavIconAction()
        iconAction.applyDefaults()
        iconAction.iconRes = iconRes
        iconAction.tag = "close"
        iconAction.setOnClick(AwS540S0100000_37_I1(onClose, 926))

        val navBar = navBar
        if (navBar != null) {
            val actions = NavActionsBuilder()
            val title = NavTitle()
            title.text = context.getString(2131821468)
            actions.title = title
            actions.addAction(iconAction)
            navBar.setNavActions(actions)
        }

        // set adapter
        val pager = previewPager
        if (pager != null) {
            adapter.pagerAction = AwS570S0100000_36_I1(pager, 491)
            adapter.ownerAction = AwS571S0100000_37_I1(this, 213)
            pager.setAdapter(adapter)
            val items = listOf(AdapterItem3(null, true, false, null))
            adapter.setItems(items)
        }

        if (AiFlagExperiment.setting.value as Boolean) {
            bottomBar?.setPadding(
                0,
                DimenUtils.round(DpConverter.dp(28)),
                0,
                DimenUtils.round(DpConverter.dp(16))
            )
        }

        if (screenWidth > 0) {
            val minPreviewWidth = DpConverter.dp(216)
            tipStatus?.let { statusView ->
                val adjustedMaxWidth =
                    (screenWidth - DimenUtils.round(DpConverter.dp(150))).coerceAtLeast(minPreviewWidth.toInt())
                statusView.setMaxWidth(adjustedMaxWidth)
                statusView.setMinWidth(0)
                statusView.setMinHeight(0)
                statusView.setPadding(0, 0, 0, 0)
            }
            tipBtn?.let { textView ->
                textView.setMinWidth(100)
                textView.setGravity(19)
                textView.setPadding(0, 0, 0, 0)
            }
            // center the page by padding both sides of the pager
            val sidePadding = ((screenWidth - minPreviewWidth).toInt() / 2).coerceAtLeast(0)
            previewPager?.setClipToPadding(false)
            previewPager?.let { view ->
                view.setPaddingRelative(
                    sidePadding,
                    previewPager?.paddingTop ?: 0,
                    sidePadding,
                    previewPager?.paddingBottom ?: 0
                )
            }
            previewPager?.setPageMargin(DimenUtils.round(DpConverter.dp(12)))
        }

        // 发布按钮置灰
        postButton?.let { textView -> ViewUtils.setAlphaOf(textView, 0.4f) }

        // 发布按钮点击事件
        postButton?.let { textView ->
            ViewUtils.setClickListener(
                textView, ACListenerS112S0200000_31_I1(this, onClose, 1)
            )
        }

        // 编辑按钮点击事件
        editButton?.let { textView ->
            ViewUtils.setClickListener(
                textView, ACListenerS112S0200000_31_I1(this, onClose, 2)
            )
        }

        // 初始化提示状态
        setTipStatus(TipStatus.STATUS_DEFAULT)
    }

    fun runOrAnimate(action: () -> Unit, track: Boolean, animate: Boolean) {
        if (!animate) {
            action.invoke()
            return
        }

        val view = tipRoot ?: return

        // Cancel any running animation first
        view.animate().cancel()

        val listener = AAListenerS56S0110000_14_I1(track, action, 0)
        view.animate().alpha(0f).setDuration(300L).setListener(listener)
            .withEndAction(ARunnableS31S0300000_14_I1(action, view, listener, 10))
            .start()
    }
}
