/*
 * Shows a bulletin board's profile header in a PowerList row: its title, the first avatar URL, an
 * unread dot and a channel hint. The board info comes from the BulletinCommonAbility found through
 * the cell's ability host, not from the bound CellItem. onBindItemView re-binds from that ability,
 * and onItemViewCreated subscribes to three parts of BulletinProfileViewModel state so that each
 * change re-binds the same way. The view model lives in a per-cell ViewModelStore reached through
 * getScopeViewModelStoreOwner. AbilityLookupConfig.MODE decides whether that store and the ability
 * are kept in lazies or in cached mutable fields.
 */
package com.ss.android.ugc.aweme.inbox.bulletin.view.cell

import abilityhost.AbilityHosts
import android.view.View
import android.widget.TextView
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.ViewModelStore
import androidx.lifecycle.ViewModelStoreOwner
import com.bytedance.ies.powerlist.PowerCell
import com.ss.android.ugc.aweme.inbox.bulletin.BulletinFragmentScope
import com.ss.android.ugc.aweme.inbox.bulletin.viewmodel.BulletinProfileState
import com.ss.android.ugc.aweme.inbox.bulletin.viewmodel.BulletinProfileViewModel
import com.ss.android.ugc.aweme.inbox.bulletin.vscope.BulletinCommonAbility
import com.ss.android.ugc.aweme.notice.repo.list.bean.BulletinBoardInfo
import common.AbilityHost
import common.AbilityLocator
import common.AbilityLookupConfig
import app.ui.ActualReceiver
import common.AssemOwners
import common.AssemReceivers
import common.AssemScopeProvider
import common.AssemScopedCell
import common.AssemViewModelHost
import common.AvatarImageOptions
import common.AvatarImageView
import common.CellItem
import common.DefaultVMFactory
import common.DeliveryModes
import app.ui.FormattedStrings
import app.ui.LifecycleOwnerHolder
import common.ReceiverHolder
import common.ResourceStrings
import app.ui.ScopeChecker
import common.ScopedViewModelLazy
import common.ViewHider
import common.ViewVisibilityHelper
import online.lihon.tiktok.R

