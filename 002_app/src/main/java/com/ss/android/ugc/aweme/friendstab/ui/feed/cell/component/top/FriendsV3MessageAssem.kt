/*
 * Drives the relation button in the top row of a friends feed cell and, under FeatureFlags, swaps
 * it with a repost timestamp. onCreate registers this object on the host as a
 * FriendsV3ViewStateProtocol and as the FriendsV3MessageAbility, and unregisterProtocols removes
 * both. onBind, clearMessageBadge, showMessageBadge and the event subscriptions set up in
 * onViewCreated all end in updateTimestamp or bindRelationButton. Both read the author through
 * user and decide on its follow status. Exposure callbacks and the DM label's action report show
 * and click events through trackDmButton.
 */
package com.ss.android.ugc.aweme.friendstab.ui.feed.cell.component.top

import android.graphics.Bitmap
import android.text.TextUtils
import android.view.MotionEvent
import android.view.View
import app.ui.AbilityHost
import app.ui.AbilityLocator
import app.ui.AssemVMFactory
import app.ui.AuthorUtils
import app.ui.AutoScrollBinder
import app.ui.AwemeFeedItem
import app.ui.AwemeHolder2
import app.ui.ButtonLabel
import app.ui.ButtonStyle2
import app.ui.DimenUtils
import app.ui.DpConverter
import app.ui.DslBuilderHolder
import app.ui.ExperimentHelper
import app.ui.FeatureFlags
import app.ui.FollowStatus
import app.ui.FragmentUtils3
import app.ui.FragmentUtils5
import app.ui.FriendsChatEvent
import app.ui.FriendsDmEvent
import app.ui.FriendsV3LiveItem
import app.ui.FriendsViewUtils
import app.ui.LazyFactory3
import app.ui.ListUtils11
import app.ui.MobLogUtil
import app.ui.NoopComponentMarker
import app.ui.ProtocolRegistry
import app.ui.QuickDmLauncher
import app.ui.RelationButtonParams
import app.ui.ShopRelationType
import app.ui.SubscribeHelper
import app.ui.ViewModelLazyFactory
import app.ui.ViewModelScopeType
import app.ui.ViewUtils
import app.ui.ViewUtils7
import com.bytedance.tux.input.TuxTextView
import com.ss.android.ugc.aweme.friendstab.ui.feed.cell.component.base.BaseFriendsV3CellContentAssem
import com.ss.android.ugc.aweme.friendstab.ui.feed.cell.component.protocol.FriendsV3ViewStateProtocol
import com.ss.android.ugc.aweme.friendstab.ui.feed.panel.ability.FriendsV3MessageAbility
import com.ss.android.ugc.aweme.friendstab.ui.feed.panel.player.FriendsV3PlayerAbility
import com.ss.android.ugc.aweme.friendstab.ui.feed.panel.viewmodel.FriendsV3EventDispatchViewModel
import com.ss.android.ugc.aweme.im.IMProxy
import com.ss.android.ugc.aweme.profile.model.User
import com.ss.android.ugc.aweme.relation.follow.ui.RelationButton
import online.lihon.tiktok.R
import java.util.Collections

