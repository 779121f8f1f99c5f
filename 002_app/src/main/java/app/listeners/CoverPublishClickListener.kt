/*
 * Routes each debounced click to one of six handlers chosen by the integer tag fixed at
 * construction, and falls back to the base class for any other tag. The untyped target and arg
 * slots hold whatever objects the chosen handler casts them to. Tag 0 submits an AI live photo
 * prompt, tags 1 to 3 change, upload or remove a video cover, tag 4 forwards to an icon handler,
 * and tag 5 shows a toast about why the edit-post entrance is unavailable.
 */
package app.listeners

import android.view.ContextThemeWrapper
import android.view.View
import com.bytedance.tux.icon.TuxIconView
import com.ss.android.ugc.aweme.ailivephoto.AILivePhotoSheetFragment
import com.ss.android.ugc.aweme.creative.model.ailive.PromptType
import com.ss.android.ugc.aweme.feed.model.AIAliveInfo
import com.ss.android.ugc.aweme.framework.services.ServiceManager
import com.ss.android.ugc.aweme.ftc.pages.FTCChooseCoverFragment
import com.ss.android.ugc.aweme.services.IExternalService
import com.ss.android.ugc.aweme.services.uikit.CreativeToastBuilder
import com.ss.android.ugc.aweme.shortvideo.edit.VideoPublishEditModel
import com.ss.android.ugc.aweme.shortvideo.util.PublishModelUtils
import com.ss.android.ugc.aweme.shortvideo.vechoosecover.ChooseCoverActivity
import com.ss.android.ugc.aweme.shortvideo.vechoosecover.VEChooseVideoCoverFragment
import com.ss.android.ugc.gamora.editor.ailive.repo.AILivePhotoPromptStruct
import common.AILiveMobConfig
import common.CommonHelpers
import common.CoverPathConfig
import common.CreativeToasts
import common.CreativeToolsHub
import common.DebounceClickListener
import common.EditPostBizType
import common.EditPostEntranceStatus
import common.EventLogger
import common.EventMapBuilder
import common.FloatUtils
import common.IconClickHandler
import common.PromptInputPanel
import editing.EditPostEntryFragment
import kotlin.jvm.internal.AwS565S0100000_31_I1
import mob.CoverMob

/**
 * Each instance serves one handler, so target and arg must match the types that tag's handler
 * casts to, or the cast throws ClassCastException at click time.
 */
open class CoverPublishClickListener : DebounceClickListener {
    /**
     * Values 0 to 5 select a handler in onDebouncedClick, and anything else goes to
     * super.onDebouncedClick.
     */
    @JvmField
    val tag: Int

    /**
     * Per tag this is a PromptInputPanel (0), a VideoPublishEditModel (1 to 3), an
     * IconClickHandler (4) or an EditPostEntryFragment (5).
     */
    @JvmField
    var target: Any?

    @JvmField
    var arg: Any?

    constructor(n: PromptInputPanel?, fragment: AILivePhotoSheetFragment?, tag: Int) : super(1000L) {
        this.tag = tag
        // Unlike the other constructor, this one passes 1000L to the base class and keeps the
        // panel in target and the sheet fragment in arg, the layout onAnchorGuideSubmitClick
        // reads.
        target = n
        arg = fragment
    }

    // The first argument is stored as arg and the second as target
    constructor(o1: Any?, o2: Any?, tag: Int) : super() {
        this.tag = tag
        target = o2
        arg = o1
    }

    final override fun onDebouncedClick(v: View) {
        when (tag) {
            0 -> onAnchorGuideSubmitClick(this, v)
            1 -> onCoverStartChanged(this, v)
            2 -> onUploadCoverClick(this, v)
            3 -> onRemoveCoverClick(this, v)
            4 -> onIconClick(this, v)
            5 -> showExpirationToast(this, v)
            else -> super.onDebouncedClick(v)
        }
    }

