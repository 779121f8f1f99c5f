/*
 * Collects the sticker repository's effect selection state and, for each emission, shows or hides
 * the bottom widget from its invisible flag and the current isScrolling value.
 */
package app.ui

import com.ss.android.ugc.slideslip.fullwidthhorizontal.FullWidthCarouselBottomComponent

/**
 * 观察 effect 资源选择状态控制 bottom widget 显示隐藏的 continuation
 */
private suspend fun FullWidthCarouselBottomComponent.observeEffectSelectStateToShowBottomWidget() {
    stickerRepository.effectSelectedState.collect {
        logI("observeEffectSelectedState $it")
        it.invisible.showOrHideBottomWidget(isScrolling)
    }
}
