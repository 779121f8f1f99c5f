/*
 * A view model for a page where the user enters a news link and an optional custom title, checks
 * both in the background, and posts a news anchor when they submit. handleIntent receives every
 * view intent and passes it on. On create, fragment arguments become PublishParams and a page
 * config, and prefilled fields are checked at once. Each check records its text and load state in
 * a LiveValueHolder, runs an Rx chain delayed zero or two seconds, stores the result and calls
 * updateButtonState. updateButtonState turns both holders into the button flag, and submit reads
 * the same holders to build the posted event.
 */
package com.ss.android.ugc.aweme.ogc.news.anchor.producer

import shared.ActionType
import shared.ActivityResolver
import shared.AnchorBusinessType
import app.ui.ClickIntent
import shared.ComputationScheduler
import shared.ConnectivityMonitor
import shared.DomainFilter
import shared.EventDispatcher
import shared.FeatureFlagHolder
import shared.FeatureFlags
import shared.HostActivity
import shared.JsonSerializer
import app.ui.LifecycleIntent
import shared.LinkNormalizer
import shared.LinkState
import app.ui.LiveValueHolder
import shared.LoadState
import shared.MapJsonConverter
import app.ui.NewsAnchorH5Helper
import app.ui.OpenPreviewIntent
import app.ui.PublishLogger
import shared.PublishParams
import app.ui.PublishViewState
import app.ui.RetryIntent
import shared.RxObservable
import shared.SearchCache
import app.ui.SparkLauncher
import app.ui.StringResUtils
import shared.StringUtils
import app.ui.SubmitIntent
import app.ui.TextChangeIntent
import app.ui.TextChangeType
import shared.TitleLimitFilter
import shared.TitleState
import shared.ToastBuilder
import app.ui.TrackerCallback
import app.ui.ViewIntent
import shared.ViewUtils
import events.AnchorTransAction

import android.content.Context

import androidx.fragment.app.Fragment
import androidx.lifecycle.Lifecycle

import com.bytedance.assem.arch.viewModel.AssemViewModel
import com.bytedance.hybrid.spark.SparkContext
import com.bytedance.mt.protector.impl.UriProtector
import com.ss.android.ugc.aweme.base.model.UrlModel
import com.ss.android.ugc.aweme.creative.model.AnchorTransData
import com.ss.android.ugc.aweme.ogc.news.anchor.producer.repo.NewsAnchorPublishPageConfig

import java.util.concurrent.TimeUnit

/**
 * State is replaced on ON_CREATE and afterwards changed only through copy, so fields set at create
 * time, such as the params, stay in place.
 */
class NewsAnchorPublishViewModel: AssemViewModel<PublishViewState>() {
    // a negative mode creates the logger and the cache through lazy, otherwise on first use
    private val lazyMode = FeatureFlags.LAZY_MODE
    private val logger = if (lazyMode < 0) lazy {
        PublishLogger()
    } else null
    /**
     * Used only when lazyMode is zero or more; publishLoggerGetter fills it on first access.
     */
    private var publishLogger : PublishLogger? = null
    /**
     * With a negative mode this returns the lazy instance. Otherwise it creates a logger once,
     * keeps it in publishLogger and returns that same object on every later call.
     */
    val publishLoggerGetter: PublishLogger get() {
        if (lazyMode < 0) {
            return logger!!.value
        } else {
            return publishLogger ?: PublishLogger().also { publishLogger = it }
        }
    }
    override fun defaultState(): PublishViewState = PublishViewState()
    private val searchCacheLazy = if (lazyMode < 0) lazy {
        SearchCache()
    } else null
    /**
     * Filled on first use by either search method when lazyMode is zero or more; both checks then
     * share this one cache.
     */
    private var searchCache: SearchCache? = null
    /**
     * Set only at create time, from is_editing_post, and passed to the logger for both preview and
     * submit.
     */
    private var alreadyAdded = false
    /**
     * Each holder keeps the last requested text, a load state, the last result and the current
     * subscription. A load state of null means a check has started but has not yet gone pending.
     */
    private val titleHolder = LiveValueHolder<TitleState> { }
    private val linkHolder = LiveValueHolder<LinkState> { }
    /**
     * Lazy, so the instance registered on resume is the same one unregistered on pause. A
     * connectivity change re-runs updateButtonState.
     */
    private val tracker by lazy { TrackerCallback { updateButtonState() } }
    /**
     * Stays DEFAULT until ON_CREATE parses a config; the search methods and the button logic all
     * read it.
     */
    private var pageConfig: NewsAnchorPublishPageConfig = NewsAnchorPublishPageConfig.DEFAULT

