package kotlin.jvm.internal

import android.content.Context
import android.graphics.Bitmap
import android.view.View
import android.view.ViewGroup
import X.AssemCondition
import X.AwemeObserver
import X.AwemePopup
import X.AwemeUserEntry
import X.CellBinder
import X.ChangeEvent
import X.Dialog2
import X.DialogBuilder4
import X.DialogHolder3
import X.DiggEvent
import X.DmSender
import X.DraftTask
import X.EntryResult
import X.HostActivity
import X.LambdaBase
import X.ListState3
import X.ObserverRegistry
import X.PollState3
import X.ProsConsState
import X.SharedPendingState
import X.StartTime
import X.StateObserver4
import X.StoryCardState
import X.SwipeDirection
import X.ToastBuilder
import X.TriggerConfig
import X.ValueHolder5
import X.ViewStateHolder5
import X.ViewVisibility3
import Y.ARunnableS122S0100000_26_I1
import com.bytedance.assem.arch.core.Assembler
import com.bytedance.assem.arch.reused.ReusedUIAssem
import com.bytedance.bpea.transmit.hook.HandlerHook
import com.bytedance.poplayer.core.PopupManager
import com.bytedance.tux.input.TuxTextView
import com.ss.android.ugc.aweme.account.login.v2.ui.SignUpOrLoginActivity
import com.ss.android.ugc.aweme.addyours.model.AddYoursTopic
import com.ss.android.ugc.aweme.comment.gift.model.GiftViewModel
import com.ss.android.ugc.aweme.commentv2.commentlist.powercell.PollCell
import com.ss.android.ugc.aweme.explore.assem.ExploreFeedCell
import com.ss.android.ugc.aweme.feed.adapter.AdMultiContentViewHolder
import com.ss.android.ugc.aweme.feed.collection.sub.component.SurfaceViewTransitionAdaptAssem
import com.ss.android.ugc.aweme.feed.landscape.viewmodels.LandscapeFeedViewModel
import com.ss.android.ugc.aweme.feed.model.Aweme
import com.ss.android.ugc.aweme.friendstab.ui.feed.panel.viewmodel.FriendsV3FeedListViewModel
import com.ss.android.ugc.aweme.friendstab.ui.feed.panel.viewmodel.FriendsV3PublishStatusViewModel
import com.ss.android.ugc.aweme.im.sdk.chat.feature.reply.feature.feed.DetailFeedQuickDMFragment
import com.ss.android.ugc.aweme.profile.model.User
import com.ss.android.ugc.aweme.search.pages.result.common.searchvideo.core.assem.SearchVideoKeyFrameAssem
import com.ss.android.ugc.aweme.search.pages.result.topsearch.reviewaggregation.vm.SearchProsConsTabAssemViewModel
import com.ss.android.ugc.aweme.series.commonfeed.component.bottombanner.BannerInteractProtocol
import com.ss.android.ugc.aweme.series.commonfeed.component.bottombanner.InteractAreaContainer
import com.ss.android.ugc.aweme.shortvideo.publish.PublishModel
import com.ss.android.ugc.aweme.story.archive2.feed.StoryArchiveV2FeedSharedViewModel
import com.ss.android.ugc.aweme.story.archive2.list.StoryArchiveV2ListViewModel
import com.ss.android.ugc.aweme.story.feed.common.collection.component.FeedCollectionContainerComponent
import com.ss.android.ugc.aweme.story.feed.common.collection.component.StoryUploadProgressComponent
import com.ss.android.ugc.aweme.story.feed.common.sub.video.StoryVideoCellConfig
import com.ss.android.ugc.aweme.story.feed.guidecard.config.StoryGuideCardAbsCellConfig
import com.ss.android.ugc.aweme.story.feed.guidecard.viewmodel.StoryGuideCardShareViewModel
import com.ss.android.ugc.aweme.story.feed.immersive.ability.StoryViewerListHostAbility
import com.ss.android.ugc.aweme.story.feed.immersive.component.StoryImmersiveBottomAreaComponent
import com.ss.android.ugc.aweme.story.feed.immersive.component.StoryOtherBottomBarComponent
import com.ss.android.ugc.aweme.story.feed.immersive.component.post.StoryImmersiveInteractInfoAreaComponent
import com.ss.android.ugc.aweme.story.feed.immersive.config.StoryImmersiveCollectionConfig
import com.ss.android.ugc.aweme.story.feed.immersive.gallery.StoryGalleryListViewModel
import com.ss.android.ugc.aweme.story.feed.immersive.gallery.StoryGalleryNavBarAssem
import com.ss.android.ugc.aweme.story.feed.immersive.gallery.StoryViewerListAssem
import com.ss.android.ugc.aweme.story.feed.immersive.gallery.StoryViewerListStatusAssem
import com.ss.android.ugc.aweme.story.feed.immersive.gallery.StoryViewerListViewModel
import com.ss.android.ugc.aweme.story.feed.immersive.panel.component.StoryImmersiveUserFeedComponent
import com.ss.android.ugc.aweme.story.group.GroupChatWithStoryShareViewModel
import com.ss.android.ugc.aweme.ui.cell.feed.CollabFeedInvitedPendingCell
import com.ss.android.ugc.aweme.ui.feed.photos.assem.FeedPhotoSlideComponent
import com.ss.android.ugc.aweme.ui.fragment.PostModeCommentListFragmentV2
import com.ss.android.ugc.aweme.viewmodel.PostDiggViewModel
import com.ss.android.ugc.feed.platform.cell.BaseCellContentComponent
import com.ss.android.ugc.feed.platform.cell.BaseCellTriggerComponent
import com.ss.android.ugc.feed.platform.cell.interact.info.horiontag.FcpMetaTagContainer
import com.ss.android.ugc.feed.platform.container.protocol.priority.VideoMetaTagProtocol
import com.ss.android.ugc.tiktok.addyours.collection.AddYoursCollectionListPage
import com.ss.android.ugc.tiktok.addyours.hub.viewmodel.AddYoursHubListViewModel
import com.ss.android.ugc.tiktok.addyours.ui.fragment.AddYoursTopicDetailFragment
import com.ss.android.ugc.tiktok.addyours.ui.vm.AddYoursDetailViewModel

