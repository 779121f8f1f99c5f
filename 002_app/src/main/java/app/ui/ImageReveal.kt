/*
 * Shows an overlay in which a bitmap flies from its source rectangle on screen to a spot just
 * above a bottom panel, then fades that panel in; dismissing plays the motion back. The panel
 * holds a title and an emoji reaction row. ImageContent owns the state: it measures the panel's
 * screen bounds, waits for them to settle, drives three progress values with animate, and hands
 * RevealImage lambdas that read those values and the computed target during drawing. The callbacks
 * run in order: onFirst before the fly-in, onSecond after the panel fade-in, and onThird after the
 * reverse animation. All rectangles are brought into screen coordinates so they share one space.
 */
package app.ui

import android.graphics.Bitmap
import android.graphics.Rect
import androidx.activity.OnBackPressedCallback
import androidx.activity.OnBackPressedDispatcherOwner
import androidx.activity.findViewTreeOnBackPressedDispatcherOwner
import androidx.compose.animation.core.CubicBezierEasing
import androidx.compose.animation.core.animate
import androidx.compose.animation.core.tween
import androidx.compose.foundation.Image
import androidx.compose.foundation.clickable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.WindowInsets
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.ime
import androidx.compose.foundation.layout.imePadding
import androidx.compose.foundation.layout.offset
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.systemBarsPadding
import androidx.compose.runtime.Composable
import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.mutableFloatStateOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberUpdatedState
import androidx.compose.runtime.withFrameMillis
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.geometry.Rect as ComposeRect
import androidx.compose.ui.graphics.TransformOrigin
import androidx.compose.ui.graphics.asImageBitmap
import androidx.compose.ui.graphics.graphicsLayer
import androidx.compose.ui.layout.boundsInWindow
import androidx.compose.ui.layout.onGloballyPositioned
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.platform.LocalView
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.IntOffset
import androidx.compose.ui.unit.dp

/**
 * easeOut drives the fly-in and the panel fade-in, and easeOutCubic drives the combined reverse on
 * dismissal.
 */
val easeOut = CubicBezierEasing(0.33f, 1f, 0.68f, 1f) // 快开
val easeOutCubic = CubicBezierEasing(0.215f, 0.61f, 0.355f, 1f) // 慢收
val horizontalPadding = 12.dp
/**
 * Same value as horizontalPadding, used as the gap below the title.
 */
val innerPadding = horizontalPadding

// 等待锚点就绪，最多等 200ms（按帧时间计）
suspend fun waitForImageReady(loaded: MutableState<*>) {
    // Times are frame timestamps, so each loop turn waits one frame instead of spinning; on
    // timeout it returns with the value still null and the caller carries on anyway.
    val startTime = withFrameMillis { it }
    while (true) {
        if (loaded.value != null) break
        val current = withFrameMillis { it }
        if (current - startTime >= 200) break
    }
}

// 连续两帧取到相同的非空值即视为稳定，最多等 800ms
suspend fun <T> waitForStableValue(value: MutableState<T?>, enabled: State<Boolean>): T? {
    val startTime = withFrameMillis { it }
    var lastValue: T? = null
    var stableCount = 0
    // A value counts as stable only after three equal frames: the first sets lastValue and the
    // next two matching reads raise stableCount to 2. Example: A, A, A returns A on frame three;
    // A, B, B, B returns B on frame four.
    while (true) {
        val current = withFrameMillis { it }
        val currentValue = value.value
        // A disabled flag or a null read resets the count, so stability must be rebuilt after
        // either.
        if (!enabled.value || currentValue == null) {
            stableCount = 0
        } else if (currentValue == lastValue) {
            stableCount++
            if (stableCount >= 2) return currentValue
        } else {
            stableCount = 0
        }
        // The timeout is checked after the stability test, so it may return null or a still-moving
        // value; ImageContent ignores the result and uses this only as a wait.
        if (current - startTime >= 800) return currentValue
        lastValue = currentValue
    }
}

