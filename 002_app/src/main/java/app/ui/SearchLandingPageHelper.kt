/*
 * Opens a text landing page above search results. showSearchLandingPage looks for the nearest
 * SafFragment ancestor when SAF applies, seeds a SearchTextLandingPageContentViewModel scoped to
 * that fragment or to the activity, builds a SearchSimpleLandingPageFragment from the title and
 * text, and passes it to showLandingFragment. showLandingFragment first makes room on screen. If a
 * visual search panel is showing, it adds the page at once when that panel is full screen, or
 * defers the add until the panel expands. Otherwise it asks the seven split screen to go full
 * screen. replaceLandingFragment adds the page over the fragment tagged "container" and hides that
 * fragment, after which applyImmersionBar restyles the system bars.
 */
package app.ui

import Y.AObjectS78S0100000_12_I1
import Y.AObjectS98S0100000_33_I1
import android.app.Activity
import android.os.Bundle
import androidx.fragment.app.Fragment
import androidx.lifecycle.Lifecycle
import com.bytedance.assem.arch.viewModel.AssemVMLazy
import com.bytedance.immersionbar.ImmersionBar
import com.bytedance.tux.system.TuxImmersionBar
import com.ss.android.ugc.aweme.findActivity
import com.ss.android.ugc.aweme.search.arch.v2.protocol.card.components.top1.landingpage.ui.SearchSimpleLandingPageFragment
import com.ss.android.ugc.aweme.search.arch.v2.protocol.card.components.top1.landingpage.vm.SearchTextLandingPageContentViewModel
import com.ss.android.ugc.aweme.search.common.utils.SAFHelper
import com.ss.android.ugc.aweme.search.pages.result.nimble.model.fusioncard.AnimationConfig
import com.ss.android.ugc.aweme.search.pages.sevensplitscreen.ability.ISearchSevenSplitScreenRootFragmentAbility
import kotlin.jvm.functions.Function1
import kotlin.jvm.functions.Function2
import kotlin.jvm.internal.AwS112S0400000_33_I1
import kotlin.jvm.internal.AwS398S0200000_33_I1
import kotlin.jvm.internal.AwS567S0100000_33_I1
import online.lihon.tiktok.R

/**
 * Landing page helper for search functionality.
 */
object SearchLandingPageHelper {

    /**
     * Apply immersion bar settings, through the enclosing SAF fragment when SAF is enabled.
     *
     * @param fragment The parent fragment
     * @param activity The host activity
     */
    @JvmStatic
    fun applyImmersionBar(fragment: Fragment?, activity: HostActivity) {
        // When SAF is disabled, the bars are styled on the activity itself and the fragment
        // argument is not used.
        if (!SAFHelper.isSafEnabled()) {
            val immersionBar = ImmersionBar.with(activity)
            val tuxImmersionBar = TuxImmersionBar(activity, immersionBar)
            tuxImmersionBar.setColorAttr(R.attr.bx)
            tuxImmersionBar.commit()
            return
        }

        // The activity is reached through the fragment's context. A null fragment or a fragment
        // with no context leaves it null, which fails both checks below, so nothing is applied.
        var activityCheck: Activity? = null
        if (fragment != null) {
            val context = fragment.context
            if (context != null) {
                activityCheck = findActivity(context)
            }
        }

        // When SAF is forced, any SafActivity qualifies; otherwise the activity's own enableSAF
        // flag must also be true.
        val shouldProceed = if (DeviceCheckKt.isSafForced()) {
            activityCheck is SafActivity
        } else {
            activityCheck is SafActivity && activityCheck.enableSAF
        }

        if (!shouldProceed) {
            return
        }

        // Walks up through parentFragment, starting with the fragment itself, and styles only the
        // first SafFragment it meets. For example, a plain fragment nested in a SafFragment fails
        // the first check, and the second step styles the parent. Reaching the top without a match
        // applies nothing.
        var currentFragment = fragment
        while (true) {
            if (currentFragment is SafFragment<*>) {
                val immersionBar = ImmersionBarFactory.forFragment(currentFragment)
                immersionBar.setColorAttr(R.attr.bx)
                immersionBar.commit()
                return
            } else {
                currentFragment = currentFragment?.parentFragment
                if (currentFragment == null) {
                    return
                }
            }
        }
    }