// One function object for many lambdas: switchIndex selects the body, and the two
// captured values are stored by each constructor. The companion functions hold the bodies.
class AssemBindingLambda : LambdaBase, Function1<Any?, Any> {
	@JvmField
	var capturedFirst: Any?
	@JvmField
	var capturedSecond: Any?
	@JvmField
	val switchIndex: Int

	companion object {

		@JvmStatic
		fun attachAdMultiContent(lambda: AssemBindingLambda, o: Any?): Any {
			(o as Assembler).attach(lambda.capturedFirst as ReusedUIAssem, BoundFunction1(lambda.capturedSecond as AdMultiContentViewHolder, 5))
			return Unit
		}

		@JvmStatic
		fun fillMetaTagTrigger(lambda: AssemBindingLambda, o: Any?): Any {
			val config = o as TriggerConfig
			config.host = (lambda.capturedFirst as FcpMetaTagContainer).triggerHost()
			config.trigger = lambda.capturedSecond as BaseCellTriggerComponent
			return Unit
		}

		@JvmStatic
		fun setDetailTopic(lambda: AssemBindingLambda, o: Any?): Any {
			(lambda.capturedFirst as AddYoursDetailViewModel).setState(BoundFunction1(lambda.capturedSecond as AddYoursTopic, 27))
			return Unit
		}

		@JvmStatic
		fun onLoginTextViewResult(lambda: AssemBindingLambda, o: Any?): Any {
			val activity = lambda.capturedFirst as SignUpOrLoginActivity
			if ((o as Boolean) && !activity.isFinishing && !activity.isDestroyed) {
				activity.updateTextView(lambda.capturedSecond as TuxTextView)
			}
			return Unit
		}

		@JvmStatic
		fun onSurfaceSnapshot(lambda: AssemBindingLambda, o: Any?): Any {
			val bitmap = o as Bitmap?
			if (bitmap != null) {
				(lambda.capturedFirst as SurfaceViewTransitionAdaptAssem).coverView.value.background = null
				ViewVisibility3.show((lambda.capturedFirst as SurfaceViewTransitionAdaptAssem).coverView.value)
				(lambda.capturedFirst as SurfaceViewTransitionAdaptAssem).snapshotImage.setImageBitmap(bitmap)
				HandlerHook.viewPost((lambda.capturedFirst as SurfaceViewTransitionAdaptAssem).snapshotImage, ARunnableS122S0100000_26_I1(lambda.capturedFirst as SurfaceViewTransitionAdaptAssem, 162))
			}
			(lambda.capturedSecond as Function0<*>?)?.invoke()
			return Unit
		}

		@JvmStatic
		fun onPollConfirm(lambda: AssemBindingLambda, o: Any?): Any {
			(o as DialogHolder3).getDialog().setCallback(null)
			(lambda.capturedFirst as PollCell).submitPoll(lambda.capturedSecond as CellBinder)
			return Unit
		}

		@JvmStatic
		fun buildPollDialog(lambda: AssemBindingLambda, o: Any?): Any {
			val builder = o as DialogBuilder4
			builder.setPositiveButton(2131829422, AssemBindingLambda(lambda.capturedFirst as PollCell, lambda.capturedSecond as CellBinder, 101))
			builder.setNegativeButton(2131829421, AFwS174S0000000_13_I1.`get$arr$`(124))
			return Unit
		}

		@JvmStatic
		fun onPopupCancel(lambda: AssemBindingLambda, o: Any?): Any {
			(lambda.capturedFirst as AwemeObserver).cancel(lambda.capturedSecond as Aweme)
			return Unit
		}

		@JvmStatic
		fun onPopupConfirm(lambda: AssemBindingLambda, o: Any?): Any {
			val dialog = o as Dialog2
			PopupManager.dismiss(AwemePopup::class.java)
			(lambda.capturedFirst as AwemeObserver).applyResult(lambda.capturedSecond as Aweme, dialog.result)
			return Unit
		}

		@JvmStatic
		fun onPromptCancel(lambda: AssemBindingLambda, o: Any?): Any {
			(lambda.capturedFirst as AwemeObserver).cancel(lambda.capturedSecond as Aweme)
			return Unit
		}

		@JvmStatic
		fun onPromptConfirm(lambda: AssemBindingLambda, o: Any?): Any {
			val dialog = o as Dialog2
			(lambda.capturedFirst as AwemeObserver).applyResult(lambda.capturedSecond as Aweme, dialog.result)
			PopupManager.dismiss(AwemePopup::class.java)
			return Unit
		}

		@JvmStatic
		fun onFollowWatch(lambda: AssemBindingLambda, o: Any?): Any {
			val holder = o as DialogHolder3
			(lambda.capturedFirst as AwemeObserver).watch(lambda.capturedSecond as Aweme, "follow_watch", true)
			holder.dismissOnClick = false
			return Unit
		}

		@JvmStatic
		fun onWatchOnly(lambda: AssemBindingLambda, o: Any?): Any {
			val holder = o as DialogHolder3
			(lambda.capturedFirst as AwemeObserver).watch(lambda.capturedSecond as Aweme, "watch_only", false)
			holder.dismissOnClick = false
			return Unit
		}

		@JvmStatic
		fun showQuickDmToast(lambda: AssemBindingLambda, o: Any?): Any {
			val fragment = lambda.capturedFirst as DetailFeedQuickDMFragment
			val nickname = (lambda.capturedSecond as User).nickname
			val toast = DmSender.instance.makeToast(
				fragment.activity,
				nickname ?: ""
			)
			fragment.quickDmToast = toast
			toast?.show()
			return Unit
		}

		@JvmStatic
		fun showGiftToast(lambda: AssemBindingLambda, o: Any?): Any {
			(lambda.capturedFirst as GiftViewModel).pendingGift().postValue(null)
			val activity = lambda.capturedSecond as HostActivity
			val toast = ToastBuilder(activity)
			toast.setText(2131860746)
			toast.setIcon(online.lihon.tiktok.R.attr.a0r)
			toast.setDuration(3000L)
			toast.show()
			return Unit
		}

		@JvmStatic
		fun configureAssems(lambda: AssemBindingLambda, o: Any?): Any {
			val assembler = o as Assembler
			if (!(lambda.capturedFirst as AssemCondition).isSatisfied()) {
				assembler.attach(lambda.capturedSecond as ReusedUIAssem, AFwS196S0000000_26_I1.`get$arr$`(488))
			}
			assembler.configure(lambda.capturedSecond as ReusedUIAssem, AFwS196S0000000_26_I1.`get$arr$`(489))
			assembler.configure(lambda.capturedSecond as ReusedUIAssem, AFwS196S0000000_26_I1.`get$arr$`(490))
			return Unit
		}

		@JvmStatic
		fun onExploreCellAction(lambda: AssemBindingLambda, o: Any?): Any {
			(lambda.capturedFirst as ExploreFeedCell).onSwipe(lambda.capturedSecond as Aweme, o as SwipeDirection)
			val data = SharedPendingState.pendingAid
			if (data.value == (lambda.capturedSecond as Aweme).aid) {
				data.value = null
			}
			return Unit
		}

		@JvmStatic
		fun onExploreCellActionAlt(lambda: AssemBindingLambda, o: Any?): Any {
			(lambda.capturedFirst as ExploreFeedCell).onSwipe(lambda.capturedSecond as Aweme, o as SwipeDirection)
			val data = SharedPendingState.pendingAid
			if (data.value == (lambda.capturedSecond as Aweme).aid) {
				data.value = null
			}
			return Unit
		}

		@JvmStatic
		fun onExploreCellActionExtra(lambda: AssemBindingLambda, o: Any?): Any {
			(lambda.capturedFirst as ExploreFeedCell).onSwipe(lambda.capturedSecond as Aweme, o as SwipeDirection)
			val data = SharedPendingState.pendingAid
			if (data.value == (lambda.capturedSecond as Aweme).aid) {
				data.value = null
			}
			return Unit
		}

		@JvmStatic
		fun unregisterObserver(lambda: AssemBindingLambda, o: Any?): Any {
			synchronized(ObserverRegistry.lock) {
				val n = lambda.capturedFirst as ViewStateHolder5
				val p = lambda.capturedSecond as StateObserver4
				// Only drop the entry if it still points at this observer
				if (ObserverRegistry.observers[n] === p) {
					ObserverRegistry.observers.remove(n)
				}
			}
			return Unit
		}

		@JvmStatic
		fun createSingleEntry(lambda: AssemBindingLambda, o: Any?): Any {
			val q = ValueHolder5(
				AwemeUserEntry(
					lambda.capturedFirst as Aweme,
					lambda.capturedSecond as User,
					1L
				)
			)
			return EntryResult(q)
		}

		@JvmStatic
		fun createDoubleEntry(lambda: AssemBindingLambda, o: Any?): Any {
			val q = ValueHolder5(AwemeUserEntry(lambda.capturedFirst as Aweme, lambda.capturedSecond as User, 2L))
			return EntryResult(q)
		}

		@JvmStatic
		fun createTripleEntry(lambda: AssemBindingLambda, o: Any?): Any {
			val q = ValueHolder5(AwemeUserEntry(lambda.capturedFirst as Aweme, lambda.capturedSecond as User, 3L))
			return EntryResult(q)
		}
	}

