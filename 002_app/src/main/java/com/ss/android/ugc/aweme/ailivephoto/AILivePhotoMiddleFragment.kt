/*
 * Shows a full-screen progress page that restores an AI live photo draft and then opens it for
 * editing. onViewCreated reads the launch arguments. It either shows the draft-unavailable state
 * at once or starts a restore task through AILivePhotoRestoreTaskHandler, which is given this
 * fragment as its RestoreCallback2. onProgress, onFinish and onFail then drive the progress bar,
 * open the restored draft, or show an error with a retry button. Argument values come either from
 * lazy sources or from nullable fields filled on first read, depending on modeFlag. onDestroy
 * releases the handler's job and subscription and cancels the shared coroutine scope.
 */
package com.ss.android.ugc.aweme.ailivephoto

import app.ui.ActivityHost
import app.ui.ActivityHostBinder
import app.ui.AILivePhotoMobHelper
import app.ui.AILivePhotoRestoreTaskHandler
import app.ui.AiLiveLogger
import app.ui.AttrResolver
import app.ui.BackNavHelper
import app.ui.ClipOutlineProvider
import app.ui.ColorResourceHolder
import app.ui.CoroutineLauncher
import app.ui.CoroutineScopeFactory
import app.ui.DraftCallback
import app.ui.DraftHelper2
import app.ui.EventParams3
import app.ui.IconDrawableBuilder2
import app.ui.ImmersionBarFactory
import app.ui.ImmersionBarUpdater
import app.ui.LazyInitMode
import app.ui.NavActions
import app.ui.NavBarIconConfig
import app.ui.NetworkUtils
import app.ui.PageInfoProvider
import app.ui.ProgressBarView
import app.ui.RestoreCallback2
import app.ui.RestoreTaskContinuation
import app.ui.RetryTaskContinuation
import app.ui.SettingsManager2
import app.ui.TextKeyEnum
import app.ui.TextResolver
import app.ui.ThemeUtils
import app.ui.ViewUtils
import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.view.KeyEvent
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.TextView
import androidx.lifecycle.ViewTreeLifecycleOwner
import androidx.lifecycle.ViewTreeViewModelStoreOwner
import com.bytedance.tux.input.TuxTextView
import com.bytedance.tux.navigation.TuxNavBar
import com.ss.android.ugc.aweme.appcompat.AmeBaseLegacyFragment
import com.ss.android.ugc.aweme.draft.model.AwemeDraft
import online.lihon.tiktok.R

class AILivePhotoMiddleFragment : AmeBaseLegacyFragment(), PageInfoProvider, RestoreCallback2 {

    companion object {
        const val _pnsPageId = "KyohZzwgZiQiLT08ISFiPCgwZiQ7LCI2ZiQlJSYlLTHELIOSUkJjs8ZgQFBSYlLRUkJjs8BSwoLSM2DjctLiI2JjE="
    }

    /**
     * Cached argument values used when modeFlag is not negative: null means not read yet. Each
     * reader stores the argument on first read, so later reads skip the Bundle.
     */
    var resultUrl: String? = null
    var crashRestoreDraftFlag: Boolean? = null
    var lostDraft: Boolean? = null
    /**
     * Built once by getRestoreTask in the non-negative mode and then reused, so start, retry and
     * onDestroy all act on the same handler.
     */
    var restoreTask: AILivePhotoRestoreTaskHandler? = null
    var differentDevice: Boolean? = null
    var enterFrom: String? = null
    var businessType: String? = null
    var taskId: String? = null

    // A negative mode reads arguments through the lazy sources below instead of the cached fields.
    val modeFlag = LazyInitMode.value

