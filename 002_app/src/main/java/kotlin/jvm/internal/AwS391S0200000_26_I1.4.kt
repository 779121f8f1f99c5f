package kotlin.jvm.internal

import android.content.Context
import android.view.View
import android.view.ViewGroup
import androidx.lifecycle.viewModelScope
import com.bytedance.assem.arch.core.Assembler
import com.ss.android.ugc.aweme.AnchorBaseFragment
import com.ss.android.ugc.aweme.AnchorRecentlyAddFragment
import com.ss.android.ugc.aweme.feed.model.Aweme
import com.ss.android.ugc.aweme.feed.model.shouldShowReviewStatus
import com.ss.android.ugc.aweme.framework.services.pluggableSpi
import com.ss.android.ugc.aweme.friendstab.ui.feed.panel.viewmodel.FriendsV3FeedListViewModel
import com.ss.android.ugc.aweme.story.feed.immersive.ability.StoryViewerListHostAbility
import com.ss.android.ugc.aweme.story.feed.immersive.component.bottombutton.StoryBottomButtonContainer
import com.ss.android.ugc.aweme.story.feed.immersive.component.post.StoryImmersiveInteractInfoAreaComponent
import com.ss.android.ugc.aweme.story.feed.immersive.gallery.StoryViewerListAssem
import com.ss.android.ugc.aweme.story.feed.immersive.gallery.StoryViewerListStatusAssem
import com.ss.android.ugc.aweme.story.feed.immersive.gallery.StoryViewerListViewModel
import com.ss.android.ugc.aweme.story.model.StoryInteractionUser
import com.ss.android.ugc.aweme.tako.aivideo.detail.cell.TakoAIVideoFeedVideoAssem
import com.ss.android.ugc.aweme.tako.otherpage.sheet.TakoSheetFragment
import com.ss.android.ugc.aweme.ui.fragment.PostModeCommentListFragmentV2
import com.ss.android.ugc.aweme.videohotswap.service.IPaidContentVideoHotSwapService
import com.ss.android.ugc.feed.platform.cell.BaseCellContentComponent
import com.ss.android.ugc.profile.business.profile.info.identifier.page.ProfileIdentifierFragment
import com.ss.android.ugc.tiktok.addyours.collection.AddYoursCollectionListPage
import com.ss.android.ugc.tiktok.addyours.ui.fragment.AddYoursTopicDetailFragment
import kotlin.Pair
import kotlinx.coroutines.CoroutineExceptionHandler
import lambdas.ClickListenerLambda
import lambdas.RunnableLambda
import app.ui.ActionButton2
import app.ui.AnchorSelectionController
import app.ui.ArrayUtils
import app.ui.AssemClass
import app.ui.AssemHost
import app.ui.AwemeListProvider
import shared.AwemeListener
import shared.AwemeRef
import shared.AwemeUtils
import app.ui.BubbleEvent
import shared.ClassRefs
import app.ui.CollectionCheck
import shared.CollectionListItem
import shared.CollectionListLambda
import shared.CollectionListLambda2
import shared.ComponentBuilder
import shared.ComponentViewFactory
import shared.ComponentViewStyle
import app.ui.CoroutineExceptionHandlerKey
import shared.CoroutineLauncher
import app.ui.DataSource4
import shared.DimenUtils
import app.ui.Dispatchers2
import app.ui.DpConverter
import app.ui.EducationViewModel
import shared.EmptyItemList
import shared.EnterFromLists
import app.ui.EntranceState2
import app.ui.FcpHost
import app.ui.FeedCallback2
import app.ui.FriendsFeedOperator
import app.ui.FriendsV3FeedListState
import shared.LambdaBase
import shared.LoadState
import app.ui.MainThreadExecutor
import shared.StatusBinder
import shared.StatusModel
import shared.StatusView
import app.ui.StoryCardState
import app.ui.StoryEntranceChecker
import app.ui.StoryUtils
import shared.StoryViewerListState
import shared.StyleHolder
import app.ui.TaskExecutor
import shared.ValueHolder
import app.ui.ValueHolder5
import app.ui.ViewConfig
import app.ui.ViewPaddingUtils
import shared.ViewUtils
import app.ui.VisibilityState2

public open class AwS391S0200000_26_I1 : LambdaBase, Function1<Any?, Any?> {
	@JvmField
	public var l0: Any? = null

	@JvmField
	public var l1: Any? = null

