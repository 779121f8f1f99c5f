/*
 * A power-list cell that renders the "view more replies" row under a comment and drives loading,
 * expanding and collapsing of those replies. Views are looked up once in onItemViewCreated, and
 * each bind then routes through bindReplyState. That method picks a layout from the item's load
 * state (0 to 4), sets the reply-count title and click listeners, and may call fetchReplies, which
 * asks the comment list view model's reply controller for the next page. The cell registers with
 * the event bus in onCreate and unregisters in onDestroy, so an event of type 12 can trigger a
 * fetch as well.
 */
package com.ss.android.ugc.aweme.commentv2.commentlist.powercell

import X.AccessibilityFocusRunnable
import X.AccessibilityRole
import X.AccessibilityRoleUtils
import X.AccessibilityUtils
import X.ActivityVMScope
import X.AwemeEligibility
import X.BatchReplyClickSetting
import X.ButtonClassNameDelegate
import X.CommentBatchDeleteOrRespackClickListener
import X.CommentContextSourceDelegate
import X.CommentMoreClickListener
import X.CommentMoreItem
import X.CommentReplyAvatarAlignFlag
import X.CommentVMActivityArgumentsAcceptor
import X.CommentVMActivityClassProvider
import X.CommentVMActivityContextProducer
import X.CommentVMActivityLifecycleProducer
import X.CommentVMActivityOwnerProducer
import X.CommentVMActivityParentProducer
import X.CommentVMActivityStoreProducer
import X.CommentVMDefaultArgumentsAcceptor
import X.CommentVMDefaultClassProvider
import X.CommentVMDefaultContextProducer
import X.CommentVMDefaultLifecycleProducer
import X.CommentVMDefaultOwnerProducer
import X.CommentVMDefaultParentProducer
import X.CommentVMDefaultStoreProducer
import X.CommentVMFragmentArgumentsAcceptor
import X.CommentVMFragmentClassProvider
import X.CommentVMFragmentContextProducer
import X.CommentVMFragmentLifecycleProducer
import X.CommentVMFragmentOwnerProducer
import X.CommentVMFragmentStoreProducer
import X.CommentVMHostCellProducer
import X.CommentVMHostClassProvider
import X.CommentVMHostContextProducer
import X.CommentVMHostFactoryProducer
import X.CommentVMHostInitializer
import X.CommentVMHostLifecycleProducer
import X.CommentVMHostOwnerProducer
import X.CommentVMHostParentProducer
import X.CommentVMHostStoreProducer
import X.CommentVMKeyFactory
import X.CommentVMStateFactory
import X.CommentsDetailFullScreenExpandOperation
import X.CountFormatter
import X.DefaultArgumentsAcceptor
import X.DefaultVMScope
import X.DimenUtils
import X.EventBusWrapper
import X.EventReporter
import X.ExposedEvent
import X.ExposureHelper
import X.ExposureVMActivityArgumentsAcceptor
import X.ExposureVMActivityClassProvider
import X.ExposureVMActivityContextProducer
import X.ExposureVMActivityLifecycleProducer
import X.ExposureVMActivityOwnerProducer
import X.ExposureVMActivityParentProducer
import X.ExposureVMActivityStoreProducer
import X.ExposureVMDefaultArgumentsAcceptor
import X.ExposureVMDefaultClassProvider
import X.ExposureVMDefaultContextProducer
import X.ExposureVMDefaultLifecycleProducer
import X.ExposureVMDefaultOwnerProducer
import X.ExposureVMDefaultParentProducer
import X.ExposureVMDefaultStoreProducer
import X.ExposureVMFragmentArgumentsAcceptor
import X.ExposureVMFragmentClassProvider
import X.ExposureVMFragmentContextProducer
import X.ExposureVMFragmentLifecycleProducer
import X.ExposureVMFragmentOwnerProducer
import X.ExposureVMFragmentStoreProducer
import X.ExposureVMHostCellProducer
import X.ExposureVMHostClassProvider
import X.ExposureVMHostContextProducer
import X.ExposureVMHostFactoryProducer
import X.ExposureVMHostInitializer
import X.ExposureVMHostLifecycleProducer
import X.ExposureVMHostOwnerProducer
import X.ExposureVMHostParentProducer
import X.ExposureVMHostStoreProducer
import X.ExposureVMKeyFactory
import X.ExposureVMStateFactory
import X.FragmentVMScope
import X.HostVMScope
import X.ItemViewOffsetUtils
import X.LayoutInflaterUtils
import X.LoadingProgressView
import X.MoreButtonBatchClickListener
import X.MoreButtonClickListener
import X.MoreCommentListener
import X.PageStateProvider
import X.ReplyCollapseSetting
import X.ReplyCountFormatFlag
import X.ReplyCountUtils
import X.ReplyIndentFlag
import X.ReplyIndentLevelFlag
import X.ReplyItemStyleHelper
import X.ReplyLoadNumSetting
import X.ReplyPreloadConfig
import X.ViewHelper
import X.ViewMoreStyleSetting
import X._03zp

