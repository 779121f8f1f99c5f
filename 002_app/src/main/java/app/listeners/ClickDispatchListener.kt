/*
 * Routes debounced view clicks to one of thirty handlers, chosen by an integer kind fixed at
 * construction. Each handler casts the stored target to the one screen component it serves and
 * drives it: friends feed avatars and capsules, search pros-and-cons cells, story guide, reveal,
 * gallery and archive cells, collaborator pages and an AI video top bar. Many handlers first look
 * up a view model, ability, fragment or activity through the target and end silently when that
 * lookup yields null, then change state, open a page or log an event. Several handlers share one
 * lookup rule: a negative mode field selects a lazy value, and otherwise a cached field is filled
 * on first lookup and reused.
 */
package app.listeners

import android.app.Activity
import android.content.Intent
import android.view.View
import androidx.fragment.app.Fragment
import shared.AbilityLocator
import shared.AbilityOwnerResolver
import shared.ActivityCompatProxy
import shared.ActivityResolver
import app.ui.ArchiveEntryAction
import app.ui.AwemeFeedItem
import app.ui.AwemeHolder2
import shared.AwemeUtils
import app.ui.BoolConverter
import shared.BundleUtils
import shared.CallToken
import shared.CollabEditTracker
import shared.CollabPageLauncher
import app.ui.ContextUtils
import app.ui.DebouncedClickListener2
import shared.DefaultSourceEnum
import shared.EmptyEventCallback
import shared.EncodedText
import shared.EnterPositionHelper
import shared.EventLogger2
import app.ui.EventParams17
import app.ui.ExperimentHelper3
import app.ui.FakeStoryAwemeFactory
import app.ui.FeedSessionUtils
import app.ui.FeedUiUtils
import shared.FollowHelperProvider
import shared.FollowRelation
import shared.FollowRequestBuilder
import shared.FollowStatus2
import app.ui.FollowStatusHelper
import shared.FragmentFinder
import shared.FragmentResolver
import shared.FragmentUtils3
import app.ui.FragmentUtils5
import app.ui.FriendsLogger
import app.ui.GuideCardNegativeSignal
import app.ui.HighlightGuideStoryRepository
import shared.HighlightGuideTracker
import shared.ItemParamsHolder
import shared.LazyValue
import shared.ProsConsAction
import shared.ProsConsCategoryClickEvent
import shared.ProsConsEvent
import shared.ProsConsPanelHost
import shared.ProsConsTabHost
import app.ui.ReceiverHolder
import app.ui.RepostFeedItem
import shared.ResourceStrings
import app.ui.RevealIconType
import app.ui.StoryGuideUploadConfigs
import app.ui.StoryPublishHelper
import shared.TakoReporter
import shared.TakoServices
import app.ui.ViewUtils8

import com.bytedance.mt.protector.impl.GsonProtectorUtils
import com.bytedance.router.SmartRouter
import com.google.gson.Gson
import com.ss.android.ugc.aweme.creative.model.StoryUploadPageEntranceType
import com.ss.android.ugc.aweme.detail.component.biz.friends.FriendsDetailBottomBarDiggButtonAssem
import com.ss.android.ugc.aweme.feed.collection.common.ability.CommonCellAbility
import com.ss.android.ugc.aweme.feed.collection.friends.ability.FriendsDetailDiggLogicAbility
import com.ss.android.ugc.aweme.feed.model.VideoItemParams
import com.ss.android.ugc.aweme.feed.model.authorUid
import com.ss.android.ugc.aweme.framework.services.pluggableSpi
import com.ss.android.ugc.aweme.friendstab.ui.feed.cell.component.avatar.FriendsV3AvatarAssem
import com.ss.android.ugc.aweme.friendstab.ui.feed.cell.component.top.FriendsV3UserInfoAssem
import com.ss.android.ugc.aweme.friendstab.ui.feed.panel.ability.FriendsV3FeedListAbility
import com.ss.android.ugc.aweme.friendstab.ui.feed.panel.component.FriendsV3JumpToTopCapsuleAssem
import com.ss.android.ugc.aweme.friendstab.ui.feed.panel.component.IFriendsV3RefreshAbility
import com.ss.android.ugc.aweme.search.pages.result.topsearch.reviewaggregation.ui.SearchProsConsDropdownPanelCategoryPowerCell
import com.ss.android.ugc.aweme.search.pages.result.topsearch.reviewaggregation.ui.SearchProsConsTagPowerCell
import com.ss.android.ugc.aweme.search.pages.result.topsearch.reviewaggregation.ui.SearchProsConsUserContentPowerCell
import com.ss.android.ugc.aweme.search.pages.result.topsearch.reviewaggregation.vm.SearchProsConsPanelAssemViewModel
import com.ss.android.ugc.aweme.search.pages.result.topsearch.reviewaggregation.vm.SearchProsConsTabAssemViewModel
import com.ss.android.ugc.aweme.shortvideo.model.ShootExtraData
import com.ss.android.ugc.aweme.social.creation.api.mediapicker.EnterStoryParam
import com.ss.android.ugc.aweme.social.creation.api.mediapicker.SocMediaPickerService
import com.ss.android.ugc.aweme.story.archive2.list.StoryArchiveThoughtSubmissionCell
import com.ss.android.ugc.aweme.story.archive2.list.StoryArchiveV2ListSubmissionCell
import com.ss.android.ugc.aweme.story.feed.guidecard.component.StoryGuideCardThoughtComponent
import com.ss.android.ugc.aweme.story.feed.guideuploadcard.StoryGuideUploadCardLogicAssem
import com.ss.android.ugc.aweme.story.feed.immersive.component.bottombutton.reveal.StoryRevealUnlockButtonComponent
import com.ss.android.ugc.aweme.story.feed.immersive.component.toparea.centerrow2.p1.StoryRevealTagComponent
import com.ss.android.ugc.aweme.story.feed.immersive.component.toparea.right.center.StoryRevealOptOutComponent
import com.ss.android.ugc.aweme.story.feed.immersive.gallery.StoryGalleryCoverCell
import com.ss.android.ugc.aweme.story.feed.immersive.gallery.StoryViewerListViewModel
import com.ss.android.ugc.aweme.story.feed.revealpromo.StoryRevealPromoCardLogicAssem
import com.ss.android.ugc.aweme.story.highlights.model.HighlightPreselectedStory
import com.ss.android.ugc.aweme.story.inbox.HighlightGuideStoryInfo
import com.ss.android.ugc.aweme.story.reveal.IStoryRevealService
import com.ss.android.ugc.aweme.tako.aivideo.detail.assem.TakoAIVideoTopBarAssem
import com.ss.android.ugc.aweme.ui.assem.publish.CollabEditPageSelectedListAssem
import com.ss.android.ugc.aweme.ui.page.CollabEditPageIntroPanel
import com.ss.android.ugc.aweme.vm.publish.CollabEditPageContainerViewModel

