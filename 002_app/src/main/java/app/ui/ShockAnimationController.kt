/*
 * Mounts and tears down the alpha-player layers of the music health bar inside one FrameLayout.
 * startSustained adds two looping layers, a small one and a lightning one. Once the lightning
 * layer reports that it has started playing, flushPending starts one-shot big shocks while
 * pendingShocks is above zero, loading the asset off the main thread when it is not cached. Each
 * layer is a ShockAnimationHandle whose start margin is derived from the divider x, so setDividerX
 * and the posted re-anchors can move it. reset releases every layer, restores the container's
 * elevation and bumps generation so that late asset loads are ignored.
 */
package app.ui

import android.os.Looper
import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import android.view.ViewOutlineProvider
import android.widget.FrameLayout
import com.bytedance.bpea.transmit.hook.HandlerHook
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

/** Owns the sustained and big-shock alpha-player animations of the music health bar. */
class ShockAnimationController {

    var layout: FrameLayout? = null
    private var sustainedStarted = false
    private var sustainedShock: ShockAnimationHandle? = null
    private var bigShock: ShockAnimationHandle? = null
    private var smallShock: ShockAnimationHandle? = null
    /**
     * Number of big shocks still to play; flushPending consumes one per start and reset sets it
     * back to zero.
     */
    var pendingShocks = 0
    /**
     * True while the big-shock asset is loading, so flushPending does not start a second load.
     */
    private var dividerPending = false
    private var dividerX = 0f
    private var groupB: Boolean? = null
    /**
     * Container elevation from before prepareShockLayout raised it; null when nothing is saved.
     */
    private var savedElevation: Float? = null
    /**
     * Bumped by every reset; an asset load compares it with the value it captured to tell whether
     * it has gone stale.
     */
    private var generation = 0
    private var finished = false
    /** Pending callback; dropped by [reset]. */
    var onReset: (() -> Unit)? = null

    fun startSustained(
        parent: FrameLayout,
        dividerX: Float,
        groupB: Boolean,
        lightningJson: String,
        smallJson: String,
    ) {
        prepareShockLayout(parent)
        smallShock = createShockAnimation(
            parent = parent,
            json = smallJson,
            widthDp = 400f,
            heightDp = 18f,
            topDp = 1f,
            loop = true,
            anchor = ShockAnchor.RIGHT_EDGE_ON_DIVIDER,
            dividerX = dividerX,
            tag = "small_shock",
        )
        bigShock = createShockAnimation(
            parent = parent,
            json = lightningJson,
            widthDp = 73.333336f,
            heightDp = 33.333332f,
            topDp = 0f,
            loop = true,
            anchor = ShockAnchor.LIGHTNING_HEAD,
            dividerX = dividerX,
            tag = if (groupB) "lightning_1" else "lightning_2",
            onPlayed = { flushPending() },
        )
        sustainedStarted = true
        // Re-anchors both layers once the container has been laid out.
        HandlerHook.viewPost(parent, Runnable {
            bigShock?.let { positionShockAnimation(it, dividerX) }
            smallShock?.let { positionShockAnimation(it, dividerX) }
        })
        Logger13.logD("MusicHealthBarAlphaPlayer", "sustained music health-bar started, groupB=$groupB, dividerX=$dividerX")
    }

    fun setDividerX(value: Float) {
        dividerX = value
        // Only the small layer is re-anchored here; the stored value also sets where the next big
        // shock starts.
        runOnMainView { smallShock?.let { positionShockAnimation(it, value) } }
    }

    fun reset() {
        pendingShocks = 0
        // Invalidates any in-flight asset load: a load that captured 3 sees 4 after this and does
        // not flush.
        generation++
        finished = false
        dividerPending = false
        onReset = null
        releaseShockAnimation(bigShock)
        releaseShockAnimation(smallShock)
        releaseShockAnimation(sustainedShock)
        bigShock = null
        smallShock = null
        sustainedShock = null
        sustainedStarted = false
        groupB = null
        // Elevation is restored before the container reference is dropped, and the container is
        // hidden only if no views remain in it.
        layout?.restoreElevation()
        layout?.releaseIfEmpty()
        layout = null
    }

    fun flushPending() {
        // With nothing queued, the container is hidden once no layers are left in it.
        if (pendingShocks <= 0) {
            layout?.releaseIfEmpty()
            return
        }
        // One big shock at a time: returns while one is held or the asset is still loading.
        if (sustainedShock != null || dividerPending) return
        val parent = layout ?: run {
            // Without a container the queue is dropped rather than kept.
            pendingShocks = 0
            return
        }
        val jsonText = AnimationAssetCache.cache["music_big_shock"]
        if (jsonText == null) {
            val token = generation
            dividerPending = true
            // Loads the asset off the main thread and retries if no reset happened meanwhile.
            CoroutineScope(Dispatchers.IO).launch {
                AnimationAssetCache.load("music_big_shock")
                runOnMainView {
                    if (token == generation) {
                        dividerPending = false
                        flushPending()
                    }
                }
            }
            return
        }
        // The count drops before mounting, so with 2 pending the log reports remainingPending=1.
        pendingShocks -= 1
        // Captures the latest divider x from setDividerX; the posted re-anchor below reads the
        // field again after layout, so it picks up any later move.
        val startDividerX = dividerX
        prepareShockLayout(parent)
        Logger13.logD(
            "MusicHealthBarAlphaPlayer",
            "start big shock, remainingPending=$pendingShocks dividerX=$startDividerX",
        )
        sustainedShock = createShockAnimation(
            parent = parent,
            json = jsonText,
            widthDp = 400f,
            heightDp = 18f,
            topDp = 1f,
            loop = false,
            anchor = ShockAnchor.RIGHT_EDGE_ON_DIVIDER,
            dividerX = startDividerX,
            tag = "big_shock",
            onFinished = { flushPending() },
        )
        HandlerHook.viewPost(parent, Runnable { sustainedShock?.let { positionShockAnimation(it, dividerX) } })
    }

