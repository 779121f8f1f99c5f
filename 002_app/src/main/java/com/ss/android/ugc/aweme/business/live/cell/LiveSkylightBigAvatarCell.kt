/*
 * Renders one live-stream author in the feed skylight as a large avatar cell, with nickname,
 * badge, bordered avatar and an optional relation button. When the item view is created, the cell
 * registers the nickname with the skylight ability, builds an impression helper and starts
 * tracking. Each bind copies the item's following users into fields and fills the views from the
 * first of them. The attach callback reads those fields back to post a live-show report and to
 * prepare the skylight state, so a bind must come before the attach to report anything. The
 * ability and the avatar cache key come either from lazies or from fields cached on first use,
 * depending on the sign of the config value.
 */
package com.ss.android.ugc.aweme.business.live.cell

import X.AbilityLocator
import X.AuthorUtils
import X.AvatarBorderInit
import X.AvatarCacheConfig
import X.AvatarCacheKeyFactory
import X.AvatarClickListener
import X.AvatarContainerInit
import X.AvatarFrameView
import X.AvatarHolderView
import X.AvatarImageView
import X.BadgeViewInit
import X.ChatSourceProvider
import X.ClickAreaInit
import X.ComplianceGate
import X.ContainerViewModelInit
import X.CoroutineJob
import X.DataChangeListener
import X.DimenUtils
import X.DpConverter
import X.ExperimentGate8
import X.FeatureFlags52
import X.FollowButtonInit
import X.FollowClickListener
import X.FollowingRoomHelper
import X.FragmentTabResolver
import X.FragmentUtils2
import X.GestureViewTags
import X.ImpressionHelper
import X.ImpressionManager
import X.ImpressionType
import X.InterestUserWrapper
import X.LayoutFlags
import X.LazyAbilityInit
import X.LazyFactory
import X.LazyValue
import X.ListItem2
import X.LiveEntranceConfigHolder
import X.LiveShowTask
import X.LiveSkyConfig
import X.LiveSkylightBigAvatarItem
import X.LongParser
import X.MapUtils2
import X.MenuType
import X.NicknameViewInit
import X.PrefetchCacheUtils
import X.RelationButtonParams2
import X.RelationContainerInit
import X.ShopRelationType
import X.ShowReportTracker
import X.SkylightCellHost
import X.SkylightHelper
import X.SkylightImpressionParams
import X.SkylightState
import X.SkylightStateProvider
import X.SkylightTextStyler
import X.StringBuilderUtils
import X.ThemeHolder2
import X.ViewUtils
import X.ViewVisibility2
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.widget.AppCompatTextView
import androidx.constraintlayout.widget.ConstraintLayout
import com.bytedance.bpea.transmit.hook.HandlerHook
import com.bytedance.tux.input.TuxTextView
import com.ss.android.ugc.aweme.ab.LiveEntranceConfig
import com.ss.android.ugc.aweme.base.ability.ISkylightListAbility
import com.ss.android.ugc.aweme.base.ui.cell.BaseSkylightCell
import com.ss.android.ugc.aweme.base.vm.FeedSkylightContainerViewModel
import com.ss.android.ugc.aweme.feed.module.FollowingInterestUser
import com.ss.android.ugc.aweme.framework.services.pluggableSpi
import com.ss.android.ugc.aweme.live.ILiveOuterService
import com.ss.android.ugc.aweme.profile.model.User
import com.ss.android.ugc.aweme.relation.follow.ui.RelationButton
import online.lihon.tiktok.R

class LiveSkylightBigAvatarCell : BaseSkylightCell(), SkylightCellHost {

    // A negative value resolves the ability and the avatar cache key through lazies
    val configValue: Int = FeatureFlags52.value
    
    /**
     * Created only when the config value is negative. Otherwise it stays null and
     * getSkylightAbility finds the ability through the host fragment instead.
     */
    val lazyAbility: LazyValue<*>? = if (configValue < 0) { LazyFactory.create(LazyAbilityInit(this)) } else null

