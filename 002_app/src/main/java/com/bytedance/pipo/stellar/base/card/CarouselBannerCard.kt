/*
 * Renders a paged banner from a CarouselBannerDO. onBind keeps the valid items, gives them to the
 * pager, which shows each one through CarouselItemCell. When there are at least two items, onBind
 * also adds one dot view per item and schedules an AutoScrollTask on a main-looper handler. The
 * page-change and attach listeners receive this card, so they share its currentIndex, itemCount,
 * handler and autoScrollTask. updateDotStyles colors the dots from currentIndex, so it has to run
 * after the dots are added.
 */
package com.bytedance.pipo.stellar.base.card

import android.os.Looper
import android.view.View
import android.widget.FrameLayout
import android.widget.LinearLayout
import common.AttachStateListener
import common.AttrResolver
import common.AutoScrollTask
import common.BackgroundBuilder
import common.BaseCard
import app.ui.BindContext
import common.CardFactory
import app.ui.CardThemeParser
import common.CardType
import common.CarouselItem
import common.DensityUtils
import common.DimensionUtils
import common.FragmentTabLayout
import common.ListItem
import common.PageChangeListener
import app.ui.PreviewCellContract
import common.VideoSkeletonView
import app.ui.ViewItemConfig
import common.resolveContext
import com.bytedance.bpea.transmit.delegate.BPEAHandler
import com.bytedance.ies.powerlist.PowerCell
import com.bytedance.mt.protector.impl.string2number.CastLongProtector
import com.bytedance.pipo.stellar.base.model.CarouselBannerDO
import com.bytedance.tt.reliability.monitor.viewchecker.RemoveViewCausedNPEChecker
import online.lihon.tiktok.R

/**
 * Carousel Banner Card
 * Carousel banner widget
 */
class CarouselBannerCard : BaseCard() {

    override fun getLayoutId(): Int {
        return R.layout.card_carousel_banner
    }

    /**
     * Looked up on first access and then cached, so rootView must already be set when this is
     * first read.
     */
    val viewPager by lazy { rootView?.findViewById<FragmentTabLayout>(R.id.view_pager) }
    private val dotContainer by lazy { rootView?.findViewById<LinearLayout>(R.id.dot_container) }
    /**
     * updateDotStyles reads this to pick the dot that gets the selected color; it starts at 0 to
     * match setCurrentItem(0).
     */
    var currentIndex = 0
    var itemCount = 0
    /**
     * onBind overwrites this with the parsed stayDuration.
     */
    var autoScrollInterval = 3000L
    val handler = BPEAHandler(Looper.getMainLooper())
    /**
     * Kept so that a later bind can remove the pending post before it schedules a new one.
     */
    var autoScrollTask: AutoScrollTask? = null

    override fun onBind(
        targetView: View,
        barData: Any,
        bindContext: BindContext
    ) {
        // The cast throws if barData is not a CarouselBannerDO, and it happens before any view is
        // touched.
        val carouselData = barData as CarouselBannerDO
        super.onBind(targetView, barData, bindContext)

        viewPager?.let { viewPager ->
            viewPager.viewItemOperator?.applyConfig(ViewItemConfig().apply {
                spanCount = 3
            })
        }

        viewPager?.viewItemOperator?.registerCell(CarouselItemCell::class.java)

        // Monitor viewpager2 scroll
        viewPager?.registerOnPageChangeCallback(
            PageChangeListener(
                card = this,
                carouselData = carouselData,
                bindContext = bindContext
            )
        )

        // Monitor viewpager2 visibility
        viewPager?.addOnAttachStateChangeListener(AttachStateListener(this))

        // set data
        val items = carouselData.items
            ?.filter { it.cardValid == 1 }
            ?.map { CarouselItem(it, featureEnabledCache) } ?: emptyList()

        // Only items with cardValid == 1 are counted here; a null item list gives 0 items, so the
        // dots are hidden below.
        itemCount = items.size
        viewPager?.viewItemOperator?.state?.setItems(items, null)
        viewPager?.setCurrentItem(0, false)

        // With one item or none, no dots are built and auto-scroll is cancelled; for example, 4
        // items build 4 dots and schedule scrolling.
        if (itemCount > 1) {
            val size = items.size
            
            for (i in 0 until size) {
                val dotView = View(targetView.context)
                // Width and height both use dotSize, or 6 when it is null, converted by toPixel
                // and then toDensity.
                val params = LinearLayout.LayoutParams(
                    DensityUtils.toDensity(DimensionUtils.toPixel(carouselData.dotSize ?: 6)),
                    DensityUtils.toDensity(DimensionUtils.toPixel(carouselData.dotSize ?: 6))
                ).apply {
                    if (i != items.size - 1) { // 不是最后一个点，加margin
                        marginEnd = DensityUtils.toDensity(DimensionUtils.toPixel(carouselData.dotPadding ?: 6))
                    }
                }
                dotView.setLayoutParams(params)
                dotContainer?.addView(dotView)
            }

            // update selection status
            updateDotStyles(carouselData, bindContext)

            // switch interval
            val autoScrollDelay = runCatching {
                // A null stayDuration gives 3000; a value that parseLong rejects, such as "abc",
                // throws, and getOrElse turns that into 3000.
                carouselData.stayDuration?.let { CastLongProtector.parseLong(it) } ?: 3000L
            }.getOrElse { 3000L }
            autoScrollInterval = autoScrollDelay
            // Clears a task left by an earlier bind so that two tasks cannot drive the same pager.
            autoScrollTask?.let { handler.removeCallbacks(it) }
            if (itemCount > 1) {
                autoScrollTask = AutoScrollTask(this, autoScrollDelay).also {
                    // The first scroll runs only after one full interval, not right away.
                    handler.postDelayed(it, autoScrollDelay)
                }
            }
        } else {
            // Hiding the container and cancelling the task keeps a single banner static.
            dotContainer?.setVisibility(View.GONE)
            autoScrollTask?.let { handler.removeCallbacks(it) }
        }

    }