import org.greenrobot.eventbus.EventBus

/**
 * The caller must pair kind with a target of the right type. Every handler reads target through an
 * unchecked as-cast, so a kind whose handler expects a different type than the one stored throws
 * ClassCastException on click rather than doing nothing.
 */
class ClickDispatchListener : DebouncedClickListener2 {

    /**
     * Fixed at construction. Values 0 to 29 select a handler; any other value falls through to the
     * superclass onDebouncedClick.
     */
    val kind: Int
    /**
     * Held as Any? and mutable. Handlers cast it again on every read, so the expected type must
     * hold for the listener's whole life. Kind 20 expects a function taking ArchiveEntryAction
     * rather than a component.
     */
    var target: Any?

    constructor(assem: FriendsV3AvatarAssem, kind: Int) : super(2000L) {
        this.kind = kind
        this.target = assem
    }

    /**
     * Reveal opt-out constructor, passing 600L to the superclass; only kind 10 reads
     * StoryRevealOptOutComponent.
     */
    constructor(component: StoryRevealOptOutComponent, kind: Int) : super(600L) {
        this.kind = kind
        this.target = component
    }

    /**
     * Promo card constructor, passing 300L to the superclass; only kind 12 reads
     * StoryRevealPromoCardLogicAssem.
     */
    constructor(assem: StoryRevealPromoCardLogicAssem, kind: Int) : super(300L) {
        this.kind = kind
        this.target = assem
    }

    /**
     * General constructor for every other target type. It calls the no-argument superclass
     * constructor, so the superclass default applies, and nothing here checks that target matches
     * the handler that kind selects.
     */
    constructor(target: Any?, kind: Int) : super() {
        this.kind = kind
        this.target = target
    }

    // Each instance runs one of the merged click handlers below, selected by kind.
    override fun onDebouncedClick(v: View) {
        // This is the only place where kinds and handlers are paired, so a new handler needs its
        // own branch with an unused number.
        when (kind) {
            0 -> handleDiggClick(v)
            1 -> onAvatarClick(v)
            2 -> onCapsuleClick(v)
            3 -> onProsConsCategoryClick(v)
            4 -> onProsConsTagClick(v)
            5 -> onUserContentClick(v)
            6 -> onStoryCardActionClick(v)
            7 -> onStoryCardSecondaryClick(v)
            8 -> onStoryCardBubbleClick(v)
            9 -> onRevealTagClick(v)
            10 -> onRevealOptOutClick(v)
            11 -> onGalleryCoverClick(v)
            12 -> onRevealPromoClick(v)
            13 -> onCollabDoneClick(v)
            14 -> onCollabIntroNextClick(v)
            15 -> onThoughtSubmissionClick(v)
            16 -> onThoughtSubmissionRetryClick(v)
            17 -> onThoughtSubmissionTrackedClick(v)
            18 -> onListSubmissionClick(v)
            19 -> onListSubmissionRetryClick(v)
            20 -> onCloseButtonClick(v)
            21 -> onUserNameClick(v)
            22 -> onRevealUnlockClick(v)
            23 -> onRevealToggleClick(v)
            24 -> onMuteToggleClick(v)
            25 -> onAvatarFollowClick(v)
            26 -> onHighlightGuideCardClick(v)
            27 -> onGuideCardAutoPlayClick(v)
            28 -> onGuideCardCreateClick(v)
            29 -> onGuideCardNotNowClick(v)
            else -> super.onDebouncedClick(v)
        }
    }

    /**
     * Delivers a digg click to the FriendsDetailDiggLogicAbility of the cell the pager currently
     * shows. Any missing link ends the click with no effect and no log: no pager ability, no
     * current cell, no owner or scope, or no ability in either scope.
     */
    private fun handleDiggClick(v: View) {
        // A null lazy value ends the click here, before any cell is inspected.
        val pagerAbility = (target as FriendsDetailBottomBarDiggButtonAssem).viewPagerAbilityLazy.value ?: return
        val currentCell = pagerAbility.getCurrentCellAbility() ?: return
        var diggAbility: FriendsDetailDiggLogicAbility? = null
        // Look in the current cell first, then fall back to its parent cell.
        val owner = (currentCell as? CommonCellAbility)?.getAbilityOwner()
        // An owner exists only when the current cell is a CommonCellAbility; a cell of any other
        // type goes straight to the parent lookup below.
        val scope = if (owner != null) AbilityOwnerResolver.resolveScope(owner) else null
        if (scope != null) {
            diggAbility = AbilityLocator.find(scope, FriendsDetailDiggLogicAbility::class.java, null)
        }
        if (diggAbility == null) {
            // Reached only when the current cell's scope held no digg ability. The parent must
            // also be a CommonCellAbility for its scope to be searched.
            val parentOwner = (currentCell.getParentCellAbility() as? CommonCellAbility)?.getAbilityOwner()
            val parentScope = if (parentOwner != null) AbilityOwnerResolver.resolveScope(parentOwner) else null
            if (parentScope != null) {
                diggAbility = AbilityLocator.find(parentScope, FriendsDetailDiggLogicAbility::class.java, null)
            }
        }
        // If neither scope provides the ability, the click has no effect.
        diggAbility?.onDiggClick()
    }