    val containerViewModel = LazyFactory.create(ContainerViewModelInit(this))

    val clickArea = LazyFactory.create(ClickAreaInit(this))

    val avatarContainer = LazyFactory.create(AvatarContainerInit(this))

    val nicknameViewLazy = LazyFactory.create(NicknameViewInit(this))

    val followButtonLazy = LazyFactory.create(FollowButtonInit(this))

    val relationContainer = LazyFactory.create(RelationContainerInit(this))

    val badgeView = LazyFactory.create(BadgeViewInit(this))

    val avatarBorder = LazyFactory.create(AvatarBorderInit(this))

    /**
     * Like lazyAbility, this exists only for a negative config value. onBindItemView reads it in
     * place of the avatarCacheKey field.
     */
    val avatarCacheKeyLazy: LazyValue<*>? = if (configValue < 0) { LazyFactory.create(AvatarCacheKeyFactory()) } else null

    /**
     * Cache used only when the config value is zero or above. A failed lookup leaves it null, so
     * the next getSkylightAbility call tries the lookup again.
     */
    @JvmField
    var skylightAbility: ISkylightListAbility? = null

    /**
     * Bind-time cache of the avatar disk-cache key, used only when the config value is zero or
     * above. A null result is not kept, so it is worked out again on each bind.
     */
    var avatarCacheKey: String? = null

    /**
     * Built in onItemViewCreated. Until then, the attach, detach and bind calls on it are skipped
     * through the safe-call operator.
     */
    var impressionHelper: ImpressionHelper? = null

    var itemListener: CoroutineJob? = null

    /**
     * Overwritten on every bind. onViewAttachedToWindow reads it to build the live-show report.
     */
    var followingUser: FollowingInterestUser? = null

    var followingUsers: List<FollowingInterestUser>? = null

    /**
     * Stays -1 until the first attach, then holds the wall-clock time of the latest attach.
     */
    var attachTimeMillis: Long = -1L

    override fun getAuthorId(): String? = null

    /**
     * Falls back to -1 when no skylight ability can be found. That value matches neither 0 nor 2,
     * so every scene-specific branch below is skipped.
     */
    val scene: Int
        get() {
            val ability = getSkylightAbility()
            return if (ability != null) ability.scene else -1
        }

    override fun getMenuType(): MenuType = MenuType.MUTE_LIVES

    override fun getTextView(): View = getNicknameView()

    override fun getUser(): User? {
        return (item as LiveSkylightBigAvatarItem?)?.let { it.user }
    }

    override fun getExtraParams(): Map<String, String> {
        return MapUtils2.mapOf(
            "enter_from" to FragmentTabResolver.resolveEnterFrom(scene),
            "head_type" to "live_single_head"
        )
    }

    override fun getItemRoot(): View = itemView

    override fun getEnterFrom(): String = FragmentTabResolver.resolveEnterFrom(scene)

    /**
     * The c9i layout is used only when scene is 0 and the compliance gate is on. Any other scene,
     * including -1, gets c9h.
     */
    override fun getLayoutId(): Int = if (scene == 0 && ComplianceGate.isEnabled()) {
        R.layout.c9i
    } else {
        R.layout.c9h
    }

    override fun getAvatarView(): View = avatarContainer.value as View

    fun getSkylightAbility(): ISkylightListAbility? {
        if (configValue < 0) {
            return lazyAbility?.value as ISkylightListAbility?
        }

        // The lookup walks from the parent to its fragment, then to that fragment's host, and asks
        // AbilityLocator for an ISkylightListAbility there. A missing parent or fragment leaves
        // the result null.
        if (skylightAbility == null) {
            var ability: ISkylightListAbility? = null
            parent?.let { lifecycleOwner ->
                lifecycleOwner.let { owner ->
                    val host = FragmentTabResolver.resolveFragment(owner)
                    host?.let { fragment ->
                        ability = fragment.let { hostFragment ->
                            AbilityLocator.locate(
                                FragmentUtils2.findHost(hostFragment, null),
                                ISkylightListAbility::class.java,
                                null
                            )
                        }
                    }
                }
            }
            skylightAbility = ability
        }

        return skylightAbility
    }

