package com.ss.android.ugc.aweme.feed.assem.videoauthorinfo

import X.Ability
import X.AbilityManager
import X.AbilityProvider
import X.AccountProxy
import X.AdDataUtils
import X.AdLabelClickSpan
import X.AdLabelSpan
import X.AITheaterServiceLocator
import X.AITheaterSettings
import X.AppContext
import X.AppContextProvider
import X.AppServices
import X.AssemClassReference
import X.AssemDataKey
import X.AssemDataLazy
import X.AssemEventBinder
import X.AssemKeyResolver
import X.AssemLazyConfig
import X.AssemOwners
import X.AssemScopes
import X.AssemState
import X.AssemViewModelDelegates
import X.AttrResolver
import X.AuthorInfoLabelSelector
import X.AuthorInfoLabelSubscriber
import X.AuthorInfoRelationHelper
import X.AuthorInfoSettings
import X.AuthorInfoShowSelector
import X.AuthorInfoShowSubscriber
import X.AuthorInfoState
import X.AuthorInfoTimeSelector
import X.AuthorInfoTimeSubscriber
import X.AuthorInfoTitleSelector
import X.AuthorInfoTitleSubscriber
import X.AuthorInfoVMArgs
import X.AuthorInfoVMKeyProvider
import X.AuthorInfoVerifySelector
import X.AuthorInfoVerifySubscriber
import X.AuthorTagStyleConfig
import X.AuthorTagType
import X.AvatarLoadTarget
import X.AvatarLoaderBuilder
import X.AvatarStackStyle
import X.AvatarStyleInitializer
import X.AwemeAuthorCheck
import X.AwemeOwnerChecker
import X.ButtonProtocol
import X.CardBinder
import X.CollabAnchorReporter
import X.CollabSettings
import X.CollabUserUtils
import X.ColorConstants
import X.ColorResolver
import X.CompactAvatarConfig
import X.CompactSceneStyle
import X.ComponentClickableEventHandler
import X.ConfigChangeDispatcher
import X.ConfigurationFactory
import X.DebugUtils
import X.DensityUtils
import X.DeviceUtils
import X.DimensionUtils
import X.DisposableBag
import X.DrawableUtils
import X.ErrorLogger
import X.EventDispatchVMFactory
import X.EventMapBuilder
import X.EventRegistry
import X.ExpandHelper
import X.ExperimentHelper
import X.FeedCacheChecker
import X.FeedComponentOptimization
import X.FeedFieldMobUtil
import X.FeedLogger
import X.FeedTouchListener
import X.FontScaleChangeCallback
import X.FragmentFinder
import X.FriendsPageChecker
import X.GenreAbilityInitializer
import X.GenreTagLiteSettings
import X.GenreTagSettings
import X.GenreTagStatusSelector
import X.GenreTagStatusSubscriber
import X.HierarchyData
import X.HierarchyDataWrapper
import X.HomepageFollowInitializer
import X.HomepageFollowSettings
import X.IAccountUserService
import X.ImmersiveChecker
import X.InteractAbilityInitializer
import X.InteractAreaExtraConfig
import X.InteractionConfig
import X.InteractionTagClickListener
import X.InteractionTagSettings
import X.LiteTagTrack
import X.LowInterestTagWidthInitializer
import X.MaxTitleWidthInitializer
import X.MixCardChecker
import X.MixCardEventSelector
import X.MixCardEventSubscriber
import X.MobAsyncSettings
import X.MobReporter
import X.ModelConverter
import X.MutualContainerClickListener
import X.NewCellStyleChecker
import X.NewCellStyleInitializer
import X.NicknameShowMobSettings
import X.NicknameShowMobTask
import X.ParamsHolder
import X.PhotoModeRules
import X.PhotoModeSettings
import X.PlaceholderConfig
import X.PlayerOverlayService
import X.PostTimeMarginInitializer
import X.PriorityConfig
import X.ProtocolRegistry
import X.RegionHelper
import X.RelationButtonBinder
import X.RelationViewModelHolder
import X.SceneSwitcher
import X.SchedulerProvider
import X.ScreenUtils
import X.SeriesFeedServiceProvider
import X.ShowSceneSwitchDialogEventBinder
import X.SocialTagView
import X.StartTransitionEventBinder
import X.StorySceneInitializer
import X.StreakServiceHolder
import X.StreakSettings
import X.StreakType
import X.StreakView
import X.StreakViewHost
import X.StringBuilderPool
import X.TagBackgroundSettings
import X.TagLocationListener
import X.TagTrack
import X.TagWidthInitializer
import X.ThemeChangeCallback
import X.ThemeChangeObserver
import X.ThemeContextInitializer
import X.ThemeObserverHub
import X.ThemeObserverSettings
import X.ThreadPoolProvider
import X.TitleEllipsizeSettings
import X.TitleLayoutAction
import X.TitleLayoutListener
import X.TitleMarginInitializer
import X.TitleOnTouchListener
import X.TitleShadowSettings
import X.TitleTextChangeHandler
import X.TitleTextTrack
import X.TitleTreeObserverListener
import X.TitleVerifyInfoProperty
import X.TransitionHelper
import X.VersionGate
import X.VideoEventDispatchSelector
import X.VideoEventDispatchSubscriber
import X.VideoMainStatusSelector
import X.VideoMainStatusSubscriber
import X.VideoStatusSelector
import X.VideoStatusSubscriber
import X.VideoVMFactory
import X.ViewLayoutHelper
import X.ViewModelFactories
import X.ViewModelFactory
import X.ViewUtils
import android.content.Context
import android.content.res.Resources
import android.graphics.drawable.GradientDrawable
import android.text.SpannableStringBuilder
import android.text.TextUtils
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.LinearLayout
import com.bytedance.assem.arch.reused.ReusedUIAssem
import com.bytedance.bpea.transmit.hook.HandlerHook
import com.bytedance.mt.protector.impl.collections.ListProtector
import com.bytedance.tux.icon.TuxIconView
import com.bytedance.tux.input.TuxTextView
import com.ss.android.ugc.aweme.ability.IPhotoSlidesAbility
import com.ss.android.ugc.aweme.aigc.quality.mob.definitions.AIGC
import com.ss.android.ugc.aweme.feed.adapter.VideoEventDispatchViewModel
import com.ss.android.ugc.aweme.feed.adapter.VideoViewModel
import com.ss.android.ugc.aweme.feed.assem.desc.DescExpandModeProtocol
import com.ss.android.ugc.aweme.feed.model.Aweme
import com.ss.android.ugc.aweme.feed.model.InteractionTagInterestLevel
import com.ss.android.ugc.aweme.feed.model.VideoItemParams
import com.ss.android.ugc.aweme.feed.model.getAuthorUid
import com.ss.android.ugc.aweme.feed.model.isPhotoMode
import com.ss.android.ugc.aweme.feed.model.toMutualUser
import com.ss.android.ugc.aweme.friends.model.MutualStruct
import com.ss.android.ugc.aweme.friends.model.MutualUser
import com.ss.android.ugc.aweme.profile.model.User
import com.ss.android.ugc.feed.platform.cell.BaseCellSlotComponent
import com.ss.android.ugc.feed.platform.cell.interact.InteractAreaCommonAbility
import com.ss.android.ugc.feed.platform.componentmanager.protocol.ComponentPriorityProtocol
import online.lihon.tiktok.R

/**
 * Acts as the author-info ability for the interact area, as a priority-protocol component and as
 * an ability provider. provideAbility hands out this same instance, so other components reach the
 * width and title helpers below through it.
 */
