/*
 * Implements StickerDelegate for the text sticker edit view by mapping each call onto the host's
 * state queue, ability container and text view. Model changes dispatch a copy of the current
 * TextStickerModel through stickerFlow, and moves into or out of editing go through host.enqueue
 * with toEdit and toNotPanel flags. updateText and setTtsSoundSource follow the same path:
 * dispatch the value, mark hasPendingText, clear their pending flag, then queue setEditing(true)
 * followed by dismiss. Most methods dereference stickerFlow with !!, so the host must have a queue
 * before they run.
 */
package app.ui

import android.graphics.Point
import android.view.View
import com.ss.android.ugc.aweme.tools.sticker.core.text.model.TTSModel
import com.ss.android.ugc.aweme.tools.sticker.core.text.model.TextFontModel
import com.ss.android.ugc.aweme.tools.sticker.core.text.model.TextStickerModel
import online.lihon.tiktok.R

/** 灵感态操作委托（InspirationState） */
class TextStickerInspirationHandler(val host: TextStickerEditView2) : StickerDelegate {
    /**
     * Turns off the ability and inspiration flags, then queues focus on the text view. It refills
     * the view from the model and puts the cursor at the end; for example, text "abc" gives
     * selection 3.
     */
    override fun enterEditState() {
        host.abilityContainer.isAbilityActive = false
        host.abilityContainer.isInspirationActive = false
        host.enqueue({ host.textStickerView.requestFocus() }, toEdit = true, toNotPanel = false)
        host.prepareView(host.textStickerView)
        (host.abilityContainer.findAbility(InspirationAbility::class) as InspirationAbility?)?.setTextEditing(true)
        host.abilityContainer.cachedBitmapHolder.setActive(true)
        host.textStickerView.isEnabled = true
        host.textStickerView.setText((host.stickerFlow!!.state as TextStickerModel).textStr)
        host.textStickerView.setSelection((host.stickerFlow!!.state as TextStickerModel).textStr.length)
    }

    override fun exitAbilityMode() {
        host.abilityContainer.isInAbilityMode = false
    }

    override fun clearActions() {
        host.stickerFlow!!.dispatch({ copy(textStr = "") }, true)
    }

    override fun setInspirationEnabled(enabled: Boolean) {
        (host.abilityContainer.findAbility(InspirationAbility::class) as InspirationAbility?)?.setEnabled(enabled)
    }

    override fun updateText(text: String) {
        host.stickerFlow!!.dispatch({ copy(textStr = text) }, true)
        host.hasPendingText = true
        val jump = { host.dismiss() }
        host.abilityContainer.isTextPending = false
        // The order matters: the text is already in the model and the pending flag is cleared
        // before the queued step runs setEditing(true) and then dismiss.
        host.enqueue({ host.setEditing(true); jump() }, toEdit = true, toNotPanel = false)
    }

    override fun updateNotPanelState(textHint: Pair<String, String>) {
        host.textStickerEditNotPanelState.dispatch({ copy(hint = textHint) }, true)
    }