    fun getFollowButton(): RelationButton {
        return followButtonLazy.value as RelationButton
    }

    fun getNicknameView(): TuxTextView {
        return nicknameViewLazy.value as TuxTextView
    }

    override fun onItemViewCreated() {
        super.onItemViewCreated()

        getSkylightAbility()?.let { ability ->
            ability.registerTextView(getNicknameView())
        }

        // Runs after the ability has registered the nickname view, so the helper binds a cell
        // whose text view is already known to the ability.
        SkylightHelper.bind(this, this)

        val constraintLayout = itemView as? ConstraintLayout
        val viewGroup = constraintLayout as? ViewGroup

        // Clipping is turned off only while followingSkyFixVersion is 0 or less. This lets
        // children draw past the item's bounds. The cast yields null for non-ConstraintLayout
        // roots, and the step is then skipped.
        if (viewGroup != null && LiveSkyConfig.get().followingSkyFixVersion <= 0) {
            viewGroup.clipChildren = false
            viewGroup.clipToPadding = false
        }

        // The avatar container is passed for both view arguments, with the border frame last.
        // Automatic reporting is disabled, so impressions are driven by the onAttach, onDetach and
        // bind calls in this cell.
        impressionHelper = ImpressionHelper(
            ImpressionType.SKYLIGHT,
            true,
            avatarContainer.value as View,
            avatarContainer.value as View,
            avatarBorder.value as AvatarFrameView
        ).apply {
            autoReport = false
        }

        (avatarBorder.value as AvatarFrameView).setInnerStrokeWidth(Math.floor(DpConverter.dp(3.5).toDouble()).toFloat().toInt())
        (avatarBorder.value as AvatarFrameView).setStrokeWidth(Math.floor(DpConverter.dp(3.5).toDouble()).toFloat().toInt())

        // Registers the whole item view and its avatar, nickname, follow button and the kmv child
        // with the impression manager under the FYP skylight source.
        ImpressionManager.instance.track(
            SkylightImpressionParams(
                itemView,
                avatarBorder.value as AvatarFrameView,
                avatarContainer.value as AvatarHolderView,
                getNicknameView(),
                getFollowButton(),
                itemView.findViewById<View>(R.id.kmv)
            ),
            ChatSourceProvider.FYP_SKYLIGHT,
            false
        )

        // When the layout flag is on, the badge is given a 41 by 23 dp size, a different font and
        // the cgy background. This is done once per created view, not per bind.
        if (LayoutFlags.isEnabled()) {
            val layoutParams = (badgeView.value as View).layoutParams

            layoutParams.width = DimenUtils.dpToPx(DpConverter.dp(41))
            layoutParams.height = DimenUtils.dpToPx(DpConverter.dp(23))

            ViewUtils.setSize(badgeView.value as View, layoutParams)

            (badgeView.value as TuxTextView).setTuxFont(73)

            (badgeView.value as AppCompatTextView).setBackgroundResource(R.drawable.cgy)
        }
    }