import android.text.TextUtils
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.TextView

import com.bytedance.assem.arch.viewModel.AssemVMLazy
import com.bytedance.bpea.transmit.hook.HandlerHook
import com.bytedance.ies.powerlist.PowerCell
import com.bytedance.tux.icon.TuxIconView
import com.ss.android.ugc.aweme.comment.model.CommentContextSource
import com.ss.android.ugc.aweme.comment.model.aweme
import com.ss.android.ugc.aweme.comment.perfmonitor.CommentPerfMonitorUtil
import com.ss.android.ugc.aweme.commentv2.commentlist.viewmodel.CommentExposureVM
import com.ss.android.ugc.aweme.commentv2.commentlist.viewmodel.CommentListAssemVM
import com.ss.android.ugc.aweme.profile.model.MatchedFriendStruct

import java.util.ArrayList

import online.lihon.tiktok.R

import u4.q0

/**
 * Subclasses can extend the cell but cannot change its create, destroy, bind or view-inflation
 * steps, because those overrides are final. The type parameter T is not used by any shown member.
 */
open class CommentMoreItemCell<T> : PowerCell<CommentMoreItem>() {
	lateinit var expandButton: View
	lateinit var replyLayout: View
	lateinit var expandLayout: LinearLayout
	lateinit var moreLayout: LinearLayout
	lateinit var replyTitleView: TextView
	lateinit var progressBar: LoadingProgressView
	/**
	 * Nullable, unlike the other views, so every use goes through a safe call and a layout without
	 * this view still binds.
	 */
	var moreButton: View? = null
	lateinit var expandIcon: TuxIconView
	lateinit var collapseIcon: TuxIconView
	lateinit var spacerView: View
	lateinit var contentGroup: ViewGroup
	lateinit var viewMoreDivider: View
	/**
	 * Built lazily through AssemVMLazy, so the view model is resolved on first access rather than
	 * at construction. The key factory and state factory are shared by every branch; the branch
	 * decides which producer family supplies owner, store, lifecycle, parent and context.
	 */
	val commentVM: CommentListAssemVM by run {
		val scope: Any = DefaultVMScope
		val vmClass = CommentListAssemVM::class
		val keyFactory = CommentVMKeyFactory(vmClass)
		val stateFactory = CommentVMStateFactory()
		// Builds the view model lazy for the declared VM scope
		if (scope == ActivityVMScope) {
			AssemVMLazy(
				CommentVMActivityClassProvider(vmClass), keyFactory, CommentVMActivityArgumentsAcceptor(),
				CommentVMActivityOwnerProducer(this), CommentVMActivityStoreProducer(this),
				CommentVMActivityLifecycleProducer(this), stateFactory, CommentVMActivityParentProducer(this), null,
				CommentVMActivityContextProducer(this)
			)
		} else if (scope is HostVMScope) {
			val cellProducer = CommentVMHostCellProducer(this)
			val lifecycleProducer = CommentVMHostLifecycleProducer(this)
			val classProvider = CommentVMHostClassProvider(vmClass)
			// The host is resolved once through this lazy and shared by the owner, store, parent,
			// factory and context producers, so all five see the same host.
			val hostLazy = lazy(CommentVMHostInitializer(scope, cellProducer))
			val ownerProducer = CommentVMHostOwnerProducer(hostLazy)
			val storeProducer = CommentVMHostStoreProducer(hostLazy)
			val parentProducer = CommentVMHostParentProducer(hostLazy)
			val factoryProducer = CommentVMHostFactoryProducer(hostLazy)
			val contextProducer = CommentVMHostContextProducer(hostLazy)
			AssemVMLazy(
				classProvider, keyFactory, DefaultArgumentsAcceptor(), ownerProducer, storeProducer,
				lifecycleProducer, stateFactory, parentProducer, factoryProducer, contextProducer
			)
		} else if (scope == scope) {
			AssemVMLazy(
				CommentVMDefaultClassProvider(vmClass), keyFactory, CommentVMDefaultArgumentsAcceptor(),
				CommentVMDefaultOwnerProducer(this), CommentVMDefaultStoreProducer(this),
				CommentVMDefaultLifecycleProducer(this), stateFactory, CommentVMDefaultParentProducer(this), null,
				CommentVMDefaultContextProducer(this)
			)
		} else {
			if (scope != FragmentVMScope) {
				throw IllegalArgumentException("Don't support this VMScope: $scope there")
			}
			AssemVMLazy(
				CommentVMFragmentClassProvider(vmClass), keyFactory, CommentVMFragmentArgumentsAcceptor(),
				CommentVMFragmentOwnerProducer(this), CommentVMFragmentStoreProducer(this),
				CommentVMFragmentLifecycleProducer(this), stateFactory, null, null,
				CommentVMFragmentContextProducer(this)
			)
		}
	}
	/**
	 * The child of the progress bar that receives accessibility focus while replies load (state
	 * 3).
	 */
	var focusableView: View? = null
	/**
	 * Supplies the aweme and page context used for exposure checks, count wording and
	 * matched-friend data; it may be null, and each reader handles that.
	 */
	val contextSource: CommentContextSource? by CommentContextSourceDelegate()
	/**
	 * Resolved the same way as commentVM, but with the exposure producer family for
	 * CommentExposureVM.
	 */
	val commentExposureVM: CommentExposureVM by run {
		val scope: Any = DefaultVMScope
		val vmClass = CommentExposureVM::class
		val keyFactory = ExposureVMKeyFactory(vmClass)
		val stateFactory = ExposureVMStateFactory()
		if (scope == ActivityVMScope) {
			AssemVMLazy(
				ExposureVMActivityClassProvider(vmClass), keyFactory, ExposureVMActivityArgumentsAcceptor(),
				ExposureVMActivityOwnerProducer(this), ExposureVMActivityStoreProducer(this),
				ExposureVMActivityLifecycleProducer(this), stateFactory, ExposureVMActivityParentProducer(this), null,
				ExposureVMActivityContextProducer(this)
			)
		} else if (scope is HostVMScope) {
			val cellProducer = ExposureVMHostCellProducer(this)
			val lifecycleProducer = ExposureVMHostLifecycleProducer(this)
			val classProvider = ExposureVMHostClassProvider(vmClass)
			val hostLazy = lazy(ExposureVMHostInitializer(scope, cellProducer))
			val ownerProducer = ExposureVMHostOwnerProducer(hostLazy)
			val storeProducer = ExposureVMHostStoreProducer(hostLazy)
			val parentProducer = ExposureVMHostParentProducer(hostLazy)
			val factoryProducer = ExposureVMHostFactoryProducer(hostLazy)
			val contextProducer = ExposureVMHostContextProducer(hostLazy)
			AssemVMLazy(
				classProvider, keyFactory, DefaultArgumentsAcceptor(), ownerProducer, storeProducer,
				lifecycleProducer, stateFactory, parentProducer, factoryProducer, contextProducer
			)
		} else if (scope == scope) {
			AssemVMLazy(
				ExposureVMDefaultClassProvider(vmClass), keyFactory, ExposureVMDefaultArgumentsAcceptor(),
				ExposureVMDefaultOwnerProducer(this), ExposureVMDefaultStoreProducer(this),
				ExposureVMDefaultLifecycleProducer(this), stateFactory, ExposureVMDefaultParentProducer(this), null,
				ExposureVMDefaultContextProducer(this)
			)
		} else {
			if (scope != FragmentVMScope) {
				throw IllegalArgumentException("Don't support this VMScope: $scope there")
			}
			AssemVMLazy(
				ExposureVMFragmentClassProvider(vmClass), keyFactory, ExposureVMFragmentArgumentsAcceptor(),
				ExposureVMFragmentOwnerProducer(this), ExposureVMFragmentStoreProducer(this),
				ExposureVMFragmentLifecycleProducer(this), stateFactory, null, null,
				ExposureVMFragmentContextProducer(this)
			)
		}
	}

