/*
 * Shows one or two text bubbles, each with an optional avatar stack, in the POI detail header, and
 * narrows or widens them as the page scrolls. Another component pushes data through updateBubbles,
 * which reveals the root view and runs showBubbles. That method waits for a chain of layout
 * passes: it fills and sizes the first bubble, then the second, and clears isBubbleScheduled when
 * done. Scroll position events from the page footer state start 200 ms animators whose
 * animationProgress value feeds the first bubble's width formula. At creation the assem registers
 * itself as IPoiHeaderPopTextAbility on the fragment's ability host, merging with any instance
 * already registered, and it unsubscribes from scroll events in onDestroy.
 */
package com.ss.android.ugc.aweme.poi.detail.container.navbar.popup

import common.Ability
import common.AbilityHostFinder
import common.AbilityInvokeHandler
import common.AbilityLocator
import common.AvatarStackView
import app.ui.DimenUtils
import app.ui.DpConverter
import common.ScrollOffsetListener
import common.SlashEvent
import common.SlashPageFinder
import common.SlashScrollPositionEvent
import common.ViewAlphaUtils
import app.ui.ViewListenerUtils
import common.ViewUtils
import common.findFragment
import common.hide
import common.show

import android.animation.Animator
import android.animation.ValueAnimator
import android.os.Looper
import android.view.Gravity
import android.view.View
import android.view.animation.LinearInterpolator
import android.widget.FrameLayout
import android.widget.LinearLayout

import androidx.core.view.doOnLayout
import androidx.core.view.updateLayoutParams

import com.bytedance.assem.arch.view.UISlotAssem
import com.bytedance.bpea.transmit.delegate.BPEAHandler
import com.bytedance.tux.input.TuxTextView
import com.ss.android.ugc.aweme.poi.detail.container.navbar.dynamic.PoiScrollingBubble

import java.lang.reflect.InvocationHandler
import java.lang.reflect.Proxy

import online.lihon.tiktok.R

/**
 * Acts as the UI slot, as the ability implementation that receives bubble data, and as the scroll
 * listener; every view field stays null until onViewCreated runs.
 */
class PoiHeaderPopTextAssem : UISlotAssem(), IPoiHeaderPopTextAbility, ScrollOffsetListener {
    private var firstBubbleLayout: LinearLayout? = null
    private var secondBubbleLayout: LinearLayout? = null
    private var firstAvatarStack: AvatarStackView? = null
    private var firstBubbleText: TuxTextView? = null
    private var secondAvatarStack: AvatarStackView? = null
    private var secondBubbleText: TuxTextView? = null
    private var bubbleContainer: FrameLayout? = null

    /**
     * Holds the last list passed to updateBubbles; showBubbles copies it into a local that its
     * layout callbacks capture, so a later update does not change a pass already under way.
     */
    private var bubbles: List<PoiScrollingBubble>? = null
    /**
     * Stays false unless the caller passed true; while it is false, scroll events are ignored
     * entirely.
     */
    private var hasBubbles = false
    private var pendingBubbles: List<PoiScrollingBubble>? = null
    private var currentBubbleIndex = 0
    /**
     * Set while a layout pass is filling the bubbles, and showBubbles returns early while it is
     * true; it is cleared when a pass finishes, throws, or is cancelled.
     */
    private var isBubbleScheduled = false
    private var showAnimator: Animator? = null
    private var hideAnimator: Animator? = null
    private var lastBubbleIndex = 0
    private val bubbleHandler = BPEAHandler(Looper.getMainLooper())
    /**
     * Tracks the collapse animation, where 1 is the starting, expanded state and 0 is fully
     * collapsed; the scroll handler only starts a new animation from one of these two end values.
     */
    private var animationProgress = 1.0f
    /**
     * Stores identity hash codes of bubbles whose show event was already logged, so each bubble
     * object is reported once for the lifetime of this assem.
     */
    private val shownBubbleIds = mutableSetOf<Int>()
    /**
     * Maps each bubble layout to the bubble it displays; the exposure callbacks look the bubble up
     * here and log nothing when there is no entry.
     */
    private val bubbleByView = mutableMapOf<View, PoiScrollingBubble>()

    override fun getLayoutId() = R.layout.e7m

