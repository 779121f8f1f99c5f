/*
 * Routes Observer callbacks from many screens through one class. Each instance pairs a target
 * object with a fixed index, and onChanged uses the index to choose a branch. That branch casts
 * both the target and the emitted value to the types it expects. Most branches copy the value into
 * a view model state, update views, or start a reload request. Several branches share a pattern: a
 * pending flag that swallows one emission and then clears, a scan that matches a target poi id to
 * a pager page and posts a scroll, or plain forwarding to another Observer. The index given at
 * construction must match the target's type, otherwise the casts throw ClassCastException.
 */
package Y

import X.AbilityFinder
import X.AttrResolver
import X.BooleanRef
import X.CacheRepository
import X.ClickableSpanBuilder
import X.CommonUtils
import X.CoroutineLauncher
import X.DimenUtils
import X.DpConverter
import X.FeedRefreshEvent
import X.FeedRefreshReason
import X.IconSpan
import X.JsonUtils
import X.LazyValue
import X.LinkSpan
import X.LinkTouchMovementMethod
import X.LiveGroupTracker
import X.LiveRoomTracker
import X.LiveSceneTracker
import X.LoadOptions
import X.MapUtils
import X.PageItem
import X.PoiCardItem
import X.PoiDetailScopeData
import X.PoiExperiment
import X.PoiMapDetailState
import X.PoiQuizState
import X.PoiSessionCallback
import X.ProgressBridge
import X.ProgressEvent
import X.PromptCellAccessory
import X.RequestCoroutine
import X.RevisitTargetPoi
import X.RtlUtils
import X.SearchSubCardAbility
import X.SlashHelper
import X.SlashResultCallback
import X.SlotAssemComponent
import X.SoundIconState
import X.StateEvent
import X.StringBuilderUtils
import X.StringChecks
import X.TopLiveProductViewHolder

import android.graphics.Color
import android.text.SpannableStringBuilder
import android.text.style.ClickableSpan
import android.view.ViewGroup

import androidx.lifecycle.Observer
import androidx.recyclerview.widget.LinearLayoutManager

import com.bytedance.assem.arch.viewModel.AssemViewModel
import com.bytedance.bpea.transmit.hook.HandlerHook
import com.bytedance.ies.ugc.aweme.commercialize.compliance.model.BenefitsResponse
import com.bytedance.ies.ugc.aweme.commercialize.compliance.subscription.SubscriptionAdPageActivity
import com.bytedance.tiktok.homepage.mainfragment.NonPersonalizedVM
import com.bytedance.tux.drawable.TuxIconDrawable
import com.ss.android.ugc.aweme.compliance.privacy.phl.PhlFragment
import com.ss.android.ugc.aweme.feed.assem.quickcomment.ZeroCommentQuickCommentAssem
import com.ss.android.ugc.aweme.poi.detail.container.PoiListApi
import com.ss.android.ugc.aweme.poi.detail.container.slash.PoiDetailSlashFragment
import com.ss.android.ugc.aweme.poi.detail.container.slash.component.PoiDetailBaseUiContentComponent
import com.ss.android.ugc.aweme.poi.detail.container.slash.component.PoiDetailBaseUiSlotComponent
import com.ss.android.ugc.aweme.poi.detail.container.ui.PoiDetailBaseAssem
import com.ss.android.ugc.aweme.poi.detail.post.PoiPostPageFragment
import com.ss.android.ugc.aweme.poi.detail.postcard.component.BasePoiPostNonPersonalizedComponent
import com.ss.android.ugc.aweme.poi.detail.videolist.autoplay.PoiSlashPostsTriggerLine
import com.ss.android.ugc.aweme.poi.mapdetail.assem.PoiMapDetailCommonHorizontalCardAssem
import com.ss.android.ugc.aweme.poi.mapdetail.assem.PoiMapDetailMapAssem
import com.ss.android.ugc.aweme.poi.mapmode.assem.PoiMapModeHorizontalCardAssem
import com.ss.android.ugc.aweme.poi.mapmode.assem.PoiMapModeMapAssem
import com.ss.android.ugc.aweme.poi.reviews.landing.ui.PoiReviewsContentAssem
import com.ss.android.ugc.aweme.poi.revisit.view.PoiRevisitHorizontalCardAssem
import com.ss.android.ugc.aweme.poi.revisit.view.PoiRevisitMapAssem
import com.ss.android.ugc.aweme.prop.fragment.StickerPropDetailFragment
import com.ss.android.ugc.aweme.search.arch.v2.protocol.card.components.horizontallist.communication.SearchHorizontalListScope
import com.ss.android.ugc.aweme.search.arch.v2.protocol.card.components.mediaplayer.components.soundcontrol.ui.SearchMediaSoundIconAssem
import com.ss.android.ugc.aweme.search.arch.v2.protocol.card.components.mediaplayer.ui.SearchMediaAssem
import com.ss.android.ugc.aweme.slash.component.BaseComponentData
import com.ss.android.ugc.aweme.slash.data.SlashRequestParam
import com.ss.android.ugc.nearby.component.NearbyFeedNonPersonalizedComponent
import com.ss.android.ugc.nearby.container.NearbyContentAssem
import com.ss.android.ugc.nearby.feedcard.vm.NearbyFeedSharedViewModel
import com.ss.android.ugc.tiktok.privacy.api.phl.model.PrivacyHighlightsForTeensDescription