class FriendsV3MessageAssem : BaseFriendsV3CellContentAssem(), FriendsV3MessageAbility,
    FriendsV3ViewStateProtocol {

    /**
     * Looked up from rootView on first use with no locking, so the first read must come after the
     * view exists and on the UI thread.
     */
    private val relationButton by lazy(LazyThreadSafetyMode.NONE) { rootView.findViewById<RelationButton>(R.id.relationButton) }

    /**
     * Host found from this component; when it is null, registration in onCreate and removal in
     * unregisterProtocols are both skipped.
     */
    private val abilityHost: AbilityHost? by LazyFactory3.create { AbilityLocator.findHost(this) }

    /**
     * Event view model whose FriendsDmEvent or FriendsChatEvent selections re-run updateTimestamp,
     * as subscribed in onViewCreated.
     */
    private val eventVM: FriendsV3EventDispatchViewModel by ViewModelLazyFactory.create(
        this,
        AssemVMFactory.create(this, FriendsV3EventDispatchViewModel::class),
        ViewModelScopeType,
        DslBuilderHolder.DEFAULT,
        { FriendsV3EventDispatchViewModel::class.java.name },
        null,
        NoopComponentMarker,
    )

    /**
     * When true, showMessageBadge returns early and leaves the root view as it is.
     */
    private var messageBadgeHidden = false

    private var bitmap: Bitmap? = null

    /**
     * Follow status recorded at the last bind in the ExperimentHelper branch of onBind.
     */
    private var lastFollowStatus: Int? = null

    /**
     * The two registrations here are the same pair that unregisterProtocols removes.
     */
    override fun onCreate() {
        super.onCreate()
        abilityHost?.let {
            ProtocolRegistry.registerProtocol(
                it,
                FriendsV3ViewStateProtocol::class.java,
                listOf<FriendsV3ViewStateProtocol>(this)
            )
        }
        abilityHost?.let {
            AbilityLocator.registerAbility(it, this, FriendsV3MessageAbility::class.java, null, null)
        }
    }

    /**
     * Three paths. With FeatureFlags on, updateTimestamp decides everything. With only
     * ExperimentHelper on, the whole root is shown only for an author not yet followed, and only
     * then is the button bound. Otherwise the button is always bound. Example: ExperimentHelper on
     * and followStatus 1 gives a GONE root and no binding.
     */
    override fun onBind(data: Any?) {
        if (FeatureFlags.isEnabled()) {
            updateTimestamp()
            return
        } else if (ExperimentHelper.isEnabled()) {
            bitmap = null
            val shouldShowFollowButton = isNotFollowing()
            ViewUtils.updateVisibility(if (shouldShowFollowButton) View.VISIBLE else View.GONE, rootView)
            lastFollowStatus = user?.followStatus
            if (!shouldShowFollowButton) {
                return
            }
        }
        bindRelationButton()
    }

    /**
     * The button and the timestamp are exclusive. A follow status of exactly 0 binds the button
     * and hides the timestamp. Any other status hides the button and shows the current item's
     * repost time. The timestamp view may be absent from the layout, hence the null checks.
     */
    fun updateTimestamp() {
        val timestamp = rootView.findViewById<TuxTextView>(R.id.tv_top_timestamp)
        if (isNotFollowing()) {
            bindRelationButton()
            if (timestamp != null) {
                ViewUtils.setVisibilityTo(timestamp, View.GONE)
            }
        } else {
            ViewUtils.applyVisibility(relationButton, View.GONE)
            if (timestamp != null) {
                FriendsV3TopTimestampAssem.bindRepostTime(
                    timestamp,
                    apiComponent?.value as AwemeFeedItem?
                )
            }
        }
    }

    /**
     * Under FeatureFlags the button and timestamp are recomputed from the follow status; otherwise
     * the button is just made visible again.
     */
    override fun clearMessageBadge() {
        if (FeatureFlags.isEnabled()) {
            updateTimestamp()
            return
        }
        ViewUtils.updateVisibility(View.VISIBLE, relationButton)
    }

    /**
     * Acts only under ExperimentHelper and only for an author not yet followed. It then hides the
     * whole root view, the reverse of the visible root that onBind sets for that same author.
     */
    override fun showMessageBadge() {
        if (!ExperimentHelper.isEnabled()) {
            return
        }
        if (messageBadgeHidden || !isNotFollowing()) {
            return
        }
        bitmap = null
        ViewUtils.updateVisibility(View.GONE, rootView)
    }

    fun bindRelationButton() {
        val relationButton = relationButton
        // Visibility is set before the user check, so it is applied even when no author is bound.
        FriendsViewUtils.setVisible(relationButton, canShowDmButton() || isNotFollowing())
        val user = user ?: return
        val params = RelationButtonParams(user)
        params.style = ButtonStyle2.FRIENDS
        params.listener = this
        params.showDmButton = canShowDmButton()
        params.hasMatchedFriend = user.getMatchedFriendStruct() != null
        params.scene = ShopRelationType.CUSTOM_FRIENDS_V3_FEEDS
        // With DM allowed, FOLLOW_MUTUAL and FOLLOWED both get the same string label whose action
        // is openChat. The empty map leaves the button's default labels for every status.
        params.labels.putAll(
            if (canShowDmButton()) {
                // DM 按钮
                mapOf(
                    FollowStatus.FOLLOW_MUTUAL to ButtonLabel(context?.getString(2131838273)) {
                        openChat()
                    },
                    FollowStatus.FOLLOWED to ButtonLabel(context?.getString(2131838273)) {
                        openChat()
                    },
                )
            } else {
                // 关注按钮
                emptyMap()
            }
        )
        relationButton.bindModel(params.build())
        relationButton.setTracker {
            // Supplies enter_from from the hosting fragment's arguments, the same source
            // trackDmButton uses.
            FragmentUtils5.getEnterFrom(FragmentUtils3.findFragment(this)?.let { AutoScrollBinder.getArgs(it) })
        }
        // Writes the new follow status back into the shared User, so the next isNotFollowing check
        // sees the result of the request.
        relationButton.setRequestListener { followStatus: Int ->
            user.followStatus = followStatus
        }
    }

    /**
     * DM needs all four: IM not disabled, an author that is not restricted, an IM privacy level
     * other than 3, and an item that is not a FriendsV3LiveItem. If any one fails,
     * bindRelationButton shows only the follow button.
     */
    fun canShowDmButton() =
        !IMProxy.getImStatus().isDisabled &&
            !AuthorUtils.isRestricted(user) &&
            IMProxy.getPrivacyService().imPrivacySettings.privacyLevel != 3 &&
            apiComponent?.value !is FriendsV3LiveItem

    /**
     * Only a status of exactly 0 counts; a null user or null status gives false.
     */
    fun isNotFollowing(): Boolean = user?.getFollowStatus() == 0

    fun openChat() {
        // The click is reported before the user check, so it is logged even when no author is
        // present and no entrance opens.
        trackDmButton(false)
        val user = user ?: return
        QuickDmLauncher.showQuickDmEntrance(
            context,
            FragmentUtils3.findFragment(this),
            apiComponent?.value as AwemeFeedItem?,
            user,
            AbilityLocator.getAbility(AbilityLocator.findHost(this), FriendsV3PlayerAbility::class.java, null),
        )
    }

    fun getRelationButton() = relationButton

    /**
     * Author of the bound item, read afresh on every access so it follows each rebind.
     */
    val user: User?
        get() = (apiComponent?.value as AwemeFeedItem).author

    override fun unregisterProtocols() {
        abilityHost?.let {
            ProtocolRegistry.unregisterProtocol(it, FriendsV3ViewStateProtocol::class.java, this)
        }
        abilityHost?.let {
            AbilityLocator.unregisterAbility(it, FriendsV3MessageAbility::class.java, null)
        }
    }

    /**
     * Only the relation button is watched, so onExposureChanged reports shows of that button
     * alone.
     */
    override fun getTrackedViews(): List<View> {
        return Collections.singletonList(relationButton)
    }

    override fun onExposureChanged(view: View?, visible: Boolean) {
        // Only becoming visible is reported; becoming hidden sends nothing.
        if (visible) {
            trackDmButton(true)
        }
    }

    override fun hasItems(items: List<Any>?) = !ListUtils11.isEmpty(items)

    fun trackDmButton(isShow: Boolean) {
        // Show and click share one payload and differ only in the event name; group_id is the aid
        // of the bound item's aweme.
        val eventName =
            if (isShow) "ttsocial_friend_tab_dm_btn_show" else "ttsocial_friend_tab_dm_btn_click"
        MobLogUtil.reportMob(eventName, buildMap<String, Any?> {
            put("friends_tab_version", "v3.0")
            put("enter_from", FragmentUtils5.getEnterFrom(FragmentUtils3.findFragment(this@FriendsV3MessageAssem)?.let { AutoScrollBinder.getArgs(it) }))
            put("group_id", (apiComponent?.value as AwemeHolder2).aweme.aid)
            put("author_id", user?.uid)
        })
    }

    override fun onViewCreated(binding: View) {
        // The button is capped at a quarter of the screen width, e.g. 270 px on a 1080 px screen,
        // with end ellipsis and a minimum text size of 13.
        ViewUtils7.setStartMargin(DimenUtils.toPx(DpConverter.dpToPx(10)), relationButton)
        relationButton.setMinTextSize(13f)
        relationButton.setEllipsize(TextUtils.TruncateAt.END)
        val context = context
        if (context != null) {
            val maxWidth = ((context.resources.displayMetrics?.widthPixels ?: 0) * 0.25).toInt()
            relationButton.setMaxWidth(maxWidth)
        }
        if (ExperimentHelper.isEnabled()) {
            // Returning true for DOWN and MOVE consumes those events before the button's own touch
            // handling; other actions pass through to it.
            relationButton.setOnTouchListener { _, event -> event.action == MotionEvent.ACTION_MOVE || event.action == MotionEvent.ACTION_DOWN }
            // If both flags are on, only the ExperimentHelper branch subscribes; either event
            // re-runs updateTimestamp.
            SubscribeHelper.selectSubscribe(this, eventVM, FriendsDmEvent) {
                updateTimestamp()
            }
        } else if (FeatureFlags.isEnabled()) {
            SubscribeHelper.selectSubscribe(this, eventVM, FriendsChatEvent) {
                updateTimestamp()
            }
        }
    }
}
