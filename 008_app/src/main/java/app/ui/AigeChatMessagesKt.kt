/*
 * Renders the chat message list. RenderCreateContent folds the flat message history into turns,
 * each pairing the latest user input with the assistant message that follows it. It then lays out
 * those turns, the in-flight payloads and the streaming text, in that order, in one LazyColumn.
 * Each finished turn goes through RenderMessageTurn, which shows the user bubble, the A2UI blocks
 * via RenderA2UIPayload, the leftover assistant text and an optional draft card. The list's
 * LazyListState is attached to the ChatListController while the composable is on screen, and the
 * list scrolls to its last item whenever the tracked content changes.
 */
package app.ui

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.foundation.lazy.items
import androidx.compose.foundation.lazy.itemsIndexed
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.runtime.Composable
import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.draw.drawWithContent
import androidx.compose.ui.graphics.BlendMode
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.CompositingStrategy
import androidx.compose.ui.graphics.graphicsLayer
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import app.ui.A2UIActions
import app.A2UIComponentType
import app.AigeChatUiState
import app.AigeContentType
import app.AigeIcon
import app.AigeIcons
import app.AigeMediaType
import app.AigeMessageType
import app.AigeText
import app.AssistantText
import app.ChatListController
import app.ChatTurn
import app.HiddenA2UIData
import app.PlanA2UIData
import app.PlanBlock
import app.PreviewAnchors
import app.ProjectDraftCard
import app.ResourceColors
import app.TaskListA2UIData
import app.TaskListBlock
import app.TaskStatus
import app.TextA2UIData
import app.ThinkingA2UIData
import app.ThinkingBlock
import app.UnsupportedA2UIData
import app.UserBubble
import app.aigeColors
import app.aigeTypography
import app.formatCreatedAt
import app.isUploadedMediaEnabled
import app.parseA2UIData
import app.previewLinkAnchor
import app.rememberInflightText
import app.resolveContentType
import com.bytedance.effectcreatormobile.creatortiktok.aige.model.AIGEA2UIPayload
import com.bytedance.effectcreatormobile.creatortiktok.aige.model.AIGEA2UIStatus
import com.bytedance.effectcreatormobile.creatortiktok.aige.model.AIGEProjectDraftData
import kotlinx.collections.immutable.toPersistentList

// Height of the fading edge drawn over the top of the message list.
val DefaultPadding = 24.dp

/**
 * Only the last visible turn gets an enabled draft card, so earlier drafts are shown but cannot be
 * clicked.
 */