    /**
     * Opens the author's profile from the avatar with the action label click_head. onUserNameClick
     * follows the same steps for the name with click_name. Both read enter_from from the host
     * fragment's params.
     */
    private fun onAvatarClick(v: View) {
        // The cast to AwemeFeedItem is unchecked, so any other bound item type throws here.
        val feedItem = ItemParamsHolder.getItem(target as FriendsV3AvatarAssem) as AwemeFeedItem
        val ctx = (target as FriendsV3AvatarAssem).context
        val frag: Fragment? = FragmentFinder.findFragment(target as FriendsV3AvatarAssem)
        // With no host fragment, getEnterFrom receives null instead of a params bundle.
        val sourceString = FragmentUtils3.getEnterFrom(if (frag != null) BundleUtils.getParams(frag) else null)
        // The fragment is looked up a second time and passed to getPageName even when it is null.
        val pageName = FragmentUtils3.getPageName(FragmentFinder.findFragment(target as FriendsV3AvatarAssem))
        FeedUiUtils.openUserProfile(feedItem, ctx, sourceString, "click_head", pageName)
    }

    /**
     * Handles the jump-to-top capsule. It first clears previousIsCard. Then, depending on
     * shouldRefresh, it either scrolls the feed list to the top or triggers a refresh. It logs the
     * capsule click after either branch.
     */
    private fun onCapsuleClick(v: View) {
        FriendsLogger.info("capsule", "on click")
        (target as FriendsV3JumpToTopCapsuleAssem).getCapsuleViewModel().setState { this.copy(previousIsCard = false) }
        // A negative mode reads the lazy ability; otherwise the cached one is used and resolved on first use.
        if (!(target as FriendsV3JumpToTopCapsuleAssem).getCapsuleViewModel().shouldRefresh()) {
            // Scroll branch. The FriendsV3FeedListAbility is found in the capsule's ability scope
            // once and cached back on the capsule, so later clicks skip the lookup. A failed
            // lookup stores null, and the lookup runs again on the next click.
            val capsule = target as FriendsV3JumpToTopCapsuleAssem
            var ability: FriendsV3FeedListAbility?
            if (capsule.capsuleMode < 0) {
                ability = capsule.feedListAbilityLazy.value
            } else {
                ability = capsule.feedListAbility
                if (ability == null) {
                    ability = AbilityLocator.find(
                        AbilityLocator.scopeOf(capsule),
                        FriendsV3FeedListAbility::class.java,
                        null
                    )
                    capsule.feedListAbility = ability
                }
            }
            // A null ability means no scroll, but the click event below is still logged.
            ability?.scrollToTop(false)
        } else {
            // The refresh branch follows the scroll branch with IFriendsV3RefreshAbility and the
            // same cache-on-first-find rule.
            val capsule = target as FriendsV3JumpToTopCapsuleAssem
            var refresh: IFriendsV3RefreshAbility?
            if (capsule.capsuleMode < 0) {
                refresh = capsule.refreshAbilityLazy.value
            } else {
                refresh = capsule.refreshAbility
                if (refresh == null) {
                    refresh = AbilityLocator.find(
                        AbilityLocator.scopeOf(capsule),
                        IFriendsV3RefreshAbility::class.java,
                        null
                    )
                    capsule.refreshAbility = refresh
                }
            }
            // Every capsule refresh uses the same fixed arguments: 11, false, null, null and 0.
            refresh?.refresh(11, false, null, null, 0)
        }
        // Logged after either branch, even when no ability was found, always with enter_from
        // homepage_friends.
        EventLogger2.logEvent("ttsocial_friend_tab_capsule_click", mapOf(Pair("enter_from", "homepage_friends")))
    }

    /**
     * Handles a category choice in the dropdown panel. It needs both a bound item and a panel view
     * model, then publishes a ProsConsCategoryClickEvent for the item and hides the dropdown.
     */
    private fun onProsConsCategoryClick(v: View) {
        val cell = target as SearchProsConsDropdownPanelCategoryPowerCell
        val item = cell.item ?: return
        var panelViewModel: SearchProsConsPanelAssemViewModel?
        if (cell.lookupMode < 0) {
            panelViewModel = cell.panelViewModelLazy.value
        } else {
            panelViewModel = cell.panelViewModel
            if (panelViewModel == null) {
                val fragment = FragmentUtils5.findFragment(cell.itemView)
                panelViewModel = (fragment as? ProsConsPanelHost)?.getPanelViewModel()
                cell.panelViewModel = panelViewModel
            }
        }
        // Without a panel view model the click neither posts the event nor changes any state.
        val model = panelViewModel ?: return
        // The event goes to the default EventBus through LJIILL before the dropdown is hidden.
        EventBus.getDefault().LJIILL(ProsConsCategoryClickEvent(item))
        model.setState { copy(isDropdownVisible = false) }
    }

    /**
     * Selects the tapped tag in the tab view model by adapter position. The view model comes from
     * the same lazy-or-cached lookup as the category cell, here through ProsConsTabHost.
     */
    private fun onProsConsTagClick(v: View) {
        val cell = target as SearchProsConsTagPowerCell
        var tabViewModel: SearchProsConsTabAssemViewModel?
        if (cell.lookupMode < 0) {
            tabViewModel = cell.tabViewModelLazy.value
        } else {
            tabViewModel = cell.tabViewModel
            if (tabViewModel == null) {
                val fragment = FragmentUtils5.findFragment(cell.itemView)
                tabViewModel = (fragment as? ProsConsTabHost)?.getTabViewModel()
                cell.tabViewModel = tabViewModel
            }
        }
        val model = tabViewModel
        if (model != null) {
            val position = (target as SearchProsConsTagPowerCell).bindingAdapterPosition
            // bindingAdapterPosition is RecyclerView.NO_POSITION (-1) when the holder is no longer
            // bound to an adapter item, so such clicks are ignored.
            if (position >= 0) {
                model.withState { model.selectTag(position) }
            }
        }
    }

    /**
     * Opens a user content item from the pros-and-cons tab. Once the item and view model exist, it
     * sends a CLICK_ITEM ProsConsEvent with the content id and current searchId. It adds a
     * media-card click report through the Tako mob service only when the source is tako, then
     * opens the content.
     */
    private fun onUserContentClick(v: View) {
        val item = (target as SearchProsConsUserContentPowerCell).item ?: return
        val model = (target as SearchProsConsUserContentPowerCell).getTabViewModel() ?: return
        val context = (target as SearchProsConsUserContentPowerCell).itemView.context
        ProsConsEvent(ProsConsAction.CLICK_ITEM, item.contentId, model.state.searchId).send()
        // A map lookup compared with == handles a missing key: an absent source gives null, which
        // never equals tako, so the extra report is skipped.
        if (model.state.extraParams["source"] == "tako") {
            val mob = TakoServices.getTakoMob()
            val params = model.state.extraParams
            mob.mobMediaCardClick(model.buildMobParams(item.contentId, params))
        }
        // The context is taken from itemView before the state callback runs, and it is passed to
        // openUserContent together with the state that withState supplies.
        model.withState { state -> model.openUserContent(context, item, state) }
    }

