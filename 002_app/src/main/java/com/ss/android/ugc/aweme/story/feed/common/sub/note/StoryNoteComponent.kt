/*
 * Renders a story note cell: a thought bubble over a large avatar with a loaded background, bound
 * from VideoItemParams in onBind. initLayout inflates and styles the views. onParentSet and
 * onBeforeDestroy register and remove this component and FriendsTransitionPhotoSlidesAbility on
 * the ability host. onViewCreated subscribes the views to view-model state:
 * StoryNoteConsumptionViewModel's panel state drives the bubble's activated look, and the video
 * view model's replay flag hides both views. Fragment arguments supply the entry source and the
 * avatar morph token, read either through Lazy delegates or through manually cached fields
 * depending on sourceMode.
 */
package com.ss.android.ugc.aweme.story.feed.common.sub.note

import android.view.View
import app.ui.AbilityLocator
import app.ui.AvatarThoughtChecker
import app.ui.BackgroundFilter
import app.ui.BubbleStyle
import app.ui.CollectionCheck
import app.ui.ConfigBuilder
import app.ui.DefaultVmScope
import app.ui.DeviceCapability3
import app.ui.DimenUtils
import app.ui.DispatcherProvider
import app.ui.DmSender
import app.ui.DpConverter
import app.ui.DurationUtils
import app.ui.FeedParam
import app.ui.FeedType
import app.ui.FragmentUtils3
import app.ui.ImmersiveFeedHelper
import app.ui.LayoutInflateHelper
import app.ui.LazyFactory3
import app.ui.PageType
import app.ui.SlidesImageView
import app.ui.StoryBackgroundFrameLayout
import app.ui.StoryBubbleView
import app.ui.StoryNoteExperiment
import app.ui.SubscribeHelper
import app.ui.VideoViewState
import app.ui.VideoVmFactory
import app.ui.ViewClickHelper
import app.ui.ViewModelFactoryHelper
import app.ui.ViewModelLazyFactory
import com.ss.android.ugc.aweme.ability.IPhotoSlidesAbility
import com.ss.android.ugc.aweme.avatar.AvatarComponentView
import com.ss.android.ugc.aweme.feed.adapter.VideoViewModel
import com.ss.android.ugc.aweme.feed.model.VideoItemParams
import com.ss.android.ugc.aweme.feed.model.story.toStoryNoteDataCollection
import com.ss.android.ugc.aweme.framework.services.IUserService
import com.ss.android.ugc.aweme.framework.services.ServiceManager
import com.ss.android.ugc.feed.platform.cell.BaseCellSlotComponent
import online.lihon.tiktok.R

class StoryNoteComponent : BaseCellSlotComponent(), StoryThoughtPlayerAbility {

    /**
     * Manual caches used only when sourceMode is not negative; the enterFrom getter fills the
     * first and onBind fills the second.
     */
    private var enterFromCache: String? = null
    private var avatarMorphToken: String? = null
    /**
     * Read once at construction, so the choice between the Lazy delegates and the manual caches
     * below stays fixed for the component's lifetime.
     */
    val sourceMode: Int = StoryNoteExperiment.mode
    private val friendsTransitionPhotoSlidesAbility by lazy {
        FriendsTransitionPhotoSlidesAbility(this)
    }
    /**
     * Reading value the first time builds a SlidesImageView around avatarView, which in turn
     * forces the avatar lookup by id.
     */
    val photoSlidesAbilityHolder = lazy {
        SlidesImageView(avatarView)
    }
    /**
     * The host lookup can yield null, in which case onParentSet and onBeforeDestroy register and
     * remove nothing.
     */
    private val abilityHostLazy = LazyFactory3.of { AbilityLocator.findHost(this) }

    /**
     * Both views are looked up by id on first access and then cached by lazy.
     */
    val bubbleView: StoryBubbleView by lazy {
        findViewById<StoryBubbleView>(R.id.story_note_bubble)
    }
    val avatarView: AvatarComponentView by lazy {
        findViewById<AvatarComponentView>(R.id.story_note_avatar)
    }
    private val backgroundFrameLayoutLazy =
        lazy { findViewById<StoryBackgroundFrameLayout>(R.id.story_note_background) }
    /**
     * Obtains the StoryNoteConsumptionViewModel keyed by its class name; the quick-DM click
     * handlers and the panelState subscription all use this instance.
     */
    val storyNoteConsumptionVM: StoryNoteConsumptionViewModel by run {
        val kClass = StoryNoteConsumptionViewModel::class
        ViewModelLazyFactory.create(
            this,
            ViewModelLazyFactory.ownerOf(this, kClass),
            DefaultVmScope,
            ViewModelFactoryHelper.defaultFactory,
            { kClass.java.name },
            { it },
            null,
            true
        )
    }
    private val videoViewModelLazy = VideoVmFactory.lazyViewModel(this, VideoViewModel::class) { it }