@Composable
fun RenderCreateContent(
    state: AigeChatUiState,
    onDraftClick: (AIGEProjectDraftData) -> Unit,
    onRetry: () -> Unit,
    onTextChange: (String) -> Unit,
    onTagsChange: (List<String>) -> Unit,
    onFirstAction: () -> Unit,
    onSecondAction: () -> Unit,
    inputQueue: PreviewAnchors,
    actions: A2UIActions,
    sheetScope: LazyListState,
    effectTracker: ChatListController,
    modifier: Modifier = Modifier,
) {
    // Remembered against the state.messages instance, so the grouping below reruns only when that
    // list changes.
    val messages = remember(state.messages) { state.messages.toPersistentList() }
    // Groups the history into turns: user input waits for the next assistant message, and an assistant
    // message whose A2UI blocks were all seen before replaces the earlier turn that holds them.
    val turns = remember(messages) {
        val result = ArrayList<ChatTurn>()
        // Assistant messages with a non-empty id are kept only the first time that id appears.
        val seenMessageIds = HashSet<String>()
        // Block ids from every assistant message processed so far, used to detect a message that
        // only repeats known blocks.
        val consumedBlockIds = HashSet<String>()
        // Numbers the fallback ids of turns whose message has no id, so two such turns become
        // turn-0 and turn-1.
        var turnIndex = 0
        // Pending user input waiting for the next assistant message; a later USER message
        // overwrites only the fields it has values for, and keeps the rest.
        var userText: String? = null
        var userImagePath: String? = null
        var userMediaUri: String? = null
        for (message in messages) {
            if (message.messageType == AigeMessageType.USER.wireValue) {
                for (content in message.contents) {
                    if (resolveContentType(content.contentType) != AigeContentType.TEXT) continue
                    // Display text is preferred over raw text, and the first content whose trimmed
                    // text is non-empty wins.
                    val text = (content.userDisplayTextData ?: content.textData ?: continue).trim()
                    if (text.isNotEmpty()) {
                        userText = text
                        break
                    }
                }
                for (content in message.contents) {
                    val localUserImagePath = content.localUserImagePath
                    // The first non-empty local image path among the contents is kept.
                    if (!localUserImagePath.isNullOrEmpty()) {
                        userImagePath = localUserImagePath
                        break
                    }
                }
                // Uploaded media is read only while the feature is on; the first IMAGE entry with
                // a non-empty uri is taken.
                if (isUploadedMediaEnabled()) {
                    for (content in message.contents) {
                        val uri = content.userUploadedMedia?.firstOrNull { media ->
                            media.mediaType == AigeMediaType.IMAGE.wireValue && !media.uri.isNullOrEmpty()
                        }?.uri
                        if (uri != null) {
                            userMediaUri = uri
                            break
                        }
                    }
                }
                // USER messages never form a turn by themselves; their input is attached to the
                // next assistant message.
                continue
            }
            val messageId = message.messageId
            // Null or empty ids are never deduplicated.
            if (!messageId.isNullOrEmpty() && !seenMessageIds.add(messageId)) continue

            val payloads = ArrayList<AIGEA2UIPayload>()
            val a2uiTexts = ArrayList<String>()
            for (content in message.contents) {
                if (resolveContentType(content.contentType) == AigeContentType.A2UI) {
                    val a2uiData = content.a2uiData
                    if (a2uiData != null) {
                        payloads.add(a2uiData)
                        // Only thinking, plan and text blocks contribute text for the stripping
                        // below; other kinds are still kept as payloads, and the continue moves on
                        // to the next content.
                        val contentText = when (val data = parseA2UIData(A2UIComponentType.fromPayload(a2uiData), a2uiData)) {
                            is ThinkingA2UIData -> data.content.contentText.orEmpty()
                            is PlanA2UIData -> data.content.contentText.orEmpty()
                            is TextA2UIData -> data.content.contentText.orEmpty()
                            else -> continue
                        }
                        if (contentText.isNotEmpty()) {
                            a2uiTexts.add(contentText)
                        }
                    }
                }
            }

            var assistantText = ""
            for (content in message.contents) {
                if (resolveContentType(content.contentType) != AigeContentType.TEXT) continue
                // A blank display text falls back to the raw text; when both are blank, the
                // content is skipped.
                var text = content.userDisplayTextData?.takeIf { it.isNotBlank() }
                    ?: content.textData?.takeIf { it.isNotBlank() }
                    ?: continue
                // Drops text that the A2UI blocks already show.
                for (a2uiText in a2uiTexts) {
                    // Only the first occurrence of each block text is cut: "AB A" with block text
                    // "A" becomes "B A".
                    val index = text.indexOf(a2uiText)
                    if (index >= 0) {
                        text = text.removeRange(index, index + a2uiText.length)
                    }
                }
                val trimmed = text.trim()
                if (trimmed.isNotEmpty()) {
                    // Text from several contents is joined with a blank line between the parts.
                    if (assistantText.isNotEmpty()) {
                        assistantText = "$assistantText\n\n"
                    }
                    assistantText = "$assistantText$trimmed"
                }
            }

            // Null and empty block ids are ignored, so a message whose payloads all lack ids never
            // merges.
            val blockIds = payloads.mapNotNull { payload -> payload.blockId?.takeIf { it.isNotEmpty() } }.toSet()
            // If every block id was already seen, the latest earlier turn holding any of them is
            // removed, and this message takes its place. For example, a turn with b1 followed by a
            // message with only b1 leaves a single turn. If only some ids were seen, the earlier
            // turn stays.
            val mergedTurn = if (blockIds.isNotEmpty() && blockIds.all { it in consumedBlockIds }) {
                val index = result.indexOfLast { turn ->
                    turn.payloads.any { payload ->
                        val blockId = payload.blockId
                        blockId != null && blockId in blockIds
                    }
                }
                if (index >= 0) result.removeAt(index) else null
            } else {
                null
            }
            // Added after the merge check so a message's own ids do not count as seen for itself.
            consumedBlockIds.addAll(blockIds)

            // turnIndex advances only when the fallback id is used.
            val turnId = messageId?.takeIf { it.isNotEmpty() } ?: "turn-${turnIndex++}"
            // Input from a USER message before this one takes precedence over the input inherited
            // from the replaced turn.
            val turnUserText = userText ?: mergedTurn?.userText
            val turnImagePath = userImagePath ?: mergedTurn?.userImagePath
            // The draft comes from the first content that has one.
            val draft = message.contents.firstNotNullOfOrNull { it.projectDraftData }
            val turnMediaUri = userMediaUri ?: mergedTurn?.userMediaUri
            result.add(ChatTurn(turnId, turnUserText, turnImagePath, payloads, assistantText, draft, turnMediaUri))
            // Cleared so an assistant message with no USER message before it gets no user input.
            userText = null
            userImagePath = null
            userMediaUri = null
        }
        // User input with no assistant reply yet becomes a last turn with the fixed id
        // "trailing-user".
        if (userText != null || userImagePath != null || userMediaUri != null) {
            result.add(ChatTurn("trailing-user", userText, userImagePath, emptyList(), "", null, userMediaUri))
        }
        result.toPersistentList()
    }

    val inflightPayloads = state.inflight?.payloads
    // Hides turns whose blocks are still being streamed by the in-flight message.
    val visibleTurns = remember(turns, inflightPayloads) {
        val inflightBlockIds: Set<String> = inflightPayloads
            ?.mapNotNullTo(HashSet()) { payload -> payload.blockId?.takeIf { it.isNotEmpty() } }
            ?: emptySet()
        if (inflightBlockIds.isNotEmpty()) {
            // If the in-flight payloads carry b2, any finished turn holding b2 is dropped while
            // the block is rendered from the in-flight list below.
            turns.filter { turn ->
                turn.payloads.none { payload ->
                    val blockId = payload.blockId
                    !blockId.isNullOrEmpty() && blockId in inflightBlockIds
                }
            }.toPersistentList()
        } else {
            turns
        }
    }
    val suggestions = remember(state.suggestions) { state.suggestions.toPersistentList() }

    val inflight = state.inflight
    // The key string carries the in-flight message id, which is empty when there is no in-flight
    // message.
    val inflightText = rememberInflightText(
        "inflight-text:${inflight?.messageId.orEmpty()}",
        inflight?.text.orEmpty(),
        actions,
        inflight?.extra,
    )

    // Because inflightText.length is a key, this scrolls to the last item as the streamed text
    // grows. Changes that keep every keyed size and value the same do not scroll.
    LaunchedEffect(
        visibleTurns.size,
        state.inflight,
        inflightText.length,
        state.queuedItems.size,
        state.primaryInfo,
        state.suggestions.size,
        state.secondaryInfo,
    ) {
        val itemCount = sheetScope.layoutInfo.totalItemsCount
        if (itemCount > 0) {
            sheetScope.animateScrollToItem(itemCount - 1)
        }
    }

    // Attaches on entry and detaches the same pair on dispose, or before reattaching when either
    // key changes.
    DisposableEffect(sheetScope, effectTracker) {
        effectTracker.attach(sheetScope)
        onDispose { effectTracker.detach(sheetScope) }
    }

    // Offscreen compositing makes DstIn scale the alpha of the list's own pixels, so the top
    // DefaultPadding fades from transparent to opaque and the window behind is left untouched.
    LazyColumn(
        modifier = modifier
            .fillMaxWidth()
            .graphicsLayer { compositingStrategy = CompositingStrategy.Offscreen }
            .drawWithContent {
                drawContent()
                drawRect(
                    brush = Brush.verticalGradient(
                        colors = listOf(Color.Transparent, Color.Black),
                        endY = DefaultPadding.toPx(),
                    ),
                    blendMode = BlendMode.DstIn,
                )
            },
        state = sheetScope,
        contentPadding = PaddingValues(16.dp),
        verticalArrangement = Arrangement.spacedBy(24.dp),
    ) {
        // Keys must be unique in a LazyColumn; the grouping skips repeated message ids and gives
        // id-less turns counter-based ids.
        itemsIndexed(
            items = visibleTurns,
            key = { _, turn -> turn.id },
        ) { index, turn ->
            RenderMessageTurn(
                turn = turn,
                draftCardEnabled = index == visibleTurns.lastIndex,
                onDraftClick = onDraftClick,
                previewAnchors = inputQueue,
            )
        }

        // In-flight blocks are rendered unfinished and not collapsible, and they get the actions
        // handler, which finished turns do not.
        state.inflight?.payloads?.let { payloads ->
            items(payloads) { payload ->
                RenderA2UIPayload(
                    payload = payload,
                    actions = actions,
                )
            }
        }

        // Streaming text is the last item, below the in-flight blocks, and is marked not final.
        if (inflightText.isNotEmpty()) {
            item {
                AssistantText(text = inflightText, isFinal = false)
            }
        }
    }
}

