/*
 * Builds and drives the avatar block at the top of a profile page, along with the thought bubble
 * under it, for both the viewer's own profile and other users' profiles. onViewCreated finds the
 * views and configures the avatar component with its businesses. It then subscribes to the shared
 * profile view model, whose user, note and aweme updates flow back into bindUser, updateStoryNote
 * and the reporting methods. A set of flags tracks lifecycle and binding state: resumeFlag from
 * onResume/onPause, isUserBound from bindUser, and visibleFlag and isPausedFlag as one-shot
 * markers. These flags gate when the social avatar plays and when the auto-enlarge runnable is
 * posted. Lookups of abilities, services and settings are resolved once, either through lazy
 * delegates or through nullable cache fields, depending on buildFlag. Subclasses decide
 * isOwnProfile and supply the preview config and the post-creation hooks.
 */
package com.ss.android.ugc.profile.business.avatar

import X.AbSettings
import X.AbilityManager
import X.ActiveStatusParams
import X.ActiveStatusScene
import X.ActiveStatusTracker
import X.AdaptiveServices
import X.AnimationEndFlag
import X.AssemContexts
import X.AssemSubscriptions
import X.AssemVMFactory
import X.AssemVMOwnerProvider
import X.AssemVMStoreProviders
import X.AutoEnlargeAvatarRunnableFactory
import X.AvatarAbilityExperiment
import X.AvatarBusiness
import X.AvatarBusinessType
import X.AvatarClickReporter
import X.AvatarDecorationBusiness
import X.AvatarDescription
import X.AvatarDisplayType
import X.AvatarElement
import X.AvatarEventConfigurator
import X.AvatarFeedTracker
import X.AvatarLayoutChangeCallback
import X.AvatarLayoutObserver
import X.AvatarLayoutSpec
import X.AvatarLoadCallback
import X.AvatarLogTypes
import X.AvatarLogUtils
import X.AvatarNodeClickListener
import X.AvatarPlayAbTest
import X.AvatarPlayState
import X.AvatarPressAnimatorListener
import X.AvatarPreviewConfig
import X.AvatarPreviewParams
import X.AvatarScaleXListener
import X.AvatarScaleYListener
import X.AvatarScene
import X.AvatarShowReportTask
import X.AvatarShowReporter
import X.AvatarStateListener
import X.AvatarStyleConfigurator
import X.AvatarViewListener
import X.AwemeAdUtils
import X.BubbleFontConfig
import X.BubbleFontConfigs
import X.ConfigurationChangeDispatcher
import X.ConfigurationChangedListener
import X.ContextUtils
import X.EventParamsBuilder
import X.EventReporter
import X.FeedAvatarExperiment
import X.FeedAvatarOptions
import X.FeedContextUtils
import X.FragmentAbilityScopes
import X.HostActivity
import X.Interpolators
import X.LazyInitSwitch
import X.LiveAvatarBusiness
import X.LiveAvatarConfig
import X.LiveAvatarController
import X.LiveAvatarScene
import X.LiveBadgeBusiness
import X.LiveBadgeCallbacks
import X.LiveBadgeClickHandler
import X.LiveBadgeConfig
import X.LiveBadgeEnterHandler
import X.LiveBadgeShowHandler
import X.LiveBadgeStateHandler
import X.LiveBadgeStrength
import X.LiveBadgeStyle
import X.LiveBadgeVisibilityHandler
import X.LiveUserMapper
import X.LogConfig
import X.Logger
import X.MarginUtils
import X.MutableValueState
import X.MutableValueStates
import X.NavbarArea
import X.NavbarAvatarHeightSync
import X.NoteStateSubscriber
import X.OtherProfileAvatarClickHandler
import X.OverlayAvatarExperiment
import X.PersonAvatarBusiness
import X.PersonAvatarCallbacks
import X.PersonAvatarClickHandler
import X.PersonAvatarComponent
import X.PersonAvatarConfig
import X.PersonAvatarLoadHandler
import X.PersonAvatarLongClickHandler
import X.PersonAvatarShowHandler
import X.PersonAvatarStateHandler
import X.ProfileAwemeHandler
import X.ProfileAwemeProp
import X.ProfileAwemeSubscriber
import X.ProfileHeaderExperiment
import X.ProfileHostUtils
import X.ProfileInfoObserver
import X.ProfileLiveUserConverter
import X.ProfileLogCategory
import X.ProfileLogger
import X.ProfileNavbarExperiment
import X.ProfileNoteProp
import X.ProfileUserObserver
import X.ProfileUserProp
import X.ProfileWidget
import X.RecTypeUtils
import X.ResourceStrings
import X.RoundUtils
import X.ScaleInterpolator
import X.SizeAdapter
import X.SocialAvatarBlockChecker
import X.SocialAvatarBlockExperiment
import X.SocialAvatarChecker
import X.SocialThoughtBubbleView
import X.SocialThoughtExperiment
import X.StateCollectors
import X.StoryNoteConverter
import X.StoryRingBusiness
import X.StoryRingConfig
import X.StringBuilderPool
import X.SubscribeOptions
import X.ThoughtBubbleClickListener
import X.ThoughtBubbleExperiment
import X.ThoughtBubbleHelper
import X.ThoughtBubbleHost
import X.ThoughtBubbleShowCallback
import X.ThoughtBubbleStyle
import X.ThoughtBubbleTextView
import X.ThoughtBubbleView
import X.ThoughtEventLogger
import X.ThoughtEventReporter
import X.ThoughtLayoutExperiment
import X.ThoughtPageType
import X.ThoughtPublishExperiment
import X.ThoughtScene
import X.ThoughtUidCollector
import X.UnitUtils
import X.UserStateSubscriber
import X.ViewHooks
import X.ViewModelKeyFactory
import X.ViewModelStateInitializer
import X.VisibilityHooks
import android.animation.AnimatorSet
import android.animation.ObjectAnimator
import android.app.Activity
import android.content.res.Configuration
import android.graphics.Rect
import android.view.View
import android.view.ViewGroup
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.lifecycle.MutableLiveData
import com.bytedance.android.livesdk.livesetting.watchlive.LiveAvatarEntranceUnifySetting
import com.bytedance.assem.arch.view.UIContentAssem
import com.bytedance.assem.arch.viewModel.AssemVMLazy
import com.bytedance.bpea.transmit.hook.HandlerHook
import com.bytedance.router.SmartRouter
import com.bytedance.tux.icon.TuxIconView
import com.bytedance.tux.input.TuxTextView
import com.ss.android.ugc.aweme.IAccountService
import com.ss.android.ugc.aweme.avatar.AvatarComponentView
import com.ss.android.ugc.aweme.feed.model.story.AvatarThoughtType
import com.ss.android.ugc.aweme.feed.model.story.StoryNoteDataCollection
import com.ss.android.ugc.aweme.feed.model.story.isEmpty
import com.ss.android.ugc.aweme.framework.services.IUserService
import com.ss.android.ugc.aweme.framework.services.ServiceManager
import com.ss.android.ugc.aweme.framework.services.pluggableSpi
import com.ss.android.ugc.aweme.im.activestatus.api.analytics.ActivityStatusAnalyticsCommonLifecycleOwner
import com.ss.android.ugc.aweme.profile.IProfileService
import com.ss.android.ugc.aweme.profile.model.User
import com.ss.android.ugc.aweme.profile.story.ProfileStoryNote
import com.ss.android.ugc.aweme.social.thought.api.SocialThoughtService
import com.ss.android.ugc.aweme.social.thought.api.model.ThoughtInfo
import com.ss.android.ugc.aweme.story.experiment.thought.AvatarThoughtsConfigs
import com.ss.android.ugc.aweme.story.note.IStoryNotePanelServiceV2
import com.ss.android.ugc.aweme.story.note.IStoryThoughtMyDataManager
import com.ss.android.ugc.profile.business.profile.ui.v2.UserProfileAbility
import com.ss.android.ugc.profile.platform.base.base.IProfileBaseAbility
import com.ss.android.ugc.profile.platform.base.viewmodel.ProfilePlatformViewModel
import com.ss.android.ugc.profile.platform.business.header.base.IHeaderBaseAbility
import com.ss.android.ugc.profile.platform.business.header.business.info.business.basicinfo.ability.IHeaderUserBasicInfoAbility
import com.ss.android.ugc.profile.platform.business.header.business.info.business.userinfo.base.IHeaderAccountInfoAbility
import com.ss.android.ugc.profile.platform.business.navbar.base.INavbarBaseAbility
import com.ss.android.ugc.profile.platform.multiapp.IProfileExService
import com.ss.android.ugc.ur.socialavatar.SocialAvatarAccess
import java.lang.ref.WeakReference
import kotlin.jvm.functions.Function0
import kotlin.text.b0
import online.lihon.tiktok.R

/**
 * Abstract base for the profile avatar widget. It registers itself as IAvatarAbility so other
 * header parts can add listeners and request thought-bubble refreshes. It also acts as the avatar
 * load callback and as the host of the thought bubble.
 */