    /**
     * The listener passed as i is this instance, and all state is read from its target and arg.
     */
    fun onAnchorGuideSubmitClick(i: CoverPublishClickListener, v: View) {
        val aiAliveGuideWidget = i.target as PromptInputPanel?
        val aiAlivePromptStruct =
            aiAliveGuideWidget?.inputResult as AILivePhotoPromptStruct?
        val currentPrompt = aiAlivePromptStruct?.let { promptStruct ->
            AIAliveInfo(
                promptStruct.prompt,
                promptStruct.type,
                promptStruct.modelPrompt,
                promptStruct.modelReqKey,
                ""
            )
        }
        val currentSelectedPrompt = currentPrompt?.modelPrompt
        // Despite its name, this holds the model prompt of the original AI alive info, which is
        // the baseline that counts as the default prompt.
        val isDefaultPrompt =
            (i.arg as AILivePhotoSheetFragment).postAlbumParams?.originAIAliveInfo?.modelPrompt
        // If both prompts are null, for example when the panel has no input result and there is no
        // original info, they compare equal and DEFAULT is logged.
        val followPromptType =
            if (currentSelectedPrompt == isDefaultPrompt) {
                PromptType.DEFAULT.mobTag
            } else {
                currentPrompt?.promptType
            }

        (i.arg as AILivePhotoSheetFragment).postAlbumParams?.let {
            // The logged origin prompt comes from aiAliveInfo, while the default comparison above
            // used originAIAliveInfo.
            val originAIAliveInfo = it.aiAliveInfo?.modelPrompt
            val enterFrom = it.enterFrom
            val processCnt = (i.arg as AILivePhotoSheetFragment).processCount
            val promptInput = currentPrompt?.modelPrompt
            with(EventMapBuilder()) {
                appendParam("origin_ai_alive_prompt", originAIAliveInfo)
                appendParam("enter_from", enterFrom)
                appendParam("follow_prompt_type", followPromptType)
                appendParam("prompt_text", promptInput)
                if (AILiveMobConfig.shouldLogProcessCount()) {
                    appendIntParam(processCnt, "process_cnt")
                }
                // The submit event is logged only when postAlbumParams is non-null.
                EventLogger.logEvent("ai_livephoto_anchor_guide_submit", params)
            }
        }
        (i.arg as AILivePhotoSheetFragment).hasSubmitted = true
        (i.arg as AILivePhotoSheetFragment).aiLiveService()?.let { service ->
            (i.arg as AILivePhotoSheetFragment).activity?.let { activity ->
                (i.arg as AILivePhotoSheetFragment).postAlbumParams?.let { params ->
                    currentPrompt?.let { promptInput ->
                        val newParams = params.copy(
                            params.enterMethod, promptInput, params.shootWay,
                            params.enterFrom, true, params.originAIAliveInfo, params.music
                        )
                        // Navigation happens only when the service, activity, params and current
                        // prompt are all non-null. hasSubmitted is set before these checks, so the
                        // sheet counts as submitted even when navigation is skipped.
                        service.goPostAlbum(
                            activity,
                            newParams,
                            (i.arg as AILivePhotoSheetFragment),
                            (i.arg as AILivePhotoSheetFragment).activity?.supportFragmentManager
                        )
                    }
                }
            }
        }
    }

    /**
     * Compares the stored cover start with the fragment's selection converted from milliseconds by
     * dividing by 1000. For example, a selection of 2500 ms becomes 2.5, and a stored value of 2.5
     * yields false, meaning unchanged.
     */
    fun onCoverStartChanged(i: CoverPublishClickListener, v: View) {
        val value = !FloatUtils.nearlyEqual(
            (i.target as VideoPublishEditModel).videoCoverStartTm,
            (i.arg as FTCChooseCoverFragment).selectedCoverTimeMs / 1000.0f
        )
        // The changed flag goes to the cover manager as the second argument to confirmCover.
        CreativeToolsHub.get().coverManager().confirmCover(AwS565S0100000_31_I1(i.arg as FTCChooseCoverFragment, 27), value)
    }

    /**
     * The host activity is cast to ChooseCoverActivity and is only updated when it is non-null.
     */
    fun onUploadCoverClick(i: CoverPublishClickListener, v: View) {
        ((i.arg as VEChooseVideoCoverFragment).activity as ChooseCoverActivity?)?.updateCoverState(false)
        PublishModelUtils.coverInfo(i.target as VideoPublishEditModel)?.let { model ->
            model.isCoverUpload = 1
        }
        // The source is logged before it is overwritten, so the previous coverSource is recorded
        // alongside "upload".
        CoverMob.logCoverSource(
            (i.arg as VEChooseVideoCoverFragment).publishModelHolder.currentModel(),
            (i.arg as VEChooseVideoCoverFragment).coverSource, "upload"
        )
        (i.arg as VEChooseVideoCoverFragment).coverSource = "upload"
        (i.arg as VEChooseVideoCoverFragment).coverDirty = false
    }