	/**
	 * Runs once per created view, before any bind, so the lateinit views must be assigned here
	 * before bindReplyState reads them. Listeners for moreButton and contentGroup start cleared;
	 * updateBatchVisibility installs the real ones during bind.
	 */
	override fun onItemViewCreated() {
		super.onItemViewCreated()
		replyLayout = itemView.findViewById(R.id.uu5)
		expandButton = itemView.findViewById(R.id.hw7)
		expandLayout = itemView.findViewById(R.id.n3a)
		moreButton = itemView.findViewById(R.id.n_b)
		progressBar = itemView.findViewById(R.id.n3b)
		replyTitleView = itemView.findViewById(R.id.tv_reply_comment_title)
		moreLayout = itemView.findViewById(R.id.edp)
		viewMoreDivider = itemView.findViewById(R.id.view_more_comment_divider)
		expandIcon = itemView.findViewById(R.id.l57)
		collapseIcon = itemView.findViewById(R.id.edn)
		spacerView = itemView.findViewById(R.id.wwm)
		contentGroup = itemView.findViewById(R.id.gau)
		// 8 is View.GONE. Both icons start hidden, and each bind state reveals the ones it needs.
		ViewHelper.setIconVisibility(expandIcon, 8)
		ViewHelper.setIconVisibility(collapseIcon, 8)
		AccessibilityRoleUtils.setRole(expandButton, AccessibilityRole.BUTTON, 0f, null, 8)
		ViewHelper.setOnClickListener(CommentMoreClickListener(this), expandButton)
		moreButton?.let { ViewHelper.setOnClickListener(null, it) }
		ViewHelper.setViewGroupClickListener(contentGroup, null)
		AccessibilityRoleUtils.setRole(moreLayout, AccessibilityRole.BUTTON, 0f, null, 8)
		ViewHelper.setOnClickListener(CommentsDetailFullScreenExpandOperation(this), moreLayout)
		// The loading indicator is sized to 28dp converted to pixels for this view's density.
		progressBar.setProgressBarInfo(DimenUtils.dpToPx(progressBar, 28))
		// The content description and focusability set here let the accessibility focus runnable
		// in state 3 land on this view.
		focusableView = progressBar.findViewById(R.id.gfj)
		focusableView?.let { view ->
			val context = view.context
			view.contentDescription = if (context != null) context.getString(2131824608) else null
		}
		focusableView?.isFocusable = true
		q0.LJIJ(replyTitleView, ButtonClassNameDelegate())
		// A fixed 8dp width with zero weight keeps the spacer from taking spare row width. It is
		// only applied when the parent is a LinearLayout.
		val spacerParams = spacerView.layoutParams as? LinearLayout.LayoutParams
		if (spacerParams != null) {
			spacerParams.weight = 0f
			spacerParams.width = DimenUtils.dpToPx(itemView, 8)
			ViewHelper.setLayoutParams(spacerView, spacerParams)
		}
		// 0 is Gravity.NO_GRAVITY, which clears any gravity set in the layout.
		moreLayout.gravity = 0
		ViewHelper.setGroupVisibility(0, contentGroup)
		// When avatars are aligned, moreButton is widened so it lines up with the reply avatar
		// column.
		if (CommentReplyAvatarAlignFlag.isAvatarAligned()) {
			moreButton?.let { button ->
				val params = button.layoutParams as? LinearLayout.LayoutParams
				if (params != null) {
					val res = itemView.context.resources
					// Without the indent flag, half the difference between the two dimensions is
					// added. For example, with ki at 40px and kl at 32px, 4px is added on top of
					// kr plus the item's start offset.
					val marginOffset = if (!ReplyIndentFlag.isEnabled()) (res.getDimension(R.dimen.ki).toInt() - res.getDimension(R.dimen.kl).toInt()) / 2 else 0
					params.width = res.getDimension(R.dimen.kr).toInt() + ItemViewOffsetUtils.startOffset(itemView) + marginOffset
					ViewHelper.setLayoutParams(button, params)
				}
			}
		}
	}