import online.lihon.tiktok.R

/**
 * target is a mutable JvmField and index is fixed. An index with no branch falls into else and
 * does nothing, so a mistyped index fails silently rather than throwing.
 */
class AssemObserver(@JvmField var target: Any?, @JvmField val index: Int) : Observer<Any?> {
  /**
   * Branches that cast to a nullable type accept null. Branches that cast to a non-null type
   * (String, Boolean, PageItem, PrivacyHighlightsForTeensDescription, the non-null
   * PoiDetailResponse, Number) throw when the emitted value is null.
   */
  override fun onChanged(it: Any?) {
    when (index) {
      // Copies the emitted quiz into the map view model by rebuilding its state through copy, so
      // all other state fields keep their values.
      0 -> {
        val quiz = it as PoiQuizState?
        (this.target as PoiMapModeMapAssem).mapVM().setState { copy(quiz = quiz) }
      }
      1 -> {
        val quiz = it as PoiQuizState?
        StringBuilderUtils.build(StringBuilderUtils.create().append("card_view observe target poi id: ")
            .append(quiz?.poiId))
        val assem = this.target as PoiMapModeHorizontalCardAssem
        // Stops here when the pager, its item operator or its state is missing, so no scroll is
        // attempted before the pager has items.
        val items = assem.pager?.viewItemOperator?.state?.items ?: return
        // Only PoiCardItem entries whose card poi id equals a valid target id can trigger a
        // scroll. For example, with items [A, B, C], a target matching C, and the pager showing
        // page 0, index 2 is chosen. If the pager already shows page 2, nothing happens.
        items.forEachIndexed { i, item ->
          if (item is PoiCardItem && StringChecks.isValid(quiz?.poiId)) {
            if (item.card?.poiId == quiz?.poiId) {
              val current = assem.pager
              if (current == null || i != current.currentItem) {
                StringBuilderUtils.build(StringBuilderUtils.create().append("card_view observe target poi id: ")
                    .append(quiz?.poiId).append(" index: ").append(i))
                // The flag is set before the page change is posted, so it is already true when the
                // posted setCurrentItem runs.
                assem.pendingScroll = true
                // Posting to the pager defers the page change until after this observer call
                // returns, instead of changing pages during dispatch.
                assem.pager?.let { pager ->
                  HandlerHook.viewPost(pager, Runnable { pager.setCurrentItem(i) })
                }
              }
            }
          }
        }
      }
      2 -> {
        val value = it as Boolean?
        StringBuilderUtils.build(StringBuilderUtils.create().append("observe feedsNonPersonalizedLiveData value=")
            .append(value))
        val comp = this.target as NearbyFeedNonPersonalizedComponent
        // personalizedPending swallows exactly one emission. When it is true the reload is
        // skipped, and the line after the block clears the flag in every case, so the next
        // emission reloads.
        if (!comp.personalizedPending) {
          ((comp.sharedVM as LazyValue).value as NearbyFeedSharedViewModel).nonPersonalized = true
          ((comp.sharedVM as LazyValue).value as NearbyFeedSharedViewModel).personalizedChanged = true
          // The cache is cleared and the shared flags are set before the request coroutine
          // launches, so the launched request sees both.
          CacheRepository.clear()
          // A null emission throws here, after the shared view model flags and the cache have
          // already been changed.
          val isNonPersonalized: Boolean = value!!
          StringBuilderUtils.build(StringBuilderUtils.create()
              .append("requestForPersonalizedStatusChanged nonPersonalized=").append(isNonPersonalized))
          // The request runs in the shared view model's scope, so it follows that view model's
          // lifetime rather than this observer's.
          CoroutineLauncher.launch(((comp.sharedVM as LazyValue).value as AssemViewModel<*>).assemVMScope,
              null, null, RequestCoroutine(comp, null), 3)
        }
        comp.personalizedPending = false
      }
      3 -> {
        val actionButtonText = it as String
        val fragment = this.target as PhlFragment
        // An empty string falls back to a string resource, so the button never shows blank text.
        // Any non-empty value is shown as it is.
        fragment.actionButton!!.text = if (actionButtonText.isEmpty())
            fragment.getString(2131846484) else actionButtonText
      }
      4 -> {
        val item = it as PrivacyHighlightsForTeensDescription
        val assem = this.target as PhlFragment
        val target = item.linkName
        // Formats name with linkName as its single argument, then searches the result for linkName
        // to find where the clickable part belongs.
        val fullText: String = CommonUtils.format(item.name, *arrayOf<Any?>(target))
        val spannable = SpannableStringBuilder(fullText)
        val start = fullText.indexOf(target)
        val end = target.length + start
        // indexOf returns -1 when linkName is absent, so the text is shown without a link. For
        // example, linkName "here" at index 10 gives the range 10 to 14.
        if (start >= 0 && end <= fullText.length) {
          val spanBuilder = ClickableSpanBuilder()
          spanBuilder.setFontStyle(53)
          spanBuilder.setColorStyle(1)
          spanBuilder.onClick = { assem.openPrivacyLink(item) }
          val linkText = spanBuilder.build(assem.context) as SpannableStringBuilder
          // Copies the clickable spans of the built link onto the link name in the full text.
          for (span in linkText.getSpans(0, linkText.length, ClickableSpan::class.java)) {
            // Failures are caught per span, so one span that cannot be attached does not stop the
            // others or the text update below.
            try {
              spannable.setSpan(span, start, end, 33)
            } catch (e: Throwable) {
            }
          }
        }
        // The movement method is set along with the text so that the clickable span receives taps.
        assem.descriptionView?.let { tw ->
          tw.text = spannable
          tw.movementMethod = LinkTouchMovementMethod.INSTANCE
        }
      }
      5 -> {
        // The response is stored only when createScope yields scope data. The header update below
        // does not depend on that.
        val response = it as PoiListApi.PoiDetailResponse?
        val scopeData = (this.target as PoiDetailSlashFragment).createScope()?.value as PoiDetailScopeData?
        if (scopeData != null) {
          scopeData.detailResponse = response
        }
        // When the experiment setting is non-zero, the header is rebuilt from the response. A null
        // response throws at the !! before any header field changes.
        if ((PoiExperiment.setting.value as Number).toInt() != 0) {
          (this.target as PoiDetailSlashFragment).typeLevel = response!!.getTypeLevel()
          (this.target as PoiDetailSlashFragment).typeName = response.getName()
          (this.target as PoiDetailSlashFragment).refreshHeader()
        }
      }
      6 -> {
        val response = it as PoiListApi.PoiDetailResponse
        // Comparing with != true treats a null anchor flag the same as false, so such responses
        // are handled.
        if (response.getDataFromAnchor() != true) {
          (this.target as PoiDetailBaseUiContentComponent).onDetailResponse(response)
        }
      }
      7 -> {
        val response = it as PoiListApi.PoiDetailResponse?
        if ((this.target as PoiDetailBaseUiSlotComponent).isNotFromAnchor(response)) {
          (this.target as PoiDetailBaseUiSlotComponent).onDetailResponse(response)
        }
      }
      8 -> {
        val response = it as PoiListApi.PoiDetailResponse?
        if ((this.target as PoiDetailBaseAssem).isNotFromAnchor(response)) {
          (this.target as PoiDetailBaseAssem).onDetailResponse(response)
        }
      }
      9 -> {
        val isNonPersonalized = it as Boolean
        val fragment = this.target as PoiPostPageFragment
        // pendingFlag follows the same skip-once rule as branch 2, and it is cleared after the
        // block on every path.
        if (!fragment.pendingFlag) {
          StringBuilderUtils.build(StringBuilderUtils.create()
              .append("requestForPersonalizedStatusChanged nonPersonalized=").append(isNonPersonalized))
          // Each lookup along the way (session model, non-empty session id, host, non-empty source
          // instance id) must succeed. If any fails, no request is made and no loading state is
          // shown.
          val sessionModel = fragment.pageParams().poiDetailSessionModel
          if (sessionModel != null) {
            val sessionId = sessionModel.sessionId
            if (!sessionId.isNullOrEmpty()) {
              val sessionHost = SlashHelper.findHost(sessionId)
              if (sessionHost != null) {
                val sourceInstanceId = fragment.pageParams().sourceInstanceId
                if (!sourceInstanceId.isNullOrEmpty()) {
                  val resource = SlashHelper.findParam(sessionId, sourceInstanceId)
                  val controller = sessionHost.getPageController()
                  val slashRequestParam = SlashRequestParam(controller.pageId, controller.pageType,
                      JsonUtils.toJson(resource), MapUtils.create(), null, null)
                  // Loading is set immediately, before the request is issued, so the page shows
                  // loading until PoiSessionCallback receives the result.
                  fragment.pageStateViewModel().setStateImmediate { copy(isLoading = true) }
                  // A null resource is sent as a null list rather than an empty one, while the
                  // JSON argument above still receives the null resource.
                  sessionHost.requestSlashData(slashRequestParam, sourceInstanceId,
                      if (resource != null) listOf(resource) else null,
                      PoiSessionCallback(BooleanRef(), fragment), LoadOptions(false, false))
                }
              }
            }
          }
        }
        (this.target as PoiPostPageFragment).pendingFlag = false
      }
      10 -> {
        // The list scrolls to the top only when it has items and a scroll is pending. The flag is
        // then cleared even if the layout manager is not linear, so the scroll is tried at most
        // once per pending request.
        if ((this.target as PoiReviewsContentAssem).reviewList().listItems.size > 0
            && (this.target as PoiReviewsContentAssem).contentVM().scrollPending) {
          val layoutManager = (this.target as PoiReviewsContentAssem).reviewList().layoutManager
          if (layoutManager is LinearLayoutManager) {
            layoutManager.scrollToPositionWithOffset(0, 0)
          }
          (this.target as PoiReviewsContentAssem).contentVM().scrollPending = false
        }
      }
      11 -> {
        // Shows the loading view and starts its animation on true. On false it only changes
        // visibility and does not stop the animation.
        if (it as Boolean) {
          CommonUtils.setLoadingVisibility((this.target as StickerPropDetailFragment).loadingView, 0)
          (this.target as StickerPropDetailFragment).loadingView.startLoading()
        } else {
          CommonUtils.setLoadingVisibility((this.target as StickerPropDetailFragment).loadingView, 8)
        }
      }
      12 -> {
        (this.target as SearchMediaSoundIconAssem).bindSoundState(it as SoundIconState?)
      }
      13 -> {
        val data = it as BaseComponentData?
        val component = this.target as SlotAssemComponent
        // Exceptions from onDataUpdated are caught and logged under the tag
        // "slash_assem_component" with their stack trace, so they do not reach the LiveData
        // dispatch.
        runCatching { component.onDataUpdated(data) }.exceptionOrNull()?.let { error ->
          SlashHelper.logger().logError("slash_assem_component") { error.stackTraceToString() }
        }
      }
      14 -> {
        (this.target as SlotAssemComponent).onEventEmitted(it as PageItem?)
      }
      15 -> {
        StringBuilderUtils.build(StringBuilderUtils.create()
            .append("NearbyContentAssem observe feedsNonPersonalizedLiveData value=").append(it))
        val component = this.target as NearbyContentAssem
        // isReady gates this branch the same way pending flags do elsewhere. The reset only runs
        // when it is false, and it is then forced to false after the block.
        if (!component.isReady) {
          (component.nonPersonalizedVM.value as NonPersonalizedVM).reset()
          ((this.target as NearbyContentAssem).nonPersonalizedVM.value as NonPersonalizedVM).setPushState(0, null)
          // Resetting the view model state and clearing the cache come before the refresh, so the
          // refreshed feed, tagged PERSONALIZED_CHANGED, starts from cleared data.
          CacheRepository.clear()
          (this.target as NearbyContentAssem).refreshFeed(FeedRefreshEvent(FeedRefreshReason.PERSONALIZED_CHANGED))
        }
        (this.target as NearbyContentAssem).isReady = false
      }
      16 -> {
        val holder = this.target as TopLiveProductViewHolder
        // The cover layout is reapplied only once a density has been recorded. The emitted value
        // itself is not read.
        holder.lastDensity?.let {
          holder.applyCoverLayout(holder.itemView)
        }
      }
      // Passes the value through unchanged to another Observer held as target. Branch 19 is
      // identical.
      17 -> {
        (this.target as Observer<Any?>).onChanged(it)
      }
      18 -> {
        (it as PageItem).componentData?.let { data ->
          (this.target as Observer<Any?>).onChanged(data)
        }
      }
      19 -> {
        (this.target as Observer<Any?>).onChanged(it)
      }
      20 -> {
        (it as PageItem).componentData?.let { data ->
          (this.target as Observer<Any?>).onChanged(data)
        }
      }
      21 -> {
        val value = it as Boolean?
        StringBuilderUtils.build(StringBuilderUtils.create().append("observe feedsNonPersonalizedLiveData value=")
            .append(value))
        val comp = this.target as BasePoiPostNonPersonalizedComponent
        // Same flow as branch 9, except that the session id and source instance id come from the
        // feed param extras under "poi_session_id" and "source_instance_id".
        if (!comp.pendingFlag) {
          val nonPersonalized: Boolean = value!!
          val builder = StringBuilderUtils.create().append("requestForPersonalizedStatusChanged nonPersonalized=")
              .append(nonPersonalized).append(",extras:")
          StringBuilderUtils.build(builder.append(comp.getPanelContext().feedParam?.getExtra()))
          val extras = comp.getPanelContext().feedParam?.getExtra()
          if (extras != null) {
            val sessionId = extras["poi_session_id"]
            if (!sessionId.isNullOrEmpty()) {
              val sessionHost = SlashHelper.findHost(sessionId)
              if (sessionHost != null) {
                val sourceInstanceId = comp.getPanelContext().feedParam?.getExtra()?.get("source_instance_id")
                if (!sourceInstanceId.isNullOrEmpty()) {
                  val resource = SlashHelper.findParam(sessionId, sourceInstanceId)
                  val controller = sessionHost.getPageController()
                  val slashRequestParam = SlashRequestParam(controller.pageId, controller.pageType,
                      JsonUtils.toJson(resource), MapUtils.create(), null, null)
                  // When pageStateAbility is null, the request is still sent but no loading state
                  // is shown.
                  comp.pageStateAbility()?.setLoading(true, true)
                  sessionHost.requestSlashData(slashRequestParam, sourceInstanceId,
                      if (resource != null) listOf(resource) else null,
                      SlashResultCallback(BooleanRef(), comp), LoadOptions(false, false))
                }
              }
            }
          }
        }
        (this.target as BasePoiPostNonPersonalizedComponent).pendingFlag = false
      }
      // Branches 22 to 24 hand the state event to their tracker. Each tracker type has its own
      // index.
      22 -> {
        (this.target as LiveGroupTracker).handleEvent(it as StateEvent?)
      }
      23 -> {
        (this.target as LiveRoomTracker).handleEvent(it as StateEvent?)
      }
      24 -> {
        (this.target as LiveSceneTracker).handleEvent(it as StateEvent?)
      }
      25 -> {
        val visible = it as Boolean
        val targetView = (this.target as SearchMediaSoundIconAssem).iconView()
        // The Boolean chooses between two visibility codes for the sound icon view.
        CommonUtils.setViewVisibility(if (visible) 0 else 4, targetView)
      }
      26 -> {
        val state = it as PoiMapDetailState?
        (this.target as PoiMapDetailMapAssem).mapVM().setState { copy(state = state) }
      }
      27 -> {
        val state = it as PoiMapDetailState?
        StringBuilderUtils.build(StringBuilderUtils.create().append("card_view observe target poi id: ")
            .append(state?.poiId))
        val assem = this.target as PoiMapDetailCommonHorizontalCardAssem
        val itemState = assem.pager?.viewItemOperator?.state
        // When the pager already has items, the scroll happens now and the branch returns.
        // Otherwise autoScrollEnabled records that a scroll is still wanted. For example,
        // itemCount 0 leaves the flag set to true.
        if (itemState != null && itemState.itemCount > 0) {
          assem.scrollToTargetPoi(state)
          return
        }
        assem.autoScrollEnabled = true
      }
      28 -> {
        val benefits = it as BenefitsResponse?
        if (benefits != null) {
          // The branch continues only when the benefits list is non-null and non-empty. A null
          // list makes isEmpty() null, which fails the first check.
          if (benefits.benefits?.isEmpty() != null && benefits.benefits?.isEmpty() != true) {
            val title = benefits.benefitsTitle
            // A null title skips the title line, but the benefits layout and cells below are still
            // shown.
            if (title != null) {
              val activity = this.target as SubscriptionAdPageActivity
              val titleView = activity.titleView
              val drawable = TuxIconDrawable(activity, R.raw.icon_info_circle)
              // The info icon is bounded to a 12dp square converted to pixels. The tint is applied
              // only when the attribute resolves.
              drawable.setBounds(0, 0, DimenUtils.toPx(DpConverter.dp(12)), DimenUtils.toPx(DpConverter.dp(12)))
              val tint = AttrResolver.resolveColor(R.attr.a2d, activity)
              if (tint != null) {
                drawable.setTintColor(tint)
              }
              val iconSpan = IconSpan(drawable, 2)
              val rightToLeft = RtlUtils.isRtl(activity)
              // The 4dp margin takes RTL into account, so the icon keeps its gap from the title in
              // either direction.
              iconSpan.setMargins(DimenUtils.toPx(DpConverter.dp(4)), 0, rightToLeft)
              // A single space carries both the icon span and the link span, so the icon itself is
              // the tappable area appended after the title.
              val icon = SpannableStringBuilder(" ")
              val iconLength = icon.length
              try {
                icon.setSpan(iconSpan, 0, iconLength, 33)
              } catch (e: Throwable) {
              }
              val linkSpan = LinkSpan(activity)
              val linkLength = icon.length
              try {
                icon.setSpan(linkSpan, 0, linkLength, 33)
              } catch (e: Throwable) {
              }
              titleView!!.text = SpannableStringBuilder(title).append(icon)
              CommonUtils.setTextViewVisibility(activity.titleView, 0)
            }
            CommonUtils.setLayoutVisibility(0, (this.target as SubscriptionAdPageActivity).benefitsLayout)
            // The first cell is hidden before the loop and shown again only if a type "1" entry
            // exists. The second and third cells are left as they are.
            CommonUtils.setCellVisibility((this.target as SubscriptionAdPageActivity).firstAccessory, 8)
            val benefitList = benefits.benefits
            if (benefitList != null) {
              val activity = this.target as SubscriptionAdPageActivity
              // Types "1", "2" and "3" each fill their own cell, and any other type is ignored. If
              // two entries share a type, the later one overwrites that cell.
              for (info in benefitList) {
                if (info.type == "1") {
                  val cell = activity.firstAccessory!!
                  cell.setIcon { cell.resources.getDrawable(R.drawable.acz) }
                  cell.setTitle(info.title)
                  cell.setSubtitle(info.description)
                  val accessory = PromptCellAccessory(cell.context, null)
                  accessory.setPromptText(info.subtitle)
                  accessory.setPromptListener { activity.onBenefitClick(info) }
                  cell.setAccessory(accessory)
                  CommonUtils.setCellVisibility(cell, 0)
                }
                if (info.type == "2") {
                  val cell = activity.secondAccessory!!
                  cell.setIcon { cell.resources.getDrawable(R.drawable.a_k) }
                  cell.setTitle(info.title)
                  cell.setSubtitle(info.description)
                  val accessory = PromptCellAccessory(cell.context, null)
                  accessory.setPromptText(info.subtitle)
                  accessory.setPromptListener { activity.onBenefitToggle(cell, info) }
                  cell.setAccessory(accessory)
                  CommonUtils.setCellVisibility(cell, 0)
                }
                if (info.type == "3") {
                  val cell = activity.thirdAccessory!!
                  cell.setIcon { cell.resources.getDrawable(R.drawable.acy) }
                  cell.setTitle(info.title)
                  cell.setSubtitle(info.description)
                  val accessory = PromptCellAccessory(cell.context, null)
                  accessory.setPromptText(info.subtitle)
                  accessory.setPromptListener { activity.onManageSubscriptionClick() }
                  cell.setAccessory(accessory)
                  CommonUtils.setCellVisibility(cell, 0)
                }
              }
            }
          }
        }
      }
      29 -> {
        val comp = this.target as SearchMediaAssem
        // Resolves the sub-card ability once and caches it on the assem under its lock.
        val component = comp.subCardAbility ?: kotlin.synchronized(comp) {
          comp.subCardAbility ?: run {
            // The ability host and the scope host are each cached on the assem on first lookup, so
            // later emissions skip the search.
            val scopeHost = comp.scopeAbilityHost ?: run {
              val host = comp.abilityHost ?: AbilityFinder.hostOf(comp).also { comp.abilityHost = it }
              AbilityFinder.findScope(host, arrayOf<Class<*>>(SearchHorizontalListScope::class.java))
                  .also { comp.scopeAbilityHost = it }
            }
            (scopeHost?.getAbility(SearchSubCardAbility::class.java) as SearchSubCardAbility?)
                .also { comp.subCardAbility = it }
          }
        } ?: return
        component.updateSubCards((this.target as SearchMediaAssem).subCardParam)
      }
      30 -> {
        // The value is truncated to an Int. For example, 42.9 is posted as 42, together with the
        // bridge's current progress.
        val percent = (it as Number).toInt()
        val comp = this.target as ProgressBridge
        comp.bus.post(ProgressEvent(percent, comp.currentProgress()))
      }
      31 -> {
        val state = it as RevisitTargetPoi?
        (this.target as PoiRevisitMapAssem).mapViewModel().setState { copy(state = state) }
      }
      32 -> {
        val targetState = it as RevisitTargetPoi?
        StringBuilderUtils.build(StringBuilderUtils.create().append("Horizontal Card Assem observe target poi id: ")
            .append(targetState?.poiId))
        val assem = this.target as PoiRevisitHorizontalCardAssem
        // Same matching as branch 1 but over the fetched poi card list, without the PoiCardItem
        // type check. A null result skips the scan.
        assem.cardVM().fetchPoiCards(true, true, true)?.poiCardList?.forEachIndexed { i, item ->
          if (StringChecks.isValid(targetState?.poiId) && item.poiId == targetState?.poiId) {
            val builder = StringBuilderUtils.create().append("Horizontal Card Assem observe target poi id: ")
                .append(targetState?.poiId).append(" index: ").append(i).append(", currentIndex=")
            StringBuilderUtils.build(builder.append(assem.pager?.currentItem))
            val current = assem.pager
            if (current == null || i != current.currentItem) {
              assem.pendingScroll = true
              assem.pager?.let { pager ->
                HandlerHook.viewPost(pager, Runnable { pager.setCurrentItem(i) })
              }
            }
          }
        }
      }
      33 -> {
        (this.target as ZeroCommentQuickCommentAssem).renderEmojiPanel()
      }
      34 -> {
        val offset = it as Float?
        if (offset != 0F) {
          val params = (this.target as PoiSlashPostsTriggerLine).topDivider?.layoutParams
          if (params is ViewGroup.MarginLayoutParams) {
            params.topMargin = requireNotNull(offset).toInt() +
                (this.target as PoiSlashPostsTriggerLine).baseMargin
            (this.target as PoiSlashPostsTriggerLine).topDivider?.let { view ->
              CommonUtils.setLayoutParams(view, params)
            }
          }
        }
      }
      35 -> {
        val offset = it as Float?
        if (offset != 0F) {
          val params = (this.target as PoiSlashPostsTriggerLine).bottomDivider?.layoutParams
          if (params is ViewGroup.MarginLayoutParams) {
            params.topMargin = requireNotNull(offset).toInt() +
                (this.target as PoiSlashPostsTriggerLine).baseMargin
            (this.target as PoiSlashPostsTriggerLine).bottomDivider?.let { view ->
              CommonUtils.setLayoutParams(view, params)
            }
          }
        }
      }
      36 -> {
        // Both dividers are colored together, gray on true and red on false.
        if (it as Boolean) {
          (this.target as PoiSlashPostsTriggerLine).bottomDivider?.setBackgroundColor(Color.GRAY)
          (this.target as PoiSlashPostsTriggerLine).topDivider?.setBackgroundColor(Color.GRAY)
        } else {
          (this.target as PoiSlashPostsTriggerLine).bottomDivider?.setBackgroundColor(Color.RED)
          (this.target as PoiSlashPostsTriggerLine).topDivider?.setBackgroundColor(Color.RED)
        }
      }
      else -> Unit
    }
  }
}
