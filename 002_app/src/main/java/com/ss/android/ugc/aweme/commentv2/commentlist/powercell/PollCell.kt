/*
 * Renders one poll from the comment list as a cell with an author header, a title, and one
 * VoteBarView per poll option, and turns taps on those bars into immediate local vote changes
 * followed by a request launched in the cell's lifecycleScope. A full bind rebuilds or refreshes
 * the bars from the CellBinder's PollInfo. The payload bind merges PollPayload flags and redoes
 * only the header, only the options, or everything. onOptionClicked checks login and expiry and
 * asks for confirmation before a vote is cancelled or changed; applyVote then edits the counts,
 * animates the bars and logs the action. Manage mode, observed on CommentManagementAssemVM through
 * a subscription made in onItemViewCreated, replaces voting with a selection checkbox, and the
 * companion holds the poll arithmetic for expiry, the user's option position and whole-percent
 * shares.
 */
package com.ss.android.ugc.aweme.commentv2.commentlist.powercell

import X.AccessibilityScaler
import X.AccountServiceHolder
import X.ActivityProvider2
import X.ActivityResolver
import X.AlphaRange
import X.AnimationConfig2
import X.AnimationOwner
import X.AnimationProperty
import X.AnimationType
import X.AssemEventBinder
import X.AsyncResult
import X.AttrResolver
import X.AvatarBindKey
import X.AvatarClickListener
import X.AvatarClickRunnable
import X.AvatarContainerSetting
import X.AvatarImageView
import X.AvatarLoader
import X.AvatarPlaceholderFactory
import X.CancelVoteAction
import X.CancelVoteConfirm
import X.CancelVoteDialogBody
import X.CardExposureCallback
import X.CellBinder
import X.CellLazyConfig
import X.CellLifecycleOwners
import X.ChangeVoteAction
import X.ChangeVoteConfirm
import X.ChangeVoteDialogBody
import X.ChatContentType
import X.ChatSessionType
import X.CheckBoxClickListener
import X.CheckBoxView
import X.ClickArea
import X.CommentLayoutAdjustSetting
import X.CommentListVmArgs
import X.CommentListVmKeyProvider
import X.CommentTracker
import X.ComposeDialogContent
import X.ComposeDialogSetting
import X.CountFormatter
import X.CurrentUserChecker
import X.DefaultHostProvider
import X.DefaultKeyProvider
import X.DefaultLifecycleProvider
import X.DefaultReceiverProvider
import X.DefaultScopeClassProvider
import X.DefaultScopeFactory
import X.DefaultStoreProvider
import X.DefaultVMScope
import X.DeletePollAction
import X.DialogBuilder2
import X.DialogHelper
import X.DialogPresenter
import X.DimensionUtils
import X.DisplayNameSetting
import X.DpConverter
import X.EnterPositionHelper
import X.EventParams3
import X.FloatRange
import X.FloatValue
import X.FragmentResolver
import X.FragmentUtils
import X.GraphicDetailResolver
import X.HighlightClickListener
import X.HostLifecycleProvider
import X.HostOwnerProvider
import X.HostReceiverProvider
import X.HostScopeClassProvider
import X.HostScopeFactory
import X.HostStoreProvider
import X.HostVMScope
import X.ImageLoader
import X.ItemDismisser
import X.ItemDisplayAware
import X.KeyedExtraProvider
import X.KeyedHostProvider
import X.KeyedKeyProvider
import X.KeyedLifecycleProvider
import X.KeyedReceiverProvider
import X.KeyedScopeClassProvider
import X.KeyedScopeFactory
import X.KeyedScopeOwner
import X.KeyedScopeResolver
import X.KeyedStoreProvider
import X.KeyedVMScope
import X.LazyAvatarFrameLayout
import X.LifecycleHolder
import X.LocalHostProvider
import X.LocalKeyProvider
import X.LocalLifecycleProvider
import X.LocalReceiverProvider
import X.LocalScopeClassProvider
import X.LocalScopeFactory
import X.LocalStoreProvider
import X.LocalVMScope
import X.LoginRequestHelper
import X.LongPressListener
import X.LongPressPanelDismisser
import X.MainScheduler
import X.ManageModeObserver
import X.ManagementModeProperty
import X.ManagementVmArgs
import X.ManagementVmInitializer
import X.ManagementVmKeyProvider
import X.MetadataType
import X.NameFormatter
import X.NicknameBinder
import X.OptionLongPressListener
import X.OptionTouchListener
import X.Pair2
import X.PanelAction
import X.PanelActionStyle
import X.PanelDismissListener
import X.PanelPadding
import X.PixelRounding
import X.PollDetailTask
import X.PollOptionItem
import X.PollOptionUtils
import X.PollPayload
import X.PollStateReducer
import X.PollTitleBoldSetting
import X.PollTitleFontVariation
import X.PollTitleFontWeight
import X.PollVmArgs
import X.PollVmFactory
import X.PollVoteRequest
import X.PollVoteTask
import X.PostVoteTask
import X.ProfileNavigator
import X.Quad
import X.Quint
import X.ReceiverHolder
import X.RefreshedVoteClickListener
import X.RelationLabelBinder
import X.RelationLabelStyler
import X.RelativeTimeFormatter
import X.RemainderComparator
import X.ReportPollAction
import X.ScaleXAnimation
import X.ScaleYAnimation
import X.ScopedViewModelLazy
import X.SelectedIconProvider
import X.SkylightReporter
import X.SkylightScene
import X.SkylightSceneRequest
import X.SocialAvatarEntry
import X.SocialEntryResetSetting
import X.SocialEntryRules
import X.SourceRegistry
import X.SpringAnimator
import X.StateSelector
import X.StoryAvatarExperiment
import X.StoryAvatarSetting
import X.StoryRingAvatarView
import X.SubscribeConfigs
import X.SubscriptionHandle
import X.TitleFontStyler
import X.ToastBuilder
import X.TouchListener
import X.Triple2
import X.TypefaceFactory
import X.UserInfoProvider
import X.UsernameClickRunnable
import X.UsernameClickRunnable2
import X.UsernameClickRunnable3
import X.VerifyBadgeBinder
import X.ViewClickCallback
import X.ViewClickListener
import X.ViewExposureUtil
import X.ViewModelOwners
import X.ViewModelState
import X.ViewRecycler
import X.ViewStubInflater
import X.ViewUtils
import X.ViewUtils2
import X.VoteBarAnimator
import X.VoteBarView
import X.VoteClickListener
import X.VoteFollowUpChecker
import X.VoteFollowUpSetting
import android.app.Activity
import android.graphics.Typeface
import android.graphics.drawable.Drawable
import android.os.Build
import android.os.Looper
import android.text.TextUtils
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.LinearLayout
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.fragment.app.FragmentManager
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.lifecycleScope
import com.bytedance.assem.arch.viewModel.AssemVMLazy
import com.bytedance.assem.arch.viewModel.AssemViewModel
import com.bytedance.bpea.transmit.delegate.BPEAHandler
import com.bytedance.bpea.transmit.hook.HandlerHook
import com.bytedance.ies.powerlist.PowerCell
import com.bytedance.lighten.loader.SmartImageView
import com.bytedance.mt.protector.impl.collections.ListProtector
import com.bytedance.tux.input.TuxTextView
import com.ss.android.ugc.aweme.base.model.UrlModel
import com.ss.android.ugc.aweme.comment.commentlist.managementv2.CommentManagementAssemVM
import com.ss.android.ugc.aweme.comment.longpresspanel.ui.CommentLongPressFragment
import com.ss.android.ugc.aweme.comment.model.Comment
import com.ss.android.ugc.aweme.comment.model.CommentContextSource
import com.ss.android.ugc.aweme.comment.model.OptionCount
import com.ss.android.ugc.aweme.comment.model.PollInfo
import com.ss.android.ugc.aweme.comment.model.aweme
import com.ss.android.ugc.aweme.comment.model.enterFrom
import com.ss.android.ugc.aweme.comment.model.enterMethod
import com.ss.android.ugc.aweme.comment.model.eventType
import com.ss.android.ugc.aweme.comment.model.fromPage
import com.ss.android.ugc.aweme.comment.poll.CommentPollViewModel
import com.ss.android.ugc.aweme.commentv2.commentlist.viewmodel.CommentListAssemVM
import com.ss.android.ugc.aweme.compliance.api.ComplianceServiceProvider
import com.ss.android.ugc.aweme.feed.model.authorUid
import com.ss.android.ugc.aweme.profile.model.User
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import online.lihon.tiktok.R
import java.lang.ref.WeakReference
import java.util.concurrent.TimeUnit

class PollCell : PowerCell<CellBinder>(), ItemDisplayAware {
  /**
   * Pixel size of the 36 dp avatar, computed on first use and reused when avatarView is not
   * negative; in the negative mode avatarSizeLazy supplies the value instead.
   */
  var featureEnabledCache: Int? = null
  /**
   * Bare View used only as the target of the fill springs in applyVote when avatarView is not
   * negative; each bar is driven by the spring's update listener, not animated directly.
   */
  var placeholderView: View? = null
  /**
   * Avatar placeholder, created on the first author bind and reused when avatarView is not
   * negative; drawableLazy plays this role otherwise.
   */
  var placeholderDrawable: Drawable? = null
  /**
   * Root ConstraintLayout (R.id.f1e); it receives the card's long-press, touch and click
   * listeners, the manage-mode highlight, and the constraint changes in refreshCheckState.
   */
  var editPreviewApi: ConstraintLayout? = null
  /**
   * Card background image; it is visible only while the poll's pollStyle carries a non-empty
   * cardBgImageUrl and is emptied on unbind.
   */
  var editExitApi: SmartImageView? = null
  /**
   * Poll title text (R.id.sft); its font is set once in onItemViewCreated and its text on every
   * full bind.
   */
  var aiLivePhotoApi: TuxTextView? = null
  /**
   * LinearLayout that holds the option bars in the same order as optionViews.
   */
  var editStickerScene: LinearLayout? = null
  /**
   * Signed-in user's avatar thumbnail, read on each full bind; the bars show it on the voted
   * option, and while it is null no bar shows an avatar.
   */
  var changeAvatarApi: UrlModel? = null
  /**
   * True while the management view model reports manage mode; set at the start of each full bind
   * and read by refreshCheckState, updateOptionsEnabled and the click wiring.
   */
  var isMine = false
  /**
   * Selection checkbox, inflated from a stub by ensureCheckBox; it stays null until manage mode
   * first needs it.
   */
  var debugMatchByView: CheckBoxView? = null
  /**
   * Cached result of getSource; it stays null until a lookup succeeds.
   */
  var darkTextColors: CommentContextSource? = null
  var avatarContainer: FrameLayout? = null
  var avatarImage: AvatarImageView? = null
  /**
   * avatarFrame and storyAvatarImage are looked up again in the bind when a LazyAvatarFrameLayout
   * inflates its content late.
   */
  var avatarFrame: StoryRingAvatarView? = null
  /**
   * Created at most once per cell, in the author bind, and reused by later binds; unBind resets it
   * only when SocialEntryResetSetting is 1.
   */
  var socialEntry: SocialAvatarEntry? = null
  var storyAvatarImage: SmartImageView? = null
  /**
   * RelationLabelBinder built once per item view and handed a synthetic Comment on each author
   * bind.
   */
  var emptyCallbacks: RelationLabelBinder? = null
  var title: TextView? = null
  /**
   * Author name view (R.id.title); refreshCheckState moves its constraints, and unBind empties it.
   */
  var isRefine: TuxTextView? = null
  var aimeRepository: TuxTextView? = null
  var adData: TuxTextView? = null
  var timeView: TuxTextView? = null
  /**
   * Line showing the vote count and the remaining time, written by updateRemainText.
   */
  var promptText: TuxTextView? = null
  /**
   * Action text; updateActionStyle makes it visible and clickable only for status 3.
   */
  var actionView: TuxTextView? = null
  /**
   * Pending PostVoteTask posted on itemView with a delay; it is kept so that rebinds, detach and
   * later votes can remove it before it runs.
   */
  var editModel: PostVoteTask? = null
  /**
   * Background the root had when it was created; clearBackground puts it back after the
   * manage-mode highlight.
   */
  var defaultBackground: Drawable? = null

