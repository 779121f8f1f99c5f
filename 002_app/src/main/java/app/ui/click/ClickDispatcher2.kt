package app.ui.click

import Y.CallbackDispatcher6
import Y.CallbackDispatcher7
import app.ui.AbilityFinder2
import app.ui.AbilityLocator
import app.ui.ActionEntry
import app.ui.ActionStateRefresh
import app.ui.AddYoursAwemeUtils
import app.ui.AddYoursCellLoader
import app.ui.AddYoursCollectionItem
import app.ui.AddYoursHubItem
import app.ui.AddYoursHubLoader
import app.ui.AddYoursLoginHelper
import app.ui.AddYoursRouter
import app.ui.ApiClient
import app.ui.AppHolder2
import app.ui.AudioMuteState
import app.ui.AuthorUtils
import app.ui.AutoOpenKeyboardSetting
import app.ui.AwemeExtraReporter
import app.ui.AwemeFilter4
import app.ui.AwemeHolder2
import app.ui.BannerViewHolder
import app.ui.CardActionHelper
import app.ui.CardEventReporter
import app.ui.CardEventType
import app.ui.ChatPanelMarker
import app.ui.ClickLogger
import app.ui.ClickUtil
import app.ui.ClickUtil2
import app.ui.ClickUtil3
import app.ui.CollectionListVM
import app.ui.CollectionManageVM
import app.ui.CommentButtonState
import app.ui.CommentCountSetting
import app.ui.CommentEventTracker
import app.ui.CommentInputType
import app.ui.CommentListRequest
import app.ui.CommentServiceProvider
import app.ui.ConfirmDialogHelper
import app.ui.ContextUtils
import app.ui.CoroutineLauncher
import app.ui.CreationCellContext
import app.ui.CurrentUserProvider
import app.ui.DebouncedClickListener
import app.ui.DefaultPublishConfig
import app.ui.Disposable3
import app.ui.EditTextUtils
import app.ui.EncodedText
import app.ui.EnterPositionHelper
import app.ui.EventBus4
import app.ui.EventMapBuilder
import app.ui.EventTracker2
import app.ui.FakeStoryAwemeFactory
import app.ui.FeatureFlagHolder
import app.ui.FeedLogger
import app.ui.FeedRefreshEvent
import app.ui.FeedUiUtils
import app.ui.FollowStatusHelper
import app.ui.FragmentFinder
import app.ui.FragmentNavigator
import app.ui.FragmentUtils3
import app.ui.FragmentUtils5
import app.ui.FriendsFeedItem
import app.ui.FriendsV3LiveItem
import app.ui.GuideCardNegativeSignal
import app.ui.HighlightGuideStoryRepository
import app.ui.HighlightMenuSetting
import app.ui.HostActivity
import app.ui.InputServiceType
import app.ui.IoScheduler
import app.ui.KeyboardExtra
import app.ui.KeyboardParams
import app.ui.MapUtils
import app.ui.MapUtils2
import app.ui.MenuSheetBuilder
import app.ui.MobLogger
import app.ui.ParamMap
import app.ui.ParamsResolver
import app.ui.PlaybackAbility
import app.ui.PopupRequestUtil
import app.ui.ProhibitedCommentSetting
import app.ui.PublishMode
import app.ui.QuickDmLauncher
import app.ui.RepostEntranceState
import app.ui.RepostFeedItem
import app.ui.RepostUpvoteParams
import app.ui.SchedulerProvider
import app.ui.ServiceLocator22
import app.ui.ShareParamsBuilder
import app.ui.SheetMenuItem
import app.ui.SheetStyle
import app.ui.StackUserCardView
import app.ui.StoryAwemeUtils
import app.ui.StoryPauseEvent
import app.ui.StoryReveal
import app.ui.StoryThemeMapper
import app.ui.StringBuilderUtils
import app.ui.TimeUtils5
import app.ui.ToastBuilder
import app.ui.ViewState
import app.ui.ViewUtils

import kotlin.jvm.functions.Function0
import kotlin.jvm.internal.AFwS196S0000000_26_I1
import kotlin.jvm.internal.AwS122S1100000_26_I1
import kotlin.jvm.internal.AwS452S0200000_26_I1
import kotlin.jvm.internal.AwS529S0100000_26_I1
import kotlin.jvm.internal.AwS52S0100100_26_I1
import kotlin.jvm.internal.AwS560S0100000_26_I1
import kotlin.jvm.internal.AwS569S0100000_35_I1

import online.lihon.tiktok.R

import android.app.Activity
import android.os.Bundle
import android.text.TextUtils
import android.view.View
import android.view.ViewGroup

import androidx.fragment.app.DialogFragment
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope

import com.bytedance.assem.arch.viewModel.AssemViewModel
import com.bytedance.hox.Hox
import com.bytedance.router.SmartRouter
import com.bytedance.tux.sheet.sheet.TuxSheet
import com.ss.android.ugc.aweme.comment.api.FriendsV3FeedRepostCommentAbility
import com.ss.android.ugc.aweme.comment.exposedcmt.friends.repost.FriendsV3RepostCommentCellAssem
import com.ss.android.ugc.aweme.creative.model.StoryUploadPageEntranceType
import com.ss.android.ugc.aweme.explore.common.ExplorePreviewFragment
import com.ss.android.ugc.aweme.favorites.business.collection.InputNameSheetFragment
import com.ss.android.ugc.aweme.favorites.business.collection.assem.AddVideoAssem
import com.ss.android.ugc.aweme.favorites.business.collection.assem.CollectionContentManageAssem
import com.ss.android.ugc.aweme.favorites.business.collection.assem.CollectionListMainUIAssem
import com.ss.android.ugc.aweme.favorites.business.collection.assem.CollectionListStateAssem
import com.ss.android.ugc.aweme.favorites.business.collection.collaborative.CollaborativeCollectionListStateAssem
import com.ss.android.ugc.aweme.feed.collection.collection.ability.IAdapterAbility
import com.ss.android.ugc.aweme.feed.model.VideoItemParams
import com.ss.android.ugc.aweme.feed.model.authorUid
import com.ss.android.ugc.aweme.feed.model.hasFriendsTag
import com.ss.android.ugc.aweme.feed.model.isProhibited
import com.ss.android.ugc.aweme.feed.model.setRepostUser
import com.ss.android.ugc.aweme.framework.services.pluggableSpi
import com.ss.android.ugc.aweme.friendstab.interfaces.IFriendsV3RouterAbility
import com.ss.android.ugc.aweme.friendstab.text.assem.FriendsV3TextCommentInputAssem
import com.ss.android.ugc.aweme.friendstab.ui.feed.cell.component.comment.FriendsV3CommentInputAssem
import com.ss.android.ugc.aweme.friendstab.ui.feed.cell.component.comment.repost.FriendsV3RepostCommentAssem
import com.ss.android.ugc.aweme.friendstab.ui.feed.cell.component.comment.repost.FriendsV3RepostCommentInputAssem
import com.ss.android.ugc.aweme.friendstab.ui.feed.cell.component.interaction.FriendsV3CommentButtonAssem
import com.ss.android.ugc.aweme.friendstab.ui.feed.cell.component.interaction.repost.FriendsV3RepostCommentBtnAssem
import com.ss.android.ugc.aweme.friendstab.ui.feed.cell.component.interactive.FriendsRepostInteractiveAssem
import com.ss.android.ugc.aweme.friendstab.ui.feed.cell.component.interactive.FriendsV3MessageButtonAssem
import com.ss.android.ugc.aweme.friendstab.ui.feed.cell.component.interactive.FriendsV3RepostMessageButtonAssem
import com.ss.android.ugc.aweme.friendstab.ui.feed.cell.component.live.FriendV3LiveAssem
import com.ss.android.ugc.aweme.friendstab.ui.feed.cell.component.live.FriendsV3LiveAudioMuteAssem
import com.ss.android.ugc.aweme.friendstab.ui.feed.cell.component.live.FriendsV3LiveShareAbility
import com.ss.android.ugc.aweme.friendstab.ui.feed.cell.component.other.FriendsV3LVBCell
import com.ss.android.ugc.aweme.friendstab.ui.feed.cell.component.other.FriendsV3RepostEntranceCell
import com.ss.android.ugc.aweme.friendstab.ui.feed.cell.component.publish.FriendsV3PublishCell
import com.ss.android.ugc.aweme.friendstab.ui.feed.cell.component.storyreveal.FriendsV3StoryRevealPromoCell
import com.ss.android.ugc.aweme.friendstab.ui.feed.cell.component.top.FriendsV3MoreOptionAssem
import com.ss.android.ugc.aweme.friendstab.ui.feed.cell.component.video.FriendsV3AudioMuteAssem
import com.ss.android.ugc.aweme.friendstab.ui.feed.panel.ability.ShareActionAbility
import com.ss.android.ugc.aweme.friendstab.ui.feed.panel.component.FriendsV3NavBarAssem
import com.ss.android.ugc.aweme.friendstab.ui.feed.panel.player.FriendsV3PlayerAbility
import com.ss.android.ugc.aweme.friendstab.ui.feed.panel.viewmodel.FriendsV3AudioMuteViewModel
import com.ss.android.ugc.aweme.recommend.users.IRecommendUsersService
import com.ss.android.ugc.aweme.relation.feed.performanceui.PerformanceButtonsAssem
import com.ss.android.ugc.aweme.relation.feed.performanceui.PerformanceUserCardRootAssem
import com.ss.android.ugc.aweme.relation.feed.performanceui.PerformanceUserCardViewModel
import com.ss.android.ugc.aweme.shortvideo.model.ShootExtraData
import com.ss.android.ugc.aweme.social.creation.api.mediapicker.EnterStoryParam
import com.ss.android.ugc.aweme.social.creation.api.mediapicker.SocMediaPickerService
import com.ss.android.ugc.aweme.story.feed.guidecard.component.StoryGuideCardComponent
import com.ss.android.ugc.aweme.story.feed.immersive.component.StoryShareComponent
import com.ss.android.ugc.aweme.story.feed.immersive.component.StoryViewerEntranceComponent
import com.ss.android.ugc.aweme.story.feed.immersive.component.toparea.right.second.StoryImmersiveQuitComponent
import com.ss.android.ugc.aweme.story.highlights.service.IStoryHighlightsImmersiveActionService
import com.ss.android.ugc.aweme.story.note.StoryThoughtAvatarCreationFragment
import com.ss.android.ugc.aweme.upvote.service.IUpvoteService
import com.ss.android.ugc.tiktok.addyours.collection.AddYoursCollectionCellAssem
import com.ss.android.ugc.tiktok.addyours.hub.assem.AddYoursHubItemCellAssem
import com.ss.android.ugc.tiktok.addyours.ui.assem.AddYoursDetailScaffoldAssem

