/*
 * Bridges the friends-tab skylight app bar with the other panel components: it serves the skylight
 * abilities, tracks whether the skylight is expanded, collapsed or in overlay, slides its offset,
 * and asks the skylight service to show it. onViewCreated wires the collapse callback, the offset
 * listener, the view model's first-show and publish events, the fragment-scoped ability
 * registration and a publish listener. onDestroy undoes that registration and the listener. The
 * state that the methods share is skylightState, skylightFirstShow and animationLocked, and the
 * first show changes the source that openSkylight reports.
 */
package com.ss.android.ugc.aweme.friendstab.ui.feed.panel.component

import android.animation.ValueAnimator
import android.os.SystemClock
import android.view.View
import android.view.animation.AccelerateDecelerateInterpolator
import app.ui.Ability2
import app.ui.AbilityHost
import app.ui.AbilityKeys
import app.ui.AbilityLazy
import app.ui.AbilityLocator
import app.ui.AbilityValue
import app.ui.AppServices
import app.ui.AssemEventBinder
import app.ui.AssemOwnerScope
import app.ui.AssemScopes
import app.ui.AssemStorages
import app.ui.AssemViewModelFactory
import app.ui.AttrResolver
import app.ui.BehaviorLayoutParams
import app.ui.ClassReflection
import app.ui.DefaultExpandedFlag
import app.ui.FeedLogger
import app.ui.FragmentFinder
import app.ui.FriendsTabServices
import app.ui.LazyFactory
import app.ui.LazyMode
import app.ui.LazyValue
import app.ui.NavBarCallback
import app.ui.OffsetBehavior
import app.ui.OffsetChangedListener
import app.ui.PublishLandingExperiment
import app.ui.SkylightAppBar
import app.ui.SkylightFirstShowEvent
import app.ui.SkylightLaunchTracer
import app.ui.SkylightLayout
import app.ui.SkylightPublishEvent
import app.ui.SkylightPublishListener
import app.ui.SkylightShown
import app.ui.SkylightState
import app.ui.SkylightTarget
import app.ui.SkylightViewModelKey
import app.ui.StringBuilderUtils
import com.bytedance.assem.arch.view.UIContentAssem
import com.bytedance.assem.arch.viewModel.AssemVMLazy
import com.ss.android.ugc.aweme.friendstab.ui.feed.panel.ability.FriendsV3ListStatusAbility
import com.ss.android.ugc.aweme.friendstab.ui.feed.panel.ability.FriendsV3NavBarAbility
import com.ss.android.ugc.aweme.friendstab.ui.feed.panel.ability.FriendsV3SkylightAbility
import com.ss.android.ugc.aweme.friendstab.ui.feed.panel.ability.FriendsV3SkylightViewStatusAbility
import com.ss.android.ugc.aweme.friendstab.ui.feed.panel.viewmodel.FriendsV3SkylightBridgeViewModel
import com.ss.android.ugc.aweme.story.ability.StoryToolBarIconAbility
import kotlin.jvm.internal.AwS152S1100000_26_I1
import kotlin.jvm.internal.AwS248S0300000_26_I1
import kotlin.jvm.internal.AwS529S0100000_26_I1
import kotlin.jvm.internal.AwS591S0100000_26_I1
import lambdas.AnimatorEndAdapter
import lambdas.BehaviorOffsetUpdater
import lambdas.ViewModelFactoryLambda

public class FriendsV3SkylightBridgeAssem: UIContentAssem(), FriendsV3SkylightAbility, FriendsV3SkylightViewStatusAbility, AbilityHost {
  public final val skylightBridgeViewModel: AssemVMLazy = ClassReflection.classOf(FriendsV3SkylightBridgeViewModel::class.java).let { viewModelClass ->
    AssemViewModelFactory.assemViewModel(
      this,
      AssemViewModelFactory.viewModelKey(this, viewModelClass),
      AssemOwnerScope.instance,
      AssemStorages.defaultStorage,
      ViewModelFactoryLambda(viewModelClass, 125),
      SkylightViewModelKey.INSTANCE,
      null,
      true
    )
  }

  public final val skylightLayout: LazyValue = LazyFactory.create(LazyMode.NONE, AwS529S0100000_26_I1(this, 676))

