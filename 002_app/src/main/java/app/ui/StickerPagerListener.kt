package app.ui

/**
 * Acts only on page selection. It binds and reports the controller's current view, then posts
 * exposure tracking to run later. Scroll events are ignored.
 */
class StickerPagerListener(@JvmField val controller: PageChangeController) : PageChangeListener {
    override fun onPageScrollStateChanged(state: Int) {
    }

    override fun onPageScrolled(position: Int, positionOffset: Float, positionOffsetPixels: Int) {
    }

    override fun onPageSelected(position: Int) {
        // The controller is assigned to a PageViewController, so it must be one. When currentView
        // is null, selection has no effect.
        val pageController: PageViewController = controller
        val view = pageController.currentView
        if (view != null) {
            pageController.bindView(view)
            pageController.reportView(view)
            PageViewController.post(pageController) { pageController.trackExposure(view) }
        }
    }
}