    override fun onViewCreated(view: View) {
        super.onViewCreated(view)
        firstBubbleLayout = view.findViewById(R.id.f18)
        secondBubbleLayout = view.findViewById(R.id.f19)
        firstAvatarStack = view.findViewById(R.id.bpi)
        firstBubbleText = view.findViewById(R.id.yyr)
        secondAvatarStack = view.findViewById(R.id.bpj)
        secondBubbleText = view.findViewById(R.id.yys)
        bubbleContainer = view.findViewById(R.id.uuy)

        // The root stays hidden until updateBubbles receives a non-empty list.
        rootView().hide()
        // Gap and overlap are 1.6 dp converted to pixels, and only the first avatar stack gets
        // them.
        firstAvatarStack?.gapPx = DimenUtils.toPx(DpConverter.toDimension(1.6))
        firstAvatarStack?.overlapPx = DimenUtils.toPx(DpConverter.toDimension(1.6))

        firstBubbleText?.setTag(R.id.afh, "bubble")
        secondBubbleText?.setTag(R.id.afh, "bubble")

        firstBubbleText?.isClickable = true
        secondBubbleText?.isClickable = true

        firstBubbleLayout?.let { layout ->
            ViewListenerUtils.observeExposure(layout) {
                val bubble = bubbleByView[layout] ?: return@observeExposure
                // The add runs before isValid, so an invalid bubble is still recorded as shown and
                // will not be logged on later exposures.
                if (shownBubbleIds.add(System.identityHashCode(bubble)) && bubble.isValid()) {
                    bubble.sendClientShowSdkLog()
                    bubble.sendClientShowTrackEventMainLog(rootView())
                }
            }
        }
        secondBubbleLayout?.let { layout ->
            ViewListenerUtils.observeExposure(layout) {
                val bubble = bubbleByView[layout] ?: return@observeExposure
                if (shownBubbleIds.add(System.identityHashCode(bubble)) && bubble.isValid()) {
                    bubble.sendClientShowSdkLog()
                    bubble.sendClientShowTrackEventMainLog(rootView())
                }
            }
        }
        // Without a fragment, no ability registration happens.
        findFragment()?.let { fragment ->
            val abilityHost = AbilityHostFinder.abilityHostOf(fragment, null)
            val existing = AbilityLocator.find(abilityHost, IPoiHeaderPopTextAbility::class.java, null)
            // With no prior registration, this assem itself becomes the ability for the host.
            if (existing == null) {
                AbilityLocator.register(abilityHost, this, IPoiHeaderPopTextAbility::class.java, null, null)
            } else {
                try {
                    // Throws IllegalArgumentException when existing is not a proxy; that case and
                    // a proxy with a different handler both end in the catch block below.
                    val invocationHandler: InvocationHandler = Proxy.getInvocationHandler(existing)
                    if (invocationHandler !is AbilityInvokeHandler<*>) {
                        throw IllegalArgumentException("Proxy instance not create from AbilityInvokeHandler")
                    }
                    @Suppress("UNCHECKED_CAST")
                    val invokeHandler = invocationHandler as AbilityInvokeHandler<Ability>
                    // Adding to the shared handler's targets makes calls on the registered proxy
                    // reach this assem as well as the earlier targets.
                    invokeHandler.targets.add(this)
                } catch (e: IllegalArgumentException) {
                    // The registered ability is not a merged proxy yet: wrap it and this one in a new proxy
                    val handler = AbilityInvokeHandler<Ability>()
                    handler.targets.add(this)
                    handler.targets.add(existing)
                    val proxy = Proxy.newProxyInstance(
                        IPoiHeaderPopTextAbility::class.java.classLoader,
                        arrayOf<Class<*>>(IPoiHeaderPopTextAbility::class.java),
                        handler
                    ) as IPoiHeaderPopTextAbility
                    AbilityLocator.register(abilityHost, proxy, IPoiHeaderPopTextAbility::class.java, null, null)
                }
            }
        }
        // Paired with the unsubscribe in onDestroy; if no page or footer state is found, no scroll
        // events arrive and the bubbles never animate.
        SlashPageFinder.find(this)?.footerState?.subscribe("SlashScrollPositionEvent", this)
    }

