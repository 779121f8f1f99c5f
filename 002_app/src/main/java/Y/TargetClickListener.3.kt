/*
 * Collects click handlers for several unrelated screens as static companion functions, each taking
 * a TargetClickListener and the clicked View. A handler casts the listener's target to the one
 * type it works on, such as an effect panel, a material selection scene, a web preview activity, a
 * dialog, a sticker switcher view or a sticker panel, so target must hold a matching object before
 * the click arrives. Most handlers only forward the click into that object through a method call
 * or a LiveData event. The material Next handler is the largest: it builds the result of an
 * on-this-day media selection, rewrites the date text sticker, sets music and recorder parameters,
 * and hands everything to a result process from a pluggable service.
 */
package Y

import X.AlbumMediaTypeUtils
import X.AnalyticsReporter
import X.AudioEffectScene
import X.BusinessSourceType
import X.ClickTab
import X.CollectionHelper
import X.EffectData
import X.EffectPanel
import X.EventDispatcher
import X.EventParams
import X.FontManager
import X.InteractStickerListConverter
import X.ListUtils
import X.MediaMuteUtils
import X.MediaPageHelper
import X.MusicSelection
import X.MusicSelectionResolver
import X.NavigationSceneFinder
import X.NavigationTarget
import X.OnThisDayFlags
import X.OnThisDayStickerUtils
import X.PanelAction
import X.PanelDialogFragment
import X.PanelStateEvent
import X.PhotoTemplateEventReset
import X.PhotoTemplateEventStart
import X.PhotoTemplateEventStop
import X.ScrollRestoreCallback
import X.StickerPanel
import X.StickerSwitcherView
import X.StringBuilderUtils
import X.TextEditPanel
import X.TextSaveRequest
import X.ToastBuilder
import X.TouchDismissDialog
import X.ViewAnimationHelper
import X.ViewUtils
import android.app.Activity
import android.content.Intent
import android.os.Parcelable
import android.view.View
import com.ss.android.ugc.aweme.audiorecord.AudioRecorderParam
import com.ss.android.ugc.aweme.creative.model.forward.ForwardMedia
import com.ss.android.ugc.aweme.creative.model.music.MusicBuzModel
import com.ss.android.ugc.aweme.framework.services.pluggableSpi
import com.ss.android.ugc.aweme.music.model.extractAVMusic
import com.ss.android.ugc.aweme.music.model.updateAVMusic
import com.ss.android.ugc.aweme.preview.WebPreviewActivity
import com.ss.android.ugc.aweme.services.onthisday.OnThisDayService
import com.ss.android.ugc.aweme.shortvideo.mvtemplate.choosemedia.model.onthisday.OnThisDayTiktokMediaModel
import com.ss.android.ugc.aweme.shortvideo.mvtemplate.choosemedia.onthisday.material.BaseMaterialSelectScene
import java.util.Calendar
import online.lihon.tiktok.R

/**
 * Holds the object the static handlers act on; the handlers receive the listener itself rather
 * than the target, so one listener type can serve many screens.
 */
class TargetClickListener : View.OnClickListener {
    /**
     * Must be assigned before any handler runs, since reading an unset lateinit throws, and it
     * must be of the type the handler casts to or the cast throws ClassCastException.
     */
    lateinit var target: Any

