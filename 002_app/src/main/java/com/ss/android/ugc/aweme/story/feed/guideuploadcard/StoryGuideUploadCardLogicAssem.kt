/*
 * Binds a feed cell that shows either a highlight guide card stack or a story upload guide card,
 * chosen per bound item. onBind casts the entity to VideoItemParams, does nothing when the aweme
 * id equals the last bound one, and otherwise takes one of two paths. For highlight guide awemes
 * it hides the regular card views and adds a single tagged StoryGuideCardStackView filled with
 * candidate covers from HighlightGuideStoryRepository. For other awemes it looks up a
 * StoryInsertCard by aweme id, removes any tagged stack, sizes the card for portrait or landscape
 * and adds a child view chosen by the card's style. The view references, styleType and
 * bottomMargin are fields rewritten on each bind that gets past the id check.
 */
package com.ss.android.ugc.aweme.story.feed.guideuploadcard

import android.graphics.Bitmap
import android.graphics.drawable.GradientDrawable
import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import app.ActionButton
import app.AttrResolver
import app.ConstraintLayoutParams
import app.ui.ConstraintSetBuilder
import app.DisplayUtils
import app.ui.DpConverter
import app.EventTracker
import app.ui.FakeStoryAwemeFactory
import app.ui.HighlightGuideStoryRepository
import app.ImageLoader
import app.NavigationBarUtils
import app.RtlUtils
import app.ScreenUtils
import app.ui.StoryCardView
import app.ui.StoryCoverStackView
import app.StoryGuideCardStackView
import app.ui.StoryGuideTipView
import app.ui.UrlModelConverter
import com.bytedance.bpea.transmit.hook.HandlerHook
import com.bytedance.tux.input.TuxTextView
import com.ss.android.ugc.aweme.feed.model.VideoItemParams
import com.ss.android.ugc.aweme.story.inbox.StoryInsertCard
import com.ss.android.ugc.feed.platform.cell.BaseCellSlotComponent
import online.lihon.tiktok.R

/**
 * Cell slot component whose whole behaviour runs in onBind, using the layout from getLayoutId and
 * reusing the same inflated view across binds.
 */
class StoryGuideUploadCardLogicAssem : BaseCellSlotComponent() {
    var intValues: IntArray? = null
    var floatValues: FloatArray? = null
    var bitmapConfig: Bitmap.Config? = null
    /**
     * Set only on the upload card path, from StoryGuideUploadCardManager.insertCardMap; null when
     * the map has no entry for the aid, which stops the sizing and child-view steps.
     */
    private var insertCard: StoryInsertCard? = null
    /**
     * Aid of the last bound item; binding an item with the same aid again is a no-op, so the views
     * keep whatever state the previous bind left.
     */
    private var lastAwemeId: String = ""
    private var tvNotNow: TuxTextView? = null
    private var cardStack: ConstraintLayout? = null
    private var actionButton: ActionButton? = null
    private var cardContainer: FrameLayout? = null
    private var titleView: TuxTextView? = null
    private var styleType: Int = 0
    /**
     * Defaults to 64dp; the landscape branch overwrites it with 24dp for style 4 and 64dp
     * otherwise.
     */
    private var bottomMargin = ScreenUtils.dp(64).toInt()
    /**
     * Portrait height-to-width ratio per card style; a style missing from the map falls back to
     * 1.0f. For example, a 1080px-wide screen with style 3 gives a 1080x972 card container.
     */
    private val scaleByStyle = mapOf(
            0 to 1.0f,
            1 to 1.0f,
            3 to 0.9f,
            2 to 0.9f,
            4 to 0.9f
    )

    override fun getLayoutId(): Int {
        return R.layout.fj9
    }