    override fun onViewAttachedToWindow() {
        super.onViewAttachedToWindow()

        // Restarts the impression helper and stamps the attach time on every attach, even when no
        // user is bound.
        attachTimeMillis = System.currentTimeMillis()
        impressionHelper?.onAttach()

        val interestUser = followingUser
        val reporter = interestUser?.user

        reporter?.let {
            val roomId = it.roomId
            // A missing or unparsable uid is reported as 0.
            val interestUserId = followingUser?.user?.uid?.let { id ->
                LongParser.parseOrNull(id)
            } ?: 0L
            val logPbBean = followingUser?.logPbBean?.imprId

            val slimRoom = followingUser?.slimRoom
            // Combines the follow and follower flags into one relation status
            val followStatus = followingUser?.user?.let {
                val status = it.followStatus
                when {
                    // For example, followStatus 1 with followerStatus 1 gives 2, followStatus 0 or
                    // -1 with followerStatus 1 gives 3, and followStatus 1 alone stays 1. Statuses
                    // outside -1..1 pass through unchanged, and a missing user gives -1.
                    status == -1 || status == 0 || status == 1 -> {
                        when {
                            it.followerStatus == 1 && status == 1 -> 2
                            it.followerStatus == 1 -> 3
                            status == 1 -> 1
                            else -> status
                        }
                    }
                    else -> status
                }
            } ?: -1

            // The report task is posted to the nickname view's handler rather than run inline, so
            // it runs after the current attach pass.
            HandlerHook.viewPost(
                getNicknameView(),
                LiveShowTask(
                    this,
                    interestUserId,
                    roomId,
                    logPbBean,
                    followStatus,
                    slimRoom
                )
            )

            StringBuilderUtils.log(
                StringBuilderUtils.obtain()
                    .append("Report livesdk_live_show for user = ")
                    .append(followingUser?.user?.uid)
                    .append(", scene = ")
                    .append(scene)
                    .append(", cell = ")
                    .append(this)
            )
        }

        // Scene 2 uses the main skylight state and scene 0 the other one. Any other scene, or a
        // missing ability, skips state preparation.
        getSkylightAbility()?.scene?.let { currentScene ->
            when (currentScene) {
                2 -> SkylightStateProvider.get()
                0 -> SkylightStateProvider.getOther()
                else -> null
            }
        }?.let { skylightState ->
            if (!SkylightState.isReady(skylightState)) {
                val item = item
                if (item is InterestUserWrapper) {
                    // Delay starts at 3. A prefetched item raises it to 4. An item that is not
                    // prefetched but already cached for the state's mode drops it to 0. Prefetch
                    // wins when both are true.
                    var delay = 3

                    val isPrefetch = item.isPrefetch
                    val isCached = PrefetchCacheUtils.isCached(item, skylightState.mode)

                    if (isPrefetch) {
                        delay = 4
                    } else if (isCached) {
                        delay = 0
                    }

                    // The state is prepared first. A refresh with the same flags follows only when
                    // the container view model allows refreshing.
                    skylightState.prepare(delay, isPrefetch, isCached, true)

                    (containerViewModel.value as FeedSkylightContainerViewModel?)?.let { viewModel ->
                        if (viewModel.isRefreshEnabled()) {
                            skylightState.refresh(isPrefetch, isCached, true)
                        }
                    }
                }
            }
        }
    }

    override fun onViewDetachedFromWindow() {
        super.onViewDetachedFromWindow()

        impressionHelper?.onDetach()
    }

