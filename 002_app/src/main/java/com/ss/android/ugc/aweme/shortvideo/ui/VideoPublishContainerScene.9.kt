/*
 * Hosts the video post page as a scene, implementing many host and callback interfaces so that
 * child scenes and services can read its edit model, publish permission and creation id. The edit
 * model is the shared state that nearly every method reads, and most methods dereference it with
 * !!, so it must be set before they run. Description auto-fill reads the current text and picks a
 * resolved text or a stored fallback. It then writes that text into the description field, flags
 * the model and reports tracking events. The other methods toggle the prompt and submit buttons,
 * open or reuse the template scene, and push share permission to the share service. One method
 * also runs a once-per-second polling task, which stopPolling must cancel.
 */
package com.ss.android.ugc.aweme.shortvideo.ui

import adapters.DeferredCallable
import adapters.PageRunnable
import adapters.PollRunnable
import android.text.TextUtils
import android.view.View
import android.view.ViewStub
import android.widget.TextView
import androidx.fragment.app.Fragment
import app.ui.ActionButton2
import app.ui.ActivityResultListener3
import app.ui.AnsaPromptCallback
import app.ui.BitmapConsumer
import app.ui.ComposeTemplateHelper
import app.ui.CopyrightCheckRegistry
import app.ui.CopyrightFeatureGate
import app.ui.CursorScrollView
import app.ui.EditReportHelper
import app.ui.EditSceneCallback
import app.ui.EditStateListener
import app.ui.EditTextUtils
import app.ui.EncodedText
import app.ui.EventParams3
import app.ui.EventTracker2
import app.ui.ExperimentConfig5
import app.ui.FeatureFlag
import app.ui.FillContentType
import app.ui.PendingTextStore
import app.ui.PlayerController7
import app.ui.PublishHostListener
import app.ui.PugcTemplateScene
import app.ui.RegionHelper2
import app.ui.SceneCallback
import app.ui.SceneListener
import app.ui.SceneType
import app.ui.ScenePermissionListener
import app.ui.ServiceLocator5
import app.ui.ShareModel2
import app.ui.ShareViewHolder
import app.ui.SkylightViewModelOwner
import app.ui.TaskDispatcher2
import app.ui.TaskExecutor
import app.ui.TemplateCallback
import app.ui.UgcTemplateChecker
import app.ui.ViewHolderHost2
import app.ui.ViewUtils
import autofill.AutoFillTracker
import com.bytedance.tux.input.TuxTextView
import com.ss.android.ugc.aweme.adaptation.analysis.Analysis
import com.ss.android.ugc.aweme.anchor.service.AnchorLock.IAnchorStateService
import com.ss.android.ugc.aweme.commerce.tools.tcm.TCMPostPageSubmitTextModel
import com.ss.android.ugc.aweme.compliance.api.ComplianceServiceProvider
import com.ss.android.ugc.aweme.framework.services.ServiceManager
import com.ss.android.ugc.aweme.internal.IShareService
import com.ss.android.ugc.aweme.music.model.MusicBeanUtilKt
import com.ss.android.ugc.aweme.services.external.IComplianceService
import com.ss.android.ugc.aweme.shortvideo.PermissionPageHolder
import com.ss.android.ugc.aweme.shortvideo.edit.VideoPublishEditModel
import java.util.HashMap
import java.util.concurrent.ScheduledExecutorService
import java.util.concurrent.ScheduledFuture
import java.util.concurrent.TimeUnit
import online.lihon.tiktok.R