    fun handleLifecycleEvent(event: LifecycleIntent) {
        val target = event.target
        when (event.event) {
            Lifecycle.Event.ON_CREATE -> {
                if (target is Fragment) {
                    val arguments = target.arguments
                    val action = arguments?.getInt("action")
                    val actionType =
                        ActionType.values().find { entry -> entry.type == action }
                    // Missing or malformed icon JSON becomes null instead of throwing.
                    val icon = runCatching {
                        JsonSerializer.fromJson(arguments?.getString("icon") ,
                            UrlModel::class.java)
                    }.getOrNull()
                    val params = PublishParams(
                        actionType ?: ActionType.ADD,
                        null,
                        icon,
                        arguments?.getString("content"),
                        arguments?.getBoolean("already_added"),
                        title = arguments?.getString("title"),
                        link = arguments?.getString("link"),
                        customTitle = arguments?.getBoolean("custom_title"),
                        isEditingPost = arguments?.getBoolean("is_editing_post")
                    )
                    // Parse failure or a null result both fall back to DEFAULT, so later code can
                    // read pageConfig without a null check.
                    this.pageConfig = runCatching {
                        JsonSerializer.fromJson(params.configJson , NewsAnchorPublishPageConfig::class.java)
                    }.getOrNull() ?: NewsAnchorPublishPageConfig.DEFAULT
                    // Null arguments or a missing flag leave this false.
                    this.alreadyAdded = params.isEditingPost == true
                    val titleEnabled = pageConfig.isCustomTitle ?: false
                    val initLink =
                        params.link
                    val initTitle =
                        if (params.title != pageConfig.defaultTitle && params.customTitle == true) params.title else ""
                    setState {
                        PublishViewState(
                            titleEnabled,
                            params,
                            this@NewsAnchorPublishViewModel,
                            initTitle,
                            initLink
                        )
                    }

                    // Prefilled values use immediate and no cache, so each check runs at once even
                    // though the holders already exist.
                    if (StringUtils.hasText(initTitle)) {
                        requestTitleSearch (
                            TextChangeIntent(
                                TextChangeType.TITLE_CHANGE,
                                initTitle,
                                immediate = true,
                                useCache = false
                            )
                        )
                    }

                    if (StringUtils.hasText(initLink)) {
                        requestLinkSearch (
                            TextChangeIntent(
                                TextChangeType.LINK_CHANGE,
                                initLink,
                                immediate = true,
                                useCache = false
                            )
                        )
                    }
                }
            }
            Lifecycle.Event.ON_RESUME -> {
                if (target is Context) {
                    // Registering here and unregistering on ON_PAUSE keeps the tracker attached
                    // only while the page is in the foreground.
                    ConnectivityMonitor.register(target)
                    ConnectivityMonitor.setListener(tracker)
                }
            }
            Lifecycle.Event.ON_PAUSE -> {
                if (target is Context) {
                    ConnectivityMonitor.unregister(tracker)
                    ConnectivityMonitor.listener?.let {
                        // A failure while removing the window listener is swallowed so that pause
                        // handling still completes.
                        try {
                            ViewUtils.removeListener(ViewUtils.window(target), it)
                        } catch (ignored: Exception) {
                        }
                    }
                }
            }
            else -> Unit
        }
    }

    fun requestLinkSearch(intent: TextChangeIntent) {
        val holder = linkHolder
        val text = intent.text?.toString() ?: ""
        // Skips the request only when the same text already has a load state that is neither null
        // nor PENDING, that is, a finished result. A text still loading or only just started is
        // checked again.
        if (intent.useCache && holder.text.get() == text) {
            val state = holder.loadState.get()
            if (state != null && state != LoadState.PENDING) {
                return
            }
        }
        val cache = if (lazyMode < 0) searchCacheLazy!!.value else searchCache ?: SearchCache().also { searchCache = it }
        val blockDomains = pageConfig.blockDomains ?: emptyList()
        val immediate = intent.immediate
        // Resetting the load state to null before starting lets updateButtonState see the new text
        // as not yet checked. The previous link result stays in the holder until onResult replaces
        // it.
        val onStart = {
            holder.text.set(text)
            holder.loadState.set(null)
            updateButtonState()
        }
        val onLoading: (Boolean) -> Unit = {
            holder.loadState.set(LoadState.PENDING)
            updateButtonState()
        }
        val onResult: (LinkState?) -> Unit = { result ->
            holder.set(result)
            holder.loadState.set(LoadState.FINISHED)
            updateButtonState()
        }
        onStart()
        // Empty input ends at once with a null result marked FINISHED, which leaves the link
        // invalid. No subscription is made, so the holder's disposable becomes null.
        val subscription = if (text.isEmpty()) {
            onResult(null)
            null
        } else {
            // the domain check runs on the normalized link, not on the raw input
            val normalizedLink = LinkNormalizer.normalize(text)
            // A typed change waits two seconds before checking; an immediate request waits zero.
            // DomainFilter then maps the normalized link to a LinkState using the cache and the
            // blocked domains.
            RxObservable.just(true)
                .delay(if (immediate) 0L else 2L, TimeUnit.SECONDS)
                .doOnNext { onLoading(it) }
                .map(DomainFilter(normalizedLink, cache, blockDomains))
                .doOnSubscribe({ }, false)
                .subscribe({
                    onResult(it)
                }, {
                    // Any error also stores a null LinkState, so a failed check disables the
                    // button instead of leaving it pending.
                    onResult(null)
                })
        }
        holder.disposable.set(subscription)
    }

