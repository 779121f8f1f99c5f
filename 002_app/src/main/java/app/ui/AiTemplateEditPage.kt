/*
 * Fragment page that shows a loading or error screen while a template edit is prepared, then hands
 * control to the handler in pageMap for the current pageKey. onActivityCreated wires the back and
 * title clicks, subscribes to status and pageKey changes on the model holder, and renders once.
 * renderState switches on status: preparing and progress show the spinner, ReadyState calls
 * enter() on the matching handler, and ErrorState3 shows the error icon with texts chosen by
 * whether the AIGC router reports enabled. The other methods are actions for handlers and
 * listeners: popups, a toast, event reporting, launching editing from a draft, and navigation.
 * Most of them first call getSafeActivity and do nothing when the activity is gone.
 */
package app.ui

import android.app.Activity
import android.content.Intent
import android.graphics.Color
import android.os.Bundle
import android.view.LayoutInflater
import android.view.ViewGroup
import android.view.WindowManager
import android.widget.TextView
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import com.bytedance.ies.nle.editor_jni.NLETrackSlot
import com.bytedance.router.monitor.RouterPageMonitor
import com.bytedance.tux.icon.TuxIconView
import com.bytedance.tux.input.TuxTextView
import com.ss.android.ugc.aweme.draft.model.AwemeDraft
import com.ss.android.ugc.aweme.framework.services.ServiceManager
import com.ss.android.ugc.aweme.services.IAVServiceProxy
import com.ss.android.ugc.aweme.services.uikit.CreativeToastBuilder
import com.ss.android.ugc.gamora.editorpro.aiediting.aigc.logic.AigcSlotIdResolver
import kotlinx.coroutines.launch
import online.lihon.tiktok.R

class AiTemplateEditPage : BaseFragment2<SettingsCopier, SceneState>() {

    /**
     * Built on the first onShow or onHide, so both parent notifications receive the same
     * PreviewEvent instance.
     */
    val overlayLazy = lazy {
        PreviewEvent(ScenePopAnim.MIDDLE_UP, 0L, ViewUtils.getDimens(this, 477))
    }