  public final val skylightContainer: LazyValue = LazyFactory.create(LazyMode.NONE, AwS529S0100000_26_I1(this, 675))

  public final val skylightTitleProvider: LazyValue = LazyFactory.create(LazyMode.NONE, AwS529S0100000_26_I1(this, 684))

  public final val skylightPanelProvider: LazyValue = LazyFactory.create(LazyMode.NONE, AwS529S0100000_26_I1(this, 680))

  public final val skylightLandingProvider: LazyValue = LazyFactory.createSynchronized(AwS529S0100000_26_I1(this, 679))

  public final val skylightConfigProvider: LazyValue = LazyFactory.create(LazyMode.NONE, AwS529S0100000_26_I1(this, 678))

  /**
   * The starting state comes from the default-expanded flag: true gives EXPANDED and false gives
   * COLLAPSED.
   */
  public var skylightState: SkylightState =
    if (DefaultExpandedFlag.lazyValue.value as Boolean) SkylightState.EXPANDED else SkylightState.COLLAPSED

  public var defaultExpanded: Boolean = DefaultExpandedFlag.lazyValue.value as Boolean

  public final val listStatusAbility: AbilityValue = AbilityLazy.create(AwS529S0100000_26_I1(this, 681))

  public final val navBarAbility: AbilityValue = AbilityLazy.create(AwS529S0100000_26_I1(this, 682))

  public final val storyToolBarAbility: AbilityValue = AbilityLazy.create(AwS529S0100000_26_I1(this, 677))

  public final val feedListAbility: AbilityValue = AbilityLazy.create(AwS529S0100000_26_I1(this, 683))

  public final val viewStatusAbility: AbilityValue = AbilityLazy.create(AwS529S0100000_26_I1(this, 685))

  public final val skylightOverlayProvider: AbilityValue = AbilityLazy.create(AwS529S0100000_26_I1(this, 674))

  public final val skylightCallback: AbilityValue = AbilityLazy.create(AwS529S0100000_26_I1(this, 686))

  /**
   * While true, animateSkylight returns at once, so the offset does not move and neither end
   * callback runs.
   */
  public var animationLocked: Boolean = false

  /**
   * Set to true only in markSkylightFirstShow and never cleared. Until then, openSkylight reports
   * "auto" whatever source it is given, and isSkylightViewVisible returns false.
   */
  public var skylightFirstShow: Boolean = false

  public final val skylightView: SkylightAppBar
    get() = skylightContainer.value as SkylightAppBar

  public final val skylightThemeColor: Int
    get() {
      // OVERLAY uses one theme attribute and every other state uses a second one.
      when (skylightState) {
        SkylightState.OVERLAY -> {
          val context = getContext_2()
          if (context != null) {
            val color = AttrResolver.resolveColor(online.lihon.tiktok.R.attr.a06, context)
            if (color != null) {
              return color
            }
          }
        }
        else -> {
          val context = getContext_2()
          if (context != null) {
            val color = AttrResolver.resolveColor(online.lihon.tiktok.R.attr.v1, context)
            if (color != null) {
              return color
            }
          }
        }
      }
      // Falls back to 0 when there is no context or the attribute does not resolve to a color.
      return 0
    }

  // Slides the skylight to its shown or hidden offset, then runs the end callbacks.
  public fun animateSkylight(
    target: SkylightTarget,
    onShown: AwS152S1100000_26_I1? = null,
    onHidden: AwS529S0100000_26_I1? = null
  ) {
    if (!animationLocked) {
      // Reads the lazy layout so that it exists before the app bar view and its behavior are used.
      skylightLayout.value
      val view = skylightView
      val shown = target is SkylightShown
      val onTarget = AwS248S0300000_26_I1(this, onShown, target, 12)
      val onAnimation = AwS248S0300000_26_I1(this, onHidden, target, 13)
      val collapseMode = SkylightLayout.collapseMode
      val interpolator = AccelerateDecelerateInterpolator()
      // The `as` cast throws a ClassCastException if the app bar's layout params are not
      // BehaviorLayoutParams.
      val layoutBehavior = (view.layoutParams as BehaviorLayoutParams).behavior
      val behavior: OffsetBehavior? = layoutBehavior as? SkylightAppBar.Behavior
      // If the behavior is not a SkylightAppBar.Behavior, the animation starts from 0 and the
      // update listener gets a null behavior.
      val startValue = behavior?.getTopAndBottomOffset() ?: 0
      // A shown target rests at offset 0, and a hidden one sits a full view height above. For
      // example, a 300px bar being hidden animates from 0 to -300 over 200ms.
      val endValue = if (shown) 0 else -view.height
      // When the bar is already at the target offset, no animator is created and only onTarget
      // runs; the onAnimation wrapper is not invoked on that path.
      if (startValue != endValue) {
        val animator = ValueAnimator.ofInt(startValue, endValue)
        animator.duration = 200L
        animator.interpolator = interpolator
        animator.addUpdateListener(BehaviorOffsetUpdater(behavior, 40))
        animator.addListener(AnimatorEndAdapter(onTarget, onAnimation, 7))
        animator.start()
        return
      }
      onTarget.invoke()
    }
  }