    /**
     * Kinds 6 and 7 both log a story_card click and differ only in the visibility they set: 6
     * shows the module and 7 hides it. Kind 8 only logs story_card_bubble and changes no state.
     */
    private fun onStoryCardActionClick(v: View) {
        val comp = target as StoryGuideCardThoughtComponent
        // The click is logged before the state change; the view model getter is then called again
        // for the update.
        comp.getGuideCardViewModel().logCardClick("story_card")
        val vm = comp.getGuideCardViewModel()
        vm.setState { copy(isModuleVisible = true) }
    }

    private fun onStoryCardSecondaryClick(v: View) {
        val comp = target as StoryGuideCardThoughtComponent
        comp.getGuideCardViewModel().logCardClick("story_card")
        val vm = comp.getGuideCardViewModel()
        vm.setState { copy(isModuleVisible = false) }
    }

    private fun onStoryCardBubbleClick(v: View) {
        val comp = target as StoryGuideCardThoughtComponent
        comp.getGuideCardViewModel().logCardClick("story_card_bubble")
    }

    /**
     * Opens the story recording page in reveal-only mode from the reveal tag. It does nothing when
     * there is no host activity, when the item is not a reveal story, or when the media picker SPI
     * or its recording service is unavailable.
     */
    private fun onRevealTagClick(v: View) {
        val ctx = target as StoryRevealTagComponent
        val activity = FragmentFinder.findActivity(ctx) ?: return
        // The as-cast on itemWrapper?.item is unchecked. A null wrapper, a null item or a
        // non-VideoItemParams item throws instead of ending the click.
        val videoBean = ctx.itemWrapper?.item as VideoItemParams
        if (!AwemeUtils.isRevealStory(videoBean.aweme)) return
        val service = pluggableSpi(SocMediaPickerService::class.java)
        val recordingService = service?.getStoryRecordingService() ?: return
        val storySession = FeedSessionUtils.getEnterFrom(ctx.getFeedParam())
        // The mobValue of CLICK_REVEAL_TAG fills both mobVal and source, and source appears in
        // EnterStoryParam and in ShootExtraData. onRevealUnlockClick uses the same template with
        // CLICK_REVEAL_STORY_UNLOCK.
        val unlockScene = ResourceStrings.CLICK_REVEAL_TAG
        val mobVal = unlockScene.mobValue
        val source = unlockScene.mobValue
        val trigger = StoryUploadPageEntranceType.REVEAL_ONLY
        val defaultSource = DefaultSourceEnum.RETURN_TO_SOURCE
        // The three reveal launches use the same positional arguments except in two places. Here
        // and in onRevealUnlockClick, source is filled in and RETURN_TO_SOURCE is used, whereas
        // onRevealPromoClick leaves source null and uses DEFAULT.
        recordingService.openStoryRecordingPageDirectly(
            activity,
            EnterStoryParam(
                "story", mobVal, storySession, null, null, null, source, null,
                ShootExtraData(
                    null, "", 0, false, source, null, null, null, null, null, null, null, null,
                    false, null, null, null, null, null, null, null, null, null, false, false
                ),
                true, false, false, 0, 0.0f, 9, EmptyEventCallback(), null, null, null, null,
                trigger, false, null, false, defaultSource, null
            ),
            null
        )
    }

    /**
     * Pauses photo playback and asks IStoryRevealService to show the opt-out panel with the
     * TOP_RIGHT_DOTS icon type. Playback resumes through the panel's callback.
     */
    private fun onRevealOptOutClick(v: View) {
        val activity = FragmentFinder.findActivity(target as StoryRevealOptOutComponent) ?: return
        val ability = (target as StoryRevealOptOutComponent).getPhotoAbility()
        // Playback is paused before the panel is requested, so each path below that does not show
        // the panel must resume it.
        ability?.pausePlay()
        val service = pluggableSpi(IStoryRevealService::class.java)
        val optOutComponent = target as StoryRevealOptOutComponent
        val shown = service?.showOptOutPanel(
            activity,
            FeedSessionUtils.getEnterFrom(optOutComponent.getFeedParam()),
            RevealIconType.TOP_RIGHT_DOTS
        ) { optOutComponent.getPhotoAbility()?.resumePlay() }
        // showOptOutPanel yields a Boolean?. A missing service, a null result and false all count
        // as not shown, and playback is resumed at once so the item does not stay paused.
        if (shown != true) {
            (target as StoryRevealOptOutComponent).getPhotoAbility()?.resumePlay()
        }
    }

    /**
     * A cover for a fake story placeholder starts a story upload from the host activity instead of
     * changing the selection. Every other cover, including one with no item or no aweme, sets
     * selectedStoryIndex to this cell's layoutPosition.
     */
    private fun onGalleryCoverClick(v: View) {
        val galleryItem = (target as StoryGalleryCoverCell).item
        if (galleryItem != null) {
            val galleryAweme = galleryItem.aweme
            if (galleryAweme != null && FakeStoryAwemeFactory.isFakeStory(galleryAweme)) {
                val activity = ContextUtils.findHostActivity((target as StoryGalleryCoverCell).itemView.context)
                if (activity != null) {
                    // The lazy view model is cast with a plain as to StoryViewerListViewModel
                    // before its enterParams are read.
                    val storyListVM = (target as StoryGalleryCoverCell).viewerListViewModelLazy.value as StoryViewerListViewModel
                    val param = storyListVM.enterParams
                    // Missing enter params give an empty feedEnterFrom rather than skipping the
                    // upload.
                    val feedEnterFrom = param?.feedEnterFrom ?: ""
                    StoryPublishHelper.startStoryUpload(activity, "click_view_lists_panel_camera_icon", feedEnterFrom)
                }
                // Returns even when no host activity was found, so a fake cover never changes the
                // selection.
                return
            }
        }
        val vm = (target as StoryGalleryCoverCell).galleryViewModelLazy.value
        val position = (target as StoryGalleryCoverCell).layoutPosition
        vm.setState { copy(selectedStoryIndex = position) }
    }