abstract class ProfileAvatarAssem : UIContentAssem(), ConfigurationChangedListener, IAvatarAbility,
    AvatarLoadCallback, ThoughtBubbleHost {

    /**
     * Cache for the account-info ability, used only when buildFlag is not negative. It is filled
     * on the first successful lookup in syncInfoContainerMargin. A failed lookup leaves it null,
     * so the lookup runs again on the next call.
     */
    var accountInfoAbility: IHeaderAccountInfoAbility? = null
    /**
     * Cached AvatarLayoutSpec for the non-lazy mode, created on the first getAvatarLayoutSpec call
     * from the compact-style and own-profile answers at that moment.
     */
    var componentArgs: AvatarLayoutSpec? = null
    /**
     * Cached enter-from string for the non-lazy mode, filled by getEnterFrom.
     */
    var pageTypeName: String? = null
    /**
     * Despite its name, this holds the cached result of isCompactStyle when buildFlag is not
     * negative. Null means it has not been computed yet.
     */
    var isSameUserCache: Boolean? = null
    var storyThoughtManager: IStoryThoughtMyDataManager? = null
    var userBasicInfoAbility: IHeaderUserBasicInfoAbility? = null
    /**
     * Cached result of isNavbarAvatarLinked for the non-lazy mode. Null means the experiment has
     * not been read yet.
     */
    var navbarAvatarLinkedCache: Boolean? = null
    var socialAvatarAccess: SocialAvatarAccess? = null
    var profileBaseAbility: IProfileBaseAbility? = null
    /**
     * Cached lifecycle owner for active-status analytics. It stays null if no fragment was found,
     * and in that case the lookup is retried on each call.
     */
    var ownerCache: ActivityStatusAnalyticsCommonLifecycleOwner? = null
    var navbarAbility: INavbarBaseAbility? = null
    var avatarView: AvatarComponentView? = null
    var avatarContainerView: View? = null
    var bottomAnchorView: View? = null
    var storyNoteView: ThoughtBubbleView? = null
    /**
     * Whether the thought bubble is currently shown. syncInfoContainerMargin,
     * updateStoryNoteLayout and onConfigurationChanged read it to pick margins and the bottom
     * spacer height.
     */
    var isThoughtVisible = false
    var avatarShowReported = false
    var bubbleShowReported = false
    /**
     * Press animation set, built on the first playAvatarPressAnimation call and then reused. Later
     * presses replay the first animators, which means the first target view and the first
     * afterAnimation callback.
     */
    var avatarAnimatorSet: AnimatorSet? = null
    var avatarRect: Rect? = null
    var forceStarSticker = false
    var avatarHidden = false
    /**
     * Feed tracker that bindUser feeds with the accurate-recommendation flag and the feed request
     * id when the matching FeedAvatarOptions switches are on. Nothing is sent while it is null.
     */
    var bubbleSink: AvatarFeedTracker? = null
    var avatarPreviewConfig: AvatarPreviewConfig? = null
    var avatarPreviewParams: AvatarPreviewParams? = null
    var activeStatusTracker: ActiveStatusTracker? = null
    var activeStatusReported = false
    /**
     * Latest story note pushed through updateStoryNote. The click and show reports read its
     * thought type, text, rich text and subType.
     */
    var profileStoryNote: ProfileStoryNote? = null
    /**
     * Chooses the first branch of onThoughtBubbleClick. When true, a click opens thought creation
     * instead of showing an existing thought or note.
     */
    var isCreateThoughtEntry = false
    /**
     * Uid for which "note_bubble_show" was last reported. reportNoteBubbleShow skips the report
     * while the current user's uid still equals it, so each user is reported once in a row.
     */
    var currentTag: String? = null
    var thoughtInfo: ThoughtInfo? = null
    /**
     * Set by bindUser once a user with a uid has been bound. playSocialAvatar's non-refresh path
     * and tryAutoEnlargeAvatar both wait for it.
     */
    var isUserBound = false
    /**
     * Set the first time bindUser posts the delayed show-report task. No code in this class clears
     * it, so the task is posted only once per instance.
     */
    var isAnimating = false
    /**
     * True between onResume and onPause. Social avatar playback and auto-enlarge need it, so
     * neither starts while the page is paused.
     */
    var resumeFlag = false
    /**
     * Marks that the social avatar started playing during the current resumed period. onPause
     * clears it so the next resume can play the avatar again.
     */
    var visibleFlag = false
    /**
     * Set once the auto-enlarge runnable has been posted, so later resumes or rebinds do not post
     * it a second time. Nothing in this class resets it.
     */
    var isPausedFlag = false
    var lastNoteId: String? = null
    /**
     * Converted form of profileStoryNote for the current user. It is null when no note has been
     * set, and its emptiness drives the bubble layout and the new-user guide.
     */
    var storyNoteData: StoryNoteDataCollection? = null

    // Negative values read through the lazy delegates, otherwise through the cached fields.
    val buildFlag: Int = LazyInitSwitch.mode

    /**
     * Ability lookups are scoped to this assem. The navbar lookup below also passes the
     * center-area key, so it resolves the ability registered for that area.
     */
    val profileLazy: Lazy<IProfileBaseAbility?>? = if (buildFlag < 0) lazy {
        AbilityManager.find(AbilityManager.scopeOf(this), IProfileBaseAbility::class.java, null)
    } else null

    val navbarLazy: Lazy<INavbarBaseAbility?>? = if (buildFlag < 0) lazy {
        AbilityManager.find(
            AbilityManager.scopeOf(this),
            INavbarBaseAbility::class.java,
            NavbarArea.CENTER_AREA.value
        )
    } else null

    val accountInfoLazy: Lazy<IHeaderAccountInfoAbility?>? = if (buildFlag < 0) lazy {
        AbilityManager.find(AbilityManager.scopeOf(this), IHeaderAccountInfoAbility::class.java, null)
    } else null

    val userInfoLazy: Lazy<IHeaderUserBasicInfoAbility?>? = if (buildFlag < 0) lazy {
        AbilityManager.find(AbilityManager.scopeOf(this), IHeaderUserBasicInfoAbility::class.java, null)
    } else null

    /**
     * Enter-from value for event reports. It is fixed at first access, so it reflects isOwnProfile
     * as it was at that moment.
     */
    val pageLazy: Lazy<String>? = if (buildFlag < 0) lazy {
        if (isOwnProfile()) "personal_homepage" else "others_homepage"
    } else null

    /**
     * Avatar play state published to observers. onPause posts a paused state tagged "page_pause",
     * but only when avatar play is enabled for this profile.
     */
    val lifecycleHelper = MutableLiveData<AvatarPlayState>(AvatarPlayState.DEFAULT)

    /**
     * Lazy handle to the shared ProfilePlatformViewModel, created through the assem store with
     * this assem as owner. Every subscription in onViewCreated and every aweme lookup goes through
     * it.
     */
    val viewModelLazy: AssemVMLazy = AssemVMFactory.create(
        this,
        AssemVMFactory.keyOf(this, ProfilePlatformViewModel::class),
        AssemVMOwnerProvider.INSTANCE,
        AssemVMStoreProviders.DEFAULT,
        ViewModelKeyFactory(ProfilePlatformViewModel::class),
        ViewModelStateInitializer.INSTANCE,
        null,
        true
    )

    /**
     * Lifecycle owner for active-status analytics, built from the hosting fragment. It is null if
     * the assem has no fragment.
     */
    val lifecycleState: Lazy<ActivityStatusAnalyticsCommonLifecycleOwner?>? = if (buildFlag < 0) lazy {
        val fragment = AssemContexts.getFragment(this)
        if (fragment != null) ActivityStatusAnalyticsCommonLifecycleOwner(fragment, false) else null
    } else null

    val lazyFlag: Lazy<Boolean>? = if (buildFlag < 0) lazy {
        ProfileHostUtils.isCompactHost(AssemContexts.getActivity(this))
    } else null

    val componentArgsLazy: Lazy<AvatarLayoutSpec>? = if (buildFlag < 0) lazy {
        AvatarLayoutSpec(isCompactStyle(), isOwnProfile())
    } else null

    /**
     * Listeners added through addAvatarViewListener. They are notified in insertion order on
     * avatar updates and loads. Nothing removes entries, and the same listener added twice is
     * notified twice.
     */
    val listeners: MutableList<AvatarViewListener> = ArrayList()

    val storyManagerLazy: Lazy<IStoryThoughtMyDataManager?>? = if (buildFlag < 0) lazy {
        ServiceManager.get().getService(IStoryThoughtMyDataManager::class.java)
    } else null

    /**
     * Holds the uid whose social thought should be tracked. bindUser and updateThoughtUid write
     * it, and a ThoughtUidCollector consumes it when SocialThoughtExperiment is enabled.
     */
    val debugMatcherTag: MutableValueState = MutableValueStates.of(null)

    val flagLazy: Lazy<Boolean>? = if (buildFlag < 0) lazy {
        ProfileNavbarExperiment.isAvatarLinked()
    } else null

    /**
     * Auto-enlarge runnable. tryAutoEnlargeAvatar posts this single instance and onDestroy removes
     * it, so a pending post is cancelled when the assem is destroyed.
     */
    val delayedRunnable: Lazy<Runnable> = lazy(AutoEnlargeAvatarRunnableFactory(this))

    val socialLazy: Lazy<SocialAvatarAccess?>? = if (buildFlag < 0) lazy {
        pluggableSpi(SocialAvatarAccess::class.java) as SocialAvatarAccess?
    } else null

    val bubbleShownLiveData = MutableLiveData<Boolean>(false)
    val bubbleClickedLiveData = MutableLiveData<Boolean>(false)

    /**
     * Resolves the lazy view model on each access. The first access creates or fetches it from the
     * store.
     */
    val profilePlatformViewModel: ProfilePlatformViewModel
        get() = viewModelLazy.getValue() as ProfilePlatformViewModel

    /**
     * True only on the viewer's own profile, when the current note has no text and the present
     * time is still before the configured guide expiry. For example, an empty note before the
     * expiry gives true, while any note text gives false whatever the date.
     */
    private fun shouldShowNewUserGuide(): Boolean = if (isOwnProfile()) {
        val storyNoteContent = storyNoteData?.text
        if (storyNoteContent.isNullOrEmpty()) {
            System.currentTimeMillis() < AvatarThoughtsConfigs.get().newUserGuideExpireDate
        } else {
            false
        }
    } else {
        false
    }

    /**
     * Own profile: needs the own-social-avatar permission and a social avatar on the account.
     * Other profiles: need the general permission, a loaded user with neither isBlock nor
     * isBlocked set, and a social avatar. A missing SocialAvatarAccess gives false in both cases.
     */
    private fun hasSocialAvatar(): Boolean {
        if (isOwnProfile()) {
            val access = getSocialAvatarAccess(this)
            if (access != null && access.canShowOwnSocialAvatar() && SocialAvatarChecker.hasSocialAvatar(currentUser())) {
                return true
            }
        }
        if (!isOwnProfile()) {
            val access = getSocialAvatarAccess(this)
            if (access != null && access.canShowSocialAvatar()) {
                val user = currentUser()
                if (user != null && !user.isBlock) {
                    val user1 = currentUser()
                    if (user1 != null && !user1.isBlocked && SocialAvatarChecker.hasSocialAvatar(currentUser())) {
                        return true
                    }
                }
            }
        }
        return false
    }

    /**
     * Handles a tap on the thought bubble in two phases. First it navigates: to thought creation,
     * the viewer's own thought or note panel, or the other user's thought or note. Then it reports
     * the click. The reporting path follows the same experiments that chose the navigation.
     */
    fun onThoughtBubbleClick() {
        var pageName = "personal_homepage"
        var aid = ""
        var isAvatarThought = true
        var starStickerShown = false
        var subType: Int? = null
        // The create-entry path always lands on the viewer's own creation flow. The experiment
        // chooses between the thought service and the legacy creation route.
        if (isCreateThoughtEntry) {
            if (ThoughtPublishExperiment.isEnabled()) {
                val service = pluggableSpi(IUserService::class.java) as IUserService?
                val uid = service?.currentUser?.uid ?: ""
                // With no context or no resolvable activity, creation is not opened, but the click
                // is still reported below.
                val hostContext = context
                if (hostContext != null) {
                    val activity = ContextUtils.findActivity(hostContext)
                    if (activity != null) {
                        val thoughtService = pluggableSpi(SocialThoughtService::class.java) as SocialThoughtService?
                        thoughtService?.openThoughtCreation(activity, uid, "personal_homepage", "avatar_bubble", false, null, null)
                    }
                }
            } else {
                // Legacy creation route. The extras tell the creation page whether the star
                // sticker, the avatar prompt and the new-user guide were in effect when the bubble
                // was tapped.
                val route = SmartRouter.buildRoute(context, "//story_thought_creation_activity")
                route.withParam("enter_from", "personal_homepage")
                route.withParam("enter_method", "avatar_bubble")
                route.withParam(
                    "is_from_new_user_guide",
                    ThoughtBubbleHelper.shouldEnableStarSticker(storyNoteData, ThoughtPageType.PROFILE, isOwnProfile(), false)
                )
                route.withParam("publish_landing_page", "personal_homepage")
                route.withParam("has_avatar_prompt", shouldShowNewUserGuide())
                val bubble = storyNoteView
                route.withParam("is_from_avatar_thought_prompt", bubble != null && bubble.enableStarSticker)
                route.open()
            }
        } else {
            // Outside the create-entry path a context is required, and requireNotNull throws if
            // the assem has none.
            val hostContext = requireNotNull(context)
            val activity: HostActivity?
            if (hostContext is HostActivity) {
                activity = hostContext
            } else {
                // The context is unwrapped to an activity only while the setting allows it,
                // defaulting to true. Any exception from the settings read is swallowed and leaves
                // the default, so activity stays null only when the setting is explicitly off or
                // no activity is found.
                var unwrapContext = true
                try {
                    unwrapContext = AbSettings.getInstance()
                        .getBoolean(31744, "enable_profile_avatar_saf_context_unwrap", true, true)
                } catch (e: Throwable) {
                }
                activity = if (unwrapContext) ContextUtils.findActivity(hostContext) else null
            }
            // Own profile has three routes. If a thought exists for the uid, the viewer's thought
            // opens. Otherwise thought creation opens when publishing is enabled and an activity
            // is available. Otherwise the legacy note panel opens.
            if (isOwnProfile()) {
                val uid = currentUser()?.uid ?: ""
                val service = pluggableSpi(SocialThoughtService::class.java) as SocialThoughtService?
                val hasThought = service?.getDataCenter()?.getThoughtInfo(uid) != null
                if (SocialThoughtExperiment.isEnabled() && hasThought) {
                    val thoughtService = pluggableSpi(SocialThoughtService::class.java) as SocialThoughtService?
                    thoughtService?.openMyThought(hostContext, getEnterFrom(), "avatar_bubble")
                } else if (ThoughtPublishExperiment.isEnabled()) {
                    if (activity != null) {
                        val thoughtService = pluggableSpi(SocialThoughtService::class.java) as SocialThoughtService?
                        thoughtService?.openThoughtCreation(activity, uid, "personal_homepage", "avatar_bubble", false, null, null)
                    }
                } else {
                    val panelService = pluggableSpi(IStoryNotePanelServiceV2::class.java) as IStoryNotePanelServiceV2?
                    panelService?.openMyNotePanel(hostContext, getEnterFrom(), "avatar_bubble")
                }
            } else {
                // Another user's profile: nothing opens without a uid. With social thoughts on,
                // the detail page needs both stored thought info for that uid and an activity.
                // Otherwise the legacy note panel needs a current profileStoryNote.
                val user = currentUser()
                if (user != null) {
                    val uid = user.uid
                    if (uid != null) {
                        if (SocialThoughtExperiment.isEnabled()) {
                            val service = pluggableSpi(SocialThoughtService::class.java) as SocialThoughtService?
                            if (service != null) {
                                val dataCenter = service.getDataCenter()
                                if (dataCenter != null) {
                                    val info = dataCenter.getThoughtInfo(uid)
                                    if (info != null && activity != null) {
                                        service.openThoughtDetail(activity, getEnterFrom(), "avatar_bubble", info, user, false)
                                    }
                                }
                            }
                        } else {
                            val note = profileStoryNote
                            if (note != null) {
                                val panelService = pluggableSpi(IStoryNotePanelServiceV2::class.java) as IStoryNotePanelServiceV2?
                                panelService?.openNotePanel(note, uid, hostContext, getEnterFrom())
                            }
                        }
                    }
                }
            }
        }
        // The click report uses the current user's uid and the aweme id from the view model. Both
        // default to an empty string when missing.
        val uid = currentUser()?.uid ?: ""
        val aweme = profilePlatformViewModel.aweme
        if (aweme != null) {
            val awemeId = aweme.aid
            if (awemeId != null) {
                aid = awemeId
            }
        }
        AvatarClickReporter.report(
            AvatarClickReporter.INSTANCE,
            getEnterFrom(),
            uid,
            aid,
            "STORY_NOTE".lowercase(),
            AvatarElement.AVATAR,
            null,
            null,
            null,
            224
        )
        // Legacy event path, used when neither thought experiment is on. isAvatarThought stays
        // true only when the note's type equals the avatar-thought value, and starStickerShown and
        // subType keep their defaults when the bubble or note is absent.
        if (!SocialThoughtExperiment.isEnabled() && !ThoughtPublishExperiment.isEnabled()) {
            val createEntry = isCreateThoughtEntry
            val user = currentUser()
            if (!isOwnProfile()) {
                pageName = "others_homepage"
            }
            val promptShowing = storyNoteView?.isShowingPrompt() ?: false
            val promptText = storyNoteView?.notePromptText
            val newUserGuide = shouldShowNewUserGuide()
            val note = profileStoryNote
            if (note != null) {
                val avatarThoughtType = note.avatarThoughtType
                if (avatarThoughtType == null || avatarThoughtType != AvatarThoughtType.AVATARTYPE_AVATAR_THOUGHT.value) {
                    isAvatarThought = false
                }
            } else {
                isAvatarThought = false
            }
            val bubble = storyNoteView
            if (bubble != null) {
                starStickerShown = bubble.isStarStickerShown()
            }
            val mentionUids = storyNoteView?.mentionUidsString
            val note1 = profileStoryNote
            if (note1 != null) {
                subType = note1.subType
            }
            ThoughtEventReporter.report(
                ThoughtEventReporter.INSTANCE,
                user,
                "note_bubble_click",
                pageName,
                "avatar_bubble",
                1,
                1,
                createEntry,
                false,
                null,
                promptShowing,
                promptText,
                newUserGuide,
                isAvatarThought,
                starStickerShown,
                mentionUids,
                note1?.text,
                note1?.richText,
                subType,
                256
            )
        } else {
            // Thought-service path. The bubble click is logged only when the service and its event
            // tracker both exist. The same current user's uid is passed as owner and as author to
            // derive the relation tag.
            val service = pluggableSpi(SocialThoughtService::class.java) as SocialThoughtService?
            if (service != null && service.getEventTracker() != null) {
                val ownerUid = currentUser()?.uid
                val info = thoughtInfo
                val enterFrom = getEnterFrom()
                val createEntry = isCreateThoughtEntry
                val avatarType = AvatarLogUtils.getAvatarType(avatarView)
                val authorUid = currentUser()?.uid
                ThoughtEventLogger.logBubbleClick(
                    ownerUid,
                    info,
                    enterFrom,
                    "avatar_bubble",
                    createEntry,
                    avatarType,
                    ThoughtEventLogger.getRelationTag(currentUser(), authorUid),
                    null,
                    null
                )
                return
            }
        }
    }

    /**
     * Auto-enlarges the avatar when the launching intent asks for it. The runnable is posted 500
     * ms later, and only when the page is resumed, a user is bound and nothing has been posted
     * yet. Because it checks and sets isPausedFlag inside the lock, the calls from onResume and
     * bindUser together produce at most one post.
     */
    fun tryAutoEnlargeAvatar() {
        val activity: Activity? = AssemContexts.getActivity(this)
        val shouldImmediateShow = activity?.intent?.getBooleanExtra("auto_transfer_to_enlarge_avatar", false)
        if (shouldImmediateShow == true) {
            synchronized(this) {
                if (!isPausedFlag && isUserBound && resumeFlag) {
                    HandlerHook.viewPostDelay(getContentView(), delayedRunnable.value, 500L)
                    isPausedFlag = true
                }
            }
        }
    }

    /**
     * Returns the analytics lifecycle owner through the lazy or the cache field, depending on
     * buildFlag. The result is null when no fragment backs this assem.
     */
    fun getActiveStatusLifecycleOwner(): ActivityStatusAnalyticsCommonLifecycleOwner? {
        if (buildFlag < 0) {
            return lifecycleState!!.value
        }
        var owner = ownerCache
        if (owner == null) {
            val fragment = AssemContexts.getFragment(this)
            owner = if (fragment != null) ActivityStatusAnalyticsCommonLifecycleOwner(fragment, false) else null
            ownerCache = owner
        }
        return owner
    }

    /**
     * The width in dp is the first component of the layout spec's avatar size pair.
     */
    fun getAvatarWidthDp(): Int = (getAvatarLayoutSpec().getAvatarSizeDp().first as Number).toInt()

    /**
     * Base avatar size: 84 dp when the old header layout is in use and either the compact-avatar
     * experiment or the compact spec applies, and 96 dp otherwise. updateStoryNoteLayout and
     * onViewCreated use it in their margin and width arithmetic.
     */
    fun getAvatarBaseSizeDp(): Int {
        val spec = getAvatarLayoutSpec()
        if (!ProfileHeaderExperiment.isNewHeaderLayout() && (ProfileHeaderExperiment.isCompactAvatar() || spec.isCompact)) {
            return 84
        }
        return 96
    }

    /**
     * Pushes the margins between the avatar and the info area to the account-info and basic-info
     * abilities. It runs only with the new header layout and a loaded user, and returns quietly if
     * an ability cannot be found.
     */
    fun syncInfoContainerMargin() {
        if (!ProfileHeaderExperiment.isNewHeaderLayout()) return
        val user = currentUser() ?: return
        val ability: IHeaderAccountInfoAbility = if (buildFlag < 0) {
            accountInfoLazy!!.value ?: return
        } else {
            accountInfoAbility ?: AbilityManager.find(
                AbilityManager.scopeOf(this),
                IHeaderAccountInfoAbility::class.java,
                null
            ).also {
                accountInfoAbility = it
            } ?: return
        }
        val hasBadge = hasProfileBadge(user)
        var topMarginB = 0
        val topMarginA: Int
        val bottomMargin: Int
        // Separate-margin mode chooses the top margin from badge, thought visibility and
        // ownership. For example, a visible thought with a badge on another user's profile gives
        // 28 dp above the account info, 6 dp above the basic info, and a bottom margin of 0.
        if (ProfileHeaderExperiment.isSeparateInfoMargin()) {
            val spec = getAvatarLayoutSpec()
            val thoughtVisible = isThoughtVisible
            val topDp = if (thoughtVisible) {
                if (hasBadge) {
                    if (spec.isOwner) 24 else 28
                } else {
                    if (spec.isOwner) 6 else 10
                }
            } else {
                if (hasBadge) 12 else 4
            }
            topMarginA = RoundUtils.round(UnitUtils.dp2px(topDp))
            topMarginB = if (!isThoughtVisible) 0 else RoundUtils.round(UnitUtils.dp2px(6))
            bottomMargin = 0
        } else {
            // Shared-margin mode lets the layout spec pick the top margin. The bottom margin is
            // the default only when there is neither a badge nor a visible thought, and the
            // thought bottom margin otherwise.
            topMarginA = getAvatarLayoutSpec().getTopMargin(hasBadge, isThoughtVisible)
            bottomMargin = if (!hasBadge && !isThoughtVisible) {
                AvatarLayoutSpec.getDefaultBottomMargin()
            } else {
                AvatarLayoutSpec.getThoughtBottomMargin()
            }
        }
        ProfileLogger.log(
            "ProfileAvatarAssem",
            StringBuilderPool.release(
                StringBuilderPool.obtain().append("syncInfoContainerMargin: topA=").append(topMarginA)
                    .append(", topB=").append(topMarginB)
                    .append(", bottom=").append(bottomMargin)
                    .append(", frame=").append(hasBadge)
                    .append(", thoughtVisible=").append(isThoughtVisible)
                    .append(", isMine=").append(isOwnProfile())
            ),
            ProfileLogCategory.OTHERS,
            ""
        )
        // Values are converted through SizeAdapter here. The separate basic-info margin below is
        // applied only in separate-margin mode and only when that ability exists.
        ability.updateInfoMargin(SizeAdapter.adapt(topMarginA), SizeAdapter.adapt(bottomMargin))
        if (ProfileHeaderExperiment.isSeparateInfoMargin()) {
            val userInfoAbility: IHeaderUserBasicInfoAbility = if (buildFlag < 0) {
                userInfoLazy!!.value ?: return
            } else {
                userBasicInfoAbility ?: AbilityManager.find(
                    AbilityManager.scopeOf(this),
                    IHeaderUserBasicInfoAbility::class.java,
                    null
                ).also {
                    userBasicInfoAbility = it
                } ?: return
            }
            userInfoAbility.updateTopMargin(SizeAdapter.adapt(topMarginB))
        }
    }

    /**
     * Stores the avatar's bounds in window coordinates. If avatarView is null the location stays
     * at 0,0 and the width and height are 0, which gives an empty rect at the origin.
     */
    fun updateAvatarRect() {
        val location = IntArray(2)
        avatarView?.getLocationInWindow(location)
        val left = location[0]
        val top = location[1]
        val right = (avatarView?.width ?: 0) + left
        val height = avatarView?.height ?: 0
        avatarRect = Rect(left, top, right, height + top)
    }

    /**
     * Avatar play applies only to other users' profiles, and only when the other-profile play test
     * is on. onPause uses this to decide whether to publish the paused state.
     */
    fun isAvatarPlayEnabled(): Boolean {
        return !isOwnProfile() && AvatarPlayAbTest.isEnabled(AvatarScene.OTHER_PROFILE)
    }

    /**
     * Forwards an avatar update to every registered listener in the order they were added.
     */
    final override fun notifyAvatarUpdated() {
        LogConfig.level
        for (listener in listeners) {
            avatarView?.avatar
            listener.onAvatarUpdated()
        }
    }

    /**
     * Own profile reads the logged-in user from the account service. Other profiles read the user
     * held by UserProfileAbility in this scope, and the result is null when that ability is absent
     * or has no user yet.
     */
    fun currentUser(): User? {
        if (isOwnProfile()) {
            return ServiceManager.get().getService(IAccountService::class.java).getUserManager().curUser
        }
        return AbilityManager.find(AbilityManager.scopeOf(this), UserProfileAbility::class.java, null)?.user
    }

    /**
     * Registers for configuration changes under the activity's hash code. The assem also registers
     * itself as IAvatarAbility in the fragment scope, but only if the navbar is linked to the
     * avatar or the experiment allows registration for this profile type. With no activity or
     * fragment, registration is skipped.
     */
    override fun onCreate() {
        super.onCreate()
        val activity = AssemContexts.getActivity(this) ?: return
        ConfigurationChangeDispatcher.register(activity.hashCode(), this)
        if (!isNavbarAvatarLinked() && !AvatarAbilityExperiment.shouldRegister(isOwnProfile())) return
        val fragment = AssemContexts.getFragment(this) ?: return
        AbilityManager.register(FragmentAbilityScopes.of(fragment, null), this, IAvatarAbility::class.java, null, null)
    }

    /**
     * Cancels the pending auto-enlarge runnable, then undoes the registrations from onCreate under
     * the same conditions. The configuration listener is unregistered only while large-screen
     * adaptation is enabled.
     */
    override fun onDestroy() {
        super.onDestroy()
        HandlerHook.viewRemoveCallbacks(getContentView(), delayedRunnable.value)
        if (AdaptiveServices.INSTANCE.getProvider().getScreenAdapter().isLargeScreenEnabled()) {
            ConfigurationChangeDispatcher.unregister(this)
        }
        if (!isNavbarAvatarLinked() && !AvatarAbilityExperiment.shouldRegister(isOwnProfile())) return
        val fragment = AssemContexts.getFragment(this) ?: return
        AbilityManager.unregister(FragmentAbilityScopes.of(fragment, null), IAvatarAbility::class.java, null)
    }

    /**
     * Clears the resumed and played markers so the next onResume can play the social avatar again.
     */
    final override fun onPause() {
        super.onPause()
        resumeFlag = false
        visibleFlag = false
        if (isAvatarPlayEnabled()) {
            lifecycleHelper.value = AvatarPlayState(false, "page_pause")
        }
    }

    /**
     * resumeFlag is set before the two calls below because both of them return early while it is
     * false.
     */
    override fun onResume() {
        super.onResume()
        resumeFlag = true
        playSocialAvatar(false)
        tryAutoEnlargeAvatar()
    }

    /**
     * Reports a badge click only when the person business is active and its badge is shown.
     * badge_id, author_id and group_id fall back to empty strings when missing, and the group id
     * comes from the source aweme of the hosting activity.
     */
    fun reportBadgeClick() {
        val target = AssemContexts.getActivity(this)
        val component = avatarView?.currentActiveBusiness?.get(AvatarBusinessType.PERSON)
        if (component is PersonAvatarComponent && component.isBadgeShown) {
            with(EventParamsBuilder()) {
                put("enter_from", getEnterFrom())
                putValue(currentUser()?.profileBadge?.id ?: "", "badge_id")
                put("author_id", currentUser()?.uid ?: "")
                var groupId = ""
                if (target != null) {
                    val sourceGroupId = FeedContextUtils.getSourceAweme(target)?.groupId
                    if (sourceGroupId != null) {
                        groupId = sourceGroupId
                    }
                }
                put("group_id", groupId)
                EventReporter.report("profile_badge_click", params)
            }
        }
    }

    /**
     * Exposes the inner bubble view to the host. It is null until onViewCreated has chosen a
     * bubble.
     */
    final override fun getThoughtBubbleView(): View? = storyNoteView?.getBubbleView()

    /**
     * Extra padding is needed only when the thought shrinks and the new header layout is off.
     * updateStoryNoteLayout uses this to choose between bottom-margin placement and top-margin
     * placement.
     */
    fun needAdjustPadding(): Boolean {
        val handle = shouldShrinkThought() && !ProfileHeaderExperiment.isNewHeaderLayout()
        LogConfig.level
        StringBuilderPool.release(StringBuilderPool.obtain().append("needAdjustPadding = ").append(handle))
        return handle
    }

    /**
     * The thought shrinks only in the aligned layout, and only when the shrink experiment is on or
     * the current user shows a profile badge.
     */
    fun shouldShrinkThought(): Boolean {
        val hasBadge = hasProfileBadge(currentUser())
        val needShrink = ProfileHeaderExperiment.shouldShrinkThought() || hasBadge
        val result = ThoughtLayoutExperiment.isAlignedLayout() && needShrink
        LogConfig.level
        StringBuilderPool.release(
            StringBuilderPool.obtain().append("needShrinkThought = ").append(needShrink)
                .append(", result = ").append(result)
        )
        return result
    }

    /**
     * Passes the loaded avatar view to each listener. isSameUser is only logged.
     */
    final override fun onAvatarLoadComplete(isSameUser: Boolean) {
        LogConfig.level
        StringBuilderPool.release(
            StringBuilderPool.obtain().append("onAvatarLoadComplete isSameUser = ").append(isSameUser)
        )
        for (listener in listeners) {
            listener.onAvatarLoaded(avatarView?.avatar)
        }
    }

    /**
     * Shrinks the avatar to 0.9 scale over 100 ms when it is pressed. The target is the whole
     * component while the overlay display is visible; otherwise it is the social avatar view when
     * one applies, or else the plain avatar. The method returns without animating if that view is
     * missing.
     */
    fun playAvatarPressAnimation(afterAnimation: Function0<Unit>) {
        val avatarDisplayMap = avatarView?.avatarDisplayView
        val overlayView = avatarDisplayMap?.get(AvatarDisplayType.OVERLAY)
        val targetView = if (avatarView == null
            || avatarDisplayMap == null
            || overlayView == null
            || overlayView.visibility != View.VISIBLE
        ) {
            if (hasSocialAvatar()) {
                avatarView?.socialAvatar ?: return
            } else {
                avatarView?.avatar ?: return
            }
        } else {
            avatarView
        }
        val animatorList = listOf("scaleX", "scaleY").map {
            ObjectAnimator.ofFloat(targetView, it, 0.9f)
        }
        // The set is built only once. Later calls start the cached set, whose animators, listener
        // and target come from the first call.
        if (avatarAnimatorSet == null) {
            AnimatorSet().also {
                it.interpolator = Interpolators.standardEase()
                it.duration = 100
                it.playTogether(animatorList)
                it.addListener(AvatarPressAnimatorListener(afterAnimation, this, targetView))
                avatarAnimatorSet = it
            }
        }
        avatarAnimatorSet?.start()
    }

    /**
     * Scales the same target as the press animation from 1.0 to 0.9 over 300 ms. The X and Y
     * animators each get a listener that holds the two shared end flags (its own first) and the
     * same afterAnimation, so both listeners see which axes have finished.
     */
    fun playAvatarScaleDownAnimation(afterAnimation: Function0<Unit>) {
        val avatarDisplayMap = avatarView?.avatarDisplayView
        val overlayView = avatarDisplayMap?.get(AvatarDisplayType.OVERLAY)
        val targetView =
            if (avatarView == null
                || avatarDisplayMap == null
                || overlayView == null
                || overlayView.visibility != View.VISIBLE
            ) {
                if (hasSocialAvatar()) {
                    avatarView?.socialAvatar ?: return
                } else {
                    avatarView?.avatar ?: return
                }
            } else {
                avatarView
            }

        val xEnded = AnimationEndFlag()
        val yEnded = AnimationEndFlag()
        val xAnimator =
            ObjectAnimator.ofFloat(targetView, "scaleX", 1f, 0.9f).apply {
                this.duration = 300
                this.interpolator = ScaleInterpolator()
                this.addListener(
                    AvatarScaleXListener(
                        xEnded,
                        yEnded,
                        afterAnimation,
                        this@ProfileAvatarAssem,
                        targetView
                    )
                )
            }
        val yAnimator =
            ObjectAnimator.ofFloat(targetView, "scaleY", 1f, 0.9f).apply {
                this.duration = 300
                this.interpolator = ScaleInterpolator()
                this.addListener(
                    AvatarScaleYListener(
                        yEnded,
                        xEnded,
                        afterAnimation,
                        this@ProfileAvatarAssem,
                        targetView
                    )
                )
            }
        AnimatorSet().apply {
            playTogether(xAnimator, yAnimator)
            start()
        }
    }

    /**
     * Binds a freshly loaded user to the avatar. It returns immediately for a null user, and after
     * only updating the preview params when the uid is null. The layout and margins are refreshed
     * before avatarView.bindUser, and playback and reporting are triggered after it.
     */
    fun bindUser(currentUser: User?) {
        if (currentUser == null) return
        avatarPreviewParams?.user = currentUser
        val uid: String = currentUser.uid ?: return
        var isAccurate = true
        // The uid is published for thought tracking only with social thoughts enabled and a
        // non-empty uid.
        if (SocialThoughtExperiment.isEnabled() && uid.length > 0) {
            debugMatcherTag.setValue(uid)
        }
        getLiveAvatarController()?.update(LiveUserMapper.convert(ProfileLiveUserConverter(), currentUser))
        // A live user has fakeDataInfo cleared before the avatar binds.
        if (currentUser.isLive) {
            currentUser.fakeDataInfo = null
        }
        val activity = AssemContexts.getActivity(this)
        // Marks the user as an official live ad author only when the hosting activity's source
        // aweme is an official live ad. A missing activity or aweme gives false.
        val isAdOfficialLive = if (activity != null) {
            val aweme = FeedContextUtils.getSourceAweme(activity)
            (if (aweme != null) AwemeAdUtils.isOfficialLiveAd(aweme) else null) == true
        } else {
            false
        }
        currentUser.setEnableAdOfficialLiveAuthor(isAdOfficialLive)
        updateStoryNoteLayout(storyNoteView as? ThoughtBubbleTextView, storyNoteData.isEmpty())
        syncInfoContainerMargin()
        LogConfig.level
        avatarView?.bindUser(this, currentUser, uid, null, false, true)
        // The navbar receives the container's current height, which may still be 0 if the
        // container has not been laid out yet.
        if (isNavbarAvatarLinked()) {
            getNavbarAbility()?.updateAvatarHeight(avatarContainerView?.height)
        }
        if (hasSocialAvatar()) {
            AvatarShowReporter.reportShow(
                isOwnProfile(),
                AvatarElement.AVATAR,
                "HAS_SOCIAL_AVATAR".lowercase(),
                true,
                null
            )
        }
        // isUserBound must be true before playSocialAvatar and tryAutoEnlargeAvatar, because both
        // return early without it.
        isUserBound = true
        playSocialAvatar(false)
        tryAutoEnlargeAvatar()
        // The avatar show report task is posted one second later, once per assem instance, with
        // the source aweme's group id when available.
        if (!isAnimating) {
            isAnimating = true
            val hostActivity = AssemContexts.getActivity(this)
            val awemeRecord = if (hostActivity != null) FeedContextUtils.getSourceAweme(hostActivity) else null
            HandlerHook.viewPostDelay(getContentView(), AvatarShowReportTask(this, awemeRecord?.groupId), 1000L)
        }
        // The flag is true only on another user's profile that was opened from a feed
        // recommendation with an accurate rec type. All other cases set false.
        if (FeedAvatarExperiment.isEnabled() && FeedAvatarOptions.trackRecVideo()) {
            val headerAbility = AbilityManager.find(AbilityManager.scopeOf(this), IHeaderBaseAbility::class.java, null)
            val extraInfo = headerAbility?.getHeaderExtraInfo()
            if (!isOwnProfile() && extraInfo != null && extraInfo.isFromFeedRecVideo) {
                if (!RecTypeUtils.isAccurateRec(currentUser()?.accurateRecType)) {
                    isAccurate = false
                }
            } else {
                isAccurate = false
            }
            StringBuilderPool.release(StringBuilderPool.obtain().append("setIsFromFeedRecVideoItem, ").append(isAccurate))
            bubbleSink?.setIsFromFeedRecVideoItem(isAccurate)
        }
        // The request id passed on is null when header extra info or its feed log info is missing.
        if (FeedAvatarExperiment.isEnabled() && FeedAvatarOptions.trackLogInfo()) {
            val headerAbility = AbilityManager.find(AbilityManager.scopeOf(this), IHeaderBaseAbility::class.java, null)
            val extraInfo = headerAbility?.getHeaderExtraInfo()
            val tracker = bubbleSink
            if (tracker != null) {
                var requestId: String? = null
                if (extraInfo != null) {
                    val logInfo = extraInfo.feedLogInfo
                    if (logInfo != null) {
                        requestId = logInfo.requestId
                    }
                }
                tracker.setFeedRequestId(requestId)
            }
        }
    }

    /**
     * No-op unless social thoughts are on. An empty uid clears the tracked value to null.
     */
    fun updateThoughtUid(uid: String) {
        if (!SocialThoughtExperiment.isEnabled()) return
        debugMatcherTag.setValue(if (uid.length <= 0) null else uid)
    }

    /**
     * Plays the dynamic social avatar from its larger URL list. Missing access, permission, a
     * blocked user, or a hidden avatar under the block experiment all stop it. A refresh plays
     * straight away whenever the user has a social avatar. A normal call plays at most once per
     * resumed period and needs a bound user.
     */
    fun playSocialAvatar(isRefresh: Boolean) {
        val access = getSocialAvatarAccess(this)
        if (access == null || !access.canShowSocialAvatar()) return
        val user = currentUser()
        if (user != null && user.isBlock) return
        if (SocialAvatarBlockExperiment.isEnabled() && SocialAvatarBlockChecker.isHidden(currentUser())) return
        if (isRefresh) {
            val user1 = currentUser()
            if (user1 != null && SocialAvatarChecker.hasSocialAvatar(user1)) {
                val urlList = currentUser()?.dynamicSocialAvatar?.avatarLarger?.urlList
                if (urlList != null) {
                    avatarView?.socialAvatarAbility?.play(urlList)
                }
            }
            return
        }
        synchronized(this) {
            // Locked so that concurrent triggers from onResume, bindUser, updateStoryNote and
            // onViewCreated do not both start playback. visibleFlag is set only when a URL list
            // was actually handed to the player.
            if (visibleFlag || !resumeFlag || !isUserBound) return
            val user1 = currentUser()
            if (user1 == null || !SocialAvatarChecker.hasSocialAvatar(user1)) return
            val urlList = currentUser()?.dynamicSocialAvatar?.avatarLarger?.urlList
            if (urlList != null) {
                avatarView?.socialAvatarAbility?.play(urlList)
                visibleFlag = true
            }
        }
    }

    /**
     * Registered listeners are kept for the assem's lifetime. Adding the same listener again means
     * it is notified twice.
     */
    final override fun addAvatarViewListener(avatarViewListener: AvatarViewListener) {
        listeners.add(avatarViewListener)
    }

    /**
     * Stores the note and converts it for the current uid; a null note gives null data. The star
     * sticker setting is recomputed with forceStarSticker before the bubble is bound, and the
     * profile service can ask to hide the bubble and the plus entry for this user.
     */
    fun updateStoryNote(note: ProfileStoryNote?) {
        profileStoryNote = note
        var collection: StoryNoteDataCollection? = null
        if (note != null) {
            collection = StoryNoteConverter.toDataCollection(note, currentUser()?.uid)
        }
        storyNoteData = collection
        val bubble = storyNoteView
        if (bubble != null) {
            bubble.enableStarSticker = ThoughtBubbleHelper.shouldEnableStarSticker(
                collection,
                ThoughtPageType.PROFILE,
                isOwnProfile(),
                forceStarSticker
            )
        }
        val shouldHide = ServiceManager.get().getService(IProfileService::class.java)
            .shouldHideThoughtBubbleAndPlus(currentUser())
        val view = avatarView
        if (view != null) {
            ThoughtBubbleHelper.bindThoughtBubble(
                ThoughtBubbleHelper.INSTANCE,
                view,
                storyNoteView,
                this,
                isOwnProfile(),
                null,
                collection,
                false,
                currentUser(),
                ThoughtPageType.PROFILE,
                shouldHide,
                null,
                ThoughtBubbleShowCallback(this, collection),
                4584
            )
        }
        // Playback is retried after the bubble changes, but the normal path still plays at most
        // once per resume.
        playSocialAvatar(false)
    }

    /**
     * Reports which avatar display type was clicked, with uid and aweme id falling back to empty
     * strings.
     */
    fun reportAvatarDisplayType(type: AvatarDisplayType) {
        val users = currentUser()?.uid ?: ""
        val aid = profilePlatformViewModel.aweme?.aid ?: ""
        AvatarClickReporter.report(
            AvatarClickReporter.INSTANCE,
            getEnterFrom(),
            users,
            aid,
            b0.LJJJLL("HAS_", AvatarLogTypes.fromDisplayType(type).name).lowercase(),
            AvatarElement.AVATAR,
            null,
            null,
            null,
            224
        )
    }

    /**
     * Builds the avatar block. It finds the views, configures the component with its businesses
     * and applies the config, sizes the avatar, chooses and configures the thought bubble, and
     * then wires listeners and view-model subscriptions. The order matters, because applyConfig
     * must see every business added before it.
     */
    override fun onViewCreated(view: View) {
        super.onViewCreated(view)
        avatarView = view.findViewById(R.id.bnk)
        avatarContainerView = view.findViewById(R.id.bmj)
        val componentView = avatarView
        if (componentView != null) {
            val config = componentView.config
            // The style configurator edits the config in place before any business is added.
            AvatarStyleConfigurator(this).invoke(config.styleConfig)
            val scene = if (isOwnProfile()) AvatarScene.MY_PROFILE else AvatarScene.OTHER_PROFILE
            val personDescription = AvatarDescription(ResourceStrings.get(2131823459), null)
            val activityRef = WeakReference(AssemContexts.getActivity(this))
            val otherProfileClick = if (!isOwnProfile()) OtherProfileAvatarClickHandler(this) else null
            // Every avatar gesture and state callback is routed back to this assem. The
            // other-profile click handler exists only when viewing someone else.
            val callbacks = PersonAvatarCallbacks(
                activityRef,
                PersonAvatarClickHandler(this),
                null,
                otherProfileClick,
                PersonAvatarLongClickHandler(this),
                PersonAvatarShowHandler(this),
                PersonAvatarLoadHandler(this),
                PersonAvatarStateHandler(this),
                null,
                260
            )
            val personBusiness = PersonAvatarBusiness(PersonAvatarConfig(scene, callbacks, personDescription))
            val exService = if (isOwnProfile()) pluggableSpi(IProfileExService::class.java) as IProfileExService? else null
            // The story entry is shown only on the viewer's own profile, and only when the extra
            // profile service exists and enables it.
            val showStoryEntry = isOwnProfile() && exService != null && exService.isStoryEntryEnabled()
            val addEntryEnabled = ProfileHeaderExperiment.isAddStoryEntryEnabled()
            val addEntryDescription = if (isOwnProfile()) {
                AvatarDescription(ResourceStrings.get(2131823464), ResourceStrings.get(2131823462))
            } else {
                null
            }
            // Ring size is the screen-adapted avatar width in dp, converted to pixels, rounded and
            // then adapted again.
            val ringSize: Int = SizeAdapter.adapt(
                RoundUtils.round(
                    UnitUtils.dp2px(
                        AdaptiveServices.INSTANCE.getProvider().getScreenAdapter()
                            .adaptSize(getAvatarWidthDp(), null, null, null)
                    )
                )
            )
            SizeAdapter.adapt(RoundUtils.round(UnitUtils.dp2px(if (isCompactStyle()) 56 else 64)))
            val storyRingBusiness = StoryRingBusiness(StoryRingConfig(showStoryEntry, addEntryEnabled, addEntryDescription, ringSize))
            // Person, story ring and decoration businesses are always added. Live and live-badge
            // businesses follow only for other users' profiles.
            config.addBusinesses(arrayOf<AvatarBusiness>(personBusiness, storyRingBusiness, AvatarDecorationBusiness(0)))
            if (!isOwnProfile()) {
                val unifyLiveEntrance = LiveAvatarEntranceUnifySetting.getValue()
                val liveScene = LiveAvatarScene.PROFILE
                val statusParams = ActiveStatusParams(getActiveStatusLifecycleOwner())
                statusParams.setScene(ActiveStatusScene.PROFILE_PAGE)
                statusParams.enterFrom = getEnterFrom()
                statusParams.pageName = "profile"
                val liveConfig = LiveAvatarConfig(liveScene, statusParams, false, false, getLiveAvatarController(), 110)
                val liveBusiness = LiveAvatarBusiness(liveConfig, 2)
                // The unified live entrance setting switches the badge to the animated style with
                // strong strength. Otherwise both use their defaults.
                val badgeStyle = if (unifyLiveEntrance) LiveBadgeStyle.ANIM_BADGE else LiveBadgeStyle.DEFAULT
                val badgeStrength = if (unifyLiveEntrance) LiveBadgeStrength.STRONG else LiveBadgeStrength.DEFAULT
                isCompactStyle()
                val badgeCallbacks = LiveBadgeCallbacks(
                    MutableLiveData<Boolean>(false),
                    this,
                    LiveBadgeClickHandler(this),
                    LiveBadgeShowHandler(this),
                    LiveBadgeEnterHandler(this),
                    LiveBadgeStateHandler(this),
                    LiveBadgeVisibilityHandler(this)
                )
                val badgeConfig = LiveBadgeConfig(1, badgeStyle, badgeStrength, badgeCallbacks, 24)
                config.addBusinesses(arrayOf<AvatarBusiness>(liveBusiness, LiveBadgeBusiness(badgeConfig, 2)))
            }
            AvatarEventConfigurator(this).invoke(config.eventConfig)
            // The config is applied once after all businesses and event settings are in place.
            componentView.applyConfig(componentView.config)
        }
        // Avatar view size in px. The new layout uses the layout spec. Compact avatar gives 108 or
        // 116 by 99 dp. Compact style alone gives 100 by 100 dp. The default is 128 by 112 dp.
        val avatarSize: Pair<Int, Int> = if (ProfileHeaderExperiment.isNewHeaderLayout()) {
            val sizeDp = getAvatarLayoutSpec().getAvatarSizeDp()
            Pair(RoundUtils.round(UnitUtils.dp2px(sizeDp.first)), RoundUtils.round(UnitUtils.dp2px(sizeDp.second)))
        } else if (ProfileHeaderExperiment.isCompactAvatar()) {
            Pair(
                RoundUtils.round(UnitUtils.dp2px(if (isCompactStyle()) 108 else 116)),
                RoundUtils.round(UnitUtils.dp2px(99))
            )
        } else if (isCompactStyle()) {
            Pair(RoundUtils.round(UnitUtils.dp2px(100)), RoundUtils.round(UnitUtils.dp2px(100)))
        } else {
            Pair(RoundUtils.round(UnitUtils.dp2px(128)), RoundUtils.round(UnitUtils.dp2px(112)))
        }
        val sizedView: View? = avatarView
        if (sizedView != null) {
            val layoutParams = sizedView.layoutParams as ViewGroup.LayoutParams
            layoutParams.width = SizeAdapter.adapt(avatarSize.first)
            layoutParams.height = SizeAdapter.adapt(avatarSize.second)
            ViewHooks.setLayoutParams(sizedView, layoutParams)
        }
        // Exactly one of the two bubble views is used. Social thoughts use the social bubble and
        // hide the text bubble; otherwise the text bubble is laid out and adapted, and the social
        // bubble is hidden.
        if (ThoughtBubbleExperiment.isEnabled()) {
            val noteTextView: ThoughtBubbleTextView? = view.findViewById(R.id.q3t)
            val socialBubbleView: SocialThoughtBubbleView? = view.findViewById(R.id.u38)
            var bubble: ThoughtBubbleView? = socialBubbleView
            if (SocialThoughtExperiment.isEnabled()) {
                if (noteTextView != null) {
                    val visibility = noteTextView.visibility
                    noteTextView.visibility = View.GONE
                    VisibilityHooks.onVisibilityChanged(visibility, View.GONE, noteTextView)
                }
            } else {
                if (socialBubbleView != null) {
                    val visibility = socialBubbleView.visibility
                    socialBubbleView.visibility = View.GONE
                    VisibilityHooks.onVisibilityChanged(visibility, View.GONE, socialBubbleView)
                }
                updateStoryNoteLayout(noteTextView, storyNoteData.isEmpty())
                AdaptiveServices.INSTANCE.getProvider().getScreenAdapter().adaptThoughtBubble(noteTextView, null, null, null)
                bubble = noteTextView
            }
            if (bubble != null) {
                bubble.setScene(ThoughtScene.PROFILE)
                val keepFullLines = ProfileNavbarExperiment.keepFullThoughtLines.value as Boolean
                // Three lines are allowed only for the legacy text bubble on a non-compact host,
                // when either the keep-full-lines switch is on or the navbar is not linked. Every
                // other case gets two lines.
                bubble.setContentMaxLines(
                    if (!SocialThoughtExperiment.isEnabled() && !isCompactStyle() && (keepFullLines || !isNavbarAvatarLinked())) 3 else 2
                )
                // Max width in dp. On a compact host it is 84 with compact avatar, 72 when full
                // lines are off and the navbar is linked, and 82 otherwise. With a 96 dp base it
                // is 88 for the mini profile style and 96 otherwise. Anything else gets 84.
                val maxWidthDp = if (isCompactStyle()) {
                    if (!ProfileHeaderExperiment.isCompactAvatar()) {
                        if (!(ProfileNavbarExperiment.keepFullThoughtLines.value as Boolean) && isNavbarAvatarLinked()) 72 else 82
                    } else {
                        84
                    }
                } else if (getAvatarBaseSizeDp() == 96) {
                    val current = storyNoteView
                    val bubbleStyle = if (current is ThoughtBubbleTextView) current.bubbleStyle else null
                    if (bubbleStyle == ThoughtBubbleStyle.MINI_FOR_PROFILE) 88 else 96
                } else {
                    84
                }
                bubble.setContentMaxWidth(SizeAdapter.adapt(RoundUtils.round(UnitUtils.dp2px(maxWidthDp))))
                ViewHooks.setClickListener(ThoughtBubbleClickListener(this), bubble.getBubbleView())
            }
            // Assigned after configuration, so the width branch above still reads the
            // storyNoteView that was set before this call.
            storyNoteView = bubble
            bottomAnchorView = view.findViewById(R.id.xdz)
            playSocialAvatar(false)
        }
        // Navbar height sync is posted so it runs after the container has been laid out.
        if (isNavbarAvatarLinked()) {
            val container = avatarContainerView
            if (container != null) {
                HandlerHook.viewPost(container, NavbarAvatarHeightSync(this))
            }
        }
        // Null arguments make the screen adapter use the current screen.
        adaptAvatarSize(null, null, null)
        onAvatarViewsCreated()
        AvatarShowReporter.reportShow(
            isOwnProfile(),
            AvatarElement.AVATAR,
            "HAS_AVATAR_AVATAR".lowercase(),
            true,
            null
        )
        avatarView?.addStateListener(AvatarStateListener(this))
        avatarView?.clickListener?.setOnNodeClickListener(AvatarNodeClickListener(this))
        // From here on the assem reacts to the view model: user changes, note changes, profile
        // info and aweme updates each route to their own handler bound to this assem.
        profilePlatformViewModel.addUserObserver(ProfileUserObserver(this))
        AssemSubscriptions.selectSubscribe(
            this,
            profilePlatformViewModel,
            ProfileUserProp.INSTANCE,
            null,
            UserStateSubscriber(this),
            6
        )
        AssemSubscriptions.selectSubscribe(
            this,
            profilePlatformViewModel,
            ProfileNoteProp.INSTANCE,
            SubscribeOptions.defaultConfig(),
            NoteStateSubscriber(this),
            4
        )
        // Avatar layout changes are observed only while either thought experiment is on.
        if (SocialThoughtExperiment.isEnabled() || ThoughtPublishExperiment.isEnabled()) {
            val observedView = avatarView
            if (observedView != null) {
                AvatarLayoutObserver.observe(observedView, AvatarLayoutChangeCallback(this))
            }
        }
        profilePlatformViewModel.addProfileInfoObserver(ProfileInfoObserver(this))
        val model = profilePlatformViewModel
        val awemeHandler = ProfileAwemeHandler(this)
        model.selectSubscribe(ProfileAwemeProp.INSTANCE, subscriber = ProfileAwemeSubscriber(awemeHandler))
        // Starts collecting the tracked uid, without an initial emission, only with social
        // thoughts enabled.
        if (SocialThoughtExperiment.isEnabled()) {
            getOwnLifecycleOwner()
            StateCollectors.collect(this, debugMatcherTag, false, ThoughtUidCollector(this))
        }
    }

    /**
     * Refreshes the current bubble. The autoDismiss argument is not used here.
     */
    override fun refreshThoughtBubble(autoDismiss: Boolean) {
        storyNoteView?.refresh()
    }

    /**
     * Reports an avatar tap with the social-avatar flag as "1" or "0". A "click_head" tap also
     * reports the display type, which is OVERLAY only when the overlay experiment is on and the
     * person business shows its overlay.
     */
    fun reportAvatarClick(category: String) {
        val ability = AbilityManager.find(AbilityManager.scopeOf(this), IProfileBaseAbility::class.java, null)
        ability?.getCommonInfo()?.userProfileInfo?.profileReverseExpGroup
        val hasSocial = if (hasSocialAvatar()) 1 else 0
        val params = EventParamsBuilder()
        params.put("author_id", currentUser()?.uid)
        params.put("enter_from", getEnterFrom())
        params.put("enter_method", category)
        params.put("has_social_avatar", hasSocial.toString())
        EventReporter.report("click_profile_icon", params.params)
        if (category == "click_head") {
            val element: AvatarDisplayType = if (OverlayAvatarExperiment.enabled.value as Boolean) {
                val component = avatarView?.currentActiveBusiness?.get(AvatarBusinessType.PERSON)
                if (component is PersonAvatarComponent && component.isOverlayShown) {
                    AvatarDisplayType.OVERLAY
                } else {
                    AvatarDisplayType.AVATAR
                }
            } else {
                AvatarDisplayType.AVATAR
            }
            reportAvatarDisplayType(element)
        }
    }

    /**
     * Sends "note_bubble_show" at most once per consecutive uid. Note fields fall back to false or
     * null when the note or bubble is absent.
     */
    fun reportNoteBubbleShow(isCreationRealNameVerifying: Boolean) {
        if (currentTag == currentUser()?.uid) return
        currentTag = currentUser()?.uid
        val user = currentUser()
        val pageName = if (isOwnProfile()) "personal_homepage" else "others_homepage"
        val promptShowing = storyNoteView?.isShowingPrompt() ?: false
        val promptText = storyNoteView?.notePromptText
        val newUserGuide = shouldShowNewUserGuide()
        val note = profileStoryNote
        val isAvatarThought = if (note != null) {
            val avatarThoughtType = note.avatarThoughtType
            avatarThoughtType != null && avatarThoughtType == AvatarThoughtType.AVATARTYPE_AVATAR_THOUGHT.value
        } else {
            false
        }
        val starStickerShown = storyNoteView?.isStarStickerShown() ?: false
        val mentionUids = storyNoteView?.mentionUidsString
        val note1 = profileStoryNote
        ThoughtEventReporter.report(
            ThoughtEventReporter.INSTANCE,
            user,
            "note_bubble_show",
            pageName,
            "avatar_bubble",
            1,
            1,
            isCreationRealNameVerifying,
            false,
            null,
            promptShowing,
            promptText,
            newUserGuide,
            isAvatarThought,
            starStickerShown,
            mentionUids,
            note1?.text,
            note1?.richText,
            note1?.subType,
            256
        )
    }

    /**
     * Sets the spacer below the avatar. When refining, the base is 12 dp with compact avatar and
     * 18 dp otherwise, plus 18 dp with a profile badge; for example, no compact avatar and a badge
     * gives 36 dp. Without refining the height is 0 and the spacer is hidden.
     */
    fun updateThoughtSpace(isRefine: Boolean) {
        val spaceHeight: Int
        if (isRefine) {
            val baseDp: Int
            if (ProfileHeaderExperiment.isCompactAvatar()) {
                baseDp = 12
            } else {
                getAvatarBaseSizeDp()
                baseDp = 18
            }
            spaceHeight = SizeAdapter.adapt(
                RoundUtils.round(UnitUtils.dp2px(baseDp + (if (!hasProfileBadge(currentUser())) 0 else 18)))
            )
        } else {
            spaceHeight = 0
        }
        val anchor = bottomAnchorView
        if (anchor != null) {
            ViewHooks.setVisibility(if (!isRefine) View.GONE else View.VISIBLE, anchor)
            val layoutParams = anchor.layoutParams as ViewGroup.LayoutParams
            layoutParams.height = spaceHeight
            ViewHooks.setLayoutParams(anchor, layoutParams)
        } else {
            // With no spacer view, the height is applied as the avatar's top margin, and only with
            // social thoughts on.
            if (!SocialThoughtExperiment.isEnabled()) return
            val componentView = avatarView
            if (componentView != null) {
                MarginUtils.setTopMargin(spaceHeight, componentView)
            }
        }
    }

    /**
     * Needs an activity and an avatar view, and returns null otherwise. The group id comes from
     * the source aweme, or is an empty string when there is none.
     */
    open fun buildAvatarPreviewParams(dialogId: String, screenRectInWindow: Rect?): AvatarPreviewParams? {
        val activity = AssemContexts.getActivity(this) ?: return null
        val groupId = FeedContextUtils.getSourceAweme(activity)?.groupId ?: ""
        val view = avatarView
        if (view != null) {
            AssemContexts.getFragment(this)
            val previewSource = getAvatarPreviewConfig()?.source
            return AvatarPreviewParams(activity, view, previewSource, currentUser(), groupId, screenRectInWindow, dialogId, 256)
        }
        return null
    }

    /**
     * Picks the bubble style and places the bubble relative to the avatar. Fonts change only when
     * the style changes. Outside the aligned layout, only constraints and a 1 dp top margin are
     * set. In the aligned layout, either the bubble is lifted with a bottom margin or the avatar
     * is pushed down with a top margin.
     */
    fun updateStoryNoteLayout(noteView: ThoughtBubbleTextView?, isThoughtEmpty: Boolean) {
        if (noteView == null) return
        val shrink = shouldShrinkThought()
        val oldStyle = noteView.bubbleStyle
        val style: ThoughtBubbleStyle
        val fontConfig: BubbleFontConfig
        if (shrink) {
            style = ThoughtBubbleStyle.MINI_FOR_PROFILE
            fontConfig = style.tuxFontConfig
        } else {
            fontConfig = BubbleFontConfigs.mini()
            style = ThoughtBubbleStyle.MINI
        }
        noteView.bubbleStyle = style
        if (oldStyle != noteView.bubbleStyle) {
            noteView.setTuxFontConfig(fontConfig)
        }
        if (!ThoughtLayoutExperiment.isAlignedLayout()) {
            // Unless the navbar is linked or the thought shrinks, the bubble is constrained to the
            // avatar's end. Otherwise both constraints are reset to 0.
            if (!isNavbarAvatarLinked() && !ProfileHeaderExperiment.shouldShrinkThought()) {
                (noteView.layoutParams as ConstraintLayout.LayoutParams).endToEnd = R.id.bnk
                MarginUtils.setTopMargin(RoundUtils.round(UnitUtils.dp2px(1)), noteView)
                return
            }
            (noteView.layoutParams as ConstraintLayout.LayoutParams).endToEnd = 0
            (noteView.layoutParams as ConstraintLayout.LayoutParams).startToStart = 0
            MarginUtils.setTopMargin(RoundUtils.round(UnitUtils.dp2px(1)), noteView)
            return
        }
        // Container height in dp for the current layout. The avatar's bottom inset is half the
        // difference from the base size, using integer division, for example (112 - 96) / 2 = 8.
        val containerDp = if (ProfileHeaderExperiment.isNewHeaderLayout()) {
            96
        } else if (ProfileHeaderExperiment.isCompactAvatar()) {
            99
        } else if (isCompactStyle()) {
            100
        } else if (AdaptiveServices.INSTANCE.getProvider().getScreenAdapter().isLargeScreenEnabled()) {
            128
        } else {
            112
        }
        val avatarMarginBottom = (containerDp - getAvatarBaseSizeDp()) / 2
        val adjustPadding = needAdjustPadding()
        val thoughtsMarginBottom: Int
        // Padding mode with a badge and an empty thought uses the base size, plus 8 dp on a
        // non-compact host with compact avatar. For example, compact avatar gives (99 - 84) / 2 =
        // 7, and 84 + 8 = 92, so the bubble sits 99 dp up. Otherwise 74 or 62 dp is used.
        if (adjustPadding) {
            var margin: Int
            if (hasProfileBadge(currentUser()) && isThoughtEmpty) {
                margin = getAvatarBaseSizeDp()
                if (!isCompactStyle() && ProfileHeaderExperiment.isCompactAvatar()) {
                    margin += 8
                }
            } else if (!ProfileHeaderExperiment.isCompactAvatar() && !isCompactStyle()) {
                margin = 74
            } else {
                margin = 62
            }
            thoughtsMarginBottom = margin
            MarginUtils.setBottomMargin(SizeAdapter.adapt(RoundUtils.round(UnitUtils.dp2px(avatarMarginBottom + margin))), noteView)
            MarginUtils.setTopMargin(RoundUtils.round(UnitUtils.dp2px(0)), avatarView)
        } else {
            // Without padding, the avatar gets a top margin instead: from the layout spec on the
            // new layout, or 24 dp minus the inset, for example 24 - 8 = 16 dp. The new layout
            // then resyncs the info margins.
            MarginUtils.setBottomMargin(RoundUtils.round(UnitUtils.dp2px(0)), noteView)
            val thoughtVisible = isThoughtVisible
            val avatarMarginTop = if (ProfileHeaderExperiment.isNewHeaderLayout()) {
                getAvatarLayoutSpec().getTopMargin(hasProfileBadge(currentUser()), thoughtVisible)
            } else {
                RoundUtils.round(UnitUtils.dp2px(24 - avatarMarginBottom))
            }
            MarginUtils.setTopMargin(SizeAdapter.adapt(avatarMarginTop), avatarView)
            LogConfig.level
            Logger.info(
                "ProfileAvatarAssem",
                StringBuilderPool.release(
                    StringBuilderPool.obtain().append("updateStoryNoteLayout2, avatarMarginTop=").append(avatarMarginTop)
                )
            )
            if (ProfileHeaderExperiment.isNewHeaderLayout()) {
                syncInfoContainerMargin()
            }
            thoughtsMarginBottom = 0
        }
        // The base ability is told whether padding mode is active so the avatar widget area can
        // relayout.
        getProfileBaseAbility()?.updateWidgetLayout(ProfileWidget.AVATAR_WIDGET.scene, true, adjustPadding)
        MarginUtils.setTopMargin(SizeAdapter.adapt(RoundUtils.round(UnitUtils.dp2px(2))), noteView)
        val builder = StringBuilderPool.obtain().append("updateStoryNoteLayout2\uff0c avatarMarginBottom=").append(avatarMarginBottom)
            .append("\uff0cthoughtsMarginBottom=").append(thoughtsMarginBottom)
            .append(", needAdjustPadding=").append(adjustPadding)
            .append(", thought is empty = ")
        val text = noteView.text
        Logger.info(
            "ProfileAvatarAssem",
            StringBuilderPool.release(
                builder.append(if (text != null) text.length == 0 else null)
                    .append(" || ").append(isThoughtEmpty).append('}')
            )
        )
    }

    /**
     * Re-adapts the avatar, the live badge views inside the avatar and the text bubble to the new
     * screen size and orientation. It then recomputes the spacer from the current thought
     * visibility.
     */
    final override fun onConfigurationChanged(activity: Activity?, newConfig: Configuration) {
        adaptAvatarSize(newConfig.screenWidthDp, newConfig.screenHeightDp, newConfig.orientation)
        val services = AdaptiveServices.INSTANCE
        val screenAdapter = services.getProvider().getScreenAdapter()
        val iconContainer: View? = avatarView
        val iconView: TuxIconView? = iconContainer?.findViewById(R.id.t1l)
        val textContainer: View? = avatarView
        val textView: TuxTextView? = textContainer?.findViewById(R.id.t1m)
        screenAdapter.adaptLiveBadge(
            iconView,
            textView,
            newConfig.screenWidthDp,
            newConfig.screenHeightDp,
            newConfig.orientation
        )
        services.getProvider().getScreenAdapter().adaptThoughtBubble(
            storyNoteView as? ThoughtBubbleTextView,
            newConfig.screenWidthDp,
            newConfig.screenHeightDp,
            newConfig.orientation
        )
        updateThoughtSpace(isThoughtVisible)
    }

    /**
     * Runs only in the old header without compact avatar. The 84 or 96 dp avatar and the 116 or
     * 128 dp container are adapted to the screen; null arguments use the current screen.
     */
    fun adaptAvatarSize(screenWidthDp: Int?, screenHeightDp: Int?, orientation: Int?) {
        if (!ProfileHeaderExperiment.isCompactAvatar() && !ProfileHeaderExperiment.isNewHeaderLayout()) {
            val avatarSizeDp = if (isCompactStyle()) 84 else 96
            val containerSizeDp = if (isCompactStyle()) 116 else 128
            val services = AdaptiveServices.INSTANCE
            val avatarSize = services.getProvider().getScreenAdapter()
                .adaptAvatarSize(avatarSizeDp, screenWidthDp, screenHeightDp, orientation)
            avatarView?.updateSize(
                avatarSize,
                services.getProvider().getScreenAdapter().adaptSize(containerSizeDp, screenWidthDp, screenHeightDp, orientation)
            )
        }
    }

    /**
     * The spec is fixed on first use, so later changes to compact style or ownership are not
     * reflected.
     */
    private fun getAvatarLayoutSpec(): AvatarLayoutSpec {
        if (buildFlag < 0) {
            return componentArgsLazy!!.value
        }
        return componentArgs ?: AvatarLayoutSpec(isCompactStyle(), isOwnProfile()).also {
            componentArgs = it
        }
    }

    abstract fun setupAvatarExtras()

    override fun onThoughtBubbleAutoShow(isAutoShow: Boolean) = Unit

    /**
     * Subclasses supplying a controller get live user updates in bindUser and live status in the
     * live business. The default null disables both.
     */
    open fun getLiveAvatarController(): LiveAvatarController? = null

    /**
     * Drives almost every branch here. Several results derived from it are cached on first use, so
     * it must not change over the assem's lifetime.
     */
    abstract fun isOwnProfile(): Boolean

    /**
     * Finds the navbar ability for the center area. In non-lazy mode a null result is not cached,
     * so the lookup repeats.
     */
    fun getNavbarAbility(): INavbarBaseAbility? {
        if (buildFlag < 0) {
            return navbarLazy!!.value
        }
        return navbarAbility ?: AbilityManager.find(
            AbilityManager.scopeOf(this),
            INavbarBaseAbility::class.java,
            NavbarArea.CENTER_AREA.value
        ).also {
            navbarAbility = it
        }
    }

    abstract fun getAvatarPreviewConfig(): AvatarPreviewConfig?

    fun getProfileBaseAbility(): IProfileBaseAbility? {
        if (buildFlag < 0) {
            return profileLazy!!.value
        }
        return profileBaseAbility ?: AbilityManager.find(
            AbilityManager.scopeOf(this),
            IProfileBaseAbility::class.java,
            null
        ).also {
            profileBaseAbility = it
        }
    }

    /**
     * Gives "personal_homepage" on the own profile and "others_homepage" otherwise, cached after
     * the first call in either mode.
     */
    fun getEnterFrom(): String =
        if (buildFlag < 0) pageLazy!!.value else pageTypeName ?: if (isOwnProfile()) {
            "personal_homepage"
        } else {
            "others_homepage"
        }.also {
            pageTypeName = it
        }

    final override fun get_assem_onPause_isOnPauseEmpty_combytedanceassemarchcoreAssem(): Boolean {
        return false
    }

    override fun get_assem_onResume_isOnResumeEmpty_combytedanceassemarchcoreAssem(): Boolean {
        return false
    }

    /**
     * Service lookup cached after the first call. In non-lazy mode a null service is looked up
     * again next time.
     */
    fun getStoryThoughtDataManager(): IStoryThoughtMyDataManager? {
        if (buildFlag < 0) {
            return storyManagerLazy!!.value
        }
        if (storyThoughtManager == null) {
            storyThoughtManager = ServiceManager.get().getService(IStoryThoughtMyDataManager::class.java)
        }
        return storyThoughtManager
    }

    /**
     * Experiment value read once and then reused for layout and ability registration decisions.
     */
    fun isNavbarAvatarLinked(): Boolean {
        if (buildFlag < 0) {
            return flagLazy!!.value
        }
        return navbarAvatarLinkedCache ?: ProfileNavbarExperiment.isAvatarLinked().also {
            navbarAvatarLinkedCache = it
        }
    }

    /**
     * Compact-host answer for the hosting activity, computed once and reused for every size and
     * margin choice.
     */
    fun isCompactStyle(): Boolean {
        if (buildFlag < 0) {
            return lazyFlag!!.value
        }
        return isSameUserCache ?: ProfileHostUtils.isCompactHost(AssemContexts.getActivity(this)).also {
            isSameUserCache = it
        }
    }

    abstract fun onAvatarViewsCreated()

    companion object {
        @JvmStatic
        fun hasProfileBadge(user: User?): Boolean {
            if (user != null) {
                val profileBadge = user.profileBadge
                if (profileBadge != null && profileBadge.shouldShow) {
                    return true
                }
            }
            return false
        }

        @JvmStatic
        fun playAvatarRestoreAnimation(view: View, scale: Float) {
            val animatorList = listOf("scaleX", "scaleY").map {
                val animator = ObjectAnimator.ofFloat(view, it, scale, 1.0f)
                animator.interpolator = ScaleInterpolator()
                animator.duration = 300L
                animator
            }
            AnimatorSet().apply {
                playTogether(animatorList)
                start()
            }
        }

        @JvmStatic
        fun getSocialAvatarAccess(assem: ProfileAvatarAssem): SocialAvatarAccess? {
            if (assem.buildFlag < 0) {
                return assem.socialLazy!!.value
            }
            var access = assem.socialAvatarAccess
            if (access == null) {
                access = pluggableSpi(SocialAvatarAccess::class.java) as SocialAvatarAccess?
                assem.socialAvatarAccess = access
            }
            return access
        }
    }
}