    /**
     * Show search text landing page.
     *
     * @param fragment The parent fragment
     * @param activity The host activity
     * @param title The landing page title
     * @param text The landing page text
     * @param onSpanClickListener Callback for span clicks
     * @param landingPageOnShow Callback when landing page is shown
     * @param landingPageOnDismiss Callback when landing page is dismissed
     */
    @JvmStatic
    fun showSearchLandingPage(
        fragment: Fragment?,
        activity: HostActivity,
        title: String,
        text: String,
        onSpanClickListener: SpanClickCallback,
        landingPageOnShow: Function2<*, *, *>,
        landingPageOnDismiss: Function1<*, *>
    ) {
        // Stays null unless SAF applies and the fragment or one of its ancestors is a SafFragment.
        // A null value makes the view model activity-scoped and is also what showLandingFragment
        // receives as its fragment.
        var parentFragment: Fragment? = null
        if (fragment != null) {
            val context = fragment.context
            val contextActivity = if (context != null) findActivity(context) else null
            val shouldProceed = if (DeviceCheckKt.isSafForced()) {
                contextActivity is SafActivity
            } else {
                contextActivity is SafActivity && contextActivity.enableSAF
            }

            if (shouldProceed) {
                var current: Fragment? = fragment
                // Uses the same ancestor walk as applyImmersionBar, but keeps the match instead of
                // styling it.
                do {
                    if (current is SafFragment<*>) {
                        parentFragment = current
                        break
                    } else {
                        current = current?.parentFragment
                    }
                } while (current != null)
            }
        }

        // Only the text, the title and the three callbacks are filled in; every other slot is
        // null.
        val adModel = AdModelHolder(
            text,
            title,
            null,
            onSpanClickListener,
            landingPageOnShow,
            landingPageOnDismiss,
            null,
            null,
            null,
            null,
            null,
            null,
            null,
            null,
            null,
            null,
            null,
            null,
            null,
            null,
            null
        )

        val kClass = SearchTextLandingPageContentViewModel::class
        // Both branches build the same view model type. Only the owner used for its key, store and
        // lifecycle differs: the SafFragment when fragment-scoped view models are enabled and one
        // was found, otherwise the activity. Reading .value obtains the instance immediately.
        val viewModel = if (FragmentScopedVmSetting.isEnabled() && parentFragment != null) {
            val arg1 = AObjectS78S0100000_12_I1(kClass, 107)
            val arg2 = LandingLambdaA.INSTANCE
            AssemVMLazy<SearchTextLandingPageContentViewModel>(
                AssemViewModelFactory.viewModelKey(parentFragment, kClass),
                arg1,
                EmptyCallback(),
                AssemViewModelFactory.storeOwnerProducer(parentFragment),
                AssemViewModelFactory.lifecycleOwnerProducer(parentFragment),
                AObjectS98S0100000_33_I1(parentFragment, 390),
                arg2
            )
        } else {
            val arg1 = AObjectS78S0100000_12_I1(kClass, 108)
            val arg2 = LandingLambdaB.INSTANCE
            AssemVMLazy<SearchTextLandingPageContentViewModel>(
                AssemViewModelFactory.viewModelKey(activity, kClass),
                arg1,
                EmptyCallback(),
                AssemViewModelFactory.storeOwnerProducer(activity),
                AssemViewModelFactory.lifecycleOwnerProducer(activity),
                AObjectS98S0100000_33_I1(activity, 391),
                arg2
            )
        }.value

        // The state is updated twice, first from adModel and then with AdDetailTarget.FINISH. The
        // callbacks are assigned directly on the view model between the two updates.
        viewModel.setState(AwS567S0100000_33_I1(adModel, 532))
        viewModel.onSpanClick = adModel.onSpanClick
        viewModel.onLandingPageShow = adModel.onLandingPageShow
        viewModel.onLandingPageDismiss = adModel.onLandingPageDismiss
        viewModel.setState(AwS567S0100000_33_I1(AdDetailTarget.FINISH, 533))

        // Text and title travel in the fragment arguments under the fragment's own keys, so they
        // survive fragment recreation.
        val fragmentInstance = SearchSimpleLandingPageFragment().apply {
            val bundle = Bundle()
            ViewUtils.putString(SearchSimpleLandingPageFragment.ARG_TEXT, adModel.text, bundle)
            ViewUtils.putString(SearchSimpleLandingPageFragment.ARG_TITLE, adModel.title, bundle)
            arguments = bundle
        }

        // Passes parentFragment rather than the original fragment, so when no SafFragment was
        // found every later step receives a null fragment.
        showLandingFragment(parentFragment, activity, fragmentInstance, null)
    }