@FeatureFlag(featureKey = "tiktok_creation_publish")
class VideoPublishContainerScene : TikTokPublishGroupScene(),
    SceneCallback, ScenePermissionListener, IComplianceService,
    SceneListener, BitmapConsumer, SkylightViewModelOwner,
    PublishHostListener, EditStateListener, ActivityResultListener3,
    EditSceneCallback {

    /**
     * Shared creation state read by the creation id, analysis extras, music, template and button
     * logic; several methods assume it is non-null.
     */
    var editModel: VideoPublishEditModel? = null
    var permissionComponent: PlayerController7? = null
    var footerText: TuxTextView? = null

    var descEditText: CursorScrollView? = null
    var atUserEntry: TuxTextView? = null
    var permissionPage: PermissionPageHolder? = null
    var promptStub: ViewStub? = null
    var promptView: TextView? = null
    var counterLabel: TextView? = null
    var secondaryActionView: ActionButton2? = null
    var nextButton: ActionButton2? = null
    /**
     * Set to true only by auto-fill in experiment mode 3 when fromCommentId is null or empty;
     * nothing in this class resets it.
     */
    var needSaveInfo = false
    var pageController: ShareModel2? = null
    val anchorStateService: IAnchorStateService

    /**
     * 定时任务用的线程池
     */
    val scheduledExecutor: ScheduledExecutorService
    /**
     * Handle of the poll scheduled by startPolling; it is null whenever no poll is scheduled, and
     * stopPolling restores that state.
     */
    var pollingFuture: ScheduledFuture<*>? = null

    fun autoFillDescription() {
        // Mode 0 turns auto-fill off entirely, before any state is read or the stored fallback
        // text is consumed.
        if (ExperimentConfig5.getMode() == 0) {
            return
        }

        val trackModel = editModel!!.creativeModel.postPageModel.descAutoFillTrack

        // 填充决策基于独立的 trackModel，自动填充整个流程只执行一次
        if (trackModel.autoFillHandled) {
            return
        }

        // Reads the description back through the shared text helper; any non-empty text, including
        // text the user typed, blocks the fill.
        val currentDesc = EditTextUtils.getText(
            descEditText,
            EncodedText(
                "dzBzEhEpEcvSUUUuTBbKc9NnF3kueWo2KPmgbI3ayjtq+wwhicuLv4UZDPXIwqqgw5DImMExzz2B/44fJ/FnqiLWC3i7UO9hd/Fn+vtDIAcyyhjJQgj/H39r8lAYal6X1X5L9bg=",
                null
            )
        )
        if (!TextUtils.isEmpty(currentDesc)) {
            // 描述已经存在时跳过自动填充；fromCommentId 为空时仍标记 needSaveInfo
            if (ExperimentConfig5.getMode() == 3) {
                val fromCommentId = editModel?.creativeModel?.text2ImageModel?.fromCommentId
                if (fromCommentId.isNullOrEmpty()) {
                    needSaveInfo = true
                }
            }
            // 仅模式 1、2、3 标记 handled
            val mode = ExperimentConfig5.getMode()
            if (mode == 1
                || mode == 2
                || mode == 3
            ) {
                trackModel.autoFillHandled = true
            }
            // Returning here leaves the description untouched; in any other nonzero mode the
            // handled flag stays unset, so a later call checks again.
            return
        }

        // First tries to resolve text with no input; a null or empty result both lead to the
        // stored fallback below.
        var autoFillDesc = resolveAutoFillText(null)
        if (autoFillDesc.isNullOrEmpty()) {
            // 获取兜底数据
            val pendingText = PendingTextStore.pendingText
            // The stored text is cleared before it is checked, so it is consumed once even if it
            // resolves to nothing or the mode later rejects filling.
            PendingTextStore.pendingText = null

            if (!pendingText.isNullOrEmpty()) {
                autoFillDesc = resolveAutoFillText(pendingText)
            }

            // Only null ends the method here; an empty result falls through and is skipped by the
            // isNotEmpty check. For example, an empty resolved text with no stored text fills
            // nothing and leaves autoFillHandled false.
            if (autoFillDesc == null) {
                // 没有找到数据，直接返回。
                return
            }
        }

        if (autoFillDesc.isNotEmpty()) {
            val mode = ExperimentConfig5.getMode()
            val isIndependentPipeline = mode == 1
                    || mode == 2
                    || mode == 3
            // In a nonzero mode other than 1, 2 or 3, text is resolved and the stored text
            // consumed, but nothing is written and handled is not set.
            if (!isIndependentPipeline) return

            val text = autoFillDesc

            descEditText!!.setText(text)
            // Moves the cursor to the end by reading the text back and using its length.
            descEditText!!.setSelection(
                EditTextUtils.getText(
                    descEditText,
                    EncodedText(
                        "dzBzEhEpEcvSUUUuTBbKc9NnF3kueWo2KPmgbI3ayjtq+wwhicuLv4UZDPXIwqqgw5DImMExzz2B/44fJ/FnqiLWC3i7UO9hd/Fn+vtDIAcyyhjJQgj/H39r8lAYal6X1X5L9bg=",
                        null
                    )
                ).length
            )

            val descModel = editModel!!.creativeModel
            // Both flags are set only after the text has been written, so the once-only rule
            // applies only to a fill that actually happened.
            descModel.transientPostPageModel.autoFilled = true
            trackModel.autoFillHandled = true

            // True when the text-to-image model is absent or its fromCommentId is null or empty;
            // it is passed as the last tracking argument.
            val isWithinTtl = descModel.text2ImageModel?.fromCommentId.isNullOrEmpty()
            AutoFillTracker.trackAutoFill(trackModel, text, false, isWithinTtl)

            val textContentCategory = if (TextUtils.isEmpty(text)) {
                FillContentType.TEXT
            } else {
                val trimmedText = text.trim()
                // Classifies the fill by whether either of the two fixed hashtags appears and
                // whether anything is left once they are removed. Text plus a tag gives
                // TEXT_AND_HASHTAG, tags alone give HASHTAG, and no tag gives TEXT.
                val hasHashtag = trimmedText.contains("#AskTikTok") ||
                        trimmedText.contains("#TikTokDoYourMagic")
                // The combined pair is removed first, then each tag on its own, and the final trim
                // drops the leftover spaces, so a text holding only tags becomes empty.
                val purePhotoModeTextRemoved =
                    trimmedText.replace("#AskTikTok #TikTokDoYourMagic", "")
                        .replace("#AskTikTok", "").replace("#TikTokDoYourMagic", "")
                        .trim()
                if (!TextUtils.isEmpty(purePhotoModeTextRemoved)) {
                    if (hasHashtag) FillContentType.TEXT_AND_HASHTAG else FillContentType.TEXT
                } else {
                    if (hasHashtag) FillContentType.HASHTAG else FillContentType.TEXT
                }
            }

            val eventParamsX = EventParams3()
            eventParamsX.put("curr_crt_path_page", "video_post_page")
            eventParamsX.put("action_type", "trigger")
            eventParamsX.put("trigger", "enter_publish_page")
            // Stays empty when there is no text-to-image model.
            var fillReason = ""
            val text2ImageModel = editModel?.creativeModel?.text2ImageModel
            if (text2ImageModel != null) {
                fillReason = AutoFillTracker.getFillReason(
                    text2ImageModel.searchQuery,
                    text2ImageModel.fromCommentId
                )
            }
            eventParamsX.put("fill_reason", fillReason)
            eventParamsX.put("fill_target", "desc")
            eventParamsX.put(
                "fill_content",
                when (textContentCategory.ordinal) {
                    1 -> "hashtag"
                    2 -> "text_and_hashtag"
                    else -> "text"
                }
            )
            eventParamsX.put("fill_type", "silent_fill")
            EventTracker2.onEvent("ttinter_text_auto_fill_stage", eventParamsX.map)

            // For any hashtag-bearing fill, one add_tag event is sent per tag in the fixed pair,
            // with the leading '#' stripped. Both tags are always reported, even if the text held
            // only one.
            if (textContentCategory != FillContentType.TEXT) {
                val tag = "#AskTikTok #TikTokDoYourMagic"
                for (triparam in tag.split(" ")) {
                    val tag = if (triparam.startsWith("#")) {
                        triparam.substring(1)
                    } else triparam
                    val eventParamsX = EventParams3()
                    eventParamsX.put("tag_content", tag)
                    eventParamsX.put("tag_source", "auto_fill")
                    EditReportHelper.reportEditEnter(editModel, eventParamsX, "video_post_page")
                    EventTracker2.onEvent("add_tag", eventParamsX.map)
                }
            }

            // fromCommentId 为空时标记需要保存信息
            if (ExperimentConfig5.getMode() == 3) {
                val fromCommentId = editModel?.creativeModel?.text2ImageModel?.fromCommentId
                if (fromCommentId.isNullOrEmpty()) {
                    needSaveInfo = true
                }
            }
        }
    }

    fun runDeferredTask() {
        // Hands the deferred work, built around this scene with code 3, to the task executor
        // instead of running it inline.
        TaskExecutor.submit(DeferredCallable(this, 3))
    }

    fun setPromptVisible(visible: Boolean) {
        if (promptView == null) {
            return
        }

        // Hiding uses GONE, so the prompt takes no layout space; a missing prompt view makes this
        // method a no-op.
        if (visible) {
            ViewUtils.applyVisibility(View.VISIBLE, promptView)
        } else {
            ViewUtils.applyVisibility(View.GONE, promptView)
        }
    }

    override fun getAnalysis(): Analysis? {
        // With no base analysis the null is returned unchanged; otherwise the base object's extra
        // map is replaced, not merged, by the values built below.
        if (super.getAnalysis() == null) {
            return super.getAnalysis()
        }
        val extra = HashMap<String, String>()
        editModel?.let {
            extra["creation_id"] = it.creationId

            // enter_dm is added only when non-empty, while is_story_shoot is always "0" on this
            // page.
            val enterDm = it.creativeModel.initialModel.dmCameraModel.enterDM
            if (!enterDm.isNullOrEmpty()) {
                extra["enter_dm"] = enterDm
            }
        }
        extra["is_story_shoot"] = "0"
        return super.getAnalysis().apply {
            extraMap = extra
        }
    }

    override fun getCreationId(): String? = editModel?.creationId

    override fun getFragment(): Fragment {
        return toFragment()
    }

    override fun getMusicPreventDownload(): Boolean {
        // Requires editModel; returns true only when the music model yields an AV music marked
        // prevent-download.
        val avMusic = MusicBeanUtilKt.extractAVMusic(editModel!!.creativeModel.musicBuzModel)
        return avMusic != null && avMusic.isPreventDownload
    }

    override fun getPublishPermission(): Int {
        // -1 signals that no permission component has been attached.
        return permissionComponent?.getPermission() ?: -1
    }

    override fun getType(): SceneType? {
        return null
    }

    // 仅在韩国地区生效
    fun applyKoreaRegionLayout(view: View) {
        ServiceLocator5.getInstance().getRegionService()
        // Only an exact "KR" region match continues; the flag and the view's visibility are set
        // together and never cleared here.
        if (!RegionHelper2.getRegion().equals("KR")) {
            return
        }
        editModel!!.creativeModel.transientPostPageModel.isKoreaRegion = true
        ViewUtils.setVisibility(View.VISIBLE, view.findViewById(R.id.mq5))
    }

    fun showPugcTemplateScene() {
        if (editModel != null && canShowPublishOption()) {
            // The checker can only turn template posting off; nothing here turns it back on.
            if (!UgcTemplateChecker.shouldApply(editModel, canShowPublishOption())) {
                editModel!!.creativeModel.pugcTemplateData.canPostTemplate = false
            }

            // Reuses a template scene found by tag if one exists, otherwise creates one. Both get
            // the same model, pickers, filter list and callbacks, and are dispatched with
            // different codes: 10 for reuse, 9 for a new scene.
            var scene =
                findSceneByTag("PUgcTemplateEditPreviewScene") as PugcTemplateScene?
            if (scene != null) {
                val quickFilterList = ComposeTemplateHelper.buildQuickFilterList(editModel)
                scene.editModel = editModel
                scene.showTemplatePickerScene = true
                scene.showLogoPickerScene = true
                scene.quickFilterList = quickFilterList
                scene.permissionListener = this
                scene.editSceneCallback =
                    TemplateCallback(this)
                TaskDispatcher2.dispatch(
                    PageRunnable(
                        scene, this, 10
                    )
                )
            } else {
                scene = PugcTemplateScene()
                val quickFilterList = ComposeTemplateHelper.buildQuickFilterList(editModel)
                scene.editModel = editModel
                scene.showTemplatePickerScene = true
                scene.showLogoPickerScene = true
                scene.quickFilterList = quickFilterList
                scene.permissionListener = this
                scene.editSceneCallback =
                    TemplateCallback(this)
                TaskDispatcher2.dispatch(
                    PageRunnable(
                        scene, this, 9
                    )
                )
            }
        }
    }

    fun updateSubmitButtons(shouldShowButton: Boolean, isDimInputButton: Boolean) {
        // Both views must exist, otherwise nothing changes.
        if (secondaryActionView == null) {
            return
        }
        if (nextButton == null) {
            return
        }
        if (shouldShowButton) {
            ViewUtils.updateVisibility(secondaryActionView, View.VISIBLE)

            // Dimming sets 40 percent opacity instead of hiding, so the button stays visible.
            if (isDimInputButton) {
                ViewUtils.setAlpha(secondaryActionView, 0.4f)
            } else {
                ViewUtils.setAlpha(secondaryActionView, 1f)
            }
            val submitTextModel: TCMPostPageSubmitTextModel? =
                editModel!!.creativeModel.commerceModel.getTcmModel().submitText
            // A non-empty commerce submit text swaps the buttons: the next button shows that text
            // and the secondary one is hidden. Without it, the next button's visibility is left as
            // it was.
            if (submitTextModel != null && !TextUtils.isEmpty(submitTextModel.getSubmitButtonText())) {
                nextButton!!.setText(submitTextModel.getSubmitButtonText())
                ViewUtils.updateVisibility(secondaryActionView, View.GONE)
                ViewUtils.updateVisibility(nextButton, View.VISIBLE)
            }
        } else {
            ViewUtils.updateVisibility(nextButton, View.GONE)
            ViewUtils.updateVisibility(secondaryActionView, View.GONE)
        }
    }

    fun startPolling() {
        // Cancels any earlier poll first, so at most one task is scheduled from here, and a failed
        // check below still leaves polling stopped.
        stopPolling()
        footerText ?: return
        if (!CopyrightFeatureGate.isEnabled()) return
        if (!CopyrightCheckRegistry.enabled) return

        // Runs at once, then every second at a fixed rate, until stopPolling cancels it.
        pollingFuture = scheduledExecutor.scheduleAtFixedRate(
            PollRunnable(
                this, 66
            ),
            0L,
            1L,
            TimeUnit.SECONDS
        )
    }

    fun stopPolling() {
        // cancel(true) allows a tick that is already running to be interrupted.
        pollingFuture?.cancel(true)
        pollingFuture = null
    }

    fun openShareService() {
        val host: ViewHolderHost2? = permissionPage
        if (host != null) {
            val viewHolder = host.viewHolder
            if (viewHolder != null) {
                val view = (viewHolder as ShareViewHolder).view
                // Share permission is pushed only while the share view is shown; the permission is
                // -1 when no permission component exists.
                if (view != null && view.visibility == View.VISIBLE) {
                    val shareService = ServiceManager.get().getService(IShareService::class.java)
                    shareService.updateSharePermission(publishPermission, getMusicPreventDownload())
                }
            }
        }
    }

    fun checkAnsaPrompt(view: View) {
        if (promptStub == null) {
            return
        }
        // A prompt is requested only when the model asks for one, but the check is recorded either
        // way unless the prompt stub is missing.
        if (editModel!!.creativeModel.ansaPromptModel.needPrompt) {
            ComplianceServiceProvider.complianceService().requestAnsaPrompt(AnsaPromptCallback(this, view))
        }
        editModel!!.creativeModel.ansaPromptModel.hasCheckedShouldShow = true
    }
}
