/*
 * Shows one followed user in the skylight strip and handles taps on it. Binding sets the nickname,
 * binds the avatar to the user, and picks the ring from the item's red-dot status. When the item
 * view is created, the skylight helper is attached, the impression views are registered, and both
 * the cell and the avatar are wired to onCellClick. A click clears the red dot and ring and
 * launches a server mark-read on a worker dispatcher. It then either passes the user and position
 * to the shared FeedSkylightListViewModel or opens the profile route, and finally reports the
 * click.
 */
package com.ss.android.ugc.aweme.business.followinguser

import android.view.View
import android.widget.TextView
import androidx.lifecycle.lifecycleScope
import app.AbilityLocator
import app.ui.ActiveStatus
import app.ui.AssemVMFactory
import app.AvatarRingState
import app.ui.ChatSourceProvider
import app.CoroutineLauncher
import app.ui.Dispatchers2
import app.ui.FeedConfig2
import app.ui.FragmentTabResolver
import app.ui.FragmentUtils2
import app.ui.ImpressionManager
import app.ui.ImpressionParams
import app.ui.ListItem2
import app.ui.MenuType
import app.ui.NewListFactory
import app.NoRingState
import app.RingConfig
import app.RingOption
import app.ui.ServerMarkReadCoroutine
import app.ui.SkylightCellHost
import app.ui.SkylightHelper
import app.ui.StoryLogger
import app.UnreadRingState
import app.ui.UserNameFormatter
import app.ui.ViewModelLazy2
import app.ui.ViewModelOwnerProvider
import app.ViewUtils
import com.bytedance.router.SmartRouter
import com.ss.android.ugc.aweme.avatar.AvatarComponentView
import com.ss.android.ugc.aweme.base.ability.ISkylightListAbility
import com.ss.android.ugc.aweme.base.ui.cell.BaseSkylightCell
import com.ss.android.ugc.aweme.base.vm.FeedSkylightListViewModel
import com.ss.android.ugc.aweme.experiment.FollowingSkylightAddRecentFollowExp
import com.ss.android.ugc.aweme.model.SkylightFollowingUserItem
import com.ss.android.ugc.aweme.profile.model.User
import online.lihon.tiktok.R

class FollowingSkylightUserCell : BaseSkylightCell(), SkylightCellHost {

    override fun getCellType(): MenuType = MenuType.GO_LIVE

    override fun getLayoutId(): Int = R.layout.c9b

    /**
     * Resolved on first access, so itemView must exist by then; anchorView reads its value from
     * here.
     */
    val avatarViewLazy = lazy {
        itemView.findViewById(R.id.list_item_following_user_avatar_view) as AvatarComponentView
    }

    /**
     * Only a SkylightFollowingUserItem is touched; for any other item type the call does nothing.
     */
    fun clearRedDot() = with(item) {
        if (this is SkylightFollowingUserItem) {
            redDot?.setStatus(0)
            anchorView.updateRingState(NoRingState, ActiveStatus.FOLLOWING_USER)
        }
    }

    override val anchorView: AvatarComponentView
        get() = avatarViewLazy.value


    val nicknameViewLazy = lazy {
        itemView.findViewById<TextView>(R.id.list_item_following_user_nickname_view)
    }

    /**
     * The cast throws ClassCastException if the list binds another item type. If followingUser is
     * null, the nickname and avatar keep what the previous bind left, but the ring and tag are
     * still refreshed.
     */
    override fun onBindItemView(listItem: ListItem2) = with(listItem as SkylightFollowingUserItem) {
        super.onBindItemView(this)
        followingUser?.let {
            nicknameViewLazy.value.setText(UserNameFormatter.format(it, true))
            // A null uid is passed to the avatar as an empty string.
            anchorView.bind(this@FollowingSkylightUserCell, it, it.uid ?: "", null, false, true)
        }
        // Only status 1 gives the unread ring. A null red dot, or any other status such as the 0
        // set by clearRedDot, gives no ring.
        val colorState: AvatarRingState =
            if (redDot?.status == 1) {
                UnreadRingState
            } else {
                NoRingState
            }
        anchorView.updateRingState(colorState, ActiveStatus.FOLLOWING_USER)
        // Stores the bound item on the view so that code holding only the view can get the item
        // back.
        itemView.setTag(this)
    }

