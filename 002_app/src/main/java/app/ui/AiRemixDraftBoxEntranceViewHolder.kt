/*
 * Renders a draft-box entrance card in a list and keeps its cover, title and bottom status row
 * current. bind sets the card's alpha and click action from isEditing. reportAsync reads draft
 * data on the IO dispatcher and switches to Main to load a cover, while updateDefaultUI2 draws a
 * given summary straight into the views. A display-mode flag, read once at construction, picks
 * between legacy providers (negative values) and a conversation service that is resolved lazily
 * and cached. updateBgCover passes a blur postprocessor and a CoverLoadListener to the image
 * loader; the postprocessor stores its output in placeholderDrawable, which the listener then
 * resizes and applies to coverView.
 */
package app.ui

import android.annotation.SuppressLint
import android.content.Context
import android.graphics.Bitmap
import android.graphics.drawable.Drawable
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import com.bytedance.tux.icon.TuxIconView
import com.bytedance.tux.status.loading.TuxSpinner
import com.ss.android.ugc.airemix.api.IAIRemixService
import com.ss.android.ugc.aweme.services.uikit.CreativeToastBuilder
import java.util.concurrent.atomic.AtomicBoolean
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import online.lihon.tiktok.R

/**
 * coroutineScope may be null, and then reportAsync launches nothing and the cover is never loaded
 * through that path.
 */
