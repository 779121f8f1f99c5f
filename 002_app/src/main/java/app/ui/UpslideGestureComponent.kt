/*
 * Detects upward swipes on the camera view and turns them into a feed load-more request. onCreate
 * registers a SwipeListener built from camera state, gesture and shared context plus two callbacks
 * on this component. isSwipeUpGesture accepts only a mostly vertical upward move while the
 * exposure seek bar is hidden and swiping is enabled, then emits the request unless a direct popup
 * is showing.
 */
package app.ui

import android.view.MotionEvent

/**
 * 贴纸向上滑动手势处理组件
 *
 * 负责监听上滑手势并发送对应事件。
 */
class UpslideGestureComponent(
    val hostContext: CarouselParentComponent,
    val dataSource: CarouselDataSource
) : BaseComponent(),
    GuideComponentApi,
    CarouselParentComponent by hostContext,
    CarouselDataSource by dataSource {

    fun asApiComponent(): GuideComponentApi = this

    override fun getApiComponent(): ApiComponent {
        return asApiComponent()
    }

    override fun onCreate() {
        super.onCreate()
        // 绑定向上滑动手势监听
        bindUpslideGesture()
    }

    /**
     * 绑定向上滑动手势监听
     */
    private fun bindUpslideGesture() {
        // Registers when the context is not panel-restricted, or when it is restricted but the
        // config allows upslide opening.
        if (!ShortVideoUtils.isPanelRestricted(getShortVideoContext()) || BottomStickerConfigs.current().supportUpslideOpenPanel) {
            getGestureApiComponent()?.registerGestureListener(
                createUpslideListener(),
                13
            )
        }
    }

    /**
     * A null current value counts as disabled.
     */
    private fun isPanelEnabled(): Boolean = getSwipeEnabled().current() == true

    private fun isExposureHidden(): Boolean =
        !getCameraApiComponent().getExposureController().getIsExposureSeekBarShowing()

    private fun createUpslideListener(): MultiTouchHandler {
        return SwipeListener(
            getCameraState(),
            getGestureApiComponent(),
            getSharedContext(),
            SwipeUpCallback(this),
            TouchFilterCallback(this)
        )
    }

    /**
     * 判断是否为上滑手势，命中时发送上滑事件
     */
    fun isSwipeUpGesture(startEvent: MotionEvent, currentEvent: MotionEvent): Boolean {
        // Example: a move from start (100, 500) to current (150, 300) goes up by 200 against 50
        // sideways, so it passes.
        if (isExposureHidden() && currentEvent.y < startEvent.y && Math.abs(startEvent.y - currentEvent.y) > Math.abs(
                startEvent.x - currentEvent.x
            ) && isPanelEnabled()
        ) {
            val isDirectPopup =
                getSharedContext().getDirectPopupState().peek() == true

            // The config flag is checked again, so an unrestricted context without upslide support
            // still returns false.
            if (!isDirectPopup && BottomStickerConfigs.current().supportUpslideOpenPanel) {
                getFeedEvents().onNext(LoadMoreRequest("carousal_swipe_up", false))
                return true
            }
        }
        return false
    }

    fun ignoreTouch(cameraEvent: MotionEvent): Boolean? {
        return null
    }
}
