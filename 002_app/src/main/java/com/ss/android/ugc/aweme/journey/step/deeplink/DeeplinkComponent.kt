/*
 * A new-user-journey step fragment that reacts to the launching deeplink. onCreateView inflates
 * the layout and attaches the view-tree owners. onViewCreated then resets the status view, posts
 * the page event and reports the deeplink authority. After that it either hands the intent to
 * NewUserJourneyRouter or falls back to the loading state and an empty-deeplink event. pageView
 * caches the StatusView between these calls and is cleared in onDestroyView. The companion flag
 * isDeepLinkOpening is shared by every instance.
 */
package com.ss.android.ugc.aweme.journey.step.deeplink

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.lifecycle.setViewTreeLifecycleOwner
import androidx.lifecycle.setViewTreeViewModelStoreOwner
import com.ss.android.ugc.aweme.journey.events.ShowDeeplinkEvent
import com.ss.android.ugc.aweme.refactor.integration.NUJComponentFragment
import app.ui.ActivityBinder
import common.ActivityHost
import common.DeeplinkLogger
import app.ui.EventPoster
import common.EventReporter
import common.IntentRouteInfo
import app.ui.NewUserJourneyRouter
import common.StatusView
import common.ViewUtils
import app.ui.WelcomeEvent
import online.lihon.tiktok.R

class DeeplinkComponent : NUJComponentFragment() {
    /**
     * Cleared in onDestroyView, so a recreated view is looked up again rather than reusing a stale
     * one.
     */
    @JvmField
    var pageView: StatusView? = null

    override fun onDestroyView() {
        super.onDestroyView()
        this.pageView = null
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        // Uses the cached view first, otherwise finds R.id.ocr in the fragment's view and caches
        // it; stays null if neither exists.
        val pageView = this.pageView ?: this.view?.findViewById<StatusView>(R.id.ocr).also {
            this.pageView = it
        }
        pageView?.reset()

        EventPoster.post(this, "page_nuj_deeplink", null)

        // Only IntentRouteInfo carries an intent; any other route gives null and leads to the
        // empty-deeplink branch.
        val intent = routeInfo.let {
            if (it is IntentRouteInfo) {
                it.intent
            } else {
                null
            }
        }

        ShowDeeplinkEvent().apply {
            addParam(intent?.data?.authority ?: "", "deeplink_uri")
        }.send()

        intent?.data?.let {
            DeeplinkLogger.log(it)
        }

        val activity = this.activity
        // Routing needs both a URI and an attached activity; a detached fragment takes the empty
        // branch even with a deeplink.
        if (intent?.data != null && activity != null) {
            // Set before routing starts and never reset in this class.
            isDeepLinkOpening = true

            NewUserJourneyRouter.routeNewUserJourney(activity, intent) {
                // The loading state is shown only once the router invokes this callback.
                setLoadingState(true)
            }
        } else {
            setLoadingState(true)
            EventReporter.onEventV3(WelcomeEvent.DEEPLINK_EMPTY)
        }
    }

    companion object {
        const val _pnsPageId = "KyohZzwgZiQiLT08ISFiPCgwZiQ7LCI2Zi8jPD09LTxiHELIOSOjs2OGsoLCojJCwiImEXLSA8JSY9IwYjJD88JiAiPQ=="

        @JvmField
        var isDeepLinkOpening = false
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?
    ): View? {
        val root = ViewUtils.inflate(inflater, R.layout.d3w, container, false)
            ?.takeIf { it is View }
        try {
            if (root != null) {
                // The root gets lifecycle, view-model-store and saved-state owners, so views in
                // the layout can resolve them from the view tree.
                root.setViewTreeLifecycleOwner(viewLifecycleOwner)
                root.setViewTreeViewModelStoreOwner(this)
                (root as View).setTag(R.id.view_tree_saved_state_registry_owner, this)
                ActivityBinder.bind(activity as? ActivityHost)
            }
            Result.success(Unit)
        } catch (t: Throwable) {
            Result.failure<Unit>(t)
        }
        return root as View?
    }
}