    /**
     * Launches the reveal-only recording page when the media picker SPI and its recording service
     * exist. It then logs two events whether or not the page opened. It stops early only when the
     * assem has no context or no activity can be found for it.
     */
    private fun onRevealPromoClick(v: View) {
        val promoAssem = target as StoryRevealPromoCardLogicAssem
        val ctx = promoAssem.context ?: return
        val activity: Activity = ContextUtils.findActivity(ctx) ?: return
        val service = pluggableSpi(SocMediaPickerService::class.java)
        if (service != null) {
            val recordingService = service.getStoryRecordingService()
            if (recordingService != null) {
                val mobSession = FeedSessionUtils.getEnterFrom(promoAssem.getFeedParam())
                val mobValue = ResourceStrings.CLICK_REVEAL_INTRO.mobValue
                val trigger = StoryUploadPageEntranceType.REVEAL_ONLY
                recordingService.openStoryRecordingPageDirectly(
                    activity,
                    EnterStoryParam(
                        "story", mobValue, mobSession, null, null, null, null, null,
                        ShootExtraData(
                            null, "", 0, false, null, null, null, null, null, null, null, null, null,
                            false, null, null, null, null, null, null, null, null, null, false, false
                        ),
                        true, false, false, 0, 0.0f, 9, EmptyEventCallback(), null, null, null, null,
                        trigger, false, null, false, DefaultSourceEnum.DEFAULT, null
                    ),
                    null
                )
            }
        }
        // The promo card click is logged with the mobValue of FRIENDS_INTRO_VIDEO and the action
        // create.
        val sessionId = FeedSessionUtils.getEnterFrom(promoAssem.getFeedParam())
        val mob2 = ReceiverHolder.FRIENDS_INTRO_VIDEO.mobValue
        EnterPositionHelper.logPromoCardClick(sessionId, mob2, "create")
        val parentSessionId = FeedSessionUtils.getEnterFrom(promoAssem.getFeedParam())
        // The logging reads the current item as VideoItemParams through unchecked casts, once for
        // each field it needs.
        val awemeBean = promoAssem.itemWrapper?.item as VideoItemParams
        val gid = awemeBean.aweme.groupId
        val item2 = promoAssem.itemWrapper?.item as VideoItemParams
        // The unlocked or locked tag comes from AwemeUtils.isRevealUnlocked. The last two
        // arguments here are 1 and 1, whereas onRevealUnlockClick passes a computed flag and 0.
        val tag = if (AwemeUtils.isRevealUnlocked(item2.aweme)) "unlocked" else "locked"
        val item3 = promoAssem.itemWrapper?.item as VideoItemParams
        val authorRef = EnterPositionHelper.getFollowStatus(item3.aweme.author)
        EnterPositionHelper.logRevealEntranceClick(authorRef, parentSessionId, gid, tag, "1", "1")
    }

    /**
     * Returns the chosen collaborators to whoever started this activity. It copies them into an
     * ArrayList under collab_info, logs the count with click_done, sets the result code -1
     * (Activity.RESULT_OK) and finishes the activity.
     */
    private fun onCollabDoneClick(v: View) {
        val listAssem = target as CollabEditPageSelectedListAssem
        val activity = FragmentFinder.findActivity(listAssem) ?: return
        val intent = Intent()
        // Wrapping the list in ArrayList gives putExtra a concrete Serializable list type and a
        // copy taken at click time.
        intent.putExtra(
            "collab_info",
            ArrayList((listAssem.containerViewModelLazy as LazyValue<CollabEditPageContainerViewModel>).value.selectedCollaborators)
        )
        // The count is read again from the view model, so it is the list size at this moment; for
        // example, three selected collaborators log 3.
        val collabSize = (listAssem.containerViewModelLazy as LazyValue<CollabEditPageContainerViewModel>).value.selectedCollaborators.size
        CollabEditTracker.logSelectedListClick(collabSize, "click_done")
        // The result is set through ActivityCompatProxy with a CallToken rather than by calling
        // setResult directly. It comes before finish so the result is in place when the activity
        // closes.
        ActivityCompatProxy.setResult(
            -1,
            intent,
            activity,
            CallToken(
                "dzBzEhEpEcvSUUUuTBbKc9NnF3kueWo2KP+hLZ7dzzdJUwyQQTVo9uFT/dmlOygiO7asSU1Ox5/lDP1ykHIQMb1LJr+kK4AqQP0Pni6eyC+ggBl00E68pxcomWp2xQ==",
                null
            )
        )
        activity.finish()
    }

    /**
     * Sets the intro panel's type to next before onCloseAction runs, so any read of type inside
     * that action already sees next. It then launches the collaborator page for a result with the
     * panel's text and an empty preselected list.
     */
    private fun onCollabIntroNextClick(v: View) {
        val dialog = target as CollabEditPageIntroPanel
        dialog.type = "next"
        dialog.onCloseAction.invoke()
        val act = target as CollabEditPageIntroPanel
        val callback = act.activityResultCallback
        // Without an activityResultCallback the panel still closes, but no page is launched.
        if (callback != null) {
            CollabPageLauncher.launchForResult(
                act.requireContext(),
                (target as CollabEditPageIntroPanel).text,
                emptyList(),
                callback
            )
        }
    }

    /**
     * Kinds 15 and 16 behave the same way and only open the thought editor from the archive
     * submission cell.
     */
    private fun onThoughtSubmissionClick(v: View) {
        (target as StoryArchiveThoughtSubmissionCell).openThoughtEditor()
    }

    private fun onThoughtSubmissionRetryClick(v: View) {
        (target as StoryArchiveThoughtSubmissionCell).openThoughtEditor()
    }

    /**
     * Kind 17 reads inputViewLazy.value before opening the editor, so that lazy value is created
     * first.
     */
    private fun onThoughtSubmissionTrackedClick(v: View) {
        val cell = target as StoryArchiveThoughtSubmissionCell
        cell.inputViewLazy.value
        cell.openThoughtEditor()
    }

    /**
     * Kinds 18 and 19 behave the same way, opening the story publish flow from the list submission
     * cell.
     */
    private fun onListSubmissionClick(v: View) {
        (target as StoryArchiveV2ListSubmissionCell).openStoryPublish()
    }

