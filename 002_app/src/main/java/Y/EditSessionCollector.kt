package Y

import android.text.InputFilter
import android.widget.EditText
import X.ChatSession
import X.ConversationId
import X.DownloadContext
import X.DraftPolicy
import X.DraftUtil
import X.DropdownOption
import X.EmptyInputFilter
import X.EmptyState10
import X.ErrorState7
import X.ExperimentFlag
import X.GeneratingUiState
import X.ListResult
import X.ListenerHolder
import X.LoadingState13
import X.MixStudioBottomMarginUpdater
import X.PageData
import X.PageEvent
import X.PanelData
import X.PanelKind
import X.RecommendedStickerBanner
import X.RenderMode
import X.StickerDataBundle
import X.StringBuilderUtils
import X.TemplateType
import X.TypingStickerPanelPresenter
import X.ViewUtils
import X._02y2
import X._03Fx
import X._03XA
import X._04r6
import X._05IB
import com.bytedance.ies.nle.editor_jni.NLETemplateModel
import com.ss.android.ugc.aweme.im.sdk.chat.ui.base.assems.input.suggestedemoji.SuggestedEmojiViewModel
import com.ss.android.ugc.aweme.im.sdk.chat.ui.base.assems.input.typingrecommendation.TypingRecommendationPanelAssem
import com.ss.android.ugc.aweme.socialavatar.mixstudio.homepage.MixStudioHomePageAssem
import com.ss.android.ugc.effectmanager.effect.model.Asset
import java.util.Collections
import kotlin.jvm.internal.AFwS142S0000000_21_I1
import app.listeners.AutoCutClickListener
import app.listeners.MultiPageClickListener

/**
 * Birden çok akış toplayıcısını tek sınıfta birleştirir; davranışı `kind` seçer.
 */
