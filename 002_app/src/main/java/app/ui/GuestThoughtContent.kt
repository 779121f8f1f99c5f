/*
 * Builds a thought card for a guest viewer. It shows a header with the author name and time, an
 * avatar beside a native text bubble, a reaction row and a footer, with a full-size native
 * like-animation view drawn over them. GuestThoughtContent records the layout coordinates of the
 * avatar and the overlay as they are positioned, and the like handlers use them to map taps and
 * flights into overlay space. A double tap plays the like animation at the tap point and likes
 * once if not yet liked. A like from the reaction row flies from its source to the avatar, then
 * pulses the avatar scale that ThoughtBubble reads in a graphics layer.
 */
package app.ui

import androidx.compose.animation.core.Animatable
import androidx.compose.animation.core.CubicBezierEasing
import androidx.compose.animation.core.tween
import androidx.compose.foundation.gestures.detectTapGestures
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.heightIn
import androidx.compose.foundation.layout.offset
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableLongStateOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.runtime.rememberUpdatedState
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.graphics.graphicsLayer
import androidx.compose.ui.input.pointer.pointerInput
import androidx.compose.ui.layout.LayoutCoordinates
import androidx.compose.ui.layout.onGloballyPositioned
import androidx.compose.ui.platform.LocalConfiguration
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.platform.LocalLayoutDirection
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.LayoutDirection
import androidx.compose.ui.unit.dp
import androidx.compose.ui.viewinterop.AndroidView
import carousel.CarouselDefaults
import com.ss.android.ugc.aweme.profile.model.User
import com.ss.android.ugc.aweme.social.thought.api.model.ThoughtInfo
import kotlinx.coroutines.launch

/**
 * 气泡中的文本，由原生 View 渲染。
 * 只有传入 onClick 时才处理点击与双击手势。
 */
@Composable
fun ThoughtBubbleText(
    text: String,
    modifier: Modifier = Modifier,
    onViewCreated: (ThoughtTextView) -> Unit = {},
    onClick: (() -> Unit)? = null,
    onDoubleTap: (Offset) -> Unit = {},
) {
    // Both callbacks are read through updated state, so the pointerInput block, keyed on Unit and
    // started once, still calls the latest lambdas after recomposition.
    val onClickState = rememberUpdatedState(onClick)
    val onDoubleTapState = rememberUpdatedState(onDoubleTap)
    // Without onClick no gesture detector is attached, so onDoubleTap is never called either.
    val gestureModifier = if (onClick == null) {
        Modifier
    } else {
        Modifier.pointerInput(Unit) {
            detectTapGestures(
                onDoubleTap = { onDoubleTapState.value(it) },
                onTap = { onClickState.value?.invoke() },
            )
        }
    }
    // The view is created once by factory, which also hands it to onViewCreated; update copies the
    // current text into it.
    AndroidView(
        factory = { context -> ThoughtTextView(context).also(onViewCreated) },
        modifier = modifier.then(gestureModifier),
        update = { it.text = text },
    )
}

/**
 * 头像 + 文本气泡。头像的缩放由 scale 提供，RTL 时水平偏移方向取反。
 */
@Composable
fun ThoughtBubble(
    avatarUrl: String,
    text: String,
    scale: () -> Float,
    onAvatarPositioned: (LayoutCoordinates) -> Unit,
    modifier: Modifier = Modifier,
    minHeight: Dp = 196.dp,
    onTextViewCreated: (ThoughtTextView) -> Unit = {},
    onTextClick: (() -> Unit)? = null,
    onTextDoubleTap: (Offset) -> Unit = {},
) {
    // Sign for the horizontal offsets. In RTL the row shifts 14dp the other way, and the text
    // moves 8dp right instead of left.
    val direction = if (LocalLayoutDirection.current == LayoutDirection.Rtl) -1 else 1
    Box(
        modifier = modifier
            .fillMaxWidth()
            .heightIn(min = minHeight)
            .padding(horizontal = 48.dp),
        contentAlignment = Alignment.Center,
    ) {
        Row(
            modifier = Modifier.offset(x = (direction * 14).dp, y = -ThoughtBubbleOffsetY),
            verticalAlignment = Alignment.Bottom,
        ) {
            // Scale is read inside graphicsLayer, so animation frames only redraw the layer
            // instead of recomposing the bubble. The 56dp avatar reports its coordinates each time
            // it is positioned.
            ThoughtImage(
                ThoughtImageSource(avatarUrl),
                null,
                Modifier
                    .size(56.dp)
                    .graphicsLayer {
                        val value = scale()
                        scaleX = value
                        scaleY = value
                    }
                    .onGloballyPositioned(onAvatarPositioned),
                ImageScaleType.CENTER_CROP,
            )
            ThoughtBubbleText(
                text = text,
                modifier = Modifier.offset(x = (direction * -8).dp),
                onViewCreated = onTextViewCreated,
                onClick = onTextClick,
                onDoubleTap = onTextDoubleTap,
            )
        }
    }
}

