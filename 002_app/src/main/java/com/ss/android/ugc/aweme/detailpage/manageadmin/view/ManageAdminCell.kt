/*
 * Binds one AdminItem to a recycled row view. It shows the avatar through a per-cell avatar
 * loader, the name, the unique id and an optional role tag, then shows the action button, the
 * follow button or neither according to item.role. Taps on the row and on the action button are
 * forwarded to ManageAdminViewModel, which is resolved through an AssemVMLazy built for the
 * declared view model scope. The loader is created against avatarView on first use and released in
 * unBind.
 */
package com.ss.android.ugc.aweme.detailpage.manageadmin.view

import X.ActivityScope
import X.AdminItem
import X.AdminRoleAction
import X.AdminRoleFollow
import X.AdminRoleNone
import X.AppScope
import X.AssemOwner
import X.AvatarLoadOptions
import X.AvatarLoaderFactory
import X.ButtonView
import X.DefaultScope
import X.EmptyArgumentsHook
import X.FragmentScope
import X.LazyInitConfig
import X.ViewProxy
import X.ViewVisibility

import android.view.View
import android.view.ViewGroup
import android.widget.TextView

import com.bytedance.assem.arch.viewModel.AssemVMLazy
import com.bytedance.ies.powerlist.PowerCell
import com.bytedance.lighten.loader.SmartImageView
import com.ss.android.ugc.aweme.detailpage.manageadmin.viewmodel.ManageAdminViewModel
import com.ss.android.ugc.aweme.im.avatarloader.api.IDMAvatarLoader
import com.ss.android.ugc.aweme.im.contacts.api.model.IMUser
import com.ss.android.ugc.aweme.im.saas.host.api.feature.friends.FriendsFeature
import com.ss.android.ugc.aweme.profile.model.User
import com.ss.android.ugc.aweme.relation.follow.ui.RelationButton

import online.lihon.tiktok.R

/**
 * Row of the group admin list:
 *  - AdminRoleNone: neither action nor follow button
 *  - AdminRoleAction: shows the action button
 *  - AdminRoleFollow: shows the relation (follow) button
 */
class ManageAdminCell : PowerCell<AdminItem>() {

    private var avatarLoader: IDMAvatarLoader? = null

    // Negative value: the avatar loader is held by a lazy; otherwise it is cached on first use.
    private val lazyMode: Int = LazyInitConfig.mode

    /**
     * The scope is compared in the order ActivityScope, FragmentScope, DefaultScope, AppScope, and
     * any other scope throws IllegalArgumentException. The ActivityScope and DefaultScope branches
     * pass identical lambdas, both with the cell itself as owner.
     */
    private val vm: ManageAdminViewModel by run {
        val vmScope: Any = DefaultScope
        val kClass = ManageAdminViewModel::class
        val owner: AssemOwner = this
        val keyFactory = { kClass.java.name }
        val argumentsAcceptor = { args: Any? -> args }
        val vmLazy: AssemVMLazy<ManageAdminViewModel>
        if (vmScope == ActivityScope) {
            vmLazy = AssemVMLazy(
                { kClass }, keyFactory, { state: Any? -> state },
                { owner }, { owner }, { this }, argumentsAcceptor, { owner }, null, { owner }
            )
        } else if (vmScope is FragmentScope) {
            val ownerProvider = { owner }
            val hostProvider = { this }
            // The host lookup is deferred and memoized, so findHost runs at most once, only when a
            // provider is first invoked, and every provider returns that same host.
            val hostHolder = lazy { vmScope.findHost(ownerProvider()) }
            vmLazy = AssemVMLazy(
                { kClass }, keyFactory, EmptyArgumentsHook(),
                { hostHolder.value }, { hostHolder.value }, hostProvider, argumentsAcceptor,
                { hostHolder.value }, { hostHolder.value }, { hostHolder.value }
            )
        } else if (vmScope == DefaultScope) {
            vmLazy = AssemVMLazy(
                { kClass }, keyFactory, { state: Any? -> state },
                { owner }, { owner }, { this }, argumentsAcceptor, { owner }, null, { owner }
            )
        } else {
            if (vmScope != AppScope) {
                throw IllegalArgumentException("Don't support this VMScope: $vmScope there")
            }
            vmLazy = AssemVMLazy(
                { kClass }, keyFactory, { state: Any? -> state },
                { owner }, { owner }, { owner }, argumentsAcceptor, null, null, { owner }
            )
        }
        vmLazy
    }