  // Negative values make the cell resolve its cached values through lazies.
  val avatarView = CellLazyConfig.mode
  /**
   * Holds one bar per safe option, in the order of PollOptionUtils.getSafeOptions, so position i
   * here means option i there; click handlers and animations rely on that match.
   */
  val optionViews: MutableList<VoteBarView> = ArrayList()

  init {
    // Creates the comment list view model delegate for the configured scope; the delegate is not kept.
    val scope: Any = DefaultVMScope.INSTANCE
    val vmClass = CommentListAssemVM::class
    val keyProvider = CommentListVmKeyProvider(vmClass)
    val args = CommentListVmArgs()
    if (scope == LocalVMScope.INSTANCE) {
      AssemVMLazy<CommentListAssemVM>(
          LocalScopeClassProvider(vmClass), keyProvider, LocalScopeFactory(), LocalStoreProvider(this),
          LocalLifecycleProvider(this), LocalHostProvider(this), args, LocalKeyProvider(this), null,
          LocalReceiverProvider(this)
      )
    } else if (scope is KeyedVMScope) {
      val ownerProvider = KeyedScopeOwner(this)
      val hostProvider = KeyedHostProvider(this)
      val classProvider = KeyedScopeClassProvider(vmClass)
      val resolved = lazy(KeyedScopeResolver(scope, ownerProvider))
      val storeProvider = KeyedStoreProvider(resolved)
      val lifecycleProvider = KeyedLifecycleProvider(resolved)
      val keyedKeyProvider = KeyedKeyProvider(resolved)
      val extraProvider = KeyedExtraProvider(resolved)
      val receiverProvider = KeyedReceiverProvider(resolved)
      AssemVMLazy<CommentListAssemVM>(
          classProvider, keyProvider, KeyedScopeFactory(), storeProvider, lifecycleProvider, hostProvider,
          args, keyedKeyProvider, extraProvider, receiverProvider
      )
    } else if (scope == DefaultVMScope.INSTANCE) {
      AssemVMLazy<CommentListAssemVM>(
          DefaultScopeClassProvider(vmClass), keyProvider, DefaultScopeFactory(), DefaultStoreProvider(this),
          DefaultLifecycleProvider(this), DefaultHostProvider(this), args, DefaultKeyProvider(this), null,
          DefaultReceiverProvider(this)
      )
    } else {
      if (scope != HostVMScope.INSTANCE) {
        throw IllegalArgumentException("Don't support this VMScope: $scope there")
      }
      AssemVMLazy<CommentListAssemVM>(
          HostScopeClassProvider(vmClass), keyProvider, HostScopeFactory(), HostStoreProvider(this),
          HostLifecycleProvider(this), HostOwnerProvider(this), args, null, null, HostReceiverProvider(this)
      )
    }
  }

  /**
   * Poll view model scoped to this cell's store owner and lifecycle; applyVote writes an immediate
   * state into it before launching the vote request.
   */
  val pollVM = ScopedViewModelLazy<CommentPollViewModel>(
      CommentPollViewModel::class, null, PollVmFactory(), ViewModelOwners.storeOwnerOf(this),
      CellLifecycleOwners.of(this), PollVmArgs(), null, null, null
  )

  @JvmField
  val managementVm = lazy(
      ManagementVmInitializer(
          this,
          CommentManagementAssemVM::class,
          ManagementVmKeyProvider(CommentManagementAssemVM::class),
          ManagementVmArgs(),
          null
      )
  )

  /**
   * Subscription handles; onDestroy disposes each one and then empties the list.
   */
  val debugScoreView: MutableList<SubscriptionHandle> = ArrayList()
  /**
   * Exists only when avatarView is negative, so the !! reads in the bind sit behind the same
   * check.
   */
  val avatarSizeLazy: Lazy<Int>? = if (avatarView < 0) lazy {
    DimensionUtils.dpToPx(
        itemView,
        36
    )
  } else null
  /**
   * Springs started by applyVote and playAvatarSpring; clearOptionViews cancels them all, so a
   * rebind or a new vote never leaves old springs writing into reused bars.
   */
  val feedView: MutableList<SpringAnimator> = ArrayList()
  val placeholderViewLazy: Lazy<View>? = if (avatarView < 0) lazy { View(itemView.context) } else null
  /**
   * Main-looper handler; cancelDelayed removes dismissRunnable from it.
   */
  val mainHandler = BPEAHandler(Looper.getMainLooper())
  val dismissRunnable = Runnable { dismissLongPress() }
  val drawableLazy: Lazy<Drawable?>? = if (avatarView < 0) lazy {
    AvatarPlaceholderFactory.createAvatarPlaceholderDrawable(
        36f,
        itemView.context
    )
  } else null
  val iconLazy = lazy(SelectedIconProvider(this))

  /**
   * Returns null when there is no source or its common model has no event type.
   */
  fun getEventType(): String? {
    return getSource()?.commonModel?.eventType
  }

  /**
   * Handles a long press on the card. It returns false, leaving the press unconsumed, when there
   * is no item or the poll status is 1. In manage mode it returns true without opening anything.
   * Otherwise it opens a panel with a single action (delete when the current user is the video's
   * author, report when not) and sends two tracking events. It still returns true when no
   * FragmentActivity is found and no panel is shown.
   */
  fun showLongPressMenu(): Boolean {
    val cellItem: CellBinder = item ?: return false
    if (isMine) return true
    if (cellItem.pollStatus == 1) return false
    val aweme = getSource()?.aweme()
    val enterFrom = getSource()?.enterFrom() ?: ""
    var fragment = getFragment()
    // A fragment that is not added is dropped, so its child fragment manager is never used.
    if (fragment == null || !fragment.isAdded) {
      fragment = null
    }
    val source = getSource()
    // The child manager is used only for the refactored title panel with an attached fragment;
    // otherwise this is null and the panel falls back to the activity's supportFragmentManager.
    val fragmentManager: FragmentManager? =
      if (source != null && source.isRefactorTitlePanel() && fragment != null) {
        fragment.childFragmentManager
      } else {
        null
      }
    val context = itemView.context
    val dismissListener = PanelDismissListener()
    val authorUid = getSource()?.aweme()?.authorUid
    val actions = listOf(
        if (CurrentUserChecker.isCurrentUser(authorUid)) {
          PanelAction(
              "delete", R.raw.icon_trash_bin, context.getString(R.string.h02),
              DeletePollAction(this, cellItem), PanelActionStyle(0, false, null, 6), dismissListener
          )
        } else {
          PanelAction(
              "report", R.raw.icon_flag, context.getString(R.string.t_f),
              ReportPollAction(this, cellItem), PanelActionStyle(0, false, null, 6), dismissListener
          )
        }
    )
    // Content padding of 16 dp, 10 dp, 16 dp and 10 dp, each converted to pixels and rounded to a
    // whole pixel.
    val entryPoint = PanelPadding(
        PixelRounding.round(DpConverter.toPx(16)),
        PixelRounding.round(DpConverter.toPx(10)),
        PixelRounding.round(DpConverter.toPx(16)),
        PixelRounding.round(DpConverter.toPx(10))
    )
    val topActivity = ActivityProvider2.current()?.topActivity()
    val activity: Activity? = if (topActivity != null) ActivityResolver.findActivity(topActivity) else null
    if (activity is FragmentActivity) {
      val panel = CommentLongPressFragment()
      panel.aweme = aweme
      panel.actions = actions
      panel.contentPadding = entryPoint
      panel.topContent = null
      panel.enterFrom = enterFrom
      panel.showPanel(activity, fragmentManager ?: activity.supportFragmentManager)
    }

    // First event: the long press itself; it is sent only when the source has an aweme.
    val enterMethod = getSource()?.enterMethod()
    if (aweme != null) {
      val logParams = EventParams3()
      logParams.put("message_type", "comment_poll")
      logParams.put("enter_from", enterFrom)
      logParams.put("enter_method", enterMethod)
      logParams.put("group_id", aweme.aid)
      logParams.put("author_id", aweme.author?.uid)
      logParams.putValue(EnterPositionHelper.followStatusOf(aweme.author), "follow_status")
      EnterPositionHelper.appendAwemeParams(aweme, logParams)
      CommentTracker.sendEvent(
          logParams,
          "ttinter_comment_multi_genre_hotzone_long_press"
      )
    }

    // Second event: the quick menu shown, with function_type matching the action chosen above, so
    // delete_poll pairs with the delete action.
    val functionAuthorUid = getSource()?.aweme()?.authorUid
    val type2 = if (CurrentUserChecker.isCurrentUser(functionAuthorUid)) "delete_poll" else "report_poll"
    val enterMethod2 = getSource()?.enterMethod()
    if (aweme != null) {
      val logParams2 = EventParams3()
      logParams2.put("message_type", "comment_poll")
      logParams2.put("function_type", type2)
      logParams2.put("enter_from", enterFrom)
      logParams2.put("enter_method", enterMethod2)
      logParams2.put("group_id", aweme.aid)
      logParams2.put("author_id", aweme.author?.uid)
      logParams2.putValue(EnterPositionHelper.followStatusOf(aweme.author), "follow_status")
      EnterPositionHelper.appendAwemeParams(aweme, logParams2)
      CommentTracker.sendEvent(
          logParams2,
          "ttinter_comment_multi_genre_quick_menu_show"
      )
    }

    return true
  }