    /**
     * Holds the popup from the last showDeletePopup call, so dismissPopup and a later
     * showDeletePopup can close it.
     */
    var toolbarPopup: PopupController? = null
    var draftDialog: DialogPresenter? = null

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        // Clears the fullscreen flag on the host window; the call chain is skipped when the
        // activity is detached or destroyed.
        getSafeActivity()?.window?.clearFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN)
        val btnBack = mView.findViewById<TuxIconView>(R.id.cts)
        // The number tells ButtonClickListener which action to run for this page; the title text
        // below is wired with 15.
        ViewUtils.setClickListener(btnBack, ButtonClickListener(this, 14))
        mView.findViewById<TextView>(R.id.cvj).setText(2131851725)
        mView.findViewById<TextView>(R.id.cvj).setTextColor(Color.WHITE)
        ViewUtils.setTextClickListener(mView.findViewById<TuxTextView>(R.id.cvj), ButtonClickListener(this, 15))

        // A change to either field re-renders while the lifecycle is at least STARTED; the direct
        // call below paints the current state without waiting for a change.
        observeState(modelHolder(), SettingsCopier::status, Lifecycle.State.STARTED) { renderState() }
        observeState(modelHolder(), SettingsCopier::pageKey, Lifecycle.State.STARTED) { renderState() }
        renderState()
    }

    fun renderState() {
        // Read once into a local so the smart casts to ProgressState and ErrorState3 below apply
        // to a stable value.
        val status = modelHolder().state.status
        when (status) {
            PreparingState -> {
                mView.findViewById<TextView>(R.id.tv_tip).setText(2131851724)
                mView.findViewById<TextView>(R.id.cvj).setText(2131851725)
                val vvLoading = mView.findViewById<LoadingView>(R.id.ypq)
                // 0 is View.VISIBLE, so the spinner shows and the error icon is hidden.
                ViewUtils.setVisibility(0, vvLoading.vLoadingFromXml)
                ViewVisibilityHelper.hide(vvLoading.icErrorFromXml)
                vvLoading.tvNoticeFromXml.setText(2131851726)
            }
            // Hands control to the handler for the current pageKey; a key other than draft, push
            // or album matches nothing, and nothing happens.
            ReadyState -> pageMap[modelHolder().state.pageKey]?.enter()
            is ProgressState -> {
                val vvLoading = mView.findViewById<LoadingView>(R.id.ypq)
                val count = status.count
                ViewUtils.setVisibility(0, vvLoading.vLoadingFromXml)
                ViewVisibilityHelper.hide(vvLoading.icErrorFromXml)
                // count is passed twice: once to pick the plural form and once as the format
                // argument, so for count 3 the form for 3 is chosen and 3 is inserted.
                vvLoading.tvNoticeFromXml.text = vvLoading.resources.getQuantityString(2131755807, count, count)
            }
            is ErrorState3 -> {
                // Leaves the screen untouched once the activity is detached or destroyed.
                getSafeActivity() ?: return
                // An exception from the enabled check counts as disabled, so the else branch's
                // texts are shown; both branches set the same title text.
                val isAigcEnable = try {
                    AigcRouterApi.instance.isEnabled()
                } catch (e: Exception) {
                    false
                }
                if (isAigcEnable) {
                    val vvLoading = mView.findViewById<LoadingView>(R.id.ypq)
                    ViewVisibilityHelper.hide(vvLoading.vLoadingFromXml)
                    ViewUtils.setVisibility(0, vvLoading.icErrorFromXml)
                    vvLoading.tvNoticeFromXml.setText(2131851732)
                    mView.findViewById<TextView>(R.id.tv_tip).setText(2131851731)
                    mView.findViewById<TextView>(R.id.cvj).setText(2131851722)
                } else {
                    val vvLoading = mView.findViewById<LoadingView>(R.id.ypq)
                    ViewVisibilityHelper.hide(vvLoading.vLoadingFromXml)
                    ViewUtils.setVisibility(0, vvLoading.icErrorFromXml)
                    vvLoading.tvNoticeFromXml.setText(2131851723)
                    mView.findViewById<TextView>(R.id.tv_tip).setText(2131851721)
                    mView.findViewById<TextView>(R.id.cvj).setText(2131851722)
                }
            }
        }
    }

    /**
     * Resets the handler for the current page before logging the back click with the edit model
     * and pageKey.
     */
    fun onBackClick() {
        pageMap[modelHolder().state.pageKey]?.reset()
        EditLogger.logClick(modelHolder().state.editModel, modelHolder().state.pageKey, "click_back")
    }

    fun showDeletePopup(onDelete: () -> Unit, onConfirm: () -> Unit) {
        val activity = getSafeActivity() ?: return
        // Dismissing first keeps at most one popup showing, since the field is overwritten just
        // below.
        if (toolbarPopup?.isShowing == true) {
            toolbarPopup?.dismiss()
        }
        // Anchored to the back button, with a trash action that runs onDelete and a draft action
        // that runs onConfirm.
        toolbarPopup = PopupController(
            activity,
            mView.findViewById(R.id.cts),
            listOf(
                PopupAction(
                    R.raw.icon_trash_bin,
                    2131830231,
                    R.attr.a2f,
                    R.attr.a2f,
                    onDelete
                ),
                PopupAction(
                    R.raw.icon_draft,
                    2131830236,
                    R.attr.a2a,
                    R.attr.a2a,
                    onConfirm
                )
            ),
            PopupConfig()
        ).also { it.show() }

        // Runs every time the popup opens, as long as an edit model exists, even if neither action
        // is chosen.
        modelHolder().state.editModel?.let { DraftReporter.report(it, "async_fail") }
    }

    fun showCreativeToast() {
        // Shows nothing when the activity is unavailable.
        val activity = getSafeActivity() ?: return
        val params = CreativeToastBuilder().apply {
            messageRes(2131830235)
            acrossActivities(true)
        }
        ToastHelper10.show(activity, 1007, params)
    }

    // Reports the template apply event for the first AIGC slot that has no render proxy yet.
    fun reportTemplateApply(draft: AwemeDraft?) {
        // Returns without any event when there is no edit model, no NLE model or no tracks.
        val model = modelHolder().state.editModel ?: return
        val nleModel = model.nleModel ?: return
        val tracks = nleModel.tracks
        if (tracks.isNullOrEmpty()) return
        outer@ for (trackSPtr in tracks) {
            val slots = trackSPtr?.slots
            if (!slots.isNullOrEmpty()) {
                var slotSPtr: NLETrackSlot
                slots.iterator().let {
                    while (it.hasNext()) {
                        slotSPtr = it.next()
                        // Slots the resolver maps to null are skipped, as are resolved slots that
                        // already have a render proxy.
                        if (AigcSlotIdResolver.resolve(slotSPtr) != null) {
                            if (slotSPtr.renderProxy == null) {
                                val params = EventParams()
                                    .put("creation_id", modelHolder().state.editModel?.creationId)
                                    .put("tt_template_id", modelHolder().state.editModel?.templateId)
                                    .put("shoot_way", if (draft != null) draft.extraInfo.shootWay else null)
                                TemplateParamsFiller.fill(params, nleModel)
                                EventTracker2.track("ai_create_template_apply", params.params)
                                // Leaving both loops means at most one event per call, even if
                                // several slots qualify.
                                break@outer
                            }
                        }
                    }
                }
            }
        }
    }

    /**
     * Needs a live activity, an edit model and a creation id; if any is missing nothing is
     * launched.
     */
    fun launchCreation(radius: Int) {
        val activity = getSafeActivity() ?: return
        val editModel = modelHolder().state.editModel ?: return
        val draftId = editModel.creationId ?: return
        // lifecycleScope ties the coroutine to this fragment, so it is cancelled when the fragment
        // is destroyed.
        lifecycleScope.launch {
            go2EditFromDraft(draftId, activity, radius, this@AiTemplateEditPage)
        }
    }

    /**
     * Finishes the hosting scene when there is one; otherwise the activity itself is finished.
     */
    fun finishPage() {
        val hostScene = findHostScene()
        if (hostScene != null) {
            hostScene.finish()
        } else {
            mActivity?.finish()
        }
    }

    fun openMainPage() {
        val act = getSafeActivity() ?: return
        val intent = Intent().apply {
            // NEW_TASK with CLEAR_TOP reuses an existing instance of the target activity and
            // finishes the activities above it.
            this.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TOP)
            val aVServiceProxy = ServiceManager.get().getService(IAVServiceProxy::class.java)
            aVServiceProxy.getApplicationService_2()
            this.setClass(act, ActivityClassProvider.getActivityClass())
            // The router monitor is told about the start before IntentLauncher.prepare and the
            // launch below run.
            RouterPageMonitor.getDispatcher().dispatchActivityOpReached(act, this, "Context_startActivity_1")
        }
        IntentLauncher.prepare(intent, act)
        EditTextUtils.launch(act, intent, LaunchCallSite("dzBzEhEpEcvSUUUuTBbKc9NnF3kueWo2KP6nbJPdkj9dPSVF/XyG/+XDC7UB+vkV6YdwhsPCI7WECh2BLagIJgaKqM3Rq1Oca1SmHW3U9dgj6asCNW8gmkHKOn/zRZVVCOEZLQqNmmzte7yFfcJsNmqGMgQoIKezMKHegGtiaBA5sZvh8rWxVu85jCwvgWRgP+RtJj7zK6TY0sleFqboWs3pX0MBIdHJknSzWx++fN9zsY5jjz3s2jec/VCam/aznLI9NMyhzAsnaRuFkwXcuHu/LEN69vVEc6N3gcig9Fmo0iICepgwxTNhAE8Hgb4kCW6qsouTazcsQ7GJxfQ5i5o8djD19HXBx/UQEQpLKaFPOg==", null))
    }

    fun openHomePage() {
        val act = getSafeActivity() ?: return
        val intent = Intent().apply {
            // SINGLE_TOP keeps a new instance from being created when the target is already on
            // top.
            this.flags = Intent.FLAG_ACTIVITY_SINGLE_TOP
        }
        EditRouter.get().navigate(act, intent, true, false)
    }

    override fun onHide() {
        val scene = mParentScene
        // Only a parent that implements SceneVisibilityListener is notified; other parents are
        // ignored.
        if (scene is SceneVisibilityListener) {
            scene.notifyHidden(overlayLazy.value)
        }
    }

    override fun onShow() {
        val scene = mParentScene
        if (scene is SceneVisibilityListener) {
            scene.notifyShown(overlayLazy.value)
        }
    }

    /**
     * The stages run strictly in this order, and if one throws, the later ones are not reached.
     */
    suspend fun runStages() {
        sceneState().onPrepare()
        sceneState().onRun()
        sceneState().onComplete()
    }

    fun isErrorState(): Boolean = modelHolder().state.status is ErrorState3

    fun getSafeActivity(): Activity? {
        val activity = mActivity ?: return null
        // Returns null when there is no activity, when ContextProvider3 reports this fragment
        // detached, or when the activity is destroyed.
        if (!ContextProvider3.isDetached(activity, this) && !activity.isDestroyed) {
            return activity
        }
        return null
    }

    /**
     * Does nothing unless the activity is alive and the popup is showing.
     */
    fun dismissPopup() {
        getSafeActivity() ?: return
        if (toolbarPopup?.isShowing == true) {
            toolbarPopup?.dismiss()
        }
    }

    fun dismissDraftDialog() {
        getSafeActivity() ?: return
        if (draftDialog?.isShowing() == true) {
            draftDialog?.dismiss(null)
        }
    }

    /**
     * Keys are the pageKey values that renderState and onBackClick look up; each handler receives
     * this page.
     */
    val pageMap = mapOf(
        "draft" to DraftPageHandler(this),
        "push" to PushPageHandler(this),
        "album" to AlbumPageHandler(this)
    )

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): ViewGroup {
        // The layout root must be a ViewGroup or the cast throws; attachToRoot is false, so the
        // container only supplies layout params.
        return ViewUtils.inflate(inflater, R.layout.ety, container, false) as ViewGroup
    }
}
