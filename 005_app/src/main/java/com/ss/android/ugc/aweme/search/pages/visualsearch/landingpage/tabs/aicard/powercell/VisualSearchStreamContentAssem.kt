/*
 * Renders the streamed markdown text of a visual-search AI card in a foldable text view. bindData
 * tracks the current message id, applies the display line limit once, and posts a render that is
 * skipped when its stream id matches the previous one. renderContent hands the content and
 * callbacks to the fold view, closes the stream when the online request has failed, and caches or
 * re-measures content depending on whether the detail is shown. onViewCreated configures the fold
 * view and subscribes to two view models: markdown version changes on the POV card model trigger a
 * re-render, and status changes on the request model stop streaming. renderedKeys and renderedIds
 * are emptied whenever a new message id arrives.
 */
package com.ss.android.ugc.aweme.search.pages.visualsearch.landingpage.tabs.aicard.powercell

import android.view.View
import app.ui.AiCardLoadState
import app.ui.AiCardRequestStatusThirdGetter
import app.ui.AiCardStatusHolder
import app.ui.AssemEventBinder
import app.ui.AssemEventConfig
import app.ui.AssemLazyConfig
import app.ui.AssemScopes
import app.ui.AssemViewModelFactory
import app.ui.AttrResolver
import app.ui.FoldTextView
import app.ui.MarkDownItem
import app.ui.MarkdownCardVersionGetter
import app.ui.MarkdownStyleHelper
import app.ui.MarkdownView
import app.ui.PovCardVMDefault
import app.ui.PovCardVMProvider
import app.ui.RequestVMDefault
import app.ui.RequestVMProvider
import app.ui.StreamAlphaHandler
import app.ui.StreamAlphaFlag
import app.ui.SummaryCardItem
import app.ui.TruncateType
import com.bytedance.bpea.transmit.hook.HandlerHook
import com.ss.android.ugc.aweme.framework.services.pluggableSpi
import com.ss.android.ugc.aweme.local_test.LocalTestApi
import com.ss.android.ugc.aweme.search.common.utils.SAFHelper
import com.ss.android.ugc.aweme.search.pages.result.pov.ui.component.markdown.SearchMarkDownContentAssem
import com.ss.android.ugc.aweme.search.pages.result.pov.viewmodel.SearchPovCardVM
import com.ss.android.ugc.aweme.search.pages.visualsearch.landingpage.tabs.aicard.loadmore.VisualSearchAiCardRequestVM

class VisualSearchStreamContentAssem : SearchMarkDownContentAssem() {

    /**
     * Stream id used for items that are not SummaryCardItem; such items render on their first bind
     * and are skipped afterwards while the pending id stays equal to this value.
     */
    var fallbackMessageId: Long = 0L
    /**
     * Taken from the first item that has a displayLine and never reset, so later items cannot
     * change the limit; while it is null, onViewCreated uses one line.
     */
    var maxLines: Int? = null
    /**
     * Message whose render keys are currently tracked; a different id clears both tracking sets.
     */
    var lastMessageId: Long? = null
    /**
     * Stream id of the last posted render that ran; a later render for the same id is skipped.
     */
    var pendingMessageId: Long? = null

    val povCardVM: SearchPovCardVM by AssemViewModelFactory.create(
        this,
        AssemViewModelFactory.createKey(this, SearchPovCardVM::class),
        SAFHelper.getPovCardMarker(),
        AssemScopes.DEFAULT,
        PovCardVMProvider(SearchPovCardVM::class),
        PovCardVMDefault,
        null,
        true
    )

    val onlineRequestVM: VisualSearchAiCardRequestVM by AssemViewModelFactory.create(
        this,
        AssemViewModelFactory.createKey(this, VisualSearchAiCardRequestVM::class),
        AssemLazyConfig.DEFAULT,
        AssemScopes.DEFAULT,
        RequestVMProvider(VisualSearchAiCardRequestVM::class),
        RequestVMDefault,
        null,
        true
    )

    val renderedKeys = mutableSetOf<String>()
    val renderedIds = mutableSetOf<String>()

    override fun getLayoutId() = 2131566232

    override fun onBind(data: Any) {
        val mpItem = data as MarkDownItem
        bindData(mpItem)
    }

