/*
 * Renders one floating thought card as a row of avatar, text bubble and, unless the thought
 * belongs to the current account, a like button, with geometry taken from the LEFT_BOTTOM_LARGE
 * style constants. ThoughtFloatCard reads the user and thought from the aggregated model, builds
 * the subtitle through buildSubtitle, and hosts the text in a view through ThoughtTextBlock. When
 * onBubbleLayout is supplied, the row, avatar and bubble view are recorded in one remembered
 * ThoughtViewHolder. That holder and the remembered press, drag and hint states are handed to
 * detectThoughtBubbleGestures, which owns all bubble gestures. Callbacks are read through
 * rememberUpdatedState, so long-lived effects and gesture loops always call the newest lambdas.
 */
package app.ui

import android.content.Context
import android.graphics.Rect
import androidx.compose.animation.core.Animatable
import androidx.compose.animation.core.RepeatMode
import androidx.compose.animation.core.animateFloat
import androidx.compose.animation.core.infiniteRepeatable
import androidx.compose.animation.core.rememberInfiniteTransition
import androidx.compose.animation.core.tween
import androidx.compose.foundation.clickable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.offset
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.widthIn
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.runtime.rememberUpdatedState
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.graphicsLayer
import androidx.compose.ui.input.pointer.pointerInput
import androidx.compose.ui.layout.LayoutCoordinates
import androidx.compose.ui.layout.layout
import androidx.compose.ui.layout.onGloballyPositioned
import androidx.compose.ui.layout.positionInWindow
import androidx.compose.ui.platform.LocalConfiguration
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.LocalLayoutDirection
import androidx.compose.ui.unit.LayoutDirection
import androidx.compose.ui.unit.dp
import androidx.compose.ui.viewinterop.AndroidView
import com.ss.android.ugc.aweme.social.thought.api.model.ThoughtAggregatedModel
import kotlin.math.roundToInt
import kotlinx.coroutines.Job

/* Bubble geometry derived from the LEFT_BOTTOM_LARGE style */
val BubbleOffsetYDp    = (AppConstants.LEFT_BOTTOM_LARGE.contentInsetTop + AppConstants.LEFT_BOTTOM_LARGE.shadowOutsetTopDp + AppConstants.LEFT_BOTTOM_LARGE.shadowOutsetBottomDp - AppConstants.LEFT_BOTTOM_LARGE.contentInsetBottom) / 2f
/**
 * Horizontal and vertical shadow outsets summed, then 2dp taken off (plus 8, minus 10), giving how
 * far the like button is shifted back toward the bubble.
 */
val ShadowHorizontalDp = AppConstants.LEFT_BOTTOM_LARGE.shadowOutsetLeftDp + AppConstants.LEFT_BOTTOM_LARGE.shadowOutsetRightDp + 8 - 10
/**
 * Part of the total vertical shadow beyond 16dp, floored at zero; for example outsets of 12 and 8
 * give 4, while 6 and 6 give 0.
 */
val ShadowVerticalPaddingDp = (AppConstants.LEFT_BOTTOM_LARGE.shadowOutsetTopDp + AppConstants.LEFT_BOTTOM_LARGE.shadowOutsetBottomDp - 16f).coerceAtLeast(0f)

/**
 * Converts the window position and size of layout coordinates to an Android Rect.
 */
fun toRect(coordinates: LayoutCoordinates): Rect {
    // Position is in window pixels, so the Rect is comparable with other window-based rects
    // regardless of nesting.
    val offset = coordinates.positionInWindow()
    val left = offset.x.roundToInt()
    val top = offset.y.roundToInt()
    // Each edge is rounded separately before the size is added, so position (10.4, 20.6) with size
    // 100x50 gives Rect(10, 21, 110, 71).
    return Rect(left, top, coordinates.size.width + left, coordinates.size.height + top)
}

/**
 * Builds a subtitle string combining space name with relative time (e.g., "SpaceName · 1h").
 */
fun buildSubtitle(context: Context, spaceName: String, createTimeMs: Long): String {
    // May return null, which the branches below handle.
    val timeText = RelativeTimeFormatter.format(createTimeMs, context)
    return when {
        // With no space name only the time is shown, falling back to an empty string when the
        // formatter returns null.
        spaceName.isEmpty() -> timeText ?: ""
        // A missing time leaves just the space name with no separator.
        timeText.isNullOrEmpty() -> spaceName
        else -> "$spaceName · $timeText"
    }
}

/**
 * Thought text block hosted in a [ThoughtBubbleView2]; the created view is handed to [onLayoutChange].
 */