    /**
     * A null hasBubbles counts as false, and an empty or null list hides the root but leaves the
     * contents of the bubble views as they were.
     */
    override fun updateBubbles(bubbles: List<PoiScrollingBubble>?, hasBubbles: Boolean?) {
        this.bubbles = bubbles
        this.hasBubbles = hasBubbles ?: false
        if (!bubbles.isNullOrEmpty()) {
            rootView().show()
            showBubbles()
        } else {
            rootView().hide()
        }
    }
    override fun updateAlpha(alpha: Float) {
        ViewAlphaUtils.setAlpha(rootView(), alpha)
    }
    /**
     * Fills bubbles[0] into the first bubble and, when there are two or more, the bubble at
     * bubbleIndex into the second, sizing each only after layout so that measured widths are real.
     */
    private fun showBubbles() {
        val bubbles = this.bubbles
        if (bubbles.isNullOrEmpty()) {
            return
        }
        // Keeps a second pass from starting while the callbacks of the current one are still
        // pending.
        if (isBubbleScheduled) {
            return
        }
        // Reset to -1 for the duration of a pass, and set to 1 once the second bubble has been
        // sized.
        currentBubbleIndex = -1
        isBubbleScheduled = true
        pendingBubbles = null
        bubbleContainer?.let { layout ->
            ViewUtils.doOnLayout(layout) { container ->
                try {
                    if (bubbles.isEmpty()) return@doOnLayout
                    // Captured once, and every width below is a fraction of this value measured
                    // when the container lays out.
                    val containerWidth = container.measuredWidth
                    var bubbleIndex = 0
                    val currentBubble = bubbles[bubbleIndex]
                    // At most two avatars are considered, and any avatar without a thumbnail URL
                    // is dropped, so the list holds 0, 1 or 2 URLs.
                    val imageUrls = currentBubble.avatarList
                        ?.take(2)
                        ?.mapNotNull { it.avatarThumbUrl?.urlList?.firstOrNull() }
                        ?: emptyList()
                    val text = currentBubble.showText
                    val result = currentBubble.isValid()
                    // An empty text or an invalid first bubble stops the pass here, so the second
                    // bubble is never filled.
                    if (text.isNullOrEmpty() || !result) {
                        return@doOnLayout
                    }
                    firstBubbleText?.text = text
                    // The stack is shown only with two URLs, so a single avatar is not displayed;
                    // the padding values are raw pixels, with wider horizontal padding when there
                    // are no avatars.
                    if (imageUrls.size >= 2) {
                        firstAvatarStack?.visibility = View.VISIBLE
                        firstAvatarStack?.setImageUrls(imageUrls)
                        firstBubbleLayout?.setPadding(4, 4, 4, 4)
                    } else {
                        firstAvatarStack?.visibility = View.GONE
                        firstBubbleLayout?.setPadding(8, 4, 8, 4)
                    }
                    firstBubbleLayout?.requestLayout()
                    firstBubbleLayout?.doOnLayout { bubbleLayout ->
                        val firstBubbleWidth = if (bubbles.size < 2) {
                            bubbleLayout.measuredWidth
                        } else {
                            val firstWidth = bubbleLayout.measuredWidth.toFloat()
                            val secondWidth = (containerWidth * 0.7f).toInt().toFloat()

                            val initialPosition = firstWidth + secondWidth
                            val endPosition = containerWidth.toFloat() - secondWidth
                            val currentPosition = (initialPosition +
                                (endPosition - initialPosition) * animationProgress).toInt()
                            currentPosition - (containerWidth * 0.3f).toInt()
                        }
                        // Taking the minimum with the measured width means the cap can only ever
                        // shrink the bubble.
                        bubbleLayout.updateLayoutParams<FrameLayout.LayoutParams> {
                            width = minOf(bubbleLayout.measuredWidth, firstBubbleWidth)
                        }
                        bubbleLayout.requestLayout()
                        // Work on the second bubble waits until the first bubble's new width is
                        // laid out, because its space is measured from the first bubble's right
                        // edge.
                        bubbleLayout.doOnLayout {
                            if (bubbles.size >= 2) {
                                // Runs once the second bubble has laid out with the content set
                                // below, or runs at once if the view is already laid out with no
                                // layout pending.
                                secondBubbleLayout?.doOnLayout { layout ->
                                    val firstRight = bubbleLayout.right
                                    val minSecondWidth = (containerWidth * 0.7f).toInt()
                                    val availableSecondWidth = containerWidth - firstRight
                                    // For example, with a container of 1000 and the first bubble
                                    // ending at 400, the available space is 600 and the minimum is
                                    // 700, so 700 is used.
                                    val secondBubbleWidth = maxOf(minSecondWidth, availableSecondWidth)

                                    layout.updateLayoutParams<FrameLayout.LayoutParams> {
                                        // Lets the bubble grow by a third of its current width
                                        // beyond its measured width, capped by the space computed
                                        // above; a measured width of 300 and a current width of
                                        // 300 give 400.
                                        width = minOf(layout.measuredWidth + (layout.width / 3), secondBubbleWidth)
                                    }

                                    // Marks the pass as done: index 1 points at the bubble shown
                                    // second, and clearing the flag lets the next showBubbles call
                                    // run.
                                    currentBubbleIndex = ++bubbleIndex
                                    lastBubbleIndex = bubbleIndex
                                    isBubbleScheduled = false

                                    // Replays any list left in pendingBubbles through
                                    // updateBubbles, reusing the current hasBubbles.
                                    if (pendingBubbles != null) {
                                        val newBubbles = pendingBubbles
                                        if (newBubbles != null) {
                                            pendingBubbles = null
                                            updateBubbles(newBubbles, hasBubbles)
                                        }
                                    }
                                }
                                secondBubbleLayout?.let { layout ->
                                    val nextBubble = bubbles[bubbleIndex]
                                    val nextImageUrls = nextBubble.avatarList
                                        ?.take(2)
                                        ?.mapNotNull { it.avatarThumbUrl?.urlList?.firstOrNull() }
                                        ?: emptyList()
                                    val nextText = nextBubble.showText
                                    val nextValid = nextBubble.isValid()
                                    if (!nextText.isNullOrEmpty() && nextValid) {
                                        secondBubbleText?.text = nextText
                                        if (nextImageUrls.size >= 2) {
                                            secondAvatarStack?.visibility = View.VISIBLE
                                            secondAvatarStack?.setImageUrls(nextImageUrls)
                                            layout.setPadding(4, 4, 4, 4)
                                        } else {
                                            secondAvatarStack?.visibility = View.GONE
                                            layout.setPadding(8, 4, 8, 4)
                                        }
                                        // WRAP_CONTENT resets any width left over from a previous
                                        // pass, and END gravity pins the bubble to the right edge
                                        // of the container.
                                        layout.updateLayoutParams<FrameLayout.LayoutParams> {
                                            this.width = FrameLayout.LayoutParams.WRAP_CONTENT
                                            this.gravity = Gravity.END
                                        }
                                        layout.show()
                                        layout.requestLayout()
                                    }
                                }
                            } else {
                                // A single bubble ends the pass here, with the second layout
                                // hidden.
                                secondBubbleLayout?.hide()
                                isBubbleScheduled = false
                            }
                        }
                    }
                } catch (e: Exception) {
                    // Any exception, such as an index out of range, just ends the pass, so a later
                    // call can start a new one.
                    isBubbleScheduled = false
                }
            }
        }
    }

