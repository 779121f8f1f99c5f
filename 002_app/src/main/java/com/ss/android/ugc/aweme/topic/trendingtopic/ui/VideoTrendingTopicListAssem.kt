/*
 * Sets up a trending topic list screen: it copies two strings from the context into the list view
 * model, then prepares the list view to show topic cells. It then subscribes to a view model event
 * that slides a footer into place, and finally asks the view model to refresh the list. The list
 * view is assigned and the subscription made before the refresh, so the first load already has a
 * list to fill and a handler for its events.
 */
package com.ss.android.ugc.aweme.topic.trendingtopic.ui

import adapters.TrendingTopicVmInitializer
import app.ui.AssemVMFactory
import app.ui.DispatcherProvider
import app.ui.DslBuilderHolder
import app.ui.NoopComponentMarker
import app.ui.PowerListView
import app.ui.TrendingTopicEventConfig
import app.ui.TrendingTopicListVmMapper
import app.ui.TrendingTopicScrollListener
import app.ui.ViewUtils
import app.ui.subscribeOnEach

import android.view.View
import android.view.animation.LinearInterpolator
import android.widget.LinearLayout

import com.bytedance.assem.arch.view.UIContentAssem
import com.ss.android.ugc.aweme.topic.trendingtopic.VideoTrendingTopicCell
import com.ss.android.ugc.aweme.topic.trendingtopic.VideoTrendingTopicListViewModel

import online.lihon.tiktok.R

class VideoTrendingTopicListAssem : UIContentAssem() {
  val listVm: VideoTrendingTopicListViewModel by AssemVMFactory.getDispatchManager(
      this,
      AssemVMFactory.getAssemVM(this, VideoTrendingTopicListViewModel::class),
      NoopComponentMarker.INSTANCE,
      DslBuilderHolder.defaultBuilder,
      TrendingTopicVmInitializer(VideoTrendingTopicListViewModel::class, 284),
      TrendingTopicListVmMapper.INSTANCE,
      null,
      true)

  lateinit var listView: PowerListView

  override fun onViewCreated(view: View) {
    requireView().findViewById<View>(R.id.x73)
    listVm.run {
      // Each string is written to the view model only when a context exists and returns a value,
      // so otherwise the view model keeps its earlier values.
      val param = context?.getString(2131852488)
      val scene = context?.getString(2131852489)
      if (param != null) {
        editStickerScene = param
      }
      if (scene != null) {
        changeAvatarApi = scene
      }
    }
    listView = requireView().findViewById<PowerListView>(R.id.zms).apply {
      registerCells(VideoTrendingTopicCell::class.java)
      // With no item animator, list updates apply at once without the default change animations.
      itemAnimator = null
      // The scroll listener receives this assem, so it can reach its members while the list
      // scrolls.
      addOnScrollListener(TrendingTopicScrollListener(this@VideoTrendingTopicListAssem))
    }

    // Every matching event calls showFooter on the default delivery dispatcher.
    subscribeOnEach(listVm, TrendingTopicEventConfig.INSTANCE, delivery = DispatcherProvider.defaultDelivery()) {
      showFooter()
    }

    listVm.refreshList(null, true)
  }

  fun showFooter() {
    // The footer container is made visible before its child is animated, so the slide is actually
    // seen.
    ViewUtils.setVisibility(View.VISIBLE, requireView().findViewById<LinearLayout>(R.id.zmx))
    requireView().findViewById<View>(R.id.zmw).run {
      // Over 250 ms at a constant rate, the view moves back to translationY 0 from any offset it
      // holds. The property animator starts on its own, without a start() call.
      animate().setInterpolator(LinearInterpolator())
          .setDuration(250L)
          .translationY(0f)
    }
  }
}
