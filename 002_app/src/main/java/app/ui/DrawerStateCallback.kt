/*
 * Reacts to each drawer state change by reporting it, wiring page and auto-scroll behaviour, and
 * updating the feed's look and scrolling. When a change is not user-triggered, it reports the open
 * or close to the skylight service for the found fragment. OPENED registers the page listener and
 * pauses auto-scroll, and CLOSED reverses both steps. Every state, including ones that fall into
 * the empty branch, then sets the outline radius, blocks or allows feed scrolling and notifies all
 * state listeners.
 */
package app.ui

import com.ss.android.ugc.aweme.base.ui.assem.FYPSkylightDrawerAssem

class DrawerStateCallback(
    val drawerAssem: FYPSkylightDrawerAssem,
) : (DrawerState, String, Boolean, Boolean, String?) -> Unit {
    override fun invoke(
        state: DrawerState,
        reason: String,
        userTriggered: Boolean,
         animate: Boolean,
        touchRegion: String?,
    )  {
        when (state) {
            DrawerState.OPENED -> {
                if (!userTriggered) {
                    // Only an open can be flagged as coming from the publish landing; the close
                    // report always passes false.
                    val isFromPublishLanding: Boolean = reason == "publish_landing"
                    drawerAssem.findFragment()?.let { fragment ->
                            FeedConfig.instance.getSkylightService().reportSkylightState(
                                fragment,
                                true,
                                reason,
                                1,
                                animate,
                                isFromPublishLanding,
                                touchRegion
                            )

                    }
                }
                // Adding the listener here and removing it on CLOSED keeps DrawerPageListener
                // active only while the drawer is open.
                drawerAssem.viewPagerAbility?.addPageChangeListener(drawerAssem.pageChangeListener)
                drawerAssem.autoScrollAbility?.pauseAutoScroll()
            }

            DrawerState.CLOSED -> {
                if (!userTriggered) {
                    drawerAssem.findFragment()?.let { fragment ->
                        FeedConfig.instance.getSkylightService().reportSkylightState(
                            fragment,
                            false,
                            reason,
                            1,
                            animate,
                            false,
                            touchRegion
                        )
                    }
                }
                drawerAssem.viewPagerAbility?.removePageChangeListener(drawerAssem.pageChangeListener)
                drawerAssem.autoScrollAbility?.resumeAutoScroll()
            }
            else -> {
            }
        }

        // The pager view gets square corners when closed and a 16dp radius in any other state.
        drawerAssem.viewPagerAbility?.view?.let { view ->
            OutlineClipUtil.setOutlineRadius(
                if (state == DrawerState.CLOSED) 0 else DimenUtils.roundToPx(DpConverter.dpToPx(16)),
                view
            )
        }

        // Any state other than CLOSED counts as open, so the feed cannot scroll and each listener
        // receives true.
        val isOpen = state != DrawerState.CLOSED
        drawerAssem.feedLazy.value?.setCanScroll(!isOpen)
        drawerAssem.getStateListeners().forEach { it(isOpen) }
    }
}