	/**
	 * Registration here pairs with the unregister in onDestroy, so the cell receives bus events
	 * only between the two calls.
	 */
	final override fun onCreate() {
		super.onCreate()
		EventBusWrapper.register(this)
	}

	final override fun onDestroy() {
		super.onDestroy()
		EventBusWrapper.unregister(this)
	}

	/**
	 * Bus callback; only events whose type is 12 start a reply fetch, and all other types are
	 * ignored.
	 */
	@_03zp
	fun onCommentEvent(event: ExposedEvent) {
		if (event.type == 12) {
			fetchReplies()
		}
	}

	/**
	 * Forces state 4 and rebinds. The guard at the top of bindReplyState checks for state 4, so
	 * this call does not recurse again.
	 */
	fun collapseReplies(model: CommentMoreItem) {
		model.replyLoadState = 4
		bindReplyState(model, true)
	}

	/**
	 * Exposed awemes skip the normal flow and are collapsed immediately. Otherwise the author's
	 * matched-friend data is filled from the page state before the reply row is bound.
	 */
	final override fun onBindItemView(newItem: CommentMoreItem) {
		super.onBindItemView(newItem)
		if (ExposureHelper.isExposedAweme(contextSource)) {
			newItem.replyLoadState = 4
			bindReplyState(newItem, true)
			return
		}
		// Page state is only applied when the author exists and both rec type and relation type
		// are non-null.
		val pageState = PageStateProvider.getPageState(itemView.context)
		val author = contextSource?.commonModel?.aweme?.author
		if (author != null) {
			val userRecType = pageState.userRecType
			val userRelationType = pageState.userRelationType
			if (userRecType != null && userRelationType != null) {
				// A missing struct is created with the page values. An existing one is updated
				// only when its rec type is null or empty, so a value already present is never
				// overwritten.
				if (author.matchedFriendStruct == null) {
					author.matchedFriendStruct = MatchedFriendStruct(
						null, userRecType, userRelationType, null, null, "", null, false, false, null,
						null, null, null, null, null, false, 0, null, null, 0, 0, false
					)
				} else {
					val recType = author.matchedFriendStruct.recType
					if (recType.isNullOrEmpty()) {
						author.matchedFriendStruct.setRecType(userRecType)
						author.matchedFriendStruct.setRelationType(userRelationType)
					}
				}
			}
		}
		// Bound with isDeleted false, after which the perf monitor marks the first list item as
		// bound.
		bindReplyState(newItem, false)
		CommentPerfMonitorUtil.setFirstCommentListItemBindViewHolder()
	}