	constructor(assem: SearchVideoKeyFrameAssem, view: View, switchIndex: Int) : super(1) {
		this.switchIndex = switchIndex
		this.capturedFirst = assem
		this.capturedSecond = view
	}

	constructor(model: SearchProsConsTabAssemViewModel, state: ProsConsState, switchIndex: Int) : super(1) {
		this.switchIndex = switchIndex
		this.capturedFirst = model
		this.capturedSecond = state
	}

	constructor(container: InteractAreaContainer, protocol: BannerInteractProtocol, switchIndex: Int) : super(1) {
		this.switchIndex = switchIndex
		this.capturedFirst = container
		this.capturedSecond = protocol
	}

	constructor(model: PublishModel, statusModel: FriendsV3PublishStatusViewModel, switchIndex: Int) : super(1) {
		this.switchIndex = switchIndex
		this.capturedFirst = model
		this.capturedSecond = statusModel
	}

	constructor(model: StoryArchiveV2FeedSharedViewModel, listState: ListState3, switchIndex: Int) : super(1) {
		this.switchIndex = switchIndex
		this.capturedFirst = model
		this.capturedSecond = listState
	}

	constructor(model: StoryArchiveV2FeedSharedViewModel, function: Function1<*, *>, switchIndex: Int) : super(1) {
		this.switchIndex = switchIndex
		this.capturedFirst = model
		this.capturedSecond = function
	}

