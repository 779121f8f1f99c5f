package app.ui

import android.view.MotionEvent

/**
 * 轮播面板回调集合
 */
class CarouselCallbacks(
    val onItemClick: (CarouselItem, Int) -> Unit,
    val onVisibilityChanged: (CarouselItem, Int, Boolean) -> Unit,
    val onItemDismiss: (CarouselItem, Int) -> Unit,
    val onReorder: (MotionEvent) -> Unit,
    val onIdsChanged: (Boolean) -> Unit,
    val onShow: (CarouselItem, Int) -> Unit,
    val onSelectionChanged: (Int, Int, Boolean, Boolean, CarouselItem, CarouselItem) -> Unit,
    val onHide: (Iterable<Int>) -> Unit,
    val onPanelOpen: () -> Unit,
    val onPanelClose: () -> Unit,
    val eventChannel: EventChannel
)