/**
 * Debounced click listener shared by many screens; [dispatchId] selects the handler
 * and [host] is the object that handler acts on.
 */
class ClickDispatcher2: DebouncedClickListener {
    val dispatchId: Int
    var host: Any

    constructor(
        host: StoryThoughtAvatarCreationFragment,
        dispatchId: Int
    ) : super() {
        this.dispatchId = dispatchId
        this.host = host
    }

    constructor(
        host: Any,
        dispatchId: Int
    ) : super(800L) {
        this.dispatchId = dispatchId
        this.host = host
    }

    constructor(
        host: Any,
        dispatchId: Int,
        value: Int
    ) : super(300L) {
        this.dispatchId = dispatchId
        this.host = host
    }

    constructor(
        host: Any,
        dispatchId: Int,
        number: Int,
        value: Int
    ) : super(500L) {
        this.dispatchId = dispatchId
        this.host = host
    }

    override fun onClick(view: View?) {
        when (dispatchId) {
            0 -> onCollectionListMainUiClick(this, view)
            1 -> onRepostCommentCellClick(this, view)
            2 -> onSaveCollectionNameClick(this, view)
            3 -> onAddVideoClick(this, view)
            4 -> onFinishActivityClick(this, view)
            5 -> onManageClick(this, view)
            6 -> onCancelManageClick(this, view)
            7 -> onManageMoreClick(this, view)
            8 -> onCollaboratorClick(this, view)
            9 -> onCollectionListStateClick(this, view)
            10 -> onCollaborativeListStateClick(this, view)
            11 -> onTextCommentInputClick(this, view)
            12 -> onCommentInputClick(this, view)
            13 -> onRepostCommentClick(this, view)
            14 -> onRepostCommentInputClick(this, view)
            15 -> onCommentButtonClick(this, view)
            16 -> onRepostCommentButtonClick(this, view)
            17 -> onMessageButtonClick(this, view)
            18 -> onRepostMessageButtonClick(this, view)
            19 -> onLiveClick(this, view)
            20 -> onLiveAudioMuteClick(this, view)
            21 -> onLvbCellClick(this, view)
            22 -> onRepostEntranceClick(this, view)
            23 -> onPublishClick(this, view)
            24 -> onMoreOptionClick(this, view)
            25 -> onAudioMuteClick(this, view)
            26 -> onInvokeClick(this, view)
            27 -> onGuideCardClick(this, view)
            28 -> onGuideCardActionClick(this, view)
            29 -> onStoryShareClick(this, view)
            30 -> onStoryViewerEntranceClick(this, view)
            31 -> onStoryQuitClick(this, view)
            32 -> onAddYoursCollectionClick(this, view)
            33 -> onAddYoursCollectionActionClick(this, view)
            34 -> onAddYoursHubActionClick(this, view)
            35 -> onAddYoursSheetDismissClick(this, view)
            36 -> onRevealPromoHeadClick(this, view)
            37 -> onRevealPromoCreateClick(this, view)
            38 -> onActionEntryClick(this, view)
            39 -> onActionEntryViewClick(this, view)
            40 -> onEoyBannerClick(this, view)
            41 -> onInviteClick(this, view)
            42 -> onCloseWithCallbackClick(this, view)
            43 -> onCloseClick(this, view)
            44 -> onHubItemClick(this, view)
            45 -> onHubItemCoverClick(this, view)
            46 -> onHubTopicClick(this, view)
            47 -> onExplorePreviewCloseClick(this, view)
            48 -> onNotInterestedClick(this, view)
            49 -> onRefreshClick(this, view)
            50 -> onCardRootClick(this, view)
            51 -> onRepostInteractiveClick(this, view)
            52 -> onLiveAvatarClick(this, view)
            53 -> onNavBarInboxClick(this, view)
            54 -> onNavBarAddFriendsClick(this, view)
            55 -> onScaffoldPrimaryClick(this, view)
            56 -> onScaffoldSecondaryClick(this, view)
            57 -> onScaffoldShareClick(this, view)
            58 -> onThoughtDraftClick(this, view)
            59 -> onPublishEntryClick(this, view)
            else -> super.onClick(view)
        }
    }