    fun onRemoveCoverClick(i: CoverPublishClickListener, v: View) {
        // 0 and 8 are View.VISIBLE and View.GONE, so the default cover is shown and the uploaded
        // one is hidden.
        CommonHelpers.setVisibility(0, (i.arg as VEChooseVideoCoverFragment).defaultCoverView)
        CommonHelpers.setViewVisibility(8, (i.arg as VEChooseVideoCoverFragment).uploadCoverView)
        (i.arg as VEChooseVideoCoverFragment).resetUploadCover()
        (i.arg as VEChooseVideoCoverFragment).refreshCoverPreview()
        ((i.arg as VEChooseVideoCoverFragment).activity as ChooseCoverActivity?)
            ?.let { activity ->
                activity.uploadCoverPath = ""
                if (CoverPathConfig.useFakePath()) {
                    activity.uploadCoverPath = "fake_path_for_screen_34"
                }
                // Along with the path, the activity's upload data and extra are cleared, so the
                // activity keeps no uploaded cover.
                activity.uploadCoverData = null
                activity.uploadCoverExtra = null
            }
        with(EventMapBuilder()) {
            appendParam("creation_id", (i.target as VideoPublishEditModel).creationId)
            appendParam("enter_from", "edit_cover_page")
            appendParam("shoot_way", (i.target as VideoPublishEditModel).mShootWay)
            EventLogger.logEvent("remove_upload_cover", params)
        }
        // Resets the upload marker that onUploadCoverClick sets to 1.
        PublishModelUtils.coverInfo(i.target as VideoPublishEditModel)?.let { model ->
            model.isCoverUpload = 0
        }
        (i.target as VideoPublishEditModel).coverPublishModel?.setCoverFromUrl(false)
        (i.arg as VEChooseVideoCoverFragment).coverSource = "by_default"
        ((i.arg as VEChooseVideoCoverFragment).activity as ChooseCoverActivity?)
            ?.let { it.selectedCover = null }
    }

    /**
     * arg must be the TuxIconView that is passed on to the handler.
     */
    fun onIconClick(i: CoverPublishClickListener, v: View) {
        (i.target as IconClickHandler).onClick(i.arg as TuxIconView)
    }

    fun showExpirationToast(i: CoverPublishClickListener, v: View) {
        val wrapper: ContextThemeWrapper = (i.target as EditPostEntryFragment).requireActivity()
        // arg holds an EditPostEntranceStatus value. A null value or one that matches none of the
        // listed statuses falls to the else string.
        val toastText = when (i.arg as Int?) {
            EditPostEntranceStatus.NO_SHOW.value -> {
                wrapper.resources.getString(2131846180)
            }
            EditPostEntranceStatus.GRAYED_OUT_FOR_FREQ_CONTROL.value -> {
                wrapper.resources.getString(2131834262)
            }
            EditPostEntranceStatus.GRAYED_OUT_FOR_TIME_EXPIRATION.value -> {
                val editPostBizExPiration = ServiceManager.get().getService(IExternalService::class.java)
                    .publishService().editPostBizExPiration
                // Longest expiration among the types up to the cover
                val expirationDay = if (editPostBizExPiration != null) {
                    // Only entries whose bizType is at most the cover's type count, and the
                    // largest expirationDay among them wins. For example, qualifying entries of 3
                    // and 7 days produce 7.
                    editPostBizExPiration.filter { it.bizType <= EditPostBizType.COVER.value }
                        .maxOf { it.expirationDay }
                } else {
                    // When the service returns no expiration list, 0 days is formatted into the
                    // message.
                    0
                }
                // The day count fills the format argument of the time-expiration string.
                wrapper.resources.getString(2131834261, expirationDay)
            }
            else -> {
                wrapper.resources.getString(2131834264)
            }
        }
        val activity = (i.target as EditPostEntryFragment).requireActivity()
        val builder = CreativeToastBuilder()
        builder.message(toastText)
        // Shows the chosen text as a creative toast on the fragment's activity.
        CreativeToasts.show(activity, 2021, builder)
    }
}
