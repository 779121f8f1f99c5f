/*
 * Gates the shop video guide bottom button on a feed cell through the priority system and shows or
 * hides the root view itself, without an active delegate. The root view is hidden on bind. It
 * becomes visible when the priority callback reports active, and also follows the screen activity
 * visibility state of the video view model; the most recent of these signals wins. computeActive
 * applies the shared video guide filter, the presence of no-cart video info, and whether the mall
 * bubble is showing. Its reports are sent only on the first evaluation of each instance.
 */
package com.ss.android.ugc.aweme.ecommerce.search.videoguide.trigger

import X.AbilityLocator
import X.GuideEventReporter
import X.GuideStatus
import X.VideoGuideFilter
import X.ViewModelLazyFactory
import X.ViewUtils
import X.subscribeState

import android.view.View

import com.ss.android.ugc.aweme.ecommerce.mall.service.IShopIconService
import com.ss.android.ugc.aweme.ecommerce.search.videoguide.ui.EcSearchNoCartFypBottomButtonAssemV2
import com.ss.android.ugc.aweme.ecommerce.search.videoguide.vm.EcSearchNoCartContentionVM
import com.ss.android.ugc.aweme.feed.adapter.VideoViewModel
import com.ss.android.ugc.aweme.feed.assem.ability.IVideoCellAbility
import com.ss.android.ugc.aweme.feed.model.VideoItemParams
import com.ss.android.ugc.aweme.framework.services.pluggableSpi
import com.ss.android.ugc.feed.platform.cell.BaseCellTriggerComponent
import com.ss.android.ugc.feed.platform.container.protocol.priority.PriorityAbility
import com.ss.android.ugc.feed.platform.container.protocol.priority.PriorityProtocol

import kotlin.reflect.KClass

class EcSearchNoCartFypBottomButtonTriggerV2 :
    BaseCellTriggerComponent<EcSearchNoCartFypBottomButtonTriggerV2>(), PriorityProtocol {

    private val videoViewModel by ViewModelLazyFactory.create(this, VideoViewModel::class) {
        VideoViewModel::class.java.name
    }
    private val contentionVm by ViewModelLazyFactory.create(this, EcSearchNoCartContentionVM::class) {
        EcSearchNoCartContentionVM::class.java.name
    }
    /**
     * Set on the first computeActive call and never reset here, so later binds of the same
     * instance send no reports.
     */
    private var computedOnce: Boolean = false

    override fun getContentView(): View = getRootView()

    override fun onViewCreated(itemView: View) {
        super.onViewCreated(itemView)

        // Shows the button when the screen activity is visible and hides it otherwise, even if the
        // priority system has not marked it active.
        subscribeState(videoViewModel, { it.screenActivityVisibility }, null) { visible ->
            ViewUtils.setVisibility(if (visible) View.VISIBLE else View.GONE, getRootView())
        }
    }

    override fun onBind(itemParams: VideoItemParams) {
        bindItemParams(itemParams)
        // Starts hidden, so a reused cell does not keep the previous item's visibility before the
        // priority result arrives.
        ViewUtils.setVisibility(View.GONE, getRootView())
        AbilityLocator.find(AbilityLocator.scopeOf(this), PriorityAbility::class.java, null)?.run {
            register(
                this@EcSearchNoCartFypBottomButtonTriggerV2,
                shouldBeInvoked = {
                    computeActive(itemParams) && !contentionVm.mutex.value
                },
                onActiveChanged = { active ->
                    ViewUtils.setVisibility(if (active) View.VISIBLE else View.GONE, getRootView())
                },
            )
        }
    }

    override fun isPrimary(): Boolean = false
    override fun isPreloadable(): Boolean = false
    override fun getSlotName(): String = "bottom_button_shop_video_guide"
    override fun getAbilityName(): String = "bottom_button_shop_video_guide"
    override fun isExclusive(): Boolean = false
    override fun getType(): KClass<EcSearchNoCartFypBottomButtonAssemV2>{
        return EcSearchNoCartFypBottomButtonAssemV2::class
    }

    /**
     * Unlike the first trigger, nothing here catches exceptions; they reach the priority caller.
     * Example: on the first call, with the filter passing and no no-cart info, it reports action
     * 11 and then a DATA_NOT_FOUND filter, and returns false. A second call with the same input
     * returns false without reporting.
     */
    override fun computeActive(itemParams: VideoItemParams): Boolean {
        val firstTime = !computedOnce
        computedOnce = true
        val aweme = itemParams.aweme
        val eventType = AbilityLocator.find(AbilityLocator.scopeOf(this), IVideoCellAbility::class.java, null)
            ?.pageParams?.eventType.orEmpty()
        // Filter reports always carry false as the outcome, with the rejecting status name.
        val guideActionCallback: (GuideStatus) -> Unit = { status ->
            if (firstTime) {
                GuideEventReporter.reportFilter(aweme, "filter", status.name, false, eventType)
            }
        }
        if (VideoGuideFilter.shouldShowBubble(
                aweme = aweme,
                eventType = eventType,
            )
        ) { // 只有满足上面的条件才继续下面的过滤操作
            if (firstTime){
                GuideEventReporter.reportAction(aweme, 11, null, null, eventType)
            }

            // 返回是否展示
            if (aweme.contentModel?.standardBusinessModel?.withoutCartVideoInfo != null){
                // The service may be absent. In that case the bubble check is skipped and the
                // button may show.
                val iMallService = pluggableSpi(IShopIconService::class.java)
                if( iMallService != null && iMallService.isMallBubbleShowing()){
                    guideActionCallback.invoke(GuideStatus.MALL_BUBBLE_SHOWING)
                    return false
                }
                return true
            }
            // The filter passed but the no-cart video info is missing, so the attempt is recorded
            // and evaluation falls through to false.
            guideActionCallback.invoke(GuideStatus.DATA_NOT_FOUND)
        }
        // Also the result when the shared filter rejects the video; that path sends no report.
        return false
    }
}