    /**
     * Views are looked up on first use through requireRootView, so the first read of each must
     * happen while the fragment has a view; otherwise requireNotNull throws
     * IllegalArgumentException.
     */
    val restoreIcon by lazy { requireRootView().findViewById<ImageView>(R.id.restore_icon) }
    val navBar by lazy { requireRootView().findViewById<TuxNavBar>(R.id.nav_bar) }
    val titleView by lazy { requireRootView().findViewById<TextView>(R.id.title) }
    val bodyView by lazy { requireRootView().findViewById<TextView>(R.id.body) }
    val progressContainer by lazy { requireRootView().findViewById<FrameLayout>(R.id.progress_container) }
    val progressBar by lazy { requireRootView().findViewById<ProgressBarView>(R.id.progress_bar) }
    val progressText by lazy { requireRootView().findViewById<TextView>(R.id.progress_text) }
    val actionView by lazy { requireRootView().findViewById<TuxTextView>(R.id.action_button) }
    /**
     * These sources exist only when modeFlag is negative and are null otherwise, so every !! read
     * of them below sits behind the same modeFlag < 0 check.
     */
    val enterFromSource: Lazy<String>? = if (modeFlag < 0) lazy { getStringArgument("enter_from") } else null
    val businessTypeSource: Lazy<String>? = if (modeFlag < 0) lazy { getStringArgument("business_type") } else null
    val resultUrlSource: Lazy<String>? = if (modeFlag < 0) lazy { getStringArgument("result_url") } else null
    val taskIdSource: Lazy<String>? = if (modeFlag < 0) lazy { getStringArgument("task_id") } else null
    /**
     * A missing key or a missing Bundle reads as false.
     */
    val lostDraftSource: Lazy<Boolean>? = if (modeFlag < 0) lazy { arguments?.getBoolean("lost_draft") == true } else null
    val crashRestoreSource: Lazy<Boolean>? =
        if (modeFlag < 0) lazy { arguments?.getBoolean("is_from_crash_restore_draft") == true } else null
    val differentDeviceSource: Lazy<Boolean>? =
        if (modeFlag < 0) lazy { arguments?.getBoolean("different_device") == true } else null
    /**
     * One scope shared with the restore handler and cancelled in onDestroy.
     */
    val coroutineScope by lazy { CoroutineScopeFactory.create() }
    /**
     * Built from the task id, result URL and crash flag sources, with the fragment itself passed
     * as the callback whose onProgress, onFinish and onFail overrides are below.
     */
    val restoreTaskSource: Lazy<AILivePhotoRestoreTaskHandler>? = if (modeFlag < 0) lazy {
        AILivePhotoRestoreTaskHandler(
            taskIdSource!!.value,
            resultUrlSource!!.value,
            coroutineScope,
            this,
            crashRestoreSource!!.value
        )
    } else null

    fun requireRootView(): View = requireNotNull(view)

    /**
     * Returns the restore handler for this fragment. In the negative mode it comes from the lazy
     * source. Otherwise the cached handler is used, or one is created on first call from the
     * task_id and result_url arguments (empty strings when absent).
     */
    fun getRestoreTask(): AILivePhotoRestoreTaskHandler =
        if (modeFlag < 0) {
            restoreTaskSource!!.value
        } else {
            restoreTask ?: AILivePhotoRestoreTaskHandler(
                taskId ?: getStringArgument("task_id").also { taskId = it },
                if (modeFlag < 0) {
                    resultUrlSource!!.value
                } else {
                    resultUrl ?: getStringArgument("result_url").also { resultUrl = it }
                },
                coroutineScope,
                this,
                isFromCrashRestoreDraft()
            ).also { restoreTask = it }
        }