@Composable
fun ImageContent(
    params: OverlayParams,
    isVisible: Boolean,
    onFirst: () -> Unit,
    onSecond: () -> Unit,
    onThird: () -> Unit,
    onEmojiClick: (String) -> Unit,
    onEmojiLongClick: (String) -> Unit,
    onDismiss: () -> Unit
) {
    // progressSq moves the image, progressTh is the panel's alpha, and progressNp is the base
    // bitmap's alpha when an overlay bitmap exists; progressNp starts at 1 and runs opposite to
    // progressSq.
    val progressSq = remember {
        mutableFloatStateOf(0f)
    }
    val progressTh = remember {
        mutableFloatStateOf(0f)
    }
    // Keeps the image drawn during animations even while isVisible is false, and blocks back-key
    // dismissal while true.
    val showParticle = remember {
        mutableStateOf(false)
    }
    val progressNp = remember {
        mutableFloatStateOf(1f)
    }
    // Gates targetProvider and the stability wait; set only once the bounds wait ends, cleared
    // after the reverse animation.
    val showNp = remember {
        mutableStateOf(false)
    }
    // Panel bounds in screen coordinates, rewritten on every layout pass; null until the panel is
    // first placed.
    val anchorRectFinal = remember {
        mutableStateOf<ComposeRect?>(null)
    }
    val iv0 = remember { IntArray(2) }
    val iv1 = remember { IntArray(2) }

    // 返回键关闭
    val onBack: () -> Unit = {
        if (!showParticle.value) onDismiss()
    }
    val hostView = LocalView.current
    val contextCompose = LocalContext.current
    val backHandled = remember {
        mutableStateOf(false)
    }
    val currentOnBack = rememberUpdatedState(onBack)
    // The callback is created enabled and registered once per host view; rememberUpdatedState lets
    // it call the latest onBack without re-registering. The owner is looked up from the view tree
    // first, then the context; if neither is found, no callback is added.
    DisposableEffect(hostView) {
        val callback = object : OnBackPressedCallback(true) {
            override fun handleOnBackPressed() {
                backHandled.value = true
                currentOnBack.value()
            }
        }
        val owner = hostView.findViewTreeOnBackPressedDispatcherOwner()
            ?: contextCompose as? OnBackPressedDispatcherOwner
        owner?.onBackPressedDispatcher?.addCallback(callback)
        onDispose { callback.remove() }
    }

    // Held in State so targetProvider, called during drawing, sees the current keyboard height in
    // pixels.
    val currentImeBottom = rememberUpdatedState(WindowInsets.ime.getBottom(LocalDensity.current))
    val view = LocalView.current
    val displayMetrics = view.resources.displayMetrics
    val viewLocation = remember { IntArray(2) }
    // Single-slot cache of the last target, so targetProvider keeps returning it after its
    // conditions stop holding, such as during the reverse animation once isVisible is false.
    val anchorRects = remember { arrayOfNulls<ComposeRect>(1) }

    // 计算图片飞入的目标位置（屏幕坐标），算不出时沿用上一次的结果
    val targetProvider: () -> ComposeRect? = {
        val anchor = anchorRectFinal.value
        if (isVisible && showNp.value && anchor != null) {
            // The target takes the content rect's size, puts its bottom at the panel top or the
            // keyboard top, whichever is higher, centres it on the panel, and clamps its top to
            // the view's top. Example: panel top 1500, screen 2400, no keyboard, size 400x600,
            // panel centre x 540 gives left 340, top 900, bottom 1500; with height 1600 and view
            // top 80 the rect becomes 80 to 1680, over the panel.
            view.getLocationOnScreen(viewLocation)
            val width = params.contentRect.width().toFloat()
            val height = params.contentRect.height().toFloat()
            val bottom = minOf(anchor.top, (displayMetrics.heightPixels - currentImeBottom.value).toFloat())
            val top = maxOf(bottom - height, viewLocation[1].toFloat())
            val left = anchor.center.x - width / 2
            anchorRects[0] = ComposeRect(left, top, left + width, top + height)
        }
        anchorRects[0]
    }

    val currentOnFirst = rememberUpdatedState(onFirst)
    val currentOnSecond = rememberUpdatedState(onSecond)
    val currentOnThird = rememberUpdatedState(onThird)
    // Keyed on isVisible, so a change mid-animation cancels the running branch; the hide branch
    // starts from the current progressSq, resuming from where the fly-in stopped.
    LaunchedEffect(isVisible) {
        if (isVisible) {
            // The image is shown at its source first while the panel, still at alpha 0, is
            // measured; the target is enabled only after that.
            showParticle.value = true
            waitForImageReady(anchorRectFinal)
            showNp.value = true
            waitForStableValue(anchorRectFinal, showNp)
            currentOnFirst.value()
            // The two animations run one after the other: the image travels while the base fades,
            // then the panel fades in; only then is back dismissal allowed again.
            animate(0f, 1f, animationSpec = tween(easing = easeOut)) { value, _ ->
                progressSq.floatValue = value
                progressNp.floatValue = 1f - value
            }
            animate(0f, 1f, animationSpec = tween(easing = easeOut)) { value, _ ->
                progressTh.floatValue = value
            }
            showParticle.value = false
            currentOnSecond.value()
        } else if (showNp.value) {
            showParticle.value = true
            // All three values wind back together from the current progressSq, so the panel fades
            // out as the image returns.
            animate(progressSq.floatValue, 0f, animationSpec = tween(easing = easeOutCubic)) { value, _ ->
                progressSq.floatValue = value
                progressTh.floatValue = value
                progressNp.floatValue = 1f - value
            }
            showNp.value = false
            showParticle.value = false
            backHandled.value = false
            currentOnThird.value()
        }
    }

    Box(modifier = Modifier.fillMaxSize()) {
        Column(
            modifier = Modifier.fillMaxSize().systemBarsPadding().imePadding(),
            verticalArrangement = Arrangement.Bottom,
            horizontalAlignment = Alignment.CenterHorizontally
        ) {
            // 点击空白处关闭
            Box(
                modifier = Modifier
                    .fillMaxWidth()
                    .weight(1f)
                    .clickable(
                        interactionSource = remember { MutableInteractionSource() },
                        indication = null,
                        onClick = onDismiss
                    )
            )
            Column(
                modifier = Modifier
                    .onGloballyPositioned { coordinates ->
                        view.getLocationInWindow(iv0)
                        view.getLocationOnScreen(iv1)
                        // Window bounds are shifted by the view's screen-minus-window offset to
                        // match the screen coordinates used by targetProvider and RevealImage.
                        anchorRectFinal.value = coordinates.boundsInWindow()
                            .translate((iv1[0] - iv0[0]).toFloat(), (iv1[1] - iv0[1]).toFloat())
                    }
                    .graphicsLayer {
                        // The panel is laid out from the start, so its bounds exist before it
                        // shows; only its alpha follows progressTh.
                        alpha = progressTh.floatValue
                    },
                horizontalAlignment = Alignment.CenterHorizontally
            ) {
                AppText(
                    text = params.title,
                    modifier = Modifier
                        .fillMaxWidth()
                        .padding(start = horizontalPadding, end = horizontalPadding, bottom = innerPadding),
                    color = AppTheme.colors.d4,
                    style = AppTheme.typography.caption,
                    overflow = TextOverflow.Ellipsis,
                    maxLines = 1
                )
                val selectedEmojis = params.reaction
                val reactionState = selectedEmojis.collectAsState()
                // Seeded from the flow's current value so the first frame is right, then updated
                // on each emission.
                val likedState = remember {
                    mutableStateOf(selectedEmojis.value?.isLiked == true)
                }
                LaunchedEffect(reactionState.value) {
                    likedState.value = reactionState.value?.isLiked == true
                }
                EmojiReaction(
                    isLiked = likedState.value,
                    onEmojiSent = onEmojiClick,
                    onEmojiLongClick = onEmojiLongClick,
                    onLikeSent = { _, _ ->
                    },
                    dataLabel = params.reactionLabel,
                )
            }
        }
        // Drawn after the Column so it sits above the panel; the lambdas are read in
        // graphicsLayer, so progress changes redraw without recomposition.
        RevealImage(
            bitmap = params.bitmap,
            bitmapUrl = params.overlayBitmap,
            anchorRect = params.sourceRect,
            emojiModel = params.contentRect,
            visible = isVisible,
            manualVisible = showParticle,
            progressAlphaA = { progressSq.floatValue },
            progressAlphaB = { progressNp.floatValue },
            dataLabel = targetProvider
        )
    }
}