    /**
     * Bind all the listeners in this function.
     */
    override fun onItemViewCreated() {
        super.onItemViewCreated()
        SkylightHelper.attach(this, this)
        ViewUtils.setClickListener(View.OnClickListener {
            onCellClick()
        }, itemView)
        ImpressionManager.instance.register(
            ChatSourceProvider.FOLLOW_SKYLIGHT,
            ImpressionParams(itemView, anchorView, anchorView, nicknameViewLazy.value),
            false
        )
        // Replaces the avatar's ring config with RingConfig(RingOption(false)) once at creation
        // and reapplies it; the ring state for each bind is set separately through
        // updateRingState.
        val view = anchorView
        val config = view.config
        config.update { it }
        config.setRingConfig(RingConfig(RingOption(false)))
        view.applyConfig(view.config)
        // Uses the same handler as itemView, so a tap on either one runs a single onCellClick.
        ViewUtils.setViewClickListener(anchorView, View.OnClickListener {
            onCellClick()
        })
    }

    /**
     * Goes from the parent to its fragment, then to that fragment's ISkylightListAbility. It
     * yields -1 when the parent, fragment, ability or position is missing.
     */
    val listPosition: Int
        get() = parent?.let { owner ->
            FragmentTabResolver.findFragment(owner)?.let { fragment ->
                AbilityLocator.find(
                    FragmentUtils2.getAbilityOwner(fragment, null),
                    ISkylightListAbility::class.java,
                    null
                )?.getListPosition()
            }
        } ?: -1

    override fun getEnterFrom(): String = FragmentTabResolver.getEnterFrom(listPosition)

    override fun getExtraParams(): Map<String, String> = HashMap()

    override fun getAuthorId(): String? = (item as? SkylightFollowingUserItem)?.followingUser?.uid

    override fun getUser(): User? = null

    override fun getCoverView(): View? = null

    override fun getShareView(): View? = null

    /**
     * Shared list view model keyed by its class name; it is resolved on the first click that takes
     * the in-place branch.
     */
    val feedSkylightViewModel = ViewModelLazy2(
        FeedSkylightListViewModel::class,
        { FeedSkylightListViewModel::class.java.name },
        AssemVMFactory(),
        ViewModelOwnerProvider.create(this),
        NewListFactory.create(this),
        { it },
        null,
        null,
        null
    )

    /**
     * Does nothing unless the bound item is a SkylightFollowingUserItem.
     */
    fun onCellClick() {
        (item as? SkylightFollowingUserItem)?.let { item ->
            clearRedDot()
            (this@FollowingSkylightUserCell.item as? SkylightFollowingUserItem)?.followingUser?.uid?.let { uid ->
                CoroutineLauncher.launch(lifecycleScope, Dispatchers2.worker, null, ServerMarkReadCoroutine(uid, null), 2)
            }
            // The in-place path runs only when the experiment is enabled and intoProfile is false;
            // every other combination opens the profile page.
            if (FollowingSkylightAddRecentFollowExp.getConfig().enable && !FollowingSkylightAddRecentFollowExp.getConfig().intoProfile) {
                item.followingUser?.let { user ->
                    context ?: return@let
                    // Read at click time rather than at bind time, so it reflects the current
                    // adapter position.
                    val position = bindingAdapterPosition
                    feedSkylightViewModel.value.setState { onItemClick(user, position) }
                }
            } else {
                item.followingUser?.let {
                    // This return leaves onCellClick itself. With an empty or null uid, the unread
                    // list is neither cleared nor the click reported.
                    if (it.uid.isNullOrEmpty()) return
                    context?.let { ctx ->
                        SmartRouter.buildRoute(ctx, "aweme://user/profile/")
                            .withParam("uid", it.uid)
                            .withParam("sec_uid", it.secUid)
                            .withParam("enter_from", "homepage_follow")
                            .withParam("enter_method", "top_cell")
                            .apply {
                                // The ids are copied into a new ArrayList before being attached,
                                // because the original list is cleared right after the route
                                // opens.
                                item.awemeUnreadInfo?.unreadIdList?.let { unreadIdList ->
                                    withParam("following_unread_aweme_id_list", ArrayList(unreadIdList))
                                }
                            }
                            .apply {
                                val uid = it.uid
                                StoryLogger.logEvent("enter_personal_detail") { params ->
                                    params.put("to_user_id", uid)
                                }
                            }
                            .open()
                    }
                }
                // Runs even when there was no context and no route was opened, so the unread ids
                // are dropped either way.
                item.awemeUnreadInfo?.unreadIdList?.clear()
            }
            // Reached by both branches, except after the early return on an empty uid.
            FeedConfig2.instance.getReporter().reportClick(bindingAdapterPosition, getEnterFrom(), "main_feed_click", "recently_follow", null, item.followingUser?.uid, null, null)
        }
    }
}
