package com.ss.android.ugc.aweme.topic.ui

import adapters.PageEndRunnable
import adapters.TopicReviewVmInitializer
import adapters.ViewClickListener
import app.ui.Ability
import app.ui.AbilityHostProvider
import app.ui.AbilityInvokeHandler
import app.ui.AbilityLocator
import app.ui.AssemVMFactory
import app.ui.DslBuilderHolder
import app.ui.FloatingTabEvent
import app.ui.FloatingVmMapper
import app.ui.FooterFlagHolder
import app.ui.FragmentFinder
import app.ui.NoopComponentMarkerB
import app.ui.PageScrollState
import app.ui.TuxIconParams
import app.ui.ViewUtils
import app.ui.subscribeOnEach

import android.view.View

import com.ss.android.ugc.aweme.detail.prefab.ShootAssem
import com.ss.android.ugc.aweme.prefab.ability.ViewPagerPageSelectedSubscriber
import com.ss.android.ugc.aweme.topic.review.vm.TopicReviewVM

import java.lang.reflect.Proxy

import online.lihon.tiktok.R

/**
 * Runs a floating action button whose label and icon follow the selected tab in TopicReviewVM, and
 * which reacts to view pager page changes. Each FloatingTabEvent stores the tab index and redraws
 * the button through refreshTabs. When a fragment is found, the assem registers as the
 * ViewPagerPageSelectedSubscriber ability of that fragment's host. If another subscriber is
 * already registered, both are kept on one dynamic proxy. On a page change the button is either
 * hidden or shrunk, and a runnable runs when the shrink ends.
 */
class TopicFloatingActionAssem : ShootAssem(), ViewPagerPageSelectedSubscriber {
  private val topicReviewVM: TopicReviewVM by AssemVMFactory.getDispatchManager(
      this,
      AssemVMFactory.getAssemVM(this, TopicReviewVM::class),
      NoopComponentMarkerB.INSTANCE,
      DslBuilderHolder.defaultBuilder,
      TopicReviewVmInitializer(TopicReviewVM::class, 564),
      FloatingVmMapper.INSTANCE,
      null,
      true)

  /**
   * Tab 0 picks the first label and the video icon, and any other value picks the second label and
   * the star icon. Only the value 1 can hide the button.
   */
  var selectedTab = 0

  var hideTab = false

  fun refreshTabs() {
    buttonText().run {
      text = context.getString(if (selectedTab == 0) 2131828176 else 2131828190)
    }
    buttonIcon().setTuxIcon(TuxIconParams().apply {
      iconRes = if (selectedTab == 0) R.raw.icon_video_fill else R.raw.icon_star_fill
      tintColorAttr = R.attr.er
    })
    buttonLayout().run {
      // For example, selectedTab 1 with hideTab true gives GONE, while selectedTab 0 with hideTab
      // true stays VISIBLE.
      ViewUtils.updateVisibility(if (selectedTab == 1 && hideTab) View.GONE else View.VISIBLE, this)
    }

    buttonLayout().requestLayout()
    // The click listener is bound again on every refresh, using tag 106.
    ViewUtils.bindClick(buttonLayout(), ViewClickListener(this, 106))
  }

  override fun onViewCreated(view: View) {
    super.onViewCreated(view)

    topicReviewVM.run {
      subscribeOnEach(this, FloatingTabEvent.INSTANCE) {
        selectedTab = it
        refreshTabs()
      }
    }

    // With no fragment there is no ability host, so no page selection callbacks are registered.
    val fragment = FragmentFinder.findFragment(this)
    if (fragment != null) {
      val host = AbilityHostProvider.of(fragment, null)
      val existing = AbilityLocator.find(host, ViewPagerPageSelectedSubscriber::class.java, null)
      if (existing != null) {
        try {
          // An existing proxy registration just gets this assem added as another receiver.
          val invocationHandler = Proxy.getInvocationHandler(existing)
          // getInvocationHandler throws IllegalArgumentException when the object is not a proxy.
          // This explicit throw sends a proxy with some other handler into the same catch branch.
          if (invocationHandler !is AbilityInvokeHandler<*>) {
            throw IllegalArgumentException("Proxy instance not create from AbilityInvokeHandler")
          }
          @Suppress("UNCHECKED_CAST")
          val existingHandler = invocationHandler as AbilityInvokeHandler<Ability>
          existingHandler.receivers.add(this)
          // The return keeps the direct registration below from replacing the proxy that now holds
          // this assem.
          return
        } catch (e: IllegalArgumentException) {
          // Not a proxy: register a new proxy dispatching to both the old ability and this assem.
          val classLoader = ViewPagerPageSelectedSubscriber::class.java.classLoader
          val interfaces = arrayOf<Class<*>>(ViewPagerPageSelectedSubscriber::class.java)
          val handler = AbilityInvokeHandler<Ability>()
          handler.receivers.add(this)
          handler.receivers.add(existing)
          val proxy = Proxy.newProxyInstance(classLoader, interfaces, handler) as ViewPagerPageSelectedSubscriber
          AbilityLocator.register(host, proxy, ViewPagerPageSelectedSubscriber::class.java, null, null)
          return
        }
      }
      // When no subscriber exists yet, this assem itself is registered.
      AbilityLocator.register(host, this, ViewPagerPageSelectedSubscriber::class.java, null, null)
    }
  }

  override fun onPageSelected(i: Int, pageState: PageScrollState) {
    // Hiding happens only when the flag is on, page index 1 is selected and hideTab is set. Every
    // other case runs the shrink animation.
    if ((FooterFlagHolder.enabled.value as Boolean) && i == 1 && hideTab) {
      ViewUtils.updateVisibility(View.GONE, buttonLayout())
    } else {
      buttonLayout().run {
        // The pivot is set to the centre, so scaling shrinks the button around its middle rather
        // than its top-left corner.
        this.pivotX = width / 2.0f
        this.pivotY = height / 2.0f
        // The button scales to 90% over 200 ms. The end action gets the page index, this assem and
        // the value 1.
        this.animate()
            .scaleX(0.9f)
            .scaleY(0.9f)
            .setDuration(200L)
            .withEndAction(PageEndRunnable(i, this@TopicFloatingActionAssem, 1))
            .start()
      }
    }
  }
}
