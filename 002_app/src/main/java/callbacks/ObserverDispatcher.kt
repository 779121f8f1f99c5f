/*
 * Routes LiveData change notifications to one of seven behaviours chosen by tag, casting the two
 * untyped constructor arguments to the fixed types each branch expects. Tags 0, 3 and 4 wrap
 * another observer and forward a value only when an atomic pending flag flips from true to false,
 * so each arming delivers at most one value. The other tags hide a search header, react to a feed
 * switch change, dismiss a popup and then detach, or start loading a photo search image. If a tag
 * is paired with the wrong arguments, the cast throws a ClassCastException.
 */
package callbacks

import android.widget.FrameLayout
import androidx.fragment.app.Fragment
import androidx.lifecycle.Observer
import com.bytedance.hox.Hox
import com.bytedance.pumbaa.utility.method_id.MethodIDManager
import com.ss.android.ugc.aweme.compliance.privacy.pauseinteraction.utils.SingleLiveDataWrapper
import com.ss.android.ugc.aweme.ecommerce.search.page.mix.MixShopContainerVerticalAssem
import com.ss.android.ugc.aweme.ecommerce.search.vision.PhotoSearchBaseVM
import com.ss.android.ugc.aweme.ecommerce.search.vision.PhotoSearchFragment
import com.ss.android.ugc.aweme.feed.ui.FeedFragment
import com.ss.android.ugc.aweme.minis.viewmodel.SingleLiveEvent
import com.ss.android.ugc.aweme.search.ecommerce.viewmodel.SearchContainerHeaderVM
import com.ss.android.ugc.aweme.search.pages.core.ui.fragment.SearchContainerFragment
import com.ss.android.ugc.aweme.subscription.utils.SingleLiveData
import app.ui.AppHolder2
import app.ui.ComplianceGate
import app.ui.DebugTestGate
import app.ui.EventDispatcher3
import app.ui.FeatureGate16
import app.ui.FeedPersonalizationManager
import app.ui.FeedRefreshType
import app.ui.FeedSwitchState
import common.HostActivity
import app.ui.InitSource
import app.ui.MainThreadExecutor3
import app.ui.PopupDialog
import app.ui.ViewHider

// One observer type shared by several call sites; [tag] selects the behaviour.
class ObserverDispatcher(var firstArg: Any?, var secondArg: Any?, val tag: Int) : Observer<Any?> {
    /**
     * The expected value type depends on the tag: Boolean for 1 and 2, Int for 5. A tag outside 0
     * to 6 does nothing.
     */
    override fun onChanged(value: Any?) {
        when (tag) {
            0 -> {
                with((firstArg as SingleLiveDataWrapper)) {
                    // compareAndSet consumes the flag atomically, so further changes are dropped
                    // until the flag is set to true again.
                    if (flag.compareAndSet(true, false)) {
                        (secondArg as Observer<Any?>).onChanged(value)
                    }
                }
            }
            1 -> {
                // Only true hides the header; false leaves it as it is.
                if ((value as Boolean)) {
                    val layout: FrameLayout? = (firstArg as MixShopContainerVerticalAssem).containerLayout
                    // The header can be hidden only once the container layout exists; while the
                    // layout is null, this step is skipped.
                    if (layout != null) {
                        ViewHider.hide((secondArg as SearchContainerHeaderVM).headerContent(), layout)
                    }
                    val headerVM = secondArg as SearchContainerHeaderVM
                    // Built but never invoked
                    val headerCallback = { headerVM.headerContent() }
                    DebugTestGate.isLocalTest()
                }
            }
            2 -> {
                // The cast only checks the type, since the branch never reads the value; a
                // non-Boolean value throws here.
                value as Boolean
                with(firstArg as FeedSwitchState) {
                    when {
                        // Consumes exactly one change and clears the flag, so the next change is
                        // handled normally.
                        skipNextChange -> {
                            skipNextChange = false
                        }
                        // While restricted, the change is ignored completely.
                        ComplianceGate.isRestricted() -> {}
                        FeatureGate16.isEnabled() -> {
                            val fragment: Fragment? = Hox.Companion.from(secondArg as HostActivity).findFragment("FRIENDS_FEED")
                            // Acts only if the friends feed is not a FeedFragment or the feed is
                            // not ready; the red dot setting then decides between requesting a
                            // refresh and cancelling the job.
                            if (fragment !is FeedFragment || !FeedPersonalizationManager.shared.isFeedReady()) {
                                if (!AppHolder2.instance.service().redDotLogic().isEnabled()) {
                                    FeedPersonalizationManager.shared.requestRefresh(FeedRefreshType.NON_PERSONALIZED_FEED_CHANGE.scene, "", "unknown")
                                } else {
                                    // exitMethod is called only when enterMethod returned true, so
                                    // the two calls stay paired.
                                    val tracked = MethodIDManager.enterMethod(137209)
                                    EventDispatcher3.cancelFtcJob(InitSource.NON_PERSONALIZED_CHANGED, null)
                                    if (tracked) MethodIDManager.exitMethod()
                                }
                            }
                        }
                        else -> {
                            // Unlike the gated branch above, these two checks are independent, so
                            // one change can both request a refresh and cancel the job.
                            val fragment: Fragment? = Hox.Companion.from(secondArg as HostActivity).findFragment("FRIENDS_FEED")
                            if (fragment !is FeedFragment) {
                                FeedPersonalizationManager.shared.requestRefresh(FeedRefreshType.NON_PERSONALIZED_FEED_CHANGE.scene, "", "unknown")
                            }
                            if (!FeedPersonalizationManager.shared.isFeedReady()) {
                                val tracked = MethodIDManager.enterMethod(137209)
                                EventDispatcher3.cancelFtcJob(InitSource.NON_PERSONALIZED_CHANGED, null)
                                if (tracked) MethodIDManager.exitMethod()
                            }
                        }
                    }
                }
            }
            3 -> {
                with(firstArg as SingleLiveEvent) {
                    // Same single-delivery rule as tag 0, using this event's pending flag.
                    if (pending.compareAndSet(true, false)) {
                        (secondArg as Observer<Any?>).onChanged(value)
                    }
                }
            }
            4 -> {
                with(firstArg as SingleLiveData) {
                    if (pending.compareAndSet(true, false)) {
                        (secondArg as Observer<Any?>).onChanged(value)
                    }
                }
            }
            5 -> {
                // Any nonzero tab index closes the popup once and removes this observer, so it
                // sees no later tab changes; index 0 keeps it attached.
                if ((value as Int) != 0) {
                    with(firstArg as PopupDialog) {
                        if (isShowing) dismiss()
                    }
                    (secondArg as SearchContainerFragment).containerVM.tabIndex().removeObserver(this)
                }
            }
            6 -> {
                (firstArg as PhotoSearchFragment).viewModel?.let {
                    // With no view model, nothing is loaded. The result is observed on the main
                    // thread executor by an ActionDispatcher that holds the fragment and the
                    // activity.
                    val imagePath = it.enterParams?.toolsParams?.localFilePath ?: ""
                    (PhotoSearchBaseVM.loadImage(imagePath)).observeWith(ActionDispatcher(firstArg as PhotoSearchFragment, (secondArg as HostActivity), 20), MainThreadExecutor3.DEFAULT)
                }
            }
        }
    }
}
