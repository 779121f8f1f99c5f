/*
 * Shows a bottom sheet of loading, picked-content or error items built from an AutoPickInput. The
 * shown item and item list live in an AutoPickSheetStateHolder. onShow bumps a show counter that
 * RenderPanel watches to slide the sheet in. A new dismissSignal slides it out, and
 * host.onPanelHidden fires only once that exit animation has settled. Changes to the watched input
 * fields rebuild the item and sections and pass them to the holder. normalCursor rotates the
 * loading subtitles across reopens and repicks and follows the index changes the holder reports.
 */
package app.ui

import androidx.compose.animation.AnimatedVisibility
import androidx.compose.animation.core.CubicBezierEasing
import androidx.compose.animation.core.MutableTransitionState
import androidx.compose.animation.core.tween
import androidx.compose.animation.slideInVertically
import androidx.compose.animation.slideOutVertically
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableIntStateOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import com.ss.android.ugc.aweme.framework.services.pluggableSpi
import com.ss.android.ugc.aweme.offline.tools.debug.gp.IToolsDebugGpService
import com.ss.android.ugc.aweme.service.ITemplateDebugService
import online.lihon.tiktok.R

/**
 * 智能选片 Compose 面板。
 * 状态机 / gate 详见 [AutoPickSheetStateHolder]。
 */
class AutoPickPanel : ComposeScenePanel<AutoPickInput, AutoPickHost>() {

    var hideRequested = false
    /**
     * Assigned on every composition of RenderPanel and cleared in onDestroyView; onShow and the
     * holder's event callback reach it through a null check, so before the first render or after
     * destroy they do nothing.
     */
    var stateHolder: AutoPickSheetStateHolder? = null
    /**
     * Last dismiss signal already acted on; compared by identity, so a restarted effect seeing the
     * same instance does nothing, while any new instance triggers a dismiss.
     */
    var onDismissRequest: ValueHolder2<Unit>? = null
    /**
     * Last retry signal already acted on, with the same identity rule as onDismissRequest.
     */
    var onRetryRequest: ValueHolder2<Unit>? = null

    /**
     * 面板展示序号，每次 onShow 自增。
     */
    val _tracker = mutableIntStateOf(0)
    /**
     * 0 before the first onShow, 1 on the first show, and 2 or more on every reopen; backed by
     * Compose state, so LaunchedEffect(showSeq) restarts when it changes.
     */
    val showSeq: Int get() = _tracker.intValue

    /**
     * Keeps the order of loadingSubtitleResIds, so a normalCursor value indexes the same message
     * in this list.
     */
    fun getLoadingMessages(): List<String> =
        requireSceneContext().run { AutocutConstants.loadingSubtitleResIds.map { getString(it) } }

    /**
     * Index into the normal loading messages; -1 means the one-time scroll-down hint is the
     * current subtitle.
     */
    var normalCursor = 0
    /**
     * showSeq seen by the previous advanceCursor call, so the cursor moves at most once per show.
     */
    var lastSeenShowSeq = 0
    /**
     * 普通模式轮播：仅在 reopen（showSeq 变化）时前进。
     */
    fun advanceCursor(): Int {
        // Moves only on a reopen not yet seen. With 3 messages and cursor 2, the jump of showSeq
        // from 2 to 3 gives (2+1)%3 = 0; a second call at showSeq 3 returns 0 again; a cursor of
        // -1 restarts at 0.
        if (showSeq > 1 && lastSeenShowSeq != showSeq) {
            val length = AutocutConstants.loadingSubtitleResIds.size
            normalCursor = if (length > 0 && normalCursor >= 0) (normalCursor + 1) % length else 0
        }
        lastSeenShowSeq = showSeq
        // On the first show a -1 left by the hint is clamped, so callers never receive it as an
        // index.
        normalCursor = normalCursor.coerceAtLeast(0)
        return normalCursor
    }


    override fun onShow() {
        hideRequested = false
        stableKey = null  // 重置内容 key
        // Incremented before logging, so the log shows the new value; the new value also re-keys
        // RenderPanel's show effect.
        _tracker.intValue = showSeq + 1
        logEvent("event=show_start showSeq=$showSeq")
        // The subtitle moves only on a reopen, and only while the holder still shows the initial
        // loading item; repick loading and content items are left as they are.
        if (showSeq > 1) {
            stateHolder?.let { holder ->
                val content = holder.readOnlyState.value.item
                if (content is AutoPickLoadingContent && content.stableKey == "loading|initial") {
                    holder.updateLoadingSubtitleIndex(
                        advanceCursor(),
                        "loading|initial",
                        "reopen_advance"
                    )
                }
            }
        }
    }