  /**
   * Restores the background the root had when it was created, removing the highlight set by
   * updateHighlight.
   */
  fun clearBackground() {
    editPreviewApi?.background = defaultBackground
  }

  /**
   * Syncs the checkbox and highlight with manage mode, then, when CommentLayoutAdjustSetting is
   * on, rewires the header's ConstraintLayout constraints according to which optional views the
   * inflated layout contains. Every constraint is written only when it differs from the current
   * value, so repeated binds leave unchanged params alone.
   */
  fun refreshCheckState() {
    if (isMine) {
      ensureCheckBox()
      // The visibility values 0 here and 8 below match Android's View.VISIBLE and View.GONE.
      debugMatchByView?.let { ViewUtils.setCheckBoxVisibility(it, 0) }
      val cellItem: CellBinder? = item
      // Only polls with an id that are still open can be selected in manage mode.
      val enabled = if (cellItem != null) {
        val id = cellItem.pollInfo.pollId
        val status = cellItem.pollStatus
        // For example, pollId 42 with status 0 enables the box, while pollId 0 or status 1 leaves
        // it disabled and unchecked.
        id > 0L && status == 0
      } else {
        false
      }
      debugMatchByView?.isEnabled = enabled
      // Checked state comes from selectedPolls keyed by pollId, so a selection survives rebinds
      // and view recycling.
      val checked = if (enabled && cellItem != null) {
        val id = cellItem.pollInfo.pollId
        getManagementVm().selectedPolls.containsKey(id)
      } else {
        false
      }
      debugMatchByView?.isChecked = checked
      updateHighlight(checked)
    } else {
      // Outside manage mode the box is reset before being hidden, so a recycled view carries no
      // stale check or disabled state.
      debugMatchByView?.isChecked = false
      debugMatchByView?.isEnabled = true
      debugMatchByView?.let { ViewUtils.setCheckBoxVisibility(it, 8) }
      clearBackground()
    }

    if (CommentLayoutAdjustSetting.isEnabled()) {
      val root: View? = editPreviewApi
      if (root != null) {
        // R.id.u6i, R.id.ehw and R.id.ooi may be missing from the inflated layout; whether each
        // exists decides which constraint case applies below.
        val hasSticker = root.findViewById<View>(R.id.u6i) != null
        val hasBubble = root.findViewById<View>(R.id.ehw) != null
        val mineView = root.findViewById<View>(R.id.ooi)
        val hasMine = mineView != null && mineView.visibility != View.GONE
        // The avatar frame starts at the parent edge when the checkbox is missing or GONE, and
        // after the checkbox otherwise; startToEnd of -1 marks it as unset.
        val frame = avatarContainer ?: root.findViewById<View>(R.id.iih)
        val frameLp = frame.layoutParams
        if (frameLp is ConstraintLayout.LayoutParams) {
          if (!hasMine) {
            if (frameLp.startToEnd != -1) {
              frameLp.startToEnd = -1
              frameLp.startToStart = ConstraintLayout.LayoutParams.PARENT_ID
              ViewUtils.setLayoutParams(frame, frameLp)
            }
          } else if (frameLp.startToEnd != R.id.ooi) {
            frameLp.startToStart = -1
            frameLp.startToEnd = R.id.ooi
            ViewUtils.setLayoutParams(frame, frameLp)
          }
        }

        // Three cases place the name, the R.id.ene view and the time view: with no bubble and
        // R.id.ene visible, with no bubble and R.id.ene hidden, and with a bubble present.
        val thanks = root.findViewById<View>(R.id.ene)
        if (!hasBubble) {
          if (thanks != null && thanks.visibility == View.VISIBLE) {
            // Name wraps its content with a constrained width and ends before R.id.en8, so a long
            // name is cut short instead of pushing R.id.ene off the row.
            val name = isRefine
            if (name != null) {
              val lp = name.layoutParams
              if (lp is ConstraintLayout.LayoutParams) {
                if (lp.width != ConstraintLayout.LayoutParams.WRAP_CONTENT || !lp.constrainedWidth || lp.endToStart != R.id.en8) {
                  lp.width = ConstraintLayout.LayoutParams.WRAP_CONTENT
                  lp.constrainedWidth = true
                  lp.endToStart = R.id.en8
                  ViewUtils.setTextLayoutParams(name, lp)
                }
              }
            }
            thanks?.let { ld ->
              val lp = ld.layoutParams
              if (lp is ConstraintLayout.LayoutParams) {
                if (lp.endToStart != R.id.jxj) {
                  lp.endToStart = R.id.jxj
                  ViewUtils.setLayoutParams(ld, lp)
                }
              }
            }
            root.findViewById<View>(R.id.z5j)?.let { time ->
              val lp = time.layoutParams
              if (lp is ConstraintLayout.LayoutParams) {
                if (lp.startToEnd != R.id.ene) {
                  lp.startToEnd = R.id.ene
                  ViewUtils.setLayoutParams(time, lp)
                }
              }
            }
          } else {
            // With R.id.ene hidden, the name ends before R.id.jxj and the time view is anchored to
            // the name instead.
            val name = isRefine
            if (name != null) {
              val lp = name.layoutParams
              if (lp is ConstraintLayout.LayoutParams) {
                if (lp.width != ConstraintLayout.LayoutParams.WRAP_CONTENT || !lp.constrainedWidth || lp.endToStart != R.id.jxj) {
                  lp.width = ConstraintLayout.LayoutParams.WRAP_CONTENT
                  lp.constrainedWidth = true
                  lp.endToStart = R.id.jxj
                  ViewUtils.setTextLayoutParams(name, lp)
                }
              }
            }
            root.findViewById<View>(R.id.z5j)?.let { time ->
              val lp = time.layoutParams
              if (lp is ConstraintLayout.LayoutParams) {
                if (lp.startToEnd != R.id.title) {
                  lp.startToEnd = R.id.title
                  ViewUtils.setLayoutParams(time, lp)
                }
              }
            }
          }
        } else {
          // With a bubble, the name takes width 0 (match constraints) up to R.id.en8, and both
          // R.id.ene and the time view anchor to the bubble.
          val name = isRefine
          if (name != null) {
            val lp = name.layoutParams
            if (lp is ConstraintLayout.LayoutParams) {
              if (lp.width != 0 || lp.constrainedWidth || lp.endToStart != R.id.en8) {
                lp.width = 0
                lp.constrainedWidth = false
                lp.endToStart = R.id.en8
                ViewUtils.setTextLayoutParams(name, lp)
              }
            }
          }
          thanks?.let { ld ->
            val lp = ld.layoutParams
            if (lp is ConstraintLayout.LayoutParams) {
              if (lp.endToStart != R.id.ehw) {
                lp.endToStart = R.id.ehw
                ViewUtils.setLayoutParams(ld, lp)
              }
            }
          }
          root.findViewById<View>(R.id.z5j)?.let { time ->
            val lp = time.layoutParams
            if (lp is ConstraintLayout.LayoutParams) {
              if (lp.startToEnd != R.id.ehw) {
                lp.startToEnd = R.id.ehw
                ViewUtils.setLayoutParams(time, lp)
              }
            }
          }
        }

        // The title line sits below the sticker and aligns with it when the sticker exists, and
        // with the name view otherwise.
        root.findViewById<View>(R.id.sft)?.let { line ->
          val lp = line.layoutParams
          if (lp is ConstraintLayout.LayoutParams) {
            val top = if (hasSticker) R.id.u6i else R.id.title
            if (lp.topToBottom != top || lp.startToStart != top) {
              lp.topToBottom = top
              lp.startToStart = top
              ViewUtils.setLayoutParams(line, lp)
            }
          }
        }
      }
    }
  }

  /**
   * Prefers the current lifecycle owner when it is a Fragment and falls back to resolving a
   * fragment from itemView, so the result can be null.
   */
  fun getFragment(): Fragment? {
    val currentOwner = currentLifecycleOwner
    if (currentOwner is Fragment) {
      return currentOwner
    }
    return FragmentResolver.find(itemView)
  }

  /**
   * Cancels every tracked spring, forgets them, and stops the bars' view animations with their
   * horizontal offset reset to 0; the bars stay in optionViews.
   */
  fun clearOptionViews() {
    for (animator in feedView) {
      animator.cancel()
    }
    feedView.clear()
    for (view in optionViews) {
      ViewUtils2.cancelAnimation(view)
      view.translationX = 0f
    }
  }

  /**
   * Removes any pending dismissRunnable from mainHandler.
   */
  fun cancelDelayed() {
    mainHandler.removeCallbacks(dismissRunnable)
  }

  /**
   * Disposes the subscriptions made in onItemViewCreated, such as the manage-mode observer.
   */
  override fun onDestroy() {
    super.onDestroy()
    debugScoreView.forEach { m -> m.dispose() }
    debugScoreView.clear()
  }