    private val avatarView: SmartImageView by lazy { itemView.findViewById<SmartImageView>(R.id.avatar) }
    private val nameView: TextView by lazy { itemView.findViewById<TextView>(R.id.name) }
    private val roleView: TextView by lazy { itemView.findViewById<TextView>(R.id.role_tag) }
    private val uniqueIdView: TextView by lazy { itemView.findViewById<TextView>(R.id.unique_id) }
    private val actionView: ButtonView by lazy { itemView.findViewById<ButtonView>(R.id.action_button) }
    private val followButton: RelationButton by lazy { itemView.findViewById<RelationButton>(R.id.relation_button) }

    private val lazyAvatarLoader: Lazy<IDMAvatarLoader>? =
        if (lazyMode < 0) lazy { AvatarLoaderFactory.getInstance().create(avatarView, "group_admin_cell") } else null

    /**
     * When lazyMode < 0, this delegates to lazyAvatarLoader. Otherwise it creates a loader on
     * first access, stores it in avatarLoader and returns it afterwards. Either way, creating the
     * loader forces the lazy avatarView lookup.
     */
    val avatarLoaderHelper: IDMAvatarLoader
        get() {
            if (lazyMode < 0) {
                return lazyAvatarLoader!!.value
            }
            var loader = avatarLoader
            if (loader == null) {
                loader = AvatarLoaderFactory.getInstance().create(avatarView, "group_admin_cell")
                avatarLoader = loader
            }
            return loader
        }

    /**
     * Releasing the loader when the cell is unbound leaves the recycled cell ready to bind its
     * next item's avatar through the same getter.
     */
    override fun unBind() {
        avatarLoaderHelper.releaseObj()
    }

    /**
     * Every view is written on each bind because cells are recycled; each role branch sets the
     * visibility of both buttons, so state from a previous item does not carry over.
     */
    override fun onBindItemView(item: AdminItem) {
        avatarLoaderHelper.bindImage(
            item.user.uid,
            item.user.displayAvatar,
            AvatarLoadOptions()
        )
        nameView.text = item.user.displayName
        uniqueIdView.text = item.user.uniqueId

        val roleTextView = roleView
        // A null text resource means the item has no role tag, and the tag view is hidden.
        val roleTextRes = item.roleTag.textRes
        if (roleTextRes != null) {
            roleTextView.text = itemView.context.getString(roleTextRes)
            ViewVisibility.show(roleTextView)
        } else {
            ViewVisibility.hide(roleTextView)
        }

        when (item.role) {
            AdminRoleNone -> {
                ViewVisibility.hide(actionView)
                ViewVisibility.hide(followButton)
            }
            AdminRoleAction -> {
                val actionButton = actionView
                ViewVisibility.show(actionButton)
                // The listener captures this bind's item and button, and it replaces any listener
                // left by a previous bind.
                ViewProxy.setOnClickListener(View.OnClickListener {
                    vm.onAdminActionClick(item, actionButton)
                }, actionButton)
                ViewVisibility.hide(followButton)
            }
            AdminRoleFollow -> {
                ViewVisibility.hide(actionView)
                val relationButton = followButton
                ViewVisibility.show(relationButton)
                // The IM user is converted to a profile User for the relation config. bindConfig
                // is skipped when either the FriendsFeature instance or the built config is null,
                // but the button stays visible.
                val user: User = IMUser.toProfileUser(item.user)
                val feature = FriendsFeature.getInstance()
                if (feature != null) {
                    val config = feature.buildRelationConfig(user)
                    if (config != null) {
                        relationButton.bindConfig(config)
                    }
                }
            }
        }

        // The whole row forwards its item to vm.onItemClick whatever the role, including rows that
        // also show a button.
        ViewProxy.setOnClickListener(View.OnClickListener {
            vm.onItemClick(item)
        }, itemView)
    }

    /**
     * The row is inflated without attaching it to the parent (false), leaving attachment to the
     * recycler.
     */
    override fun onCreateItemView(parent: ViewGroup): View =
        ViewProxy.inflate(ViewProxy.layoutInflater(parent.context), R.layout.cma, parent, false)
}