	/**
	 * Inflated without attaching to parent; the list adds the view itself.
	 */
	final override fun onCreateItemView(parent: ViewGroup): View {
		return LayoutInflaterUtils.inflate(parent.context, R.layout.a30, parent, false)
	}

	/**
	 * Reports only in batch-management mode. The title text tells the two cases apart: it equals
	 * the string set in state 1 when no replies remain, which yields the "view more" event; any
	 * other title yields the "view replies" event.
	 */
	fun reportBatchManagementClick() {
		val current = item
		if (current != null && current.isBatchManagement) {
			if (TextUtils.equals(replyTitleView.text, itemView.context.resources.getString(2131829484))) {
				EventReporter.report("comment_batch_management_view_more_ck")
				return
			}
			EventReporter.report("comment_batch_management_view_replies_ck")
		}
	}

	/**
	 * Installs or clears click listeners for batch reply handling. Batch handling is on when
	 * BatchReplyClickSetting is above 0 and the row is not deleted. Mode 2 gives moreButton the
	 * batch listener, and other modes clear it. For example, with mode 1 and isTop true,
	 * contentGroup gets the batch listener, moreButton gets MoreButtonClickListener and
	 * expandLayout gets MoreCommentListener.
	 */
	fun updateBatchVisibility(isTop: Boolean, isDeleted: Boolean) {
		val batchMode = BatchReplyClickSetting.mode
		val enabled = batchMode.value.toInt() > 0
		if (enabled && !isDeleted) {
			ViewHelper.setOnClickListener(CommentBatchDeleteOrRespackClickListener(this), contentGroup)
			if (batchMode.value.toInt() == 2) {
				moreButton?.let { ViewHelper.setOnClickListener(MoreButtonBatchClickListener(this), it) }
			} else {
				moreButton?.let { ViewHelper.setOnClickListener(null, it) }
			}
			if (isTop) {
				ViewHelper.setOnClickListener(MoreCommentListener(this), expandLayout)
				if (batchMode.value.toInt() != 2) {
					moreButton?.let { ViewHelper.setOnClickListener(MoreButtonClickListener, it) }
				}
				return
			}
			// Not the top state: expandLayout loses its listener while contentGroup and moreButton
			// keep the ones set above.
			ViewHelper.setLinearLayoutClickListener(expandLayout, null)
			return
		}
		// Disabled or deleted: all three targets lose their listeners, so stale listeners from a
		// previous bind do not fire.
		moreButton?.let { ViewHelper.setOnClickListener(null, it) }
		ViewHelper.setViewGroupClickListener(contentGroup, null)
		ViewHelper.setLinearLayoutClickListener(expandLayout, null)
	}