    private fun onListSubmissionRetryClick(v: View) {
        (target as StoryArchiveV2ListSubmissionCell).openStoryPublish()
    }

    /**
     * Here target is a function rather than a component. It is called with CLOSE_BUTTON and its
     * return value is ignored. The cast checks only that target is a one-argument function,
     * because generic parameter types are erased.
     */
    private fun onCloseButtonClick(v: View) {
        (target as (ArchiveEntryAction) -> Any?).invoke(ArchiveEntryAction.CLOSE_BUTTON)
    }

    /**
     * Same flow as onAvatarClick, but the target is FriendsV3UserInfoAssem and the profile open is
     * tagged click_name.
     */
    private fun onUserNameClick(v: View) {
        val feedItem = ItemParamsHolder.getItem(target as FriendsV3UserInfoAssem) as AwemeFeedItem
        val ctx = (target as FriendsV3UserInfoAssem).context
        val frag: Fragment? = FragmentFinder.findFragment(target as FriendsV3UserInfoAssem)
        val sourceString = FragmentUtils3.getEnterFrom(if (frag != null) BundleUtils.getParams(frag) else null)
        val pageName = FragmentUtils3.getPageName(FragmentFinder.findFragment(target as FriendsV3UserInfoAssem))
        FeedUiUtils.openUserProfile(feedItem, ctx, sourceString, "click_name", pageName)
    }

    /**
     * Logs a reveal entrance click first, then opens the reveal-only recording page. The log is
     * written even when the activity or service lookup later ends the click early.
     */
    private fun onRevealUnlockClick(v: View) {
        val ctx = target as StoryRevealUnlockButtonComponent
        val parentSessionId = FeedSessionUtils.getEnterFrom(ctx.getFeedParam())
        val videoBean = ctx.itemWrapper?.item as VideoItemParams
        val gid = videoBean.aweme.groupId
        val videoBean2 = ctx.itemWrapper?.item as VideoItemParams
        val unlockState = if (AwemeUtils.isRevealUnlocked(videoBean2.aweme)) "unlocked" else "locked"
        val cellAbility = ctx.collectionCellAbilityLazy.value
        val aid = cellAbility?.getCurrentAweme()?.aid
        // The flag is 1 only when the collection cell's current aweme has the aid reveal_story. A
        // missing ability, aweme or aid gives 0.
        val isRevealStory = if (aid == "reveal_story") "1" else "0"
        val videoBean3 = ctx.itemWrapper?.item as VideoItemParams
        val author = videoBean3.aweme.author
        EnterPositionHelper.logRevealEntranceClick(
            EnterPositionHelper.getFollowStatus(author), parentSessionId, gid, unlockState, isRevealStory, "0"
        )
        // The launch below repeats the onRevealTagClick template with CLICK_REVEAL_STORY_UNLOCK in
        // place of CLICK_REVEAL_TAG.
        val slotComponent = target as StoryRevealUnlockButtonComponent
        val activity = FragmentFinder.findActivity(slotComponent) ?: return
        val service = pluggableSpi(SocMediaPickerService::class.java)
        val recordingService = service?.getStoryRecordingService() ?: return
        val storySession = FeedSessionUtils.getEnterFrom(slotComponent.getFeedParam())
        val unlockScene = ResourceStrings.CLICK_REVEAL_STORY_UNLOCK
        val mobVal = unlockScene.mobValue
        val source = unlockScene.mobValue
        val trigger = StoryUploadPageEntranceType.REVEAL_ONLY
        val defaultSource = DefaultSourceEnum.RETURN_TO_SOURCE
        recordingService.openStoryRecordingPageDirectly(
            activity,
            EnterStoryParam(
                "story", mobVal, storySession, null, null, null, source, null,
                ShootExtraData(
                    null, "", 0, false, source, null, null, null, null, null, null, null, null,
                    false, null, null, null, null, null, null, null, null, null, false, false
                ),
                true, false, false, 0, 0.0f, 9, EmptyEventCallback(), null, null, null, null,
                trigger, false, null, false, defaultSource, null
            ),
            null
        )
    }

    /**
     * Flips the reveal state by passing the negated current value to onRevealToggle and storing
     * whatever it returns. The callback can therefore keep the old state by returning it.
     */
    private fun onRevealToggleClick(v: View) {
        val ctx = target as StoryRevealUnlockButtonComponent
        ctx.isRevealed = ctx.onRevealToggle.invoke(!ctx.isRevealed)
        (target as StoryRevealUnlockButtonComponent).getPhotoAbility()
    }

    /**
     * Inverts the mute state and applies it. It then reports click_mute or click_unmute to
     * TakoReporter with the current ids, and shows a toast only when muting.
     */
    private fun onMuteToggleClick(v: View) {
        // Example: a current mute value of false gives toMuted true, so the action is click_mute
        // and the toast appears; true gives false and click_unmute with no toast.
        val toMuted = !((target as TakoAIVideoTopBarAssem).getVideoAbility().getMuteState().value as Boolean)
        (target as TakoAIVideoTopBarAssem).getVideoAbility().setMuted(toMuted)
        val ctx = target as TakoAIVideoTopBarAssem
        val eventType = ctx.getEventType()
        val reportedState = ctx.reportedStates.value
        val processId = ctx.getProcessId()
        val sessionId = ctx.getSessionId()
        val action = if (toMuted) "click_mute" else "click_unmute"
        val feedPanel = ctx.panelContext.fragment
        // videoId stays null when the panel has no fragment or no feed panel ability is found; the
        // report is still sent.
        val panelAbility = if (feedPanel != null) ActivityResolver.findFeedPanelAbility(feedPanel) else null
        val videoId = panelAbility?.getCurrentAweme()?.aid
        val detailParams = ctx.panelContext.detailParams
        // takoSessionId is null when there are no detail params or nav args, and it is passed on
        // as null.
        val takoSessionId = detailParams?.navArgModel?.takoVideoSessionId
        TakoReporter.logVideoClick(
            eventType,
            reportedState,
            processId,
            sessionId,
            videoType = "tako_video",
            action = action,
            videoId = videoId,
            takoVideoSessionId = takoSessionId,
            takoVideoDirection = ctx.getVideoDirection()
        )
        if (toMuted) {
            val toastCtx = target as TakoAIVideoTopBarAssem
            ViewUtils8.showToast(2131822710, toastCtx.panelView)
        }
    }