class EditSessionCollector(
    var primary: Any?,
    var secondary: Any?,
    var tertiary: Any?,
    val kind: Int,
) : _03Fx<Any?> {

    override suspend fun emit(value: Any?) {
        when (kind) {
            0 -> onStickerData(value)
            1 -> onPanelState(value)
            2 -> onMixStudioState(value)
            3 -> onHomeState(value)
            4 -> onIndexNotify(value)
            5 -> onNotify(value)
            6 -> onTemplateLoaded(value)
            7 -> onFocusChanged(value)
        }
    }

    private fun onStickerData(value: Any?) {
        val data = value as StickerDataBundle?
        var hasStickers = data?.stickers?.takeIf { !it.isEmpty() } != null
        val message = StringBuilderUtils.newBuilder()
            .append("stickerDataUpdate: data=").append(data != null)
            .append(", stickerCount=").append(data?.stickers?.size ?: 0)
            .append(", qsid=").append(data?.qsid)
            .append(", hasShown=").append((primary as _04r6).element)
        StringBuilderUtils.log(message)
        if (data != null && hasStickers) {
            (primary as _04r6).element = true
            (secondary as RecommendedStickerBanner).show(
                data.stickers,
                data.qsid,
                data.textChangeCallback ?: tertiary as TypingStickerPanelPresenter,
                data.stickerStyle ?: tertiary as TypingStickerPanelPresenter,
            )
        } else if ((primary as _04r6).element) {
            (secondary as RecommendedStickerBanner).hide(AFwS142S0000000_21_I1.`get$arr$`(1))
        }
    }

    private fun onPanelState(value: Any?) {
        val panelData = value as Pair<*, *>
        val data = panelData.first as PanelData
        val mode = (panelData.second as Number).toInt()

        if (data.visible && data.stickers.isNotEmpty() && mode == 0) {
            val isSessionChanged = data.querySessionId != ((primary as _02y2<Any?>).element as PanelData?)?.querySessionId

            if ((secondary as _04r6).element) {
                if (isSessionChanged) {
                    StringBuilderUtils.log(
                        StringBuilderUtils.newBuilder()
                            .append("panelState: UPDATE (data changed), querySessionId: ")
                            .append(((primary as _02y2<Any?>).element as PanelData?)?.querySessionId)
                            .append("->").append(data.querySessionId)
                            .append(", renderMode=").append((tertiary as TypingRecommendationPanelAssem).getPanelViewModel().renderMode.value)
                            .append(", isFakeMsgInserted=").append((tertiary as TypingRecommendationPanelAssem).isFakeMsgInserted)
                            .append(", isFloatingActive=").append((tertiary as TypingRecommendationPanelAssem).isFloatingActive)
                    )
                    (tertiary as TypingRecommendationPanelAssem).run {
                        bubbleState?.dismiss()
                        bubbleState = null
                        TypingRecommendationPanelAssem.clearSession(
                            (primary as _02y2<Any?>).element as PanelData?
                        )
                        if (data.kind != PanelKind.RECOMMENDATION) {
                            val stickers = data.stickers
                            pendingStickers = null
                            pendingStickerJob = null
                            bindStickers(stickers)
                        }
                        updatePanelData(data)
                        prepareRecommendations()
                        when (panelViewModel.renderMode.value as RenderMode) {
                            RenderMode.STICKER -> {
                                if (!stickerPanel.giphyEnabled) {
                                    enterStickerMode()
                                    if (isFakeMsgInserted) restoreFromFake(data) else bindStickerData(data)
                                }
                            }
                            RenderMode.GIPHY -> {
                                enterGiphyMode()
                                if (isFloatingActive) restoreFromFake(data) else bindGiphyData(data)
                            }
                        }
                    }
                }
            } else {
                val holder = tertiary as TypingRecommendationPanelAssem
                holder.prepareRecommendations()
                when (holder.panelViewModel.renderMode.value as RenderMode) {
                    RenderMode.STICKER -> {
                        holder.enterStickerMode()
                        holder.bindStickerData(data)
                    }
                    RenderMode.GIPHY -> {
                        holder.enterGiphyMode()
                        holder.bindGiphyData(data)
                    }
                }
                if (data.kind != PanelKind.RECOMMENDATION) {
                    val stickers = data.stickers
                    holder.pendingStickers = null
                    holder.pendingStickerJob = null
                    holder.bindStickers(stickers)
                }
                holder.updatePanelData(data)
            }
            ;(primary as _02y2<Any?>).element = data
            (secondary as _04r6).element = true
        } else {
            if ((secondary as _04r6).element) {
                (tertiary as TypingRecommendationPanelAssem).run {
                    bubbleState?.dismiss()
                    bubbleState = null
                    TypingRecommendationPanelAssem.clearSession(
                        (primary as _02y2<Any?>).element as PanelData?
                    )
                    hidePanel()
                    (suggestedEmojiViewModel.value as SuggestedEmojiViewModel).clearSuggestions()
                }
            }
            (secondary as _04r6).element = false
            (primary as _02y2<Any?>).element = null
        }
    }

    private suspend fun onMixStudioState(value: Any?) {
        collectMixStudioStates(value as GeneratingUiState<MutableList<DropdownOption>>)
    }

    private suspend fun onHomeState(value: Any?) {
        if (value is ListResult) {
            val data = primary as PageData?
            if (data != null) {
                val homePage = secondary as MixStudioHomePageAssem
                (homePage.rootLayout ?: homePage.contentLayout)?.let { view ->
                    ViewUtils.bindClickListener(
                        AutoCutClickListener(data, homePage, tertiary as PageEvent, 2),
                        view
                    )
                }
            } else {
                (secondary as MixStudioHomePageAssem).rootLayout?.let { view ->
                    ViewUtils.bindClickListener(
                        MultiPageClickListener(secondary as MixStudioHomePageAssem, 14),
                        view
                    )
                }
            }
        } else {
            (secondary as MixStudioHomePageAssem).rootLayout?.let { view ->
                ViewUtils.bindClickListener(
                    MultiPageClickListener(secondary as MixStudioHomePageAssem, 13),
                    view
                )
            }
        }
        val isVisible = value == LoadingState13 || value == EmptyState10 || value is ErrorState7
        _03XA.LJI(
            _05IB.LIZ,
            MixStudioBottomMarginUpdater(secondary as MixStudioHomePageAssem, isVisible, primary as PageData?, null)
        )
    }

    private fun onIndexNotify(value: Any?) {
        val eventType = (value as Number).toInt()
        val listeners = (primary as ListenerHolder).listeners()
        val session = secondary as ChatSession
        val sessionId = tertiary as ConversationId
        val holderRef = primary as ListenerHolder
        listeners.forEach { listener ->
            listener.onEvent(session, Collections.singletonList(sessionId), holderRef.sessionSnapshot(), holderRef.callbackCleaner)
        }
    }

    private fun onNotify(value: Any?) {
        val listeners = (primary as ListenerHolder).listeners()
        val session = secondary as ChatSession
        val sessionId = tertiary as ConversationId
        val holderRef = primary as ListenerHolder
        listeners.forEach { listener ->
            listener.onEvent(session, Collections.singletonList(sessionId), holderRef.sessionSnapshot(), holderRef.callbackCleaner)
        }
    }

    private suspend fun onTemplateLoaded(value: Any?) {
        val downstream = primary as _03Fx<Any?>
        val pair = value as Pair<*, *>
        val assetId = pair.first
        val model = pair.second as NLETemplateModel?
        val draftModel = if (model != null) {
            if (ExperimentFlag.enabled.value as Boolean) {
                DraftPolicy.saveDraft(
                    secondary as DownloadContext,
                    model,
                    DraftPolicy.toDraftAsset(tertiary as Asset),
                    TemplateType.AIGT
                )
            } else {
                DraftPolicy.saveDraft(
                    secondary as DownloadContext,
                    model,
                    DraftPolicy.toDraftAsset(tertiary as Asset),
                    TemplateType.AUTOCUT_TEMPLATE
                )
            }
            DraftUtil.markTemplate(model, TemplateType.AIGT.value, (tertiary as Asset).asset_id)
            NLETemplateModel.saveToDraft(model)
        } else null
        downstream.emit(Pair(assetId, draftModel))
    }

    private fun onFocusChanged(value: Any?) {
        val hasFocus = value as Boolean
        val textInput = secondary as EditText
        if (hasFocus) {
            (primary as _02y2<Any?>).element = textInput.filters
            (tertiary as _04r6).element = textInput.isFocused
            textInput.filters = arrayOf<InputFilter>(EmptyInputFilter)
        } else {
            textInput.filters = (primary as _02y2<Any?>).element as Array<InputFilter>
            if (((tertiary as _04r6).element)) {
                if (!(textInput.isLaidOut && !textInput.isLayoutRequested)) {
                    textInput.addOnLayoutChangeListener { view, _, _, _, _, _, _, _, _ -> view.requestFocus() }
                } else {
                    textInput.requestFocus()
                }
            }
        }
    }

    suspend fun collectMixStudioStates(value: GeneratingUiState<MutableList<DropdownOption>>) {
        if (value is LoadingState13) {
            (primary as MixStudioHomePageAssem).getHomeViewModel().searchSuggestions(false)
            return
        }
        if (value !is ListResult) return
        val tagsFlow = (secondary as PageEvent).state
        val homePage = primary as MixStudioHomePageAssem
        val pageEvent = tertiary as PageEvent
        val collector = PageStateCollector(pageEvent, homePage, 9)
        tagsFlow.collect(collector)
    }
}
