/*
 * Drives an auto-cut progress panel between placeholder, loading and finished states, with a retry
 * view, an optional cover image and a toast showing time left. Progress from each matching
 * StateChangedEvent, and from an AiSessionState's start info, goes through applyProgressInfo. That
 * method clamps the percentage, stores remain time, cover path and minute-left text, and then
 * picks reset, loading, a progress update, interrupt or completion. The flags completed,
 * isWaitingForPicture, pendingCompletion and finishRequested are shared by these paths and are
 * cleared together by onRelease, onAutoCutReset and resetToIdle. Status strings go both to the
 * toolbar subtitle and into a copy of the model's conversation context, and delayed toast work
 * runs on mainHandler so that clearing it cancels a pending hide.
 */
package app.ui

import android.net.Uri
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.view.ViewStub
import android.widget.FrameLayout
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner
import com.bytedance.bpea.transmit.delegate.BPEAHandler
import com.bytedance.bpea.transmit.hook.HandlerHook
import com.bytedance.lighten.loader.SmartImageView
import com.bytedance.tux.status.loading.TuxSpinner
import com.ss.android.ugc.aweme.shortvideo.edit.VideoPublishEditModel
import editor.StateChangedEvent
import kotlin.math.max
import online.lihon.tiktok.R

class AutoCutProgressView(
    lifecycleOwner: LifecycleOwner,
    override val diContainer: DiContainer,
    views: List<View>
) : BaseAutoCutView(lifecycleOwner, views, ToolbarStateFactory { diContainer }), DiContainerOwner {
    //region Dependencies
    private val aiApi: AiApi? by DiProvider.provide(diContainer, AiApi::class.java, null)
    val editToolbarApi: EditToolbarApi? by DiProvider.provide(diContainer, EditToolbarApi::class.java, null)
    val model: VideoPublishEditModel by DiProvider.provideLazy(diContainer, VideoPublishEditModel::class.java, null)

    //endregion

    //region Views
    var container: FrameLayout? = null
    var idleView: View? = null
    var progressBar: AutoCutProgressBar? = null
    var retryView: View? = null
    var coverImage: SmartImageView? = null
    var placeholderView: View? = null
    var loadingSpinner: TuxSpinner? = null
    var aiPluginStub: ViewStub? = null
    //endregion

    //region State Variables
    var progressPercent = 0
    // Zero or positive after applyProgressInfo: a missing or non-positive remain time is stored as
    // 0.
    var remainTime = 0L
    // Non-blank path or null; showFinishedState shows it only if the file exists.
    var coverPath: String? = null
    // Non-blank text or null; buildId turns it into the "min_left:" status.
    var minLeft: String? = null

    // "min_left:" status kept while there is no conversation context to write it to
    var pendingMinLeft: String? = null

    // Flag to ensure lifecycle observers are registered only once
    var lifecycleRegistered = false

    // True once the loading or finished state is on screen
    var completed = false

    // While true, handleInterrupt and handleCompletion defer by setting pendingCompletion, and
    // remain-time toast updates are skipped.
    var isWaitingForPicture = false
    // Set when completion arrives while waiting for the picture; it suppresses the
    // "complete_picture" status in handleCompletion.
    var pendingCompletion = false
    // A second interrupt while this is true goes to handleCompletion; applyProgressInfo clears it
    // whenever progress is below 100.
    var finishRequested = false
    //endregion

    val mainHandler = BPEAHandler(Looper.getMainLooper())

    // Created once in onEvent, and its null-ness is what triggers the one-time view lookup there.
    var toast: AutoCutToast? = null
    // When this plugin reports selecting, interrupt and completion reset to idle instead of
    // showing the finished state.
    var liveStatusPlugin: EditAutoCutView? = null

    // Clears every flag and pending callback and returns to the placeholder; unlike
    // onAutoCutReset, it only clears animations and neither dismisses the toast nor broadcasts
    // panel state.
    override fun onRelease() {
        super.onRelease()
        completed = false
        isWaitingForPicture = false
        finishRequested = false
        pendingCompletion = false
        setContextStatus(null)
        loadingSpinner?.setVisibility(View.GONE)
        mainHandler.removeCallbacksAndMessages(null)
        toast?.clearAnimation()
        progressBar?.clearAnimation()
        showPlaceholderState()
    }

    // Reached when completed progress drops to 0 or progress info is missing. The spinner is then
    // recomputed with isLoading equal to the config flag, so a true flag always hides it.
    fun onAutoCutReset() {
        completed = false
        isWaitingForPicture = false
        finishRequested = false
        pendingCompletion = false
        setContextStatus(null)
        editToolbarApi?.broadcastPanelState(PanelState.AUTO_CUT)
        mainHandler.removeCallbacksAndMessages(null)
        toast?.let { it.dismiss(false) }
        showPlaceholderState()

        setSpinnerVisibility(AutoCutConfig.INSTANCE.mSkipCheckForTemplateAutoCut)
    }

    // Forces the bar visible at 0 and drops the cover path; the container goes transparent and the
    // content opaque, the inverse of loading and finished.
    fun showPlaceholderState() {
        progressBar?.apply {
            cancelAnimation()
            val oldVisibility = visibility
            visibility = View.VISIBLE
            ViewAnimator.animateVisibility(oldVisibility, View.VISIBLE, this)
        }
        progressBar?.setProgress(0)

        coverPath = null
        placeholderView?.setVisibility(View.GONE)

        val needCountdown = AutoCutConfig.INSTANCE.mSkipCheckForTemplateAutoCut
        statusGroup.setVisibility(if (needCountdown) View.VISIBLE else View.GONE)

        idleView?.setVisibility(View.VISIBLE)
        retryView?.setVisibility(View.GONE)
        coverImage?.setVisibility(View.GONE)

        container?.alpha = 0f
        contentView.alpha = 1f
    }

    // Looked up on the event bus at each read; false when no session state is registered.
    val isAiSessionActive: Boolean
        get() = diContainer.getService(EventBus::class.java, null).findOne(AiSessionState::class.java)?.getIsRunning() ?: false

    val isPluginReady: Boolean
        get() = liveStatusPlugin?.isSelecting() ?: false

    // Reached when progress hits 100 after completed. A selecting plugin resets to idle, a wait
    // defers, the first call shows finished plus a toast, and a second call with finishRequested
    // set goes to handleCompletion. Callbacks are removed first so an earlier delayed hide cannot
    // close the new toast.
    fun handleInterrupt() {
        if (isPluginReady) {
            resetToIdle()
            return
        }

        if (isWaitingForPicture) {
            pendingCompletion = true
            showFinishedState()
            return
        }

        statusGroup.setVisibility(View.GONE)
        mainHandler.removeCallbacksAndMessages(null)
        if (finishRequested) {
            handleCompletion()
            return
        }
        finishRequested = true
        isWaitingForPicture = false

        showFinishedState()

        // When the toast is hidden, show is posted on tvTitle so it runs after the text is set,
        // with showPending marking the request.
        toast?.apply {
            val ctx = this@AutoCutProgressView.contentView.context
            toastMode = ToastMode.UPDATE_REMAIN_TIME
            val title = ctx.getString(R.string.mmk)
            val desc = ctx.getString(R.string.mmj)
            if (isShowing()) {
                tvTitle.text = title
                setDescWithoutAnimation(desc)
            } else {
                showPending = true
                tvTitle.text = title
                setDescWithoutAnimation(desc)
                HandlerHook.viewPost(tvTitle, Runnable { show() })
            }
            setContextStatus("complete_toast")
            // Hides after 3000 ms unless a reset first removes all mainHandler callbacks.
            mainHandler.postDelayed(Runnable { hideToast() }, 3000L)
        }
    }


    // If the picture is still awaited, pendingCompletion is set and the finished state shows
    // without the "complete_picture" status; otherwise finishRequested is set and that status is
    // written.
    fun handleCompletion() {
        if (isPluginReady) {
            resetToIdle()
            return
        }

        if (isWaitingForPicture) {
            pendingCompletion = true
        } else {
            finishRequested = true
        }
        showFinishedState()
        if (!pendingCompletion) {
            setContextStatus("complete_picture")
        }
    }

    // Marks completed, so later progress goes through the reset, interrupt or update branches of
    // applyProgressInfo. The bar is set to 100 before it animates out, retry is shown, and the
    // container becomes opaque over hidden content.
    fun showFinishedState() {
        completed = true

        loadingSpinner?.setVisibility(View.GONE)

        progressBar?.apply {
            cancelAnimation()
            setProgress(100)
        }

        progressBar?.apply {
            val oldVisibility = visibility
            visibility = View.GONE
            ViewAnimator.animateVisibility(oldVisibility, View.GONE, this)
        }

        idleView?.setVisibility(View.GONE)
        placeholderView?.setVisibility(View.GONE)

        statusGroup.setVisibility(View.GONE)

        placeholderView?.setVisibility(View.GONE)
        retryView?.setVisibility(View.VISIBLE)
        // Show the cover only when its file exists
        coverImage?.let { image ->
            val path = coverPath
            if (path.isNullOrBlank()) {
                image.setVisibility(View.GONE)
            } else {
                val file = LocalFile(path)
                if (file.exists()) {
                    // The request is bound to the image before start, and the image is shown right
                    // after.
                    val request = ImageLoader.fromUri(Uri.fromFile(file))
                    request.into(image)
                    request.start()
                    image.setVisibility(View.VISIBLE)
                } else {
                    image.setVisibility(View.GONE)
                }
            }
        }

        container?.alpha = 1f
        contentView.alpha = 0f
    }

    /**
     * Reset all AI processing state for retry
     */
    fun resetToIdle() {
        // Unlike onAutoCutReset, this hides the bar and idle view instead of showing the
        // placeholder, and it leaves the spinner hidden without recomputing it.
        completed = false
        isWaitingForPicture = false
        finishRequested = false
        pendingCompletion = false
        setContextStatus(null)
        editToolbarApi?.broadcastPanelState(PanelState.AUTO_CUT)
        mainHandler.removeCallbacksAndMessages(null)
        loadingSpinner?.setVisibility(View.GONE)
        toast?.let { it.dismiss(false) }
        progressBar?.apply {
            cancelAnimation()
            val oldVisibility = visibility
            visibility = View.GONE
            ViewAnimator.animateVisibility(oldVisibility, View.GONE, this)
        }
        idleView?.setVisibility(View.GONE)
        placeholderView?.setVisibility(View.GONE)
        retryView?.setVisibility(View.GONE)
        coverImage?.setVisibility(View.GONE)

        container?.alpha = 0f
        contentView.alpha = 1f
        statusGroup.setVisibility(if (AutoCutConfig.INSTANCE.mSkipCheckForTemplateAutoCut) View.VISIBLE else View.GONE)
    }

    // Replays the stored percentage into the bar and starts its animation once visible; every
    // shown caller sets completed just before calling it.
    fun showLoadingState() {
        statusGroup.setVisibility(View.GONE)
        placeholderView?.setVisibility(View.GONE)

        retryView?.setVisibility(View.GONE)
        coverImage?.setVisibility(View.GONE)

        idleView?.setVisibility(View.VISIBLE)
        progressBar?.apply {
            val oldVisibility = visibility
            visibility = View.VISIBLE
            ViewAnimator.animateVisibility(oldVisibility, View.VISIBLE, this)
        }
        progressBar?.setProgress(progressPercent)

        container?.alpha = 1f
        contentView.alpha = 0f
        progressBar?.startAnimation()
    }

    override fun registerListeners() {
        // A non-null state counts as loading, which hides the spinner; the AiApi factory below
        // re-runs the check with isLoading false once that service appears.
        bindToLifecycle(AutoCutStateFlow, Lifecycle.State.CREATED) { st ->
            setSpinnerVisibility(st != null)
        }

        diContainer.getService(EventBus::class.java, null).bindFactory(AiApi::class.java) {
            setSpinnerVisibility(false)
        }
    }

    override fun onEvent(event: StateChangedEvent) {
        super.onEvent(event)

        val panel = event.targetPanel
        // Events for any other panel type are ignored.
        if (panel.type != 21) return

        val sessionState = diContainer.getService(EventBus::class.java, null).findOne(AiSessionState::class.java)
        if (sessionState == null) {
            // With no session yet, start info is applied when one is registered; an existing
            // session is applied at the end, after the views are found.
            diContainer.getService(EventBus::class.java, null).bindFactory(AiSessionState::class.java) {
                applyStartInfo(it)
            }
        }

        // On the first event this runs before the view lookup, so its view calls find null fields
        // and do nothing.
        applyProgressInfo(event.progressInfo)

        if (toast == null) {
            // The stub is inflated only while it still has a ViewGroup parent, since inflating
            // detaches it.
            if (aiPluginStub?.parent is ViewGroup) {
                aiPluginStub?.inflate()
            }

            container = avatarView?.findViewById(R.id.ar_)
            idleView = avatarView?.findViewById(R.id.ar9)
            progressBar = avatarView?.findViewById(R.id.t9e)
            retryView = avatarView?.findViewById(R.id.aqy)
            coverImage = avatarView?.findViewById(R.id.aqx)
            placeholderView = avatarView?.findViewById(R.id.ar2)


            // Retry rebroadcasts the auto-cut action to the toolbar.
            retryView?.setOnClickListener { editToolbarApi?.broadcastWithAction(PanelState.AUTO_CUT) }

            // Initially hide the completion View
            placeholderView?.setVisibility(View.GONE)

            // The toast goes into hostView at index 0 only if it has no parent yet.
            val newToast = AutoCutToast(contentView, container, contentView.context, true, 24)
            newToast.setTextStartPadding(34)
            toast = newToast
            if (newToast.parent == null) {
                val topToastContainer = hostView as? ViewGroup
                topToastContainer?.addView(toast, 0)
            }
        }

        // The flows are bound once: model updates re-run the spinner check with isLoading false,
        // and context updates rewrite the minute-left text.
        if (!lifecycleRegistered) {
            lifecycleRegistered = true

            bindToLifecycle(AutoCutModelFlow, Lifecycle.State.CREATED) {
                setSpinnerVisibility(false)
            }

            bindToLifecycle(AutoCutContextFlow, Lifecycle.State.CREATED) {
                setMinLeftText()
            }
        }

        if (sessionState != null) {
            applyStartInfo(sessionState)
        }
    }


    override fun bindViews(view: View) {
        super.bindViews(view)
        loadingSpinner = view.findViewById(R.id.bj1)
        aiPluginStub = view.findViewById(R.id.view_stub_ai_live_plugin)

        // The plugin is taken now if registered, or captured by the factory when it appears later.
        liveStatusPlugin = diContainer.getService(EventBus::class.java, null).findOne(EditAutoCutView::class.java)
        if (liveStatusPlugin == null) {
            diContainer.getService(EventBus::class.java, null).bindFactory(EditAutoCutView::class.java) {
                liveStatusPlugin = it
            }
        }
    }

    // Example: 61000 ms gives (61000 + 59999) / 60000 = 2 minutes; 0 ms gives 0, raised to 1 by
    // max.
    fun formatRemainTime(rawMillis: Long): String {
        // Whole minutes, rounded up, at least one
        val minutes = max(1, ((rawMillis + 59999) / 60000).toInt())
        return contentView.context.resources.getQuantityString(R.plurals.mn_, minutes, minutes)
    }

    // Does nothing when the session carries no progress info; otherwise it applies it, then forces
    // the loading status and view whatever the percentage.
    fun applyStartInfo(startInfo: AiSessionState) {
        val s = startInfo.getProgressInfo()
        if (s != null) {
            val p = ProgressInfo(s)
            applyProgressInfo(p)
            completed = true
            loadingSpinner?.setVisibility(View.GONE)
            setContextStatus("loading")
            showLoadingState()
        }
    }

    // Blank text is dropped. Without a conversation context the text is kept in pendingMinLeft
    // instead.
    fun setMinLeftText() {
        val id = buildId()
        if (id.isBlank()) return
        val context = model.creativeModel.aiChatEditorConversationContext
        if (context != null) {
            model.creativeModel.aiChatEditorConversationContext = context.copy(minLeft = id)
            return
        }
        pendingMinLeft = id
    }

    // Example: minLeft "3" gives "min_left:3"; null or blank gives "".
    fun buildId(): String {
        val m = minLeft ?: ""
        return if (m.isBlank()) "" else "min_left:$m"
    }

    // A null status clears the toolbar subtitle and is stored in the context as an empty string.
    fun setContextStatus(status: String?) {
        editToolbarApi?.setSubtitle(status)
        val context = model.creativeModel.aiChatEditorConversationContext
        if (context != null) {
            model.creativeModel.aiChatEditorConversationContext = context.copy(subtitle = status ?: "")
        }
    }


    fun setSpinnerVisibility(isLoading: Boolean) {
        // While fetching, readiness comes from the AiApi on the event bus, otherwise from the
        // injected one.
        val isPictureReady = if (AppFacade.idempotent(diContainer).isFetching) {
            diContainer.getService(EventBus::class.java, null).findOne(AiApi::class.java)?.isPictureReady ?: false
        } else {
            aiApi?.isPictureReady ?: false
        }

        // The spinner shows only when not completed, not loading and the picture is ready.
        // Otherwise it hides, and the status is cleared only when not completed and the injected
        // API reports no picture.
        if (!completed && !isLoading && isPictureReady) {
            loadingSpinner?.setVisibility(View.VISIBLE)
            setContextStatus("loading")
        } else {
            loadingSpinner?.setVisibility(View.GONE)
            if (!completed) {
                val ready = aiApi?.isPictureReady ?: false
                if (!ready) setContextStatus(null)
            }
        }
    }

    // Example: 50 percent with completed false, an active session and no selecting plugin sets
    // "loading", shows the loading view, then updates the bar and toast to 50. At 100 with
    // completed false, completion needs a cover path, or nothing happens. At 0 with completed true
    // it resets.
    fun applyProgressInfo(progress: ProgressInfo?) {
        if (progress != null) {
            // A null percentage becomes 0; 150 is clamped to 100.
            progressPercent = progress.progress?.coerceIn(0, 100) ?: 0
            val r = progress.remainTime
            remainTime = if (r != null && r > 0) r else 0L
            coverPath = progress.title?.takeIf { it.isNotBlank() }
            minLeft = progress.subtitle?.takeIf { it.isNotBlank() }

            if (progressPercent < 100) {
                finishRequested = false
                if (progressPercent in 1..99) {
                    setContextStatus("loading")
                    // transition only when realtime plugin is not active
                    if (!completed && !isPluginReady && isAiSessionActive) {
                        completed = true
                        loadingSpinner?.setVisibility(View.GONE)
                        showLoadingState()
                    }
                }
            }

            if (!completed) {
                if (progressPercent >= 100 && coverPath != null) handleCompletion()
                return
            }
            if (progressPercent <= 0) {
                onAutoCutReset()
                return
            } else if (progressPercent >= 100) {
                handleInterrupt()
                return
            }

            progressBar?.setProgress(progressPercent)
            val remain = progress.remainTime
            // Remain-time updates are skipped while the picture is awaited.
            if (remain != null && remain > 0 && !isWaitingForPicture) {
                toast?.apply { setRemainTimeTitle(formatRemainTime(remain)) }
            }
            return
        }

        // Without progress info, a stored 1 to 99 percent keeps the loading view when the config
        // flag is off, the plugin is not selecting and a session is active.
        if (progressPercent in 1..99 && !AutoCutConfig.INSTANCE.mSkipCheckForTemplateAutoCut && !isPluginReady && isAiSessionActive) {
            completed = true
            loadingSpinner?.setVisibility(View.GONE)
            setContextStatus("loading")
            showLoadingState()
            return
        }

        // Otherwise every stored value is cleared before the reset.
        progressPercent = 0
        remainTime = 0
        coverPath = null
        minLeft = null
        onAutoCutReset()
    }
}