class VideoAuthorInfoRelationAssem : BaseCellSlotComponent<VideoItemParams>(), InteractInfoAuthorInfoAbility,
    ComponentPriorityProtocol, AbilityProvider {

    // When featureFlag is negative the values come from lazy delegates, otherwise they are cached in these fields.
    private var homepageFollowCache: Boolean? = null
    private var tagMarginCache: Int? = null
    /**
     * Cache for the genre ability lookup. When the lookup is skipped or finds nothing, this stays
     * null, and getGenrePriorityAbility repeats the check on every call.
     */
    private var genrePriorityAbility: GenrePriorityAbility? = null
    private var postTimeMarginCache: Int? = null
    private var isCollabCache: Boolean? = null
    private var maxTitleWidthCache: Int? = null
    private var tagWidthCache: Int? = null
    private var lowInterestTagWidthCache: Int? = null
    private var avatarStyleCache: AvatarStackStyle? = null
    private var isNewCellStyleCache: Boolean? = null
    private var interactAbilityCache: InteractAreaCommonAbility? = null
    /**
     * Set on each onBind to whether the params are photo slides. When true, colors come from the
     * photo slides controller and shadows are cleared. onViewCreated reads whatever an earlier
     * onBind left here, which is false before the first bind.
     */
    var isCollabVisibleFlag = false

    /**
     * Assigned in onViewCreated. hasTitle and setTextColors test isInitialized before touching it,
     * because they can run before the view exists.
     */
    lateinit var titleView: TuxTextView
    lateinit var postTimeView: TuxTextView
    /**
     * Nullable because findViewById returns null when the inflated layout lacks this id. The
     * streak view is only created inside it when it exists.
     */
    var storyContainer: FrameLayout? = null
    var streakView: StreakView? = null
    var separatorView: View? = null
    lateinit var dividerView: View
    lateinit var tagContainerView: View
    lateinit var tagTextView: TuxTextView
    lateinit var socialTagView: SocialTagView
    lateinit var mutualContainer: LinearLayout
    lateinit var mutualNameView: TuxTextView
    var mutualIconStart: TuxIconView? = null
    lateinit var mutualIconEnd: TuxIconView
    lateinit var collabIconView: TuxIconView
    lateinit var collabTextView: TuxTextView
    lateinit var collabCountView: TuxTextView
    /**
     * Users last bound into socialTagView. When the new list equals this one, bindInteractionTag
     * skips rebinding the avatars. onBind clears it, so every new item is drawn afresh.
     */
    var lastMutualUsers: List<MutualUser>? = null
    /**
     * Set in onBind: it is true when the author is null or has a null or empty nickname.
     */
    var hasNoNickname = false

    /**
     * A negative value selects the lazy delegates below; any other value selects the nullable
     * cache fields. Each getter depends on this pairing, because its !! is only reached when the
     * matching lazy was created.
     */
    val featureFlag: Int = AssemLazyConfig.mode
    /**
     * Colors applied to the title (left) and the post time (right) at the end of onBind. The
     * default -1 is, as an ARGB int, opaque white, and it is also the fallback when no context is
     * available.
     */
    var leftColor = -1
    var rightColor = -1
    /**
     * Forced to false whenever the device config reports isPad() equal to 1; otherwise it follows
     * AuthorInfoSettings.
     */
    val useNewAuthorStyle: Boolean =
        if (AppContext.instance.services().deviceConfig().isPad() == 1) false else AuthorInfoSettings.enabled
    /**
     * Collects the avatar load subscriptions started by loadMutualAvatars.
     */
    val disposables = DisposableBag()

    /**
     * Each of these lazies exists only when featureFlag is negative, and is null otherwise.
     */
    private val avatarStyleLazy: Lazy<AvatarStackStyle>? =
        if (featureFlag < 0) lazy(AvatarStyleInitializer(this)) else null
    /**
     * Passed as the line count to the feed service's title width calculator in
     * getMaxTitleLineWidth.
     */
    val maxLinesValue: Int = 20
    var interestLabel = ""
    /**
     * Holds "high_interest" or "low_interest". It is written by bindInteractionTag and by
     * bindLowInterestTag according to which tag style was finally shown.
     */
    var interestLevelTag = "low_interest"
    val interestLevelMap = HashMap<String, String>()
    private val maxTitleWidthLazy: Lazy<Int>? =
        if (featureFlag < 0) lazy(MaxTitleWidthInitializer(this)) else null
    private val postTimeMarginLazy: Lazy<Int>? =
        if (featureFlag < 0) lazy(PostTimeMarginInitializer()) else null
    private val tagWidthLazy: Lazy<Int>? =
        if (featureFlag < 0) lazy(TagWidthInitializer()) else null
    private val lowInterestTagWidthLazy: Lazy<Int>? =
        if (featureFlag < 0) lazy(LowInterestTagWidthInitializer()) else null
    private val titleMarginLazy: Lazy<Int>? =
        if (featureFlag < 0) lazy(TitleMarginInitializer()) else null
    private val newCellStyleLazy: Lazy<Boolean>? =
        if (featureFlag < 0) lazy(NewCellStyleInitializer(this)) else null

    /**
     * Author-info view model scoped to this component's default owner. onViewCreated subscribes to
     * its show, title, time, verify and label selectors. onBind reads its current state's title,
     * and the tag binders ask it for the tag label.
     */
    val authorInfoVM: VideoAuthorInfoVM by AssemViewModelDelegates.assemViewModel(
        this,
        AssemOwners.defaultOwner(this, VideoAuthorInfoVM::class),
        null,
        ViewModelFactories.DEFAULT,
        AuthorInfoVMKeyProvider(VideoAuthorInfoVM::class),
        null,
        AuthorInfoVMArgs.INSTANCE
    )
    /**
     * Activity-scoped, so the dispatched events and video status are shared with the other
     * components of the same activity. They are resolved lazily on first subscription in
     * onViewCreated.
     */
    private val eventDispatchVMLazy: Lazy<VideoEventDispatchViewModel> =
        AssemViewModelDelegates.activityViewModel(this, VideoEventDispatchViewModel::class, EventDispatchVMFactory.INSTANCE)
    private val videoVMLazy: Lazy<VideoViewModel> =
        AssemViewModelDelegates.activityViewModel(this, VideoViewModel::class, VideoVMFactory.INSTANCE)
    private val interactAbilityLazy: Lazy<InteractAreaCommonAbility?>? =
        if (featureFlag < 0) lazy(InteractAbilityInitializer(this)) else null
    private val genreAbilityLazy: Lazy<GenrePriorityAbility?>? =
        if (featureFlag < 0) lazy(GenreAbilityInitializer(this)) else null
    private val collabVisibleLazy: Lazy<Boolean>? =
        if (featureFlag < 0) lazy(StorySceneInitializer(this)) else null
    /**
     * Created regardless of featureFlag. It supplies the context used to resolve the post time
     * color on story scenes.
     */
    private val themeContextLazy: Lazy<Context> = lazy(ThemeContextInitializer(this))

    /**
     * Registered in onParentSet under this component's ability scope. It always answers false to
     * consumers of DescExpandModeProtocol.
     */
    private val descExpandProtocol = object : DescExpandModeProtocol {
        override fun expandMode(): Boolean {
            return false
        }
    }

    private val homepageFollowLazy: Lazy<Boolean>? =
        if (featureFlag < 0) lazy(HomepageFollowInitializer(this)) else null

    /**
     * Reports whether the cell's scene key is a story page, using the scene service. The first
     * answer is cached, so later changes to hierarchyData do not affect it. onViewCreated uses it
     * to choose the streak type and the post time color.
     */
    fun isCollabVisible(): Boolean {
        if (featureFlag < 0) {
            return collabVisibleLazy!!.value
        }
        var result = isCollabCache
        if (result == null) {
            result = AppServices.instance.sceneService().isStoryPage(hierarchyData.cellInfo?.sceneKey)
            isCollabCache = result
        }
        return result
    }

    override fun hasTitle(): Boolean = this::titleView.isInitialized

    /**
     * Returns the y coordinate of the root view on screen. getLocationOnScreen fills index 0 with
     * x and index 1 with y.
     */
    override fun getScreenTop(): Int {
        val location = IntArray(2)
        view.getLocationOnScreen(location)
        return location[1]
    }

    override fun resolveKey(): String = AssemKeyResolver.resolve(this)

    /**
     * Requires cellData to hold a VideoItemParams. It is true only for photo-mode items when the
     * photo mode config sets blockCheckColor.
     */
    override fun isStoryTag(): Boolean {
        val aweme = (cellData?.item as VideoItemParams).aweme
        return aweme != null && aweme.isPhotoMode() && PhotoModeSettings.getConfig().blockCheckColor
    }

    /**
     * Runs only in the new cell style outside story pages. It hides the genre tag once the
     * estimated title width alone reaches the maximum line width. The bind methods call it after
     * hiding their own chip, so the genre tag can be dropped when the title is still too wide.
     */
    fun refreshTitleLayout() {
        if (isNewCellStyle() && !AppServices.instance.sceneService().isStoryPage(FragmentFinder.getPageKey(this))) {
            if (getTitleWidth((cellData?.item as VideoItemParams).aweme) >= getMaxTitleLineWidth()) {
                getGenrePriorityAbility()?.hideGenreTag()
            }
        }
    }

    /**
     * Pushes null into showUserInfoData, whereas bindParams pushes the current context.
     */
    override fun resetAuthorInfo() {
        authorInfoVM.showUserInfoData.update(null)
    }

    /**
     * The new cell style outside story pages places the author in the title container; every other
     * case uses the left container.
     */
    override fun getContainerKey(): String {
        if (isNewCellStyle() && !AppServices.instance.sceneService().isStoryPage(FragmentFinder.getPageKey(this))) {
            return "title_container_author"
        }
        return "left_container_author"
    }

    /**
     * Acts only for the homepage follow feed or the new time style. Large layouts get a view-tree
     * global layout listener, and the others get a layout callback, both built around this
     * component. onBind and bindAuthorRelation both call it, so it runs twice per bind.
     */
    fun observeTitleLayout() {
        if (!isHomepageFollow() && !VersionGate.useNewTimeStyle()) {
            return
        }
        if (VersionGate.useLargeLayout()) {
            val listener = TitleTreeObserverListener(titleView, TitleLayoutListener(this))
            ViewUtils.addGlobalLayoutListener(titleView.viewTreeObserver, listener)
            return
        }
        ViewLayoutHelper.doOnLayout(titleView, TitleLayoutAction(this))
    }

    /**
     * Keeps the title from being squeezed by the post time. The minimum title width is 86 dp on
     * large layouts and 56 dp otherwise. Example: with a 600 px line, a 168 px minimum, a 12 px
     * time margin, no genre tag and a visible 150 px mutual chip, maxWidth is 600-168-12-0-150 =
     * 270. Under the new time style, a time view narrower than 270 is hidden; otherwise the time
     * view is capped at 270.
     */
    fun ensureTitleViewWidth() {
        if (titleView.parent == null) {
            return
        }
        val minTitleWidth = if (VersionGate.useLargeLayout()) {
            DensityUtils.roundToPx(DimensionUtils.dp(86))
        } else {
            DensityUtils.roundToPx(DimensionUtils.dp(56))
        }
        val titleWidth = titleView.width
        StringBuilderPool.release(
            StringBuilderPool.acquire().append("[ensureTitleViewWidth] title = ").append(titleView.text)
                .append(", width = ").append(titleWidth)
                .append(", minTitleWidth = ").append(minTitleWidth)
        )
        StringBuilderPool.release(
            StringBuilderPool.acquire().append("[ensureTitleViewWidth] time = ").append(postTimeView.text)
                .append(", timeWidth = ").append(postTimeView.width)
        )
        // The title is accepted when it is within 1 dp of the minimum, so rounding does not
        // trigger a resize.
        if (titleWidth >= minTitleWidth - DensityUtils.roundToPx(DimensionUtils.dp(1))) {
            return
        }
        // Without a text layout there is nothing to measure yet, so the method stops.
        val layout = titleView.layout ?: return
        // A title whose last line is not ellipsized and that has a positive width already fits. A
        // zero width goes on to the shrink step even when nothing is ellipsized.
        if (layout.getEllipsisCount(layout.lineCount - 1) <= 0 && titleWidth > 0) {
            return
        }
        val genreTagWidth = getGenrePriorityAbility()?.getGenreTagWidth() ?: 0
        // The mutual chip only takes room when it is visible; a gone chip counts as 0.
        val collabWidth = if (mutualContainer.visibility == View.VISIBLE) mutualContainer.width else 0
        val postTimeParams = postTimeView.layoutParams
        val maxWidth = getMaxTitleLineWidth() - minTitleWidth -
            (if (postTimeParams is ViewGroup.MarginLayoutParams) postTimeParams.marginStart else 0) -
            genreTagWidth - collabWidth
        val logParams = postTimeView.layoutParams
        StringBuilderPool.release(
            StringBuilderPool.acquire().append("[ensureTitleViewWidth] maxTitleLineWidth = ").append(getMaxTitleLineWidth())
                .append(", maxWidth = ").append(maxWidth)
                .append(", minTitleWidth = ").append(minTitleWidth)
                .append(", genreTagWidth = ").append(genreTagWidth)
                .append(", collabWidth = ").append(collabWidth)
                .append(", postTimeView.marginStart = ")
                .append(if (logParams is ViewGroup.MarginLayoutParams) logParams.marginStart else 0)
        )
        if (VersionGate.useNewTimeStyle()) {
            if (postTimeView.width < maxWidth) {
                ViewUtils.setTextViewVisibility(postTimeView, View.GONE)
                return
            }
        }
        postTimeView.maxWidth = maxWidth
    }

    /**
     * Builds the avatar stack style once and caches it. With RegionHelper enabled, the size is
     * RegionHelper's avatar size minus 2 dp, clamped at 0, so a size of 20 gives 18 dp and a size
     * of 1 gives 0. Otherwise compact scenes use CompactAvatarConfig's size, and every other scene
     * uses 16 dp. The border is 1 dp. getMutualWidth and loadMutualAvatars both read this style.
     */
    fun getAvatarStyle(): AvatarStackStyle {
        if (featureFlag < 0) {
            return avatarStyleLazy!!.value
        }
        var style = avatarStyleCache
        if (style == null) {
            var sizeDp: Int
            if (RegionHelper.isEnabled()) {
                sizeDp = RegionHelper.getAvatarSize() - 2
                if (sizeDp < 0) {
                    sizeDp = 0
                }
            } else {
                sizeDp = if (CompactSceneStyle.isCompactScene(hierarchyData.cellInfo?.pageType)) {
                    CompactAvatarConfig.getAvatarSize()
                } else {
                    16
                }
            }
            val size = DensityUtils.roundToPx(DimensionUtils.dp(sizeDp))
            val border = DensityUtils.roundToPx(DimensionUtils.dp(1))
            style = AvatarStackStyle(
                size, border, null, 0, 2, 0.875f, 0.0f, 0, 0, null, null, false, false, false, null
            )
            avatarStyleCache = style
        }
        return style
    }

    /**
     * The author check comes first, so a user who is both author and collaborator is reported as
     * "author". Collaborator uids are gathered into a set, which is empty when the item has no
     * collab info.
     */
    fun getViewerRole(): String {
        val curUser = (AccountProxy.userService() as IAccountUserService).curUser
        val collaboratorUids: Set<String?> = (cellData?.item as VideoItemParams?)?.aweme?.collabInfo?.collaborators
            ?.map { it.user.uid }?.toSet() ?: emptySet()
        val uid = curUser.uid
        val authorUid = (cellData?.item as VideoItemParams?)?.aweme?.getAuthorUid()
        if (uid == authorUid) {
            return "author"
        }
        if (collaboratorUids.contains(uid)) {
            return "collaber"
        }
        return "user"
    }

    /**
     * Requires the homepage follow setting to be on and the item's event type to be exactly
     * "homepage_follow". The first result is cached.
     */
    fun isHomepageFollow(): Boolean {
        if (featureFlag < 0) {
            return homepageFollowLazy!!.value
        }
        var result = homepageFollowCache
        if (result == null) {
            result = HomepageFollowSettings.enabledLazy.value as Boolean &&
                (cellData?.item as VideoItemParams).eventType == "homepage_follow"
            homepageFollowCache = result
        }
        return result
    }

    /**
     * Attaches to the ability manager before registering, so that scopeOf(this) names the scope
     * this component has just joined. Only then is the desc expand protocol published in that
     * scope.
     */
    override fun onParentSet() {
        super.onParentSet()
        AbilityManager.attach(this)
        ProtocolRegistry.register(
            AbilityManager.scopeOf(this),
            DescExpandModeProtocol::class.java,
            listOf(descExpandProtocol)
        )
    }

    /**
     * Looks the ability up only in the new cell style outside story pages; every other case yields
     * null. Because only a non-null cache short-circuits, a null result is recomputed on every
     * call.
     */
    fun getGenrePriorityAbility(): GenrePriorityAbility? {
        if (featureFlag < 0) {
            return genreAbilityLazy!!.value
        }
        var ability = genrePriorityAbility
        if (ability == null) {
            if (isNewCellStyle() && !AppServices.instance.sceneService().isStoryPage(FragmentFinder.getPageKey(this))) {
                ability = AbilityManager.find(AbilityManager.scopeOf(this), GenrePriorityAbility::class.java, null)
            }
            genrePriorityAbility = ability
        }
        return ability
    }

    override fun getItemView(): View = view

    /**
     * Binds the collaborator or mutual-user chip. Nothing happens when collab is disabled, and
     * that also skips the final observeTitleLayout. Style 1 uses the mutual container. Style 3
     * uses the collab icon, count and text views. Any other style binds nothing but still observes
     * the title layout.
     */
    fun bindAuthorRelation(aweme: Aweme) {
        if (!CollabSettings.isEnabled()) {
            return
        }
        val style = CollabSettings.getStyle()
        if (style != 1) {
            if (style == 3) {
                val params = cellData?.item as VideoItemParams?
                val collabUsers = if (AuthorInfoRelationHelper.isProfileScene(params)) {
                    val profileUid = (cellData?.item as VideoItemParams).baseFeedPageParams?.param?.uid ?: ""
                    CollabUserUtils.getProfileCollaborators(aweme, profileUid)
                } else {
                    CollabUserUtils.getCollaborators(aweme)
                }
                // Copied into a mutable list so that the display author can be inserted at the
                // front below.
                val userList = ArrayList<User>(collabUsers)
                val uid = (cellData?.item as VideoItemParams).baseFeedPageParams?.param?.uid ?: ""
                val eventType = (cellData?.item as VideoItemParams).baseFeedPageParams?.eventType ?: ""
                val displayAuthor = CollabUserUtils.getDisplayAuthor(aweme, uid, eventType)
                val canJump = CollabUserUtils.canJumpToCollab(aweme)
                // When the item can jump to the collab view, all four views, the title included,
                // share one click reporter. Otherwise their listeners are left as they were.
                if (canJump) {
                    for (clickView in listOf<View>(collabIconView, collabCountView, collabTextView, titleView)) {
                        ViewUtils.setOnClickListenerCompat(CollabAnchorReporter(this, aweme), clickView)
                    }
                }
                // With no collaborators, a jumpable item shows a fixed string in the text view,
                // together with the count view. A non-jumpable item hides all three views and lets
                // refreshTitleLayout reconsider the genre tag.
                if (userList.isEmpty()) {
                    if (canJump) {
                        ViewUtils.setIconViewVisibility(collabIconView, View.GONE)
                        ViewUtils.setTextViewVisibility(collabCountView, View.VISIBLE)
                        ViewUtils.setTextViewVisibility(collabTextView, View.VISIBLE)
                        collabTextView.text = view.context.getString(2131829260)
                    } else {
                        ViewUtils.setIconViewVisibility(collabIconView, View.GONE)
                        ViewUtils.setTextViewVisibility(collabTextView, View.GONE)
                        ViewUtils.setTextViewVisibility(collabCountView, View.GONE)
                        refreshTitleLayout()
                    }
                } else {
                    ViewUtils.setTextViewVisibility(collabCountView, View.VISIBLE)
                    ViewUtils.setIconViewVisibility(collabIconView, View.VISIBLE)
                    // The display author is prepended, so the avatar pair is the author plus the
                    // first collaborator. When there is no display author, no avatars are loaded
                    // at all.
                    if (displayAuthor != null) {
                        ListProtector.add(userList, 0, displayAuthor)
                        val avatarUsers = userList.take(2).map {
                            MutualUser(it.uid ?: "", it.nickname ?: "", it.avatarThumb, it.avatarThumb, "", null)
                        }
                        loadMutualAvatars(MutualStruct(0, 2, avatarUsers, 0), collabIconView)
                    }
                    // Two users means one name is shown. The name is the second user's nickname
                    // when it is not null, falls back to uniqueId, and ends up empty when both are
                    // null.
                    if (userList.size == 2) {
                        val secondUser = ListProtector.get(userList, 1) as User
                        var name = ""
                        val nickname = secondUser.nickname
                        if (nickname == null) {
                            val uniqueId = secondUser.uniqueId
                            if (uniqueId != null) {
                                name = uniqueId
                            }
                        } else {
                            name = nickname
                        }
                        val titleWidth = getTitleWidth(aweme)
                        // Worked example with RegionHelper off: avatars take 32 dp plus 8 dp, say
                        // 120 px. With a 300 px title, a 150 px name and a 40 px count string, the
                        // total is 610 against a 600 px line. Hiding a 198 px genre tag brings it
                        // to 412, so the name stays. Only when the total still exceeds the line is
                        // the name replaced by the one-count plural string.
                        val avatarWidth = (getMutualWidth(2) + DensityUtils.roundToPx(DimensionUtils.dp(8))).toFloat()
                        val withName = avatarWidth + collabTextView.paint.measureText(name)
                        val totalWidth = titleWidth +
                            (withName + collabCountView.paint.measureText(view.context.getString(2131829259)))
                        if (totalWidth > getMaxTitleLineWidth()) {
                            val ability = getGenrePriorityAbility()
                            if (totalWidth - (ability?.hideGenreTag() ?: 0) > getMaxTitleLineWidth()) {
                                name = AppContextProvider.getContext().resources.getQuantityString(2131755159, 1, 1)
                            }
                        }
                        ViewUtils.setTextViewVisibility(collabTextView, View.VISIBLE)
                        collabTextView.text = name
                    } else {
                        ViewUtils.setTextViewVisibility(collabTextView, View.VISIBLE)
                        collabTextView.text = AppContextProvider.getContext().resources
                            .getQuantityString(2131755159, userList.size - 1, userList.size - 1)
                    }
                }
            }
        } else if (this::mutualContainer.isInitialized) {
            val params = cellData?.item as VideoItemParams?
            val users: List<User> = if (AuthorInfoRelationHelper.isProfileScene(params)) {
                val profileUid = (cellData?.item as VideoItemParams).baseFeedPageParams?.param?.uid ?: ""
                CollabUserUtils.getProfileCollaborators(aweme, profileUid)
            } else {
                CollabUserUtils.getCollaborators(aweme)
            }
            // Reads the hierarchy data published for this cell. When it is missing, an empty
            // HierarchyData is used. In debug builds the miss is also logged and the cell name is
            // set to "cell_unknown".
            val wrapper = AssemDataLazy(
                checkSupervisorPrepared(),
                AssemDataKey(this, HierarchyDataWrapper::class.java, null)
            ).value as HierarchyDataWrapper?
            var data = wrapper?.data
            if (data == null) {
                data = HierarchyData()
                if (DebugUtils.isDebug()) {
                    ErrorLogger.logError("can not find hierarchyData: cellContext")
                    data.cellName = "cell_unknown"
                }
            }
            // Compact scenes restyle the name, the container and the start icon before any width
            // is measured.
            val isCompact = CompactSceneStyle.isCompactScene(data.cellInfo?.pageType)
            val container = mutualContainer
            // The chip height is fixed at 22 dp while AwemeAuthorCheck is enabled; the tag
            // container gets the same height in bindInteractionTag.
            if (AwemeAuthorCheck.isEnabled()) {
                container.layoutParams.height = DensityUtils.roundToPx(DimensionUtils.dp(22))
            }
            if (isCompact) {
                CompactSceneStyle.applyToText(mutualNameView)
                CompactSceneStyle.applyToContainer(mutualContainer)
                CompactSceneStyle.applyToIcon(mutualIconStart)
            }
            ViewUtils.setOnClickListenerCompat(MutualContainerClickListener(container, this, aweme), container)
            // With no users, a jumpable item shows the chip with a fixed string and no avatar,
            // except on tablet layouts, where the chip is gone. Otherwise the chip is hidden and
            // the title layout is refreshed.
            if (users.isEmpty()) {
                if (CollabUserUtils.canJumpToCollab(aweme)) {
                    ViewUtils.setLinearLayoutVisibility(
                        if (DeviceUtils.isTabletLayout(context)) View.GONE else View.VISIBLE,
                        mutualContainer
                    )
                    mutualNameView.text = view.context.getString(2131829268)
                    ViewUtils.setIconViewVisibility(mutualIconEnd, View.GONE)
                } else {
                    ViewUtils.setLinearLayoutVisibility(View.GONE, mutualContainer)
                    refreshTitleLayout()
                }
            } else {
                val nameView = mutualNameView
                ViewUtils.setLinearLayoutVisibility(
                    if (!DeviceUtils.isTabletLayout(context)) View.VISIBLE else View.GONE,
                    mutualContainer
                )
                val titleWidth = getTitleWidth(aweme)
                val containerParams = mutualContainer.layoutParams
                // The chip's own room is its start margin, its start and end padding, and 8 dp.
                // This is added to every width estimate below.
                val containerMargin =
                    if (containerParams is ViewGroup.MarginLayoutParams) containerParams.marginStart else 0
                val extraWidth = containerMargin + mutualContainer.paddingStart + mutualContainer.paddingEnd +
                    DensityUtils.roundToPx(DimensionUtils.dp(8))
                if (users.size == 1) {
                    // An empty nickname falls back to uniqueId, or to "" when that is null. A null
                    // nickname goes straight to "", which differs from the collab branch above.
                    val user = users.first()
                    var nickname = user.nickname
                    if (nickname != null) {
                        if (nickname.length == 0) {
                            nickname = user.uniqueId
                            if (nickname == null) {
                                nickname = ""
                            }
                        }
                    } else {
                        nickname = ""
                    }
                    // The budget is the extra room, the default avatar, the name, one avatar and
                    // the title. When it exceeds the line, the genre tag is hidden and its width
                    // subtracted. If it is still too wide, only the name is hidden; the avatar is
                    // always shown.
                    var totalWidth = extraWidth + getDefaultAvatarWidth() + nameView.paint.measureText(nickname) +
                        getMutualWidth(1) + titleWidth
                    if (totalWidth > getMaxTitleLineWidth()) {
                        totalWidth -= (getGenrePriorityAbility()?.hideGenreTag() ?: 0).toFloat()
                    }
                    if (totalWidth > getMaxTitleLineWidth()) {
                        ViewUtils.setTextViewVisibility(nameView, View.GONE)
                    } else {
                        ViewUtils.setTextViewVisibility(nameView, View.VISIBLE)
                        nameView.text = nickname
                    }
                    val mutualUsers = users.map {
                        MutualUser(it.uid ?: "", it.nickname ?: "", it.avatarThumb, it.avatarThumb, "", null)
                    }
                    val struct = MutualStruct(0, 1, mutualUsers, 0)
                    ViewUtils.setIconViewVisibility(mutualIconEnd, View.VISIBLE)
                    loadMutualAvatars(struct, mutualIconEnd)
                } else {
                    // Two or more users: the name view shows a plural count of all users, and at
                    // most two avatars are drawn.
                    ViewUtils.setTextViewVisibility(nameView, View.VISIBLE)
                    val shownUsers = users.take(2)
                    val quantityString = AppContextProvider.getContext().resources
                        .getQuantityString(2131755161, users.size, users.size)
                    var totalWidth = extraWidth + getDefaultAvatarWidth() + nameView.paint.measureText(quantityString) +
                        getMutualWidth(shownUsers.size) + titleWidth
                    if (totalWidth > getMaxTitleLineWidth()) {
                        totalWidth -= (getGenrePriorityAbility()?.hideGenreTag() ?: 0).toFloat()
                    }
                    // Example: with a 620 px total, a 90 px plural label and a 20 px digit,
                    // shortWidth is 620-(90-20) = 550. Against a 600 px line the avatars stay;
                    // against a 540 px line they are hidden, and only the number remains.
                    if (totalWidth > getMaxTitleLineWidth()) {
                        // Fall back to the plain count when the full text does not fit.
                        val countText = users.size.toString()
                        val shortWidth = totalWidth -
                            (nameView.paint.measureText(quantityString) - nameView.paint.measureText(countText))
                        nameView.text = countText
                        if (shortWidth > getMaxTitleLineWidth()) {
                            ViewUtils.setIconViewVisibility(mutualIconEnd, View.GONE)
                        } else {
                            ViewUtils.setIconViewVisibility(mutualIconEnd, View.VISIBLE)
                            val count = shownUsers.size
                            val mutualUsers = shownUsers.map {
                                MutualUser(it.uid ?: "", it.nickname ?: "", it.avatarThumb, it.avatarThumb, "", null)
                            }
                            val struct = MutualStruct(0, count, mutualUsers, 0)
                            loadMutualAvatars(struct, mutualIconEnd)
                        }
                    } else {
                        nameView.text = quantityString
                        ViewUtils.setIconViewVisibility(mutualIconEnd, View.VISIBLE)
                        val count = shownUsers.size
                        val mutualUsers = shownUsers.map {
                            MutualUser(it.uid ?: "", it.nickname ?: "", it.avatarThumb, it.avatarThumb, "", null)
                        }
                        val struct = MutualStruct(0, count, mutualUsers, 0)
                        loadMutualAvatars(struct, mutualIconEnd)
                    }
                }
            }
        }
        // This runs for both styles and for styles that bind nothing, but never when collab is
        // disabled.
        observeTitleLayout()
    }

    /**
     * Binds the interaction tag only when InteractionTagSettings' mode is positive; any other mode
     * just refreshes the title layout. The tag takes the high-interest style with avatars when
     * that fits, and the low-interest style otherwise. The tag container is then shown, except on
     * tablet layouts, and gets a click listener.
     */
    fun bindInteractionTag(aweme: Aweme) {
        if (InteractionTagSettings.getMode() > 0) {
            // For branded content on someone else's item, tagged business accounts whose
            // invitationStatus is not 2 are removed from the item's own list in place. They are
            // collected first, because removing while iterating the same list would throw
            // ConcurrentModificationException.
            val isOwn = AwemeOwnerChecker.isOwnAweme(aweme)
            if (!isOwn) {
                val commerceInfo = aweme.commerceVideoAuthInfo
                if (commerceInfo != null && commerceInfo.isBrandedContent()) {
                    val taggedUsers = aweme.interactionTagInfo?.taggedUsers
                    if (taggedUsers != null) {
                        // Branded content hides business accounts that have not accepted the invitation.
                        val toRemove = taggedUsers.filter { it.isBusinessAccount() && it.invitationStatus != 2 }
                        for (user in toRemove) {
                            taggedUsers.remove(user)
                        }
                    }
                }
            }
            // An item without tag info hides the container and returns early, which skips the
            // tablet and click handling below.
            if (aweme.interactionTagInfo == null) {
                ViewUtils.setViewVisibility(View.GONE, tagContainerView)
                refreshTitleLayout()
                return
            }
            if (AwemeAuthorCheck.isEnabled()) {
                tagContainerView.layoutParams.height = DensityUtils.roundToPx(DimensionUtils.dp(22))
            }
            val tagInfo = aweme.interactionTagInfo
            // Only high-interest tags try the avatar style. Up to two tagged users of that level
            // become MutualUsers, and the rest are ignored.
            if (tagInfo != null && tagInfo.interestLevel == InteractionTagInterestLevel.HIGH.getLevel()) {
                var titleWidth = getTitleWidth(aweme)
                val mutualUsers = ArrayList<MutualUser>()
                val highUsers = aweme.interactionTagInfo?.taggedUsers
                    ?.filter { it.interestLevel == InteractionTagInterestLevel.HIGH.getLevel() }
                if (highUsers != null) {
                    for (user in highUsers) {
                        mutualUsers.add(user.toMutualUser())
                        if (mutualUsers.size == 2) {
                            break
                        }
                    }
                }
                val tagText = tagTextView
                val tagIcon = socialTagView
                val label = authorInfoVM.getTagLabel(aweme)
                val titleMargin = getTitleMargin()
                // The tag icon allowance is 14 dp under AwemeAuthorCheck and 16 dp otherwise,
                // cached after the first use.
                var tagWidth: Int?
                if (featureFlag < 0) {
                    tagWidth = tagWidthLazy!!.value
                } else {
                    tagWidth = tagWidthCache
                    if (tagWidth == null) {
                        tagWidth = if (AwemeAuthorCheck.isEnabled()) 14 else 16
                        tagWidthCache = tagWidth
                    }
                }
                // Example: an 8 dp margin plus a 16 dp icon plus 12 gives 36 dp, say 108 px, and a
                // 120 px label brings it to 228. Two avatars add 34 dp, say 102 px, for 330. With
                // a 300 px title the total is 630, at least the 600 px line, so the genre tag is
                // hidden. If the tag was 198 px, the total is 432 and the high style is shown.
                var width = DensityUtils.roundToPx(DimensionUtils.dp(titleMargin + tagWidth + 12)) +
                    tagText.paint.measureText(label)
                if (mutualUsers.size > 0) {
                    width += (if (mutualUsers.size == 1) {
                        DensityUtils.roundToPx(DimensionUtils.dp(22))
                    } else {
                        DensityUtils.roundToPx(DimensionUtils.dp(34))
                    }).toFloat()
                }
                // These comparisons use >=, so a tag that would exactly fill the line also counts
                // as too wide.
                if (titleWidth + width >= getMaxTitleLineWidth()) {
                    titleWidth -= getGenrePriorityAbility()?.hideGenreTag() ?: 0
                }
                // When even hiding the genre tag does not make room, the low-interest style is
                // used and the tagged-user avatars are hidden.
                if (width + titleWidth >= getMaxTitleLineWidth()) {
                    bindLowInterestTag(aweme)
                    ViewUtils.setSocialTagVisibility(tagIcon, View.GONE)
                } else {
                    if (mutualUsers.size > 0) {
                        ViewUtils.setSocialTagVisibility(tagIcon, View.VISIBLE)
                        if (lastMutualUsers != mutualUsers) {
                            tagIcon.bindUsers(MutualStruct(0, mutualUsers.size, mutualUsers, 0), 4)
                        }
                        lastMutualUsers = mutualUsers
                    } else {
                        ViewUtils.setSocialTagVisibility(tagIcon, View.GONE)
                    }
                    tagText.text = label
                    interestLevelTag = "high_interest"
                    ViewUtils.setViewVisibility(View.VISIBLE, tagContainerView)
                }
            } else {
                bindLowInterestTag(aweme)
            }
            // This runs after either style and overrides their VISIBLE with GONE on tablet
            // layouts.
            ViewUtils.setViewVisibility(
                if (DeviceUtils.isTabletLayout(context)) View.GONE else View.VISIBLE,
                tagContainerView
            )
            ViewUtils.setOnClickListenerCompat(InteractionTagClickListener(this, aweme), tagContainerView)
            return
        }
        refreshTitleLayout()
    }

    /**
     * Pushes the current context into showUserInfoData, which drives the show subscriber;
     * resetAuthorInfo pushes null instead.
     */
    override fun bindParams(params: VideoItemParams) {
        val vm = authorInfoVM
        val currentContext = context
        vm.showUserInfoData.update(currentContext)
    }

    /**
     * Acts only when TitleEllipsizeSettings' mode is 1. A one-character title gets no ellipsis,
     * and any other title, null included, is truncated at the end. Other modes leave the ellipsize
     * setting untouched.
     */
    fun updateTitleEllipsize(text: CharSequence?) {
        val mode = (TitleEllipsizeSettings.modeLazy.value as Number).toInt()
        if (mode == 1) {
            var singleChar = false
            if (text != null) {
                val content = text.toString()
                if (content.length == 1) {
                    singleChar = true
                }
            }
            if (singleChar) {
                titleView.ellipsize = null
                return
            }
            titleView.ellipsize = TextUtils.TruncateAt.END
        }
    }

    /**
     * Under the new time style the post time uses Tux font 62 and is centered vertically (gravity
     * 16 is Gravity.CENTER_VERTICAL); otherwise it uses font 42. Font failures are logged rather
     * than thrown, so binding continues. The theme observer is tied to this component as its
     * lifecycle owner.
     */
    override fun onBindView(view: View) {
        if (ThemeObserverSettings.isEnabled()) {
            ThemeObserverHub.instance.get().themeLiveData().observe(this, ThemeChangeObserver(this))
        }
        try {
            if (VersionGate.useNewTimeStyle()) {
                postTimeView.setTuxFont(62)
                val params = postTimeView.layoutParams
                if (params is LinearLayout.LayoutParams) {
                    params.gravity = 16
                }
            } else {
                postTimeView.setTuxFont(42)
            }
        } catch (e: Exception) {
            ErrorLogger.logException(e)
        }
        if (VersionGate.useLargeLayout()) {
            if (this::postTimeView.isInitialized) {
                ViewUtils.setTextChangeHandler(postTimeView, ColorConstants.INSTANCE)
            }
        }
    }

    /**
     * Gives the width of an avatar stack of count users. With RegionHelper off it is 32 dp for
     * more than one user, and 18 dp for one or none. With it on, the width is twice the border,
     * plus the size, plus size × overlapRatio for each extra avatar. For example, a 48 px size, a
     * 0.5 ratio and a 3 px border give 6+48+24 = 78 px for two users.
     */
    fun getMutualWidth(count: Int): Int {
        if (!RegionHelper.isEnabled()) {
            if (count > 1) {
                return DensityUtils.roundToPx(DimensionUtils.dp(32))
            }
            return DensityUtils.roundToPx(DimensionUtils.dp(18))
        }
        val overlapCount = (count - 1).coerceAtLeast(0)
        val overlapWidth = (getAvatarStyle().size * getAvatarStyle().overlapRatio * overlapCount).toInt()
        return getAvatarStyle().borderWidth * 2 + getAvatarStyle().size + overlapWidth
    }

    /**
     * The author info is hidden if any one of three checks holds. RelationHelper may flag the
     * text. The series feed helper, when present, may ask to hide the author for this item and
     * event type. Or empty descriptions are set to be hidden and the text is empty.
     */
    fun shouldHideAuthorInfo(text: String?): Boolean {
        if (AuthorInfoRelationHelper.isAuthorInfoHidden(text) == true) {
            return true
        }
        val service = SeriesFeedServiceProvider.get()
        if (service != null) {
            val helper = service.getSeriesFeedHelper()
            if (helper != null) {
                val aweme = (cellData?.item as VideoItemParams).aweme
                if (helper.shouldHideAuthor(aweme, (cellData?.item as VideoItemParams).mEventType)) {
                    return true
                }
            }
        }
        return FeedComponentOptimization.shouldHideEmptyDesc((cellData?.item as VideoItemParams).aweme) &&
            TextUtils.isEmpty(text)
    }

    override fun eventInit(registry: EventRegistry) {
        registry.register("event_component_clickable", ComponentClickableEventHandler(this))
    }

    /**
     * Binds the tag in its low-interest style and always makes the container visible. The icon
     * allowance is 12 dp under AwemeAuthorCheck and 14 dp otherwise. After the genre tag is
     * hidden, a label that still does not fit is replaced by the number of tagged users, or by 1
     * when that list is missing.
     */
    fun bindLowInterestTag(aweme: Aweme) {
        interestLevelTag = "low_interest"
        val tagText = tagTextView
        val label = authorInfoVM.getTagLabel(aweme)
        val titleMargin = getTitleMargin()
        var tagWidth: Int?
        if (featureFlag < 0) {
            tagWidth = lowInterestTagWidthLazy!!.value
        } else {
            tagWidth = lowInterestTagWidthCache
            if (tagWidth == null) {
                tagWidth = if (AwemeAuthorCheck.isEnabled()) 12 else 14
                lowInterestTagWidthCache = tagWidth
            }
        }
        val width = DensityUtils.roundToPx(DimensionUtils.dp(titleMargin + tagWidth + 12)) +
            tagText.paint.measureText(label)
        var titleWidth = getTitleWidth(aweme)
        if (titleWidth + width >= getMaxTitleLineWidth()) {
            titleWidth -= getGenrePriorityAbility()?.hideGenreTag() ?: 0
        }
        if (titleWidth + width >= getMaxTitleLineWidth()) {
            val size = aweme.interactionTagInfo?.taggedUsers?.size ?: 1
            tagText.text = size.toString()
        } else {
            tagText.text = label
        }
        ViewUtils.setViewVisibility(View.VISIBLE, tagContainerView)
    }

    /**
     * The order matters: the tag is bound before the relation chip, so both estimate against the
     * same title, and either may hide the genre tag. The component registers with the interact
     * area only when the state has a title, and that title is non-empty or empty descriptions are
     * not being hidden.
     */
    override fun onBind(params: VideoItemParams) {
        val title = (authorInfoVM.getCurrentState() as AuthorInfoState).title
        if (title != null && (!FeedComponentOptimization.shouldHideEmptyDesc(params.aweme) || !TextUtils.isEmpty(title))) {
            getInteractAreaAbility()?.registerAuthorInfo(this)
        }
        // Clears the avatar memo so that the new item's tagged users are always bound.
        lastMutualUsers = null
        bindInteractionTag(params.aweme)
        bindAuthorRelation(params.aweme)
        val aweme = params.aweme
        val hasRelationLabel = !TextUtils.isEmpty(ButtonProtocol.getRelationLabel(params.mEventType, null, aweme))
        val eventType = params.mEventType
        val currentAweme = params.aweme
        if (currentAweme != null) {
            // Marks whether the item came from the feed cache: 1 if it did, 0 if not.
            val fromCache = if (FeedCacheChecker.isFromCache(currentAweme.aid)) 1 else 0
            try {
                // When both async settings are on, the event is built and sent on a background
                // thread. Otherwise the same fields are assembled here, logged and reported on the
                // calling thread.
                if (MobAsyncSettings.isEnabled() && NicknameShowMobSettings.isAsync()) {
                    ThreadPoolProvider.background()
                        .execute(NicknameShowMobTask(eventType, fromCache, currentAweme, hasRelationLabel, params))
                } else {
                    val builder = EventMapBuilder()
                    builder.appendParam("enter_from", eventType)
                    builder.appendInt(fromCache, "cache")
                    builder.appendInt(FeedFieldMobUtil.getNicknameStatus(currentAweme, hasRelationLabel, params), "status")
                    builder.appendInt(if (currentAweme.isAd) 1 else 0, "is_ad")
                    builder.appendParam("aid", currentAweme.aid)
                    builder.appendParam("log_id", currentAweme.logPbBean?.imprId)
                    val map = builder.map
                    FeedLogger.instance.info(
                        "common_feed", "FeedFiledMobForServerUtil",
                        StringBuilderPool.release(StringBuilderPool.acquire().append("nickname_show=").append(map))
                    )
                    MobReporter.report("nickname_show", map)
                }
            } catch (e: Throwable) {
                // Event reporting must not break binding.
            }
        }
        val authorNickname = params.aweme.author?.nickname
        // The author has no nickname when the author is null, or the nickname is null or empty.
        hasNoNickname = !(params.aweme.author != null && authorNickname != null && authorNickname.length != 0)
        observeTitleLayout()
        // The streak view binds only for a non-empty author uid, and only if onViewCreated created
        // one.
        if (StreakSettings.isEnabled()) {
            val authorUid = (cellData?.item as VideoItemParams).aweme.getAuthorUid()
            if (authorUid != null && authorUid.length != 0) {
                streakView?.bind(1, authorUid, null, true)
            }
        }
        if (params.aweme.author != null) {
            AppContext.instance.services().feedService().preloadAuthorInfo()
        }
        // Photo slides take both colors from the slides controller when it provides them, and
        // otherwise keep the previous values; the time shadow is cleared. Other items resolve the
        // er and eu theme attributes, with -1 when there is no context.
        isCollabVisibleFlag = PhotoModeRules.isPhotoSlides(params)
        if (isCollabVisibleFlag) {
            val ability = AbilityManager.find(AbilityManager.scopeOf(this), IPhotoSlidesAbility::class.java, null)
            val colors = ability?.getPhotoSlidesController()?.getTextColors()
            if (colors != null) {
                leftColor = colors.first.toInt()
                rightColor = colors.second.toInt()
            }
            postTimeView.setShadowLayer(0f, 0f, 0f, 0)
        } else {
            val titleContext = context
            leftColor = titleContext?.let { AttrResolver.resolveColor(R.attr.er, it) } ?: -1
            val timeContext = context
            rightColor = timeContext?.let { AttrResolver.resolveColor(R.attr.eu, it) } ?: -1
        }
        titleView.setTextColor(leftColor)
        postTimeView.setTextColor(rightColor)
    }

    /**
     * Finds and styles every view that later binds rely on, so it must run before onBind. It also
     * wires the view model subscriptions, configuration callbacks and tracking binders. It may
     * finish early once the AI theater dialog binder is bound.
     */
    override fun onViewCreated(view: View) {
        super.onViewCreated(view)
        postTimeView = view.findViewById(R.id.tv_post_time)
        // Homepage follow centers the post time vertically with gravity 16, matching the new time
        // style in onBindView.
        if (isHomepageFollow()) {
            val params = postTimeView.layoutParams
            if (params is LinearLayout.LayoutParams) {
                params.gravity = 16
            }
        }
        dividerView = view.findViewById(R.id.uuy)
        storyContainer = view.findViewById(R.id.xfl)
        // A streak view is created only inside the story container, and only on friends pages or
        // story scenes. Story scenes use the STORY type.
        if (StreakSettings.isEnabled()) {
            val container = storyContainer
            if (container != null) {
                if (FriendsPageChecker.isFriendsPage(hierarchyData.cellInfo?.pageType) || isCollabVisible()) {
                    val type = if (isCollabVisible()) StreakType.STORY else StreakType.FRIENDS
                    val streak = StreakServiceHolder.get().createStreakView(container.context, type, StreakViewHost(container))
                    streakView = streak
                    streak?.initialize()
                }
            }
        }
        // Adds a 2 dp, 2 px-down text shadow to the post time while AwemeAuthorCheck is on, except
        // for photo slides or when the zs attribute does not resolve.
        if (AwemeAuthorCheck.isEnabled() && !isCollabVisibleFlag) {
            val shadowColor = AttrResolver.resolveColor(R.attr.zs, view.context)
            if (shadowColor != null) {
                postTimeView.setShadowLayer(DimensionUtils.dp(2), 0f, 2f, shadowColor)
            }
        }
        // In the new cell style outside story pages, an ExpandHelper is posted with the parent
        // view. Failures are logged so that view creation goes on.
        if (isNewCellStyle() && !AppServices.instance.sceneService().isStoryPage(FragmentFinder.getPageKey(this))) {
            try {
                val parent = this.view.parent
                if (parent is ViewGroup) {
                    HandlerHook.viewPost(parent, ExpandHelper(this, parent))
                }
            } catch (e: Exception) {
                ErrorLogger.logException(e)
            }
        }
        // titleView is assigned only here, so hasTitle is false until this line runs.
        titleView = view.findViewById(R.id.title)
        RelationButtonBinder.bind(titleView, RelationViewModelHolder.titleStyleLazy.value as ViewModelFactory)
        // Ad items get the title touch listener; other items get the feed touch listener only when
        // the touch mode is 0.
        if (AdDataUtils.isAdAweme((cellData?.item as VideoItemParams).aweme)) {
            titleView.setOnTouchListener(TitleOnTouchListener())
        } else if (ConfigurationFactory.getTouchMode() == 0) {
            titleView.setOnTouchListener(FeedTouchListener())
        }
        if (TitleShadowSettings.disableShadow() || isCollabVisibleFlag) {
            titleView.setShadowLayer(0f, 0f, 0f, 0)
        }
        ViewUtils.setTextChangeHandler(titleView, TitleTextChangeHandler(this))
        if (!VersionGate.useNewTimeStyle()) {
            // The old time style keeps the title at least 14 sp, converted to pixels with the
            // scaled density and rounded by adding 0.5.
            titleView.setMinTextSize(14f * Resources.getSystem().displayMetrics.scaledDensity + 0.5f)
        }
        // When the layout has the y67 view, y66 becomes the separator, author info is preloaded
        // and y67 is hidden.
        val separatorAnchor = view.findViewById<View>(R.id.y67)
        if (separatorAnchor != null) {
            separatorView = view.findViewById(R.id.y66)
            AppContext.instance.services().feedService().preloadAuthorInfo()
            ViewUtils.setViewVisibility(View.GONE, separatorAnchor)
        }
        val circleBackground = GradientDrawable()
        circleBackground.shape = GradientDrawable.OVAL
        circleBackground.setStroke(
            DensityUtils.roundToPx(DimensionUtils.dp(1)),
            ColorResolver.getColor(R.attr.bx, view.context)
        )
        circleBackground.setColor(ColorResolver.getColor(R.attr.bx, view.context))
        tagTextView = view.findViewById(R.id.wt4)
        val tagView = view.findViewById<SocialTagView>(R.id.wt3)
        tagView.setSocialVideoTag(true)
        tagView.setAvatarSize(DensityUtils.roundToPx(DimensionUtils.dp(18)), DensityUtils.roundToPx(DimensionUtils.dp(12)))
        socialTagView = tagView
        val tagContainer = view.findViewById<View>(R.id.wt5)
        val tagBackground = GradientDrawable()
        tagBackground.cornerRadius = DimensionUtils.dp(4)
        // The tag background has 4 dp corners; its color comes from the ea attribute under the new
        // background setting, or from a01 otherwise.
        val tagColor = AttrResolver.resolveColor(
            if (TagBackgroundSettings.useNewBackground()) R.attr.ea else R.attr.a01,
            view.context
        )
        if (tagColor != null) {
            tagBackground.setColor(tagColor)
        }
        tagContainer.background = tagBackground
        // Under AwemeAuthorCheck the tag gets a start margin of getTitleMargin dp and 5 dp of
        // horizontal padding, and the mutual chip below gets the same treatment.
        if (AwemeAuthorCheck.isEnabled()) {
            DrawableUtils.updateMargins(tagContainer, DensityUtils.roundToPx(DimensionUtils.dp(getTitleMargin())), null, null, null, false)
            DrawableUtils.updatePaddings(
                tagContainer,
                DensityUtils.roundToPx(DimensionUtils.dp(5)), null,
                DensityUtils.roundToPx(DimensionUtils.dp(5)), null
            )
        }
        tagContainerView = tagContainer
        mutualContainer = view.findViewById(R.id.ed7)
        mutualIconEnd = view.findViewById(R.id.ed4)
        mutualNameView = view.findViewById(R.id.ed9)
        mutualIconStart = view.findViewById(R.id.ed8)
        val mutualView = mutualContainer
        val tagStyle = AuthorTagStyleConfig.getStyle(AuthorTagType.ICON)
        val radius = tagStyle.cornerRadius
        // A corner radius of -1 from the tag style means unset, so the chip falls back to 4 dp.
        val cornerRadius = if (radius != -1) {
            DensityUtils.roundToPx(DimensionUtils.dp(radius)).toFloat()
        } else {
            DimensionUtils.dp(4)
        }
        val mutualBackground = GradientDrawable()
        mutualBackground.cornerRadius = cornerRadius
        val mutualColor = AttrResolver.resolveColor(R.attr.zw, view.context)
        if (mutualColor != null) {
            mutualBackground.setColor(mutualColor)
        }
        mutualView.background = mutualBackground
        if (AwemeAuthorCheck.isEnabled()) {
            DrawableUtils.updateMargins(mutualView, DensityUtils.roundToPx(DimensionUtils.dp(getTitleMargin())), null, null, null, false)
            DrawableUtils.updatePaddings(
                mutualView,
                DensityUtils.roundToPx(DimensionUtils.dp(5)), null,
                DensityUtils.roundToPx(DimensionUtils.dp(5)), null
            )
        }
        val paddingStart = tagStyle.paddingStart
        // A paddingStart of -1 means unset, which keeps the padding set above or by the layout.
        if (paddingStart != -1) {
            DrawableUtils.updatePaddings(mutualView, DensityUtils.roundToPx(DimensionUtils.dp(paddingStart)), null, null, null)
        }
        collabIconView = view.findViewById(R.id.anx)
        collabTextView = view.findViewById(R.id.anz)
        collabCountView = view.findViewById(R.id.any)
        // With RegionHelper on, the collab icon drops its top margin and is centered vertically.
        if (RegionHelper.isEnabled()) {
            val params = collabIconView.layoutParams
            if (params is LinearLayout.LayoutParams) {
                params.topMargin = 0
                params.gravity = 16
                ViewUtils.setLayoutParamsSafely(collabIconView, params)
            }
        }
        ViewUtils.setOnClickListenerCompat(TagLocationListener(this), dividerView)
        // The event-dispatch selector is subscribed with subscribeSticky, unlike the other
        // selectors, which use subscribe. The mix card subscription is added only for items that
        // are mix cards.
        AssemEventBinder.subscribeSticky(
            this, eventDispatchVMLazy.value, VideoEventDispatchSelector.INSTANCE, null, VideoEventDispatchSubscriber()
        )
        val data = cellData
        if (data != null && data.item != null && MixCardChecker.isMixCard((cellData?.item as VideoItemParams).aweme)) {
            AssemEventBinder.subscribe(this, eventDispatchVMLazy.value, MixCardEventSelector.INSTANCE, null, MixCardEventSubscriber(this))
        }
        AssemEventBinder.subscribe(this, videoVMLazy.value, VideoStatusSelector.INSTANCE, null, VideoStatusSubscriber())
        AssemEventBinder.subscribe(
            this, videoVMLazy.value, VideoMainStatusSelector.INSTANCE, AssemScopes.mainScope(), VideoMainStatusSubscriber()
        )
        // The genre tag status is only followed in the new cell style outside story pages, which
        // is the same gate getGenrePriorityAbility uses.
        if (isNewCellStyle() && !AppServices.instance.sceneService().isStoryPage(FragmentFinder.getPageKey(this))) {
            AssemEventBinder.subscribe(
                this, videoVMLazy.value, GenreTagStatusSelector.INSTANCE, AssemScopes.mainScope(), GenreTagStatusSubscriber()
            )
        }
        AssemEventBinder.subscribe(this, authorInfoVM, AuthorInfoShowSelector.INSTANCE, null, AuthorInfoShowSubscriber(this))
        AssemEventBinder.subscribe(this, authorInfoVM, AuthorInfoTitleSelector.INSTANCE, null, AuthorInfoTitleSubscriber())
        AssemEventBinder.subscribe(this, authorInfoVM, AuthorInfoTimeSelector.INSTANCE, null, AuthorInfoTimeSubscriber())
        AssemEventBinder.subscribe(this, authorInfoVM, AuthorInfoVerifySelector.INSTANCE, null, AuthorInfoVerifySubscriber())
        AssemEventBinder.subscribe(this, authorInfoVM, AuthorInfoLabelSelector.INSTANCE, null, AuthorInfoLabelSubscriber())
        ConfigChangeDispatcher.register(FontScaleChangeCallback(this))
        ConfigChangeDispatcher.register(ThemeChangeCallback(this))
        // The full and lite genre trackers exclude each other through the AwemeAuthorCheck
        // condition. The full one needs that check to be off and the page not to be a story page.
        // The lite one needs it to be on, and also needs either the genre tag to be disabled or
        // the page not to be a story page.
        if (GenreTagSettings.isEnabled() &&
            !AppServices.instance.sceneService().isStoryPage(FragmentFinder.getPageKey(this)) &&
            !AwemeAuthorCheck.isEnabled()
        ) {
            CardBinder.bind(this, null, TagTrack(this, view))
        }
        if (GenreTagLiteSettings.isEnabled() && AwemeAuthorCheck.isEnabled() &&
            (!GenreTagSettings.isEnabled() || !AppServices.instance.sceneService().isStoryPage(FragmentFinder.getPageKey(this)))
        ) {
            CardBinder.bind(this, null, LiteTagTrack(this, view))
        }
        // A failure to bind the title text tracker is logged so that the rest of the setup
        // continues.
        try {
            CardBinder.bind(this, null, TitleTextTrack(this, view))
        } catch (e: Exception) {
            ErrorLogger.logException(e)
        }
        val eventType = hierarchyData.pageInfo()?.pageParams?.eventType
        if (TransitionHelper.isTransitionEventType(eventType)) {
            val overlayClass = PlayerOverlayService.instance.getOverlayAssemClass()
            if (overlayClass is AssemClassReference) {
                CardBinder.bind(this, null, StartTransitionEventBinder(view, this, overlayClass))
            }
        }
        // Story scenes color the post time from the a2d attribute of the theme context.
        if (isCollabVisible()) {
            val timeColor = AttrResolver.resolveColor(R.attr.a2d, themeContextLazy.value)
            if (timeColor != null) {
                postTimeView.setTextColor(timeColor)
            }
        }
        // An active AI theater entry mode binds the scene-switch dialog binder when its class is
        // available, then returns. That skips the scene switch below. Without an active mode,
        // items that carry AI theater info switch the scene to REMIX_FEED_POST, provided the
        // service exists.
        val service = AITheaterServiceLocator.get()
        if (service != null) {
            val config = service.getConfig()
            if (config != null) {
                val entryMode = config.getEntryMode()
                if (entryMode != null && entryMode != AITheaterSettings.DISABLED) {
                    val dialogClass = AITheaterServiceLocator.get()?.getSceneProvider()?.getDialogAssemClass()
                    if (dialogClass is AssemClassReference) {
                        CardBinder.bind(this, null, ShowSceneSwitchDialogEventBinder(view, this, dialogClass))
                    }
                    return
                }
            }
        }
        if ((cellData?.item as VideoItemParams).aweme.aiTheaterInfo != null) {
            val theaterService = AITheaterServiceLocator.get()
            if (theaterService != null) {
                SceneSwitcher.switchScene(theaterService, AIGC.AICreationSceneName.REMIX_FEED_POST)
                return
            }
        }
    }

    /**
     * Estimates the pixel width taken on the title line. It adds the display author's name
     * (uniqueId if the nickname is empty), the verify badge with its spacing, the visible post
     * time plus a 4 dp margin, and the genre tag. Example: a 200 px name, a 45 px badge, 60 px of
     * time plus 12 px of margin, and a 198 px genre tag give 515. With no display author, or a
     * null nickname, only the genre tag width is returned.
     */
    fun getTitleWidth(aweme: Aweme): Int {
        var timeWidth = 0
        val genreTagWidth: Int
        // In the new cell style the genre ability reports its own width. Otherwise an enabled
        // genre tag counts as a fixed 66 dp, and only when it would be shown outside a story page.
        if (isNewCellStyle() && !AppServices.instance.sceneService().isStoryPage(FragmentFinder.getPageKey(this))) {
            genreTagWidth = getGenrePriorityAbility()?.getGenreTagWidth() ?: 0
        } else if (GenreTagSettings.isEnabled()) {
            genreTagWidth = if (ImmersiveChecker.shouldShowGenreTag(
                    context,
                    (cellData?.item as VideoItemParams).aweme,
                    (cellData?.item as VideoItemParams).mEventType
                ) && !AppServices.instance.sceneService().isStoryPage(FragmentFinder.getPageKey(this))
            ) {
                DensityUtils.roundToPx(DimensionUtils.dp(66))
            } else {
                0
            }
        } else {
            genreTagWidth = 0
        }
        val uid = (cellData?.item as VideoItemParams).baseFeedPageParams?.param?.uid ?: ""
        val eventType = (cellData?.item as VideoItemParams).baseFeedPageParams?.eventType ?: ""
        val user = CollabUserUtils.getDisplayAuthor(aweme, uid, eventType)
        if (user != null && user.nickname != null) {
            val paint = titleView.paint
            var nickname: String = user.nickname
            if (nickname.length == 0) {
                nickname = user.uniqueId ?: ""
            }
            val nameWidth = paint.measureText(nickname).toInt()
            val verifyWidth: Int
            if (aweme.author != null &&
                ParamsHolder.shouldShowBadge(aweme.author.customVerify, aweme.author.enterpriseVerifyReason)
            ) {
                val spacing = ParamsHolder.getBadgeSpacing(context, titleView.textSize, null)
                val badge = ParamsHolder.getBadgeDrawable(context, titleView.textSize, null)
                verifyWidth = spacing + (badge?.intrinsicWidth ?: 0)
            } else {
                verifyWidth = 0
            }
            if (postTimeView.visibility == View.VISIBLE) {
                val timePaint = postTimeView.paint
                if (timePaint != null) {
                    timeWidth = timePaint.measureText(postTimeView.text.toString()).toInt()
                }
                var margin: Int?
                if (featureFlag < 0) {
                    margin = postTimeMarginLazy!!.value
                } else {
                    margin = postTimeMarginCache
                    if (margin == null) {
                        margin = DensityUtils.roundToPx(DimensionUtils.dp(4.0f))
                        postTimeMarginCache = margin
                    }
                }
                timeWidth += margin
            }
            return nameWidth + verifyWidth + genreTagWidth + timeWidth
        }
        return genreTagWidth
    }

    /**
     * Prefixes the text with the ad label name, or "Sponsored" when the item has none. A drawing
     * span and a click span are laid over exactly the prefix with flag 33, which is
     * Spanned.SPAN_EXCLUSIVE_EXCLUSIVE. A label height or font that is not positive falls back to
     * 16 and 10. Each setSpan failure is swallowed separately, so one failing span does not stop
     * the other.
     */
    fun setAdLabelText(textView: TuxTextView?, text: CharSequence?) {
        val content = SpannableStringBuilder(text ?: "")
        val item = authorInfoVM.getItem() as VideoItemParams?
        val aweme = item?.aweme
        val labelContext = context
        val showLabel = ExperimentHelper.shouldShowLabel(context) ||
            TitleVerifyInfoProperty.getInstance().isLabelEnabled(aweme?.desc)
        val marginEnd = AdDataUtils.getLabelMarginEnd(context, aweme)
        val labelName = aweme?.awemeRawAd?.label?.labelName
        val borderAlpha = AdDataUtils.getLabelBorderAlpha(context, aweme)
        val heightLabel = aweme?.awemeRawAd?.label
        val labelHeight: Int = if (heightLabel != null && heightLabel.height > 0) heightLabel.height else 16
        val fontLabel = aweme?.awemeRawAd?.label
        val fontSize: Int = if (fontLabel != null && fontLabel.font > 0) fontLabel.font else 10
        val iconType = aweme?.awemeRawAd?.label?.iconType ?: 0
        val labelSpan = AdLabelSpan(labelContext, showLabel, marginEnd, labelName, borderAlpha, labelHeight, fontSize, iconType)
        val prefix = aweme?.awemeRawAd?.label?.labelName ?: "Sponsored"
        val builder = SpannableStringBuilder(prefix).append(content)
        try {
            builder.setSpan(labelSpan, 0, prefix.length, 33)
        } catch (e: Throwable) {
        }
        val clickSpan = AdLabelClickSpan(this, aweme)
        try {
            builder.setSpan(clickSpan, 0, prefix.length, 33)
        } catch (e: Throwable) {
        }
        if (textView != null) {
            textView.text = builder
        }
    }

    /**
     * Shows the placeholder bitmap at once, then loads the avatars asynchronously and delivers
     * them on the default scheduler to the icon view. The subscription is kept in disposables.
     */
    fun loadMutualAvatars(struct: MutualStruct, iconView: TuxIconView) {
        val loader = AvatarLoaderBuilder(view.context, ModelConverter.toAvatarUrls(struct), getAvatarStyle())
        iconView.setImageBitmap(loader.placeholderBitmap())
        disposables.add(loader.load().observeOn(SchedulerProvider.defaultScheduler()).subscribe(AvatarLoadTarget(iconView)))
    }

    /**
     * Photo slides store the passed colors and clear the time shadow. Otherwise the stored colors
     * are resolved again from the er and eu attributes. In both cases the views receive the passed
     * colors, but only if onViewCreated has already assigned them.
     */
    override fun setTextColors(titleColor: Int, timeColor: Int) {
        if (isCollabVisibleFlag) {
            leftColor = titleColor
            rightColor = timeColor
            postTimeView.setShadowLayer(0f, 0f, 0f, 0)
        } else {
            val titleContext = context
            leftColor = titleContext?.let { AttrResolver.resolveColor(R.attr.er, it) } ?: -1
            val timeContext = context
            rightColor = timeContext?.let { AttrResolver.resolveColor(R.attr.eu, it) } ?: -1
        }
        if (this::titleView.isInitialized) {
            titleView.setTextColor(titleColor)
        }
        if (this::postTimeView.isInitialized) {
            postTimeView.setTextColor(timeColor)
        }
    }

    /**
     * The first result is cached. Most layout decisions combine it with a check that the page is
     * not a story page.
     */
    fun isNewCellStyle(): Boolean {
        if (featureFlag < 0) {
            return newCellStyleLazy!!.value
        }
        var result = isNewCellStyleCache
        if (result == null) {
            result = NewCellStyleChecker.check(context, hierarchyData)
            isNewCellStyleCache = result
        }
        return result
    }

    /**
     * These interact-area hooks return null or false and have no behaviour here.
     */
    override fun getInteractionConfig(): InteractionConfig? = null

    override fun isSwipeEnabled(): Boolean = false

    override fun setDividerVisible(visible: Boolean) {
    }

    override fun getExtraConfig(): InteractAreaExtraConfig? = null

    override fun onSlotAssemAttached(assem: ReusedUIAssem<out AssemState>, callback: () -> Unit) {
    }

    override fun getLayoutId(): Int = R.layout.bac

    override fun getPriorityConfig(): PriorityConfig? = null

    override fun getPlaceholderConfig(): PlaceholderConfig? = null

    override fun isHighPriority(): Boolean = false

    /**
     * Returns this component for the single key whose hashCode equals the constant, and null for
     * every other key.
     */
    override fun provideAbility(key: String): Ability? {
        if (key.hashCode() != -1293470206) {
            return null
        }
        return this
    }

    override fun isBlockingTouch(): Boolean = false

    /**
     * The same lookup-and-cache pattern as the genre ability: a null result is not cached, so the
     * lookup runs again on the next call.
     */
    fun getInteractAreaAbility(): InteractAreaCommonAbility? {
        if (featureFlag < 0) {
            return interactAbilityLazy!!.value
        }
        var ability = interactAbilityCache
        if (ability == null) {
            ability = AbilityManager.find(AbilityManager.scopeOf(this), InteractAreaCommonAbility::class.java, null)
            interactAbilityCache = ability
        }
        return ability
    }

    /**
     * Asks the feed service's calculator for the width of maxLinesValue lines of the root view.
     * When the root is not a ViewGroup or the result is not positive, it falls back to the screen
     * width minus 92 dp on large layouts or 112 dp otherwise. For example, a 1080 px screen minus
     * a 336 px side gives 744. The value is cached on the first call.
     */
    fun getMaxTitleLineWidth(): Int {
        if (featureFlag < 0) {
            return maxTitleWidthLazy!!.value
        }
        var width = maxTitleWidthCache
        if (width == null) {
            val root = view
            var result = 0
            if (root is ViewGroup) {
                result = AppContext.instance.services().feedService().titleWidthCalculator()
                    .calculateMaxWidth(maxLinesValue, root)
            }
            if (root !is ViewGroup || result <= 0) {
                // Fall back to the screen width minus the side areas.
                val screenWidth = ScreenUtils.getScreenWidth(context)
                val sideDp = if (VersionGate.useLargeLayout()) 92 else 112
                result = screenWidth - DensityUtils.roundToPx(DimensionUtils.dp(sideDp))
            }
            width = result
            maxTitleWidthCache = width
        }
        return width
    }

    /**
     * Returns a value in dp, not pixels: 4 under AwemeAuthorCheck and 8 otherwise. Callers convert
     * it, often after adding other dp amounts.
     */
    fun getTitleMargin(): Int {
        if (featureFlag < 0) {
            return titleMarginLazy!!.value
        }
        var margin = tagMarginCache
        if (margin == null) {
            margin = if (AwemeAuthorCheck.isEnabled()) 4 else 8
            tagMarginCache = margin
        }
        return margin
    }

    companion object {
        /**
         * The default single-avatar width used in the mutual chip budget: RegionHelper's mutual
         * avatar size when it is enabled, and 16 dp otherwise.
         */
        @JvmStatic
        fun getDefaultAvatarWidth(): Int {
            if (RegionHelper.isEnabled()) {
                return DensityUtils.roundToPx(DimensionUtils.dp(RegionHelper.getMutualAvatarSize()))
            }
            return DensityUtils.roundToPx(DimensionUtils.dp(16))
        }
    }
}