    fun requestTitleSearch(intent: TextChangeIntent) {
        val holder = titleHolder
        val text = intent.text?.toString() ?: ""
        if (intent.useCache && holder.text.get() == text) {
            val state = holder.loadState.get()
            if (state != null && state != LoadState.PENDING) {
                return
            }
        }

        // makes sure the shared cache exists before the check starts
        if (lazyMode < 0) searchCacheLazy!!.value else searchCache ?: SearchCache().also { searchCache = it }
        // Falls back to a limit of 35 when the config gives none.
        val max = pageConfig.titleMaximumLength ?: 35
        val immediate = intent.immediate
        val onStart = {
            holder.text.set(text)
            holder.loadState.set(null)
            updateButtonState()
        }
        // Placed after the map, so PENDING is set only once TitleLimitFilter has produced a state,
        // just before onResult runs on the computation scheduler.
        val onLoading: (TitleState) -> Unit = {
            titleHolder.loadState.set(LoadState.PENDING)
            updateButtonState()
        }
        val onResult: (TitleState) -> Unit = { result ->
            if (holder.text.get() == text) {
                holder.set(result)
                holder.loadState.set(LoadState.FINISHED)
                updateButtonState()
            }
        }
        onStart()
        val subscription = if (text.isEmpty()) {
            // An empty title is stored as an empty TitleState marked FINISHED, which
            // updateButtonState accepts as a valid custom title.
            onResult(TitleState(""))
            null
        } else {
            RxObservable.fromCallable { text }
                .delay(if (immediate) 0L else 2L, TimeUnit.SECONDS)
                .map(TitleLimitFilter(text, max))
                .doOnNext { onLoading(it) }
                .doOnSubscribe({ }, false)
                .observeOn(ComputationScheduler.get())
                .subscribe({
                    onResult(it)
                }, {
                    // On error the raw text is stored as the title state, so the field still
                    // reflects what was typed.
                    onResult(TitleState(text))
                })
        }
        holder.disposable.set(subscription)
    }

    fun updateButtonState() {
        // The title condition holds when custom titles are off, when the state is ready, when an
        // empty title has finished checking, or when no state exists and no check has reached
        // pending. For example, with custom titles on, a cleared and finished title plus a valid
        // link enables the button.
        val title = if ((pageConfig.isCustomTitle ?: false)) {
            val titleState = titleHolder.get()
            if (titleState != null) {
                titleState.isReady || (titleState.text.isEmpty() && titleHolder.loadState.get() == LoadState.FINISHED)
            } else {
                titleHolder.loadState.get() == null
            }
        } else true
        val link = linkHolder.get()?.valid == true
        // Every recalculation also clears toastText.
        setState {
            copy(
                toastText = "",
                buttonState = link && title
            )
        }
    }