    /**
     * Each update writes animationProgress and requests a container layout; isShow picks which
     * earlier animator, show or hide, is cancelled before this one starts.
     */
    private fun startBubbleAnimator(animator: ValueAnimator, isShow: Boolean) {
        animator.duration = 200
        animator.interpolator = LinearInterpolator()
        animator.addUpdateListener { anim ->
            animationProgress = anim.animatedValue as Float
            bubbleContainer?.requestLayout()
        }
        if (isShow) {
            showAnimator?.takeIf { it.isStarted }?.cancel()
        } else {
            hideAnimator?.takeIf { it.isStarted }?.cancel()
        }
        animator.start()
    }

    /**
     * Clears the pass flag and removes any queued bubbleShowRunnable from the main-thread handler.
     */
    private fun cancelBubbleShow() {
        isBubbleScheduled = false
        bubbleHandler.removeCallbacks(bubbleShowRunnable)
    }

    /**
     * When run on bubbleHandler, restarts a full pass from the first bubble.
     */
    private val bubbleShowRunnable = Runnable {
        currentBubbleIndex = -1
        showBubbles()
    }

    /**
     * Removes queued restarts and stops scroll events from reaching this assem.
     */
    override fun onDestroy() {
        super.onDestroy()
        cancelBubbleShow()
        SlashPageFinder.find(this)?.footerState?.unsubscribe("SlashScrollPositionEvent", this)
    }

    override fun onEvent(event: SlashEvent) {
        when (event) {
            is SlashScrollPositionEvent -> {
                // No animation runs unless the last update said there are bubbles.
                if (!hasBubbles) {
                    return
                }
                // Scrolling away from the top starts a collapse from 1 to 0, but only from the
                // fully expanded state and only while no show animator is running.
                if (animationProgress >= 1.0f && (showAnimator == null || !showAnimator!!.isStarted) && event.position >= 1) {
                    val animator = ValueAnimator.ofFloat(1f, 0f)
                    startBubbleAnimator(animator, isShow = true)
                    showAnimator = animator
                }
                // 回到顶部：展开气泡到完整状态
                else if (event.position == 0 && animationProgress <= 0.0f) {
                    // Only one expand animator runs at a time, so another event at position 0 is
                    // ignored while one is running.
                    if (hideAnimator == null || !hideAnimator!!.isStarted) {
                        val animator = ValueAnimator.ofFloat(0f, 1f)
                        startBubbleAnimator(animator, isShow = false)
                        hideAnimator = animator
                    }
                }
            }
            else -> {}
        }
    }
}