    /**
     * Toggles following the avatar's user. When ExperimentHelper3 is enabled it first shows the
     * message badge. It then builds a follow request from the user's current relation and sends it
     * through a FollowStatusHelper with event parameters that describe the item.
     */
    private fun onAvatarFollowClick(v: View) {
        if (ExperimentHelper3.isEnabled()) {
            val messageAbility = (target as FriendsV3AvatarAssem).messageAbilityLazy.value
            messageAbility?.showMessageBadge()
        }
        // No user means no request, although the badge may already have been shown above.
        val userObj = (target as FriendsV3AvatarAssem).getUser() ?: return
        val avatarAssem = target as FriendsV3AvatarAssem
        var followHelper: FollowStatusHelper?
        if (avatarAssem.followHelperMode < 0) {
            followHelper = avatarAssem.followHelperLazy.value
        } else {
            followHelper = avatarAssem.followHelper
            if (followHelper == null) {
                val detailFrag = FragmentFinder.findFragment(avatarAssem)
                followHelper = if (detailFrag != null) FollowHelperProvider.getService().createFollowHelper(detailFrag) else null
                avatarAssem.followHelper = followHelper
            }
        }
        val ability = followHelper ?: return
        val builder = FollowRequestBuilder()
        builder.userId(userObj.uid)
        builder.secUserId(userObj.secUid)
        builder.request.followStatus = userObj.followStatus
        builder.request.followerStatus = userObj.followerStatus
        builder.request.isPrivateAccount = userObj.isAccuratePrivateAccount
        val currentStatus = userObj.followStatus
        // Example: a followStatus equal to UNFOLLOW's value gives the action type FOLLOWED. Any
        // other status, including values other than these two, gives UNFOLLOW, so a click on a
        // followed user unfollows.
        val newStatus = if (currentStatus == FollowStatus2.UNFOLLOW.value) FollowStatus2.FOLLOWED.value else FollowStatus2.UNFOLLOW.value
        builder.request.actionType = newStatus
        val frag = FragmentFinder.findFragment(target as FriendsV3AvatarAssem)
        val sourceBundle = if (frag != null) BundleUtils.getParams(frag) else null
        val request = builder.request
        request.enterFrom = FragmentUtils3.getEnterFrom(sourceBundle)
        request.user = userObj
        builder.request.recType = userObj.accurateRecType
        // The assem's hashCode, as a string, tags the request with this avatar instance.
        builder.request.requestTag = (target as FriendsV3AvatarAssem).hashCode().toString()
        val statusBean = builder.build()
        val fragment3 = target as FriendsV3AvatarAssem
        val frag2 = FragmentFinder.findFragment(fragment3)
        // A missing fragment or page name falls back to an empty string, which is then parsed into
        // pageType.
        val pageName = (if (frag2 != null) FragmentUtils3.getPageName(frag2) else null) ?: ""
        val frag3 = FragmentFinder.findFragment(fragment3)
        val sourceStr = FragmentUtils3.getEnterFrom(if (frag3 != null) BundleUtils.getParams(frag3) else null)
        // The author comes from ItemParamsHolder.getItem, and the other fields come from
        // itemWrapper?.item. Both are cast to AwemeHolder2 without a check.
        val author = (ItemParamsHolder.getItem(fragment3) as AwemeHolder2).aweme.author
        val itemRef = fragment3.itemWrapper?.item as AwemeHolder2
        val contentKind = if (AwemeUtils.isStory(itemRef.aweme)) "story" else "post"
        val itemRef2 = fragment3.itemWrapper?.item as AwemeHolder2
        val authorUid = itemRef2.aweme.authorUid
        val itemRef3 = fragment3.itemWrapper?.item as AwemeHolder2
        val itemId = itemRef3.aweme.aid
        val itemRef4 = fragment3.itemWrapper?.item as AwemeHolder2
        val awemeType = itemRef4.aweme.awemeType
        val itemRef5 = fragment3.itemWrapper?.item as AwemeHolder2
        val contentType = AwemeUtils.getContentType(itemRef5.aweme)
        // isRepost is 1 only when the wrapped item is a RepostFeedItem; a null item gives 0.
        val isRepostVal = if (fragment3.itemWrapper?.item is RepostFeedItem) 1 else 0
        val pageType = BoolConverter.toMobValue(EncodedText.parse(pageName))
        // follow_status_relation falls back to FollowRelation.ELSE when the author or its relation
        // is null. is_note is 1 for notes and otherwise 0.
        val pairs = arrayOf(
            Pair(
                "follow_status",
                EnterPositionHelper.getFollowStatus((fragment3.itemWrapper?.item as AwemeHolder2).aweme.author).toString()
            ),
            Pair(
                "follow_status_relation",
                (fragment3.itemWrapper?.item as AwemeHolder2).aweme.author?.followStatusRelation?.toString()
                    ?: FollowRelation.ELSE.value.toString()
            ),
            Pair(
                "is_note",
                if (AwemeUtils.isNote((fragment3.itemWrapper?.item as AwemeHolder2).aweme)) "1" else "0"
            )
        )
        val parsedMap = mapOf(*pairs)
        // The labels main_head, v3.0 and feed are fixed for this entry point. The third argument
        // to follow is null.
        ability.follow(
            statusBean,
            EventParams17(
                sourceStr,
                author,
                "main_head",
                groupId = itemId,
                itemType = contentKind,
                contentType = contentType,
                awemeType = awemeType,
                eventParamMap = parsedMap,
                authorUid = authorUid,
                followVersion = "v3.0",
                scene = "feed",
                isRepost = isRepostVal,
                pageType = pageType
            ),
            null
        )
    }

