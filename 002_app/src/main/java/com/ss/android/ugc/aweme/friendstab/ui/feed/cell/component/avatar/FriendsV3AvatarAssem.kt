/*
 * Shows the post author's avatar in a feed cell and, under the legacy UI, a follow badge.
 * onViewCreated sets up the avatar and the click dispatchers once, and subscribes to follow status
 * only when the new UI config is off. onBind runs through the base class's gated bind and reads
 * the author from the bound item each time. It rebinds the avatar and its interaction status, then
 * refreshes the badge only for legacy, non-repost items.
 */
package com.ss.android.ugc.aweme.friendstab.ui.feed.cell.component.avatar

import android.view.View
import app.AbilityLocator
import app.ui.ActiveStatus
import app.ui.ActualReceiver
import app.AvatarStyle
import app.ui.AwemeFeedItem
import app.DefaultViewModelScope
import app.ui.FollowBadgeView
import app.FollowStatusField
import app.FriendsV3EventVMArguments
import app.FriendsV3NewUiConfig
import app.InteractionFilter
import app.LazyAbilityConfig
import app.PayloadUtils
import app.ReceiverLazies
import app.ui.RecViewState
import app.ui.RepostFeedItem
import app.ui.SubscribeHelper
import app.ui.ViewModelLazyFactory
import app.ViewModelOwners
import app.ViewModelStoreProducers
import app.ViewUtils
import com.ss.android.ugc.aweme.R
import com.ss.android.ugc.aweme.avatar.AvatarComponentView
import com.ss.android.ugc.aweme.friendstab.ui.feed.cell.component.base.BaseFriendsV3CellContentAssem
import com.ss.android.ugc.aweme.friendstab.ui.feed.panel.viewmodel.FriendsV3EventDispatchViewModel
import com.ss.android.ugc.aweme.profile.model.User
import app.listeners.ClickDispatchListener

class FriendsV3AvatarAssem :
    BaseFriendsV3CellContentAssem<ActualReceiver, Any>() {

    private var recViewState: RecViewState? = null

    private val flagValue = LazyAbilityConfig.value

    private val userLazy = ReceiverLazies.of { user }

    /**
     * The lookup is built only when the flag is negative; otherwise this stays null and no
     * RecViewState is located here.
     */
    private val recViewStateLazy: Lazy<RecViewState?>? =
        if (flagValue < 0) lazy {
            AbilityLocator.locate(AbilityLocator.findHost(this), RecViewState::class.java, null)
        } else null

    private val eventVM: FriendsV3EventDispatchViewModel by FriendsV3EventDispatchViewModel::class.let { viewModelClass ->
        ViewModelLazyFactory.assemViewModelLazy(
            this,
            ViewModelOwners.of(this, viewModelClass),
            DefaultViewModelScope,
            ViewModelStoreProducers.DEFAULT,
            { viewModelClass.java.name },
            null,
            FriendsV3EventVMArguments
        )
    }

    private val avatar: AvatarComponentView? by lazy(LazyThreadSafetyMode.NONE) {
        contentRoot.findViewById<AvatarComponentView>(R.id.feed_avatar_layout)
    }

    private val followBadge: FollowBadgeView? by lazy(LazyThreadSafetyMode.NONE) {
        contentRoot.findViewById<FollowBadgeView>(R.id.feed_badge_view)
    }

    /**
     * Read fresh on every access from the holder's current item, which must be an AwemeFeedItem.
     */
    val user: User? get() = (contentHolder?.item as AwemeFeedItem).author

    override fun onViewCreated(view: View) {
        val newUiEnabled = FriendsV3NewUiConfig.isEnabled()
        avatar?.apply {
            config.apply {
                // The avatar gets an empty decorator and style 0, then the edited config is
                // applied back to the view.
                setDecorator { }
                setStyle(AvatarStyle(0))
            }
            applyConfig(config)
        }
        avatar?.let {
            // Avatar taps go out with dispatch code 1, and badge taps with code 25.
            ViewUtils.setOnClickListener(ClickDispatchListener(this, 1), it)
        }

        // Only the legacy UI wires the badge click and the follow-status subscription; with the
        // new UI enabled the badge is left untouched.
        if (!newUiEnabled) {
            followBadge?.let {
                ViewUtils.setOnClickListener(ClickDispatchListener(this, 25), it)
            }

            SubscribeHelper.subscribe(
                this,
                eventVM,
                FollowStatusField,
                null,
                { },
                6
            )
        }
    }

    override fun shouldBind(list: List<Any>): Boolean = !PayloadUtils.isSkippable(list)

    override fun onBind(item: Any) {
        // A missing author still binds, with an empty uid.
        avatar?.bindUser(
            this,
            user,
            user?.uid ?: "",
            null,
            false,
            true
        )
        // The filter flag is true for repost items, so reposts and original posts get different
        // interaction status.
        avatar?.bindStatus(InteractionFilter(contentHolder?.item is RepostFeedItem), ActiveStatus.INTERACTION)

        // This re-reads the config at bind time rather than using the value seen in onViewCreated.
        if (FriendsV3NewUiConfig.isEnabled()) {
            return
        }

        if (contentHolder?.item is RepostFeedItem) {
            return
        }
        // When there is no author, the follow status falls back to 0 and the uid is null.
        followBadge?.updateBadgeState(
            user?.followStatus ?: 0,
            user?.uid,
            false
        )
    }
}
