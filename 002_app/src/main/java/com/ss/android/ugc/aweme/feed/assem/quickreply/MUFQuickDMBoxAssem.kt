/*
 * Feed-cell slot component for the private-message quick reply box: it lazily resolves its view
 * models, subscribes event handlers once the view exists, reports click and show analytics, and
 * plays the box's entrance animation. Show reports are deduplicated through lastAid, and the
 * running entrance animation is kept in animatorSet so that a second show request is ignored.
 * entranceType and sourceType feed both report methods. Every path that reads apiComponent params
 * expects a VideoItemParams.
 */
package com.ss.android.ugc.aweme.feed.assem.quickreply

import android.animation.AnimatorSet
import android.animation.ObjectAnimator
import android.animation.ValueAnimator
import android.view.View
import android.view.animation.LinearInterpolator
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.lifecycleScope
import app.ui.AbilityLazyInit
import app.ui.AbilityLocator
import app.ui.AbilityLookupConfig
import app.ui.AccountService2
import app.ui.AnyAssemShowRef
import app.ui.AssemArgsProvider
import app.ui.AssemConfigHolder
import app.ui.AssemContextProvider
import app.ui.AssemKeys
import app.ui.AssemUtils
import app.ui.AssemViewModelLazy
import app.ui.CachedFactoryOwner
import app.ui.CardInitCallback
import app.ui.CellScope
import app.ui.ClickEvent
import app.ui.ClickReplyBoxRef
import app.ui.CommentEventHandler
import app.ui.CommentEventRef
import app.ui.CoroutineLauncher
import app.ui.DefaultArgsProvider
import app.ui.DensityUtils
import app.ui.DiggEventHandler
import app.ui.DiggStartEventRef
import app.ui.DispatcherProvider
import app.ui.DmBoxEventRef
import app.ui.DmBoxHandler
import app.ui.EmojiClickHandler
import app.ui.EmojiContext
import app.ui.EntranceType
import app.ui.EventType
import app.ui.EventTypeChecker
import app.ui.FeatureGate
import app.ui.FypCommentKeyProvider
import app.ui.FypCommentVmInit
import app.ui.HeightUpdateListener
import app.ui.HolderScope
import app.ui.ImSender
import app.ui.InterpolatorFactory
import app.ui.MUFQuickReplyVmInit
import app.ui.MessageDraftKeyProvider
import app.ui.MessageDraftOwnerProvider
import app.ui.OnEmojiSendRef
import app.ui.OnHolderUnSelectedEventRef
import app.ui.QuickDMBoxFadeHandler
import app.ui.QuickDMKeyProvider
import app.ui.QuickDMVmInit
import app.ui.QuickDmGate
import app.ui.QuickReplyAnalyticsHolder
import app.ui.QuickReplySentEventRef
import app.ui.ReplyBoxClickHandler
import app.ui.ReusedUiEventHandler
import app.ui.SendDirectEventRef
import app.ui.SendDirectHandler
import app.ui.ShowCoroutine
import app.ui.ShowEndListener
import app.ui.ShowStartListener
import app.ui.ShowType
import app.ui.SourceType
import app.ui.StatePassingKeyProvider
import app.ui.StatePassingVmInit
import app.ui.SubscribeHelper
import app.ui.UpvoteGuideHandler
import app.ui.VideoEventDispatchVmInit
import app.ui.VideoVmInit
import app.ui.ViewModelFactoryCache
import app.ui.ViewModelLazyFactory
import app.ui.ViewModelOwnerProvider
import app.ui.ViewUtils
import com.bytedance.pumbaa.utility.method_id.MethodIDManager
import com.ss.android.ugc.aweme.feed.adapter.FypExposedCommentAvoidViewModel
import com.ss.android.ugc.aweme.feed.adapter.VideoEventDispatchViewModel
import com.ss.android.ugc.aweme.feed.adapter.VideoViewModel
import com.ss.android.ugc.aweme.feed.assem.StatePassingVM
import com.ss.android.ugc.aweme.feed.model.VideoItemParams
import com.ss.android.ugc.aweme.im.service.reply.MessageDraftViewModel
import com.ss.android.ugc.aweme.profile.model.User
import com.ss.android.ugc.feed.platform.cell.BaseCellSlotComponent
import online.lihon.tiktok.R

