/*
 * Renders one subscriber row of a member list: the avatar, the nickname, an optional unique id and
 * a follow button built from the row's user. The view model is resolved lazily according to a
 * scope value, with each scope kind supplying different owner producers to AssemVMLazy. The common
 * ability used to open profiles is looked up from the enclosing fragment scope, either once
 * through a lazy or on each call until found, depending on a flag read at construction. Taps on
 * the avatar or the user-info layout go through clickListener, which opens the bound user's
 * profile.
 */
package com.ss.android.ugc.aweme.inbox.bulletin.view.cell

import shared.AbilityLookup
import shared.AvatarView
import app.ui.BulletinMemberItem
import shared.CurrentVMScope
import shared.FeatureFlags
import shared.GlobalVMScope
import shared.HostVMScope
import shared.ParentVMScope
import shared.RelationButtonParams
import app.ui.UrlModelConverter
import shared.ViewHooks
import ability.FragmentScopes
import com.bytedance.assem.arch.viewModel.AssemVMLazy
import com.bytedance.ies.powerlist.PowerCell
import com.bytedance.tux.input.TuxTextView
import com.ss.android.ugc.aweme.inbox.bulletin.viewmodel.BulletinMemberListViewModel
import com.ss.android.ugc.aweme.inbox.bulletin.vscope.BulletinCommonAbility
import com.ss.android.ugc.aweme.relation.follow.ui.RelationButton
import android.view.View
import android.widget.LinearLayout
import android.widget.TextView
import online.lihon.tiktok.R

class BulletinMemberSubscriberCell : PowerCell<BulletinMemberItem>() {

    /**
     * Read once when the cell is constructed; a negative value makes getCommonAbility use the
     * one-shot lazy lookup, and any other value uses the retrying cached lookup.
     */
    private val abilityLookupMode = FeatureFlags.value

    // Picks how the view model is resolved from the scope the cell is attached to
    val vm: BulletinMemberListViewModel by run {
        val vmScope: Any = CurrentVMScope
        val vmClass = BulletinMemberListViewModel::class
        val keyFactory = { vmClass.java.name }
        val argumentsAcceptor = {}
        when {
            // The host and current scopes build identical arguments with every owner set to this
            // cell; the global scope differs only by also passing null in the eighth position.
            vmScope == HostVMScope -> AssemVMLazy(
                { vmClass },
                keyFactory,
                {},
                { this@BulletinMemberSubscriberCell },
                { this@BulletinMemberSubscriberCell },
                { this@BulletinMemberSubscriberCell },
                argumentsAcceptor,
                { this@BulletinMemberSubscriberCell },
                null,
                { this@BulletinMemberSubscriberCell }
            )
            // For a parent scope the owner comes from findOwner on this cell, wrapped in a lazy so
            // the search runs at most once and only when the view model is first needed; only the
            // host producer stays this cell.
            vmScope is ParentVMScope -> {
                val ownerProducer = { this@BulletinMemberSubscriberCell }
                val hostProducer = { this@BulletinMemberSubscriberCell }
                val parentScope = vmScope
                val viewModelClassProducer = { vmClass }
                val parentOwner = lazy { parentScope.findOwner(ownerProducer()) }
                AssemVMLazy(
                    viewModelClassProducer,
                    keyFactory,
                    {},
                    { parentOwner.value },
                    { parentOwner.value },
                    hostProducer,
                    argumentsAcceptor,
                    { parentOwner.value },
                    { parentOwner.value },
                    { parentOwner.value }
                )
            }
            vmScope == CurrentVMScope -> AssemVMLazy(
                { vmClass },
                keyFactory,
                {},
                { this@BulletinMemberSubscriberCell },
                { this@BulletinMemberSubscriberCell },
                { this@BulletinMemberSubscriberCell },
                argumentsAcceptor,
                { this@BulletinMemberSubscriberCell },
                null,
                { this@BulletinMemberSubscriberCell }
            )
            vmScope == GlobalVMScope -> AssemVMLazy(
                { vmClass },
                keyFactory,
                {},
                { this@BulletinMemberSubscriberCell },
                { this@BulletinMemberSubscriberCell },
                { this@BulletinMemberSubscriberCell },
                argumentsAcceptor,
                null,
                null,
                { this@BulletinMemberSubscriberCell }
            )
            else -> throw IllegalArgumentException("Don't support this VMScope: $vmScope there")
        }
    }

    private var commonAbility: BulletinCommonAbility? = null
    /**
     * Built only in the negative mode; the lazy keeps its first result, including null, so a
     * failed lookup is never repeated in that mode.
     */
    private val abilityLazy: Lazy<BulletinCommonAbility?>? = if (abilityLookupMode < 0) lazy {
        FragmentScopes.find(this)?.let { AbilityLookup.findAbility(it, BulletinCommonAbility::class.java, null) }
    } else null

    /**
     * In the negative mode the lazy above answers. Otherwise a found ability is stored in
     * commonAbility, but a null result is not stored, so the next call searches the fragment scope
     * again.
     */
    fun getCommonAbility(): BulletinCommonAbility? {
        if (abilityLookupMode < 0) {
            return abilityLazy!!.value
        }
        return commonAbility ?: FragmentScopes.find(this)
            ?.let { AbilityLookup.findAbility(it, BulletinCommonAbility::class.java, null) }
            ?.also { commonAbility = it }
    }

    override fun getLayoutId(): Int {
        return R.layout.cell_bulletin_member_subscriber
    }

    override fun onBindItemView(item: BulletinMemberItem) {
        super.onBindItemView(item)
        val avatar = item.user.avatarThumb
        // A null thumbnail skips the image load entirely.
        if (avatar != null) {
            itemView.findViewById<AvatarView>(R.id.avatar).loadImage(UrlModelConverter.toImageModel(avatar))
        }
        itemView.findViewById<TextView>(R.id.userNameTv).text = item.user.nickname
        // Both branches set visibility explicitly: a null or empty id hides the view, and any
        // other id shows it with the id as its text.
        if (item.user.uniqueId.isNullOrEmpty()) {
            ViewHooks.setVisibility(itemView.findViewById<TuxTextView>(R.id.uniqueIdTv), View.GONE)
        } else {
            ViewHooks.setVisibility(itemView.findViewById<TuxTextView>(R.id.uniqueIdTv), View.VISIBLE)
            itemView.findViewById<TextView>(R.id.uniqueIdTv).text = item.user.uniqueId
        }

        // A fresh model is built on every bind, so the follow button is always given the user of
        // the item being bound.
        val relationModel = RelationButtonParams(item.user).apply {
            enable = true
        }.build()

        itemView.findViewById<RelationButton>(R.id.buttonFollow).bindModel(relationModel)
    }

    override fun onItemViewCreated() {
        super.onItemViewCreated()
        // The avatar and the user-info layout share clickListener. The listeners are attached once
        // per created view rather than on every bind, and the listener reads item only at the
        // moment of the click.
        ViewHooks.setOnClickListener(itemView.findViewById<AvatarView>(R.id.avatar), clickListener)
        ViewHooks.setOnClickListenerForLayout(itemView.findViewById<LinearLayout>(R.id.userInfoLayout), clickListener)
        itemView.findViewById<RelationButton>(R.id.buttonFollow).setTracker { }
        // The interceptor lambda yields true while no item is bound to the cell.
        itemView.findViewById<RelationButton>(R.id.buttonFollow).setFollowClickInterceptor { item == null }
    }

    val clickListener = View.OnClickListener {
        // only avatar and name can trigger
        item?.let {
            getCommonAbility()?.openProfile(it.user)
        }
    }
}
