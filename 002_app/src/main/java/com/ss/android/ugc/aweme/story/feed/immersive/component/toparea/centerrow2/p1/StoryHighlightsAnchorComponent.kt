package com.ss.android.ugc.aweme.story.feed.immersive.component.toparea.centerrow2.p1

import android.text.SpannableString
import android.view.View
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.ViewModelStoreOwner
import androidx.lifecycle.lifecycleScope
import app.listeners.HighlightClickListener
import app.ui.AssemArgsProvider
import app.ui.AssemButtonHelper
import app.ui.AssemHost
import app.ui.AssemHostProvider
import app.ui.AssemViewModelLazy
import app.ui.DefaultKeyFactory
import app.ui.DelegateFactory
import app.ui.EventParamsBuilder
import app.ui.EventTracker
import app.ui.FeedParam
import app.ui.FollowStatusHelper
import app.ui.FragmentUtils
import app.ui.HighlightsAnchorLifecycleCollector
import app.ui.LazyDelegate
import app.ui.LazyFactory
import app.ui.LazyInitExperiment
import app.ui.LazyValue
import app.ui.LifecycleOwnerProducers
import app.ui.StringResolver
import app.ui.TextStyleSpan
import app.ui.ViewModelStoreProducers
import app.ui.ViewUtils
import com.bytedance.tux.input.TuxTextView
import com.ss.android.ugc.aweme.IDetailFeedSafService
import com.ss.android.ugc.aweme.feed.model.VideoItemParams
import com.ss.android.ugc.aweme.framework.services.pluggableSpi
import com.ss.android.ugc.aweme.profile.model.User
import com.ss.android.ugc.aweme.story.highlights.feed.SkylightStoryHighlightsFeedSharedVM
import com.ss.android.ugc.aweme.story.highlights.immersivesheet.StoryHighlightsImmersiveSheetVM
import com.ss.android.ugc.feed.platform.cell.BaseCellSlotComponent
import kotlin.jvm.internal.AFwS135S0000000_15_I1
import kotlin.jvm.internal.AFwS177S0000000_15_I1
import kotlin.jvm.internal.AwS518S0100000_15_I1
import kotlinx.coroutines.launch
import online.lihon.tiktok.R

class StoryHighlightsAnchorComponent : BaseCellSlotComponent<VideoItemParams>() {
  var cachedEnterParams: FeedParam? = null
  var cachedSheetViewModel: StoryHighlightsImmersiveSheetVM? = null
  var anchorView: TuxTextView? = null

  // Negative values make the getters below use the lazy holders instead of the manual caches
  val lazyInitMode: Int = LazyInitExperiment.value

  val enterParamsLazy: LazyValue<FeedParam?>? =
      if (lazyInitMode < 0) LazyFactory.createLazy { hierarchyData.pageParams?.param }
      else null

  val sheetViewModelLazy: LazyValue<*>? =
      if (lazyInitMode < 0) LazyFactory.createLazy(AwS518S0100000_15_I1(this, 978))
      else null

  val sharedViewModelLazy = AssemViewModelLazy(
      SkylightStoryHighlightsFeedSharedVM::class,
      AFwS135S0000000_15_I1.`get$arr$`(283),
      DefaultKeyFactory(),
      ViewModelStoreProducers.of(this),
      LifecycleOwnerProducers.of(this),
      AFwS177S0000000_15_I1.`get$arr$`(457),
      AwS518S0100000_15_I1(this as AssemHost, 980),
      AssemHostProvider(this, true, true),
      AssemArgsProvider(this)
  )

  val componentDelegate: LazyDelegate = DelegateFactory.create(AwS518S0100000_15_I1(this, 976))

  val enterParams: FeedParam?
      get() {
          if (lazyInitMode < 0) {
              return enterParamsLazy!!.value
          }
          var v = cachedEnterParams
          if (v == null) {
              v = hierarchyData.pageParams?.param
              cachedEnterParams = v
          }
          return v
      }

  val sheetViewModel: StoryHighlightsImmersiveSheetVM?
      get() {
          if (lazyInitMode < 0) {
              return sheetViewModelLazy!!.value as StoryHighlightsImmersiveSheetVM?
          }

          var vm = cachedSheetViewModel
          if (vm == null) {
              vm = run {
                  // Prefer the owner supplied by the detail feed service, else the hosting activity
                  val owner: ViewModelStoreOwner = pluggableSpi(IDetailFeedSafService::class.java)
                      ?.getViewModelStoreOwner(hierarchyData.currentNode()?.ownerKey)
                      ?: FragmentUtils.findFragment(this)?.requireActivity()
                      ?: return@run null
                  ViewModelProvider(owner)[StoryHighlightsImmersiveSheetVM::class.java].also {
                      val evType = enterParams?.eventType ?: ""
                      enterParams?.enterMethodValue
                      it.enterFrom = evType
                  }
              }
              cachedSheetViewModel = vm
          }
          return vm
      }

  override fun canBind(params: VideoItemParams): Boolean {
      return bindState.ready
  }

  override fun initLayout() {
      AssemButtonHelper.bindButton(this, "story_immersive_feed_highlights_anchor", true) {
          super.initLayout()
      }
  }

  override fun onPrepare() {
  }

  override fun bindContent() {
  }

  override fun getContentViewResId(): Int {
      return R.layout.fig
  }

  override fun onBind(params: VideoItemParams) {
      val view: TuxTextView? = contentView.findViewById(R.id.tv_highlights_anchor)
      anchorView = view
      view?.text = buildHighlightsTitle()
      sheetViewModel?.let { vm ->
          val aweme = params.aweme
          val author: User? = aweme?.author
          val groupId: String? = params.aweme?.groupId
          if (!vm.enterButtonShown) {
              val enterFrom = vm.enterFrom
              val uid = author?.uid ?: ""
              val followStatus = FollowStatusHelper.getFollowStatus(author)
              val eventParams = EventParamsBuilder().apply {
                  putString("enter_from", enterFrom)
                  putString("author_id", uid)
                  putInt(followStatus, "follow_status")
                  putString("group_id", groupId)
              }
              EventTracker.logEvent("ttsocial_story_highlight_enter_btn_show", eventParams.params)
              vm.enterButtonShown = true
          }
      }
      ViewUtils.bindClickListener(HighlightClickListener(params, this, 59), contentView)
  }

  override fun onViewCreated(view: View) {
      super.onViewCreated(view)
      FragmentUtils.findFragment(this)?.viewLifecycleOwner?.let { owner ->
          owner.lifecycleScope.launch(block = HighlightsAnchorLifecycleCollector(owner, this, null))
      }
  }

  companion object {
      @JvmStatic
      fun buildHighlightsTitle(): SpannableString {
          val subTitle = StringResolver.getString(2131850606)
          val full = String.format(StringResolver.getString(2131850572), subTitle)
          val spannable = SpannableString(full)
          val start = full.indexOf(subTitle)
          val end = subTitle.length + start
          val span = TextStyleSpan(52, false)
          try {
              spannable.setSpan(span, start, end, 33)
          } catch (e: Throwable) {
              // the title is shown without styling if the span cannot be applied
          }
          return spannable
      }
  }
}