/**
 * Draws one finished turn top to bottom in this order: user bubble, blocks, assistant text, draft
 * card.
 */
@Composable
fun RenderMessageTurn(
    turn: ChatTurn,
    draftCardEnabled: Boolean,
    onDraftClick: (AIGEProjectDraftData) -> Unit,
    previewAnchors: PreviewAnchors,
) {
    Column(
        verticalArrangement = Arrangement.spacedBy(20.dp),
    ) {
        // With no text and no image path, the bubble appears only when an uploaded media uri
        // exists. A turn with none of the three shows no bubble.
        if (turn.userText.isNullOrEmpty() && turn.userImagePath.isNullOrEmpty()) {
            if (!turn.userMediaUri.isNullOrEmpty()) {
                UserBubble(
                    prompt = turn.userText.orEmpty(),
                    imagePath = turn.userImagePath,
                    mediaUri = turn.userMediaUri,
                )
            }
        } else {
            UserBubble(
                prompt = turn.userText.orEmpty(),
                imagePath = turn.userImagePath,
                mediaUri = turn.userMediaUri,
            )
        }
        turn.payloads.forEach { payload ->
            androidx.compose.runtime.key(payload.blockId) {
                // Finished turns show their blocks as finished and collapsible, without the
                // actions handler.
                RenderA2UIPayload(
                    payload = payload,
                    isFinished = true,
                    collapsible = true,
                )
            }
        }
        if (turn.assistantText.isNotEmpty()) {
            AssistantText(
                text = turn.assistantText,
                isFinal = true,
            )
        }
        // The anchor id "preview-link:<draft id>" is registered in previewAnchors.
        turn.draft?.let { draft ->
            Box(
                modifier = Modifier.previewLinkAnchor("preview-link:${draft.id}", previewAnchors),
            ) {
                ProjectDraftCard(
                    title = draft.title,
                    versionLabel = draft.id?.takeIf { it.isNotEmpty() }?.let { "V$it" },
                    coverUrl = draft.images.firstOrNull { image ->
                        !image.url.isNullOrBlank()
                    }?.url?.let { url -> url.trim() },
                    enabled = draftCardEnabled,
                    onClick = { onDraftClick(draft) },
                    footer = formatCreatedAt(draft.createdAt),
                )
            }
        }
    }
}