  public final fun markSkylightFirstShow(source: String, immediately: Boolean) {
    // The skylight opens before skylightFirstShow is set, so on the first call the service
    // receives "auto" rather than source.
    openSkylight(source, null, immediately)
    (navBarAbility.value as FriendsV3NavBarAbility?)?.setNavBarState(!immediately, NavBarCallback(this, immediately, source))
    // This guard means the list status ability hears onSkylightFirstShow only once.
    // FriendsV3StatusAssem, for example, uses it to hide its skeleton header.
    if (!skylightFirstShow) {
      skylightFirstShow = true
      (listStatusAbility.value as FriendsV3ListStatusAbility?)?.onSkylightFirstShow()
    }
    FeedLogger.info(
      "FriendsV3ErrorStatusAssem",
      StringBuilderUtils.build(StringBuilderUtils.newBuilder().append("markSkylightFirstShow, skylightFirstShow=").append(skylightFirstShow))
    )
  }

  public final fun handlePublishLanding() {
    // Landing happens only when the publish-landing experiment is on, and then the landing update
    // is always sent with arguments 0 and true.
    if (PublishLandingExperiment.isEnabled()) {
      // An EXPANDED skylight gets setExpanded(true, false, true) again before the skylight is
      // opened with "publish_landing".
      if (skylightState == SkylightState.EXPANDED) {
        skylightView.setExpanded(true, false, true)
      }
      openSkylight("publish_landing", null, true)
      FriendsTabServices.instance.getSkylightService().updateLanding(0, true)
    }
  }

  public override fun setSkylightVisible(visible: Boolean) {
    // Launch timing is recorded only until the tracer is finished. firstCallDuration uses -1 to
    // mean unset, so only the first call's delay is kept. For example, a start time of 1000ms and
    // a call at 1250ms store 250.
    if (!SkylightLaunchTracer.finished) {
      val elapsed = SystemClock.elapsedRealtime() - SkylightLaunchTracer.startTime
      if (SkylightLaunchTracer.firstCallDuration == -1L) {
        SkylightLaunchTracer.firstCallDuration = elapsed
      }
      if (visible) {
        val elapsedUntilVisible: Long? = SystemClock.elapsedRealtime() - SkylightLaunchTracer.startTime
        // Only the first visible call fills visibleDuration; later visible calls just set
        // skylightVisible again.
        if (SkylightLaunchTracer.visibleDuration == null) {
          SkylightLaunchTracer.visibleDuration = elapsedUntilVisible
        }
        SkylightLaunchTracer.skylightVisible = true
      }
    }
  }

  /**
   * Visibility here follows the first-show flag, not whether the view is actually on screen.
   */
  public override fun isSkylightViewVisible(): Boolean = skylightFirstShow

  public override fun dismissSkylight() {
    // In overlay, dismissing reopens the skylight with the landing-to-anchor config key instead of
    // collapsing. Any other state collapses the bar and updates the story toolbar icon.
    if (skylightState == SkylightState.OVERLAY) {
      openSkylight("auto", "friends_v3_landing_to_anchor", false)
      return
    }
    setSkylightEnabled(false)
    showStoryToolBarIcon("auto", true)
  }

  /**
   * Reports the app bar's current laid-out height.
   */
  public override fun getSkylightHeight(): Int = skylightView.height