    // Lazily resolved values, only used when the source mode is negative
    private val enterFromLazy: Lazy<String>? = if (sourceMode < 0) {
        // Falls back to an empty string when there is no fragment, no arguments or no FeedParam
        // under "feed_param".
        lazy {
            (FragmentUtils3.findFragment(this)?.arguments?.getSerializable("feed_param") as? FeedParam)
                ?.eventType ?: ""
        }
    } else {
        null
    }
    /**
     * Both Lazy fields are non-null exactly when sourceMode is negative, which is the only branch
     * where the enterFrom getter and onBind dereference them with !!.
     */
    private val avatarMorphTokenLazy: Lazy<String?>? = if (sourceMode < 0) {
        lazy { FragmentUtils3.findFragment(this)?.arguments?.getString("story_avatar_morph_token") }
    } else {
        null
    }

    override val duration: Long
        get() = DurationUtils.noteDuration()

    override val layoutId: Int
        get() = R.layout.fjs

    /**
     * Returns the FeedParam event type. In the manual path a missing value is cached as "". For
     * example, a first call with no fragment yields "", and every later call returns that cached
     * "" without searching again.
     */
    val enterFrom: String
        get() {
            if (sourceMode < 0) {
                return enterFromLazy!!.value
            }
            var from = enterFromCache
            if (from == null) {
                val serializable = FragmentUtils3.findFragment(this)?.arguments?.getSerializable("feed_param")
                from = (serializable as? FeedParam)?.eventType ?: ""
                enterFromCache = from
            }
            return from
        }

    override fun initLayout() {
        // The helper inflates the layout and runs super.initLayout in its callback, so the bubble
        // and avatar lookups below happen after that.
        LayoutInflateHelper.inflate(this, "story_layout_note_view", true) {
            super.initLayout()
        }
        bubbleView.let { v ->
            v.setBubbleStyle(BubbleStyle.NORMAL)
            v.setEnableDarkMode(false)
            // Caps the bubble at 262dp converted to pixels and rounded to an int.
            v.setMaxWidth(DimenUtils.roundToInt(DpConverter.dp2px(262f)))
            v.setIsInImmersiveFeed(ImmersiveFeedHelper.isImmersiveFeed(hierarchyData.fragmentHolder?.fragment))
        }
        avatarView.setAvatarSize(120, null)
        avatarView.let { v ->
            val config = v.config
            config.builder.borderForImmersive()
            v.applyConfig(v.config)
        }
        // The listener returns true for every touch, and clickable, long-clickable and focusable
        // are cleared; quick-DM taps are wired separately through ViewClickHelper in onBind.
        avatarView.setOnTouchListener { _, _ -> true }
        avatarView.isClickable = false
        avatarView.isLongClickable = false
        avatarView.isFocusable = false
    }