    override fun bindData(mp: MarkDownItem) {
        val isSummaryItem = mp is SummaryCardItem
        if (isSummaryItem) {
            val messageId = (mp as? SummaryCardItem)?.messageId
            // A null id, or rebinding the same message, leaves the tracking sets untouched.
            if (messageId != null && messageId != lastMessageId) {
                renderedKeys.clear()
                renderedIds.clear()
                lastMessageId = messageId
            }
        }
        if (maxLines == null) {
            mp.displayLine?.let {
                maxLines = it
                (markdownHolder as? FoldTextView)?.setShowMaxLines(it)
            }
        }
        val streamId = if (isSummaryItem) (mp as SummaryCardItem).messageId else fallbackMessageId
        super.bindData(mp)
        // The render is posted to the view rather than run inline, so it happens on a later pass
        // after the base binding above.
        markdownHolder?.let { holder ->
            HandlerHook.viewPost(holder, Runnable {
                // Binding message 7 twice posts two runnables: the first renders and sets
                // pendingMessageId to 7, and the second is skipped.
                if (pendingMessageId != streamId) {
                    pendingMessageId = streamId
                    renderContent(holder)
                }
            })
        }
    }

    override fun onViewCreated(view: View) {
        super.onViewCreated(view)
        (markdownHolder as? FoldTextView)?.let { foldView ->
            if (StreamAlphaFlag.isEnabled())
                foldView.streamAlphaHandler = StreamAlphaHandler()
            foldView.truncateType = TruncateType.SEE_MORE
            foldView.enableDownChevron = true
            foldView.setShowMaxLines(maxLines ?: 1)
            foldView.enableToggleAction = true
            // Re-renders whenever the markdown card version changes; the render is skipped if
            // markdownHolder is gone by then.
            AssemEventBinder.subscribe(this, povCardVM, MarkdownCardVersionGetter, AssemEventConfig.defaultConfig(), {
                renderContent(markdownHolder ?: return@subscribe)
            }, 4)
            // Any request status change ends streaming on the fold view.
            AssemEventBinder.subscribe(this, onlineRequestVM, AiCardRequestStatusThirdGetter, AssemEventConfig.defaultConfig(), {
                foldView.disableStream()
            }, 4)
            if (pluggableSpi(LocalTestApi::class.java)?.getSearchDebugSwitch() == true) {
                // Without a context the color passed is 0.
                foldView.setBackgroundColor(context?.let { AttrResolver.getColor(2131100661, it) } ?: 0)
            }
        }
    }

    fun renderContent(holder: MarkdownView) {
        // A missing item, or one that is not a SummaryCardItem, counts as finished.
        val isFinished = (contentHolder?.item as? SummaryCardItem)?.isFinished ?: true
        if (holder is FoldTextView) {
            val content = (contentHolder?.item as MarkDownItem).content
                ?: ""
            // Without a context the method returns here, which also skips the failure handling,
            // caching and height pass below.
            val bundle = MarkdownStyleHelper.createStyle(isStreamMode(), context ?: return, holder)
            holder.setMarkdownText(
                content,
                bundle,
                {
                    handleKey(holder)
                },
                {
                    handleImpIfNeed(holder)
                },
                {
                    calculateAndSetSafCardHeight(holder)
                },
                if (!isStreamMode()) (contentHolder?.item as MarkDownItem).getSurroundConfig() else null,
                true,
                false,
                {
                    handleStreamAnimation()
                },
                isFinished,
            )
        }

        val status = (onlineRequestVM.state as AiCardStatusHolder).status
        // On either failure status an unfinished stream is marked finished, so the view stops
        // waiting for more text; a finished stream is left alone.
        if ((status == AiCardLoadState.STREAM_FAIL || status == AiCardLoadState.FAIL) && holder is FoldTextView) {
            if (holder.streamState.isFinished.not()) holder.markStreamFinished()
        }

        // Content is cached only while the detail is hidden.
        if (!isDetailShown()) {
            cachedContent = holder.markdownContent
        }

        // Height is recalculated on a later pass, only for non-empty content and only if the
        // detail is shown when the runnable runs.
        if (((contentHolder?.item as MarkDownItem).content ?: "").length > 0) {
            HandlerHook.viewPost(holder, Runnable {
                if (isDetailShown()) {
                    calculateAndSetSafCardHeight(holder)
                }
            })
        }
    }
}