  public override fun get_assem_onParent_set_isOnParentSetEmpty_combytedanceassemarchcoreAssem(): Boolean = false

  public override fun setSkylightEnabled(isEnabled: Boolean) {
    // Enabling expands the app bar and disabling collapses it, always passing false and true as
    // the other two arguments.
    skylightView.setExpanded(isEnabled, false, true)
  }

  public override fun onDestroy() {
    super.onDestroy()
    val fragment = FragmentFinder.findFragment(this)
    if (fragment != null) {
      AbilityLocator.unregisterLocatorAbility(AbilityKeys.forFragment(fragment, null), FriendsV3SkylightAbility::class.java, null)
    }
    // Uses the same listener key that onViewCreated registers, so the publish listener from this
    // instance is removed.
    AppServices.instance.getPublishService().unregisterPublishListener("friends3_skylight")
  }

  public override fun onParentSet() {
    super.onParentSet()
    // Binding the host lets the locator reach provideAbility on this instance.
    AbilityLocator.bindHost(this)
  }

  public override fun onViewCreated(view: View) {
    super.onViewCreated(view)
    (skylightLayout.value as SkylightLayout).setOnCollapseSkylight(AwS529S0100000_26_I1(this, 1548))
    val appBar = skylightView
    // The same lazily created callback stays attached for the view's life so that offset changes
    // keep reaching it.
    appBar.addOnOffsetChangedListener(skylightCallback.value as OffsetChangedListener)
    // Moves the app bar above its siblings, then relayouts and redraws so the new drawing order
    // takes effect.
    appBar.bringToFront()
    appBar.requestLayout()
    appBar.invalidate()
    if (DefaultExpandedFlag.lazyValue.value as Boolean) {
      skylightView.setExpanded(false, false, true)
    }
    // Both view model events are handled by lambdas that belong to this instance; the ability
    // registration follows them.
    AssemEventBinder.subscribe(this, skylightBridgeViewModel.value, SkylightFirstShowEvent.INSTANCE, AssemScopes.subscriptionConfig(), AwS591S0100000_26_I1(this, 186), 4)
    AssemEventBinder.subscribe(this, skylightBridgeViewModel.value, SkylightPublishEvent.INSTANCE, AssemScopes.subscriptionConfig(), AwS591S0100000_26_I1(this, 188), 4)
    val fragment = FragmentFinder.findFragment(this)
    if (fragment != null) {
      AbilityLocator.registerLocatorAbility(AbilityKeys.forFragment(fragment, null), this, FriendsV3SkylightAbility::class.java, null, null)
    }
    val services = AppServices.instance
    // Handles a publish that is already running when the view is created. The listener registered
    // on the next lines covers publish events after that.
    if (services.getPublishService().isPublishing()) {
      handlePublishLanding()
    }
    services.getPublishService().registerPublishListener("friends3_skylight", SkylightPublishListener(this))
  }

  public override fun provideAbility(tag: String): Ability2? {
    // Only the skylight ability key is served here.
    if (tag.hashCode() != 469515738) {
      return null
    }
    return this
  }

  /**
   * Only OVERLAY counts as showing; an EXPANDED skylight returns false.
   */
  public override fun isSkylightShowing(): Boolean = skylightState == SkylightState.OVERLAY

  public override fun openSkylight(source: String, configKey: String?, immediately: Boolean) {
    // Without an enclosing fragment the call does nothing, so early or detached calls are dropped
    // silently.
    val fragment = FragmentFinder.findFragment(this) ?: return
    FriendsTabServices.instance.getSkylightService().showSkylight(
      fragment,
      immediately,
      if (!skylightFirstShow) "auto" else source,
      0,
      true,
      true,
      configKey
    )
  }

  /**
   * hidden is inverted before it is passed as the icon's visible flag. Nothing happens when either
   * the fragment or the toolbar ability is missing.
   */
  public final fun showStoryToolBarIcon(source: String, hidden: Boolean) {
    val fragment = FragmentFinder.findFragment(this)
    if (fragment != null) {
      val ability: StoryToolBarIconAbility? = AbilityLocator.findAbility(AbilityKeys.forFragment(fragment, null), StoryToolBarIconAbility::class.java, null)
      ability?.updateToolBarIcon("FRIENDS_FEED", source, !hidden, false)
    }
  }
}