    override fun onBind(item: Any) {
        // Throws ClassCastException if the item is not VideoItemParams.
        val params = item as VideoItemParams
        val author = params.aweme.author
        var currentUser = ServiceManager.get().getService(IUserService::class.java)
            .currentUser
        // If both uids are null, for example with no signed-in user and no author, the comparison
        // is true and the note is treated as the viewer's own.
        val isCurrent = currentUser?.uid == author?.uid
        // For someone else's note, currentUser is switched to the author, so the background
        // loading and thought binding below use the note's owner.
        if (!isCurrent) {
            currentUser = author
        }
        val storyNoteDataCollection = toStoryNoteDataCollection(params.aweme)
        bubbleView.setEnableStarSticker(
            AvatarThoughtChecker.shouldEnableStarSticker(
                storyNoteDataCollection,
                FeedType.IMMERSIVE_FEED,
                isCurrent,
                false
            )
        )
        bubbleView.mentionText = storyNoteDataCollection.textExtras
        bubbleView.thoughtData = storyNoteDataCollection
        bubbleView.enterFrom = enterFrom
        val backgroundFrameLayout = backgroundFrameLayoutLazy.value
        val backgroundModel = params.aweme.storyNoteInfo?.backGroundInfo
        // In the manual path a null token is not cached, so a missing argument is looked up again
        // on each bind.
        val morphToken: String? = if (sourceMode < 0) {
            avatarMorphTokenLazy!!.value
        } else {
            var token = avatarMorphToken
            if (token == null) {
                token = FragmentUtils3.findFragment(this)?.arguments?.getString("story_avatar_morph_token")
                avatarMorphToken = token
            }
            token
        }

        // The callback applies the loaded background to the frame layout resolved above.
        BackgroundFilter.loadBackground(currentUser, backgroundModel, morphToken) { background ->
            backgroundFrameLayout.bindBackground(background)
        }
        AvatarThoughtChecker.bindThought(
            avatarView,
            bubbleView,
            this,
            isCurrent,
            null,
            storyNoteDataCollection,
            false,
            currentUser,
            FeedType.IMMERSIVE_FEED,
            null,
            null
        )
        // 处理事件绑定
        if (!isCurrent && DmSender.canShowQuickDm(params.aweme, PageType.DETAIL, null)) {
            // Quick DM is offered only on others' notes, only when DmSender allows it for a detail
            // page, and only when the fragment is an immersive feed.
            if (ImmersiveFeedHelper.isImmersiveFeed(hierarchyData.fragmentHolder?.fragment)) {
                // Sets the view-model state to ConfigBuilder(1); the subscription in onViewCreated
                // activates the bubble whenever panelState is non-zero.
                storyNoteConsumptionVM.setState { ConfigBuilder(1) }
                // Bubble taps and avatar taps both open the quick-DM panel with the source
                // "immersive_feed".
                ViewClickHelper.bindBubbleClick(bubbleView, View.OnClickListener {
                    StoryNoteConsumptionViewModel.sendQuickDmEvent(
                        storyNoteConsumptionVM,
                        params.aweme,
                        hierarchyData,
                        "immersive_feed"
                    )
                })
                ViewClickHelper.bindAvatarClick(avatarView, View.OnClickListener {
                    StoryNoteConsumptionViewModel.sendQuickDmEvent(
                        storyNoteConsumptionVM,
                        params.aweme,
                        hierarchyData,
                        "immersive_feed"
                    )
                })
            }
        }
    }

    override fun onBeforeDestroy() {
        // Mirrors onParentSet, re-evaluating the same scene and capability check to decide whether
        // the photo-slides ability is removed.
        abilityHostLazy.getValue()?.let {
            AbilityLocator.removeAbility(it, StoryThoughtPlayerAbility::class.java, null)
            if (CollectionCheck.isStoryScene(hierarchyData.getScene()) && DeviceCapability3.isEnabled()) {
                AbilityLocator.removeAbility(it, IPhotoSlidesAbility::class.java, null)
            }
        }
    }

    override fun onParentSet() {
        super.onParentSet()
        // Registers this component as StoryThoughtPlayerAbility. It registers the single-image
        // photo-slides ability only in a story scene with DeviceCapability3 enabled.
        abilityHostLazy.getValue()?.let {
            AbilityLocator.addAbility(
                it,
                this,
                StoryThoughtPlayerAbility::class.java,
                null,
                null
            )
            if (CollectionCheck.isStoryScene(hierarchyData.getScene()) && DeviceCapability3.isEnabled()) {
                AbilityLocator.addAbility(
                    it,
                    friendsTransitionPhotoSlidesAbility,
                    IPhotoSlidesAbility::class.java,
                    null,
                    null
                )
            }
        }
    }

    override fun onViewCreated(view: View) {
        super.onViewCreated(view)
        // Both subscriptions deliver on the main dispatcher, as their callbacks change view
        // properties.
        SubscribeHelper.selectSubscribe(
            this,
            storyNoteConsumptionVM,
            ConfigBuilder::panelState,
            DispatcherProvider.main()
        ) { panelState: Int ->
            bubbleView.isActivated = panelState != 0
        }
        SubscribeHelper.selectSubscribe(
            this,
            videoViewModelLazy.value,
            VideoViewState::rePlay,
            DispatcherProvider.main()
        ) { rePlay: Boolean ->
            val visibility = if (rePlay) View.GONE else View.VISIBLE
            // While replaying, the bubble and avatar are gone; otherwise they are shown.
            bubbleView.visibility = visibility
            avatarView.visibility = visibility
        }
    }
}