  /**
   * Finds and styles the views once per item view, wires the card, avatar and name listeners and
   * accessibility scaling, and subscribes to manage mode. Bind methods depend on these fields
   * being set first.
   */
  override fun onItemViewCreated() {
    super.onItemViewCreated()
    val root = itemView.findViewById<ConstraintLayout>(R.id.f1e)
    editPreviewApi = root
    defaultBackground = root?.background
    editExitApi = itemView.findViewById(R.id.dm5)
    val pollTitle = itemView.findViewById<TuxTextView>(R.id.sft)
    aiLivePhotoApi = pollTitle

    if (pollTitle != null) {
      TitleFontStyler.applyAccessibleFont(pollTitle)
      if (PollTitleBoldSetting.isEnabled()) {
        TitleFontStyler.applyBold(pollTitle)
      }
      val weight = PollTitleFontWeight.get()
      // A custom weight applies only on API 26 and above and only when the weight is positive.
      // Typefaces are shared across cells through the companion cache, so with weight 500 and
      // variation 0 the key "500:0" is built once and reused by every later cell. A typeface that
      // comes back null leaves the default font in place and is not cached.
      if (Build.VERSION.SDK_INT >= 26 && weight > 0) {
        val variation = (PollTitleFontVariation.lazyValue.value as Number).toInt()
        val key = "$weight:$variation"
        val cache = typefaceCache
        var typeface = cache[key]
        if (typeface == null) {
          typeface = if (variation > 0) {
            TypefaceFactory.create(0f, weight, variation.toFloat(), 0f, null, 0f, 0, null, 249)
          } else {
            TypefaceFactory.create(0f, weight, 0f, 0f, null, 0f, 0, null, 253)
          }
          if (typeface != null) {
            pollTitle.typeface = typeface
            cache[key] = typeface
          }
        } else {
          pollTitle.typeface = typeface
          cache[key] = typeface
        }
      }
    }

    editStickerScene = itemView.findViewById(R.id.sfq)
    avatarContainer = itemView.findViewById(R.id.iih)
    avatarImage = itemView.findViewById(R.id.blf)
    val ring = itemView.findViewById<StoryRingAvatarView>(R.id.io7)
    avatarFrame = ring
    storyAvatarImage = ring?.findViewById(R.id.blf)
    isRefine = itemView.findViewById(R.id.title)

    // The container is passed to ViewRecycler before the ring is sized.
    avatarContainer?.let { ViewRecycler.recycle(it) }
    avatarFrame?.setRingStrokeWidthByAvatarSize(
        36
    )

    // The ring is a 46 dp square around the 36 dp avatar, with its stroke width chosen from the 36
    // dp size.
    avatarFrame?.let { frame ->
      val lp = frame.layoutParams as ViewGroup.LayoutParams
      lp.width = DimensionUtils.dpToPx(frame, 46)
      lp.height = DimensionUtils.dpToPx(frame, 46)
      ViewUtils.setLayoutParams(frame, lp)
    }
    aimeRepository = itemView.findViewById(R.id.en8)
    adData = itemView.findViewById(R.id.ene)
    timeView = itemView.findViewById(R.id.sga)
    promptText = itemView.findViewById(R.id.sfa)
    actionView = itemView.findViewById(R.id.sfs)

    // Label text color stays 0 when the attribute cannot be resolved from the label's context.
    var labelColor = 0
    emptyCallbacks = RelationLabelBinder(itemView, getSource()?.aweme(), getEventType(), false)

    val relationLabel = itemView.findViewById<TextView>(R.id.tv_relation_label)
    title = relationLabel
    relationLabel?.setBackgroundResource(R.drawable.aft)
    val label = title
    if (label != null) {
      val context = label.context
      if (context != null) {
        val color = AttrResolver.resolveColor(R.attr.a2a, context)
        if (color != null) {
          labelColor = color
        }
      }
      label.setTextColor(labelColor)
    }

    // The root takes the card's long press (showLongPressMenu), touch and click highlighting.
    editPreviewApi?.setOnLongClickListener(LongPressListener(this))
    editPreviewApi?.setOnTouchListener(TouchListener(this))
    editPreviewApi?.let { ViewUtils.setRootClickListener(it, HighlightClickListener(this)) }

    AccessibilityScaler.applyDefault(avatarImage, AvatarBindKey.AVATAR, 0f, null, 12)
    AccessibilityScaler.applyDefault(isRefine, AvatarBindKey.USERNAME, 0f, null, 12)
    AccessibilityScaler.applyDefault(adData, AvatarBindKey.USERNAME, 0f, null, 12)
    AccessibilityScaler.applyDefault(aimeRepository, AvatarBindKey.USERNAME, 0f, null, 12)
    avatarImage?.importantForAccessibility = View.IMPORTANT_FOR_ACCESSIBILITY_NO

    // The three name views share one AvatarClickListener through separate runnables, while the
    // avatar image gets its own runnable.
    val cm = AvatarClickListener(this)
    avatarImage?.let { ViewUtils.bindClick(AvatarClickRunnable(this), it) }
    isRefine?.let { ViewUtils.bindClick(UsernameClickRunnable(cm), it) }
    adData?.let { ViewUtils.bindClick(UsernameClickRunnable2(cm), it) }
    aimeRepository?.let { ViewUtils.bindClick(UsernameClickRunnable3(cm), it) }

    ViewExposureUtil.toUIThreadByExperimental(itemView, CardExposureCallback(this))

    // Observes ManagementModeProperty on the management view model; the handle is stored so that
    // onDestroy can dispose it.
    val handle = AssemEventBinder.selectSubscribeDefault(
        this, getManagementVm(), ManagementModeProperty.INSTANCE, SubscribeConfigs.defaultConfig(),
        ManageModeObserver(this), 4
    )
    debugScoreView.add(handle)
  }

  /**
   * A detached cell drops its pending follow-up task and long-press dismissal and loses any
   * highlight.
   */
  override fun onViewDetachedFromWindow() {
    super.onViewDetachedFromWindow()
    val aq = editModel
    if (aq != null) {
      HandlerHook.viewRemoveCallbacks(itemView, aq)
    }
    editModel = null
    cancelDelayed()
    clearBackground()
  }

  /**
   * With the refactored title panel and an added fragment, it dismisses the panel tagged
   * "comment_long_press_panel" in the fragment's child manager, the same manager showLongPressMenu
   * used. In every other case it falls back to LongPressPanelDismisser for the context.
   */
  fun dismissLongPress() {
    var fragment = getFragment()
    var panel: Fragment? = null
    if (fragment == null || !fragment.isAdded) {
      fragment = null
    }
    val source = getSource()
    if (source != null && source.isRefactorTitlePanel()) {
      if (fragment != null) {
        panel = fragment.childFragmentManager.findFragmentByTag("comment_long_press_panel")
      }
      if (panel is DialogFragment) {
        panel.dismissAllowingStateLoss()
        return
      }
    }
    LongPressPanelDismisser.dismiss(itemView.context)
  }

  /**
   * Inflates the checkbox stub once, as view R.id.ooi, which the layout code in refreshCheckState
   * looks for; later calls reuse the existing view.
   */
  fun ensureCheckBox() {
    if (debugMatchByView == null) {
      val nh = ViewStubInflater.inflate(R.id.n70, R.id.ooi, itemView) as CheckBoxView?
      debugMatchByView = nh
      nh?.let { ViewUtils.setCheckBoxClickListener(it, CheckBoxClickListener(this)) }
    }
  }

  /**
   * Reading this creates the management view model on first use.
   */
  fun getManagementVm(): CommentManagementAssemVM = managementVm.value as CommentManagementAssemVM

  /**
   * Resets the cell for recycling: springs, the pending dismissal, the avatar and text views and
   * the card image are cleared. Emptying optionViews makes the next full bind rebuild the bars,
   * because its rebuild check is true for an empty list.
   */
  override fun unBind() {
    clearOptionViews()
    cancelDelayed()
    changeAvatarApi = null

    editExitApi?.setImageDrawable(null)
    editExitApi?.let { ViewUtils.setImageVisibility(8, it) }

    // The social entry is reset only when SocialEntryResetSetting is exactly 1.
    if ((SocialEntryResetSetting.lazyValue.value as Number).toInt() == 1) {
      socialEntry?.reset()
    }

    // When a story-avatar flag is on, AvatarContainerSetting decides whether the story image or
    // the plain avatar image is cleared.
    if (StoryAvatarSetting.isEnabled() || StoryAvatarExperiment.isEnabled()) {
      if (!AvatarContainerSetting.isEnabled()) {
        storyAvatarImage?.setImageResource(0)
      } else {
        avatarImage?.setImageResource(0)
      }
    }
    avatarImage?.setImageDrawable(null)
    isRefine?.text = ""
    aimeRepository?.text = ""
    aimeRepository?.let { ViewUtils.setTextVisibility(it, 8) }
    adData?.let { ViewUtils.setTextVisibility(it, 8) }
    timeView?.text = ""
    promptText?.text = ""
    actionView?.let { ViewUtils.setTextVisibility(it, 8) }
    actionView?.let { ViewUtils.setTextClickListener(it, null) }

    // Alpha goes back to 1 because updateOptionsEnabled may have dimmed a bar to 0.4.
    optionViews.forEach {
      ViewUtils2.cancelAnimation(it)
      it.alpha = 1f
    }
    optionViews.clear()
    super.unBind()
  }

  fun getPollVm(): CommentPollViewModel = pollVM.value as CommentPollViewModel

  /**
   * Looks up the CommentContextSource registered under "source_default_key" for the owner of
   * itemView and caches the first non-null result; a null result is not cached, so the next call
   * tries again.
   */
  fun getSource(): CommentContextSource? {
    if (darkTextColors == null) {
      val holder = SourceRegistry.find(
          FragmentUtils.ownerOf(itemView, null),
          "source_default_key",
          CommentContextSource::class.java,
          null
      )
      darkTextColors = holder?.source as CommentContextSource?
    }
    return darkTextColors
  }