/**
 * 想法卡片内容：顶部名称与时间、头像气泡、互动栏，以及覆盖在卡片上的点赞动画层。
 */
@Composable
fun GuestThoughtContent(
    info: ThoughtInfo,
    user: User,
    onCopy: (String) -> Unit,
    onShare: (String) -> Unit,
    onLike: (Boolean, String) -> Unit,
    onClick: () -> Unit,
    liked: Boolean = true,
    expanded: Boolean = false,
    carousel: CarouselItems<out User> = CarouselDefaults.EMPTY,
    isVisible: () -> Boolean = { false },
    showReaction: Boolean = false,
    onReaction: (() -> Unit)? = null,
    onSize: ((ThoughtBubbleSnapshot) -> Unit)? = null,
    maxWidth: Int? = null,
) {
    val context = LocalContext.current
    // Recomputed only when info or user changes. A non-null nickname is used even if it is empty.
    // uniqueId and shortId are used only when non-empty, and the last fallback is an empty string.
    // A null createTimeMs is formatted as 0.
    val nameText = remember(info, user) {
        val authorName = user.nickname
            ?: user.uniqueId?.takeIf { it.isNotEmpty() }
            ?: user.shortId?.takeIf { it.isNotEmpty() }
            ?: ""
        val timeText = ThoughtTimeFormatter.format(info.createTimeMs?.toLong() ?: 0L, context)
        val nameTextRaw = context.getString(2131851877, authorName)
        // With no time text the name is shown alone; otherwise the name and time are joined with a
        // middle dot.
        if (timeText.isNullOrEmpty()) nameTextRaw else buildString {
            append(nameTextRaw)
            append(" · ")
            append(timeText)
        }
    }

    // A like type of 1 counts as already liked. The local state is reset to this whenever info
    // changes, and the handlers below only ever set it to true.
    val alreadyLiked = info.viewerInteraction?.likeInfo?.type == 1
    var alreadyLikedState by remember(info) { mutableStateOf(alreadyLiked) }
    // 头像的位置
    var alreadyLikedCount by remember { mutableStateOf<LayoutCoordinates?>(null) }
    // 动画层的位置
    var countDisplayedCount by remember { mutableStateOf<LayoutCoordinates?>(null) }
    // 动画层的 View
    var pressedState by remember { mutableStateOf<LikeAnimationView?>(null) }
    // Avatar scale shared with ThoughtBubble. It starts at 1 and is pulsed to 1.7 and back after a
    // flight.
    val scale = remember { Animatable(1f) }
    val scope = rememberCoroutineScope()
    val likeAnimation = rememberThoughtAnimation(ThoughtAnimationType.LIKE_HAND)
    var lastLikeTimeMs by remember { mutableLongStateOf(0L) }

    // 从点赞按钮飞向头像的动画，结束后弹一下头像
    val toggleScaleAnimation: (Boolean, LayoutCoordinates) -> Unit = { likedNow, source ->
        val overlay = countDisplayedCount
        val avatar = alreadyLikedCount
        val animationView = pressedState
        if (likedNow && overlay != null && avatar != null && animationView != null) {
            // The source and avatar bounds are both converted into the overlay's local space so
            // the flight is drawn there. Nothing plays when unliking or before the overlay, avatar
            // and view are all known.
            animationView.playFlight(
                overlay.localBoundingBoxOf(source),
                overlay.localBoundingBoxOf(avatar),
            ) {
                // The completion callback launches in the composition scope. It eases up to 1.7
                // over the default tween duration, then returns to 1 with the default spring.
                scope.launch {
                    scale.animateTo(1.7f, tween(easing = CubicBezierEasing(0.85f, 0.15f, 0.25f, 0.9f)))
                    scale.animateTo(1.0f)
                }
            }
        }
    }

    // Likes at most once from the reaction row. It does nothing when already liked, so onLike
    // always receives true here.
    val likeActionForClipCurve: () -> Unit = {
        if (alreadyLikedState.not()) {
            alreadyLikedState = true
            onLike.invoke(alreadyLikedState, "妙记_卡片位置")
        }
    }

    // 双击卡片：在点击处播放点赞动画，未点赞时点赞
    val likeOnDoubleTap: (Offset) -> Unit = { position ->
        lastLikeTimeMs = System.currentTimeMillis()
        val overlay = countDisplayedCount
        val animationView = pressedState
        if (overlay != null && animationView != null) {
            // The animation plays on every double tap, even when already liked, but only once the
            // overlay has been positioned and its view created.
            animationView.playAt(likeAnimation.value, position)
        }
        if (alreadyLikedState.not()) {
            alreadyLikedState = true
            onLike.invoke(alreadyLikedState, "妙记_大家在想")
        }
    }
    // Read through updated state because the card's and the text's pointerInput blocks are keyed
    // on Unit and would otherwise keep the first lambda.
    val likeOnDoubleTapState = rememberUpdatedState(likeOnDoubleTap)

    // Holds the bubble's native text view once it is created; on a text click it is snapshotted
    // for onSize.
    val replyTime = remember { ThoughtBubbleHolder() }
    val onSizeState = rememberUpdatedState(onSize)

    Box(
        modifier = Modifier
            .fillMaxWidth()
            .pointerInput(Unit) {
                // Card double-tap positions are in the Box's space, which matches the overlay
                // because the overlay fills the Box.
                detectTapGestures(onDoubleTap = { likeOnDoubleTapState.value(it) })
            },
    ) {
        // When maxWidth is given, that pixel value converted to dp fixes the column height. The
        // bubble then takes the remaining height through its weight, and its 196dp minimum is
        // dropped.
        val fixedHeight = if (maxWidth == null) null else with(LocalDensity.current) { maxWidth.toDp() }
        Column(
            modifier = Modifier
                .fillMaxWidth()
                .then(if (fixedHeight != null) Modifier.height(fixedHeight) else Modifier),
        ) {
            // 屏幕宽度减去左右各 84dp
            val availableWidth = (LocalConfiguration.current.screenWidthDp - 84 - 84).coerceAtLeast(0)
            // For example, a 360dp screen gives a 192dp header limit. Screens of 168dp or less
            // pass no limit.
            ThoughtHeader(
                text = nameText,
                onClick = onClick,
                onReaction = onReaction,
                maxWidth = if (availableWidth > 0) availableWidth.dp else null,
            )
            // A missing avatar url list or empty list falls back to an empty string.
            val avatarUrl = user.avatarThumb?.urlList?.firstOrNull() ?: ""
            val textContent = info.textContent ?: ""
            ThoughtBubble(
                avatarUrl = avatarUrl,
                text = textContent,
                scale = { scale.value },
                onAvatarPositioned = { alreadyLikedCount = it },
                modifier = Modifier.weight(1.0f, fill = fixedHeight != null),
                minHeight = if (fixedHeight != null) 0.dp else 196.dp,
                onTextViewCreated = { replyTime.textView = it },
                onTextClick = if (onSize != null) {
                    { onSizeState.value?.invoke(replyTime.snapshot()) }
                } else {
                    // With no onSize the text gets no gesture detector, so the double-tap callback
                    // below is never called.
                    null
                },
                onTextDoubleTap = { offset ->
                    val overlay = countDisplayedCount
                    val textView = replyTime.textView
                    // 把文本内的点击位置换算到动画层坐标
                    val position = if (overlay != null && textView != null) {
                        // The text view's window position plus the tap offset inside it gives a
                        // window point. For example, a view at (100, 400) tapped at (20, 10) gives
                        // (120, 410), which windowToLocal maps into the overlay. Before either is
                        // known, the raw text-local offset is used.
                        val location = IntArray(2)
                        textView.getLocationInWindow(location)
                        overlay.windowToLocal(Offset(location[0] + offset.x, location[1] + offset.y))
                    } else {
                        offset
                    }
                    likeOnDoubleTapState.value(position)
                },
            )
            // When liked is false, copying is replaced by the card click, and the reaction sheet
            // receives the negated flag.
            val onCopyClick: (String) -> Unit = { text ->
                if (liked) onCopy(text) else onClick()
            }
            ReactionSheet(
                alreadyLikedState,
                onCopyClick,
                onShare,
                toggleScaleAnimation,
                likeActionForClipCurve,
                !liked,
            )
            ThoughtContentFooter()
        }

        // Placed after the column so it draws on top while filling the Box. update stores the view
        // and onGloballyPositioned stores its coordinates for the like handlers.
        AndroidView(
            factory = { viewContext -> LikeAnimationView(viewContext) },
            modifier = Modifier
                .matchParentSize()
                .onGloballyPositioned { countDisplayedCount = it },
            update = { pressedState = it },
        )

        // The carousel like animation is composed only while expanded, pinned to the top-start
        // corner.
        if (expanded) {
            ThoughtLikeAnimation(carousel, isVisible, Modifier.align(Alignment.TopStart), showReaction)
        }
    }
}