/**
 * 私信快捷回复框Assem
 */
class MUFQuickDMBoxAssem : BaseCellSlotComponent() {

  /**
   * Aid of the video that was last reported as shown. It starts as null, so a first call for a
   * video whose aid is also null reports nothing.
   */
  var lastAid: String? = null

  val cardState by ViewModelLazyFactory.lazyViewModel(this, VideoViewModel::class, VideoVmInit)

  val videoEventDispatchLazy by ViewModelLazyFactory.lazyViewModel(this, VideoEventDispatchViewModel::class, VideoEventDispatchVmInit)

  /**
   * Kept as a plain Lazy rather than a delegate; the quickReplyViewModel getter further down
   * resolves it on first access.
   */
  val quickReplyVmLazy: Lazy<MUFQuickReplyViewModel> =
      ViewModelLazyFactory.lazyViewModel(this, MUFQuickReplyViewModel::class, MUFQuickReplyVmInit)

  val statePassingVM: StatePassingVM by ViewModelLazyFactory.assemViewModel(
      this,
      AssemKeys.viewModelKey(this, StatePassingVM::class),
      HolderScope,
      AssemConfigHolder.DEFAULT,
      StatePassingKeyProvider(StatePassingVM::class),
      null,
      StatePassingVmInit
  )

  val quickDMViewModel: QuickDMViewModel by ViewModelLazyFactory.assemViewModel(
      this,
      AssemKeys.viewModelKey(this, QuickDMViewModel::class),
      null,
      AssemConfigHolder.DEFAULT,
      QuickDMKeyProvider(QuickDMViewModel::class),
      null,
      QuickDMVmInit
  )

  val messageDraftLazy: MessageDraftViewModel by AssemViewModelLazy(
      MessageDraftViewModel::class,
      null,
      DefaultArgsProvider(),
      AssemKeys.ownerOf(this),
      ViewModelOwnerProvider.of(this),
      MessageDraftKeyProvider(),
      MessageDraftOwnerProvider(this),
      AssemContextProvider(this, true, true),
      AssemArgsProvider(this)
  )

  /**
   * Read once at construction. Because it is a val, the branch it selects in getAbility never
   * changes for this instance.
   */
  val featureFlag: Int = AbilityLookupConfig.mode

  /**
   * Non-null exactly when featureFlag < 0, which is what the !! in getAbility relies on.
   */
  val abilityLazy: Lazy<UpdateContentionAbility>? = if (featureFlag < 0) lazy(AbilityLazyInit(this)) else null

  val exposedCommentAvoidVM: FypExposedCommentAvoidViewModel by ViewModelLazyFactory.assemViewModel(
      this,
      AssemKeys.viewModelKey(this, FypExposedCommentAvoidViewModel::class),
      CellScope,
      AssemConfigHolder.DEFAULT,
      FypCommentKeyProvider(FypExposedCommentAvoidViewModel::class),
      null,
      FypCommentVmInit
  )

  /**
   * Used only on the featureFlag >= 0 path of getAbility.
   */
  var abilityCache: UpdateContentionAbility? = null

  var showType: ShowType? = null

  // 快捷回复区的进场动画Set
  var animatorSet: AnimatorSet? = null

  /**
   * Passed unchanged to both trackClick and trackShow, so it must be set before either report
   * fires or the report carries UNKNOWN.
   */
  var entranceType: EntranceType = EntranceType.UNKNOWN

  var sourceType: SourceType = SourceType.UNKNOWN

  /**
   * Filled on first use by getDefaultViewModelProviderFactory and reused after that.
   */
  var viewModelFactoryCache: ViewModelFactoryCache? = null