  /**
   * Full bind. It drops the pending follow-up task, reads manage mode, sets the card image, binds
   * the author header, the checkbox and the status text, and then either rebuilds the option bars
   * or updates them in place. The bars are rebuilt when their count differs from the safe options
   * or when there are none.
   */
  override fun onBindItemView(cellItem: CellBinder) {
    clearOptionViews()
    val pending = editModel
    if (pending != null) {
      HandlerHook.viewRemoveCallbacks(itemView, pending)
    }
    editModel = null
    // Manage mode is read here, before refreshCheckState and the click wiring below use isMine.
    isMine = getManagementVm().isInManageMode()

    val poll = cellItem.pollInfo
    val cardBgImageUrl = poll.pollStyle?.cardBgImageUrl

    val view = editExitApi
    if (view != null) {
      if (!cardBgImageUrl.isNullOrEmpty()) {
        ViewUtils.setImageVisibility(0, view)
        val request = ImageLoader.load(cardBgImageUrl)
        request.into(view)
        request.display()
      } else {
        ViewUtils.setImageVisibility(8, view)
        view.setImageDrawable(null)
      }
    }

    val pollEnded = (cellItem.pollStatus != 0)

    // Any exception while reading the current user, including a failed cast, yields null, and then
    // no bar shows an avatar.
    val userAvatar = runCatching {
      val service = AccountServiceHolder.get()
      (service as UserInfoProvider?)?.curUser?.avatarThumb
    }.getOrNull()
    changeAvatarApi = userAvatar

    val ow = getSource()?.aweme()?.author
    val u = getEventType()

    // The author header is bound only for an author with a non-empty uid; otherwise the name, the
    // extra labels, the avatar and the social entry are cleared.
    if (ow != null && !TextUtils.isEmpty(ow.uid)) {
      run bindAuthor@{
        // Placeholder and size come from the lazies when avatarView is negative and from the
        // cached fields otherwise; both paths give a 36 dp placeholder and size.
        val ph = if (avatarView < 0) drawableLazy!!.value else (placeholderDrawable
            ?: AvatarPlaceholderFactory.createAvatarPlaceholderDrawable(36f, itemView.context).also { placeholderDrawable = it })
        val icon = iconLazy.value
        val size = if (avatarView < 0) avatarSizeLazy!!.value else (featureEnabledCache
            ?: DimensionUtils.dpToPx(
                itemView,
                36
            ).also { featureEnabledCache = it })
        AvatarLoader.bindAvatar(ow, null, ph, icon, size, avatarImage)

        // With DisplayNameSetting on and a non-empty userDisplayName, the display name is used; in
        // every other case the formatter builds the name from the user and the event type.
        val displayName = if (DisplayNameSetting.current().enabled) {
          if (TextUtils.isEmpty(ow.userDisplayName)) {
            NameFormatter.format(ow, u, true, true)
          } else {
            NameFormatter.formatWithDisplayName(ow, ow.userDisplayName)
          }
        } else {
          NameFormatter.format(ow, u, true, true)
        }

        isRefine?.let { tv ->
          val color = AttrResolver.resolveColor(R.attr.a2d, itemView.context) ?: 0
          // The nickname color falls back to 0 and its second color to a fixed value when the
          // attributes cannot be resolved.
          val fallback = AttrResolver.resolveColor(R.attr.a2a, itemView.context) ?: -16777216
          NicknameBinder.bind(color, fallback, tv, displayName)
        }

        VerifyBadgeBinder.bind(itemView.context, ow.customVerify, ow.enterpriseVerifyReason, isRefine)

        val aweme2 = getSource()?.aweme()
        // Synthetic comment of type 1 by the poll author, built only to feed RelationLabelBinder;
        // it gets label type 1 and a label string when the poll author is the video's author.
        val comment = Comment().apply {
          commentType = 1
          user = ow
          replyToUserName = null
          replyToReplyId = null
          if (ow.uid == aweme2?.authorUid) {
            labelType = 1
            labelText = adData?.resources?.getString(2131827153)
          }
        }
        val bd = emptyCallbacks
        if (bd != null) {
          val eventType = getEventType()
          val source = getSource()
          bd.aweme = aweme2
          bd.eventType = eventType
          bd.source = source
          bd.bind(comment)
        }

        title?.let { RelationLabelStyler.apply(it, null) }

        val aweme3 = getSource()?.aweme()
        val myUid = ChatSessionType.currentUid()
        val isSelfAwemeAuthor = myUid == aweme3?.authorUid
        val followsAuthor = aweme3?.author?.followStatus == 2
        // Inputs are the author's follow status, whether the current user wrote the video, whether
        // the video author's followStatus is 2, and whether the poll author is the current user.
        val commentShouldDisplay = SocialEntryRules.shouldDisplay(
            EnterPositionHelper.followStatusOf(ow),
            isSelfAwemeAuthor,
            followsAuthor,
            ow.uid == myUid
        )

        if (AvatarContainerSetting.isEnabled()) {
          // With the container setting on, the rest is skipped when nothing should be shown and no
          // social entry exists yet, so no entry is created for nothing.
          if (!commentShouldDisplay && socialEntry == null) {
            return@bindAuthor
          }
          val container = avatarContainer
          // The avatar container inflates its content lazily; look the views up again once it has.
          if (container is LazyAvatarFrameLayout && container.inflateIfNeeded()) {
            val frame = itemView.findViewById<StoryRingAvatarView>(R.id.io7)
            avatarFrame = frame
            storyAvatarImage = frame?.findViewById(R.id.blf)
            avatarFrame?.setRingStrokeWidthByAvatarSize(
                36
            )
            avatarFrame?.let { ringView ->
              val lp = ringView.layoutParams as ViewGroup.LayoutParams
              lp.width = DimensionUtils.dpToPx(ringView, 46)
              lp.height = DimensionUtils.dpToPx(ringView, 46)
              ViewUtils.setLayoutParams(ringView, lp)
            }
          }
        }

        // The entry is created once, and only when the ring, a fragment and an event type all
        // exist; otherwise it stays null and the next bind tries again.
        if (socialEntry == null) {
          val viewHolder = avatarFrame
          val fragment = getFragment()
          val eventType = getEventType()
          socialEntry = if (viewHolder != null && fragment != null && eventType != null) {
            val request = SkylightSceneRequest(
                MetadataType.STORY,
                viewHolder,
                fragment,
                SkylightScene.COMMENT
            )
            request.eventType = eventType
            request.panelName = "interaction_panel"
            request.autoStart = false
            SkylightReporter.INSTANCE.create(request)
          } else {
            null
          }
        }

        // Binding null keeps an existing entry from showing the previous user.
        if (commentShouldDisplay) socialEntry?.bindUser(ow) else socialEntry?.bindUser(null)
      }
    } else {
      isRefine?.text = ""
      aimeRepository?.let { ViewUtils.setTextVisibility(it, 8) }
      adData?.let { ViewUtils.setTextVisibility(it, 8) }
      avatarImage?.setImageDrawable(null)
      socialEntry?.bindUser(null)
    }

    // Runs after isMine is set so the checkbox and layout match the current mode.
    refreshCheckState()

    // A non-zero status goes through updateActionStyle, which still writes the text lines for
    // statuses other than 1 and 3; an open poll writes them directly.
    if (pollEnded) {
      updateActionStyle(cellItem.pollStatus)
    } else {
      updateRemainText(poll)
      updateCreateTime(poll)
    }

    aiLivePhotoApi?.text = poll.title ?: ""

    val options = PollOptionUtils.getSafeOptions(poll)
    // For example, a recycled cell that showed 3 bars and now binds a 4-option poll removes every
    // child and builds 4 new bars; 3 options again are updated in place.
    if (optionViews.size != options.size || optionViews.isEmpty()) {
      editStickerScene?.let { ViewUtils.removeAllChildren(it) }
      optionViews.clear()
      val percentages = buildOptionPercentages(poll)
      val ctx = itemView.context
      val barHeight = DimensionUtils.dpToPx(itemView, 48)
      val gap = DimensionUtils.dpToPx(itemView, 8)
      // avatarIndex and voted are both the position of the user's chosen option, or -1 when the
      // user has not voted.
      val avatarIndex = findUserOptionIndex(poll)
      val voted = findUserOptionIndex(poll)
      val avatar = changeAvatarApi
      val hasVoted = hasVoted(poll)

      options.forEachIndexed { index, option ->
        val percell = percentages.getOrElse(index) { PollOptionItem(0, "") }
        val bar = VoteBarView(ctx)
        val lp = LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, barHeight)
        // Each bar is 48 dp tall with an 8 dp gap below it, except the last bar.
        if (index < options.size - 1) lp.bottomMargin = gap

        ViewUtils2.cancelAnimation(bar)
        bar.layoutParams = lp
        bar.setOptionLabel(option.text)
        bar.setFillPercent(percell.percent.toFloat())
        bar.setDisplayPercentText(percell.percentText)
        bar.setHasAnyVote(option.count > 0)
        // For example, with 3 options, a vote on position 1 and a known avatar, only bar 1 is
        // selected, has active text and shows the avatar at full scale; every bar shows its
        // percent because hasVoted is true.
        bar.setSelectedOption(index == voted)
        bar.setHasSelection(hasVoted)
        bar.setTextActive(if (hasVoted && index == voted) 1f else 0f)
        bar.setPercentAlpha(if (hasVoted) 1f else 0f)
        bar.setAvatarScale(if (index == avatarIndex && avatar != null) 1f else 0f)
        bar.setAvatarAlpha(if (index == avatarIndex && avatar != null) 1f else 0f)
        bar.bindAvatar(avatar, index == avatarIndex && avatar != null)

        // In manage mode the bar is not clickable, so a tap cannot vote.
        if (!isMine) {
          ViewUtils.setOptionClickListener(bar, VoteClickListener(this, index))
        } else {
          bar.isClickable = false
        }

        bar.setOnLongClickListener(OptionLongPressListener(this))
        bar.setOnTouchListener(OptionTouchListener(this))
        editStickerScene?.addView(bar)
        optionViews.add(bar)
      }
      // This may replace the vote listener with ViewClickListener or remove it, depending on
      // status and mode.
      updateOptionsEnabled(cellItem.pollStatus)
    } else {
      refreshOptionsInPlace(poll)
      updateOptionsEnabled(cellItem.pollStatus)
    }
  }

  /**
   * Pops the user's avatar on a bar from scale 0 and alpha 0 to 1 with the same spring constants
   * as the fill springs; the animator is tracked in feedView so clearOptionViews can cancel it.
   */
  fun playAvatarSpring(view: VoteBarView) {
    val avatar = view.avatarView
    val config = AnimationConfig2(
        AnimationType.SPRING,
        AnimationOwner(FloatValue(322.27f), FloatValue(35.9f)),
        listOf(
            AnimationProperty("scaleX", ScaleXAnimation(0f, 1f)),
            AnimationProperty("scaleY", ScaleYAnimation(0f, 1f)),
            AnimationProperty("alpha", AlphaRange(0f, 1f))
        )
    )
    val animator = SpringAnimator(itemView.context, avatar, config, false)
    feedView.add(animator)
    animator.start(true)
  }

  /**
   * Writes the vote count, joined with " · " to the remaining time when that time is not empty.
   * Statuses 2, 3 and 4 use the expired string directly. Statuses 0 and 1 count down from
   * expireMillis, and any other status or missing times give no time part.
   */
  fun updateRemainText(info: PollInfo) {
    val expireText = when (info.pollStatus) {
      2, 3, 4 -> itemView.context.getString(2131829427)
      else -> when {
        info.pollStatus == 1 || info.pollStatus == 0 -> {
          val expireMs = expireMillis(info)
          if (expireMs != null) {
            val left = expireMs - System.currentTimeMillis()
            if (left <= 0L) {
              itemView.context.getString(2131829427)
            } else {
              // Each unit is rounded up: 36 hours left gives 1.5 days, shown as 2 days; 90 minutes
              // gives 1.5 hours, shown as 2; 30 seconds gives 0.5 minutes, shown as 1.
              val dayMs = left.toDouble() / TimeUnit.DAYS.toMillis(1L)
              if (dayMs >= 1.0) {
                val value = Math.ceil(dayMs).toLong()
                itemView.resources.getQuantityString(
                    2131755171,
                    value.coerceAtMost(Int.MAX_VALUE.toLong()).toInt(),
                    value
                )
              } else {
                val hourMs = left.toDouble() / TimeUnit.HOURS.toMillis(1L)
                if (hourMs >= 1.0) {
                  val value = Math.ceil(hourMs).toLong()
                  itemView.resources.getQuantityString(
                      2131755172,
                      value.coerceAtMost(Int.MAX_VALUE.toLong()).toInt(),
                      value
                  )
                } else {
                  val minMs = left.toDouble() / TimeUnit.MINUTES.toMillis(1L)
                  // At least one minute is shown, so a few seconds left never reads as 0.
                  val value = Math.ceil(minMs).toLong().coerceAtLeast(1L)
                  itemView.resources.getQuantityString(
                      2131755173,
                      value.coerceAtMost(Int.MAX_VALUE.toLong()).toInt(),
                      value
                  )
                }
              }
            }
          } else ""
        }
        else -> ""
      }
    }
    // Negative totals are shown as 0; the raw count picks the plural form and the formatted count
    // fills the text, so 1500 votes pass 1500 as the quantity.
    val votes = info.totalVotes.coerceAtLeast(0)
    val human = CountFormatter.format(votes)
    val baseText = itemView.resources.getQuantityString(2131755170, votes, human)
    val finalText = if (expireText.isNotEmpty()) "$baseText · $expireText" else baseText

    promptText?.text = finalText
    promptText?.let { ViewUtils.setTextVisibility(it, if (finalText.isEmpty()) 8 else 0) }
  }

  /**
   * createTime is taken as seconds and converted to milliseconds; a missing or non-positive time
   * hides the view.
   */
  fun updateCreateTime(info: PollInfo) {
    val ts = info.createTime ?: 0L
    val text = if (ts > 0L) RelativeTimeFormatter.format(
        ts * 1000L,
        itemView.context
    ) else ""

    timeView?.text = text
    timeView?.let { ViewUtils.setTextVisibility(it, if (text.isEmpty()) 8 else 0) }
  }

  /**
   * With status 1 or 3, or in manage mode, every bar is dimmed to 0.4 and loses click, long-click
   * and its listener. Otherwise the bars are fully opaque and clickable through ViewClickListener.
   * Running view animations are cancelled first so they cannot overwrite the alpha.
   */
  fun updateOptionsEnabled(status: Int) {
    val allowInteraction = status == 1 || status == 3 || isMine
    optionViews.forEachIndexed { index, view ->
      val alpha = if (allowInteraction) 0.4f else 1.0f
      ViewUtils2.cancelAnimation(view)
      view.alpha = alpha
      if (allowInteraction) {
        ViewUtils.setOptionClickListener(view, null)
        view.isClickable = false
        view.isLongClickable = false
      } else {
        view.isClickable = true
        view.isLongClickable = true
        ViewUtils.setOptionClickListener(view, ViewClickListener(this, index))
      }
    }
  }

  /**
   * A selected card gets the R.attr.br color, or 0 when it cannot be resolved; an unselected one
   * gets its original background back.
   */
  fun updateHighlight(selected: Boolean) {
    if (selected) {
      val root: View? = editPreviewApi
      if (root != null) {
        val color = AttrResolver.resolveColor(R.attr.br, itemView.context)
        root.setBackgroundColor(color ?: 0)
      }
      return
    }
    clearBackground()
  }

  /**
   * Status 1 makes the time and count lines invisible (4, matching View.INVISIBLE) so they keep
   * their space, and hides the action. Status 3 hides the same lines, shows the action text and
   * makes it clickable. Any other status hides the action and rewrites both lines from the current
   * item.
   */
  fun updateActionStyle(status: Int) {
    when (status) {
      1 -> {
        timeView?.let { ViewUtils.setTextVisibility(it, 4) }
        promptText?.let { ViewUtils.setTextVisibility(it, 4) }
        actionView?.let { ViewUtils.setTextVisibility(it, 8) }
      }
      3 -> {
        timeView?.let { ViewUtils.setTextVisibility(it, 4) }
        promptText?.let { ViewUtils.setTextVisibility(it, 4) }
        val view = actionView
        if (view != null) {
          ViewUtils.setTextVisibility(view, 0)
          val color = AttrResolver.resolveColor(R.attr.a0r, view.context)
          view.setTextColor(color ?: 0)
          view.setText(2131829578)
          ViewUtils.bindClick(ViewClickCallback(this), view)
        }
      }
      else -> {
        actionView?.let { ViewUtils.setTextVisibility(it, 8) }
        actionView?.let { ViewUtils.setTextClickListener(it, null) }
        val cellItem: CellBinder? = item
        val info = cellItem?.pollInfo
        if (info != null) {
          updateRemainText(info)
          updateCreateTime(info)
        }
      }
    }
  }

  /**
   * Updates the existing bars without rebuilding them. It relies on optionViews holding a bar for
   * each safe option, which the full bind ensures before it calls this, and it rewires clicks for
   * the current mode.
   */
  fun refreshOptionsInPlace(info: PollInfo) {
    val options = PollOptionUtils.getSafeOptions(info)
    val percentages = buildOptionPercentages(info)
    val userOptionIndex = findUserOptionIndex(info)
    val voted = findUserOptionIndex(info)
    val avatar = changeAvatarApi
    val hasVoted = hasVoted(info)
    options.forEachIndexed { index, option ->
      val percell = percentages.getOrElse(index) { PollOptionItem(0, "") }
      val view = ListProtector.get(optionViews, index)

      view.setOptionLabel(option.text)
      view.setFillPercent(percell.percent.toFloat())
      view.setDisplayPercentText(percell.percentText)
      view.setHasAnyVote(option.count > 0)
      view.setSelectedOption(voted == index)
      view.setHasSelection(hasVoted)
      view.setTextActive(if (hasVoted && voted == index) 1f else 0f)
      view.setPercentAlpha(if (hasVoted) 1f else 0f)
      view.setAvatarScale(if (userOptionIndex == index && avatar != null) 1f else 0f)
      view.setAvatarAlpha(if (userOptionIndex == index && avatar != null) 1f else 0f)
      view.bindAvatar(
          avatar,
          userOptionIndex == index && avatar != null
      )

      if (!isMine) {
        view.isClickable = true
        ViewUtils.setOptionClickListener(view, RefreshedVoteClickListener(this, index))
      } else {
        ViewUtils.setOptionClickListener(view, null)
        view.isClickable = false
      }

      view.setOnLongClickListener(OptionLongPressListener(this))
      view.setOnTouchListener(OptionTouchListener(this))
    }
  }

  /**
   * Inflates R.layout.ai2 without attaching it to the parent; the list attaches it.
   */
  override fun onCreateItemView(parent: ViewGroup): View {
    return ViewUtils.inflate(ViewUtils.layoutInflaterOf(parent.context), R.layout.ai2, parent, false)
  }

  /**
   * Launches PollDetailTask for this poll in the cell's lifecycleScope, only when the source has a
   * video id.
   */
  fun fetchPollInfo(cellItem: CellBinder) {
    val aid = getSource()?.aweme()?.aid
    if (aid != null) {
      val pollId = cellItem.pollInfo.pollId
      @Suppress("UNCHECKED_CAST")
      lifecycleScope.launch(block = PollDetailTask(this, aid, pollId, null) as suspend CoroutineScope.() -> Unit)
    }
  }

  /**
   * Handles a tap on the option at position. A logged-out user gets a login request, and an ended
   * poll gets a toast. A tap on the option already chosen asks to cancel the vote, and a tap on
   * another option asks to change it. A first vote goes straight to applyVote.
   */
  fun onOptionClicked(cellItem: CellBinder, position: Int) {
    if (!(AccountServiceHolder.get() as UserInfoProvider).isLogin) {
      val topActivity = ActivityProvider2.current()?.topActivity()
      val activityHost: Activity? = if (topActivity != null) ActivityResolver.findActivity(topActivity) else null
      val pageNameId = getSource()?.eventType()
        ?: ""
      LoginRequestHelper.request(
          activityHost,
          pageNameId,
          "poll",
          null,
          null
      )
      return
    }
    if (isPollEnded(cellItem.pollInfo)) {
      val toast = ToastBuilder(itemView)
      toast.setText(2131829427)
      toast.show()
      return
    }

    // A position outside the safe options does nothing.
    val clickedOption = PollOptionUtils.getSafeOptions(cellItem.pollInfo).getOrNull(position)
      ?: return
    val optionIndex = clickedOption.index
    val previousOptionIndex = findUserOptionIndex(cellItem.pollInfo)

    if (previousOptionIndex >= 0) {
      if (position == previousOptionIndex) {
        val cancelAction = CancelVoteAction(this, cellItem)
        val context = itemView.context
        // The compose dialog is used only when its setting is on and an Activity can be found from
        // the context; otherwise a dialog that cannot be cancelled asks for confirmation.
        if (ComposeDialogSetting.isEnabled() && ActivityResolver.findActivity(context) != null) {
          val body = CancelVoteDialogBody(cancelAction)
          ItemDismisser.showDialog(context, ComposeDialogContent(true, -955875823, body))
          return
        }
        val dialog = DialogBuilder2(context)
        dialog.setTitle(2131829431)
        dialog.setMessage(2131829428)
        DialogHelper.setConfirmButton(dialog, CancelVoteConfirm(cancelAction))
        dialog.cancelable = false
        DialogPresenter(dialog).show()
        return
      }
      // optionIndex is the option's own index field, while position is the bar position;
      // ChangeVoteAction receives both.
      val changeAction = ChangeVoteAction(this, cellItem, optionIndex, position)
      val context = itemView.context
      if (ComposeDialogSetting.isEnabled() && ActivityResolver.findActivity(context) != null) {
        val body = ChangeVoteDialogBody(changeAction)
        ItemDismisser.showDialog(context, ComposeDialogContent(true, 602382397, body))
        return
      }
      val dialog = DialogBuilder2(context)
      dialog.setTitle(2131829419)
      dialog.setMessage(2131829416)
      DialogHelper.setConfirmButton(dialog, ChangeVoteConfirm(changeAction))
      dialog.cancelable = false
      DialogPresenter(dialog).show()
      return
    }
    applyVote(cellItem, optionIndex, position, false)
  }

  /**
   * Payload bind. The PollPayload flags are merged with OR, so [header] plus [options] acts like
   * one payload with both. No PollPayload, or a request to rebind the avatar, falls back to the
   * full bind. Otherwise the options and the header are refreshed on their own, options first.
   */
  override fun onBindItemView(cellItem: CellBinder, payloads: List<Any>) {
    val poll = payloads.filterIsInstance<PollPayload>().reduceOrNull { acc, payload ->
      PollPayload(
          acc.rebindHeader || payload.rebindHeader,
          acc.rebindOptions || payload.rebindOptions,
          acc.rebindAvatar || payload.rebindAvatar
      )
    }
    if (poll == null) {
      onBindItemView(cellItem)
      return
    }
    if (poll.rebindAvatar) {
      onBindItemView(cellItem)
      return
    }
    if (poll.rebindOptions) {
      val info = cellItem.pollInfo
      updateRemainText(info)
      updateCreateTime(info)
      refreshOptionsInPlace(info)
    }
    if (poll.rebindHeader) {
      // Both branches pass the current status on to updateActionStyle.
      val state = cellItem.pollStatus
      if (state != 0) {
        updateActionStyle(state)
      } else {
        updateActionStyle(0)
      }
      updateOptionsEnabled(cellItem.pollStatus)
    }
  }

  /**
   * Opens the profile only for a user with a non-empty uid and when a source exists; the source's
   * event type is passed as both event parameters.
   */
  fun openUserProfile(user: User?, enterMethod: String?) {
    if (user == null) return
    if (TextUtils.isEmpty(user.uid)) return
    val source = getSource() ?: return
    val eventType = source.eventType()
    val context = itemView.context
    val clickArea = ClickArea.RELATION_LABEL
    val aid = getSource()?.aweme()?.aid ?: ""
    ProfileNavigator.open(user, context, eventType, eventType, enterMethod, clickArea, "comment_panel", aid, null, null, 27524)
  }

  /**
   * Applies a vote to the local PollInfo, redraws the bars, schedules the follow-up task, logs the
   * action and starts the request. selectedPollOption is an option's index field and position is a
   * bar position; counts are matched by the field and bars by position.
   */
  fun applyVote(
    cellItem: CellBinder,
    selectedPollOption: Int,
    position: Int,
    removeVote: Boolean
  ) {
    val poll = cellItem.pollInfo
    // previousOptionIndex is the old bar position, found before userPollOption is overwritten;
    // previousPollOption is the old index field, or -1.
    val previousOptionIndex = findUserOptionIndex(poll)
    val previousPollOption = poll.userPollOption ?: -1

    // Written before the counts change so that hasVoted, buildOptionPercentages and
    // findUserOptionIndex below see the new choice.
    poll.userPollOption = selectedPollOption
    val newCounts: List<OptionCount> = poll.optionCountList ?: emptyList()

    // Counts change in place, never below 0. A removal takes 1 from the old option and from the
    // total; a change moves 1 from the old option to the new one and keeps the total, so 5 and 3
    // with a total of 8 become 4 and 4 with the same total; a first vote adds 1 to the option and
    // to the total.
    if (removeVote) {
      val removedOption = newCounts.firstOrNull { it.index == previousPollOption }
      if (removedOption != null) {
        removedOption.count = (removedOption.count - 1).coerceAtLeast(0)
      }
      poll.totalVotes = (poll.totalVotes - 1).coerceAtLeast(0)
    } else if (previousPollOption >= 0) {
      val oldOption = newCounts.firstOrNull { it.index == previousPollOption }
      if (oldOption != null) {
        oldOption.count = (oldOption.count - 1).coerceAtLeast(0)
      }
      val newOption = newCounts.firstOrNull { it.index == selectedPollOption }
      if (newOption != null) {
        newOption.count += 1
      }
    } else {
      val option = newCounts.firstOrNull { it.index == selectedPollOption }
      if (option != null) {
        option.count += 1
      }
      poll.totalVotes += 1
    }

    val options = PollOptionUtils.getSafeOptions(poll)
    // Bars are redrawn only when their count matches the options; otherwise only the data changes
    // until the next bind.
    if (optionViews.size == options.size) {
      val percentages = buildOptionPercentages(poll)
      val avatar = changeAvatarApi
      val refreshed = hasVoted(poll)

      // First vote animates the bars; a changed vote moves the avatar; a cleared selection hides it.
      val hasSwapFlow = previousOptionIndex < 0 && position >= 0
      val removeLoserFlow = !hasSwapFlow && avatar != null && previousOptionIndex >= 0 && position >= 0 &&
        previousOptionIndex != position
      val clearOldProgressOnly = !hasSwapFlow && !removeLoserFlow && avatar != null && previousOptionIndex >= 0 &&
        position < 0

      // Springs from an earlier vote are cancelled before new ones start.
      clearOptionViews()
      if (hasSwapFlow) {
        // First vote: each bar restarts from 0 fill with hidden percent and avatar, then springs
        // to its share.
        optionViews.forEachIndexed { i, bar ->
          bar.setSelectedOption(i == position)
          bar.bindAvatar(avatar, i == position && avatar != null)
        }
        updateRemainText(poll)
        updateCreateTime(poll)

        optionViews.forEachIndexed { i, bar ->
          val fill = percentages.getOrNull(i)?.percent?.toFloat() ?: 0f
          val displayText = percentages.getOrNull(i)?.percentText ?: ""
          val createAvatar = i == position && avatar != null
          val textActive = if (refreshed && i == position) 1f else 0f
          // The chosen bar starts at once and the others 300 ms later.
          val delay = if (i == position) 0L else 300L
          val hasVotes = (options.getOrNull(i)?.count ?: 0) > 0

          bar.setFillPercent(0f)
          bar.setDisplayPercentText(displayText)
          bar.setHasAnyVote(hasVotes)
          bar.setPercentAlpha(0f)
          bar.setHasSelection(refreshed)
          bar.setTextActive(0f)
          bar.setAvatarScale(0f)
          bar.setAvatarAlpha(0f)
          if (refreshed) {
            // A bar with no share skips the spring and shows its text at once.
            if (fill <= 0f) {
              bar.setFillPercent(0f)
              bar.setHasAnyVote(hasVotes)
              bar.setPercentAlpha(1f)
              bar.setTextActive(textActive)
            } else {
              val config = AnimationConfig2(
                  AnimationType.SPRING,
                  AnimationOwner(FloatValue(322.27f), FloatValue(35.9f)),
                  listOf(AnimationProperty("fill", FloatRange(0f, fill)))
              )
              val context = itemView.context
              // The spring animates a placeholder view, and VoteBarAnimator copies each value onto
              // the bar.
              val target = if (avatarView < 0) placeholderViewLazy!!.value else (placeholderView
                  ?: View(itemView.context).also { placeholderView = it })
              val spring = SpringAnimator(context, target, config, false)
              if (delay > 0L) spring.setStartDelay(delay)
              spring.addUpdateListener("fill", VoteBarAnimator(bar, fill, textActive, hasVotes))
              feedView.add(spring)
              spring.start(true)
            }
          }
          if (createAvatar) {
            playAvatarSpring(bar)
          }
        }
      } else {
        // Changed or cleared vote: fills are set directly without a spring, and only the avatar
        // moves.
        optionViews.forEachIndexed { i, bar ->
          bar.setSelectedOption(i == position)
          when {
            removeLoserFlow && i == previousOptionIndex -> bar.bindAvatar(avatar, false)
            removeLoserFlow && i == position -> bar.bindAvatar(avatar, true)
            clearOldProgressOnly -> bar.bindAvatar(avatar, false)
            else -> bar.bindAvatar(avatar, i == position && avatar != null)
          }
        }
        updateRemainText(poll)
        updateCreateTime(poll)

        optionViews.forEachIndexed { i, bar ->
          val fill = percentages.getOrNull(i)?.percent?.toFloat() ?: 0f
          var displayText = percentages.getOrNull(i)?.percentText ?: ""
          val textActive = if (refreshed && i == position) 1f else 0f
          bar.setFillPercent(fill)
          // Percent text is blanked when the poll counts as not voted, for example after a vote is
          // cleared on an open poll.
          if (!refreshed) {
            displayText = ""
          }
          bar.setDisplayPercentText(displayText)
          val updatedOpt = options.getOrNull(i)
          bar.setHasAnyVote(updatedOpt != null && updatedOpt.count > 0)
          bar.setPercentAlpha(if (refreshed) 1f else 0f)
          bar.setHasSelection(refreshed)
          bar.setTextActive(textActive)
        }

        // The avatar is hidden on every bar and then springs in on the newly chosen bar.
        if (removeLoserFlow) {
          optionViews.forEachIndexed { i, bar ->
            when (i) {
              previousOptionIndex -> {
                bar.setAvatarScale(0f)
                bar.setAvatarAlpha(0f)
              }
              position -> {
                bar.setAvatarScale(0f)
                bar.setAvatarAlpha(0f)
                playAvatarSpring(bar)
              }
              else -> {
                bar.setAvatarScale(0f)
                bar.setAvatarAlpha(0f)
              }
            }
          }
        } else if (clearOldProgressOnly) {
          optionViews.forEachIndexed { _, bar ->
            bar.setAvatarScale(0f)
            bar.setAvatarAlpha(0f)
          }
        } else {
          optionViews.forEachIndexed { i, bar ->
            val show = i == position && avatar != null
            bar.setAvatarScale(if (show) 1f else 0f)
            bar.setAvatarAlpha(if (show) 1f else 0f)
          }
        }
      }
    }

    // The follow-up task is scheduled only for a new or changed vote, after any earlier pending
    // task is removed.
    if (!removeVote) {
      val pending = editModel
      if (pending != null) {
        HandlerHook.viewRemoveCallbacks(itemView, pending)
      }
      editModel = null
      run schedule@{
        val aweme = getSource()?.aweme() ?: return@schedule
        val fragment = getFragment() ?: return@schedule
        val activity = fragment.activity
        // It is skipped when VoteFollowUpChecker blocks it, the setting disables it, or the
        // compliance service reports a ban or a restriction.
        if (activity != null && !VoteFollowUpChecker.isBlocked(activity, aweme, true)) {
          if (!VoteFollowUpSetting.isDisabled()) {
            val service = ComplianceServiceProvider.banAppealService()
            if (!service.isBanned(3) && !service.isRestricted()) {
              // In the graphic detail page it also needs a graphic detail fragment resolved from
              // the current fragment and owner.
              if (getSource()?.fromPage() == "graphic_detail") {
                val detailFragment = getFragment()
                if (detailFragment == null ||
                  GraphicDetailResolver.find(detailFragment, FragmentUtils.ownerOf(itemView, null)) == null
                ) {
                  return@schedule
                }
              }
              // The fragment is held weakly; the task runs 500 ms later on itemView and stays in
              // editModel so it can be removed first.
              val reference = WeakReference(getFragment())
              val task = PostVoteTask(this, reference)
              editModel = task
              HandlerHook.viewPostDelay(itemView, task, 500L)
            }
          }
        }
      }
    }

    val aweme = getSource()?.aweme()
    // The action is "cancel" for a removal, "modify" when there was an earlier option, and "poll"
    // for a first vote.
    val actionType = if (removeVote) "cancel" else if (previousPollOption >= 0) "modify" else "poll"
    val pollId = poll.pollId
    val aid: String?
    val uid: String?
    if (aweme != null) {
      aid = aweme.aid
      uid = aweme.author?.uid
    } else {
      aid = null
      uid = null
    }
    // customized_ui_type carries the card image URL, or an empty string when there is none.
    var cardBgImageUrl = ""
    poll.pollStyle?.cardBgImageUrl?.let { cardBgImageUrl = it }
    val params = EventParams3()
    params.put("cmt_poll_id", pollId.toString())
    params.put("poll_show_type", "view_comment")
    params.put("group_id", aid)
    params.put("author_id", uid)
    params.put("customized_ui_type", cardBgImageUrl)
    params.put("action_type", actionType)
    CommentTracker.sendEvent(params, "ttinter_comment_poll_user_action")

    if (aweme != null) {
      val awemeId = aweme.aid
      if (awemeId != null) {
        // The bound item records the chosen option, so later binds of this item see the vote.
        val current: CellBinder? = item
        if (current != null) {
          current.votedOption = selectedPollOption
        }
        val model = getPollVm()
        val request = PollVoteRequest(awemeId, poll.pollId, null, 4)
        // The poll view model takes the updated poll at once, before PollVoteTask sends the
        // request with both the old and the new option.
        model.setStateImmediate(PollStateReducer(awemeId, poll, request))
        val votedPollId = poll.pollId
        @Suppress("UNCHECKED_CAST")
        lifecycleScope.launch(
            block = PollVoteTask(
                removeVote, this, awemeId, votedPollId, previousPollOption, selectedPollOption, null
            ) as suspend CoroutineScope.() -> Unit
        )
      }
    }
  }

  /**
   * Each subscribe overload hands the call to AssemEventBinder with this cell as the subscriber,
   * so the subscriptions follow the cell's lifecycle.
   */
  override fun <S : ViewModelState> subscribe(
    model: AssemViewModel<S>,
    config: MainScheduler<S>,
    onError: (Throwable) -> Unit,
    subscriber: (ChatContentType, S) -> Unit
  ): SubscriptionHandle {
    return AssemEventBinder.subscribe(this, model, config, onError, subscriber)
  }

  override fun <S : ViewModelState, A> selectSubscribe(
    model: AssemViewModel<S>,
    selector: StateSelector<S, A>,
    config: MainScheduler<AsyncResult<A>>,
    onError: (Throwable) -> Unit,
    subscriber: (ChatContentType, A) -> Unit
  ): SubscriptionHandle {
    return AssemEventBinder.selectSubscribe(
      this,
      model,
      selector,
      config,
      onError,
      subscriber
    )
  }

  override fun <S : ViewModelState, A> selectSubscribeOnAsync(
    model: AssemViewModel<S>,
    selector: StateSelector<S, A>,
    config: MainScheduler<AsyncResult<A>>,
    onError: (Throwable) -> Unit,
    subscriber: (ChatContentType, A) -> Unit
  ): SubscriptionHandle {
    return AssemEventBinder.selectSubscribeOnAsync(
      this,
      model,
      selector,
      config,
      onError,
      subscriber
    )
  }

  /**
   * Unlike the other overloads, the view model comes before the cell in this call.
   */
  override fun <S : ViewModelState, A, B> selectSubscribe(
    model: AssemViewModel<S>,
    selector: StateSelector<S, A>,
    selector2: StateSelector<S, B>,
    config: MainScheduler<Pair2<A, B>>,
    onError: (Throwable) -> Unit,
    combiner: (ChatContentType, A, B) -> Unit
  ): SubscriptionHandle = AssemEventBinder.selectSubscribePair(model, this, config, onError, combiner, selector, selector2)

  override fun <S : ViewModelState, A, B, C> selectSubscribe(
    model: AssemViewModel<S>,
    selector: StateSelector<S, A>,
    selector2: StateSelector<S, B>,
    selector3: StateSelector<S, C>,
    config: MainScheduler<Triple2<A, B, C>>,
    onError: (Throwable) -> Unit,
    combiner3: (ChatContentType, A, B, C) -> Unit
  ): SubscriptionHandle {
    return AssemEventBinder.selectSubscribeTriple(
      this,
      model,
      selector,
      selector2,
      selector3,
      config,
      onError,
      combiner3
    )
  }

  override fun <S : ViewModelState, A, B, C, D> selectSubscribe(
    model: AssemViewModel<S>,
    selector: StateSelector<S, A>,
    selector2: StateSelector<S, B>,
    selector3: StateSelector<S, C>,
    selector4: StateSelector<S, D>,
    config: MainScheduler<Quad<A, B, C, D>>,
    onError: (Throwable) -> Unit,
    combiner4: (ChatContentType, A, B, C, D) -> Unit
  ): SubscriptionHandle {
    return AssemEventBinder.selectSubscribeQuad(
      this,
      model,
      selector,
      selector2,
      selector3,
      selector4,
      config,
      onError,
      combiner4
    )
  }

  override fun <S : ViewModelState, A, B, C, D, E> selectSubscribe(
    model: AssemViewModel<S>,
    selector: StateSelector<S, A>,
    selector2: StateSelector<S, B>,
    selector3: StateSelector<S, C>,
    selector4: StateSelector<S, D>,
    selector5: StateSelector<S, E>,
    config: MainScheduler<Quint<A, B, C, D, E>>,
    onError: (Throwable) -> Unit,
    combiner5: (ChatContentType, A, B, C, D, E) -> Unit
  ): SubscriptionHandle {
    return AssemEventBinder.selectSubscribeQuint(
      this,
      model,
      selector,
      selector2,
      selector3,
      selector4,
      selector5,
      config,
      onError,
      combiner5
    )
  }

  /**
   * The cell is its own lifecycle owner and event receiver; it has no host lifecycle owner and no
   * receiver for a host view model.
   */
  override fun getActualLifecycleOwner(): LifecycleOwner {
    return this
  }

  override fun getActualLifecycleOwnerHolder(): LifecycleHolder {
    return this
  }

  override fun getActualReceiver(): ChatContentType {
    return this
  }

  override fun getActualReceiverHolder(): ReceiverHolder<ChatContentType> {
    return this
  }

  override fun getHostLifecycleOwner(): LifecycleOwner? {
    return null
  }

  override fun getOwnLifecycleOwner(): LifecycleOwner {
    return this
  }

  override fun getReceiverForHostVM(): ChatContentType? {
    return null
  }

  /**
   * Returning true selects unique-only delivery as this cell's default for its subscriptions.
   */
  override fun getUniqueOnlyDefault(): Boolean {
    return true
  }

  companion object {
    // Typefaces built for the poll title, keyed by "weight:variation".
    @JvmField
    val typefaceCache: MutableMap<String, Typeface> = LinkedHashMap()

    /**
     * A poll has ended when its status is 2, 3 or 4, or when its expiry time has passed; a poll
     * without usable times ends only by status.
     */
    @JvmStatic
    fun isPollEnded(info: PollInfo): Boolean {
      val status = info.pollStatus
      if (status == 2 || status == 3 || status == 4) return true
      val expireTime = expireMillis(info)
      return if (expireTime != null) {
        expireTime <= System.currentTimeMillis()
      } else false
    }

    @JvmStatic
    fun findUserOptionIndex(info: PollInfo): Int {
      val options = PollOptionUtils.getSafeOptions(info)
      val userOption = info.userPollOption
      val optionIndex = userOption?.takeIf { it >= 0 }
          ?: return -1
      return options.indexOfFirst { it.index == optionIndex }.takeIf { it >= 0 } ?: -1
    }

    @JvmStatic
    fun hasVoted(info: PollInfo): Boolean {
      if (isPollEnded(info)) return true
      val userOption = info.userPollOption
      return userOption != null && userOption >= 0
    }

    // Rounds vote shares to whole percents that add up to 100, giving leftover points to the largest remainders.
    @JvmStatic
    fun buildOptionPercentages(info: PollInfo): List<PollOptionItem> {
      val options = PollOptionUtils.getSafeOptions(info)
      if (!hasVoted(info)) {
        return options.map { PollOptionItem(0, "") }
      }
      val counts = PollOptionUtils.getSafeOptions(info).map { it.count }
      var percents: List<Int> = emptyList()
      run compute@{
        if (counts.isEmpty()) {
          percents = emptyList()
          return@compute
        }
        val total = counts.sum()
        if (total == 0) {
          percents = counts.map { 0 }
          return@compute
        }
        var denominator = total.toDouble()
        if (denominator < 1.0) {
          denominator = 1.0
        }
        // Example: counts [2, 1] give raw shares 66.67 and 33.33, floored to 66 and 33, which
        // leaves 1 point for the first index in the order RemainderComparator gives.
        val raw = counts.map { it * 100.0 / denominator }
        val floored = raw.map { Math.floor(it).toInt() }
        val adjusted = ArrayList(floored)
        percents = adjusted
        // adjusted and percents are the same list, so the increments below also change adjusted.
        var remainder = 100 - percents.sum()
        val fractions = raw.mapIndexed { index, value ->
          Pair(index, value - ListProtector.get(floored, index).toDouble())
        }
        val order = fractions.sortedWith(RemainderComparator()).map { it.first }
        var step = 0
        while (remainder > 0) {
          // Leftover points go round the sorted order; step % order.size wraps if there are more
          // points than options.
          val target = ListProtector.get(order, step % order.size)
          ListProtector.set(percents, target, ListProtector.get(percents, target) + 1)
          remainder--
          step++
        }
        if (adjusted.size == counts.size) {
          // Example: counts [999, 1] give 99.9 and 0.1, floored to 99 and 0; if the leftover point
          // goes to the first option it reaches 100, which is capped to 99.
          val fullIndex = adjusted.indexOf(100)
          // A single option never shows 100% while another option has votes.
          if (fullIndex >= 0 && counts.indices.any { it != fullIndex && ListProtector.get(counts, it) > 0 }) {
            val capped = ArrayList(percents)
            ListProtector.set(capped, fullIndex, 99)
            percents = capped
          }
        }
      }
      return percents.mapIndexed { index, percent ->
        val count = if (index < counts.size) ListProtector.get(counts, index) else 0
        // An option with votes but a 0 share shows "<1%", as the second option does in the [999,
        // 1] example.
        val text = if (count > 0 && percent < 1) "<1%" else "$percent%"
        PollOptionItem(percent, text)
      }
    }

    @JvmStatic
    fun expireMillis(info: PollInfo): Long? {
      val createTime = info.createTime
      val expireTime = info.expireTime
      if (createTime == null || expireTime == null) return null
      if (createTime <= 0L || expireTime <= 0L) return null
      return (createTime + expireTime) * 1000L
    }
  }
}
