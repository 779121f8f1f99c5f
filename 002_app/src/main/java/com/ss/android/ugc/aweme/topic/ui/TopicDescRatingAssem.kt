/*
 * Shows a topic's description and a read-only star rating taken from TopicReviewVM. onViewCreated
 * runs initView, looks up the three views, sizes the rating bar and turns off touch on it. It then
 * subscribes to the view model in two ways: each rating event forces a relayout, and a mapped
 * selection of view model state is passed to RatingDispatcher, which gets this assem. A click
 * listener tagged 105 is set on the root view.
 */
package com.ss.android.ugc.aweme.topic.ui

import adapters.TopicReviewVmInitializer
import adapters.ViewClickListener
import app.ui.AssemVMFactory
import app.ui.DimenUtils
import app.ui.DispatcherProvider
import app.ui.DpConverter
import app.ui.DslBuilderHolder
import app.ui.NoopComponentMarkerB
import app.ui.RatingDescBinder
import app.ui.RatingDescMapper
import app.ui.RatingDispatcher
import app.ui.RatingEvent
import app.ui.RatingScoreMapper
import app.ui.RatingState
import app.ui.RatingStateFormatter
import app.ui.ViewUtils
import app.ui.subscribeOnEach

import android.view.View

import com.bytedance.assem.arch.dynamic.DynamicAssem
import com.bytedance.tux.input.TuxTextView
import com.ss.android.ugc.aweme.topic.review.vm.TopicReviewVM

import online.lihon.tiktok.R

class TopicDescRatingAssem : DynamicAssem() {
  val vm: TopicReviewVM by AssemVMFactory.getDispatchManager(
      this,
      AssemVMFactory.getAssemVM(this, TopicReviewVM::class),
      NoopComponentMarkerB.INSTANCE,
      DslBuilderHolder.defaultBuilder,
      TopicReviewVmInitializer(TopicReviewVM::class, 563),
      RatingDescMapper.INSTANCE,
      null,
      true)

  override fun layoutResId(): Int = R.layout.g3t

  lateinit var descText: TuxTextView

  lateinit var ratingBar: RatingState

  lateinit var scoreText: TuxTextView

  var isReady: Boolean = true

  override fun onViewCreated(view: View) {
    initView()
    ratingBar = view.findViewById(R.id.trp)
    descText = view.findViewById(R.id.ts9)
    scoreText = view.findViewById(R.id.trt)
    // Sizes go from dp to pixels and are rounded, so at density 2.0 a 16 dp star becomes 32 px and
    // the 1 dp gap becomes 2 px.
    ratingBar.setRatingSize(DimenUtils.roundToInt(DpConverter.dpToPx(16)))
    ratingBar.setRatingSpacing(DimenUtils.roundToInt(DpConverter.dpToPx(1)))
    // Touch is disabled, so the bar only shows the score and users can't change it.
    ratingBar.setRatingEnableTouch(false)
    vm.run {
      subscribeOnEach(this, RatingEvent.INSTANCE) {
        // A relayout is requested because the rated content can change size.
        view.requestLayout()
      }
      // The delivery dispatcher depends on usedInReusedScene, so updates may be delivered
      // differently when the view is reused.
      selectSubscribe(this, RatingScoreMapper.INSTANCE, RatingDescBinder.INSTANCE, RatingStateFormatter.INSTANCE,
          DispatcherProvider.delivery(usedInReusedScene), null, RatingDispatcher(this@TopicDescRatingAssem))
    }
    ViewUtils.setClickListener(ViewClickListener(this, 105), view)
  }
}
