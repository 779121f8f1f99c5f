/*
 * Reacts to each vertical scroll of the editor tab list. It logs a one-time "slide_on_editor_tab"
 * event, then fades the tab root out while the list can still scroll down and fades it back in
 * once the list reaches the bottom. The component holds all shared state: reported guards the
 * single log, fadeShown records that the fade-out has run, and canScrollUpLive and
 * canScrollDownLive publish the scroll limits.
 */
package app.ui

import android.view.View
import Y.ARunnableS122S0100000_26_I1

class EditorTabScrollListener(val component: EditorTabListComponent) : ScrollListener6 {
    override fun onScrolled(dy: Int) {
        // reported is set after the first log, so later scrolls skip the event.
        if (!component.reported) {
            val context = component.viewModel.shortVideoContext
            val params = EventParams()
            params.appendParam("creation_id", context?.getCreationId())
            params.appendParam("shoot_way", context?.shootWay)
            params.appendParam("enter_from", "shoot_page_edit_tab")
            CreativeMobHelper.appendCreativeParams(context?.creativeModel, params)
            // Only an explicit true adds the landing type; a null context or model leaves it out.
            if (context?.creativeModel?.landingModel?.defaultLandingCreateTab == true) {
                params.appendParam("createtab_landing_type", "default")
            }
            EventLogger.logEvent("slide_on_editor_tab", params.params)
            component.reported = true
        }
        component.isScrolledToTop().also {
            // Only mirror the top state while the tab root is faded out
            if (component.fadeShown) {
                // Each value is written only when it changes, and a null from isScrolledToTop
                // leaves it as it is.
                if (it == true && component.canScrollUpLive.value != true) {
                    component.canScrollUpLive.value = true
                } else if (it == false && component.canScrollUpLive.value != false) {
                    component.canScrollUpLive.value = false
                }
            }
        }
        // canScrollVertically(1) is true while content remains below. fadeShown makes the fade-out
        // run once each time the list leaves the bottom.
        if (component.recyclerView.canScrollVertically(1)) {
            if (!component.fadeShown) {
                component.tabRootView?.let { view ->
                    view.animate().alpha(0f).setDuration(250).setInterpolator(
                        InterpolatorFactory.defaultInterpolator()
                    ).withEndAction(ARunnableS122S0100000_26_I1(view, 57)).start()
                }
                component.canScrollDownLive.value = false
                component.fadeShown = true
            }
        } else {
            // At the bottom, the root is made visible before it fades in, and both scroll flags
            // are reset to true.
            if (component.fadeShown) {
                component.tabRootView?.run {
                    ViewProxy.setVisibility(View.VISIBLE, this)
                    animate().alpha(1f).setDuration(250).setInterpolator(
                        InterpolatorFactory.defaultInterpolator()
                    ).start()
                }
                component.canScrollUpLive.value = true
                component.canScrollDownLive.value = true
            }
            component.fadeShown = false
        }
    }

    override fun onScrollCancel() {}

    override fun onScrollStart() {
    }

    override fun onScrollStop() {
    }

    override fun onScrollStateChanged(state: Int) {
    }
}