	/**
	 * Requests the next reply page only when every gate passes. In preload mode 2 or 7, an item
	 * whose reply insert rank is 2 or more is skipped.
	 */
	fun fetchReplies() {
		if (ReplyPreloadConfig.isEnabled() && (ReplyPreloadConfig.mode() == 2 || ReplyPreloadConfig.mode() == 7)) {
			val current = item
			if (current != null) {
				val status = current.status
				if (status != null && status.replyInsertRank >= 2) {
					return
				}
			}
		}
		val commentItem = item
		// Nothing is loaded unless the status reports more replies.
		if (commentItem != null && commentItem.status.hasMore) {
			val current = item
			if (current != null) {
				val controller = commentVM.replyListController()
				// Skips items whose cid is already loading, so repeated binds or bus events don't
				// start duplicate requests.
				if (!controller.loadingCommentIds.contains(current.cid)) {
					val shownCount = current.shownReplyCount
					// A negative shown count is clamped to 0. Loading starts only when the loaded
					// list is no longer than that count: shown -1 with 0 replies loads, while
					// shown 3 with 5 replies does not.
					val loadedCount = if (shownCount >= 0) shownCount else 0
					if ((current.status.replies as ArrayList<*>).size <= loadedCount) {
						controller.loadMoreReplies(current, true)
					}
				}
			}
		}
	}