	public companion object {
		@JvmStatic
		public fun `invoke$8`(capturedFirst: AwS391S0200000_26_I1, capturedSecond: Any?): Any? {
			(capturedFirst.l0 as FriendsFeedOperator).loading = false
			val state = (capturedFirst.l1 as FriendsV3FeedListViewModel).getState() as FriendsV3FeedListState
			val viewModel = capturedFirst.l1 as FriendsV3FeedListViewModel
			val hasMore = FriendsFeedOperator.checkHasMore(viewModel)
			val awemes = FriendsFeedOperator.collectAwemes(state)
			val operator = capturedFirst.l0 as FriendsFeedOperator
			operator.awemeCache = awemes
			operator.updatePageState(capturedFirst.l1 as FriendsV3FeedListViewModel)
			MainThreadExecutor.post(RunnableLambda(capturedFirst.l0 as FriendsFeedOperator, awemes, hasMore, 2))
			return Unit
		}

		@JvmStatic
		public fun `invoke$9`(capturedFirst: AwS391S0200000_26_I1, capturedSecond: Any?): Any? {
			val aweme = capturedFirst.l1 as Aweme?
			val shareCount: Long = aweme?.getStatistics()?.getShareCount() ?: 0L
			val text = ViewPaddingUtils.formatCount(shareCount)
			return ValueHolder5(text)
		}

		@JvmStatic
		public fun `invoke$79`(capturedFirst: AwS391S0200000_26_I1, capturedSecond: Any?): Any? {
			val config = capturedSecond as ViewConfig
			config.view = ComponentViewFactory.create(capturedFirst.l0 as StoryImmersiveInteractInfoAreaComponent, ComponentViewStyle(5), capturedFirst.l1 as ViewGroup)
			config.visibility = VisibilityState2.VISIBLE
			config.anchorClass = ClassRefs.kClassOf(StoryBottomButtonContainer::class.java)
			return Unit
		}

		@JvmStatic
		public fun `invoke$80`(capturedFirst: AwS391S0200000_26_I1, capturedSecond: Any?): Any? {
			val assembler = capturedSecond as Assembler
			assembler.bindSlot(capturedFirst.l0 as BaseCellContentComponent, AFwS196S0000000_26_I1.`get$arr$`(331))
			assembler.bindSlot(capturedFirst.l0 as BaseCellContentComponent, AFwS196S0000000_26_I1.`get$arr$`(332))
			assembler.bindSlot(capturedFirst.l0 as BaseCellContentComponent, AFwS196S0000000_26_I1.`get$arr$`(333))
			val cellParams = (capturedFirst.l0 as BaseCellContentComponent).getCellParams()
			// The private-like tip is only considered when the page was entered from one of the listed sources.
			val fromListedSource = ArrayUtils.indexOf(cellParams.pageParams?.param?.getFrom() ?: "", EnterFromLists.PRIMARY_FROMS) != -1 ||
				ArrayUtils.indexOf(cellParams.pageParams?.param?.getFrom() ?: "", EnterFromLists.SECONDARY_FROMS) != -1 ||
				ArrayUtils.indexOf(cellParams.pageParams?.param?.getFrom() ?: "", EnterFromLists.EXTRA_FROMS) != -1
			if (fromListedSource) {
				if (!EducationViewModel.prefs.value.getBoolean("private_like_tip_shown", false) || FcpHost.isEnabled() || FcpHost.isAlwaysShown()) {
					assembler.bindSlot(capturedFirst.l0 as BaseCellContentComponent, AFwS196S0000000_26_I1.`get$arr$`(334))
				}
			}
			assembler.bindLazySlot(capturedFirst.l0 as BaseCellContentComponent, AFwS194S0000000_25_I1.`get$arr$`(630))
			assembler.bindLazySlot(capturedFirst.l0 as BaseCellContentComponent, AFwS196S0000000_26_I1.`get$arr$`(335))
			val from = (capturedFirst.l0 as BaseCellContentComponent).getCellParams().feedContext?.pageParams?.param?.getFrom()
			if (!CollectionCheck.INSTANCE.shouldSkip(from)) {
				val feedContext = (capturedFirst.l0 as BaseCellContentComponent).getCellParams().feedContext
				if (feedContext != null) {
					assembler.bindSlot(capturedFirst.l0 as BaseCellContentComponent, AwS195S0000000_26_I1(feedContext, 0))
				}
			}
			assembler.bindSlot(capturedFirst.l0 as BaseCellContentComponent, AFwS196S0000000_26_I1.`get$arr$`(336))
			assembler.bindAbility(capturedFirst.l0 as BaseCellContentComponent, AFwS196S0000000_26_I1.`get$arr$`(337))
			val feedContext = (capturedFirst.l0 as BaseCellContentComponent).getCellParams().feedContext
			if (AwemeUtils.isSupportedPageType(feedContext?.pageType)) {
				assembler.bindSlot(capturedFirst.l0 as BaseCellContentComponent, AFwS196S0000000_26_I1.`get$arr$`(327))
			}
			val service = pluggableSpi(IPaidContentVideoHotSwapService::class.java)
			val hotSwapAssem = service?.getHotSwapAssem()
			if (hotSwapAssem is AssemClass) {
				AssemHost.attach(assembler, capturedFirst.l0 as BaseCellContentComponent, AwS560S0100000_26_I1(hotSwapAssem, 284))
			}
			assembler.bindSlot(capturedFirst.l0 as BaseCellContentComponent, AFwS196S0000000_26_I1.`get$arr$`(329))
			if (StoryEntranceChecker.shouldShow((capturedFirst.l0 as BaseCellContentComponent).getCellParams())) {
				assembler.bindLazySlot(capturedFirst.l0 as BaseCellContentComponent, AFwS196S0000000_26_I1.`get$arr$`(330))
			}
			return Unit
		}

		@JvmStatic
		public fun `invoke$81`(capturedFirst: AwS391S0200000_26_I1, capturedSecond: Any?): Any? {
			if (!(capturedSecond as StoryViewerListState).hasEntered) {
				ViewUtils.setVisibility(8, (capturedFirst.l0 as StoryViewerListAssem).getListAssem())
				val model = (capturedFirst.l0 as StoryViewerListAssem).getViewModel()
				val aweme = (capturedFirst.l1 as StoryCardState).aweme
				val aid = aweme?.getAid() ?: ""
				model.setState(AFwS196S0000000_26_I1.`get$arr$`(500))
				model.setState(AwS50S1000000_26_I1(aid, 7))
				(capturedFirst.l0 as StoryViewerListAssem).getViewModel().logEvent("enter_story_views_list_panel", null, null, null)
			} else {
				(capturedFirst.l0 as StoryViewerListAssem).getViewModel().manualListRefresh()
				val cardState = capturedFirst.l1 as StoryCardState?
				if (cardState != null) {
					val controller = (capturedFirst.l0 as StoryViewerListAssem).viewerListController
					if (controller != null) {
						val aweme = cardState.aweme
						val cleared = LoadState.NULL
						controller.headerState = cleared
						controller.listState = cleared
						controller.footerState = cleared
						controller.currentAweme = aweme
						(controller.primaryListener.value as AwemeListener).onAwemeChanged(aweme)
						(controller.secondaryListener.value as AwemeListener).onAwemeChanged(aweme)
						controller.getHeader().aweme = controller.currentAweme
						controller.getReporter().update(aweme, null)
					}
				}
			}
			return Unit
		}

		@JvmStatic
		public fun `invoke$82`(capturedFirst: AwS391S0200000_26_I1, capturedSecond: Any?): Any? {
			val statusView = (capturedFirst.l0 as StoryViewerListStatusAssem).statusView
			if (statusView != null) {
				val status = StatusModel()
				val title = (capturedFirst.l1 as View).context.getString(2131829789)
				val message = (capturedFirst.l1 as View).context.getString(online.lihon.tiktok.R.string.fgw)
				val onRetry = AwS529S0100000_26_I1(capturedFirst.l0 as StoryViewerListStatusAssem, 1053)
				val iconSize: Double? = 72.0
				StatusBinder.applyError(status, title, message, DimenUtils.toPixelSize(DpConverter.dpToPx(iconSize)), DimenUtils.toPixelSize(DpConverter.dpToPx(iconSize)),
					online.lihon.tiktok.R.raw.icon_large_refresh, onRetry)
				statusView.setStatus(status)
			}
			return Unit
		}

		@JvmStatic
		public fun `invoke$83`(capturedFirst: AwS391S0200000_26_I1, capturedSecond: Any?): Any? {
			val state = capturedSecond as StoryViewerListState
			val aid = (capturedFirst.l0 as Aweme).getAid()
			val stats = capturedFirst.l1 as DataSource4?
			val total: Long = stats?.getTotal() ?: 0L
			val viewersCount: Long? = stats?.getViewersCount() ?: 0L
			val viewersInfo = BubbleEvent(aid, null, total, viewersCount, null, 18)
			val viewersEvent = ValueHolder(viewersInfo)
			val isFullViewer = stats?.isFullViewer()
			val fullViewerInfo = Pair(isFullViewer, (capturedFirst.l0 as Aweme).getAid())
			return StoryViewerListState.copy(state, null, null, viewersEvent, false, null, fullViewerInfo,
				stats?.getExpiryPeriod(), 0, 0, 0L, 0L, false, false, null, null,
				32667)
		}

		@JvmStatic
		public fun `invoke$84`(capturedFirst: AwS391S0200000_26_I1, capturedSecond: Any?): Any? {
			val user = capturedSecond as StoryInteractionUser
			(capturedFirst.l0 as StoryViewerListViewModel).setState(AwS391S0200000_26_I1(capturedFirst.l1 as StyleHolder, user, 85))
			return Unit
		}

		@JvmStatic
		public fun `invoke$85`(capturedFirst: AwS391S0200000_26_I1, capturedSecond: Any?): Any? {
			return StoryViewerListState.copy(capturedSecond as StoryViewerListState, null, null, null, false, null, null, null, 0, 0, 0L, 0L, false, false,
				ValueHolder(Pair(capturedFirst.l0 as StyleHolder, capturedFirst.l1 as StoryInteractionUser)), null, 24575)
		}

		@JvmStatic
		public fun `invoke$86`(capturedFirst: AwS391S0200000_26_I1, capturedSecond: Any?): Any? {
			val hostAbility = capturedFirst.l0 as StoryViewerListHostAbility?
			val viewers = hostAbility?.getViewerList((capturedFirst.l1 as Aweme).getAid())
			val isOwnAweme = AwemeUtils.isOwnAweme(capturedFirst.l1 as Aweme)
			val isPrivateAweme = AwemeUtils.isPrivateAweme(capturedFirst.l1 as Aweme)
			val isEligible = StoryUtils.isEligible(capturedFirst.l1 as Aweme)
			val shouldShowReviewStatus = (capturedFirst.l1 as Aweme).shouldShowReviewStatus()
			return StoryCardState(capturedFirst.l1 as Aweme, viewers, isEligible, isOwnAweme, isPrivateAweme, shouldShowReviewStatus, false)
		}

		@JvmStatic
		public fun `invoke$87`(capturedFirst: AwS391S0200000_26_I1, capturedSecond: Any?): Any? {
			val aweme = capturedFirst.l0 as Aweme?
			val aid = aweme?.getAid() ?: ""
			val emptyViewers = EmptyItemList.INSTANCE
			val stats = capturedFirst.l1 as DataSource4?
			val total: Long = stats?.getTotal() ?: 0L
			val viewersCount: Long? = stats?.getViewersCount() ?: 0L
			val viewersInfo = BubbleEvent(aid, emptyViewers, total, viewersCount, capturedFirst.l0 as Aweme?)
			return EntranceState2(viewersInfo)
		}

		@JvmStatic
		public fun `invoke$88`(capturedFirst: AwS391S0200000_26_I1, capturedSecond: Any?): Any? {
			val assembler = capturedSecond as Assembler
			val view = (capturedFirst.l0 as View).findViewById<View>(online.lihon.tiktok.R.id.li3)
			if (view != null) {
				assembler.bindSlot(capturedFirst.l1 as TakoAIVideoFeedVideoAssem, AwS560S0100000_26_I1(view, 318))
			}
			val view1 = (capturedFirst.l0 as View).findViewById<View>(online.lihon.tiktok.R.id.bqo)
			if (view1 != null) {
				assembler.bindSlot(capturedFirst.l1 as TakoAIVideoFeedVideoAssem, AwS559S0100000_25_I1(view1, 608))
			}
			val view2 = (capturedFirst.l0 as View).findViewById<View>(online.lihon.tiktok.R.id.i97)
			if (view2 != null) {
				assembler.bindSlot(capturedFirst.l1 as TakoAIVideoFeedVideoAssem, AwS560S0100000_26_I1(view2, 319))
			}
			val view3 = (capturedFirst.l0 as View).findViewById<View>(online.lihon.tiktok.R.id.wq4)
			if (view3 != null) {
				assembler.bindSlot(capturedFirst.l1 as TakoAIVideoFeedVideoAssem, AwS560S0100000_26_I1(view3, 320))
			}
			val view4 = (capturedFirst.l0 as View).findViewById<View>(online.lihon.tiktok.R.id.video_caption_layout)
			if (view4 != null) {
				assembler.bindSlot(capturedFirst.l1 as TakoAIVideoFeedVideoAssem, AwS560S0100000_26_I1(view4, 321))
			}
			return Unit
		}

		@JvmStatic
		public fun `invoke$89`(capturedFirst: AwS391S0200000_26_I1, capturedSecond: Any?): Any? {
			val builder = capturedSecond as ComponentBuilder
			val assemClass = capturedFirst.l0 as AssemClass
			builder.assemClass = assemClass
			builder.containerId = online.lihon.tiktok.R.id.z8c
			val componentConfig = (capturedFirst.l1 as TakoSheetFragment).getComponentConfig(assemClass)
			if (componentConfig != null) {
				builder.config = componentConfig
			}
			return Unit
		}

		@JvmStatic
		public fun `invoke$90`(capturedFirst: AwS391S0200000_26_I1, capturedSecond: Any?): Any? {
			(capturedSecond as Assembler).bindView(capturedFirst.l0 as PostModeCommentListFragmentV2, AwS560S0100000_26_I1(capturedFirst.l1 as View, 346))
			return Unit
		}

		@JvmStatic
		public fun `invoke$91`(capturedFirst: AwS391S0200000_26_I1, capturedSecond: Any?): Any? {
			val type = AnchorBaseFragment.TYPE
			AwemeListProvider.retrofit.create(AwemeRef::class.java).fetchRecentlyAdded(type, "", true)
				.continueWith(FeedCallback2(capturedFirst.l0 as AnchorRecentlyAddFragment, capturedFirst.l1 as AnchorSelectionController), TaskExecutor.UI_THREAD, null)
			return Unit
		}

		@JvmStatic
		public fun `invoke$92`(capturedFirst: AwS391S0200000_26_I1, capturedSecond: Any?): Any? {
			val button = capturedSecond as ActionButton2
			val context: Context? = (capturedFirst.l0 as StatusView).context
			button.setText(context?.getString(2131820577))
			ViewUtils.setClickListener(button, ClickListenerLambda(capturedFirst.l1 as ProfileIdentifierFragment, 122))
			return Unit
		}

		@JvmStatic
		public fun `invoke$93`(capturedFirst: AwS391S0200000_26_I1, capturedSecond: Any?): Any? {
			val button = capturedSecond as ActionButton2
			val context: Context? = (capturedFirst.l0 as StatusView).context
			button.setText(context?.getString(2131820577))
			ViewUtils.setClickListener(button, ClickListenerLambda(capturedFirst.l1 as ProfileIdentifierFragment, 123))
			return Unit
		}

		@JvmStatic
		public fun `invoke$94`(capturedFirst: AwS391S0200000_26_I1, capturedSecond: Any?): Any? {
			val page = capturedFirst.l0 as AddYoursCollectionListPage
			val item = capturedFirst.l1 as CollectionListItem
			val viewModel = page.getViewModel()
			CoroutineLauncher.launchDefault(viewModel.viewModelScope, Dispatchers2.background, null, CollectionListLambda(item, viewModel, null), 2)
			return Unit
		}

		@JvmStatic
		public fun `invoke$95`(capturedFirst: AwS391S0200000_26_I1, capturedSecond: Any?): Any? {
			val page = capturedFirst.l0 as AddYoursCollectionListPage
			val item = capturedFirst.l1 as CollectionListItem
			if (item.collection != null) {
				val viewModel = page.getViewModel()
				val collect = !item.isCollected
				val collection = item.collection
				viewModel.withState(AwS26S0310000_26_I1(viewModel, item, collect, collection, 5))
			} else {
				val viewModel = page.getViewModel()
				val handlerKey = CoroutineExceptionHandler.Key
				val exceptionHandler = CoroutineExceptionHandlerKey(handlerKey, viewModel)
				CoroutineLauncher.launchDefault(viewModel.viewModelScope, Dispatchers2.background.plus(exceptionHandler), null, CollectionListLambda2(item, viewModel, null), 2)
			}
			return Unit
		}

		@JvmStatic
		public fun `invoke$96`(capturedFirst: AwS391S0200000_26_I1, capturedSecond: Any?): Any? {
			val assembler = capturedSecond as Assembler
			val fragment = capturedFirst.l0 as AddYoursTopicDetailFragment
			assembler.bindContent(fragment, AwS560S0100000_26_I1(fragment, 389))
			assembler.bindView(capturedFirst.l0 as AddYoursTopicDetailFragment, AwS560S0100000_26_I1(capturedFirst.l1 as View, 390))
			return Unit
		}
	}
}