    companion object {

        @JvmStatic
        fun onEffectTabClick(listener: TargetClickListener, view: View) {
            val panel = listener.target as EffectPanel
            // The panel's current state decides whether tab switching is allowed at all.
            val effectData = panel.stateLiveData.value as EffectData?
            if (effectData != null && effectData.status == 0) {
                return
            }
            // The clicked view's tag must hold the Int page index of its tab, otherwise the cast
            // fails.
            val index = view.tag as Int
            panel.viewPager.setCurrentItem(index)
        }

        @JvmStatic
        fun onMaterialNextClick(listener: TargetClickListener, view: View) {
            val scene = listener.target as BaseMaterialSelectScene
            val selectionState = scene.selectionState
            // An editable selection state means this scene was opened to return a result, so the
            // choice is sent back through setResult instead of continuing into editing.
            if (selectionState != null && !selectionState.isReadOnly) {
                val selectedItems = scene.selectedMedia()
                val mediaItems = scene.allMedia()
                // Null lists from the scene become empty lists, so both extras are always present
                // in the result intent.
                val allSelected: List<OnThisDayTiktokMediaModel> = selectedItems ?: emptyList()
                val allData: List<OnThisDayTiktokMediaModel> = mediaItems ?: emptyList()
                scene.reportClick("click_next")
                val resultIntent = Intent()
                resultIntent.putExtra("material_select_result", ArrayList(allSelected))
                resultIntent.putExtra("material_all_data", ArrayList(allData))
                scene.setResult(Activity.RESULT_OK, resultIntent)
                scene.finish()
            } else {
                // Without a video context there is nothing to write the selection into, so the
                // click does nothing.
                val context = scene.videoContext ?: return
                val targetMediaModels = CollectionHelper.toArrayList(scene.selectedMedia())
                if (targetMediaModels == null || targetMediaModels.isEmpty()) {
                    return
                }
                // Start at the extreme values so the first date seen replaces both bounds; with
                // media dated in 2019 and 2021 the loop ends with startTime on the 2019 date and
                // endTime on the 2021 date.
                var startTime = Long.MAX_VALUE
                // Ends up holding the pastMemoryKey of the last item that has forward media,
                // because each such item overwrites it.
                var accumulatedResult: String? = ""
                var endTime = Long.MIN_VALUE
                // Kept as an Int flag of 0 or 1 because it is passed that way to
                // getMediaChosenResultProcess below.
                var hasPlaceholder = 0
                @Suppress("UNCHECKED_CAST")
                for (i in targetMediaModels as ArrayList<OnThisDayTiktokMediaModel>) {
                    // Items that AlbumMediaTypeUtils.isSkippable rejects take their bounds from
                    // their own date and never reach the forward media step further down.
                    if (!AlbumMediaTypeUtils.isSkippable(i)) {
                        val date = i.date
                        if (date <= startTime) {
                            startTime = date
                        }
                        if (date >= endTime) {
                            endTime = date
                        }
                        if (i.isPlaceholder()) {
                            hasPlaceholder = 1
                            continue
                        }
                        val currentState = scene.selectionState
                        // Because && binds tighter than ||, the duration is forced to 1000 ms when
                        // the selection is in auto-duration mode or when the item has no positive
                        // duration.
                        if (currentState != null && currentState.isAutoDuration || i.duration <= 0L) {
                            i.duration = 1000L
                        }
                        continue
                    }
                    // Items that isSkippable accepts get the same placeholder and duration
                    // handling, and then also contribute their forward media time and memory key.
                    if (i.isPlaceholder()) {
                        hasPlaceholder = 1
                    } else {
                        val currentState = scene.selectionState
                        if (currentState != null && currentState.isAutoDuration || i.duration <= 0L) {
                            i.duration = 1000L
                        }
                    }
                    val forwardMedia: ForwardMedia? = i.forwardMedia
                    if (forwardMedia != null) {
                        val forwardTime = forwardMedia.createTime
                        if (forwardTime <= startTime) {
                            startTime = forwardTime
                        }
                        if (forwardTime >= endTime) {
                            endTime = forwardTime
                        }
                        accumulatedResult = forwardMedia.pastMemoryKey
                    }
                }
                // Only the first text sticker tagged ON_THIS_DAY_TIME is rewritten; with no such
                // sticker this whole block is skipped.
                context.creativeModel.stickerModel.textStickerModels.firstOrNull {
                    it.businessSource == BusinessSourceType.ON_THIS_DAY_TIME
                }?.run {
                    // The collected times are in seconds and are multiplied by 1000 for Calendar,
                    // whose year is read in the default time zone.
                    val startMillis = startTime * 1000L
                    val startDate = Calendar.getInstance()
                    startDate.timeInMillis = startMillis
                    val startYear = startDate.get(Calendar.YEAR)
                    val endDate = Calendar.getInstance()
                    endDate.timeInMillis = endTime * 1000L
                    val endYear = endDate.get(Calendar.YEAR)
                    // One date when all media fall in the same year, otherwise a "start-end" year range
                    val targetText = if (startYear == endYear) {
                        OnThisDayStickerUtils.formatTextDate(startMillis)
                    } else {
                        StringBuilderUtils.build(StringBuilderUtils.create().append(startYear).append('-').append(endYear))
                    }
                    // The copy keeps every property of the existing sticker and changes only
                    // editContent to the new date text.
                    val newCopy = copy(
                        baseStickerModel = this.baseStickerModel,
                        uuid = this.uuid,
                        richContent = this.richContent,
                        editContent = targetText,
                        textStrWithLineBreak = this.textStrWithLineBreak,
                        mode = this.mode,
                        color = this.color,
                        align = this.align,
                        lineSpacingExtra = this.lineSpacingExtra,
                        fontModel = this.fontModel,
                        editable = this.editable,
                        clickable = this.clickable,
                        enableGesture = this.enableGesture,
                        visible = this.visible,
                        enable = this.enable,
                        ttsModel = this.ttsModel,
                        textStickerInfo = this.textStickerInfo,
                        captionModel = this.captionModel,
                        guideType = this.guideType,
                        mobModel = this.mobModel,
                        hint = this.hint,
                        words = this.words,
                        filterTag = this.filterTag,
                        filterSelected = this.filterSelected,
                        cacheWords = this.cacheWords,
                        clipStart = this.clipStart,
                        clipEnd = this.clipEnd,
                        sourceType = this.sourceType,
                        textMotionModel = this.textMotionModel,
                        textTemplateModel = this.textTemplateModel,
                        isManualEdited = this.isManualEdited,
                        mentionList = this.mentionList,
                        hashtagList = this.hashtagList,
                        isDMTextSticker = this.isDMTextSticker,
                        wasGuide = this.wasGuide,
                        captionTemplateModel = this.captionTemplateModel,
                        textStyle = this.textStyle,
                        textEventTracking = this.textEventTracking,
                        editViewUIState = this.editViewUIState,
                        businessSource = this.businessSource,
                        streakTextStyleModel = this.streakTextStyleModel,
                        autoLineBreak = this.autoLineBreak,
                        forceEffectRender = this.forceEffectRender,
                        canvasWHFixed = this.canvasWHFixed,
                        autoAdaptCanvas = this.autoAdaptCanvas,
                        autoAdaptDpi = this.autoAdaptDpi,
                        fixedFontSize = this.fixedFontSize,
                        compatModel = this.compatModel
                    )
                    // When the selection asks not to keep the sticker and more than one media item
                    // was chosen, the date sticker is dropped; a null keepSticker falls to the
                    // replace branch, and add puts the new copy at the end of the list.
                    if (scene.selectionState?.keepSticker == false && targetMediaModels.size > 1) {
                        context.creativeModel.stickerModel.textStickerModels.remove(this)
                    } else {
                        context.creativeModel.stickerModel.textStickerModels.remove(this)
                        context.creativeModel.stickerModel.textStickerModels.add(newCopy)
                    }
                }
                // Marks the creative model as coming from this flow and stores the memory key
                // gathered in the loop.
                context.creativeModel.onThisDayData.run {
                    fromOnThisDay = true
                    pastMemoryKey = accumulatedResult
                    version = 1
                    leftWay = "on_this_day_view_all"
                    clickNextButtonTime = System.currentTimeMillis()
                    // Only a single chosen item with the flag on can carry its own
                    // disableAutoSelectMusicInEditing setting into editing; any other case resets
                    // it to false.
                    disableAutoSelectMusicInEditing = if (targetMediaModels.size == 1 && OnThisDayFlags.isEnabled()) {
                        (ListUtils.first(targetMediaModels) as OnThisDayTiktokMediaModel).disableAutoSelectMusicInEditing
                    } else {
                        false
                    }
                }
                context.shootWay = "on_this_day"
                var audioRecorderParam: AudioRecorderParam? = null
                // With the flag on, a single item gets music and recorder settings resolved from
                // its forward media; several items clear all music paths.
                if (OnThisDayFlags.isEnabled()) {
                    if (targetMediaModels.size == 1) {
                        val mediaModel = ListUtils.first(targetMediaModels) as OnThisDayTiktokMediaModel
                        var targetForwardMedia: ForwardMedia? = null
                        var musicSelection: MusicSelection? = null
                        var musicModel: MusicBuzModel? = null
                        // The labeled run lets a missing forward media list leave early, so
                        // musicModel and musicSelection stay null and the audio paths below are
                        // set to null.
                        run resolve@{
                            // Local selections are matched against the scene's forward media list
                            // by the local media id, or by sourceId when the entry has no local
                            // media; other selections use the model's own forward media.
                            if (mediaModel.selectType == "local") {
                                val forwardList = scene.forwardMediaList ?: return@resolve
                                targetForwardMedia = forwardList.firstOrNull {
                                    val localMedia = it.localMedia
                                    (if (localMedia != null) localMedia.id else it.sourceId) == mediaModel.id
                                }
                            } else {
                                targetForwardMedia = mediaModel.forwardMedia
                            }
                            val media = targetForwardMedia
                            if (media != null) {
                                musicSelection = MusicSelectionResolver.resolve(media)
                                musicModel = musicSelection?.music
                            }
                        }
                        // The same music path, or null, is written to the camera workspace, the
                        // music model and the creative workspace so all three agree.
                        context.cameraComponentModel.mWorkspace?.setAudioPath(musicModel?.path)
                        updateAVMusic(context.creativeModel.musicBuzModel, musicModel?.let { extractAVMusic(it) })
                        context.creativeModel.workspace?.setAudioPath(musicModel?.path)
                        val recorderParam = AudioRecorderParam()
                        val media = targetForwardMedia
                        // Original sound counts as present for supported local media, or for
                        // non-local media that MediaMuteUtils does not report as muted; with no
                        // forward media it defaults to true.
                        val hasOriginal = if (media != null) {
                            val localMedia = media.localMedia
                            if (localMedia != null) !localMedia.isUnsupported() else !MediaMuteUtils.isMuted(media)
                        } else {
                            true
                        }
                        recorderParam.hasOriginalSound = hasOriginal
                        // Without a music selection the original sound is assumed to be needed.
                        recorderParam.needOriginalSound = musicSelection?.needOriginalSound ?: true
                        // The voice volume is 1 only when the sound both exists and is needed; for
                        // example, muted media with a selection that needs the sound gets 0.
                        recorderParam.voiceVolume = if (recorderParam.hasOriginalSound && recorderParam.needOriginalSound) 1f else 0f
                        audioRecorderParam = recorderParam
                    } else {
                        updateAVMusic(context.creativeModel.musicBuzModel, null)
                        context.creativeModel.workspace?.setAudioPath(null)
                        context.cameraComponentModel.mWorkspace?.setAudioPath(null)
                    }
                } else {
                    // With the flag off only the music model is cleared and both workspace audio
                    // paths are left as they were.
                    updateAVMusic(context.creativeModel.musicBuzModel, null)
                }
                // The service is looked up at run time and can be absent, in which case the media
                // is not forwarded but the click is still reported.
                val service = pluggableSpi(OnThisDayService::class.java) as OnThisDayService?
                if (service != null) {
                    // The placeholder flag, the host activity and the video context tell the
                    // service how to handle the chosen media.
                    val resultProcess = service.getMediaChosenResultProcess(hasPlaceholder, scene.requireAppCompatActivity(), context, 0L, -1L)
                    if (resultProcess != null) {
                        val intent = Intent().apply {
                            putExtra("creation_id", context.creationId())
                            putExtra("key_choose_media_data", targetMediaModels)
                            putExtra("key_short_video_context", context)
                            // Recorder extras are added only in the single-item case with the flag
                            // on, the only path that builds audioRecorderParam.
                            audioRecorderParam?.let {
                                putExtra("audio_record_param", it as Parcelable)
                                putExtra("voice_volume", it.voiceVolume)
                            }
                        }
                        // The chosen media reaches the result process through its
                        // onActivityResult, with request code 1 and RESULT_OK.
                        resultProcess.onActivityResult(1, Activity.RESULT_OK, intent)
                    }
                }
                scene.reportClick("click_next")
            }
        }

        @JvmStatic
        fun onPermissionNoticeDismissClick(listener: TargetClickListener, view: View) {
            // Hides the notice view held as the target and then reports the dismissal with
            // privacy_settings as its source.
            ViewUtils.setViewVisibility(View.GONE, listener.target as View)
            val eventParams = EventParams()
            eventParams.appendParam("enter_from", "privacy_settings")
            AnalyticsReporter.onEventV3("dismiss_viewer_permission_notice", eventParams.params)
        }

        @JvmStatic
        fun onPreviewCloseClick(listener: TargetClickListener, view: View) {
            (listener.target as WebPreviewActivity).reportAction("click")
            (listener.target as WebPreviewActivity).finish()
        }

        @JvmStatic
        fun onPreviewPrimaryActionClick(listener: TargetClickListener, view: View) {
            (listener.target as WebPreviewActivity).reportAction("click")
            (listener.target as WebPreviewActivity).performPrimaryAction()
        }

        @JvmStatic
        fun onPreviewSecondaryActionClick(listener: TargetClickListener, view: View) {
            (listener.target as WebPreviewActivity).reportAction("click")
            (listener.target as WebPreviewActivity).performSecondaryAction()
        }

        @JvmStatic
        fun onPreviewPlayToggleClick(listener: TargetClickListener, view: View) {
            // Without a current player the click is neither handled nor reported.
            val videoPlayer = (listener.target as WebPreviewActivity).currentPlayer() ?: return
            (listener.target as WebPreviewActivity).reportAction("click")
            val playState = videoPlayer.playState
            // Playing media is paused and paused media is resumed; any other play state leaves the
            // player unchanged.
            if (playState.isPlaying()) {
                videoPlayer.pause()
            } else if (playState.isPaused()) {
                videoPlayer.resume()
                if (ViewAnimationHelper.isShowing((listener.target as WebPreviewActivity).controlsContainer())) {
                    ViewAnimationHelper.dismiss((listener.target as WebPreviewActivity).playIconView())
                    ViewAnimationHelper.dismiss((listener.target as WebPreviewActivity).pauseIconView())
                    return
                }
                ViewAnimationHelper.dismiss((listener.target as WebPreviewActivity).playIconView())
                ViewAnimationHelper.dismiss((listener.target as WebPreviewActivity).pauseIconView())
            }
        }

        @JvmStatic
        fun onPanelDialogOutsideClick(listener: TargetClickListener, view: View) {
            // The outside click counts only while the dialog is visible, dismissable and not
            // already dismissing, which keeps a second click from starting another dismissal.
            if ((listener.target as PanelDialogFragment).isVisible) {
                val dialog = listener.target as PanelDialogFragment
                if (dialog.canDismiss && !dialog.isDismissing) {
                    // Resetting the target to DEFAULT before applying it makes the dialog fall
                    // back to its default destination.
                    dialog.navigationTarget = NavigationTarget.DEFAULT
                    dialog.applyNavigationTarget(false)
                }
            }
        }

        @JvmStatic
        fun onMediaPageBackClick(listener: TargetClickListener, view: View) {
            val helper = listener.target as MediaPageHelper
            // Delegates back handling to the navigation scene that hosts the helper.
            NavigationSceneFinder.requireNavigationScene(helper).onBackPressed()
        }

        @JvmStatic
        fun onTemplateStartClick(listener: TargetClickListener, view: View) {
            (listener.target as StickerSwitcherView).stateLiveData.setValue(PhotoTemplateEventStart)
        }

        @JvmStatic
        fun onTextEditDoneClick(listener: TargetClickListener, view: View) {
            val panel = listener.target as TextEditPanel
            // The edit callback runs first, even when there is no save controller.
            panel.textEditCallback?.onEdit()
            panel.apply {
                when {
                    // Text is saved only when a save controller exists; otherwise the click ends
                    // after the callback.
                    saveController != null -> {
                        val fontStyle = FontManager.shared().findStyle(this.scene)
                        // Missing sticker data gives false for read-text audio and an empty
                        // speaker id.
                        val hasReadTextAudio: Boolean = this.stickerHandle?.data?.hasReadTextAudio ?: false
                        val handleData = this.stickerHandle?.data
                        val speakerID = if (handleData != null) handleData.speakerID else ""
                        val title = if (fontStyle != null) fontStyle.title else ""
                        val textWrapList = InteractStickerListConverter.convert(this.textWrapList)

                        // The request fills fontSource from the style title and fontId from the
                        // style's fontSize, both falling back when no style is found, and sends
                        // maxLength as a string in currentLength.
                        saveController?.save(
                            TextSaveRequest(
                                textWrapList = textWrapList,
                                index = this.startIndex,
                                isTextBuildStickers = 0,
                                source = if (isCaption) "caption" else "text",
                                propId = null,
                                fontSource = title,
                                hasReadTextAudio = hasReadTextAudio,
                                speakerID = speakerID,
                                isVideoClip = false,
                                anchorText = this.anchorText,
                                currentLength = maxLength.toString(),
                                currentFontName = this.fontFamily,
                                watermark = null,
                                fontId = if (fontStyle != null) fontStyle.fontSize else 0,
                                fontTitle = null,
                                stickerItem = null,
                                isAddRichContent = false,
                                enterFrom = ""
                            )
                        )
                    }
                }
            }
        }

        @JvmStatic
        fun onTemplateResetClick(listener: TargetClickListener, view: View) {
            (listener.target as StickerSwitcherView).stateLiveData.setValue(PhotoTemplateEventReset)
        }

        @JvmStatic
        fun onTemplateStopClick(listener: TargetClickListener, view: View) {
            (listener.target as StickerSwitcherView).stateLiveData.setValue(PhotoTemplateEventStop)
        }

        @JvmStatic
        fun onTemplateResetButtonClick(listener: TargetClickListener, view: View) {
            (listener.target as StickerSwitcherView).stateLiveData.setValue(PhotoTemplateEventReset)
        }

        @JvmStatic
        fun onTemplateTabClick(listener: TargetClickListener, view: View) {
            val switcherView = listener.target as StickerSwitcherView
            // Posts the tab that is currently selected in the tab layout rather than the clicked
            // view.
            switcherView.stateLiveData.setValue(ClickTab(switcherView.tabLayout.currentTab, true))
        }

        @JvmStatic
        fun onAudioEffectClick(listener: TargetClickListener, view: View) {
            val audioEffectScene = listener.target as AudioEffectScene
            val layoutManager = audioEffectScene.layoutManager
            if (layoutManager != null) {
                // The first attached child of the layout manager marks the current scroll
                // position.
                val childAt: View? = layoutManager.getChildAt(0)
                if (childAt != null) {
                    // The child's left offset goes into mode and its adapter position into
                    // pendingIndex, with 0 when the position can't be read.
                    audioEffectScene.mode = childAt.left
                    audioEffectScene.pendingIndex = audioEffectScene.layoutManager?.getPosition(childAt) ?: 0
                }
            }
            // Both values are stored before the callback is built from the scene, so they are
            // already set when it is added to the bottom sheet.
            audioEffectScene.bottomSheetController?.addCallback(ScrollRestoreCallback(audioEffectScene))
        }

        @JvmStatic
        fun onDialogOutsideTouch(listener: TargetClickListener, view: View) {
            val dialog = listener.target as TouchDismissDialog
            // Outside touches are handled only while the dialog is showing and set to cancel on
            // touch.
            if (dialog.isCancelOnTouchEnabled && dialog.isShowing) {
                val touchDismissDialog = listener.target as TouchDismissDialog
                // The windowCloseOnTouchOutside attribute is read from the theme once and cached,
                // with isAttrRead stopping later reads; it defaults to true when the theme doesn't
                // set it.
                if (!touchDismissDialog.isAttrRead) {
                    touchDismissDialog.context.obtainStyledAttributes(intArrayOf(android.R.attr.windowCloseOnTouchOutside)).apply {
                        touchDismissDialog.isCloseOnTouchOutside = getBoolean(0, true)
                        // The styled attribute array must be recycled after reading its value.
                        recycle()
                        touchDismissDialog.isAttrRead = true
                    }
                }
                if (touchDismissDialog.isCloseOnTouchOutside) {
                    (listener.target as TouchDismissDialog).cancel()
                }
            }
        }

        @JvmStatic
        fun onStickerPanelClick(listener: TargetClickListener, view: View) {
            // The three view ids each close the panel in their own way, and a click from any other
            // view does nothing.
            when (view.id) {
                // For this id, the blank view is hidden, a null panel state is posted, and the
                // panel is hidden before being dismissed with CANCEL.
                R.id.khu -> {
                    (listener.target as StickerPanel).apply {
                        blankView?.let {
                            ViewUtils.setViewVisibility(View.GONE, it)
                        }
                        EventDispatcher.post(PanelStateEvent(null))
                        hidePanel()
                        dismissWith(PanelAction.CANCEL)
                    }
                }
                R.id.f7f -> {
                    (listener.target as StickerPanel).apply {
                        blankView?.let {
                            ViewUtils.setViewVisibility(View.GONE, it)
                        }
                        EventDispatcher.post(PanelStateEvent(null))
                        // When the panel view is showing, or blank clicks are not set to dismiss,
                        // the whole panel is dismissed; otherwise only the switcher view is
                        // hidden, and in both cases hidePanel runs afterwards.
                        if (panelView?.visibility == View.VISIBLE || !dismissOnBlankClick) {
                            dismissWith(PanelAction.CLICK_BLANK)
                        } else {
                            switcherView()?.hideWith(PanelAction.CLICK_BLANK, true)
                        }
                        hidePanel()
                    }
                }
                R.id.d2c -> {
                    (listener.target as StickerPanel).apply {
                        // For this id, the selected option, if any, is applied and a confirmation
                        // toast is shown when a context is available, before the panel is hidden.
                        selectedOption?.run(::onOptionSelected)
                        val hostContext = context
                        if (hostContext != null) {
                            val toastBuilder = ToastBuilder(hostContext)
                            toastBuilder.setMessage(R.string.g7h)
                            toastBuilder.content?.setIcon(R.raw.icon_tick_fill_small)
                            toastBuilder.content?.setTintAttr(R.attr.a16)
                            toastBuilder.show()
                        }
                        blankView?.let {
                            ViewUtils.setViewVisibility(View.GONE, it)
                        }
                        hidePanel()
                        // The null panel state is posted last here, after the panel is already
                        // hidden.
                        EventDispatcher.post(PanelStateEvent(null))
                    }
                }
            }
        }
    }
}