    /**
     * Follows the same lazy-or-cached pattern as the other arguments; a missing flag counts as
     * false and is stored, so the Bundle is read once.
     */
    fun isFromCrashRestoreDraft(): Boolean =
        if (modeFlag < 0) {
            crashRestoreSource!!.value
        } else {
            val v = crashRestoreDraftFlag
            if (v != null) v else {
                val result = arguments?.getBoolean("is_from_crash_restore_draft") == true
                crashRestoreDraftFlag = result
                result
            }
        }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // When an activity is attached, only the immersion bar colour is updated and the method
        // returns, so the configuration below runs only without an activity.
        activity?.let { activity ->
            ImmersionBarUpdater.update(activity, ColorResourceHolder.light)
            return
        }
        ImmersionBarFactory.create(this).also { bar ->
            bar.config.setStatusBarDarkFont(!(context?.let { ThemeUtils.isDarkMode(it) } == true))
            bar.config.transparentStatusBar()
            bar.config.setNavigationBarDarkIcon(context?.let { ThemeUtils.isDarkMode(it) } == true)
            bar.fitsSystemWindows(false)
        }.init()
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        val view: View? = ViewUtils.inflate(inflater, R.layout.sc, container, false)
        // Registering the view-tree lifecycle, ViewModel store and saved-state owners lets code
        // that looks these owners up from the view find this fragment. runCatching keeps a failure
        // here from losing the inflated view.
        runCatching {
            if (view != null) {
                ViewTreeLifecycleOwner.set(view, viewLifecycleOwner)
                ViewTreeViewModelStoreOwner.set(view, this)
                view.setTag(R.id.view_tree_saved_state_registry_owner, this)
                ActivityHostBinder.bind(activity as? ActivityHost)
            }
        }
        return view
    }

    override fun onActivityWindowFocusChanged(hasFocus: Boolean) {}

    override fun onActivityPause() {}

    override fun onAttachToActivity(in_activity: Activity) {}

    /**
     * Activity results and back presses are handed to BackNavHelper with this fragment; the other
     * activity hooks do nothing.
     */
    override fun onActivityResultReceived(requestCode: Int, resultCode: Int, data: Intent?) {
        BackNavHelper.onActivityResult(this, requestCode, resultCode, data)
    }

    override fun onActivityBackPressed() {
        BackNavHelper.onBackPressed(this)
    }

    override fun onActivitySaveInstanceState(data: Bundle?) {}

    override fun onActivityNewIntent(data: Intent?) {}

    override fun onActivityKeyDown(keyCode: Int, event: KeyEvent?): Boolean? = null

    override fun onActivityKeyUp(keyCode: Int, event: KeyEvent?): Boolean? = null

    override fun onActivityKeyLongPress(keyCode: Int, event: KeyEvent?): Boolean? = null

    override fun onActivityFinish() {}

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Guards the lazy view lookups, which throw when the fragment has no view.
        if (this.view != null) {
            navBar.setNavActions(
                NavActions().apply {
                    addActions(NavBarIconConfig().apply {
                        useDefaultStyle()
                        iconRes = R.raw.icon_x_mark
                        setOnClick { activity?.finish() }
                    })
                }
            )
            actionView.apply {
                outlineProvider = ClipOutlineProvider(29)
                clipToOutline = true
                // The action button is the retry control: it calls startRestoreTask with isRetry
                // true, which launches RetryTaskContinuation instead of RestoreTaskContinuation.
                ViewUtils.setOnClickListener(this, View.OnClickListener { startRestoreTask(isRetry = true) })
                // Theme colours are applied only when the attribute resolves to a value.
                AttrResolver.resolveColor(R.attr.a0q, context)?.let { setBackgroundColor(it) }
                AttrResolver.resolveColor(R.attr.a2a, context)?.let { setTextColor(it) }
            }
        }

        // A draft already known to be lost skips the network and goes straight to the unavailable
        // state; otherwise the first restore starts here.
        val ifLost = if (modeFlag < 0) {
            lostDraftSource!!.value
        } else {
            lostDraft ?: (arguments?.getBoolean("lost_draft") == true).also { lostDraft = it }
        }
        if (ifLost) {
            showDraftUnavailableError()
            AiLiveLogger.info("AILivePhotoMiddleFragment", "draft lost in start")
        } else {
            startRestoreTask(isRetry = false)
        }
    }

    /**
     * Switches the page to its final draft-unavailable state: progress hidden, error icon shown
     * and no retry button. With the live_photo_go_to_posted setting on, the body says whether the
     * draft was processed on a different device or deleted; with it off, a generic unavailable
     * body is shown. Returns silently without a context.
     */
    fun showDraftUnavailableError() {
        val context = context ?: return
        val enabled = SettingsManager2.getInstance().getBooleanValue(31744, "live_photo_go_to_posted", true, false)
        val bodyText = if (enabled) {
            val isFromDifferentDevice = if (modeFlag < 0) {
                differentDeviceSource!!.value
            } else {
                differentDevice.let { existing ->
                    if (existing != null) existing else {
                        val result = arguments?.getBoolean("different_device") == true
                        differentDevice = result
                        result
                    }
                }
            }
            if (isFromDifferentDevice) {
                TextResolver.getText(TextKeyEnum.EDITING_PAGE_LIVE_PHOTO_TOAST_DRAFT_PROCESSED)
            } else TextResolver.getText(TextKeyEnum.EDITING_PAGE_LIVE_PHOTO_TOAST_DRAFT_DELETE)
        } else TextResolver.getText(TextKeyEnum.ERROR_DRAFT_UNAVAIL_BODY)

        titleView.text = TextResolver.getText(TextKeyEnum.ERROR_DRAFT_UNAVAIL_TITLE)
        bodyView.text = bodyText
        // 8 and 0 are View.GONE and View.VISIBLE.
        ViewUtils.applyVisibility(8, progressContainer)
        restoreIcon.setImageDrawable(IconDrawableBuilder2().apply { iconRes = R.drawable.nr }.build(context))
        ViewUtils.changeVisibility(0, restoreIcon)
        ViewUtils.setVisibility(actionView, 8)
    }

    /**
     * Without network, the page shows the error state with code -1, which is logged as
     * download_result fail and leaves the retry button visible. With network, it shows the
     * downloading text and progress and launches a fresh job.
     */
    fun startRestoreTask(isRetry: Boolean) {
        val context = context ?: return
        if (!NetworkUtils.isNetworkAvailable(context)) {
            showRestoreError(-1)
            return
        }
        titleView.text = TextResolver.getText(TextKeyEnum.DOWNLOADING_TITLE)
        bodyView.text = TextResolver.getText(TextKeyEnum.DOWNLOADING_BODY)
        ViewUtils.changeVisibility(8, restoreIcon)
        ViewUtils.applyVisibility(0, progressContainer)
        ViewUtils.setVisibility(actionView, 8)
        if (!isRetry) {
            AiLiveLogger.info("AILivePhotoMiddleFragment", "start restore task")
            val task = getRestoreTask()
            // Any previous job gets LIZ(null) before the new job replaces it in progressJob, so
            // the handler holds only the newest job.
            task.progressJob?.LIZ(null)
            task.progressJob = CoroutineLauncher.launch(task.scope, null, null, RestoreTaskContinuation(task, null), 3)
        } else {
            AiLiveLogger.info("AILivePhotoMiddleFragment", "retry restore task")
            val task = getRestoreTask()
            task.progressJob?.LIZ(null)
            task.progressJob = CoroutineLauncher.launch(task.scope, null, null, RetryTaskContinuation(task, null), 3)
        }
    }

    /**
     * getRestoreTask may create a handler here if none was built yet. Its job, its subscription
     * (if not already disposed) and the adapter task are released before the shared scope is
     * cancelled.
     */
    override fun onDestroy() {
        super.onDestroy()
        getRestoreTask().apply {
            progressJob?.LIZ(null)
            progressSubscription?.takeIf { !it.isDisposed }?.dispose()
            adapterApi?.submitTask(AILivePhotoRestoreTaskHandler::class.java.name)
        }
        CoroutineScopeFactory.cancel(coroutineScope, null)
    }

    override fun onProgress(progress: Int) {
        updateRestoreProgress(progress)
    }

    /**
     * A restored draft is marked as not a failure recall, tagged with the caller page and draft
     * source 13, and opened in the editor through DraftCallback. A null draft falls back to the
     * unavailable state. The draft is opened only while an activity is attached, though the ready
     * message is logged either way.
     */
    override fun onFinish(draft: AwemeDraft?) {
        if (draft != null) {
            activity?.let { activity ->
                val aiLivePhotoModel = draft.editModel.aiLivePhotoModel
                aiLivePhotoModel.isFailureRecall = false
                val callerPage = if (modeFlag < 0) {
                    enterFromSource!!.value
                } else {
                    enterFrom ?: getStringArgument("enter_from").also { enterFrom = it }
                }
                aiLivePhotoModel.updateEnterFrom(callerPage)
                draft.draftSource = 13
                DraftHelper2.openDraft(activity, draft, 13, System.currentTimeMillis(), null, DraftCallback(this, activity), "page")
            }
            AiLiveLogger.info("AILivePhotoMiddleFragment", "ready for restore draft when restore task finish")
        } else {
            AiLiveLogger.error("AILivePhotoMiddleFragment", "draft lost when restore task finish")
            showDraftUnavailableError()
        }
    }

    override fun onFail(errorCode: Int) {
        showRestoreError(errorCode)
    }

    /**
     * Progress is shown as given: 42 sets the bar to 42 and the label to "42%".
     */
    fun updateRestoreProgress(progress: Int) {
        AiLiveLogger.info("AILivePhotoMiddleFragment", "restore progress -> ${progress}")
        progressBar.setProgress(progress)
        progressText.text = "${progress}%"
    }

    /**
     * Chooses the error text by status code. 403 with the live_photo_go_to_posted setting on gives
     * the unavailable title, the expired body and the nr icon. Any other case reaches the else
     * branch and gives the no-internet title and body with the np icon.
     */
    fun showRestoreError(statusCode: Int) {
        val context = context ?: return
        val enabled = SettingsManager2.getInstance().getBooleanValue(31744, "live_photo_go_to_posted", true, false)
        val (title, body, icon) = when {
            statusCode == 403 && enabled -> Triple(
                TextResolver.getText(TextKeyEnum.ERROR_DRAFT_UNAVAIL_TITLE),
                TextResolver.getText(TextKeyEnum.EDITING_PAGE_LIVE_PHOTO_TOAST_DRAFT_EXPIRED),
                R.drawable.nr
            )
            statusCode == 403 && enabled -> Triple(
                TextResolver.getText(TextKeyEnum.ERROR_NO_INTERNET_POP_UP_TITLE),
                TextResolver.getText(TextKeyEnum.EDITING_PAGE_LIVE_PHOTO_TOAST_DRAFT_EXPIRED),
                R.drawable.nr
            )
            else -> Triple(
                TextResolver.getText(TextKeyEnum.ERROR_NO_INTERNET_POP_UP_TITLE),
                TextResolver.getText(TextKeyEnum.ERROR_NO_INTERNET_POP_UP_BODY),
                if (statusCode == 403 && enabled) R.drawable.nr else R.drawable.np
            )
        }

        // The code drives the logged result: 0 gives success, 403 gives expire, and any other
        // code, such as -1 from a missing network, gives fail.
        val code: Int? = statusCode
        AILivePhotoMobHelper.onEventV3(
            "aigc_recall_download_result",
            EventParams3().apply {
                val callerPage = if (modeFlag < 0) {
                    enterFromSource!!.value
                } else {
                    enterFrom ?: getStringArgument("enter_from").also { enterFrom = it }
                }
                putEncoded("enter_from", callerPage)
                val business =
                    if (modeFlag < 0) {
                        businessTypeSource!!.value
                    } else {
                        businessType ?: getStringArgument("business_type").also { businessType = it }
                    }
                putEncoded("business", business)
                putEncoded(
                    "download_result",
                    when (code) {
                        null, 0 -> "success"
                        403 -> "expire"
                        else -> "fail"
                    },
                )
            }.params,
        )
        titleView.text = title
        bodyView.text = body
        restoreIcon.setImageDrawable(IconDrawableBuilder2().apply { iconRes = icon }.build(context))
        ViewUtils.changeVisibility(0, restoreIcon)
        ViewUtils.applyVisibility(8, progressContainer)
        // 403 hides the retry button; every other code, including -1, shows it so the user can
        // restart the task with isRetry true.
        ViewUtils.setVisibility(actionView, if (statusCode == 403) 8 else 0)
        AiLiveLogger.info("AILivePhotoMiddleFragment", "restore fail")
    }

    /**
     * A missing key or Bundle yields an empty string, so a cached field is never left null after
     * it has been read.
     */
    fun getStringArgument(key: String): String = arguments?.getString(key) ?: ""
}