    /**
     * Only logs; sliding out is driven by dismissSignal in RenderPanel, not by this callback.
     */
    override fun onHide() {
        logEvent("event=hide_start")
    }

    override fun onDestroyView() {
        logEvent("event=destroy")
        // Dropping the reference stops late holder events and later onShow calls from touching a
        // holder of a destroyed view.
        stateHolder = null
        super.onDestroyView()
    }

    @Composable
    override fun RenderPanel(prop: AutoPickInput, host: AutoPickHost) {
        val scope = rememberCoroutineScope()

        val sheetChrome = buildToolbarState(prop)

        // Built once from the first prop; later props reach the holder only through
        // onContentChanged.
        val holder = remember {
            val item = buildItem(prop)
            var items: List<KeyedItem> = buildSectionList(prop)
            // With no sections the list is just the built item. With sections and an empty
            // summary, the initial loading item is put in front. Otherwise the sections are used
            // as they are, and the first section becomes the shown item.
            if (items.isEmpty()) {
                items = listOf(item)
            } else if (prop.summary.isEmpty()) {
                // 已有分组但尚无内容：首屏先展示初始 loading
                items = listOf(buildInitialLoadingItem()) + items
            }
            // Safe, since both branches above leave the list non-empty.
            val firstItem = items.first()
            AutoPickSheetStateHolder(
                scope = scope,
                initialState = AutoPickSheetState(
                    0L,
                    0L,
                    firstItem,
                    items,
                    0L,
                    sheetChrome.visible && firstItem !is AutoPickLoadingContent,
                    true,
                    true,
                    sheetChrome.ctaStyle,
                    sheetChrome.ctaText,
                    sheetChrome.scopeSelectorText,
                    sheetChrome.debug
                ),
                onEvent = { event ->
                    if (event is LoadingSubtitleIndexChanged) {
                        // Read through the property, since the holder is not yet assigned inside
                        // its own remember block; after destroy the event is dropped.
                        stateHolder?.let { onLoadingSubtitleIndexChanged(event, it) }
                    }
                }
            )
        }
        stateHolder = holder

        val sheetState by holder.readOnlyState.collectAsState()

        // loading 阶段或隐藏工具栏时面板不可见
        val panelVisible = !prop.hideToolbar && sheetState.item !is AutoPickLoadingContent
        // Visibility is derived from the prop and the current item and overrides the holder's
        // flag; a copy is made only when they differ. Example: the holder says visible but the
        // item is loading, so isVisible becomes false.
        val displayState =
            if (sheetState.isVisible != panelVisible) sheetState.copy(isVisible = panelVisible) else sheetState

        // Starts hidden, so the first show animates in once targetState turns true.
        val visibleState = remember { MutableTransitionState(false) }
        // Set only by a dismiss signal, so the hidden notification fires for dismiss-driven exits
        // and for no other hide.
        val dismissGate = remember { mutableStateOf(false) }

        LaunchedEffect(prop.retrySignal) {
            val signal = prop.retrySignal
            // A null signal or the instance already handled is ignored, so a retry runs once per
            // new signal object.
            if (signal != null && signal !== onRetryRequest) {
                onRetryRequest = signal
                holder.retryFromError()
            }
        }

        LaunchedEffect(prop.dismissSignal) {
            val signal = prop.dismissSignal
            if (signal != null && signal !== onDismissRequest) {
                onDismissRequest = signal
                // The gate is set before the exit starts, so the settle check below can see both
                // together.
                dismissGate.value = true
                visibleState.targetState = false
            }
        }

        LaunchedEffect(showSeq) {
            // Runs once per onShow; clearing the gate keeps a re-show during an exit from
            // reporting the panel as hidden.
            if (showSeq > 0) {
                dismissGate.value = false
                visibleState.targetState = true
            }
        }

        LaunchedEffect(
            visibleState.currentState,
            visibleState.targetState,
            visibleState.isIdle,
            dismissGate.value
        ) {
            // 退场动画结束后再通知 host
            if (dismissGate.value && visibleState.isIdle && !visibleState.currentState) {
                dismissGate.value = false
                host.onPanelHidden()
            }
        }

        // Also runs on the first composition, so the holder receives content right after creation;
        // any listed field that changes rebuilds both the item and the sections.
        LaunchedEffect(
            prop.status,
            prop.error,
            prop.summary,
            prop.contentTag,
            prop.mediaSources,
            prop.extras,
            prop.resultTime,
            prop.retrySignal
        ) {
            // buildItem may build the initial loading item, which calls advanceCursor.
            holder.onContentChanged(buildItem(prop), buildSectionList(prop))
        }

        // The offset lambda returns the full height, so the sheet slides in from below its bottom
        // edge over 300 ms and leaves downward over 200 ms.
        AnimatedVisibility(
            visibleState = visibleState,
            enter = slideInVertically(
                tween(
                    durationMillis = 300,
                    easing = CubicBezierEasing(0.2f, 0f, 0f, 1f)
                )
            ) { it },
            exit = slideOutVertically(
                tween(
                    durationMillis = 200,
                    easing = CubicBezierEasing(0.42f, 0f, 0.58f, 1f)
                )
            ) { it }
        ) {
            AutoPickSheetContent(
                state = displayState,
                host = host,
                input = prop,
                onRepick = { scrollDown -> holder.startRepick(buildRepickLoadingItem(scrollDown)) }
            )
        }
    }