    override fun onBindItemView(item: ListItem2) {
        val inputItem = item as LiveSkylightBigAvatarItem

        super.onBindItemView(inputItem)

        // Resets any scale left on the item view, so each bind starts at normal size.
        ViewUtils.setScaleX(itemView, 1.0f)
        ViewUtils.setScaleY(itemView, 1.0f)

        followingUser = inputItem.interestUser
        followingUsers = inputItem.followingUsers

        // With no user on the interest entry, the avatar, nickname text, width and font are all
        // left untouched.
        followingUser?.user?.let { user ->
            val urlList = user.avatarThumb?.urlList

            // A negative config value takes the key from the lazy. Otherwise the key is
            // live_avatar_cache when the avatar disk-cache setting is on, and null when it is off.
            val avatarKey = if (configValue < 0) {
                avatarCacheKeyLazy?.value as String?
            } else {
                avatarCacheKey ?: run {
                    val key = if (AvatarCacheConfig.get().addAvtarImageDisk) { "live_avatar_cache" } else null
                    avatarCacheKey = key
                    key
                }
            }

            sendFypAvatarToLive(urlList, avatarContainer.value as AvatarImageView, avatarKey)

            getNicknameView().setText(user.nickname ?: "")

            // The nickname is 80 dp wide in the wide layout and 72 dp otherwise.
            val isWideLayout = FollowingRoomHelper.isWideLayout()
            val layoutParams = getNicknameView().layoutParams

            if (isWideLayout) {
                layoutParams.width = DimenUtils.dpToPx(DpConverter.dp(80))
            } else {
                layoutParams.width = DimenUtils.dpToPx(DpConverter.dp(72))
            }

            ViewUtils.updateSize(getNicknameView(), layoutParams)

            if (FollowingRoomHelper.isLargeFont()) {
                getNicknameView().setTuxFont(71)
            } else {
                getNicknameView().setTuxFont(72)
            }
        }

        SkylightTextStyler.applyStyle(badgeView.value as TuxTextView)

        // 0 is View.VISIBLE, so the border is shown on every bind.
        ViewUtils.setVisibility(avatarBorder.value as AvatarFrameView, 0)

        impressionHelper?.bind(
            null as String?,
            LiveSkylightBigAvatarCell::class.java,
            null,
            null,
            null
        )

        GestureViewTags.setGestureTag(clickArea.value as View, ThemeHolder2.current())
        // The click listener is bound to the separate click area, not to the avatar view itself.
        ViewUtils.bindClickListener(AvatarClickListener(this), clickArea.value as View)

        // Only when following-head entry is enabled and this cell is at adapter position 1 is the
        // room opened directly with the homepage_follow source. If no room can be found, the
        // return ends the bind here and skips the relation-button setup below.
        if ((LiveEntranceConfigHolder.lazyConfig.value as LiveEntranceConfig).enableFollowingHead && absoluteAdapterPosition == 1) {
            val room = FollowingRoomHelper.getRoom(followingUser) ?: return
            pluggableSpi(ILiveOuterService::class.java)?.let { service ->
                service.getLiveNavigator()?.let { navigator ->
                    navigator.openRoom(itemView.context, room, "homepage_follow")
                }
            }
        }

        // Applies only in scene 0 with the experiment gate on. Relation type 4 with a listed
        // author gets a fully configured relation button and shows the relation container. Every
        // other case shows the plain follow button, refreshes it and hides the container.
        if (ExperimentGate8.isEnabled() && scene == 0) {
            followingUser?.let { user ->
                if (user.relationType == 4 && !AuthorUtils.isUnlisted(user.user)) {
                    ViewVisibility2.hide(getFollowButton())

                    getFollowButton().bindModel(
                        RelationButtonParams2(user.user)
                            .apply {
                                showDivider = false
                                // The compliance gate picks the friends-v3 relation type over the
                                // feed one. Both are for the skylight.
                                scene = if (ComplianceGate.isEnabled()) {
                                    ShopRelationType.CUSTOM_FRIENDS_V3_SKYLIGHT_RELATION
                                } else {
                                    ShopRelationType.CUSTOM_FEED_SKYLIGHT_RELATION
                                }
                                lifecycleOwner = currentLifecycleOwner
                            }
                            .build()
                    )

                    // The follow-click, data-change and show-report listeners are all created
                    // around this cell. Only the tracker also receives the interest user.
                    getFollowButton().setFollowClickListener(FollowClickListener(this))

                    getFollowButton().setDataChangeListener(DataChangeListener(this))

                    getFollowButton().setTracker(ShowReportTracker(user, this))

                    ViewVisibility2.show(relationContainer.value as View)
                } else {
                    ViewVisibility2.show(getFollowButton())
                    getFollowButton().refresh()
                    ViewVisibility2.hide(relationContainer.value as View)
                }
            }
        }
    }
}