class BulletinProfileCell : PowerCell<CellItem>(),
    AssemScopedCell, AssemViewModelHost, AssemScopeProvider {

    /**
     * Used only when the mode is not negative, and filled by getCommonAbility. A failed lookup
     * leaves it null, so the next call searches again.
     */
    var ability: BulletinCommonAbility? = null
    /**
     * Used only when viewModelStoreLazy is null. It is created on the first request and then
     * reused.
     */
    var cachedViewModelStore: ViewModelStore? = null

    // A negative mode resolves the ability and the store through lazies instead of the cached fields.
    val abilityLookupMode: Int = AbilityLookupConfig.MODE
    /**
     * Non-null exactly when the mode is negative. In that case the owner below always returns this
     * store and cachedViewModelStore is never read.
     */
    val viewModelStoreLazy: Lazy<ViewModelStore>? =
        if (abilityLookupMode < 0) lazy { ViewModelStore() } else null
    val viewModelStoreOwnerLazy: Lazy<ViewModelStoreOwner> = lazy {
        object : ViewModelStoreOwner {
            override fun getViewModelStore(): ViewModelStore {
                // Without the lazy, the store is created once and cached. For example, with mode 0
                // the first call creates store A and every later call returns A, so view models
                // keep their state between calls.
                viewModelStoreLazy?.let { return it.value }
                return cachedViewModelStore ?: ViewModelStore().also { cachedViewModelStore = it }
            }
        }
    }
    /**
     * Non-null exactly when the mode is negative. Unlike the field path, a null result is cached
     * by the lazy and is never looked up again.
     */
    val abilityLazy: Lazy<BulletinCommonAbility?>? =
        if (abilityLookupMode < 0) {
            lazy {
                AbilityHosts.of(this)?.let {
                    AbilityLocator.find(it, BulletinCommonAbility::class.java, null)
                }
            }
        } else {
            null
        }

    /**
     * The owner lambda delays choosing the store until the lazy is first read, which happens in
     * onItemViewCreated.
     */
    val bulletinViewModelLazy = ScopedViewModelLazy(
        BulletinProfileViewModel::class,
        { getScopeViewModelStoreOwner() },
        DefaultVMFactory(),
        AssemOwners.viewModelOwnerOf(this),
        AssemReceivers.receiverOf(this),
        { it },
        null,
        null,
        null
    )

    /**
     * Each view is looked up on first access, so it needs itemView to exist by then.
     */
    val titleView by lazy { itemView.findViewById<TextView>(R.id.titleText) }
    val avatarView by lazy { itemView.findViewById<AvatarImageView>(R.id.avatarView) }
    val avatarContainer by lazy { itemView.findViewById<View>(R.id.avatarContainer) }
    val avatarBadge by lazy { itemView.findViewById<View>(R.id.avatarBadge) }
    val unreadDot by lazy { itemView.findViewById<View>(R.id.unreadDot) }
    val countView by lazy { itemView.findViewById<TextView>(R.id.countText) }
    val subtitleView by lazy { itemView.findViewById<TextView>(R.id.subtitleText) }

    override fun getAbilityHost(): AbilityHost? = AbilityHosts.of(this)

    override fun getScopeViewModelStoreOwner(): ViewModelStoreOwner = viewModelStoreOwnerLazy.value

    /**
     * With null info nothing is touched, so the views keep whatever the previous bind set.
     */
    fun bind(info: BulletinBoardInfo?) {
        if (info == null) {
            return
        }
        titleView.text = info.name
        // Only the first URL is used. A missing avatar model, a missing list or an empty list all
        // hide the avatar container and its badge.
        val avatarUrl = info.avatarUrl?.urlList?.firstOrNull()
        if (avatarUrl != null) {
            avatarView.loadImage(avatarUrl, options = AvatarImageOptions.defaultOptions())
            ViewVisibilityHelper.setVisibility(View.VISIBLE, avatarContainer)
            ViewVisibilityHelper.setVisibility(View.VISIBLE, avatarBadge)
        } else {
            ViewHider.hide(avatarContainer)
            ViewHider.hide(avatarBadge)
        }
        // The unread dot is shown on every bind that has info.
        ViewVisibilityHelper.setVisibility(View.VISIBLE, unreadDot)
        // A missing owner or nickname is formatted into the hint as an empty string.
        val ownerName = info.channelOwner?.nickname ?: ""
        val commonAbility = getCommonAbility()
        // The self-channel hint needs a resolved ability that reports a self channel. A missing
        // ability falls through to the owner hint.
        countView.text = if (commonAbility != null && commonAbility.isSelfChannel()) {
            ResourceStrings.get(R.string.bulletin_profile_self_channel_hint)
        } else {
            FormattedStrings.format(R.string.bulletin_profile_owner_channel_hint, ownerName)
        }
    }

    /**
     * Negative modes use the lazy, which resolves once. Other modes search the ability host on
     * each call until a lookup succeeds and is cached in the field.
     */
    fun getCommonAbility(): BulletinCommonAbility? {
        if (abilityLookupMode < 0) {
            // The !! holds because abilityLazy is built under the same mode < 0 test.
            return abilityLazy!!.value
        }
        var commonAbility = ability
        if (commonAbility == null) {
            val host = AbilityHosts.of(this)
            commonAbility = if (host != null) {
                AbilityLocator.find(host, BulletinCommonAbility::class.java, null)
            } else {
                null
            }
            ability = commonAbility
        }
        return commonAbility
    }

    /**
     * Checks against the same single scope that getParentScopes returns.
     */
    override fun checkParentScope() {
        ScopeChecker.check(this, arrayOf<Class<*>>(BulletinFragmentScope::class.java))
    }

    override fun getActualLifecycleOwner(): LifecycleOwner = this

    override fun getActualLifecycleOwnerHolder(): LifecycleOwnerHolder = this

    override fun getActualReceiver(): ActualReceiver = this

    override fun getActualReceiverHolder(): ReceiverHolder<ActualReceiver> = this

    override fun getHostLifecycleOwner(): LifecycleOwner? = null

    override fun getLayoutId(): Int = R.layout.bulletin_profile_cell

    override fun getOwnLifecycleOwner(): LifecycleOwner = this

    /**
     * Builds a new one-element list on every call.
     */
    override fun getParentScopes(): List<Class<*>> {
        val list = ArrayList<Class<*>>()
        list.add(BulletinFragmentScope::class.java)
        return list
    }

    override fun getReceiverForHostVM(): ActualReceiver? = null

    override fun getUniqueOnlyDefault() = true

    /**
     * The item's contents are ignored, and the row is drawn from the ability's board info.
     */
    override fun onBindItemView(item: CellItem) {
        super.onBindItemView(item)
        val commonAbility = getCommonAbility()
        bind(commonAbility?.getBoardInfo())
    }

    override fun onItemViewCreated() {
        super.onItemViewCreated()
        // Reading the lazy here creates the view model in the cell's scoped store.
        val viewModel = bulletinViewModelLazy.value
        // Fires when boardInfo or ownerInfo changes. The delivery mode depends on whether the view
        // model is used in a reused scene. The callback ignores the new values and re-reads board
        // info from the ability.
        selectSubscribe(
            viewModel,
            BulletinProfileState::boardInfo,
            BulletinProfileState::ownerInfo,
            DeliveryModes.forScene(viewModel.usedInReusedScene),
            null
        ) { _, _ -> bind(getCommonAbility()?.getBoardInfo()) }
        // A refresh-state change also triggers a full re-bind.
        selectSubscribe(bulletinViewModelLazy.value, BulletinProfileState::refreshState, DeliveryModes.standard()) {
            bind(getCommonAbility()?.getBoardInfo())
        }
        // Re-binds on each update of the async board request, with the cell as the subscribing
        // owner.
        bulletinViewModelLazy.value.asyncSubscribe(BulletinProfileState::boardRequest, this, DeliveryModes.standard()) {
            bind(getCommonAbility()?.getBoardInfo())
        }
    }

}