    fun handleIntent(intent: ViewIntent) {
        // runCatching swallows any exception thrown by a branch, so a failed handler leaves the
        // state as it was. A bare return inside it exits handleIntent.
        runCatching {
            when (intent) {
                is LifecycleIntent -> {
                    handleLifecycleEvent(intent)
                }
                is TextChangeIntent -> {
                    when (intent.type) {
                        TextChangeType.TITLE_CHANGE -> {
                            requestTitleSearch(intent)
                        }
                        TextChangeType.LINK_CHANGE -> {
                            requestLinkSearch(intent)
                        }
                    }
                }
                is RetryIntent -> {
                    // The button is disabled before both checks are requested again with the text
                    // each holder last stored.
                    setState {
                        this.copy(buttonState = false)
                    }
                    requestTitleSearch(
                        TextChangeIntent(
                            TextChangeType.TITLE_CHANGE,
                            titleHolder.text.get(),
                            true,
                            true
                        )
                    )
                    requestLinkSearch(
                        TextChangeIntent(
                            TextChangeType.LINK_CHANGE,
                            linkHolder.text.get(),
                            true,
                            true
                        )
                    )
                }
                is OpenPreviewIntent -> {
                    // Preview needs a stored link result; with none, nothing is reported or
                    // logged.
                    val link = linkHolder.get()?.link
                    link ?: return
                    NewsAnchorH5Helper.report(intent.view.context, link, null, null, null)
                    publishLoggerGetter.logPreview(link, alreadyAdded)
                }
                is ClickIntent -> {
                    // If reading the flag throws, the flag counts as off and the toast path runs.
                    val isLynxEnable = try {
                        FeatureFlagHolder.isEnabled()
                    } catch (ignore: Exception) {
                        false
                    }
                    if (isLynxEnable) {
                        val rule = pageConfig.articleTermLink ?: ""
                        // With no terms link in the config, the click does nothing on this path.
                        if (rule.isNotEmpty()) {
                            val ruleUri = UriProtector.parse(rule)
                            val uriBuilder = ruleUri.buildUpon()
                            // The terms URL is opened in a Spark container, with the use_spark
                            // parameter added and options for web view title, hidden status bar
                            // and a separator line.
                            uriBuilder.appendQueryParameter("use_spark", "1")
                            val sparkContext = SparkContext()
                            sparkContext.url = uriBuilder.build().toString()
                            sparkContext.setBoolean("use_webview_title", true)
                            sparkContext.setBoolean("hide_status_bar", true)
                            sparkContext.setBoolean("show_separate_line", true)

                            val sparkLauncher = SparkLauncher(
                                intent.context,
                                sparkContext
                            )
                            sparkLauncher.launch()
                        }
                    } else {
                        (ActivityResolver.resolve(intent.context) as? HostActivity)?.let {
                            ToastBuilder(it).apply {
                                setMessage(2131839086)
                                show()
                            }
                        }
                    }
                }
                is SubmitIntent -> {
                    // Submit needs a link result. The title is optional and checked on the next
                    // line.
                    val link = linkHolder.get() ?: return
                    val title = titleHolder.get()
                    // The user's text is used, and counted as custom, only when custom titles are
                    // on and the text is not empty. Otherwise the config's default title is used,
                    // or a string resource when that is null or empty.
                    val result = if ((pageConfig.isCustomTitle ?: false) && title != null && title.text.isNotEmpty()) {
                        Pair(title.text, true)
                    } else {
                        val key = pageConfig.defaultTitle
                        Pair((if (key.isNullOrEmpty())  (StringResUtils.get(2131826886)) else pageConfig.defaultTitle) ?: "", false)
                    }

                    // Extra fields sent as JSON with the anchor; domain_pending_review may be
                    // added below.
                    val map = hashMapOf<String, Any>(Pair("add_from", 2),
                        Pair("is_user_custom_title", result.second))

                    // links outside the allowed domains are flagged for review
                    fun checkDomainPendingReview(url: String, allowDomainList: List<String>) {
                        // The host is lowercased. A URL that fails to parse, or has no host, never
                        // matches, so it is flagged.
                        val host = runCatching { UriProtector.parse(url).host }.getOrNull()?.lowercase()
                        val matchDomain = if (host.isNullOrEmpty()) null else allowDomainList.find {
                            // Leading dots are stripped, so ".example.com" becomes "example.com".
                            // That matches "example.com" and "news.example.com" but not
                            // "badexample.com", because a suffix must follow a dot. An empty allow
                            // list flags every link.
                            val domain = it.lowercase().trimStart('.')
                            domain.isNotEmpty() && (host == domain || host.endsWith(".$domain"))
                        }
                        if (matchDomain == null) map["domain_pending_review"] = true
                    }

                    checkDomainPendingReview(
                        link.link,
                        pageConfig.allowDomains ?: emptyList(),
                    )

                    // Posts a NEWS anchor carrying the JSON extras, the chosen title and the link.
                    EventDispatcher.post(
                        AnchorTransAction(
                            AnchorTransData(
                                AnchorBusinessType.NEWS.TYPE,
                                MapJsonConverter.convert(map),
                                result.first,
                                "",
                                1,
                                "",
                                null,
                                true,
                                link.link,
                                "",
                                Long.MAX_VALUE,
                                "",
                                "",
                                true,
                                null,
                                null,
                                null,
                                null,
                                0,
                                -1,
                                null,
                                null
                            )
                        )
                    )

                    // After posting, the button stays disabled until the next updateButtonState
                    // call.
                    setState {
                        this.copy(
                            toastText = "",
                            buttonState = false
                        )
                    }
                    // Logs the submit with whether the page was editing an existing post.
                    publishLoggerGetter.logSubmit(alreadyAdded)
                }
            }
        }
    }
}