	constructor(model: StoryArchiveV2ListViewModel, map: Map<*, *>, switchIndex: Int) : super(1) {
		this.switchIndex = switchIndex
		this.capturedFirst = model
		this.capturedSecond = map
	}

	constructor(component: FeedCollectionContainerComponent, view: View, switchIndex: Int) : super(1) {
		this.switchIndex = switchIndex
		this.capturedFirst = component
		this.capturedSecond = view
	}

	constructor(component: StoryUploadProgressComponent, draft: DraftTask, switchIndex: Int) : super(1) {
		this.switchIndex = switchIndex
		this.capturedFirst = component
		this.capturedSecond = draft
	}

	constructor(model: StoryGuideCardShareViewModel, component: StoryImmersiveUserFeedComponent, switchIndex: Int) : super(1) {
		this.switchIndex = switchIndex
		// Index 136 keeps the arguments in order; every other index stores them swapped
		when {
			136 - switchIndex != 0 -> {
				this.capturedFirst = component
				this.capturedSecond = model
			}
			else -> {
				this.capturedFirst = model
				this.capturedSecond = component
			}
		}
	}

	constructor(ability: StoryViewerListHostAbility, aweme: Aweme, switchIndex: Int) : super(1) {
		this.switchIndex = switchIndex
		this.capturedFirst = ability
		this.capturedSecond = aweme
	}