@Composable
fun ThoughtTextBlock(text: String, style: String, onLayoutChange: (ThoughtBubbleView2) -> Unit = {}) {
    // The factory runs only when the view is created, so onLayoutChange receives each new view
    // once; update runs again on every recomposition to rebind the text and style.
    AndroidView(
        factory = { context -> ThoughtBubbleView2(context).also(onLayoutChange) },
        update = { view -> view.bind(text, style) },
    )
}

/**
 * Floating thought card: avatar, text bubble and, for other users, a like button.
 * When [idle] is set the bubble drifts slowly.
 */
@Composable
fun ThoughtFloatCard(
    aggregated: ThoughtAggregatedModel,
    seed: Int,
    idle: Boolean,
    onAvatarClick: () -> Unit,
    onLongPress: () -> Unit,
    onDoubleTap: () -> Unit,
    onHint: (AnimationEvent) -> Unit,
    onRefresh: () -> Unit,
    onBubbleLayout: ((BubbleBounds) -> Unit)? = null,
    userId: () -> String = { (UserInfoProvider.get() as AccountUserService).curUserId },
) {
    val ctx = LocalContext.current
    val isRtl = LocalLayoutDirection.current == LayoutDirection.Rtl
    val dirSign = if (isRtl) -1 else 1
    // Width is in dp, so the bubble cap below is a dp value.
    val screenDp = LocalConfiguration.current.screenWidthDp
    // Leaves 152dp for the avatar, padding and like button, with a 108dp minimum; a 360dp screen
    // gives 208, a 240dp screen gives 108.
    val maxWidthFromLayout = (screenDp - 96 - 56).coerceAtLeast(108)

    val user = aggregated.userInfo
    val thought = aggregated.thoughtInfo
    val thoughtId = thought?.thoughtId ?: ""
    val userIdKey = user?.uid
    // Keyed on the uid, so the current account id is read again only when the card's user changes.
    val isSelf = remember(userIdKey) {
        val uid = user?.uid
        !uid.isNullOrEmpty() && uid == (UserInfoProvider.get() as AccountUserService).curUserId
    }
    // Only a like type of 1 counts as liked; a missing thought or interaction reads as not liked.
    val isLiked = thought?.viewerInteraction?.likeInfo?.type == 1
    // Recomputed only when the model or ownership changes; the current user gets the short self
    // label instead of the nickname.
    val styleText = remember(aggregated, isSelf) {
        val spaceName = if (user != null) {
            val uid = user.uid
            if (!uid.isNullOrEmpty() && uid == (UserInfoProvider.get() as AccountUserService).curUserId) {
                ctx.getString(R.string.thought_space_self_short)
            } else {
                user.nickname ?: ""
            }
        } else {
            ""
        }
        // A missing create time is passed as 0.
        buildSubtitle(ctx, spaceName, aggregated.thoughtInfo?.createTimeMs ?: 0L)
    }

    val latestOnRefresh = rememberUpdatedState(onRefresh)
    // Runs on first composition and again each time the thought id changes, calling the newest
    // onRefresh without restarting on callback changes.
    LaunchedEffect(thoughtId) {
        latestOnRefresh.value()
    }

    var modifier: Modifier = Modifier

    // The drift transition exists only while idle; otherwise the modifier stays empty and the
    // bubble does not move.
    if (idle) {
        val transition = rememberInfiniteTransition("thoughtFloat$seed")
        // Period ranges from 2400 to 3600 ms depending on seed % 5, so cards with different seeds
        // drift out of step; a negative seed yields a negative remainder and a shorter period.
        val driftX = transition.animateFloat(
            initialValue = -2.5f,
            targetValue = 2.5f,
            animationSpec = infiniteRepeatable(
                tween(2400 + (seed % 5) * 300),
                repeatMode = RepeatMode.Reverse,
            ),
            label = "dx$seed",
        )
        // Uses a different period range (3100 to 4150 ms from seed % 4) than X, so the bubble
        // traces a wandering path rather than a straight line.
        val driftY = transition.animateFloat(
            initialValue = -2.0f,
            targetValue = 2.0f,
            animationSpec = infiniteRepeatable(
                tween(3100 + (seed % 4) * 350),
                repeatMode = RepeatMode.Reverse,
            ),
            label = "dy$seed",
        )
        // graphicsLayer translation is in pixels, so the drift is at most 2.5px and 2px, and it
        // moves only the drawing, not layout.
        modifier = modifier.graphicsLayer {
            translationX = driftX.value
            translationY = driftY.value
        }
    }

    // Written by the bubble's onGloballyPositioned and read by the gesture detector.
    val bubbleCoordinates = remember { mutableStateOf<LayoutCoordinates?>(null) }
    val dragType = remember { mutableStateOf(0L) }
    val hintDone = remember { mutableStateOf(0) }
    val pressStartMs = remember { mutableStateOf(0L) }
    val scope = rememberCoroutineScope()
    val pressJob = remember { mutableStateOf<Job?>(null) }
    val pressInfo = remember { mutableStateOf(0L) }

    val onLayout = onBubbleLayout
    // Shared holder for the row, avatar and bubble view; it is filled only when onBubbleLayout is
    // set.
    val lambda = remember { ThoughtViewHolder() }
    // Drives the like button's scale; it stays at 1 unless the effect below plays the pop-in.
    val cardScale = remember { Animatable(1f) }

    val latestUserId = rememberUpdatedState(userId)
    LaunchedEffect(thoughtId) {
        // When the value from userId equals the thought id, the like button snaps to zero scale
        // and animates back to full size.
        if (latestUserId.value() == thoughtId) {
            cardScale.snapTo(0f)
            cardScale.animateTo(1f)
        }
    }
    val latestOnAvatarClick = rememberUpdatedState(onAvatarClick)
    val latestOnHint = rememberUpdatedState(onHint)
    val latestOnBubbleLayout = rememberUpdatedState(onBubbleLayout)

    val outerPadding = Modifier
        .fillMaxWidth()
        .layout { measurable, constraints ->
            // Reserve room for the part of the bubble shadow that exceeds the bottom padding
            val placeable = measurable.measure(constraints)
            // Converted to pixels with the current density; for example 4dp at density 2 adds 8px.
            val extra = ShadowVerticalPaddingDp.dp.roundToPx()
            // Placed at the top so the extra height sits below the padded row.
            layout(placeable.width, placeable.height + extra) { placeable.place(0, 0) }
        }
        .padding(horizontal = 16.dp)
        .padding(bottom = 16.dp)
        .let { if (onLayout != null) it.onGloballyPositioned { coordinates -> lambda.rowCoordinates = coordinates } else it }

    // Bottom alignment keeps the avatar, bubble and like button on one baseline as the bubble
    // grows taller.
    Row(
        modifier = outerPadding,
        horizontalArrangement = Arrangement.Start,
        verticalAlignment = Alignment.Bottom,
    ) {
        // Only the first thumbnail URL is used; with no user or list an empty string is passed.
        val avatarUrl = user?.avatarThumb?.urlList?.firstOrNull() ?: ""
        ThoughtAvatarImage(
            AvatarImageModel(avatarUrl),
            null,
            Modifier
                .size(56.dp)
                .let { if (onLayout != null) it.onGloballyPositioned { coordinates -> lambda.avatarCoordinates = coordinates } else it }
                .clickable(
                    interactionSource = remember { MutableInteractionSource() },
                    indication = null,
                    enabled = true,
                    onClick = onLongPress,
                ),
            ThoughtAvatarSize.LARGE,
        )

        // The bubble overlaps the avatar by 8dp towards the layout start
        val bubbleModifier = Modifier
            .offset(x = (dirSign * -8).dp)
            .then(modifier)
            .widthIn(max = maxWidthFromLayout.dp)
            .onGloballyPositioned { bubbleCoordinates.value = it }
            .pointerInput(thoughtId, isSelf) {
                // Keyed on thought id and ownership so the gesture loop restarts with the correct
                // isSelf; the remembered states persist across restarts.
                detectThoughtBubbleGestures(
                    isSelf,
                    dragType,
                    bubbleCoordinates,
                    latestOnHint,
                    lambda,
                    latestOnBubbleLayout,
                    pressStartMs,
                    hintDone,
                    scope,
                    pressInfo,
                    pressJob,
                    latestOnAvatarClick,
                )
            }
        // Offset comes before the drift and width cap, so the overlap shift and drift add up while
        // the width cap limits the bubble content.
        Box(modifier = bubbleModifier) {
            ThoughtTextBlock(
                thought?.textContent ?: "",
                styleText,
                if (onLayout != null) { { view -> lambda.bubbleView = view } } else { {} },
            )
        }

        // The like button is left out entirely for the user's own thought.
        if (!isSelf) {
            // Pulled back toward the bubble by the horizontal shadow width and lowered by the
            // bubble offset so it lines up with the visible bubble rather than its shadow bounds.
            val likeModifier = Modifier
                .align(Alignment.CenterVertically)
                .offset(
                    x = (-ShadowHorizontalDp * dirSign).dp,
                    y = BubbleOffsetYDp.dp,
                )
                .size(34.dp)
                .graphicsLayer {
                    // Scale is read in the drawing layer, so the pop-in animation redraws without
                    // recomposing the row.
                    scaleX = cardScale.value
                    scaleY = cardScale.value
                }
            Box(modifier = likeModifier, contentAlignment = Alignment.Center) {
                LikeIcon(isLiked, onDoubleTap, true)
            }
        }
    }
}