    /**
     * The cast throws ClassCastException if the entity is not a VideoItemParams; a null aid is
     * treated through orEmpty for both the comparison and the stored value.
     */
    override fun onBind(entity: Any) {
        entity as VideoItemParams
        val awemeId = entity.aweme.aid.orEmpty()
        if (lastAwemeId != awemeId) {
            lastAwemeId = entity.aweme.aid.orEmpty()
            if (FakeStoryAwemeFactory.isHighlightGuideCard(entity.aweme)) {
                view.apply {
                    cardStack = findViewById(R.id.e4t)
                    titleView = findViewById(R.id.tv_title)
                    cardContainer = findViewById(R.id.ju9)
                    actionButton = findViewById(R.id.d3e)
                    tvNotNow = findViewById(R.id.tv_not_now)

                    // The same inflated view serves both paths, so the regular card views must be
                    // hidden here; the upload card path makes them visible again.
                    cardContainer?.visibility = View.GONE
                    titleView?.visibility = View.GONE
                    actionButton?.visibility = View.GONE
                    tvNotNow?.visibility = View.GONE
                    cardStack?.let {
                        // The tag check keeps a single stack in cardStack, and the show event is
                        // logged only when a new stack is added, not on every highlight bind.
                        if (it.findViewWithTag<View>(HIGHLIGHT_GUIDE_CARD_STACK_TAG) == null) {
                            EventTracker.logCardShow("notification_page", "highlight_inbox_guide_card")
                            StoryGuideCardStackView(context).apply stackView@{
                                tag = HIGHLIGHT_GUIDE_CARD_STACK_TAG
                                // Inflated with attachToRoot false so the stack itself decides
                                // where the view goes, through setInteractionView.
                                val container = LayoutInflater.from(context).inflate(R.layout.fjd, this, false)
                                container.findViewById<TextView>(R.id.cxo).apply {
                                    val drawable = GradientDrawable().apply {
                                        shape = GradientDrawable.RECTANGLE
                                        val surfaceColor = AttrResolver.resolveColor(R.attr.a00, this@stackView.context)
                                        // If the surface colour attribute cannot be resolved,
                                        // color 0 is used.
                                        setColor(surfaceColor ?: 0)
                                        // A 200dp radius is far beyond the text view's half
                                        // height, so both ends become fully rounded.
                                        cornerRadius = DpConverter.dpToPx(200).toFloat()
                                    }
                                    background = drawable
                                    // Caps the view at 80% of the screen width, e.g. 864px on a
                                    // 1080px-wide screen.
                                    maxWidth = (DisplayUtils.getScreenWidth(this@stackView.context) * 0.8f).toInt()
                                    setOnClickListener { }
                                }
                                container.findViewById<View>(R.id.tv_highlight_guide_not_now).setOnClickListener {
                                }
                                setInteractionView(container)
                                // Looks up the guide card for the repository's current key; a
                                // missing entry yields an empty candidate list and so a stack with
                                // no covers.
                                val guideCard = HighlightGuideStoryRepository.guideCards[HighlightGuideStoryRepository.getCurrentKey()]
                                val candidates = guideCard?.highlightGuideStoryCandidates.orEmpty()
                                // Each cover URL is the first entry of urlList, else the cover
                                // uri, else an empty string, so the list keeps one entry per
                                // candidate in the same order.
                                setCovers(candidates.map { info -> info.cover?.urlList?.firstOrNull() ?: info.cover?.uri.orEmpty() }.also { urls ->
                                    candidates.mapIndexed { index, info ->
                                        "[$index] aid=${info.awemeId} url=${urls.getOrNull(index)}"
                                    }
                                })
                                // Size 0x0 with all four sides pinned to the parent makes the
                                // stack fill cardStack under ConstraintLayout's match-constraints
                                // rule.
                                it.addView(
                                        this,
                                        ConstraintLayoutParams(0, 0).apply {
                                            topToTop = ConstraintLayout.LayoutParams.PARENT_ID
                                            bottomToBottom = ConstraintLayout.LayoutParams.PARENT_ID
                                            startToStart = ConstraintLayout.LayoutParams.PARENT_ID
                                            endToEnd = ConstraintLayout.LayoutParams.PARENT_ID
                                        }
                                )
                            }
                        }
                    }
                }
            } else {
                insertCard = StoryGuideUploadCardManager.insertCardMap[entity.aweme.aid.orEmpty()]
                view.apply {
                    actionButton = findViewById(R.id.d3e)
                    tvNotNow = findViewById(R.id.tv_not_now)
                    titleView = findViewById(R.id.tv_title)
                    cardContainer = findViewById(R.id.ju9)
                    cardStack = findViewById(R.id.e4t)
                    // Restores visibility, because a previous highlight bind on this reused view
                    // may have hidden these views.
                    cardContainer?.visibility = View.VISIBLE
                    titleView?.visibility = View.VISIBLE
                    actionButton?.visibility = View.VISIBLE
                    tvNotNow?.visibility = View.VISIBLE
                    // Drops the stack a previous highlight bind may have added, so it does not
                    // cover the upload card.
                    cardStack?.findViewWithTag<View>(HIGHLIGHT_GUIDE_CARD_STACK_TAG)?.let {
                        cardStack?.removeView(it)
                    }
                    actionButton?.setOnIconClickListener {
                    }
                    actionButton?.setOnClickListener {
                    }
                    tvNotNow?.setOnClickListener {
                    }
                    val screenWidth = DisplayUtils.getScreenWidth(context)
                    val screenHeight = DisplayUtils.getScreenHeight(context)
                    // A square screen (width equal to height) takes the landscape branch.
                    val isVerticalScreen = screenWidth < screenHeight
                    // Without an insert card the rest of the apply block is skipped; the views
                    // stay visible but keep their previous size and children.
                    val card = insertCard ?: return@apply
                    styleType = card.cardStyle()
                    if (isVerticalScreen) {
                        // Portrait: the card spans the screen width, its height scaled per card style.
                        val scale = scaleByStyle[styleType] ?: 1.0f
                        cardContainer?.layoutParams = (cardContainer?.layoutParams as? ConstraintLayoutParams)?.apply {
                            width = screenWidth
                            height = (screenWidth * scale).toInt()
                        }
                    } else {
                        // Landscape: size the card from the height left over by the status and navigation bars.
                        val assemContext = this@StoryGuideUploadCardLogicAssem.context
                        // Height left after the status and navigation bars, e.g. 1080 - 80 - 0 =
                        // 1000 on a 2340x1080 landscape screen with an 80px status bar and no
                        // navigation bar; a null context counts the status bar as 0.
                        val insertCardContentWidth = screenHeight -
                                (assemContext?.let { DisplayUtils.getStatusBarHeight(it) } ?: 0) -
                                NavigationBarUtils.getNavigationBarHeight(assemContext)
                        bottomMargin = ScreenUtils.dp(if (styleType == 4) 24 else 64).toInt()
                        // The margin is set both on the FrameLayout params and through the
                        // constraint set below, so it holds whichever parent rules apply.
                        cardStack?.layoutParams = (cardStack?.layoutParams as? FrameLayout.LayoutParams)?.apply {
                            setMargins(0, 0, 0, this@StoryGuideUploadCardLogicAssem.bottomMargin)
                        }
                        cardStack?.let { stack ->
                            ConstraintSetBuilder().apply {
                                cloneFrom(stack)
                                // 4 is the bottom side
                                setMargin(stack.id, 4, this@StoryGuideUploadCardLogicAssem.bottomMargin)
                                applyTo(stack)
                            }
                        }
                        // With the 1000px example, cardWidth = 786 and cardHeight = 606; style 4
                        // measures height from the full screen height instead, giving 1080 *
                        // 0.6068 = 655.
                        val cardWidth = (insertCardContentWidth * 0.7863f).toInt()
                        val cardHeight = ((if (styleType != 4) insertCardContentWidth else screenHeight) * 0.6068f).toInt()
                        cardContainer?.layoutParams = (cardContainer?.layoutParams as? ConstraintLayoutParams)?.apply {
                            width = cardWidth
                            height = cardHeight
                        }
                        // Action button and title each take half the card width, 393px in the
                        // example.
                        actionButton?.layoutParams = (actionButton?.layoutParams as? ConstraintLayoutParams)?.apply {
                            width = (cardWidth * 0.5f).toInt()
                        }
                        titleView?.layoutParams = (titleView?.layoutParams as? ConstraintLayoutParams)?.apply {
                            width = (cardWidth * 0.5f).toInt()
                        }
                    }
                    cardStack?.let { constraintLayout ->
                        HandlerHook.viewPost(constraintLayout, Runnable {
                        })
                    }

                    val container = context
                    // Styles without a branch here, such as 0, get no child view, only the sizing
                    // above.
                    when (card.cardStyle()) {
                        1 -> {
                            cardContainer?.addView(
                                    StoryGuideTipView(container).apply {
                                        findViewById<View>(R.id.jwu)?.let { guideTipView ->
                                            guideTipView.rotation = if (RtlUtils.isRtl()) -6f else 6f
                                            guideTipView.setOnClickListener { }
                                        }
                                    }
                            )
                            return@apply
                        }
                        2 -> {
                            // Picks a random cover on each bind, null when there is none, so the
                            // shown cover can change between binds of different items.
                            val coverUrlModel = card.coverUrls.randomOrNull()
                            cardContainer?.addView(StoryCardView(container, 2, coverUrlModel).apply {
                                updateInfo(card)
                            })
                        }
                        3 -> {
                            cardContainer?.addView(StoryCardView(container, 3, null).apply {
                                updateInfo(card)
                            })
                            return@apply
                        }
                        4 -> {
                            cardContainer?.apply {
                                addView(
                                        StoryCoverStackView(container).apply coverStack@{
                                            // With a 1080x2340 portrait screen, baseWidth = 1080 *
                                            // 0.353 = 381.24, perRmX = 27.23 and perRmY = 18.50;
                                            // in landscape the width comes from verticalHeight *
                                            // 0.7863 instead.
                                            val singleCardWidth = (verticalHeight * 0.7863f).toInt()
                                            val baseWidth = (if (this.screenWidth < this.screenHeight) this.screenWidth else singleCardWidth) * 0.353f
                                            val perRmX = 0.071428575f * baseWidth
                                            val perRmY = baseWidth * 0.04852f
                                            // The whole stack is nudged sideways by perRmY, with
                                            // the sign flipped under RTL.
                                            translationX = if (RtlUtils.isRtl()) -perRmY else perRmY
                                            findViewById<View>(R.id.tk1)
                                            leftCardContainer = findViewById(R.id.jwv)
                                            centerCard = findViewById(R.id.m1w)
                                            rightCard = findViewById(R.id.m1x)
                                            leftCard = findViewById(R.id.m1i)


                                            // This container is lifted and shifted by twice
                                            // perRmX, -54.46px with the example numbers, and
                                            // tilted in the opposite direction under RTL.
                                            leftCardContainer?.run containerRun@{
                                                rotation = if (RtlUtils.isRtl()) 8f else -8f
                                                val offset = -perRmX * 2
                                                translationY = offset
                                                translationX = if (RtlUtils.isRtl()) -offset else offset
                                                setOnClickListener {
                                                }
                                            }

                                            centerCard?.run centerRun@{
                                                rotation = if (RtlUtils.isRtl()) 8f else -8f
                                                translationY = -perRmX
                                                // Covers are assigned by index: 0 to the centre
                                                // card, 1 to the right card and 2 to the left card;
                                                // a missing index leaves that card without a load
                                                // request.
                                                card.coverUrls?.firstOrNull()?.let { singleCardData ->
                                                    ImageLoader.with(UrlModelConverter.convert(singleCardData)).apply {
                                                        placeholder(R.drawable.dd6)
                                                        callerId = this@coverStack.getCallerId()
                                                        // The target view is set before display starts the
                                                        // load, with the stack's caller id and display
                                                        // listener.
                                                        intoImpl(this@centerRun)
                                                        display(this@coverStack.displayListener)
                                                    }
                                                }
                                            }

                                            // The right card tilts the opposite way to the centre
                                            // card and shifts by one perRmX, mirrored under RTL.
                                            rightCard?.run rightRun@{
                                                rotation = if (RtlUtils.isRtl()) -8f else 8f
                                                val offset = -perRmX
                                                translationX = if (RtlUtils.isRtl()) -offset else offset
                                                card.coverUrls?.getOrNull(1)?.let { singleCardData ->
                                                    ImageLoader.with(UrlModelConverter.convert(singleCardData)).apply {
                                                        placeholder(R.drawable.dd6)
                                                        callerId = this@coverStack.getCallerId()
                                                        intoImpl(this@rightRun)
                                                        display(this@coverStack.displayListener)
                                                    }
                                                }
                                            }

                                            // The left card has the steepest tilt, 16 degrees, and
                                            // is lifted by twice perRmX like its container.
                                            leftCard?.run leftRun@{
                                                rotation = if (RtlUtils.isRtl()) -16f else 16f
                                                translationY = -perRmX * 2
                                                card.coverUrls?.getOrNull(2)?.let { singleCardData ->
                                                    ImageLoader.with(UrlModelConverter.convert(singleCardData)).apply {
                                                        placeholder(R.drawable.dd6)
                                                        callerId = this@coverStack.getCallerId()
                                                        intoImpl(this@leftRun)
                                                        display(this@coverStack.displayListener)
                                                    }
                                                }
                                            }

                                        }
                                )
                            }
                        }
                    }
                }
            }
        }
    }

    companion object {
        /**
         * Marks the highlight stack so later binds can find it to skip adding a second one or to
         * remove it.
         */
        private const val HIGHLIGHT_GUIDE_CARD_STACK_TAG = "highlight_guide_card_stack"
    }
}