	constructor(component: StoryImmersiveBottomAreaComponent, view: View, switchIndex: Int) : super(1) {
		this.switchIndex = switchIndex
		this.capturedFirst = component
		this.capturedSecond = view
	}

	constructor(component: StoryOtherBottomBarComponent, view: View, switchIndex: Int) : super(1) {
		this.switchIndex = switchIndex
		this.capturedFirst = component
		this.capturedSecond = view
	}

	constructor(component: StoryImmersiveInteractInfoAreaComponent, group: ViewGroup, switchIndex: Int) : super(1) {
		this.switchIndex = switchIndex
		this.capturedFirst = component
		this.capturedSecond = group
	}

	constructor(model: StoryGalleryListViewModel, event: ChangeEvent, switchIndex: Int) : super(1) {
		this.switchIndex = switchIndex
		this.capturedFirst = model
		this.capturedSecond = event
	}

	constructor(assem: StoryGalleryNavBarAssem, context: Context, switchIndex: Int) : super(1) {
		this.switchIndex = switchIndex
		this.capturedFirst = assem
		this.capturedSecond = context
	}

	constructor(assem: StoryViewerListAssem, card: StoryCardState, switchIndex: Int) : super(1) {
		this.switchIndex = switchIndex
		this.capturedFirst = assem
		this.capturedSecond = card
	}

	constructor(assem: StoryViewerListStatusAssem, view: View, switchIndex: Int) : super(1) {
		this.switchIndex = switchIndex
		this.capturedFirst = assem
		this.capturedSecond = view
	}

	constructor(model: StoryViewerListViewModel, digg: DiggEvent, switchIndex: Int) : super(1) {
		this.switchIndex = switchIndex
		this.capturedFirst = model
		this.capturedSecond = digg
	}

	constructor(component: StoryImmersiveUserFeedComponent, model: GroupChatWithStoryShareViewModel, switchIndex: Int) : super(1) {
		this.switchIndex = switchIndex
		this.capturedFirst = component
		this.capturedSecond = model
	}