    /**
     * Restyles each child of dotContainer, giving the selected color only to the child at
     * currentIndex. It returns early if rootView has no context yet.
     */
    fun updateDotStyles(carouselData: CarouselBannerDO, bindContext: BindContext) {
        val dotSize = carouselData.dotSize ?: 6
        val context = rootView?.context ?: return
        val themedContext = BindContext.resolveContext(bindContext, context)
        // fall back to the theme's dot colors when the card doesn't define its own
        val selectedColor = carouselData.selectDotColor?.let {
            CardThemeParser.parseColor(it, themedContext, false)
        } ?: AttrResolver.resolveColor(R.attr.carouselSelectedDotColor, themedContext)
        val normalColor = carouselData.dotColor?.let {
            CardThemeParser.parseColor(it, themedContext, false)
        } ?: AttrResolver.resolveColor(R.attr.carouselDotColor, themedContext)
        dotContainer?.let { container ->
            for (i in 0 until container.childCount) {
                val dotView = container.getChildAt(i)
                val background = BackgroundBuilder()
                background.color = if (i == currentIndex) selectedColor else normalColor
                // Half the size makes the dot round. This is integer division, so a dotSize of 7
                // gives a radius of toPixel(3).
                background.cornerRadius = DimensionUtils.toPixel(dotSize / 2)
                background.height = DensityUtils.toDensity(DimensionUtils.toPixel(dotSize))
                background.width = DensityUtils.toDensity(DimensionUtils.toPixel(dotSize))
                dotView.background = background.build(dotView.context)
            }
        }
    }

    /**
     * Shows one carousel page by building the item's card view and placing it in one of two
     * containers, picked by card type.
     */
    class CarouselItemCell : PowerCell(), PreviewCellContract {
        override fun getLayoutId(): Int {
            return R.layout.item_carousel_banner
        }

        override fun onItemViewCreated() {
        }

        override fun onBindItemView(item: ListItem) {
            val item = item as CarouselItem
            val rootView = itemView

            val card = item.card
            val isImage = card.type == CardType.CARD_IMAGE.value

            var videoContentContainer =
                rootView.findViewById<FrameLayout>(R.id.card_container)
            var imageContentLayout =
                rootView.findViewById<VideoSkeletonView>(R.id.skeleton_container)

            // clear previously bound card views
            videoContentContainer.removeAllViews()

            // Records the removal point before the skeleton's children are cleared.
            RemoveViewCausedNPEChecker.recordViewRemovedPoint(imageContentLayout, null)
            imageContentLayout.removeAllViews()
            // Image cards go into the skeleton container and every other type into card_container,
            // so exactly one of the two is visible.
            imageContentLayout.setVisibility(if (isImage) View.VISIBLE else View.GONE)
            videoContentContainer.setVisibility(if (isImage) View.GONE else View.VISIBLE)

            // The skeleton's loading state is turned on only for image cards.
            imageContentLayout.setLoading(isImage)

            // use image view as container for image content type
            val cardContainer = if (isImage) imageContentLayout else videoContentContainer

            // If the factory returns null, the page stays with its containers emptied.
            val cardView =
                CardFactory.createCardView(itemView.context, item.bindContext, card, null) ?: return

            cardView.rootView?.let { cardContainer.addView(it) }
        }

        override fun onRecycled() {

        }

        override fun onPageSelected(position: Int) {
        }
    }
}