/**
 * Draws the bitmap at anchorRect's screen position and, as progressAlphaA goes from 0 to 1, moves
 * and scales it towards the rect from dataLabel, with an optional second bitmap drawn on top.
 */
@Composable
fun RevealImage(
    bitmap: Bitmap,
    bitmapUrl: Bitmap?,
    anchorRect: Rect?,
    emojiModel: Rect?,
    visible: Boolean,
    manualVisible: State<Boolean>,
    progressAlphaA: () -> Float,
    progressAlphaB: () -> Float,
    dataLabel: () -> ComposeRect?
) {
    val view = LocalView.current
    val viewLocation = remember { IntArray(2) }
    val revealBounds = Modifier
        .offset {
            // The offset is relative to the host view's screen position, turning the screen-space
            // anchor into local placement; with no anchor the image sits at the view's origin.
            view.getLocationOnScreen(viewLocation)
            val anchor = anchorRect ?: return@offset IntOffset(0, 0)
            IntOffset(anchor.left - viewLocation[0], anchor.top - viewLocation[1])
        }
        .graphicsLayer {
            val progress = progressAlphaA()
            val target = dataLabel()
            // Scaling about the top-left corner lets translation be the plain difference of
            // top-left corners. Example: anchor left 100, target left 340, progress 0.5 gives
            // translationX 120. With the rects ImageContent passes, target width equals
            // emojiModel's width, so endScale is 1.
            transformOrigin = TransformOrigin(0f, 0f)
            if (target != null && anchorRect != null && emojiModel != null && emojiModel.width() > 0) {
                val endScale = target.width / emojiModel.width()
                scaleX = 1f + (endScale - 1f) * progress
                scaleY = scaleX
                translationX = (target.left - anchorRect.left) * progress
                translationY = (target.top - anchorRect.top) * progress
            }
            // Stays fully drawn while either flag is set, so the reverse animation remains visible
            // after visible turns false.
            alpha = if (visible || manualVisible.value) 1f else 0f
        }
    Box(modifier = revealBounds) {
        // 底图，叠加图画在其上
        Image(
            bitmap = bitmap.asImageBitmap(),
            contentDescription = null,
            modifier = Modifier.graphicsLayer {
                // With no overlay the base stays opaque; with one, its alpha follows
                // progressAlphaB.
                alpha = if (bitmapUrl != null) progressAlphaB() else 1f
            }
        )
        if (bitmapUrl != null) {
            Image(
                bitmap = bitmapUrl.asImageBitmap(),
                contentDescription = null
            )
        }
    }
}