    /**
     * Add the landing fragment on top of the "container" fragment.
     *
     * @param fragment The parent fragment
     * @param activity The host activity
     * @param landingFragment The fragment to show
     * @param animationConfig Animation configuration
     */
    @JvmStatic
    fun replaceLandingFragment(
        fragment: Fragment?,
        activity: HostActivity,
        landingFragment: Fragment,
        animationConfig: AnimationConfig?
    ) {
        // If no fragment manager is found, or it holds no fragment tagged "container", nothing is
        // shown and no error is raised.
        val fragmentManager = SAFHelper.findFragmentManager(fragment, activity)
        if (fragmentManager != null) {
            val childFragment = fragmentManager.findFragmentByTag("container")
            if (childFragment != null) {
                // Fragments that present themselves receive the manager and the animation config.
                // Otherwise animationConfig is not used.
                if (landingFragment is SelfPresentingFragment) {
                    landingFragment.present(activity, fragmentManager, animationConfig)
                } else {
                    val fragmentTransaction = fragmentManager.LJIIJ()
                    // Right-to-left layouts get a mirrored pair of enter and exit animations.
                    if (RtlUtils.isRtl(activity)) {
                        fragmentTransaction.setCustomAnimations(
                            R.anim.fm,
                            R.anim.fp
                        )
                    } else {
                        fragmentTransaction.setCustomAnimations(
                            R.anim.fn,
                            R.anim.fo
                        )
                    }
                    // Caps the container at STARTED so it does not stay resumed underneath the
                    // landing page. The add and the hide share one transaction, so they take
                    // effect together.
                    fragmentTransaction.setMaxLifecycle(childFragment, Lifecycle.State.STARTED)
                    fragmentTransaction.add(
                        R.id.j03,
                        landingFragment,
                        "search_landing_fragment_tag"
                    )
                    fragmentTransaction.hide(childFragment)
                    // The commit is asynchronous, so the landing fragment is attached later, not
                    // by the time this method returns.
                    fragmentTransaction.commit()
                }
            }
        }
    }

    /**
     * Show the landing fragment.
     *
     * @param fragment The parent fragment
     * @param activity The host activity
     * @param landingFragment The fragment to show
     * @param animationConfig Animation configuration
     */
    @JvmStatic
    fun showLandingFragment(
        fragment: Fragment?,
        activity: HostActivity,
        landingFragment: Fragment,
        animationConfig: AnimationConfig?
    ) {
        // A showing visual search panel takes precedence, and in that case the seven split screen
        // path below is skipped.
        val visualSearchAbility = AbilityResolver3.getVisualSearchAbility(activity)
        if (visualSearchAbility != null && visualSearchAbility.isShowing()) {
            // Visual search halfscreen is already showing
            val currentAbility = AbilityResolver3.getVisualSearchAbility(activity)
            if (currentAbility != null) {
                // In full screen the page is added and the bars restyled at once. In half screen
                // the deferred action is registered before the switch to full screen is requested.
                if (currentAbility.isFullScreen()) {
                    replaceLandingFragment(fragment, activity, landingFragment, animationConfig)
                    applyImmersionBar(fragment, activity)
                } else {
                    // Show the landing page once the half screen has expanded
                    currentAbility.runOnFullScreen(
                        fragment,
                        AwS112S0400000_33_I1(fragment, activity, landingFragment, animationConfig, 8)
                    )
                    currentAbility.switchState(
                        ScreenState.STATE_FULL_SCREEN,
                        HalfScreenSwitchReason.OTHER
                    )
                }
                return
            }
        }

        // Switch to full screen mode
        val sevenSplitAbility = AbilityLocator.find(
            AbilityHostFactory.ofActivity(activity, null),
            ISearchSevenSplitScreenRootFragmentAbility::class.java,
            null
        )
        // An activity without the seven split screen ability skips the switch.
        sevenSplitAbility?.switchScreenState(
            ScreenState.STATE_FULL_SCREEN,
            SplitScreenSwitchReason.OTHER
        )

        // The page is added right after the switch is requested, without waiting for the switch to
        // finish.
        replaceLandingFragment(fragment, activity, landingFragment, animationConfig)

        // In seven split screen mode the follow-up action is posted through the ability; otherwise
        // the bars are restyled immediately.
        if (SevenSplitScreenUtils.isSevenSplitScreen(activity)) {
            val sevenSplitAbility2 = AbilityLocator.find(
                AbilityHostFactory.ofActivity(activity, null),
                ISearchSevenSplitScreenRootFragmentAbility::class.java,
                null
            )
            sevenSplitAbility2?.postAction(AwS398S0200000_33_I1(fragment, activity, 144))
        } else {
            applyImmersionBar(fragment, activity)
        }
    }
}
