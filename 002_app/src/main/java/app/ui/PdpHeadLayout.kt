/*
 * Shows a square horizontal pager, or an empty-state image when there are no items, with a footer
 * view constrained to the pager's right edge. In full-screen mode, swiping left on the last page
 * slides the pager and footer together by the footer's width to reveal it. A further leftward
 * swipe opens the footer's schema. That swipe works only while moreVisible is true, and
 * HeadPageCallback sets that flag when the last page is selected and showFooter holds.
 * onInterceptTouchEvent decides early whether a gesture is horizontal and tells the parent whether
 * it may take it. setScreenState resets all swipe state when the mode changes.
 */
package app.ui

import android.content.Context
import android.util.AttributeSet
import android.view.MotionEvent
import android.view.View
import android.view.ViewConfiguration
import android.widget.ImageView
import androidx.appcompat.widget.AppCompatImageView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.viewpager2.widget.ViewPager2
import kotlin.math.abs
import online.lihon.tiktok.R

class PdpHeadLayout(
    context: Context, attrs: AttributeSet?, defStyleAttr: Int
) : ConstraintLayout(context, attrs, defStyleAttr) {

    /**
     * A negative value makes the footer a Kotlin lazy. Any other value fills footerHolder on first
     * access. Either way the footer is built only when first used.
     */
    val flagValue = FeatureFlags52.footerInitMode

    // View refs
    val viewPager2 = ViewPager2(context).apply {
        clipToOutline = false
        clipChildren = false
        // The footer's startToEnd constraint refers to this id.
        id = R.id.eqi
        orientation = ViewPager2.ORIENTATION_HORIZONTAL
    }
    val emptyImage: AppCompatImageView = AppCompatImageView(context)

    // Footer
    val footerLazy: Lazy<FooterHolder3>? = if (flagValue < 0) {
        lazy { createFooter() }
    } else null
    var footerHolder: FooterHolder3? = null
    var showFooter = false

    // Swipe
    var isDragging = false
    var touchStartX = 0f
    var lastTouchX = 0f
    var moreVisible = false
    var footerRevealed = false
    var translationOffset = 0f
    var fullScreen = false

    // Touch interception
    var interceptDownX = 0f
    var interceptDownY = 0f
    var interceptingHorizontal = false
    /**
     * Twice the system touch slop, used only for the intercept decision.
     */
    val touchSlop: Int = ViewConfiguration.get(context).scaledTouchSlop * 2
    val minScrollDistance = 15 // minimum horizontal distance before a swipe counts

    init {
        // -1 is MATCH_PARENT width. Height 0 with ratio "h,1:1" makes the height equal the width.
        addView(viewPager2, ConstraintLayout.LayoutParams(-1, 0).apply {
            topToTop = 0
            bottomToBottom = 0
            startToStart = 0
            endToEnd = 0
            dimensionRatio = "h,1:1"
        })
        emptyImage.apply {
            scaleType = ImageView.ScaleType.CENTER
            visibility = View.GONE
            setImageResource(R.drawable.b7_)
        }
        addView(emptyImage, ConstraintLayout.LayoutParams(-1, 0).apply {
            topToTop = 0
            bottomToBottom = 0
            startToStart = 0
            endToEnd = 0
            dimensionRatio = "h,1:1"
        })
    }

    private val footer: FooterHolder3
        get() = if (flagValue < 0) footerLazy!!.value
        else footerHolder ?: createFooter().also { footerHolder = it }

    fun bindFooter(vo: SeaHeadFooterNode?) {
        // showFooter is set even when vo is null, so the last-page "more" flag is cleared with it.
        setNeedShowFooter(vo != null)
        if (vo != null) {
            footer.itemView.visibility = View.VISIBLE
            footer.bind(vo)
        } else {
            footer.itemView.visibility = View.GONE
        }
    }

    // Adapter used by updateItems
    var adapter: HeadAdapter? = null
        set(value) {
            field = value
            viewPager2.adapter = value
        }

    fun updateItems(items: List<CardNode>?, callback: Runnable?) {
        // Null and empty lists both hide the pager and footer. This also creates the footer if it
        // does not exist yet.
        if (items.isNullOrEmpty()) {
            viewPager2.visibility = View.GONE
            emptyImage.visibility = View.VISIBLE
            footer.itemView.visibility = View.GONE
            return
        }
        viewPager2.visibility = View.VISIBLE
        emptyImage.visibility = View.GONE

        adapter?.apply {
            itemMap.clear()
            // index keeps the card's position in the full list, so skipped cards leave gaps. For
            // [a, skipped, c], the wrappers get indexes 0 and 2.
            val wrappers = items?.mapIndexedNotNull { i, card ->
                if (!card.dataContext.isSkipped()) ItemWrapper3(host, card).apply { index = i } else null
            } ?: emptyList()
            // Wrappers sharing an itemKey overwrite each other, so the last one wins in itemMap.
            wrappers.forEach { w -> itemMap[w.node.itemKey()] = w }
            differ.submitItems(wrappers)
            // bindItems gets the full list, skipped cards included.
            bindItems(items, callback)
        }
    }

    fun createFooter(): FooterHolder3 = FooterHolder3(this).apply {
        // WRAP_CONTENT width and MATCH_PARENT height, starting at the pager's end edge. The footer
        // stays outside the visible area until both views are translated left.
        itemView.layoutParams = ConstraintLayout.LayoutParams(-2, -1).apply {
            topToTop = 0
            bottomToBottom = 0
            startToEnd = R.id.eqi
        }
        itemView.visibility = View.GONE
        this@PdpHeadLayout.addView(itemView)
    }

    override fun dispatchTouchEvent(event: MotionEvent?): Boolean {
        if (fullScreen) {
            if (event != null) {
                // Outside full screen, the else branch only clears isDragging, so events pass
                // through normally.
                when (event.action) {
                    MotionEvent.ACTION_DOWN -> {
                        isDragging = false
                        touchStartX = event.x
                        lastTouchX = event.x
                    }

                    MotionEvent.ACTION_MOVE -> {
                        if (moreVisible) {
                            val dx = event.x - lastTouchX
                            val totalDx = event.x - touchStartX
                            val newOffset = translationOffset + dx
                            val footerW = footer.itemView.width

                            when {
                                // The shared offset stays within (-footerW, 0). With footerW 200,
                                // offset -50 and dx -30 give -80, which is applied. Dragging back
                                // to 0 or past it with a net rightward move stops dragging and
                                // blocks interception by this layout and its ancestors.
                                Math.abs(newOffset) < footerW && newOffset < 0 -> {
                                    isDragging = true
                                    viewPager2.translationX = newOffset
                                    footer.itemView.translationX = newOffset
                                    translationOffset = newOffset
                                    lastTouchX = event.x
                                }

                                newOffset >= 0 && totalDx > 0 -> {
                                    isDragging = false
                                    requestDisallowInterceptTouchEvent(true)
                                }
                            }
                        }
                    }

                    MotionEvent.ACTION_UP, MotionEvent.ACTION_CANCEL -> {
                        // The schema opens only if the footer was already fully revealed before
                        // this gesture. The snap below sets footerRevealed afterwards, so the
                        // revealing swipe itself does not open it.
                        if (moreVisible && footerRevealed) {
                            val totalDx = event.x - touchStartX
                            if (totalDx < 0 && Math.abs(totalDx) > minScrollDistance) {
                                val vo = footer.data
                                vo?.schema?.also { schema ->
                                    val helper = footer.helperLazy.value
                                    helper?.openSchema(footer.itemView.context, schema)
                                }
                            }
                        }
                        // Snaps after a drag. Any net leftward move fully reveals the footer: with
                        // footerW 200, a -30 drag ends at -200. Any other move hides it.
                        if (moreVisible && isDragging) {
                            val totalDx = event.x - touchStartX
                            val footerW = footer.itemView.width
                            when {
                                totalDx < 0 -> {
                                    viewPager2.translationX = -footerW.toFloat()
                                    footer.itemView.translationX = -footerW.toFloat()
                                    translationOffset = -footerW.toFloat()
                                    lastTouchX = event.x
                                    footerRevealed = true
                                }

                                else -> {
                                    viewPager2.translationX = 0f
                                    footer.itemView.translationX = 0f
                                    translationOffset = 0f
                                    lastTouchX = event.x
                                    footerRevealed = false
                                }
                            }
                        }
                    }
                }
            }
        } else {
            isDragging = false
        }
        // While dragging, the event is consumed here and the pager never sees it.
        return if (isDragging) true else super.dispatchTouchEvent(event)
    }

    override fun onInterceptTouchEvent(ev: MotionEvent?): Boolean {
        if (fullScreen && ev != null) {
            when (ev.action) {
                MotionEvent.ACTION_DOWN -> {
                    interceptDownX = ev.x
                    interceptDownY = ev.y
                    interceptingHorizontal = false
                    // Blocks the parent at DOWN so this layout can classify the gesture first.
                    parent.requestDisallowInterceptTouchEvent(true)
                }

                MotionEvent.ACTION_MOVE -> {
                    val dx = abs(ev.x - interceptDownX)
                    val dy = abs(ev.y - interceptDownY)
                    // Moves inside both slops keep the parent blocked without classifying yet.
                    if (dx < touchSlop && dy < touchSlop) {
                        parent.requestDisallowInterceptTouchEvent(true)
                        return super.onInterceptTouchEvent(ev)
                    }
                    if (!interceptingHorizontal) {
                        // Angle from the horizontal: dx 60 and dy 20 give about 18°, which counts
                        // as horizontal because dx exceeds 15. A horizontal decision is kept until
                        // UP or CANCEL. Otherwise the parent may intercept.
                        val angle = abs(Math.atan2(dy.toDouble(), dx.toDouble()) * 180 / Math.PI).toFloat()
                        if (angle < 45f && dx > dy && dx > minScrollDistance) {
                            interceptingHorizontal = true
                            parent.requestDisallowInterceptTouchEvent(true)
                        } else {
                            parent.requestDisallowInterceptTouchEvent(false)
                        }
                    } else {
                        parent.requestDisallowInterceptTouchEvent(true)
                    }
                }

                MotionEvent.ACTION_UP, MotionEvent.ACTION_CANCEL -> {
                    interceptingHorizontal = false
                    parent.requestDisallowInterceptTouchEvent(false)
                }
            }
        }
        // The result always comes from the superclass; this override only steers the parent.
        return super.onInterceptTouchEvent(ev)
    }

    override fun onTouchEvent(event: MotionEvent?): Boolean {
        if (interceptingHorizontal) {
            parent.requestDisallowInterceptTouchEvent(true)
        }
        // An IllegalArgumentException from the superclass is reported and the event counts as
        // unhandled.
        return try {
            super.onTouchEvent(event)
        } catch (e: IllegalArgumentException) {
            ExceptionReporter.report(e)
            false
        }
    }

    fun setNeedShowFooter(needShow: Boolean) {
        showFooter = needShow
    }

    /**
     * Clears translations and swipe flags so a mode switch never leaves the pager shifted or the
     * footer half shown. This also creates the footer if needed.
     */
    fun setScreenState(isFullScreen: Boolean) {
        fullScreen = isFullScreen
        viewPager2.translationX = 0f
        footer.itemView.translationX = 0f
        translationOffset = 0f
        lastTouchX = 0f
        footerRevealed = false
        isDragging = false
    }
}