/**
 * Parses the payload once and picks a composable from the parsed data type; the defaults fit
 * in-flight blocks.
 */
@Composable
fun RenderA2UIPayload(
    payload: AIGEA2UIPayload,
    activeTaskId: Long? = null,
    taskStatus: TaskStatus? = null,
    isFinished: Boolean = false,
    actions: A2UIActions? = null,
    defaultExpanded: Boolean = false,
    collapsible: Boolean = false,
) {
    when (val data = parseA2UIData(A2UIComponentType.fromPayload(payload), payload)) {
        is ThinkingA2UIData -> {
            ThinkingBlock(
                data.content.contentText.orEmpty(),
                payload.status?.isTerminal() == true || taskStatus?.isTerminal() == true || isFinished,
                payload.blockId,
                Modifier.fillMaxWidth(),
                data.content.titleTranslateMap,
                payload.blockId?.let { blockId -> "thinking:$blockId" },
                actions,
                defaultExpanded,
            )
        }
        is PlanA2UIData -> {
            // Plan blocks ignore status and only take the collapsible flag.
            PlanBlock(
                data.content.contentText.orEmpty(),
                Modifier.fillMaxWidth(),
                data.content.titleTranslateMap,
                collapsible,
            )
        }
        is TaskListA2UIData -> {
            TaskListBlock(
                data.content,
                payload.status?.isTerminal() == true,
                activeTaskId,
                Modifier.fillMaxWidth(),
                taskStatus,
                payload.status == AIGEA2UIStatus.FAILED,
            )
        }
        is TextA2UIData, is HiddenA2UIData, is UnsupportedA2UIData -> Unit
    }
}

/**
 * Fixed 106 by 36 dp rounded button with an icon and the home chat label; the whole box is
 * clickable.
 */
@Composable
fun RenderActionRow(onClick: () -> Unit) {
    val context = LocalContext.current
    // When the color resource cannot be read, Color(0) gives a fully transparent background.
    val backgroundColor = ResourceColors.getColorOrNull(2131100593, context)
    Box(
        modifier = Modifier
            .width(106.dp)
            .height(36.dp)
            .clip(RoundedCornerShape(10.dp))
            .background(Color(backgroundColor ?: 0))
            .clickable { onClick() }
            .padding(horizontal = 8.dp),
        contentAlignment = Alignment.Center,
    ) {
        Row(
            horizontalArrangement = Arrangement.spacedBy(8.dp),
            verticalAlignment = Alignment.CenterVertically,
        ) {
            AigeIcon(
                AigeIcons.ButtonIcon,
                contentDescription = null,
                tint = aigeColors().a4,
                width = 16.dp,
                height = 16.dp,
            )
            AigeText(
                stringResource(R.string.home_chat),
                color = aigeColors().a4,
                style = aigeTypography().label,
            )
        }
    }
}