    fun createShockAnimation(
        parent: FrameLayout,
        json: String,
        widthDp: Float,
        heightDp: Float,
        topDp: Float,
        loop: Boolean,
        anchor: ShockAnchor,
        dividerX: Float,
        tag: String,
        onFinished: (() -> Unit)? = null,
        onPlayed: (() -> Unit)? = null,
    ): ShockAnimationHandle {
        // Sizes are given in dp and converted with the .dp extension, then truncated to whole
        // pixels.
        val widthPx = widthDp.dp.toInt()
        val heightPx = heightDp.dp.toInt()
        val topPx = topDp.dp.toInt()
        val player = AnimationTarget2(parent.context).apply {
            this.elevation = 8f.dp.toInt().toFloat()
            this.startFrame = 0
            this.objectFit = ObjectFitMode.CONTAIN
            this.objectPosition = ObjectPositionMode.CENTER
            this.setLayerType(View.LAYER_TYPE_HARDWARE, null)
        }
        // Per-layer flags so the listener logs the loop-completed warning and the first repeat
        // once each.
        val completeLogged = BooleanRef()
        val loopLogged = BooleanRef()
        player.player.addListener(
            ShockAnimationListener(loop, completeLogged, tag, onFinished, this, player, onPlayed, loopLogged),
        )

        val params = FrameLayout.LayoutParams(widthPx, heightPx, Gravity.START or Gravity.CENTER_VERTICAL).apply {
            this.topMargin = topPx
            // The start margin comes from layer width, divider x and anchor, so
            // positionShockAnimation can later recompute it from the handle alone.
            this.marginStart = shockMarginStart(widthPx, dividerX, anchor)
        }
        parent.addView(player, params)
        // JSON and looping are set after the view is attached, then playback starts at once.
        player.setJson(json)
        player.loop = loop
        player.player.play()
        Logger13.logI(
            "MusicHealthBarAlphaPlayer",
            "$tag mount size=${widthPx}x${heightPx} marginStart=${params.marginStart} dividerX=$dividerX loop=$loop parent=${parent.width}x${parent.height}",
        )
        // The handle keeps width, top margin and anchor so the layer can be re-anchored without
        // the original arguments.
        return ShockAnimationHandle(player, widthPx, topPx, anchor)
    }

    fun prepareShockLayout(parent: FrameLayout) {
        ViewUtils.setVisibility(View.VISIBLE, parent)
        parent.clipBounds = null
        parent.clipChildren = false
        parent.clipToPadding = false
        parent.clipToOutline = false
        parent.outlineProvider = ViewOutlineProvider.BACKGROUND
        // Only the first call saves the elevation, so repeated preparation still restores the
        // container's original value.
        if (savedElevation == null) savedElevation = parent.elevation
        parent.elevation = 8f.dp.toInt().toFloat()
        // The raised elevation and bringToFront keep the layers above sibling views.
        parent.bringToFront()
        (parent.parent as? ViewGroup)?.let { group ->
            var current: ViewGroup? = group
            var count = 0
            // Clipping is turned off on at most three ancestors above the container, so layers
            // reaching outside it are not cut off by them.
            while (current != null && count < 3) {
                current.clipChildren = false
                current.clipToPadding = false
                current.clipToOutline = false
                current = current.parent as? ViewGroup
                count++
            }
        }
    }

    private fun FrameLayout.restoreElevation() {
        // clipBounds is always cleared; elevation is restored only when a value was saved, and
        // clearing it afterwards makes a second call leave elevation alone.
        clipBounds = null
        savedElevation?.let {
            elevation = it
            savedElevation = null
        }
    }

    private fun FrameLayout.releaseIfEmpty() {
        if (childCount == 0) {
            ViewUtils.setVisibility(View.GONE, this)
            restoreElevation()
        }
    }

    fun runOnMainView(action: () -> Unit) {
        // On the main thread the action runs inline; elsewhere it is posted through the container,
        // or failing that either layer view, and is dropped when none exists.
        if (Looper.myLooper() == Looper.getMainLooper()) {
            action()
            return
        }
        val view = layout ?: bigShock?.playerView ?: smallShock?.playerView ?: return
        HandlerHook.viewPost(view, Runnable { action() })
    }

    companion object {
        fun releaseShockAnimation(holder: ShockAnimationHandle?) {
            val view = holder?.playerView ?: return
            // Playback is stopped and the player freed before the view is detached; a null handle
            // is ignored.
            view.stop()
            view.clearAnimation()
            view.release()
            (view.parent as? ViewGroup)?.let { ViewUtils.removeFromParent(view, it) }
        }

        fun positionShockAnimation(holder: ShockAnimationHandle, dividerX: Float) {
            val params = holder.playerView.layoutParams as? FrameLayout.LayoutParams ?: return
            params.gravity = Gravity.START or Gravity.CENTER_VERTICAL
            params.topMargin = holder.topMargin
            params.bottomMargin = 0
            params.marginStart = shockMarginStart(
                width = holder.width,
                dividerX = dividerX,
                anchor = holder.anchor,
            )
            // The player's layout is reset before the edited params are set back, and assigning
            // layoutParams requests a new layout.
            holder.playerView.resetLayout()
            holder.playerView.layoutParams = params
        }
    }
}