	/**
	 * Lays out the row for the item's load state and may start a fetch. The isDeleted flag is
	 * forwarded to ReplyItemStyleHelper; replyLevel stays 4 unless the indent-level flag is off.
	 */
	fun bindReplyState(model: CommentMoreItem, isDeleted: Boolean) {
		val totalCount = ReplyCountUtils.totalCount(model.status.total)
		val baseCount = ReplyCountUtils.baseCount(model.status.baseCount)
		var replyLevel = 4
		// When the total is no greater than the base count, the row has nothing extra to show. For
		// example, total 2 with base 3 collapses to state 4 through collapseReplies.
		if (totalCount <= baseCount && model.replyLoadState != 4) {
			collapseReplies(model)
			return
		}
		val collapseMode = ReplyCollapseSetting.mode.value.toInt()
		var loadNum = 0
		// In collapse mode 1, a row shrunk to zero height by state 4 is restored to wrap_content
		// (-2) once it leaves state 4. Without this, a rebound cell would stay invisible.
		if (collapseMode == 1 && model.currentLoadState() != 4) {
			val layoutParams = itemView.layoutParams
			if (layoutParams != null && layoutParams.height == 0) {
				val view = itemView
				val params = view.layoutParams
				if (params != null) {
					params.height = -2
					ViewHelper.setLayoutParams(view, params)
				}
			}
		}
		when (model.currentLoadState()) {
			// Collapsed with replies hidden: shows the expand icon and button, hides moreLayout
			// and the progress bar, and titles the row with the remaining count.
			0 -> {
				ViewHelper.setGroupVisibility(0, contentGroup)
				ViewHelper.setIconVisibility(expandIcon, 0)
				ViewHelper.setIconVisibility(collapseIcon, 8)
				ViewHelper.setViewVisibility(0, spacerView)
				moreLayout.setPaddingRelative(DimenUtils.dpToPx(itemView, 8), moreLayout.paddingTop, moreLayout.paddingEnd, moreLayout.paddingBottom)
				ViewHelper.setLayoutVisibility(0, expandLayout)
				ViewHelper.setProgressVisibility(progressBar, 8)
				ViewHelper.setViewVisibility(0, expandButton)
				ViewHelper.setLayoutVisibility(8, moreLayout)
				// For example, total 10 with 3 shown gives 7, which is used both to pick the
				// plural form and as the format argument.
				val remainingCount = model.status.total - model.shownReplyCount
				val aweme = aweme(contextSource)
				val text = if (AwemeEligibility.avoidEmojiQuantities(aweme)) {
					replyTitleView.context.getString(2131847183)
				} else if (ReplyCountFormatFlag.isEnabled()) {
					replyTitleView.context.resources.getQuantityString(2131756116, remainingCount.toInt(), CountFormatter.format(remainingCount))
				} else {
					replyTitleView.context.resources.getQuantityString(2131755156, remainingCount.toInt(), remainingCount)
				}
				replyTitleView.text = text
				updateBatchVisibility(true, false)
				// Without the indent-level flag, the level is 2 when no reply is shown yet and 3
				// otherwise.
				if (!ReplyIndentLevelFlag.isEnabled()) {
					replyLevel = if (model.shownReplyCount == 0) 2 else 3
				}
				ReplyItemStyleHelper.applyReplyLevel(replyLevel, expandButton, isDeleted)
				ReplyItemStyleHelper.applyReplyLevel(replyLevel, contentGroup, isDeleted)
				ReplyItemStyleHelper.applyReplyLevel(replyLevel, moreLayout, isDeleted)
				// loadCount is written after fetchReplies returns. It is the first-page number
				// from config, or 3 when the config is missing or not positive.
				fetchReplies()
				val config = ReplyLoadNumSetting.config.value
				if (config != null) {
					loadNum = config.replyCommentFirstPageLoadNum
				}
				val current = item
				if (current != null) {
					val status = current.status
					if (status != null) {
						status.loadCount = if (loadNum > 0) loadNum else 3
					}
				}
			}
			// Partly expanded: both icons are visible, and moreLayout is shown only when the
			// view-more style is below 3. The title gives the remaining count, or the fixed string
			// that reportBatchManagementClick matches when none remain.
			1 -> {
				reportBatchManagementClick()
				ViewHelper.setLayoutVisibility(0, expandLayout)
				ViewHelper.setProgressVisibility(progressBar, 8)
				ViewHelper.setViewVisibility(0, expandButton)
				ViewHelper.setGroupVisibility(0, contentGroup)
				ViewHelper.setIconVisibility(expandIcon, 0)
				ViewHelper.setIconVisibility(collapseIcon, 0)
				ViewHelper.setViewVisibility(0, spacerView)
				moreLayout.setPaddingRelative(DimenUtils.dpToPx(itemView, 8), moreLayout.paddingTop, moreLayout.paddingEnd, moreLayout.paddingBottom)
				if (!ReplyIndentLevelFlag.isEnabled()) {
					replyLevel = 3
				}
				ReplyItemStyleHelper.applyReplyLevel(replyLevel, expandButton, isDeleted)
				ReplyItemStyleHelper.applyReplyLevel(replyLevel, contentGroup, isDeleted)
				ReplyItemStyleHelper.applyReplyLevel(replyLevel, moreLayout, isDeleted)
				// 0 is View.VISIBLE and 8 is View.GONE.
				ViewHelper.setLayoutVisibility(if (ViewMoreStyleSetting.style.value.toInt() < 3) 0 else 8, moreLayout)
				updateBatchVisibility(false, false)
				val remainingCount = model.status.total - model.shownReplyCount
				// A remaining count of zero or less uses the fixed string instead of a quantity
				// string.
				if (remainingCount > 0L) {
					val aweme = aweme(contextSource)
					val text = if (AwemeEligibility.avoidEmojiQuantities(aweme)) {
						replyTitleView.context.getString(2131847183)
					} else if (ReplyCountFormatFlag.isEnabled()) {
						replyTitleView.context.resources.getQuantityString(2131756115, remainingCount.toInt(), CountFormatter.format(remainingCount))
					} else {
						replyTitleView.context.resources.getQuantityString(2131755155, remainingCount.toInt(), remainingCount)
					}
					replyTitleView.text = text
				} else {
					replyTitleView.setText(2131829484)
				}
				fetchReplies()
				val config = ReplyLoadNumSetting.config.value
				if (config != null) {
					loadNum = config.replyCommentNonFirstPageLoadNum
				}
				val current = item
				if (current != null) {
					val status = current.status
					if (status != null) {
						// For later pages, loadCount is the non-first-page number from config,
						// falling back to ReplyPreloadConfig.defaultLoadNum() when it is not
						// positive.
						status.loadCount = if (loadNum <= 0) ReplyPreloadConfig.defaultLoadNum() else loadNum
					}
				}
			}
			// Fully expanded: total is reset to the shown count, so the counts shown later match
			// what is on screen.
			2 -> {
				reportBatchManagementClick()
				val shownCount = model.shownReplyCount
				val status = model.status
				status.total = shownCount.toLong()
				// For example, shown 2 with base count 3 collapses the row. Otherwise only the
				// collapse control is shown, with batch listeners cleared through the deleted
				// path.
				if (shownCount <= status.baseCount) {
					collapseReplies(model)
				} else {
					updateBatchVisibility(false, true)
					ViewHelper.setLayoutVisibility(0, expandLayout)
					ViewHelper.setProgressVisibility(progressBar, 8)
					ViewHelper.setViewVisibility(8, expandButton)
					ViewHelper.setIconVisibility(collapseIcon, 0)
					moreLayout.setPaddingRelative(DimenUtils.dpToPx(itemView, 4), moreLayout.paddingTop, moreLayout.paddingEnd, moreLayout.paddingBottom)
					ViewHelper.setGroupVisibility(0, contentGroup)
					ViewHelper.setAlpha(1f, contentGroup)
					ViewHelper.setViewVisibility(8, spacerView)
					ViewHelper.setLayoutVisibility(0, moreLayout)
				}
			}
			// Loading: expandLayout is hidden and the progress bar shown. With accessibility on,
			// focus is moved to the progress child by a posted runnable, so it runs after the
			// current bind.
			3 -> {
				ViewHelper.setLayoutVisibility(8, expandLayout)
				ViewHelper.setProgressVisibility(progressBar, 0)
				if (AccessibilityUtils.isAccessibilityEnabled()) {
					val view = focusableView
					if (view != null) {
						HandlerHook.viewPost(view, AccessibilityFocusRunnable(this))
					}
				}
			}
			// Collapsed: the row takes zero height. The collapse-mode-1 branch above restores the
			// height on a later bind.
			4 -> {
				itemView.layoutParams.height = 0
				itemView.requestLayout()
			}
		}
		"CommentMoreItemCell bind data = $model"
	}
}
