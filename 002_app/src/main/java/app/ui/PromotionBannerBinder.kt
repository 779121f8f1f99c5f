/*
 * Updates the promotion assem on each invocation with a non-empty list. It shows or hides the tab
 * pager, builds or reuses the banner view in bannerContainer when the promotion waist changes, and
 * applies the container's top margin. lastWaist on the assem holds the waist last handled, so an
 * unchanged waist skips the banner rebuild.
 */
package app.ui

import android.view.View
import android.view.ViewGroup
import com.ss.android.ugc.aweme.ecommerce.base.pdp.repository.dto.PromotionWaist
import com.ss.android.ugc.aweme.ecommerce.base.pdp.us.business.carousel.assem.PdpCarouselPromotionBannerAssem
import kotlin.jvm.internal.AwS412S0200000_16_I1

/**
 * 轮播活动 Banner 展示/隐藏、页切换监听绑定与顶部间距设置。
 */
class PromotionBannerBinder : Function4<PdpCarouselPromotionBannerAssem, List<*>, ValueHolder6<*>?, ValueHolder6<*>?, Unit> {
    override fun invoke(p1: PdpCarouselPromotionBannerAssem, p2: List<*>, p3: ValueHolder6<*>?, p4: ValueHolder6<*>?) {
        // An empty list returns before any view or listener is touched.
        if (p2.isEmpty()) return

        val carouselItem = AssemStates.getItem(p1) as CarouselItemState

        val promotionWaist = carouselItem.promotionWaist
        // The pager is hidden and the cell detached only when the waist is not valid and
        // showTabPager is not true. For example, an invalid waist with showTabPager true still
        // shows the pager.
        if (promotionWaist?.isValid() != true && carouselItem.showTabPager != true) {
            ViewHider.hide(p1.tabPager)
            p1.detachCell()
        } else {
            val carouselViewPager = p1.tabPager
            if (carouselViewPager != null) {
                // 隐藏前如果处于假拖拽中必须结束
                if (carouselViewPager.isFakeDragging) {
                    // An active fake drag is ended before the pager's visibility and list change.
                    carouselViewPager.endFakeDrag()
                }
                // The listener is removed before the list is submitted and re-added afterward.
                p1.bannerListener?.let { p1.carouselAbility.removePageChangeListener(it) }
                PagerHelpers.setVisibility(View.VISIBLE, carouselViewPager)
                p1.bannerListener?.attached = true
                // This callback is run as the Runnable passed to submitList, after the element
                // list is submitted.
                val onListSubmitted: () -> Unit = AwS412S0200000_16_I1(carouselViewPager, p1, 122)
                carouselViewPager.viewItemOperator.state.submitList(
                    (p1.stateHolder?.state as CarouselItemState).carouselElements,
                    Runnable { onListSubmitted() }
                )
                // Removing before adding keeps the listener registered once, even across repeated
                // invocations.
                p1.bannerListener?.let {
                    p1.carouselAbility.removePageChangeListener(it)
                    p1.carouselAbility.addPageChangeListener(it)
                }
            }
        }

        val currentWaist = carouselItem.promotionWaist
        // waist 变化时刷新活动 Banner
        run {
            val newWaist = currentWaist
            // The waist is compared by equality, so a waist equal to the last one leaves the
            // current banner untouched.
            if (newWaist != p1.lastWaist) {
                p1.lastWaist = newWaist
                val waist = newWaist as? PromotionWaist
                val existingBanner = p1.bannerContainer?.getChildAt(0) as? PromotionBannerView
                // Reuse needs bannerType 100 and an existing PromotionBannerView as the
                // container's first child. In any other case the container is reset.
                if (waist != null && waist.bannerType == 100 && existingBanner != null) {
                    // 复用已有的 Banner View
                    p1.bannerContainer?.let { ViewHelpers.setVisibility(View.VISIBLE, it) }
                    existingBanner.bind(waist, p1.promotionAbility.pdpViewModel.productId)
                    p1.pagerViewerAbility = existingBanner
                    val extra = p1.promotionAbility.pdpViewModel.extraInfo
                    extra?.let { existingBanner.applyConfig(it.bannerConfig) }
                } else {
                    p1.bannerContainer?.let { ViewHelpers.resetLayout(it) }
                    // A new banner view is created only for bannerType 100. Any other or missing
                    // waist leaves the container GONE.
                    if (waist != null && waist.bannerType == 100) {
                        val bannerView = PromotionBannerView(p1.contentView.context)
                        val lp = ViewGroup.LayoutParams(
                            ViewGroup.LayoutParams.MATCH_PARENT,
                            ViewGroup.LayoutParams.WRAP_CONTENT,
                        )
                        ViewUtils2.prepareView(bannerView)
                        run {
                            bannerView.layoutParams = lp
                            bannerView.listener = p1.bannerClickListener
                        }
                        bannerView.bind(waist, p1.promotionAbility.pdpViewModel.productId)
                        // The new or reused banner view is stored as pagerViewerAbility.
                        p1.pagerViewerAbility = bannerView
                        val extra = p1.promotionAbility.pdpViewModel.extraInfo
                        extra?.let { bannerView.applyConfig(it.bannerConfig) }
                        p1.bannerContainer?.let { ViewHelpers.setVisibility(View.VISIBLE, it) }
                        // The container is made visible before the new view is added.
                        p1.bannerContainer?.addView(bannerView)
                    } else {
                        p1.bannerContainer?.let { ViewHelpers.setVisibility(View.GONE, it) }
                    }
                }
            }
        }

        // 根据 uiConfig.topMargin 设置 banner 的顶部间距
        run {
            val waist = currentWaist as? PromotionWaist
            // When the waist or its uiConfig is missing, the margin is 0 and is still applied.
            val topMargin = waist?.uiConfig?.topMargin ?: 0
            // The value passes through DpConverter.toDp and then DimenUtils.toPx before being set.
            MarginUtils.setTopMargin(DimenUtils.toPx(DpConverter.toDp(topMargin)), p1.bannerContainer)
        }
    }
}