  // 为MessageDraftViewModel提供带缓存的工厂
  override fun getDefaultViewModelProviderFactory(): ViewModelProvider.Factory {
    // The super factory is fetched on every call, but it is only used when the cache is built, as
    // the fallback wrapped together with the MessageDraftViewModel entry.
    val defaultFactory = super.getDefaultViewModelProviderFactory()
    // Double-checked creation: the field is read once without the lock and again inside
    // synchronized(this), so concurrent first callers end up sharing one ViewModelFactoryCache.
    return viewModelFactoryCache
        ?: synchronized(this) {
          viewModelFactoryCache
              ?: ViewModelFactoryCache(
                  arrayOf<Any>(
                      MessageDraftViewModel::class.java,
                      CachedFactoryOwner(this)
                  ),
                  defaultFactory
              ).also {
                viewModelFactoryCache = it
              }
        }
  }

  override fun getLayoutResId() = R.layout.b89

  // 配置值小于0时使用懒加载的能力，否则查找一次后缓存
  fun getAbility(): UpdateContentionAbility? {
    if (featureFlag < 0) {
      // This cannot be null, since abilityLazy was created under the same featureFlag < 0 test.
      return abilityLazy!!.value
    }
    // A null lookup result is not stored, so the locator is queried again on each call until it
    // finds something.
    return abilityCache ?: AbilityLocator.find(AbilityLocator.scopeOf(this), UpdateContentionAbility::class.java, null).also {
      abilityCache = it
    }
  }

  override fun onBind(data: Any?) {
  }

  override fun onViewCreated(view: View) {
    // beginMethod reports whether tracing started, and endMethod is called only in that case so
    // the begin and end calls stay paired.
    val traced = MethodIDManager.beginMethod(202356)
    AssemUtils.bindCard(this, null, CardInitCallback(this))
    // In every subscription here, calls given DispatcherProvider.main() pass 4 and calls given
    // null pass 6.
    SubscribeHelper.subscribe(this, cardState, DmBoxEventRef, null, DmBoxHandler(), 6)
    SubscribeHelper.subscribe(this, cardState, OnHolderUnSelectedEventRef, DispatcherProvider.main(), ReusedUiEventHandler(), 4)
    SubscribeHelper.subscribe(this, quickReplyViewModel, QuickReplySentEventRef, null, QuickDMBoxFadeHandler(), 6)
    SubscribeHelper.subscribe(this, quickDMViewModel, ClickReplyBoxRef, DispatcherProvider.main(), ReplyBoxClickHandler(), 4)
    SubscribeHelper.subscribe(this, quickDMViewModel, OnEmojiSendRef, DispatcherProvider.main(), EmojiClickHandler(), 4)
    SubscribeHelper.subscribe(this, statePassingVM, AnyAssemShowRef, null, UpvoteGuideHandler(), 6)
    SubscribeHelper.subscribe(this, videoEventDispatchLazy, DiggStartEventRef, null, DiggEventHandler(), 6)
    // The comment-event handler is registered only for supported event types. The cast requires
    // params to be a non-null VideoItemParams and throws otherwise.
    if (EventTypeChecker.isSupported((apiComponent?.params as VideoItemParams).mEventType)) {
      SubscribeHelper.subscribe(this, videoEventDispatchLazy, CommentEventRef, null, CommentEventHandler(), 6)
    }
    if (traced) {
      MethodIDManager.endMethod()
    }
  }

  /**
   * 上报打点
   */
  fun reportClick(clickEvent: ClickEvent) {
    // A null aid is sent as an empty string, and nothing is tracked when no analytics instance is
    // available.
    QuickReplyAnalyticsHolder.getAnalytics()?.trackClick(
        EventType.fromType((apiComponent?.params as VideoItemParams).mEventType),
        entranceType,
        EmojiContext.LIKE_VIDEO,
        (apiComponent?.params as VideoItemParams).aweme.aid.orEmpty(),
        sourceType,
        ImSender.PRIVATE,
        clickEvent,
        AccountService2.params()
    )
  }