    /**
     * 监听 host loading 副标题文案变更事件，同步普通模式轮播索引。
     * repick_scroll_down 的首条为额外文案，索引减一；其余按轮播长度取模。
     */
    fun onLoadingSubtitleIndexChanged(
        mq: LoadingSubtitleIndexChanged,
        mx: AutoPickSheetStateHolder
    ) {
        val length = AutocutConstants.loadingSubtitleResIds.size
        // With 3 messages: under repick_scroll_down, index 0 is the hint and gives -1, index 1
        // gives 0, index 4 gives 0. Under other keys, index 4 gives 1; mod keeps negative indexes
        // non-negative.
        normalCursor = if (mq.stableKey == "loading|repick_scroll_down") {
            if (mq.index > 0) {
                if (length > 0) (mq.index - 1).mod(length) else 0
            } else {
                -1
            }
        } else {
            if (length > 0) mq.index.mod(length) else 0
        }
        logEvent("event=loading_subtitle_index stableKey=${mq.stableKey} index=${mq.index} normalCursor=$normalCursor")
        // The holder gets the host's raw index, not the cursor value.
        mx.updateLoadingSubtitleIndex(mq.index, mq.stableKey, "host_subtitle_index")
    }

    fun buildItem(mr: AutoPickInput): KeyedItem = when {
        // An error status wins even when a summary is present.
        mr.status == AutoPickStatus.ERROR -> buildErrorItem(mr.error)
        mr.summary.isNotEmpty() -> buildContentItem(mr)
        else -> buildInitialLoadingItem()
    }

    fun buildInitialLoadingItem() = AutoPickLoadingContent(
        title = requireSceneContext().getString(2131841158),
        subtitles = getLoadingMessages(),
        subtitleIndex = advanceCursor(),
        stableKey = "loading|initial"
    )

    fun buildRepickLoadingItem(scrollDown: Boolean): AutoPickLoadingContent {
        // 首次下滑重选时额外插入一条引导文案，仅展示一次
        if (scrollDown && !AutoPickStorage.keva.getBoolean("key_first_repick_scroll_down_shown", false)) {
            AutoPickStorage.keva.storeBoolean("key_first_repick_scroll_down_shown", true)
            normalCursor = -1
            return AutoPickLoadingContent(
                subtitleIndex = 0,
                title = requireSceneContext().getString(2131841159),
                stableKey = "loading|repick_scroll_down",
                subtitles = listOf(requireSceneContext().getString(2131841207)) + getLoadingMessages()
            )
        }
        val length = AutocutConstants.loadingSubtitleResIds.size
        // Each normal repick steps forward by one. With 3 messages, cursor -1 gives 0 and cursor 2
        // gives 0; with no messages the index is 0.
        val next = if (length > 0 && normalCursor >= 0) (normalCursor + 1) % length else 0
        normalCursor = next
        return AutoPickLoadingContent(
            subtitleIndex = next,
            title = requireSceneContext().getString(2131841159),
            stableKey = "loading|repick",
            subtitles = getLoadingMessages()
        )
    }

    fun buildSectionList(mr: AutoPickInput): List<AutoPickContent> =
        mr.sections.map { mk ->
            val mediaCount = mk.mediaSources.size
            AutoPickContent(
                summary = mk.summary,
                detail = PluralStrings.format(
                    2131755525,
                    mediaCount,
                    mediaCount.toString()
                ),
                mediaItems = mk.mediaSources.map { c ->
                    AutoPickMediaItem(
                        uri = c.uri,
                        thumbnailUrl = c.thumbnailUrl,
                        duration = if (c.mediaType.name == "VIDEO") formatDuration(c.durationMs) else "",
                        type = when (c.mediaType.name) {
                            "LIVE_PHOTO" -> AutoPickMediaType.LIVE_PHOTO
                            "IMAGE" -> AutoPickMediaType.IMAGE
                            "LIVE_PHOTO_STATIC" -> AutoPickMediaType.LIVE_PHOTO_STATIC
                            else -> AutoPickMediaType.VIDEO
                        }
                    )
                },
                feedbackEntityKey = mk.feedbackEntityKey
            )
        }

