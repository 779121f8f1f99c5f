package Y

import X.ActionCallbacks
import X.ActionHolder
import X.AddYoursView
import X.AiDubbingSheetLayout
import X.AigcPromptView
import X.AnimationNameChecker
import X.AudioRequest
import X.BackgroundPicker
import X.ButtonPresenter
import X.ClickDebouncer
import X.ClickTarget
import X.ColorUtils
import X.CutRangeCreator
import X.DebugLogger
import X.EditPresenter2
import X.EventParams
import X.EventReporter
import X.ExperimentManager
import X.FeatureGate
import X.FloatValidator
import X.FontManager
import X.HashtagInputPresenter
import X.InteractStickerListConverter
import X.MusicItemPresenter
import X.PanelType
import X.PopupEventUploader
import X.ScrollRestoreTask
import X.ScrollStateKeeper
import X.ShareConfigProvider
import X.ShareEventBuilder
import X.SingleHashTagStickerView
import X.StickerItem6
import X.StickerProp
import X.StickerTipController
import X.StringUtils
import X.TextSaveRequest
import X.TextStickerEditView2
import X.TextToolbarPanel
import X.VideoEditPresenter2
import X.VolumeDefaults
import android.content.Context
import android.os.Bundle
import android.view.View
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.RecyclerView
import com.bytedance.keva.Keva
import com.ss.android.ugc.aweme.choosemusic.view.ChooseMusicSelectView
import com.ss.android.ugc.aweme.editSticker.text.font.TextFontStyleData
import com.ss.android.ugc.aweme.mediaplayer.MediaPlayerModule
import com.ss.android.ugc.aweme.music.model.MusicCollectionItem
import com.ss.android.ugc.aweme.music.ui.MusicDownloadPlayHelper
import com.ss.android.ugc.aweme.shortvideo.cut.gif.Video2GifCutFragment
import com.ss.android.ugc.aweme.shortvideo.edit.VideoPublishEditModel
import com.ss.android.ugc.aweme.shortvideo.model.MusicModel
import com.ss.android.ugc.aweme.story.audiencefooter.view.AudienceFooterBottomSheetOption
import java.util.Collections
import kotlin.jvm.internal.AFwS161S0000000_36_I1
import kotlin.jvm.internal.AwS570S0100000_36_I1
import online.lihon.tiktok.R

open class ACListenerS163S0100000_36_I1 : View.OnClickListener {
    @JvmField
    var target: Any? = null