	constructor(cell: CollabFeedInvitedPendingCell, aweme: Aweme, switchIndex: Int) : super(1) {
		this.switchIndex = switchIndex
		this.capturedFirst = cell
		this.capturedSecond = aweme
	}

	constructor(component: FeedPhotoSlideComponent, assem: ReusedUIAssem, switchIndex: Int) : super(1) {
		this.switchIndex = switchIndex
		this.capturedFirst = component
		this.capturedSecond = assem
	}

	constructor(fragment: PostModeCommentListFragmentV2, view: View, switchIndex: Int) : super(1) {
		this.switchIndex = switchIndex
		this.capturedFirst = fragment
		this.capturedSecond = view
	}

	constructor(model: PostDiggViewModel, aweme: Aweme, switchIndex: Int) : super(1) {
		this.switchIndex = switchIndex
		this.capturedFirst = model
		this.capturedSecond = aweme
	}

	constructor(component: BaseCellContentComponent, config: StoryVideoCellConfig, switchIndex: Int) : super(1) {
		this.switchIndex = switchIndex
		this.capturedFirst = component
		this.capturedSecond = config
	}

	constructor(component: BaseCellContentComponent, config: StoryGuideCardAbsCellConfig, switchIndex: Int) : super(1) {
		this.switchIndex = switchIndex
		this.capturedFirst = component
		this.capturedSecond = config
	}

	constructor(component: BaseCellContentComponent, config: StoryImmersiveCollectionConfig, switchIndex: Int) : super(1) {
		this.switchIndex = switchIndex
		this.capturedFirst = component
		this.capturedSecond = config
	}

	constructor(container: FcpMetaTagContainer, protocol: VideoMetaTagProtocol, switchIndex: Int) : super(1) {
		this.switchIndex = switchIndex
		this.capturedFirst = container
		this.capturedSecond = protocol
	}

	constructor(page: AddYoursCollectionListPage, startTime: StartTime, switchIndex: Int) : super(1) {
		this.switchIndex = switchIndex
		this.capturedFirst = page
		this.capturedSecond = startTime
	}

	constructor(model: AddYoursHubListViewModel, topic: AddYoursTopic, switchIndex: Int) : super(1) {
		this.switchIndex = switchIndex
		this.capturedFirst = model
		this.capturedSecond = topic
	}

	constructor(fragment: AddYoursTopicDetailFragment, view: View, switchIndex: Int) : super(1) {
		this.switchIndex = switchIndex
		this.capturedFirst = fragment
		this.capturedSecond = view
	}

	constructor(model: AddYoursDetailViewModel, topic: AddYoursTopic, switchIndex: Int) : super(1) {
		this.switchIndex = switchIndex
		this.capturedFirst = model
		this.capturedSecond = topic
	}

	constructor(list: List<*>, model: LandscapeFeedViewModel, switchIndex: Int) : super(1) {
		this.switchIndex = switchIndex
		this.capturedFirst = list
		this.capturedSecond = model
	}

	constructor(list: List<*>, aweme: Aweme, switchIndex: Int) : super(1) {
		this.switchIndex = switchIndex
		this.capturedFirst = list
		this.capturedSecond = aweme
	}

	constructor(list: List<*>, model: FriendsV3FeedListViewModel, switchIndex: Int) : super(1) {
		this.switchIndex = switchIndex
		this.capturedFirst = list
		this.capturedSecond = model
	}

	constructor(list: List<*>, container: InteractAreaContainer, switchIndex: Int) : super(1) {
		this.switchIndex = switchIndex
		this.capturedFirst = list
		this.capturedSecond = container
	}

	constructor(list: List<*>, other: List<*>, switchIndex: Int) : super(1) {
		this.switchIndex = switchIndex
		this.capturedFirst = list
		this.capturedSecond = other
	}

	constructor(function: Function1<*, *>, pollState: PollState3, switchIndex: Int) : super(1) {
		this.switchIndex = switchIndex
		this.capturedFirst = function
		this.capturedSecond = pollState
	}

	constructor(function: Function1<*, *>, model: StoryViewerListViewModel, switchIndex: Int) : super(1) {
		this.switchIndex = switchIndex
		this.capturedFirst = function
		this.capturedSecond = model
	}
}