    /** 内容 key，onShow 时清空。 */
    var stableKey: String? = null

    fun buildContentItem(mr: AutoPickInput): AutoPickContent {
        val summary = mr.summary
        // The count argument chooses the plural form and the same count is passed as the text
        // argument.
        val detail = PluralStrings.format(2131755525, mr.mediaSources.size, mr.mediaSources.size.toString())
        val mediaItems = mr.mediaSources.map { c ->
            AutoPickMediaItem(
                uri = c.uri,
                thumbnailUrl = c.thumbnailUrl,
                duration = if (c.mediaType.name == "VIDEO") formatDuration(c.durationMs) else "",
                type = when (c.mediaType.name) {
                    "LIVE_PHOTO" -> AutoPickMediaType.LIVE_PHOTO
                    "IMAGE" -> AutoPickMediaType.IMAGE
                    "LIVE_PHOTO_STATIC" -> AutoPickMediaType.LIVE_PHOTO_STATIC
                    else -> AutoPickMediaType.VIDEO
                }
            )
        }
        // A non-positive resultTime becomes 0, and a null contentTag becomes empty. For example,
        // "content|0|<summary>|".
        val key = "content|${mr.resultTime.takeIf { it > 0 } ?: 0L}|${mr.summary}|${mr.contentTag ?: ""}"
        return AutoPickContent(
            summary = summary,
            detail = detail,
            mediaItems = mediaItems,
            feedbackEntityKey = key,
        )
    }

    fun buildErrorItem(mlh: AutoPickError?): AutoPickErrorContent =
        requireSceneContext().run {
            // A null error is handled like NETWORK_UNAVAILABLE; only INVALID_MATERIALS offers
            // dismiss, the others offer retry.
            when (mlh) {
                AutoPickError.INVALID_MATERIALS -> AutoPickErrorContent(
                    title = getString(2131841160),
                    subtitle = getString(2131841161),
                    primaryCta = AutoPickErrorCta(
                        label = getString(2131841214),
                        action = AutoPickActionType.DISMISS
                    )
                )

                AutoPickError.PARTIAL_MATERIALS -> AutoPickErrorContent(
                    title = getString(2131830391),
                    subtitle = getString(2131829787),
                    primaryCta = AutoPickErrorCta(
                        label = getString(2131841215),
                        action = AutoPickActionType.RETRY
                    )
                )

                AutoPickError.NETWORK_UNAVAILABLE, null -> AutoPickErrorContent(
                    title = getString(2131822215),
                    subtitle = getString(2131824760),
                    primaryCta = AutoPickErrorCta(
                        label = getString(2131841215),
                        action = AutoPickActionType.RETRY
                    )
                )
            }
        }

    fun buildToolbarState(mr: AutoPickInput): AutoPickSheetChrome =
        requireSceneContext().run {
            // The experiment flag picks both the button style and its text, so the two always
            // match.
            val aiEnabled = AutoPickExperiments.isAiCtaEnabled()
            val visible = !mr.hideToolbar
            val ctaStyle = if (aiEnabled) AutoPickCtaStyle.AI_GRADIENT else AutoPickCtaStyle.SOLID_PRIMARY
            val ctaText = getString(if (aiEnabled) 2131841155 else R.string.creation_autocut_entry_point)
            val scopeSelectorText = getString(R.string.n09)
            // 调试开关查询，结果不参与配置
            pluggableSpi(ITemplateDebugService::class.java)?.isEnabled()
            pluggableSpi(IToolsDebugGpService::class.java)?.isOpen()
            AutoPickSheetChrome(
                visible = visible,
                onCloseEnabled = true,
                onExpandEnabled = true,
                ctaStyle = ctaStyle,
                ctaText = ctaText,
                scopeSelectorText = scopeSelectorText,
                debug = AutoPickDebugConfig(false, false),
            )
        }

    companion object {
        fun formatDuration(ms: Long): String {
            // Integer division truncates: 125,999 ms gives 125 s and "02:05"; minutes are not
            // capped, so 3,600,000 ms gives "60:00"; zero or negative gives "".
            if (ms <= 0) return ""
            val totalSeconds = ms / 1000
            val m = totalSeconds / 60
            val s = totalSeconds % 60
            val sb = StringBuilder()
            sb.append(m.toString().padStart(2, '0')).append(':').append(s.toString().padStart(2, '0'))
            return sb.toString()
        }

        fun logEvent(message: String) {
            // Every panel message is logged under the same tag, so the show, hide and subtitle
            // events can be followed together.
            ModuleLog.info(EditorAgentLogger.module, "AutoPick-CmpPanel", message)
        }

    }
}