    /**
     * Records the panel kind and turns ability mode on. A sticker with no template uuid is first
     * reset to empty text with a default font. Group templates get a line-limit interceptor bound
     * to the bubble view, and other templates have it removed. A hinted group template shows
     * bubbleKey as the hint over empty input; in every other case bubbleKey goes into the input.
     */
    override fun enterInspirationEditState(bubbleKey: String, panelKind: EditPanelKind) {
        DebugLogger.d("inspiration", "enterInspirationEditState: $bubbleKey $panelKind")
        host.abilityContainer.panelKind = panelKind
        host.abilityContainer.isAbilityActive = true
        host.abilityContainer.isInspirationActive = false
        if ((host.stickerFlow!!.state as TextStickerModel).textTemplateModel.templateuuid.isEmpty()) {
            val model = host.stickerFlow!!.state as TextStickerModel
            // No template: start over from an empty text with a default font
            val fontModel = TextFontModel(isSelected = false)
            // This is a positional copy. The fourth argument blanks the text, and the two after
            // textStrWithLineBreak are set to 1 and -1; everything else is carried over unchanged.
            host.replaceSticker(
                model.copy(
                    model.baseStickerModel, model.uuid, model.richContent, "", model.textStrWithLineBreak,
                    1, -1, model.align, model.lineSpacingExtra, fontModel, model.editable, model.clickable,
                    model.enableGesture, model.visible, model.enable, model.ttsModel, model.textStickerInfo,
                    model.captionModel, model.guideType, model.mobModel, model.hint, model.words, model.filterTag,
                    model.filterSelected, model.cacheWords, model.clipStart, model.clipEnd, model.sourceType,
                    model.textMotionModel, model.textTemplateModel, model.isManualEdited, model.mentionList,
                    model.hashtagList, model.isDMTextSticker, model.wasGuide, model.captionTemplateModel,
                    model.textStyle, model.textEventTracking, model.editViewUIState, model.businessSource,
                    model.streakTextStyleModel, model.autoLineBreak, model.forceEffectRender, model.canvasWHFixed,
                    model.autoAdaptCanvas, model.autoAdaptDpi, model.fixedFontSize, model.compatModel
                )
            )
        }
        host.enqueue({ host.textStickerView.clearFocus() }, toEdit = true, toNotPanel = false)
        host.setEditing(false)
        host.prepareView(host.textStickerView)
        if ((host.stickerFlow!!.state as TextStickerModel).textTemplateModel.isGroupTextTemplates()) {
            val bubbleView = host.bubbleContainer?.findViewById<EditBubbleView>(R.id.h5f)
            host.creativeComponent?.setTextChangeInterceptor(TextLineLimitChecker(host, bubbleView))
        } else {
            host.creativeComponent?.setTextChangeInterceptor(null)
        }
        if ((host.stickerFlow!!.state as TextStickerModel).textTemplateModel.isGroupTextTemplates() && (host.stickerFlow!!.state as TextStickerModel).textTemplateModel.isHint()) {
            host.creativeComponent?.let {
                it.setInputText("")
                it.setHintText(bubbleKey)
            }
            return
        }
        host.creativeComponent?.setInputText(bubbleKey)
    }

    override fun currentCenter(): Point {
        // Each axis falls back separately to the DimenUtils center for the host context when
        // centerPoint or that coordinate is null. toInt truncates, so 120.9 becomes 120.
        return Point(host.centerPoint?.first?.toInt() ?: DimenUtils.centerX(host.hostContext), host.centerPoint?.second?.toInt() ?: DimenUtils.centerY(host.hostContext))
    }

    override fun setTtsSoundSource(ttsModel: TTSModel, zoom: Pair<Float, Float>) {
        host.stickerFlow!!.dispatch({ copy(ttsModel = ttsModel) }, true)
        host.hasPendingText = true
        val next = { host.dismiss() }
        host.abilityContainer.isTtsPending = false
        // This follows the same path as updateText, except that toNotPanel is true and the TTS
        // pending flag is cleared instead of the text one.
        host.enqueue({ host.setEditing(true); next() }, toEdit = true, toNotPanel = true)
    }

    override fun applyMoveTo(model: TTSModel, trackMin: Float, trackMax: Float) {
        host.stickerFlow!!.dispatch(TtsTrackReducer(host, trackMin, trackMax, model), true)
    }

    override fun stickerQueue(): StickerActionQueue<TextStickerModel>? = host.stickerFlow

    override fun applyPanelKind(kind: EditPanelKind) {
        host.abilityContainer.panelCallbacks.onPanelKindChanged.invoke(kind)
    }

    /**
     * True only while the host is visible and the current model's id matches.
     */
    override fun isCurrentSticker(id: Int): Boolean = host.visibility == View.VISIBLE && (host.stickerFlow!!.state as TextStickerModel).id == id

    override fun textTemplateApi(): TextPanelModel = host.textStickerEditViewTextTemplateApi

    /**
     * Consumes the back press only when the host is visible, by dismissing it; otherwise it
     * returns false so the press is handled elsewhere.
     */
    override fun onBackPressed(): Boolean {
        if (host.visibility == View.VISIBLE) {
            host.dismiss()
            return true
        }
        return false
    }

}