class AiRemixDraftBoxEntranceViewHolder(
    view: View,
    private val coroutineScope: CoroutineScope?
) : BaseViewHolder<BannerItemInfo>(view) {

    /**
     * When true, bind dims the card to 40% and taps show a toast instead of opening the list; the
     * legacy branch of reportAsync also skips its cover update.
     */
    var isEditing: Boolean = false
    var isRefreshPending: Boolean = false
    var refreshCover: Boolean = false
    private var isAttached: Boolean = false
    /**
     * Gates cancelAnimation, which calls stop and reports only while this is true.
     */
    private var isAnimating: Boolean = false

    val itemView: View = view
    /**
     * Lazy lookup, but init calls setCornerRadius on it, so the lookup runs during construction.
     */
    val coverView by lazy { itemView.findViewById<AvatarImageView>(R.id.hdq) }
    private val summaryContainer by lazy { itemView.findViewById<ConstraintLayout>(R.id.hhk) }
    private val stateContainer by lazy { itemView.findViewById<ViewGroup>(R.id.apb) }
    private val titleView by lazy { itemView.findViewById<TextView>(R.id.me_) }
    private val defaultContainer by lazy { itemView.findViewById<ViewGroup>(R.id.d5a) }
    private val extraContainer by lazy { itemView.findViewById<ViewGroup>(R.id.d6b) }
    private val secondaryContainer by lazy { itemView.findViewById<ViewGroup>(R.id.hhl) }
    private val bottomContainer by lazy { itemView.findViewById<ViewGroup>(R.id.d31) }
    private val remixContainer by lazy { itemView.findViewById<ViewGroup>(R.id.aqj) }

    private var observersRegistered: Boolean = false
    /**
     * Read once per holder; a negative value sends log, getRemixService and reportAsync down their
     * legacy paths.
     */
    private val displayMode = FeatureFlags.DRAFT_BOX_DISPLAY_MODE.value

    // The legacy providers only exist in the old display mode (negative value)
    private val legacyDraftService =
        if (displayMode < 0) lazy {
            // Null unless displayMode is negative, so the non-null assertion in getRemixService
            // holds only because it checks the same condition first; the service is fetched on the
            // first value access.
            IAIRemixService.get().getDraftService()
        } else null

    private val legacyLogger =
        if (displayMode < 0) lazy {
            // Null outside legacy mode; log relies on this with the same displayMode check before
            // its non-null assertion.
            IAIRemixService.get().getLogger()
        } else null

    private val legacyManager =
        if (displayMode < 0) lazy {
            // Used only by the legacy branch of reportAsync, for the task count, the remote fetch
            // count and the cover URL refresh.
            IAIRemixService.get().getManager()
        } else null

    private val coverUrls = mutableListOf<String>()
    private val isCoverSetPending = AtomicBoolean(false)
    private val isLoading = AtomicBoolean(false)
    private var draftListener: DraftListener? = null
    private var conversationObserver: ConversationObserver? = null

    private var disposable: Disposable? = null
    private var animationHost: AnimationProxy? = null

    /**
     * Rounds the cover corners to 8dp. An animation host exists only when remixContainer is found
     * and the factory returns one, and the setup report says success or failed on that basis.
     */
    init {
        coverView.setCornerRadius(8.dpToPx().toFloat())
        val container = remixContainer?.let { container ->
            IAIRemixService.get().getAnimationFactory()?.createCoverAnimationHost(container)
        }
        animationHost = container
        DraftBoxReporter.reportRemixEntranceAnimation(
            "setup",
            if (animationHost != null) "success" else "failed",
            hasRemixContainer = remixContainer != null,
            hasAnimationHost = animationHost != null,
        )
    }

    private var logger: RemixLogger? = null
    private var conversationService: ConversationService? = null

    /**
     * Starts at NONE; updateDefaultUI2 reports its transition away from this value before
     * overwriting it.
     */
    private var state: RemixStatus = RemixStatus.NONE

    var conversationTags: Set<ConversationTag> = emptySet()

    /**
     * Written by the blur postprocessor callback, replaced by CoverLoadListener with a bitmap
     * sized to the loaded image, and cleared on load failure.
     */
    var placeholderDrawable: Drawable? = null

    /**
     * Ignores data and position; only isEditing decides the alpha and click action, so callers
     * must set isEditing before binding.
     */
    override fun bind(data: BannerItemInfo?, position: Int) {
        log("bind: isEditing=$isEditing, refreshCover=$refreshCover")
        if (isEditing) {
            itemView.setAlphaValue(0.4f)
            EntranceClickHelper.setOnClick(itemView) {
                showCanNotEditTips(itemView.context)
            }
        } else {
            itemView.setAlphaValue(1f)

            EntranceClickHelper.setOnClick(itemView) {
                getRemixService()?.openConversationList()
            }
        }
        // Runs on every bind, whatever the editing state.
        EntranceConfig.get().preload()
        // Returning true consumes long presses, so no other long-click handling runs on this card.
        itemView.setOnLongClickListener {
            return@setOnLongClickListener true
        }
    }

    /**
     * Stops the animation and disposes the subscription before unregistering. Listeners are
     * removed only when observersRegistered is set, and both references are nulled so a later
     * registration starts fresh.
     */
    fun onViewDetachedFromWindow() {
        log("onViewDetachedFromWindow: ")
        isAttached = false
        cancelAnimation()
        disposable?.dispose()
        disposable = null

        getRemixService()?.let { service ->
            if (observersRegistered) {
                log("unregisterObserver")
                draftListener?.let { listener ->
                    service.unregisterDraftListener(listener)
                }
                draftListener = null
                conversationObserver?.let { observer ->
                    service.unregisterConversationObserver(observer)
                }
                conversationObserver = null
                observersRegistered = false
            }
        }
    }

    /**
     * In legacy mode it returns the legacy draft service. Otherwise it caches the conversation
     * service after the first lookup; a null result is stored as null, so the next call looks it
     * up again.
     */
    private fun getRemixService(): ConversationService? {
        if (displayMode < 0) {
            return this.legacyDraftService!!.value
        }
        return this.conversationService ?: IAIRemixService.get().getConversationService()
            .also { this.conversationService = it }
    }

    fun reportAsync(source: String) {
        // Taken before launch, so the reported duration also covers the time spent waiting for the
        // IO dispatcher.
        val requestTime = System.currentTimeMillis()
        coroutineScope?.launch(Dispatchers.IO) {
            val service = getRemixService()
            // New mode: a non-null summary loads its first cover without blur on Main, and a null
            // summary returns without touching the UI. Null or empty coverUrls pass an empty
            // string, which updateBgCover reports as empty_url.
            if (displayMode >= 0) {
                val summary = service?.getDraftBoxSummary()
                log("initObserver: source=$source, summary=$summary")
                if (summary != null) {
                    val count = summary.count
                    val coverUrl = summary.coverUrls
                    withContext(Dispatchers.Main) {
                        updateBgCover(
                            RemixStatus.NONE,
                            coverUrl?.firstOrNull() ?: "",
                            false
                        )
                    }
                    return@launch
                }
                return@launch
            }
            val legacyLogger = if (displayMode < 0) { service?.getLogger() } else null
            val imageStatus = service?.getStatus()
            val generateCount = legacyManager?.value?.getTaskCount() ?: 0
            val scoreCount = service?.getAICreationLocalDraftCount() ?: 0
            legacyLogger?.log(
                "AIRemixDraftBoxEntranceViewHolder",
                "initObserver: source=$source, ${imageStatus}, g = $generateCount, dc = $scoreCount"
            )
            // Only logs the empty case; execution still goes on to refresh the cover URLs.
            if (generateCount <= 0 && scoreCount <= 0) {
                legacyLogger?.log(
                    "AIRemixDraftBoxEntranceViewHolder",
                    "updateCoverUrls: source=$source, is Empty, fetchCount = ${legacyManager?.value?.getFetchRemoteCount()}"
                )
            }

            // The refresh runs before getCoverUrls, so the read that follows sees updated URLs.
            legacyManager?.value?.updateCoverUrls()
            val newCoverUrls = legacyDraftService?.value?.getCoverUrls() ?: emptyList()
            legacyLogger?.log(
                "AIRemixDraftBoxEntranceViewHolder",
                "updateCoverUrls: source=$source, get data=${newCoverUrls.size}"
            )
            // With no covers, nothing is reported and the cover stays as it is.
            if (newCoverUrls.isNullOrEmpty()) {
                return@launch
            }
            val firstCover = newCoverUrls.firstOrNull() ?: ""
            val duration = System.currentTimeMillis() - requestTime
            // Measures from requestTime until covers are available; for example, launched at 1000
            // ms and read at 1250 ms gives "250".
            ApmEventHelper.onDurationEnd("createBanner", mapOf(DURATION to duration.toString()))
            // Checked after the fetch, on the IO thread, so toggling edit mode during the fetch
            // still blocks the blurred legacy cover from being applied.
            if (isEditing) {
                return@launch
            }
            withContext(Dispatchers.Main) {
                updateBgCover(RemixStatus.NONE, firstCover, true)
            }
        }
    }

    /**
     * Always hides remixContainer. isAnimating is cleared even without a host, in which case the
     * stop is reported as failed.
     */
    private fun cancelAnimation() {
        log("cancelAnimation")
        val container = remixContainer
        if (container != null) {
            container.visibility = View.GONE
        }
        if (isAnimating) {
            val host = animationHost
            val stopAnimationStarted = if (host != null) {
                host.stop()
                isAnimating = false
                true
            } else {
                isAnimating = false
                false
            }
            DraftBoxReporter.reportRemixEntranceAnimation(
                "stop",
                if (stopAnimationStarted) "success" else "failed",
                hasRemixContainer = remixContainer != null,
                hasAnimationHost = stopAnimationStarted,
            )
        }
    }

    // Shows why drafts cannot be managed, then reports the toast
    private fun showCanNotEditTips(context: Context) {
        // Used as an expression without else, so this when must cover every ManageBlockReason
        // value; each reason picks its own string resource.
        val messageRes = when (ConversationTagUtils.getManageBlockReason(conversationTags)) {
            ManageBlockReason.GENERATING -> 2131841129
            ManageBlockReason.UPLOADING -> 2131841128
            ManageBlockReason.REMIXING -> 2131847618
        }
        val builder = CreativeToastBuilder()
        builder.message(context.getString(messageRes))
        builder.acrossActivities(false)
        CreativeToastHelper.show(context, 8013, builder)
        // Logs the toast display as an analytics event with the draft page as the referring page.
        val params = EventParamsBuilder()
        params.put("referpage_name", "draft_page")
        EventLogger.onEvent("ttcrt_cannot_delete_airemix_draft_toast_show", params.map)
        DraftBoxReporter.log("reportRemixEntranceCannotManageToastShow: ")
    }

    @SuppressLint("SetTextI18n", "SetText112String.I18n")
    fun updateDefaultUI2(summary: DraftBoxSummary?) {
        val count = summary?.count ?: 0
        log(
            "updateDefaultUI: count = $count" +
                ", title=${summary?.title}" +
                ", status=${summary?.status}" +
                ", unreadTaskCount=${summary?.unreadTaskCount}" +
                ", coverUrls=${summary?.coverUrls}" +
                ", currentStatus=${this.state}"
        )
        val status = RemixStatus.NONE

        titleView.text = summary?.title ?: itemView.context.getString(R.string.gce)
        summaryContainer?.visibility = View.VISIBLE
        secondaryContainer?.visibility = View.GONE
        defaultContainer?.visibility = View.GONE
        if (count > 0) {
            bottomContainer?.visibility = View.VISIBLE
            // 展示入口草稿数量
            addBottomStateView(status, count)
        } else {
            bottomContainer?.visibility = View.GONE
            bottomContainer?.removeAllViews()
        }

        coverUrls.clear()
        val newCoverUrls = summary?.coverUrls
        val singleCoverUrl = newCoverUrls?.firstOrNull()
        // The cover changes only when the first URL is non-empty, and then it loads without blur;
        // otherwise the current image is kept.
        if (summary == null || newCoverUrls == null || singleCoverUrl.isNullOrEmpty()) {
            log("updateDefaultUI(summary): no cover url, keep current cover")
        } else {
            log("updateDefaultUI(summary): use default single cover=$singleCoverUrl")
            updateBgCover(RemixStatus.NONE, singleCoverUrl, false)
        }
        log(
            "updateDefaultUI(summary): status change ${this.state} -> $status, " +
                "count = $count"
        )
        // Reported before the assignment below, so fromState still holds the previous state.
        DraftBoxReporter.reportRemixEntranceStateTransition(
            fromState = this.state,
            toState = status,
            draftCount = count
        )
        this.state = status
    }

    @SuppressLint("SetText112String.I18n")
    private fun addBottomStateView(status: RemixStatus, count: Int) {
        log("addBottomStateView: status=$status, count=$count")
        val context = this.itemView.context
        val container = bottomContainer
        val bottomStateView = LayoutInflater.from(context).inflate(
            R.layout.czy,
            container,
            false
        )
        val statusIcon: TuxIconView = bottomStateView.findViewById(R.id.kfs)
        val redPoint: CountBadgeView = bottomStateView.findViewById(R.id.f94)
        val loadingView: TuxSpinner = bottomStateView.findViewById(R.id.oad)
        val statusText: TextView = bottomStateView.findViewById(R.id.text)

        // FAILED shows the red warning icon, SUCCESS shows the badge with count, GENERATING shows
        // the spinner, and NONE shows only the plural count text.
        when (status) {
            RemixStatus.FAILED -> {
                statusIcon.setVisibility(View.VISIBLE)
                statusIcon.setIconRes(R.raw.icon_color_warning_red)
                statusIcon.LIZ()
                redPoint.visibility = View.GONE
                loadingView.visibility = View.GONE
                statusText.text = context.resources.getString(R.string.gbz)
            }
            RemixStatus.SUCCESS -> {
                statusIcon.visibility = View.GONE
                redPoint.visibility = View.VISIBLE
                redPoint.count = count
                loadingView.visibility = View.GONE
                statusText.text = context.resources.getString(R.string.gca)
            }
            RemixStatus.GENERATING -> {
                statusIcon.visibility = View.GONE
                redPoint.visibility = View.GONE
                loadingView.visibility = View.VISIBLE
                statusText.text = context.resources.getString(R.string.gcc)
            }
            RemixStatus.NONE -> {
                statusIcon.visibility = View.GONE
                redPoint.visibility = View.GONE
                loadingView.visibility = View.GONE
                statusText.text = context.resources.getQuantityString(R.plurals.gj, count, count)
            }
            else -> return
        }
        bottomContainer?.removeAllViews()
        bottomContainer.addView(bottomStateView)
    }

    /**
     * An empty URL is reported as failed with stage empty_url and zero duration, and nothing is
     * loaded.
     */
    private fun updateBgCover(status: RemixStatus, url: String, needBlur: Boolean) {
        val startTime = System.currentTimeMillis()
        log("updateBgCover: status = $status, needBlur = $needBlur, url = $url")
        if (url.isEmpty()) {
            log("updateBgCover: abort because url is empty, status = $status")
            DraftBoxReporter.reportRemixEntranceCoverResult(
                status = status,
                hasUrl = false,
                needBlur = needBlur,
                result = "failed",
                durationMs = 0,
                failStage = "empty_url"
            )
            return
        }
        // 12dp blur only when needBlur; a null radius is passed through otherwise.
        val blurRadius = if (needBlur) 12.dpToPx().toFloat() else null
        val blurScale = AttrUtils.getResourceId(R.attr.zt, this.itemView.context)
        // The postprocessor hands back the processed drawable, kept as the placeholder
        val blur = CoverBlurPostprocessor(itemView.context, blurRadius, blurScale) { placeholderDrawable = it }
        // Receives startTime, so the listener's durations run from this call to its callbacks.
        val listener = CoverLoadListener(this, status, needBlur, url, startTime)
        ImageLoader.load(this.coverView, url, -1, -1, Bitmap.Config.ARGB_8888, blur, null, listener, null)
    }

    /**
     * Legacy mode writes through the legacy logger. Otherwise the first fetched logger is cached;
     * a null logger drops the message and is looked up again on the next call.
     */
    fun log(message: String) {
        if (displayMode < 0) {
            this.legacyLogger!!.value?.log("AIRemixDraftBoxEntranceViewHolder", message)
            return
        }
        val logger = this.logger ?: IAIRemixService.get().getLogger().also { this.logger = it }
        logger?.log("AIRemixDraftBoxEntranceViewHolder", message)
    }
}