  fun reportShowIfChanged() {
    // For example, binding the same video twice gives one trackShow; switching to a video with a
    // different aid reports again.
    if (lastAid == (apiComponent?.params as VideoItemParams).aweme.aid) {
      return
    }
    QuickReplyAnalyticsHolder.getAnalytics()?.trackShow(
        EventType.fromType((apiComponent?.params as VideoItemParams).mEventType),
        entranceType,
        EmojiContext.LIKE_VIDEO,
        (apiComponent?.params as VideoItemParams).aweme.aid.orEmpty(),
        sourceType,
        ImSender.PRIVATE,
        "",
        AccountService2.params()
    )

    // Updated even when getAnalytics() returned null, so that video will not be reported later
    // either.
    lastAid = (apiComponent?.params as VideoItemParams).aweme.aid
  }

  /**
   * When the gate is off, null is returned without touching messageDraftLazy, so the draft view
   * model is not created.
   */
  fun draftFor(user: User): String? =
      if (QuickDmGate.isEnabled()) messageDraftLazy.getDraft(user.uid) else null

  fun onSendDirect(msg: String) {
    // Each call registers another SendDirectEventRef subscription, and that subscription carries
    // this message.
    SubscribeHelper.subscribe(this, quickDMViewModel, SendDirectEventRef, DispatcherProvider.main(), SendDirectHandler(msg), 4)
  }

  fun updateExposedCommentAvoid(state: String) {
    if (FeatureGate.isEnabled()) {
      // All three conditions must hold: the feature gate, the "homepage_hot" event type, and a
      // currently shown box.
      if ((apiComponent?.params as VideoItemParams).mEventType == "homepage_hot" && quickReplyViewModel.isBoxShown) {
        exposedCommentAvoidVM.updateAvoidState(state)
      }
    }
  }

  val quickReplyViewModel: MUFQuickReplyViewModel
    get() = quickReplyVmLazy.value

  /**
   * 尝试显示快捷回复区
   */
  fun showWithAnimation(showType: ShowType) {
    // Returns early if the box is already visible or its entrance is still animating, so repeated
    // calls do not restart the animation.
    if (slotView.visibility == View.VISIBLE || animatorSet?.isRunning == true) return
    val view = slotView
    // Height and alpha are zeroed before the view becomes visible, so the box starts collapsed and
    // transparent instead of briefly appearing at full size.
    ViewUtils.setLayoutParams(view, view.layoutParams.apply { height = 0 })
    ViewUtils.setAlpha(view, 0f)
    ViewUtils.setVisibility(View.VISIBLE, view)

    // Timeline: the height grows from 0 to maxHeight over 0–300 ms, while the fade runs from 200
    // to 300 ms, so both finish together.
    AnimatorSet().apply {
      playTogether(
          ObjectAnimator.ofFloat(slotView, View.ALPHA, 1f).apply {
            interpolator = LinearInterpolator()
            duration = 100
            startDelay = 200
          },
          ValueAnimator.ofInt(0, maxHeight).apply {
            interpolator = InterpolatorFactory.create()
            duration = 300
            addUpdateListener(HeightUpdateListener(this@MUFQuickDMBoxAssem))
          }
      )
      addListener(ShowEndListener(this@MUFQuickDMBoxAssem))
      addListener(ShowStartListener())
      // Stored before start() so that the isRunning guard above sees it during the animation.
      animatorSet = this
      start()
    }
  }

  fun launchShow(videoItemParams: VideoItemParams, showType: ShowType) {
    // True only for FRIENDS_STABLE_SHOW; ShowCoroutine receives both this flag and the full
    // showType.
    val isFriendsStableShow = showType == ShowType.FRIENDS_STABLE_SHOW
    // Launched in lifecycleScope, so the coroutine is cancelled together with this component's
    // lifecycle.
    CoroutineLauncher.launch(
        lifecycleScope,
        null,
        null,
        ShowCoroutine(isFriendsStableShow, this, videoItemParams, showType, null),
        3
    )
  }

  companion object {
    /**
     * Final height of the entrance animation, 44 dp converted to pixels once when the companion is
     * initialised.
     */
    val maxHeight: Int = DensityUtils.dpToPx(44)
  }
}