    /**
     * Logs the guide card click. If a host activity exists, it builds the preselected stories for
     * the card stored under currentCardKey() and opens the highlights creation route with them
     * serialised as JSON.
     */
    private fun onHighlightGuideCardClick(v: View) {
        HighlightGuideTracker.logGuideCardClick("notification_page", "highlight_inbox_guide_card")
        // The click is logged before the context check, so it is recorded even when nothing opens.
        val ctx = (target as StoryGuideUploadCardLogicAssem).context ?: return
        val activity = ContextUtils.findHostActivity(ctx)
        if (activity != null) {
            val cardMap = HighlightGuideStoryRepository.insertCards
            val dateKey = HighlightGuideStoryRepository.currentCardKey()
            val storyCard = cardMap[dateKey]
            // A missing card gives an empty candidate list, and the route still opens, with an
            // empty JSON array.
            val candidates = storyCard?.highlightGuideStoryCandidates ?: emptyList<HighlightGuideStoryInfo>()
            val filtered = ArrayList<HighlightGuideStoryInfo>()
            for (cand in candidates) {
                // Candidates with an empty awemeId are dropped; the rest keep their order.
                if (cand.awemeId.isNotEmpty()) {
                    filtered.add(cand)
                }
            }
            val presels = ArrayList<HighlightPreselectedStory>(filtered.size)
            for (item in filtered) {
                val aid = item.awemeId
                val urlModel = item.cover
                // Cover URL order: the first entry of urlList, else uri, else an empty string. An
                // empty or missing urlList also falls back to uri.
                val coverUrl = if (urlModel != null) {
                    val ml = urlModel.urlList
                    if (ml != null) ml.firstOrNull() ?: urlModel.uri ?: ""
                    else urlModel.uri ?: ""
                } else ""
                presels.add(HighlightPreselectedStory(aid, coverUrl))
            }
            val smartRoute = SmartRouter.buildRoute(activity, "//story/highlights_creation")
            // The list is turned into a JSON string through GsonProtectorUtils.toJson with a new
            // Gson instance on each click.
            smartRoute.withParam("preselected_stories", GsonProtectorUtils.toJson(Gson(), presels))
            smartRoute.withParam("enter_from", "notification_page")
            smartRoute.withParam("enter_method", "highlight_inbox_guide_card")
            smartRoute.open()
        }
    }

    /**
     * Marks the guide card closed in the repository first. It then moves to the next pager item
     * with scroll method auto when the pager can scroll. Otherwise it exits the detail page,
     * passing -1 and click.
     */
    private fun onGuideCardAutoPlayClick(v: View) {
        HighlightGuideStoryRepository.onGuideCardClosed()
        val viewPagerAbility = (target as StoryGuideUploadCardLogicAssem).viewPagerAbilityLazy.value
        // A null pager ability is treated like a last item, so the detail page is exited instead.
        if (viewPagerAbility != null && viewPagerAbility.canScrollToNext()) {
            val a1 = (target as StoryGuideUploadCardLogicAssem).viewPagerAbilityLazy.value
            a1?.setScrollMethod("auto")
            val a2 = (target as StoryGuideUploadCardLogicAssem).viewPagerAbilityLazy.value
            a2?.scrollToNext()
            // Returns after scrolling so the exit branch below never runs as well.
            return
        }
        val frag = FragmentFinder.findFragment(target as StoryGuideUploadCardLogicAssem)
        if (frag != null) {
            val detailAbility = FragmentResolver.findDetailAbility(frag)
            detailAbility?.exitDetail(-1, "click")
        }
    }

    /**
     * Starts a story upload from the card. Before that, if the user is not shut out forever and
     * the negative-signal counter is below the configured limit, the counter is reset to 0.
     * Example: with a limit of 3, a count of 2 is reset, while a count of 3 is left as it is.
     */
    private fun onGuideCardCreateClick(v: View) {
        val ctx = (target as StoryGuideUploadCardLogicAssem).context ?: return
        val activity = ContextUtils.findHostActivity(ctx)
        if (activity != null) {
            val store = GuideCardNegativeSignal.keva
            val signalTimes = store.getInt(GuideCardNegativeSignal.userScopedKey("constant_negative_signal_times"), 0)
            // Both keys are made user-scoped through userScopedKey, so the counter and the
            // shutdown flag are read and written per user.
            if (!store.getBoolean(GuideCardNegativeSignal.userScopedKey("shutdown_forever"), false)
                && signalTimes < StoryGuideUploadConfigs.configLazy.value.limitNegativeSignalTimes
            ) {
                store.storeInt(GuideCardNegativeSignal.userScopedKey("constant_negative_signal_times"), 0)
            }
            val uploadCard = (target as StoryGuideUploadCardLogicAssem).insertCard
            // A missing insertCard or enterFrom gives an empty enter-from value for the upload.
            val from = uploadCard?.enterFrom ?: ""
            StoryPublishHelper.startStoryUpload(activity, "click_publish_card_create_new_story", from)
        }
    }

    /**
     * Logs the not-now tap with the card's enter_from and a card_type taken from cardStyle. It
     * then either exits the detail page, when the card is inserted last, or removes the current
     * pager item. In both cases it finally records a negative signal.
     */
    private fun onGuideCardNotNowClick(v: View) {
        val cardLogic = target as StoryGuideUploadCardLogicAssem
        val uploadCard = cardLogic.insertCard
        val enterFrom = uploadCard?.enterFrom ?: ""
        // Styles 1 to 4 map to names; any other style logs an empty card_type.
        val cardType = when (cardLogic.cardStyle) {
            1 -> "non_profile"
            2 -> "one_photo"
            3 -> "profile"
            4 -> "three_photo"
            else -> ""
        }
        val eventParams = mapOf(
            Pair("enter_from", enterFrom),
            Pair("enter_position", "top_cell"),
            Pair("card_type", cardType)
        )
        EventLogger2.logEvent("click_story_publish_card_not_now", eventParams)
        val card = (target as StoryGuideUploadCardLogicAssem).insertCard
        // A null insertCard counts as not last, so that path removes the current item instead of
        // exiting.
        val fromLast = card != null && card.insertLast()
        if (fromLast) {
            val frag = FragmentFinder.findFragment(target as StoryGuideUploadCardLogicAssem)
            if (frag != null) {
                val detailAbility = FragmentResolver.findDetailAbility(frag)
                detailAbility?.exitDetail(-1, "click")
            }
        } else {
            val uploadVPAbility = (target as StoryGuideUploadCardLogicAssem).viewPagerAbilityLazy.value
            // The scroll method is set to auto before the current item is removed.
            uploadVPAbility?.setScrollMethod("auto")
            val uploadVPAbility2 = (target as StoryGuideUploadCardLogicAssem).viewPagerAbilityLazy.value
            uploadVPAbility2?.removeCurrentItem()
        }
        // Runs after either navigation branch, so every not-now tap records the signal exactly
        // once.
        GuideCardNegativeSignal.recordNegativeSignal()
    }
}