    companion object {
        @JvmStatic
        public fun onCollectionListMainUiClick(dispatcher: ClickDispatcher2, view: View?) {
            if (view == null) return
            val assem = dispatcher.host as CollectionListMainUIAssem
            val viewModel: CollectionListVM = if (assem.stateIndex < 0) {
                assem.vmLazy.value as CollectionListVM
            } else {
                assem.cachedVm ?: run {
                    val created = ServiceLocator22.get(assem, CollectionListVM::class, null) as CollectionListVM
                    assem.cachedVm = created
                    created
                }
            }
            viewModel.refresh()
        }

        @JvmStatic
        public fun onRepostCommentCellClick(dispatcher: ClickDispatcher2, view: View?) {
            if (view == null) return
            val assem = dispatcher.host as FriendsV3RepostCommentCellAssem
            val reply = assem.repostReply
            if (reply != null) {
                val ability: FriendsV3FeedRepostCommentAbility? = if (assem.abilityIndex < 0) {
                    assem.abilityLazy.value as FriendsV3FeedRepostCommentAbility?
                } else {
                    assem.cachedAbility ?: run {
                        val located = AbilityLocator.locate(AbilityLocator.owner(assem), FriendsV3FeedRepostCommentAbility::class.java, null) as FriendsV3FeedRepostCommentAbility?
                        assem.cachedAbility = located
                        located
                    }
                }
                if (ability != null) {
                    ability.openReply(reply)
                }
            }
        }

        @JvmStatic
        public fun onSaveCollectionNameClick(dispatcher: ClickDispatcher2, view: View?) {
            if (view == null) return
            (dispatcher.host as InputNameSheetFragment).releaseOnDestroy = false
            ClickLogger.log("click change/save collection name save button")
            val name: String = EditTextUtils.getTextOrEmpty((dispatcher.host as InputNameSheetFragment).nameInput, EncodedText("dzBzEhEpEcvSUUUuTBbKc9NnF3kueWo2KOypdZDc1SYJh7FSwtQaJ5OuoLl2EYAwyyYek258TfKMwE/JPmhGt8VKGeyu068hZlx5ErdxJaiATnKIRT1gFTdDNqtHL+AkMXngr5oAFXNaTkvi", null)).toString()
            val fragment = dispatcher.host as InputNameSheetFragment
            val onNameSaved = AwS122S1100000_26_I1(fragment, name, 4)
            fragment.confirmView.setEnabled(false)
            ViewUtils.hide(8, fragment.clearIcon)
            ViewUtils.show(4, fragment.editHintView)
            ViewUtils.setVisible(fragment.loadingSpinner, 0)
            val previous: Disposable3? = fragment.disposable
            if (previous != null && !previous.isDisposed()) {
                fragment.disposable?.dispose()
            }
            fragment.disposable = ApiClient().api.client.service.postNameRequest(1, name)
                .map(ClickUtil.INSTANCE)
                .map(ClickUtil2.INSTANCE)
                .flatMap(ClickUtil3.INSTANCE)
                .observeOn(SchedulerProvider.computation())
                .subscribeOn(IoScheduler.io())
                .map(CallbackDispatcher7(fragment, 11))
                .subscribe(CallbackDispatcher6(onNameSaved, 5), CallbackDispatcher7(fragment, 13)) as Disposable3
        }

        @JvmStatic
        public fun onAddVideoClick(dispatcher: ClickDispatcher2, view: View?) {
            if (view == null) return
            ClickLogger.log("click add video to collection button")
            val assem = dispatcher.host as AddVideoAssem
            val viewModel: CollectionManageVM = if (assem.lazyIndex < 0) {
                assem.vmLazy.value as CollectionManageVM
            } else {
                assem.cachedVm ?: run {
                    val created = ServiceLocator22.get(assem, CollectionManageVM::class, null) as CollectionManageVM
                    assem.cachedVm = created
                    created
                }
            }
            viewModel.addVideo()
        }

        @JvmStatic
        public fun onFinishActivityClick(dispatcher: ClickDispatcher2, view: View?) {
            if (view == null) return
            val activity = dispatcher.host as HostActivity
            activity.finish()
        }

        @JvmStatic
        public fun onManageClick(dispatcher: ClickDispatcher2, view: View?) {
            if (view == null) return
            ClickLogger.log("click manage button")
            val assem = dispatcher.host as CollectionContentManageAssem
            assem.contentVM().setManaging(true)
        }

        @JvmStatic
        public fun onCancelManageClick(dispatcher: ClickDispatcher2, view: View?) {
            if (view == null) return
            val assem = dispatcher.host as CollectionContentManageAssem
            assem.contentVM().setManaging(false)
        }

        @JvmStatic
        public fun onManageMoreClick(dispatcher: ClickDispatcher2, view: View?) {
            if (view == null) return
            val assem = dispatcher.host as CollectionContentManageAssem
            assem.getManageVM().showMoreOptions()
        }

        @JvmStatic
        public fun onCollaboratorClick(dispatcher: ClickDispatcher2, view: View?) {
            if (view == null) return
            val collaborativeUserList = (dispatcher.host as CollectionContentManageAssem).getCollectionDetail().collaborativeUserList
            val noCollaborators: Boolean = collaborativeUserList == null || collaborativeUserList.isEmpty()
            (dispatcher.host as CollectionContentManageAssem).getManageVM().showCollaborators(noCollaborators)
        }

        @JvmStatic
        public fun onCollectionListStateClick(dispatcher: ClickDispatcher2, view: View?) {
            if (view == null) return
            val assem = dispatcher.host as CollectionListStateAssem
            val viewModel: CollectionListVM = if (assem.stateIndex < 0) {
                assem.vmLazy.value as CollectionListVM
            } else {
                assem.cachedVm ?: run {
                    val created = ServiceLocator22.get(assem, CollectionListVM::class, null) as CollectionListVM
                    assem.cachedVm = created
                    created
                }
            }
            viewModel.refresh()
        }

        @JvmStatic
        public fun onCollaborativeListStateClick(dispatcher: ClickDispatcher2, view: View?) {
            if (view == null) return
            val assem = dispatcher.host as CollaborativeCollectionListStateAssem
            val viewModel: CollectionListVM? = if (assem.stateIndex < 0) {
                assem.vmLazy.value as CollectionListVM?
            } else {
                assem.cachedVm ?: run {
                    val created = ServiceLocator22.get(assem, CollectionListVM::class, null) as CollectionListVM?
                    assem.cachedVm = created
                    created
                }
            }
            if (viewModel != null) {
                viewModel.refresh()
            }
        }

        @JvmStatic
        public fun onTextCommentInputClick(dispatcher: ClickDispatcher2, view: View?) {
            if (view == null) return
            val assem = dispatcher.host as FriendsV3TextCommentInputAssem
            val commentInputAweme = assem.getCommentInputAweme()
            val service = CommentServiceProvider.get()
            val activity = FragmentFinder.findActivity(assem)
            val fragment = FragmentFinder.findFragment(assem)
            val enterFrom = FragmentUtils3.getEnterFrom(assem.getPanelContext())
            val eventType = FragmentUtils3.getEnterFrom(assem.getPanelContext())
            val inputType = CommentInputType.TEXT
            val serviceType = InputServiceType.FEED_QUICK_COMMENT
            val extra = KeyboardExtra("", null, null, 0, CommentInputType.TEXT, "", null, "friends_v3_text_post_detail", null, "")
            val panel = service.showCommentDialog(activity, fragment, commentInputAweme, enterFrom, "click_friends_quick_panel", eventType,
                KeyboardParams(false, false, false, false, false, false, serviceType, 0, inputType, false, extra, false), null)
            if (panel != null) {
                panel.setShowCallback(AwS529S0100000_26_I1(panel, 1349))
                panel.setDismissCallback(AwS529S0100000_26_I1(panel, 1350))
                panel.setTextCallback(AFwS196S0000000_26_I1.`get$arr$`(441))
                panel.setPublishCallback(AwS560S0100000_26_I1(assem, 400))
            }
            val params = MapUtils2.plus(assem.mobParams(), MapUtils.mapOfPair(Pair("action_type", "text")))
            MobLogger.log("ttsocial_quick_comment_panel_click", params)
        }

        @JvmStatic
        public fun onCommentInputClick(dispatcher: ClickDispatcher2, view: View?) {
            if (view == null) return
            val assem = dispatcher.host as FriendsV3CommentInputAssem
            val holder = assem.paramsHolder
            val aweme = (holder?.feedItem as AwemeHolder2).getAweme()
            val service = CommentServiceProvider.get()
            val activity = FragmentFinder.findActivity(assem)
            val fragment = FragmentFinder.findFragment(assem)
            val inputType = CommentInputType.TEXT
            val serviceType = InputServiceType.FEED_QUICK_COMMENT
            val extra = KeyboardExtra("", null, null, 0, CommentInputType.TEXT, "", null, "friends_v3_feeds", null, "")
            val panel = service.showCommentDialog(activity, fragment, aweme, "homepage_friends", "click_friends_quick_panel",
                "homepage_friends",
                KeyboardParams(false, false, false, false, false, false, serviceType, 0, inputType, false, extra, false), null)
            if (panel != null) {
                panel.setShowCallback(AwS529S0100000_26_I1(panel, 1471))
                panel.setDismissCallback(AwS529S0100000_26_I1(panel, 1472))
                panel.setTextCallback(AFwS196S0000000_26_I1.`get$arr$`(522))
                panel.setPublishCallback(AwS560S0100000_26_I1(assem, 474))
            }
            val params = MapUtils2.plus(assem.mobParams(), MapUtils.mapOfPair(Pair("action_type", "text")))
            MobLogger.log("ttsocial_quick_comment_panel_click", params)
        }

        @JvmStatic
        public fun onRepostCommentClick(dispatcher: ClickDispatcher2, view: View?) {
            if (view == null) return
            val assem = dispatcher.host as FriendsV3RepostCommentAssem
            val activity = FragmentFinder.findActivity(assem)
            if (activity != null) {
                val model = assem.repostModel
                if (model != null) {
                    val repostedAweme = model.repostedAweme
                    if (repostedAweme != null) {
                        assem.clickVmNum++
                        assem.setInputVisible(false)
                        val service: IUpvoteService? = assem.upvoteService()
                        if (service != null) {
                            val holder = assem.paramsHolder
                            val item = holder?.feedItem
                            val realRepostId: String = assem.repostModel?.realRepostId ?: ""
                            service.openCommentList(activity, item, repostedAweme, realRepostId)
                        }
                    }
                }
            }
        }

        @JvmStatic
        public fun onRepostCommentInputClick(dispatcher: ClickDispatcher2, view: View?) {
            if (view == null) return
            val model = (dispatcher.host as FriendsV3RepostCommentInputAssem).getRepostModel()
            val repostedAweme = model?.repostedAweme
            val activity = FragmentFinder.findActivity(dispatcher.host as FriendsV3RepostCommentInputAssem)
            if (repostedAweme != null && activity != null) {
                val assem = dispatcher.host as FriendsV3RepostCommentInputAssem
                val service: IUpvoteService? = if (assem.upvoteIndex < 0) {
                    assem.upvoteLazy.value as IUpvoteService?
                } else {
                    assem.cachedUpvote ?: run {
                        val loaded = pluggableSpi(IUpvoteService::class.java) as IUpvoteService?
                        assem.cachedUpvote = loaded
                        loaded
                    }
                }
                if (service != null) {
                    service.openCommentInput(activity, ParamsResolver.get(dispatcher.host as FriendsV3RepostCommentInputAssem),
                        RepostUpvoteParams(null,
                            (dispatcher.host as FriendsV3RepostCommentInputAssem).getRepostModel()?.realRepostId,
                            (dispatcher.host as FriendsV3RepostCommentInputAssem).getRepostModel()?.reposter,
                            !TextUtils.isEmpty((dispatcher.host as FriendsV3RepostCommentInputAssem).getRepostModel()?.repostText),
                            repostedAweme, "homepage_friends", "friends_repost_cell",
                            "friends_v3_feeds", null, null, null, 1792))
                }
                (dispatcher.host as FriendsV3RepostCommentInputAssem).setExpanded(false)
            }
        }

        @JvmStatic
        public fun onCommentButtonClick(dispatcher: ClickDispatcher2, view: View?) {
            if (view == null) return
            val assem = dispatcher.host as FriendsV3CommentButtonAssem
            val holder = assem.paramsHolder
            val aweme = (holder?.feedItem as AwemeHolder2).getAweme()
            if (aweme != null) {
                if (!(ProhibitedCommentSetting.enabled.value as Boolean) || !aweme.isProhibited()) {
                    val isSelf = AuthorUtils.isSelf(aweme.authorUid)
                    // With no comments yet, a quick comment panel opens instead of the comment list.
                    val hasNoComments: Boolean = if (CommentCountSetting.isEnabled()) {
                        if (assem.commentInfo().countStruct.total != 0L) {
                            false
                        } else {
                            val countText = ((assem.commentVmDelegate.getValue(assem,
                                FriendsV3CommentButtonAssem.delegatedProperties[0]) as AssemViewModel<*>).getState_2() as CommentButtonState).commentCountText
                            countText == null || countText.length == 0 || countText == "0"
                        }
                    } else {
                        assem.commentInfo().countStruct.total == 0L
                    }
                    if (hasNoComments && FeedUiUtils.isQuickCommentEnabled(aweme)) {
                        val service = CommentServiceProvider.get()
                        val activity = FragmentFinder.findActivity(assem)
                        val fragment = FragmentFinder.findFragment(assem)
                        val enterFromFragment = FragmentFinder.findFragment(assem)
                        val enterFrom = FragmentUtils3.getEnterFrom(if (enterFromFragment != null) FragmentUtils5.getPanelContext(enterFromFragment) else null)
                        val eventTypeFragment = FragmentFinder.findFragment(assem)
                        val eventType = FragmentUtils3.getEnterFrom(if (eventTypeFragment != null) FragmentUtils5.getPanelContext(eventTypeFragment) else null)
                        val inputType = CommentInputType.TEXT
                        val serviceType = InputServiceType.FEED_QUICK_COMMENT
                        val trackScene = FragmentUtils3.getFriendsTrackScene(FragmentFinder.findFragment(assem))
                        val extraInputType = CommentInputType.TEXT
                        val extra = KeyboardExtra("", null, null, 0, extraInputType, "", null, trackScene, null, "")
                        val panel = service.showCommentDialog(activity, fragment, aweme, enterFrom, "click_comment_icon", eventType,
                            KeyboardParams(false, false, false, false, false, false, serviceType, 0, inputType, false, extra, false),
                            null)
                        if (panel != null) {
                            panel.setShowCallback(AwS529S0100000_26_I1(panel, 1509))
                            panel.setDismissCallback(AwS529S0100000_26_I1(panel, 1510))
                            return
                        }
                        return
                    }
                    val autoOpenKeyboard = (AutoOpenKeyboardSetting.enabled.value as Boolean) && !isSelf && FeedUiUtils.isQuickCommentEnabled(aweme)
                    val service = CommentServiceProvider.get()
                    val activity = FragmentFinder.findActivity(assem)
                    val fragment = FragmentFinder.findFragment(assem)
                    val aid = aweme.getAid()
                    val request = CommentListRequest(aid)
                    val enterFromFragment = FragmentFinder.findFragment(assem)
                    request.setEnterFrom(FragmentUtils3.getEnterFrom(if (enterFromFragment != null) FragmentUtils5.getPanelContext(enterFromFragment) else null))
                    val eventTypeFragment = FragmentFinder.findFragment(assem)
                    request.setEventType(FragmentUtils3.getEnterFrom(if (eventTypeFragment != null) FragmentUtils5.getPanelContext(eventTypeFragment) else null))
                    request.setEnableComment(!aweme.isCmtSwt())
                    request.setCommentClose(CommentServiceProvider.get().isCommentClosed(aweme))
                    request.setCommentLimited(CommentServiceProvider.get().isCommentClosed(aweme) && !CommentServiceProvider.get().isCommentAllowed(aweme))
                    request.setLocatePageType(1)
                    request.setAuthorUid(aweme.authorUid)
                    request.setEnterMethod("click_comment_icon")
                    val videoFromFragment = FragmentFinder.findFragment(assem)
                    request.setVideoFrom(FragmentUtils3.getEnterFrom(if (videoFromFragment != null) FragmentUtils5.getPanelContext(videoFromFragment) else null))
                    request.setNavigationBarAutoColorOnHide(true)
                    request.setFriendsV3Feed(true)
                    request.setFriendsV3TrackScene(FragmentUtils3.getFriendsTrackScene(FragmentFinder.findFragment(assem)))
                    request.forceRefresh(assem.commentInfo().needForceRefresh)
                    request.setNeedShowMask(true)
                    request.setForceAutoOpenKeyboard(autoOpenKeyboard)
                    service.showCommentList(activity, fragment, aweme, request)
                    assem.commentInfo().needForceRefresh = false
                    return
                }
                val activity = FragmentFinder.findActivity(assem)
                if (activity != null) {
                    val toast = ToastBuilder(activity)
                    toast.setTextRes(2131829536)
                    toast.show()
                }
            }
        }

        @JvmStatic
        public fun onRepostCommentButtonClick(dispatcher: ClickDispatcher2, view: View?) {
            if (view == null) return
            val assem = dispatcher.host as FriendsV3RepostCommentBtnAssem
            val activity = FragmentFinder.findActivity(assem)
            if (activity != null) {
                val model = assem.repostModel
                if (model != null) {
                    val repostedAweme = model.repostedAweme
                    if (repostedAweme != null) {
                        val service: IUpvoteService? = assem.upvoteService()
                        if (service != null) {
                            val holder = assem.paramsHolder
                            service.openCommentInput(activity, holder?.feedItem,
                                RepostUpvoteParams(null, model.realRepostId, model.reposter,
                                    !TextUtils.isEmpty(model.repostText), repostedAweme, "homepage_friends",
                                    "click_cell_comment_btn", "friends_v3_feeds", null, null, null, 1792))
                        }
                    }
                }
            }
        }

        @JvmStatic
        public fun onMessageButtonClick(dispatcher: ClickDispatcher2, view: View?) {
            if (view == null) return
            val assem = dispatcher.host as FriendsV3MessageButtonAssem
            val params = ParamMap<String, String?>()
            params.put("friends_tab_version", "v3.0")
            val fragment = FragmentFinder.findFragment(assem)
            params.put("enter_from", FragmentUtils3.getEnterFrom(if (fragment != null) FragmentUtils5.getPanelContext(fragment) else null))
            params.put("group_id", (assem.paramsHolder?.feedItem as AwemeHolder2).getAweme().getAid())
            val author = (assem.paramsHolder?.feedItem as FriendsFeedItem).getFeedUser()
            params.put("author_id", author?.getUid())
            MobLogger.log("ttsocial_friend_tab_dm_btn_click", MapUtils.toMap(params))
            val user = (assem.paramsHolder?.feedItem as FriendsFeedItem).getFeedUser()
            if (user != null) {
                val context = assem.getContext_2()
                val hostFragment = FragmentFinder.findFragment(assem)
                val feedItem = assem.paramsHolder?.feedItem as FriendsFeedItem?
                val playerAbility = AbilityLocator.locate(AbilityLocator.owner(assem), FriendsV3PlayerAbility::class.java, null) as FriendsV3PlayerAbility?
                QuickDmLauncher.launch(context, hostFragment, feedItem, user, playerAbility)
            }
        }

        @JvmStatic
        public fun onRepostMessageButtonClick(dispatcher: ClickDispatcher2, view: View?) {
            if (view == null) return
            val assem = dispatcher.host as FriendsV3RepostMessageButtonAssem
            val params = ParamMap<String, String?>()
            params.put("friends_tab_version", "v3.0")
            val fragment = FragmentFinder.findFragment(assem)
            params.put("enter_from", FragmentUtils3.getEnterFrom(if (fragment != null) FragmentUtils5.getPanelContext(fragment) else null))
            params.put("group_id", (assem.paramsHolder?.feedItem as AwemeHolder2).getAweme().getAid())
            val author = (assem.paramsHolder?.feedItem as FriendsFeedItem).getFeedUser()
            params.put("author_id", author?.getUid())
            MobLogger.log("ttsocial_friend_tab_dm_btn_click", MapUtils.toMap(params))
            val user = (assem.paramsHolder?.feedItem as FriendsFeedItem).getFeedUser()
            if (user != null) {
                val context = assem.getContext_2()
                val hostFragment = FragmentFinder.findFragment(assem)
                val feedItem = assem.paramsHolder?.feedItem as FriendsFeedItem?
                val playerAbility = AbilityLocator.locate(AbilityLocator.owner(assem), FriendsV3PlayerAbility::class.java, null) as FriendsV3PlayerAbility?
                QuickDmLauncher.launch(context, hostFragment, feedItem, user, playerAbility)
            }
        }

        @JvmStatic
        public fun onLiveClick(dispatcher: ClickDispatcher2, view: View?) {
            if (view == null) return
            val assem = dispatcher.host as FriendV3LiveAssem
            assem.openLiveRoom()
        }

        @JvmStatic
        public fun onLiveAudioMuteClick(dispatcher: ClickDispatcher2, view: View?) {
            if (view == null) return
            val isMute: Boolean = ((dispatcher.host as FriendsV3LiveAudioMuteAssem).liveCellVM.value.getState_2() as AudioMuteState).isMute
            FeedLogger.info("liveAudioMute", StringBuilderUtils.release(StringBuilderUtils.obtain().append("live mute onClick, curIsMute=").append(isMute)))
            ((dispatcher.host as FriendsV3LiveAudioMuteAssem).liveCellVM.value as FriendsV3AudioMuteViewModel).setMute(!isMute)
        }

        @JvmStatic
        public fun onLvbCellClick(dispatcher: ClickDispatcher2, view: View?) {
            if (view == null) return
            (dispatcher.host as FriendsV3LVBCell).setRedDotVisible(false)
            val activity = ContextUtils.getActivity((dispatcher.host as FriendsV3LVBCell).itemView.getContext())
            if (activity != null) {
                val factory = Hox.FACTORY
                val hox = factory.of(activity)
                val bundle = Bundle()
                ViewUtils.putString("fromStart", "MainPage", bundle)
                hox.selectTab(bundle, "HOME", false)
                val forYouHox = factory.of(activity)
                val forYouBundle = Bundle()
                ViewUtils.putString("fromStart", "MainPage", forYouBundle)
                forYouHox.selectTab(forYouBundle, "For You", false)
            }
        }

        @JvmStatic
        public fun onRepostEntranceClick(dispatcher: ClickDispatcher2, view: View?) {
            if (view == null) return
            (dispatcher.host as FriendsV3RepostEntranceCell).showRedDot(false)
            val contents = (dispatcher.host as FriendsV3RepostEntranceCell).repostUsers.map { it.content }
            TimeUtils5.INSTANCE.markContentsExposed(contents)
            val cell = dispatcher.host as FriendsV3RepostEntranceCell
            val repostContents = cell.repostUsers.map { it.content }
            val itemIds = repostContents.map { it.itemId }
            TimeUtils5.INSTANCE.markItemsRead(itemIds)
            for (repostUser in cell.repostUsers) {
                CommentEventTracker.INSTANCE.markViewed(repostUser.content.itemId, repostUser.user.uid)
            }
            val lazy = (dispatcher.host as FriendsV3RepostEntranceCell).repostVmLazy
            val properties = FriendsV3RepostEntranceCell.delegatedProperties
            val viewModel = lazy.value
            viewModel.setStateImmediate(ViewState(true, RepostEntranceState.DISMISSED))
            TimeUtils5.INSTANCE.openRepostFeed((dispatcher.host as FriendsV3RepostEntranceCell).itemView.getContext(), "homepage_friends",
                MapUtils2.mapOfPairs(Pair("friends_v3_detail_type", "friends_v3_repost_feeds_detail"),
                    Pair("enter_from", "homepage_friends")))
            AppHolder2.INSTANCE.feedVisitService().visitSingleFeed("REPOST_FEED")
        }

        @JvmStatic
        public fun onPublishClick(dispatcher: ClickDispatcher2, view: View?) {
            if (view == null) return
            val cell = dispatcher.host as FriendsV3PublishCell
            cell.openPublish()
        }

        @JvmStatic
        public fun onMoreOptionClick(dispatcher: ClickDispatcher2, view: View?) {
            if (view == null) return
            val assem = dispatcher.host as FriendsV3MoreOptionAssem
            if (assem.paramsHolder?.feedItem is FriendsV3LiveItem) {
                val liveShareAbility = assem.liveShareAbility.value as FriendsV3LiveShareAbility?
                if (liveShareAbility != null) {
                    liveShareAbility.shareLive()
                }
            } else {
                val shareAbility = assem.shareAbility.value as ShareActionAbility?
                if (shareAbility != null) {
                    val user = ((dispatcher.host as FriendsV3MoreOptionAssem).paramsHolder?.feedItem as FriendsFeedItem).getFeedUser()
                    user?.getUid()
                    val aweme = ((dispatcher.host as FriendsV3MoreOptionAssem).paramsHolder?.feedItem as AwemeHolder2).getAweme()
                    val repostHolder = (dispatcher.host as FriendsV3MoreOptionAssem).paramsHolder
                    if (repostHolder?.feedItem is RepostFeedItem) {
                        aweme.setRepostUser((repostHolder?.feedItem as FriendsFeedItem).getFeedUser())
                    }
                    val optionAssem = dispatcher.host as FriendsV3MoreOptionAssem
                    val builder = ShareParamsBuilder()
                    val holder = optionAssem.paramsHolder
                    builder.params.isRepost = holder?.feedItem is RepostFeedItem
                    val restricted = AwemeFilter4.isRestricted((holder?.feedItem as AwemeHolder2).getAweme())
                    val params = builder.params
                    params.restricted = restricted
                    params.fromFriendsTab = true
                    val trackScene = FragmentUtils3.getFriendsTrackScene(FragmentFinder.findFragment(optionAssem))
                    if (trackScene != "") {
                        builder.params.trackScene = trackScene
                    }
                    val shareParams = builder.params
                    shareParams.panelSource = "share_panel"
                    shareAbility.share(aweme, shareParams)
                    return
                }
            }
        }

        @JvmStatic
        public fun onAudioMuteClick(dispatcher: ClickDispatcher2, view: View?) {
            if (view == null) return
            val isMute: Boolean = ((dispatcher.host as FriendsV3AudioMuteAssem).audioMuteViewModel().getState_2() as AudioMuteState).isMute
            FeedLogger.info("audioMute", StringBuilderUtils.release(StringBuilderUtils.obtain().append("mute onClick, curIsMute=").append(isMute)))
            (dispatcher.host as FriendsV3AudioMuteAssem).audioMuteViewModel().setMute(!isMute)
        }

        @JvmStatic
        public fun onInvokeClick(dispatcher: ClickDispatcher2, view: View?) {
            if (view == null) return
            val action = dispatcher.host as Function0<*>
            action.invoke()
        }

        @JvmStatic
        public fun onGuideCardClick(dispatcher: ClickDispatcher2, view: View?) {
            if (view == null) return
            (dispatcher.host as StoryGuideCardComponent).guideCardViewModel().reportClick("story_card")
            val viewModel = (dispatcher.host as StoryGuideCardComponent).guideCardViewModel()
            viewModel.setState(AFwS196S0000000_26_I1.`get$arr$`(559))
        }

        @JvmStatic
        public fun onGuideCardActionClick(dispatcher: ClickDispatcher2, view: View?) {
            if (view == null) return
            (dispatcher.host as StoryGuideCardComponent).guideCardViewModel().reportClick("story_card")
            val viewModel = (dispatcher.host as StoryGuideCardComponent).guideCardViewModel()
            viewModel.setState(AFwS196S0000000_26_I1.`get$arr$`(560))
        }

        @JvmStatic
        public fun onStoryShareClick(dispatcher: ClickDispatcher2, view: View?) {
            if (view == null) return
            val isHighlight = StoryAwemeUtils.isHighlight((ParamsResolver.get(dispatcher.host as StoryShareComponent) as VideoItemParams).getAweme())
            val fromHighlights = (ParamsResolver.get(dispatcher.host as StoryShareComponent) as VideoItemParams).mFrom == "STORY_ENTRANCE_HIGHLIGHTS"
            val fromInboxTopList = (ParamsResolver.get(dispatcher.host as StoryShareComponent) as VideoItemParams).mFrom == "STORY_ENTRANCE_INBOX_TOP_LIST"
            val author = (ParamsResolver.get(dispatcher.host as StoryShareComponent) as VideoItemParams).getAweme().getAuthor()
            var pageCount: Int? = null
            val isSelf = (if (author != null) author.getUid() else null) == CurrentUserProvider.getCurUserId()
            // The owner of a highlight gets the highlight action sheet, other viewers a report menu.
            val showHighlightActions = isHighlight && fromHighlights && isSelf
            val showReportMenu = !HighlightMenuSetting.isHidden() && isHighlight && !isSelf
            var eventType = ""
            if (!showHighlightActions) {
                if (showReportMenu) {
                    val component = dispatcher.host as StoryShareComponent
                    val builder = MenuSheetBuilder()
                    val reportItem = SheetMenuItem()
                    reportItem.setIcon(R.raw.icon_flag)
                    reportItem.setTitle(2131836678)
                    reportItem.setOnClick(AwS569S0100000_35_I1(component, 570))
                    val items = arrayOf(reportItem)
                    builder.addItems(items)
                    builder.config.style = SheetStyle.INSTANCE
                    val menu: DialogFragment = builder.build()
                    val hostFragment = FragmentFinder.findFragment(dispatcher.host as StoryShareComponent)
                    if (hostFragment != null) {
                        val childFragmentManager = hostFragment.childFragmentManager
                        if (childFragmentManager != null) {
                            menu.show(childFragmentManager, "StoryHighlightsImmersiveMenu")
                        }
                    }
                    EventBus4.post(StoryPauseEvent(true, false, 6))
                    return
                }
                if (isHighlight) {
                    val markShared: Boolean = if (fromHighlights) {
                        true
                    } else if (!fromInboxTopList) {
                        false
                    } else {
                        val info = (ParamsResolver.get(dispatcher.host as StoryShareComponent) as VideoItemParams).getAweme().storyHighlightInfo
                        info != null && info.containerCollectionInfo != null
                    }
                    if (markShared) {
                        val info = (ParamsResolver.get(dispatcher.host as StoryShareComponent) as VideoItemParams).getAweme().storyHighlightInfo
                        if (info != null) {
                            info.setSharedFromHighlightImmersiveFeed(true)
                        }
                    }
                }
                val dataCenter = (ParamsResolver.get(dispatcher.host as StoryShareComponent) as VideoItemParams).dataCenter
                if (dataCenter != null) {
                    dataCenter.dispatch((ParamsResolver.get(dispatcher.host as StoryShareComponent) as VideoItemParams).getAweme().getAid(),
                        "VIDEO_CANCEL_REPORT_SKIP_BEHAVIOR")
                }
                val shareDataCenter = (ParamsResolver.get(dispatcher.host as StoryShareComponent) as VideoItemParams).dataCenter
                if (shareDataCenter != null) {
                    val bundle = Bundle()
                    ViewUtils.putString("tab_name", "output", bundle)
                    shareDataCenter.dispatch(bundle, "video_share_click")
                }
                val component = dispatcher.host as StoryShareComponent
                val params = component.paramsHolder?.feedItem as VideoItemParams?
                val celebrationType = params?.getAweme()?.getCelebrationMetaData()?.celebrationType
                val storyTheme = StoryThemeMapper.getStoryTheme(celebrationType)
                val event = EventMapBuilder()
                val enterParam = component.feedParam()
                event.appendParam("enter_from", if (enterParam != null) enterParam.getEventType() else null)
                event.appendParam("group_id", (component.paramsHolder?.feedItem as VideoItemParams).getAweme().getAid())
                event.appendParam("author_id",
                    (component.paramsHolder?.feedItem as VideoItemParams).getAweme().authorUid)
                val followAuthor = (component.paramsHolder?.feedItem as VideoItemParams).getAweme().getAuthor()
                event.appendParam("follow_status", FollowStatusHelper.getFollowStatus(followAuthor).toString())
                val relationAuthor = (component.paramsHolder?.feedItem as VideoItemParams).getAweme().getAuthor()
                event.appendInteger(if (relationAuthor != null) relationAuthor.getFollowStatusRelation() else null,
                    "follow_status_relation")
                event.appendParam("story_theme", storyTheme)
                val positionParam = component.feedParam()
                event.appendParam("enter_position", if (positionParam != null) EnterPositionHelper.getEnterPosition(positionParam) else null)
                event.appendParam("story_type",
                    if (StoryAwemeUtils.isStory((component.paramsHolder?.feedItem as VideoItemParams).getAweme())) "story" else "post")
                event.appendParam("is_note",
                    if (StoryAwemeUtils.isNote((component.paramsHolder?.feedItem as VideoItemParams).getAweme())) "1" else "0")
                event.appendParam("has_friends_tag",
                    if (!(component.paramsHolder?.feedItem as VideoItemParams).getAweme().hasFriendsTag) "0" else "1")
                event.appendInt((component.paramsHolder?.feedItem as VideoItemParams).getAweme().getAwemeType(), "aweme_type")
                event.appendParam("request_id", (component.paramsHolder?.feedItem as VideoItemParams).getAweme().getRequestId())
                event.appendParam("story_collection_id",
                    StoryAwemeUtils.getCollectionId((component.paramsHolder?.feedItem as VideoItemParams).getAweme()))
                val previousParam = component.feedParam()
                event.appendParam("previous_page", if (previousParam != null) previousParam.getEventType() else null)
                if (isHighlight) {
                    event.putParam("content_type", "story_highlight")
                    var highlightId = ""
                    val info = (component.paramsHolder?.feedItem as VideoItemParams).getAweme().storyHighlightInfo
                    if (info != null) {
                        val containerCollectionInfo = info.containerCollectionInfo
                        if (containerCollectionInfo != null) {
                            val collectionId = containerCollectionInfo.collectionId
                            if (collectionId != null) {
                                highlightId = collectionId
                            }
                        }
                    }
                    event.putParam("story_highlight_id", highlightId)
                }
                AwemeExtraReporter.appendBaseParams(event, (component.paramsHolder?.feedItem as VideoItemParams).getAweme())
                AwemeExtraReporter.appendStoryParams(event, (component.paramsHolder?.feedItem as VideoItemParams).getAweme())
                AwemeExtraReporter.appendExtraParams(event, (component.paramsHolder?.feedItem as VideoItemParams).getAweme())
                EventTracker2.onEventV3("click_more_button", event.map)
                return
            }
            val context = (dispatcher.host as StoryShareComponent).getContext_2()
            if (context != null) {
                val service = pluggableSpi(IStoryHighlightsImmersiveActionService::class.java) as IStoryHighlightsImmersiveActionService?
                if (service != null) {
                    val aweme = (ParamsResolver.get(dispatcher.host as StoryShareComponent) as VideoItemParams).getAweme()
                    val fragment = FragmentFinder.findFragment(dispatcher.host as StoryShareComponent)
                    val adapterAbility = (dispatcher.host as StoryShareComponent).adapterAbility.value as IAdapterAbility?
                    if (adapterAbility != null) {
                        val adapter = adapterAbility.getPagerAdapter()
                        if (adapter != null) {
                            pageCount = adapter.getCount()
                        }
                    }
                    val feedParam = (dispatcher.host as StoryShareComponent).feedParam()
                    if (feedParam != null) {
                        val paramEventType = feedParam.getEventType()
                        if (paramEventType != null) {
                            eventType = paramEventType
                        }
                    }
                    service.showActionSheet(aweme, context, fragment, pageCount, eventType, "click_more",
                        AwS529S0100000_26_I1(dispatcher.host as StoryShareComponent, 969),
                        AwS560S0100000_26_I1(dispatcher.host as StoryShareComponent, 256))
                }
            }
        }

        @JvmStatic
        public fun onStoryViewerEntranceClick(dispatcher: ClickDispatcher2, view: View?) {
            if (view == null) return
            val component = dispatcher.host as StoryViewerEntranceComponent
            component.openViewerList(view.getContext(), "click_bottom_bar", null)
        }

        @JvmStatic
        public fun onStoryQuitClick(dispatcher: ClickDispatcher2, view: View?) {
            if (view == null) return
            val feedContext = (dispatcher.host as StoryImmersiveQuitComponent).feedContext
            var from: String? = null
            val ability = AbilityFinder2.findDetailAbility(feedContext.scope)
            if (ability != null) {
                val component = dispatcher.host as StoryImmersiveQuitComponent
                val cellFeedContext = component.cellContext().feedContext
                if (cellFeedContext != null) {
                    val pageParams = cellFeedContext.pageParams
                    if (pageParams != null) {
                        val param = pageParams.param
                        if (param != null) {
                            from = param.getFrom()
                        }
                    }
                }
                ability.onQuit(if ("STORY_ENTRANCE_GUIDE_CARD" == from) 1 else -1, "click")
            }
            if (FakeStoryAwemeFactory.isGuideStory((ParamsResolver.get(dispatcher.host as StoryImmersiveQuitComponent) as VideoItemParams).getAweme())) {
                GuideCardNegativeSignal.record()
            } else if (FakeStoryAwemeFactory.isHighlightGuideStory((ParamsResolver.get(dispatcher.host as StoryImmersiveQuitComponent) as VideoItemParams).getAweme())) {
                HighlightGuideStoryRepository.markDismissed()
                return
            }
        }

        @JvmStatic
        public fun onAddYoursCollectionClick(dispatcher: ClickDispatcher2, view: View?) {
            if (view == null) return
            val router = AddYoursRouter.INSTANCE
            val context = view.getContext()
            val topic = (ParamsResolver.get(dispatcher.host as AddYoursCollectionCellAssem) as AddYoursCollectionItem).topic
            val aweme = (ParamsResolver.get(dispatcher.host as AddYoursCollectionCellAssem) as AddYoursCollectionItem).aweme
            val avatars = (ParamsResolver.get(dispatcher.host as AddYoursCollectionCellAssem) as AddYoursCollectionItem).avatars
            val collectionAweme = (ParamsResolver.get(dispatcher.host as AddYoursCollectionCellAssem) as AddYoursCollectionItem).aweme
            val isAvailable: Boolean
            if (collectionAweme != null) {
                val info = AddYoursAwemeUtils.getAddYoursInfo(collectionAweme)
                if (info != null) {
                    isAvailable = info.status != 1
                } else {
                    isAvailable = false
                }
            } else {
                isAvailable = false
            }
            router.openDetail(context, topic, aweme, null, avatars, isAvailable, "personal_homepage", "favourite", 2, null)
        }

        @JvmStatic
        public fun onAddYoursCollectionActionClick(dispatcher: ClickDispatcher2, view: View?) {
            if (view == null) return
            val context = (dispatcher.host as AddYoursCollectionCellAssem).getContext_2()
            if (context != null) {
                val activity = ContextUtils.getActivity(context)
                if (activity != null) {
                    val lazy = (dispatcher.host as AddYoursCollectionCellAssem).placeholderLazy
                    val properties = AddYoursCollectionCellAssem.delegatedProperties
                    val viewModel = lazy.value
                    val item = ParamsResolver.get(dispatcher.host as AddYoursCollectionCellAssem) as AddYoursCollectionItem
                    val onResult = AwS452S0200000_26_I1(dispatcher.host as AddYoursCollectionCellAssem, activity, 24)
                    val aweme = item.aweme
                    val info = if (aweme != null) AddYoursAwemeUtils.getAddYoursInfo(aweme) else null
                    CoroutineLauncher.launch(viewModel.viewModelScope, null, null, AddYoursCellLoader(info, item, onResult, null), 3)
                }
            }
        }

        @JvmStatic
        public fun onAddYoursHubActionClick(dispatcher: ClickDispatcher2, view: View?) {
            if (view == null) return
            val activity = ContextUtils.getActivity(view.getContext())
            if (activity != null) {
                val assem = dispatcher.host as AddYoursHubItemCellAssem
                val viewModel = assem.hubListVM.getValue(assem, AddYoursHubItemCellAssem.delegatedProperties[0]) as ViewModel
                val topic = (ParamsResolver.get(dispatcher.host as AddYoursHubItemCellAssem) as AddYoursHubItem).topic
                val onResult = AwS452S0200000_26_I1(activity, dispatcher.host as AddYoursHubItemCellAssem, 25)
                val video = topic.getVideo()
                val info = if (video != null) AddYoursAwemeUtils.getAddYoursInfo(video) else null
                CoroutineLauncher.launch(viewModel.viewModelScope, null, null, AddYoursHubLoader(info, topic, onResult, null), 3)
            }
        }

        @JvmStatic
        public fun onAddYoursSheetDismissClick(dispatcher: ClickDispatcher2, view: View?) {
            if (view == null) return
            val fragment = FragmentFinder.findFragment(dispatcher.host as AddYoursDetailScaffoldAssem)
            if (fragment != null) {
                val pageId = TuxSheet._pnsPageId
                FragmentNavigator.dismiss(fragment, ChatPanelMarker.INSTANCE)
            }
        }

        @JvmStatic
        public fun onRevealPromoHeadClick(dispatcher: ClickDispatcher2, view: View?) {
            if (view == null) return
            val mobValue = StoryReveal.CLICK_REVEAL_MARKETING_POST_HEAD.getMobValue()
            val type = StoryUploadPageEntranceType.REVEAL_ONLY
            val param = EnterStoryParam("story", mobValue, "homepage_friends", null, null, null, null,
                null,
                ShootExtraData(null, "", 0, false, null, null, null, null, null, null,
                    null, null, null, false, null, null, null, null, null, null, null, null, null,
                    false, false), true, false, false, 0, 0.0f, 9, DefaultPublishConfig(), null, null, null, null, type,
                false, null, false, PublishMode.DEFAULT, null)
            val service = pluggableSpi(SocMediaPickerService::class.java) as SocMediaPickerService?
            if (service != null) {
                val recordingService = service.getStoryRecordingService()
                if (recordingService != null) {
                    recordingService.openStoryRecordingPageDirectly((dispatcher.host as FriendsV3StoryRevealPromoCell).itemView.getContext(),
                        param, null)
                }
            }
        }

        @JvmStatic
        public fun onRevealPromoCreateClick(dispatcher: ClickDispatcher2, view: View?) {
            if (view == null) return
            val mobValue = StoryReveal.CLICK_REVEAL_MARKETING_POST_CREATE.getMobValue()
            val type = StoryUploadPageEntranceType.REVEAL_ONLY
            val param = EnterStoryParam("story", mobValue, "homepage_friends", null, null, null, null,
                null,
                ShootExtraData(null, "", 0, false, null, null, null, null, null, null,
                    null, null, null, false, null, null, null, null, null, null, null, null, null,
                    false, false), true, false, false, 0, 0.0f, 9, DefaultPublishConfig(), null, null, null, null, type,
                false, null, false, PublishMode.DEFAULT, null)
            val service = pluggableSpi(SocMediaPickerService::class.java) as SocMediaPickerService?
            if (service != null) {
                val recordingService = service.getStoryRecordingService()
                if (recordingService != null) {
                    recordingService.openStoryRecordingPageDirectly((dispatcher.host as FriendsV3StoryRevealPromoCell).itemView.getContext(),
                        param, null)
                }
            }
        }

        @JvmStatic
        public fun onActionEntryClick(dispatcher: ClickDispatcher2, view: View?) {
            if (view == null) return
            (dispatcher.host as ActionEntry).clickAction.invoke(view)
        }

        @JvmStatic
        public fun onActionEntryViewClick(dispatcher: ClickDispatcher2, view: View?) {
            if (view == null) return
            (dispatcher.host as ActionEntry).clickAction.invoke(view)
        }

        @JvmStatic
        public fun onEoyBannerClick(dispatcher: ClickDispatcher2, view: View?) {
            if (view == null) return
            val holder = dispatcher.host as BannerViewHolder
            val aweme = holder.aweme
            if (aweme != null) {
                val listener = holder.bannerListener
                if (listener != null) {
                    listener.onBannerClick(aweme, holder.itemView, "click_eoy_banner")
                }
            }
        }

        @JvmStatic
        public fun onInviteClick(dispatcher: ClickDispatcher2, view: View?) {
            if (view == null) return
            val holder = dispatcher.host as BannerViewHolder
            val aweme = holder.aweme
            if (aweme != null) {
                val listener = holder.bannerListener
                if (listener != null) {
                    listener.onBannerClick(aweme, holder.itemView, "click_invite")
                }
            }
        }

        @JvmStatic
        public fun onCloseWithCallbackClick(dispatcher: ClickDispatcher2, view: View?) {
            if (view == null) return
            (dispatcher.host as CreationCellContext).onClose.invoke()
            val cellContext = dispatcher.host as CreationCellContext
            val job = cellContext.job
            if (job != null) {
                job.LIZ(null)
            }
            cellContext.job = null
            cellContext.dismiss()
        }

        @JvmStatic
        public fun onCloseClick(dispatcher: ClickDispatcher2, view: View?) {
            if (view == null) return
            val cellContext = dispatcher.host as CreationCellContext
            val job = cellContext.job
            if (job != null) {
                job.LIZ(null)
            }
            cellContext.job = null
            cellContext.dismiss()
        }

        @JvmStatic
        public fun onHubItemClick(dispatcher: ClickDispatcher2, view: View?) {
            if (view == null) return
            AddYoursHubItemCellAssem.handleItemClick(dispatcher.host as AddYoursHubItemCellAssem)
        }

        @JvmStatic
        public fun onHubItemCoverClick(dispatcher: ClickDispatcher2, view: View?) {
            if (view == null) return
            AddYoursHubItemCellAssem.handleItemClick(dispatcher.host as AddYoursHubItemCellAssem)
        }

        @JvmStatic
        public fun onHubTopicClick(dispatcher: ClickDispatcher2, view: View?) {
            if (view == null) return
            val topicId: Long? = (ParamsResolver.get(dispatcher.host as AddYoursHubItemCellAssem) as AddYoursHubItem).topic.getTopicId()
            if (topicId != null) {
                val id: Long = topicId
                val loginHelper = AddYoursLoginHelper.INSTANCE
                loginHelper.checkLogin(view.getContext(), loginHelper.getLoginScene(),
                    AwS52S0100100_26_I1(id, dispatcher.host as AddYoursHubItemCellAssem, 2))
            }
        }

        @JvmStatic
        public fun onExplorePreviewCloseClick(dispatcher: ClickDispatcher2, view: View?) {
            if (view == null) return
            val activity: Activity? = (dispatcher.host as ExplorePreviewFragment).getActivity()
            if (activity != null) {
                activity.finish()
            }
        }

        @JvmStatic
        public fun onNotInterestedClick(dispatcher: ClickDispatcher2, view: View?) {
            if (view == null) return
            CardActionHelper.playPressAnimation((dispatcher.host as PerformanceButtonsAssem).closeButton.value as View, 2500.0f, 0.45f, null)
            EventBus4.post(FeedRefreshEvent())
            CardEventReporter((dispatcher.host as PerformanceButtonsAssem).cardViewModel().cardConfig, CardEventType.CLICK_NOT_INTERESTED).report(null)
        }

        @JvmStatic
        public fun onRefreshClick(dispatcher: ClickDispatcher2, view: View?) {
            if (view == null) return
            val assem = dispatcher.host as PerformanceButtonsAssem
            if (!assem.refreshing) {
                assem.getContext_2()
                var isEnabled = false
                try {
                    isEnabled = FeatureFlagHolder.INSTANCE.isEnabled()
                } catch (e: Exception) {
                }
                if (!isEnabled) {
                    val fragment = FragmentFinder.findFragment(dispatcher.host as PerformanceButtonsAssem)
                    if (fragment != null) {
                        val activity = fragment.getActivity()
                        if (activity != null) {
                            ConfirmDialogHelper.show(activity, (dispatcher.host as PerformanceButtonsAssem).cardViewModel().cardConfig, null, null)
                        }
                    }
                    (dispatcher.host as PerformanceButtonsAssem).refreshing = false
                    return
                }
                (dispatcher.host as PerformanceButtonsAssem).cardViewModel().setActionState(ActionStateRefresh.CLICK_REFRESH)
                CardActionHelper.playPressAnimation((dispatcher.host as PerformanceButtonsAssem).refreshButton.value as View, 2500.0f, 0.45f, null)
                val buttonsAssem = dispatcher.host as PerformanceButtonsAssem
                buttonsAssem.refreshing = true
                if (!buttonsAssem.cardViewModel().hasMoreUsers) {
                    val containerView = (dispatcher.host as PerformanceButtonsAssem).containerView()
                    val toast = ToastBuilder(containerView)
                    val context = containerView.getContext()
                    toast.setText(if (context != null) context.getString(2131827697) else null)
                    toast.show()
                    (dispatcher.host as PerformanceButtonsAssem).refreshing = false
                } else {
                    val viewModel: PerformanceUserCardViewModel = (dispatcher.host as PerformanceButtonsAssem).cardViewModel()
                    viewModel.getLogger().info("BigCardViewModel", "get rec users for display")
                    viewModel.fetchUsers(viewModel.buildRequest(), 3, null)
                    val childCount = ((dispatcher.host as PerformanceButtonsAssem).cardContainer.value as ViewGroup).getChildCount()
                    for (index in 0 until childCount) {
                        val child = ((dispatcher.host as PerformanceButtonsAssem).cardContainer.value as ViewGroup).getChildAt(index)
                        if (child is StackUserCardView) {
                            child.setLoading(true)
                            child.startLoadingAnimation()
                            CardActionHelper.playPressAnimation(child, 813.0f, 0.96f, null)
                        }
                    }
                }
                CardEventReporter((dispatcher.host as PerformanceButtonsAssem).cardViewModel().cardConfig, CardEventType.CLICK_REFRESH).report(null)
                return
            }
        }

        @JvmStatic
        public fun onCardRootClick(dispatcher: ClickDispatcher2, view: View?) {
            if (view == null) return
            val context = (dispatcher.host as PerformanceUserCardRootAssem).getContext_2()
            if (context != null) {
                val activity = ContextUtils.getActivity(context)
                if (activity != null) {
                    val service = pluggableSpi(IRecommendUsersService::class.java) as IRecommendUsersService?
                    if (service != null) {
                        service.openRecommendUsers(activity,
                            ((dispatcher.host as PerformanceUserCardRootAssem).cardViewModelLazy.value as PerformanceUserCardViewModel).cardConfig,
                            ((dispatcher.host as PerformanceUserCardRootAssem).cardViewModelLazy.value as PerformanceUserCardViewModel).cardConfig)
                    }
                }
            }
        }

        @JvmStatic
        public fun onRepostInteractiveClick(dispatcher: ClickDispatcher2, view: View?) {
            if (view == null) return
            val assem = dispatcher.host as FriendsRepostInteractiveAssem
            val repostType = FriendsRepostInteractiveAssem.REPOST_TYPE
            assem.openRepostPanel(null)
        }

        @JvmStatic
        public fun onLiveAvatarClick(dispatcher: ClickDispatcher2, view: View?) {
            if (view == null) return
            val assem = dispatcher.host as FriendV3LiveAssem
            assem.openLiveRoom()
        }

        @JvmStatic
        public fun onNavBarInboxClick(dispatcher: ClickDispatcher2, view: View?) {
            if (view == null) return
            val routerAbility = (dispatcher.host as FriendsV3NavBarAssem).routerAbility.value as IFriendsV3RouterAbility?
            if (routerAbility != null) {
                routerAbility.openInbox()
            }
        }

        @JvmStatic
        public fun onNavBarAddFriendsClick(dispatcher: ClickDispatcher2, view: View?) {
            if (view == null) return
            val routerAbility = (dispatcher.host as FriendsV3NavBarAssem).routerAbility.value as IFriendsV3RouterAbility?
            if (routerAbility != null) {
                routerAbility.openAddFriends("", "homepage_friends")
            }
        }

        @JvmStatic
        public fun onScaffoldPrimaryClick(dispatcher: ClickDispatcher2, view: View?) {
            if (view == null) return
            val assem = dispatcher.host as AddYoursDetailScaffoldAssem
            assem.openShootPage(true)
        }

        @JvmStatic
        public fun onScaffoldSecondaryClick(dispatcher: ClickDispatcher2, view: View?) {
            if (view == null) return
            val assem = dispatcher.host as AddYoursDetailScaffoldAssem
            assem.openShootPage(false)
        }

        @JvmStatic
        public fun onScaffoldShareClick(dispatcher: ClickDispatcher2, view: View?) {
            if (view == null) return
            val activity = FragmentFinder.findActivity(dispatcher.host as AddYoursDetailScaffoldAssem)
            if (activity != null) {
                val playerAbility = (dispatcher.host as AddYoursDetailScaffoldAssem).playerAbility.value as PlaybackAbility?
                if (playerAbility != null) {
                    playerAbility.setPlayStatus(0)
                }
                PopupRequestUtil.show(activity, AwS529S0100000_26_I1(dispatcher.host as AddYoursDetailScaffoldAssem, 1605))
            }
        }

        @JvmStatic
        public fun onThoughtDraftClick(dispatcher: ClickDispatcher2, view: View?) {
            if (view == null) return
            val mobParams = (dispatcher.host as StoryThoughtAvatarCreationFragment).thoughtViewModel().mobParams()
            EventTracker2.onEventV3("click_thought_draft_button", mobParams)
            val route = SmartRouter.buildRoute(view.getContext(), "//story_thought_draft_activity")
            route.withParam("mob_event_map", HashMap((dispatcher.host as StoryThoughtAvatarCreationFragment).thoughtViewModel().mobParams()))
            route.withParam("publish_landing_page", (dispatcher.host as StoryThoughtAvatarCreationFragment).thoughtViewModel().publishLandingPage)
            route.open()
        }

        @JvmStatic
        public fun onPublishEntryClick(dispatcher: ClickDispatcher2, view: View?) {
            if (view == null) return
            val cell = dispatcher.host as FriendsV3PublishCell
            cell.openPublish()
        }
    }
}
