/*
 * Supplies the Markdown style for Compose chat rendering and adjusts line break positions while
 * text streams. composeMarkdown takes an ISearchMarkdownService from a composition local, returns
 * null when none is provided, and builds the style once per context and service pair. findBoundary
 * reads the stream experiment config on each call: with boundary alignment off it returns the
 * given break index unchanged; otherwise the lazy detector chooses between findSafeBoundary and
 * computeBreakIndex, both looking ahead 6 characters.
 */
package com.ss.android.ugc.aweme.tako.botpage.components.flowmarkdown

import android.content.Context
import androidx.compose.runtime.Composable
import androidx.compose.runtime.ProvidableCompositionLocal
import androidx.compose.runtime.remember
import androidx.compose.runtime.staticCompositionLocalOf
import androidx.compose.ui.platform.LocalContext
import app.ui.DensityUtils
import app.ui.DimensionUtils
import app.ui.LazyRendererHolder
import app.ui.LineBreakHelper
import app.ui.MarkdownPlugin
import app.ui.MarkdownRenderParams
import app.ui.MarkdownStyle
import app.ui.MessageSenderChecker
import app.ui.TakoMarkdownFactory
import com.ss.android.ugc.aweme.search.ISearchMarkdownService
import com.ss.android.ugc.aweme.tako.experiment.TakoChatStreamTypeConfigExperiment
import com.ss.android.ugc.aweme.tako.kmp.api.service.ITakoKMPMarkdownService

class TakoKMPMarkdownServiceImpl : ITakoKMPMarkdownService {

    /**
     * The detector is only resolved once findBoundary runs with alignment enabled.
     */
    val boundaryDetector = LazyRendererHolder.lazyDetector

    /**
     * 根据当前 Context 和 Markdown 服务创建并缓存 Markdown 渲染样式。
     */
    @Composable
    override fun composeMarkdown(): MarkdownStyle? {
        val ctx: Context = LocalContext.current
        // The local defaults to null, so a composition without a provider gets no style.
        val service = LocalSearchMarkdownService.current ?: return null
        // Keyed on both context and service, so a change to either rebuilds the renderer and
        // style.
        return remember(ctx, service) {
            TakoMarkdownFactory.applyMarkdownStyles(
                ctx,
                service.createRenderer(ctx),
                MarkdownRenderParams(
                    renderEdit = false,
                    maxWidth = DimensionUtils.pxToDp(DensityUtils.dp(48)),
                    sender = MessageSenderChecker.create(),
                    isAnchorView = false,
                    plugins = listOf(MarkdownPlugin()),
                    updateAllElements = false,
                    paragraphLineSpace = null,
                    forbiddenRunIndicatorEvent = false
                )
            )
        }
    }

    override fun findBoundary(line: Int, actualBreakIdx: Int, text: String): Int {
        val config = TakoChatStreamTypeConfigExperiment.getConfig()
        if (!config.enableTextBoundaryAlign) {
            return actualBreakIdx
        }
        // Only text the detector flags goes through findSafeBoundary, which also receives the
        // detector; other text uses the simpler computeBreakIndex with the same offset settings.
        return if (boundaryDetector.value.needsBoundary(text)) {
            LineBreakHelper.instance.findSafeBoundary(
                text,
                line,
                actualBreakIdx,
                maxLookAhead = 6,
                true,
                config.preferSentenceBoundary,
                config.maxBoundaryOffset,
                boundaryDetector.value,
            )
        } else {
            LineBreakHelper.instance.computeBreakIndex(
                text = text,
                lineStart = line,
                actualBreakIdx,
                6,
                config.preferSentenceBoundary,
                config.maxBoundaryOffset
            )
        }
    }

    companion object {
        @JvmField
        val LocalSearchMarkdownService: ProvidableCompositionLocal<ISearchMarkdownService?> =
            staticCompositionLocalOf { null }
    }
}
