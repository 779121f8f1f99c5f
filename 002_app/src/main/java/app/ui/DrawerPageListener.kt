/*
 * Closes the skylight drawer when a feed page is selected while auto-scroll is running. Only the
 * two-argument onPageSelected has a body; every other callback is empty. DrawerStateCallback adds
 * this listener when the drawer opens and removes it when the drawer closes, so it only acts while
 * the drawer is open.
 */
package app.ui

import com.ss.android.ugc.aweme.base.ui.assem.FYPSkylightDrawerAssem

class DrawerPageListener(
    val drawerAssem: FYPSkylightDrawerAssem
) : IOnPageChangeListener {

    override fun onPageScrolled(position: Int, positionOffset: Float, positionOffsetPixels: Int) {
    }

    override fun onPageScrolledEnd(position: Int, positionOffset: Float, positionOffsetPixels: Int) {
    }

    override fun onPageSelected(position: Int) {
    }

    override fun onPageSelected(position: Int, userAction: Boolean) {
        if (drawerAssem.autoScrollAbility?.getAutoScrollState() == AutoScrollState.AUTO_SCROLL_STATE_START) {
            val currentManager = drawerAssem.manager?.manager
            // The drawer is closed only when its controller is the gesture manager currently
            // active on the assem; if another manager is active, nothing happens.
            if (currentManager == drawerAssem.drawerController) {
                drawerAssem.drawerController?.setState(
                    DrawerState.CLOSED,
                    reason = "unknown"
                )
                return
            }
        }
    }

    override fun onPageScrollStateChanged(state: Int) {
    }

    override fun onBeforePageChange() {
    }

    override fun onPageUnSelected(pageItem: PageInfo) {
    }

    override fun onScrollToItemStart(position: Int, smoothScroll: Boolean) {
    }

    override fun onScrollToItemStart(position: Int) {
    }
}
