package app.ui

import kotlin.jvm.internal.AFwS159S0000000_34_I1

class FeedPageListener : OnPageChangeListener {
    @JvmField
    var controller: FeedPageController? = null
    @JvmField
    var pendingRefresh = false
    @JvmField
    var pendingLoadMore = false
    @JvmField
    val lazyMode: Int = LazyInitConfig.useLazy
    @JvmField
    val controllerLazy: LazyValue<FeedPageController>? =
        if (lazyMode < 0) LazyFactory.create(AFwS159S0000000_34_I1.`get$arr$`(234)) else null

    fun getController(): FeedPageController {
        if (lazyMode < 0) {
            return controllerLazy!!.value
        }
        var controller = this.controller
        if (controller == null) {
            controller = ServiceHub.instance.getServiceRegistry().getFeedService().getPageController()
            this.controller = controller
        }
        return controller
    }

    override fun onBeforePageChange() {
    }

    override fun onPageScrollStateChanged(state: Int) {
    }

    override fun onPageScrolled(position: Int, positionOffset: Float, positionOffsetPixels: Int) {
    }

    override fun onPageScrolledEnd(position: Int, positionOffset: Float, positionOffsetPixels: Int) {
    }

    override fun onPageSelected(position: Int) {
    }

    override fun onPageSelected(position: Int, inFullscreenPlay: Boolean) {
        if (inFullscreenPlay) {
            return
        }

        if (this.pendingRefresh) {
            this.getController().onRefreshPageSelected()
        } else if (this.pendingLoadMore) {
            this.getController().onLoadMorePageSelected()
        } else {
            this.getController().onNormalPageSelected()
        }
        this.pendingRefresh = false
        this.pendingLoadMore = false
    }

    override fun onPageUnSelected(pageInfo: PageInfo?) {
    }

    override fun onScrollToItemStart(position: Int) {
    }

    override fun onScrollToItemStart(position: Int, inFullscreenPlay: Boolean) {
    }
}
