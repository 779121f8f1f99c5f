/*
 * Holds the carousel card state and rebuilds it from each bound PdpCarouselItemVO, keeping the
 * scroll position only when the content and the selection are unchanged.
 */
package com.ss.android.ugc.aweme.ecommerce.base.pdp.us.business.carousel.assem

import app.ui.CarouselRefresher
import app.ui.PdpCarouselItemVO
import app.ui.PdpCarouselState
import app.ui.ViewState

import com.ss.android.ugc.aweme.ecommerce.base.pdp.us.core.page.body.module.PdpBodyListBaseCardViewModel

class PdpCarouselViewModel(
    val starterAbility: CarouselRefresher? = null,
): PdpBodyListBaseCardViewModel() {

    override fun defaultState(): ViewState {
       // Starts with no elements, selected index 0 and position 0.
       return PdpCarouselState(emptyList(),null,0,true,null,0,null)
    }

    // Keeps the current position only when the elements and the selected index are unchanged.
    override fun applyItem(state: ViewState, value: Any): ViewState {
        val currentState = state as PdpCarouselState
        val item = value as PdpCarouselItemVO
        // Example: current ids [a,b] at position 3 with selected index 1. A new item [a,b] with
        // index 1 keeps 3, while [a,c] or a different index takes the item's selectedIndex.
        val currentCarouselPosition = if(item.carouselElements.size == currentState.carouselElements.size) {
            val list = item.carouselElements.zip(currentState.carouselElements)
            if (list.any { pair -> pair.first.elementId != pair.second.elementId }) {
                item.selectedIndex
            } else if (item.selectedIndex == currentState.selectedIndex) {
                currentState.currentCarouselPosition
            } else {
                item.selectedIndex
            }
        }else{
            item.selectedIndex
        }

        // A null position falls back to 0.
        return PdpCarouselState(item.carouselElements,item.selectedElementId,item.selectedIndex,item.isInFullScreen,item.promotionWaist,currentCarouselPosition ?: 0,null)
    }

}