    companion object {
        @JvmStatic
        fun `onClick$134`(listener: ACListenerS163S0100000_36_I1, view: View?) {
            val stickerView = listener.target as SingleHashTagStickerView
            val contentEditor = stickerView.contentEditor
            stickerView.showSoftInput(contentEditor.contentEditText)
        }

        @JvmStatic
        fun `onClick$135`(listener: ACListenerS163S0100000_36_I1, view: View?) {
            ((listener.target as AigcPromptView).actionCallbacks() as ActionCallbacks).primaryAction.invoke()
        }

        @JvmStatic
        fun `onClick$136`(listener: ACListenerS163S0100000_36_I1, view: View?) {
            (listener.target as AigcPromptView).hideKeyboard()
        }

        @JvmStatic
        fun `onClick$137`(listener: ACListenerS163S0100000_36_I1, view: View?) {
            (listener.target as AigcPromptView).hideKeyboard()
        }

        @JvmStatic
        fun `onClick$138`(listener: ACListenerS163S0100000_36_I1, view: View?) {
            (listener.target as AigcPromptView).hideKeyboard()
        }

        @JvmStatic
        fun `onClick$139`(listener: ACListenerS163S0100000_36_I1, view: View?) {
            ((listener.target as AigcPromptView).actionCallbacks() as ActionCallbacks).secondaryAction.invoke()
        }

        @JvmStatic
        fun `onClick$14`(listener: ACListenerS163S0100000_36_I1, view: View?) {
            val sheet: DialogFragment? = (listener.target as AiDubbingSheetLayout).sheet
            sheet?.dismiss()
        }

        @JvmStatic
        fun `onClick$140`(listener: ACListenerS163S0100000_36_I1, view: View?) {
            val editView = listener.target as TextStickerEditView2
            if (editView.liveStateHolder.alpha == 0.0f) {
                DebugLogger.log("Debug-F", "cancel performDone when edit not showed")
                return
            }
            editView.performDone()
        }

        @JvmStatic
        fun `onClick$141`(listener: ACListenerS163S0100000_36_I1, view: View?) {
            val editView = listener.target as TextStickerEditView2
            if (!editView.isStandaloneMode()) {
                val provider = editView.abilityContainer.abilityProvider
                val panelType = provider?.editConfig()?.panelType()
                if (panelType == PanelType.ONLY_PANEL) {
                    editView.hidePanel("screen")
                    return
                }
            }
            editView.performDone()
        }

        @JvmStatic
        fun `onClick$142`(listener: ACListenerS163S0100000_36_I1, view: View?) {
            (listener.target as TextToolbarPanel).showTextPanel("new_text_panel")
        }

        @JvmStatic
        fun `onClick$143`(listener: ACListenerS163S0100000_36_I1, view: View?) {
            (listener.target as TextToolbarPanel).showInputPanel()
        }

        @JvmStatic
        fun `onClick$144`(listener: ACListenerS163S0100000_36_I1, view: View?) {
            (listener.target as StickerTipController).onTipClick.invoke()
        }

        @JvmStatic
        fun `onClick$145`(listener: ACListenerS163S0100000_36_I1, view: View?) {
            val panel = listener.target as TextToolbarPanel
            val textState = panel.abilityContainer.textState
            textState.update(AwS570S0100000_36_I1(textState, 795), true)
            val provider = panel.abilityContainer.abilityProvider
            if (provider != null) {
                val handler = provider.textStickerHandler()
                handler?.applyState(panel.stickerState.current)
            }
        }

        @JvmStatic
        fun `onClick$146`(listener: ACListenerS163S0100000_36_I1, view: View?) {
            val addYoursView = listener.target as AddYoursView
            addYoursView.suggestionShown = false
            addYoursView.suggestionClicked = true
            addYoursView.applySuggestion()
            if (!addYoursView.editContext.session.suggestConfig.disabled) {
                val repo = Keva.getRepo("text_suggest_ay")
                repo.storeInt("count", repo.getInt("count", 0) + 1)
            }
        }

        @JvmStatic
        fun `onClick$147`(listener: ACListenerS163S0100000_36_I1, view: View?) {
            HashtagInputPresenter.toggleHashtagPanel(listener.target as HashtagInputPresenter, false)
        }

        @JvmStatic
        fun `onClick$148`(listener: ACListenerS163S0100000_36_I1, view: View?) {
            val presenter = listener.target as EditPresenter2
            presenter.panelListener?.onAnimationClick()
            val item = presenter.darkCardColors.selectedAnimation().value
            val choiceName: String = item?.name ?: ""
            if (AnimationNameChecker.isVideoAnimationName(choiceName)) {
                presenter.openAnimationPanel("video_anim")
                return
            }
            presenter.openAnimationPanel(choiceName)
        }

        @JvmStatic
        fun `onClick$149`(listener: ACListenerS163S0100000_36_I1, view: View?) {
            (listener.target as EditPresenter2).panelListener?.onClose()
        }

        @JvmStatic
        fun `onClick$15`(listener: ACListenerS163S0100000_36_I1, view: View?) {
            val clickTarget = listener.target as ClickTarget
            if (!clickTarget.isClosed) {
                clickTarget.doneListener?.onDone()
                if (clickTarget.saveCallback != null) {
                    val font: TextFontStyleData? = FontManager.getInstance().getFontStyle(clickTarget.scene)
                    val sticker: StickerItem6? = clickTarget.textSticker
                    val hasReadTextAudio = if (sticker != null && sticker.data != null) clickTarget.textSticker.data.hasReadTextAudio else false
                    val speakerId = if (sticker != null && sticker.data != null) clickTarget.textSticker.data.speakerID else ""
                    clickTarget.saveCallback.save(TextSaveRequest(
                        InteractStickerListConverter.convert(clickTarget.textWrapList),
                        clickTarget.editIndex,
                        0,
                        if (clickTarget.isCaption) "caption" else "text",
                        null,
                        if (font != null) font.title else "",
                        hasReadTextAudio,
                        speakerId,
                        false,
                        clickTarget.syncEnabled,
                        clickTarget.colorValue.toString(),
                        clickTarget.publishPrivacy,
                        null,
                        if (font != null) font.fontSize else 0,
                        null,
                        null,
                        false,
                        ""
                    ))
                }
            }
        }

        @JvmStatic
        fun `onClick$150`(listener: ACListenerS163S0100000_36_I1, view: View?) {
            (listener.target as EditPresenter2).panelListener?.onClose()
        }

        @JvmStatic
        fun `onClick$151`(listener: ACListenerS163S0100000_36_I1, view: View?) {
            val module: MediaPlayerModule? = (listener.target as Video2GifCutFragment).aiLivePhotoApi
            if (module != null) {
                if (!module.isPlaying) {
                    module.pausedByUser = false
                    module.play()
                    return
                }
                module.pausedByUser = true
                module.pause()
            }
        }

        @JvmStatic
        fun `onClick$152`(listener: ACListenerS163S0100000_36_I1, view: View?) {
            (listener.target as VideoEditPresenter2).dismiss()
        }

        @JvmStatic
        fun `onClick$153`(listener: ACListenerS163S0100000_36_I1, view: View?) {
            val presenter = listener.target as VideoEditPresenter2
            presenter.diContainer?.stopPreview()
            presenter.updatePinState(false, null, false)
            val editModel = presenter.editModel
            if (editModel != null) {
                val params = EventParams()
                params.put("enter_from", "video_edit_page")
                params.put("shoot_way", editModel.mShootWay)
                params.put("creation_id", editModel.creationId)
                params.put("content_type", editModel.avetParameter.contentType)
                params.put("content_source", editModel.avetParameter.contentSource)
                val sticker = presenter.selectedSticker
                params.put("prop_id", if (sticker is StickerProp) sticker.effect.stickerId else if (sticker is StickerItem6) "text_sticker" else "")
                EventReporter.report("prop_pin_cancel", params.map)
            }
        }

        @JvmStatic
        fun `onClick$154`(listener: ACListenerS163S0100000_36_I1, view: View?) {
            val presenter = listener.target as VideoEditPresenter2
            presenter.diContainer?.stopPreview()
            presenter.pinnedItems.clear()
            val sticker = presenter.selectedSticker as? StickerProp
            var propId = ""
            var isDiy = 0
            if (sticker != null) {
                val holder = presenter.stickerEditHolder
                sticker.effect.id
                holder.sticker = sticker
                val uuid = sticker.effect.uuid
                holder.stickerUuid = uuid ?: ""
                holder.effectPlayer.setLoopPlay(false)
                holder.effectPlayer.setPlayCallback(holder.playCallback)
                holder.pinHost?.presenter?.updatePinState(false, null, true)
                isDiy = if (sticker.isDiy) 1 else 0
            }
            val editModel = presenter.editModel
            if (editModel != null) {
                val params = EventParams()
                params.put("enter_from", "video_edit_page")
                params.put("shoot_way", editModel.mShootWay)
                params.put("creation_id", editModel.creationId)
                params.put("content_type", editModel.avetParameter.contentType)
                params.put("content_source", editModel.avetParameter.contentSource)
                val selected = presenter.selectedSticker
                if (selected is StickerProp) {
                    propId = selected.effect.stickerId
                } else if (selected is StickerItem6) {
                    propId = "text_sticker"
                }
                params.put("prop_id", propId)
                params.putInt(isDiy, "is_diy_prop")
                EventReporter.report("prop_pin_confirm", params.map)
            }
        }

        @JvmStatic
        fun `onClick$155`(listener: ACListenerS163S0100000_36_I1, view: View?) {
            (listener.target as VideoEditPresenter2).undo()
        }

        @JvmStatic
        fun `onClick$156`(listener: ACListenerS163S0100000_36_I1, view: View?) {
            (listener.target as VideoEditPresenter2).redo()
        }

        @JvmStatic
        fun `onClick$157`(listener: ACListenerS163S0100000_36_I1, view: View?) {
            val uploader = listener.target as PopupEventUploader
            uploader.sheetOnclick(view, uploader.allowPopup)
        }

        @JvmStatic
        fun `onClick$158`(listener: ACListenerS163S0100000_36_I1, view: View?) {
            val uploader = listener.target as PopupEventUploader
            uploader.sheetOnclick(view, uploader.disallowPopup)
        }

        @JvmStatic
        fun `onClick$159`(listener: ACListenerS163S0100000_36_I1, view: View?) {
            (listener.target as ActionHolder).diContainer.invoke()
        }

        @JvmStatic
        fun `onClick$16`(listener: ACListenerS163S0100000_36_I1, view: View?) {
            val clickTarget = listener.target as ClickTarget
            // Cycle to the next background, wrapping around at the end of the list
            val picker = BackgroundPicker.getInstance()
            if (++picker.index == picker.backgrounds.size) {
                picker.index = 0
            }
            clickTarget.backgroundView.setBackground(ColorUtils.toDrawable(BackgroundPicker.getInstance().current().color))
        }

        @JvmStatic
        fun `onClick$160`(listener: ACListenerS163S0100000_36_I1, view: View?) {
            (listener.target as ButtonPresenter).dismiss()
        }

        @JvmStatic
        fun `onClick$161`(listener: ACListenerS163S0100000_36_I1, view: View?) {
            (listener.target as ButtonPresenter).editPreviewApi.performClick()
            (listener.target as ButtonPresenter).dismiss()
        }

        @JvmStatic
        fun `onClick$162`(listener: ACListenerS163S0100000_36_I1, view: View?) {
            val keeper = listener.target as ScrollStateKeeper
            val manager: RecyclerView.LayoutManager? = keeper.darkCardColors
            if (manager != null) {
                val child = manager.getChildAt(0)
                if (child != null) {
                    keeper.firstChildLeft = child.left
                    val currentManager: RecyclerView.LayoutManager? = keeper.darkCardColors
                    keeper.firstChildPosition = currentManager?.getPosition(child) ?: 0
                }
            }
            keeper.scrollHost?.post(ScrollRestoreTask(keeper))
        }

        @JvmStatic
        fun `onClick$163`(listener: ACListenerS163S0100000_36_I1, view: View?) {
            val option = listener.target as AudienceFooterBottomSheetOption
            val context: Context? = option.context
            if (context != null) {
                val fragment: Fragment = option
                val shareService = ExperimentManager.instance.shareService()
                val arguments: Bundle? = fragment.arguments
                shareService.sendMessage(
                    context,
                    "",
                    true,
                    if (arguments != null) arguments.getSerializable("args") as VideoPublishEditModel? else null,
                    "story_edit_page_share_panel",
                    ShareConfigProvider.getConfig(),
                    AFwS161S0000000_36_I1.`get$arr$`(381)
                )
            }
            val arguments: Bundle? = option.arguments
            if (arguments != null) {
                val editModel = arguments.getSerializable("args") as VideoPublishEditModel?
                if (editModel != null) {
                    val params = ShareEventBuilder.buildParams(editModel)
                    params.put("message_button_show_way", "story_edit_page_share_panel")
                    EventReporter.report("story_edit_page_send_message_button_click", params.map)
                }
            }
        }

        @JvmStatic
        fun `onClick$164`(listener: ACListenerS163S0100000_36_I1, view: View?) {
            if (ClickDebouncer.isFastClick(view)) return
            val presenter = listener.target as MusicItemPresenter
            val item: MusicCollectionItem? = presenter.diContainer
            if (item != null && view != null) {
                presenter.itemListener?.onItemClick(item)
            }
        }

        @JvmStatic
        fun `onClick$165`(listener: ACListenerS163S0100000_36_I1, view: View?) {
            val selectView = listener.target as ChooseMusicSelectView
            val model: MusicModel? = selectView.musicModel
            if (model != null) {
                val audioHelper = selectView.audioHelper
                if (audioHelper != null) {
                    val helper: MusicDownloadPlayHelper? = audioHelper.host.musicFragment.playHelper
                    helper?.pause()
                    audioHelper.host.musicFragment.resetPlayState()
                }
                val status: Int? = selectView.selectedViewModel.playStatus().value
                if (status != null) {
                    if (status == 0 || status == 2) {
                        selectView.pauseMusic()
                        return
                    }
                    if (status == 1) {
                        selectView.selectedViewModel.playStatus().postValue(0)
                        val audioRequest = AudioRequest()
                        val songStart = model.musicStartFromCut
                        val shootDuration: Int? = model.shootDuration
                        selectView.auditionDuration = CutRangeCreator.computeDuration(shootDuration ?: 0,
                            selectView.lastState, selectView.unusedState)
                        audioRequest.musicId = model.musicId
                        audioRequest.duration = model.realAuditionDuration
                        if (FeatureGate.isEnabled()) {
                            if (StringUtils.isValid(model.musicVolumeInfo)) {
                                val targetVolume = VolumeDefaults.targetVolume
                                if (FloatValidator.isValid(targetVolume)) {
                                    audioRequest.volumeInfo = model.musicVolumeInfo
                                    audioRequest.volume = targetVolume
                                    model.musicVolumeInfo
                                    model.musicId
                                } else {
                                    model.musicVolumeInfo
                                    model.musicId
                                }
                            } else {
                                model.musicVolumeInfo
                                model.musicId
                            }
                        }
                        if (model.url != null) {
                            audioRequest.urls = model.url.urlList
                            audioRequest.urlKey = model.url.urlKey
                        } else {
                            if (model.localPath == null) {
                                return
                            }
                            audioRequest.urls = Collections.singletonList(model.localPath)
                            audioRequest.urlKey = model.getResolvedUrlKey(model.localPath)
                        }
                        audioRequest.type = 4
                        audioRequest.start = songStart
                        val auditionDuration = selectView.auditionDuration
                        if (auditionDuration <= 0) {
                            audioRequest.end = -1
                        } else {
                            audioRequest.end = songStart + auditionDuration
                        }
                        audioRequest.autoPlay = true
                        selectView.player.play(audioRequest)
                    }
                }
            }
        }

        @JvmStatic
        fun `onClick$166`(listener: ACListenerS163S0100000_36_I1, view: View?) {
            val selectView = listener.target as ChooseMusicSelectView
            val pageInfo = selectView.pageInfo
            if (pageInfo != null) {
                pageInfo.enterFrom = "change_music_page"
                pageInfo.enterMethod = "change_music_bar"
            }
            if (selectView.selectedViewModel.cutEnabled().value == true) {
                val currentView = listener.target as ChooseMusicSelectView
                val music: MusicModel? = currentView.musicModel
                if (music != null) {
                    currentView.playIcon.setIconRes(R.raw.icon_play_fill)
                    currentView.pauseMusic()
                    currentView.cutViewModel.getSelectedMusic().postValue(music)
                    currentView.cutViewModel.getCutResult().postValue(currentView.pageInfo)
                    val audioHelper = currentView.audioHelper
                    if (audioHelper != null) {
                        val helper: MusicDownloadPlayHelper? = audioHelper.host.musicFragment.playHelper
                        helper?.pause()
                        audioHelper.host.musicFragment.resetPlayState()
                    }
                }
            }
        }
    }
}
