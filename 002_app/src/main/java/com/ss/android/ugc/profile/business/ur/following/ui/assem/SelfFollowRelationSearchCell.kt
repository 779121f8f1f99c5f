/*
 * Adapts the search row for the current user's own lists by adding a bell icon for live push
 * notifications and a different more-actions sheet. onCreateItemView reuses the parent's layout,
 * then looks up the bell and attaches a follow-request listener to the parent's relation button.
 * onBindItemView runs the parent binding, stores the item's alias permission and wires the bell.
 * buildItems later reads that stored permission rather than the current item to build its sheet
 * entries.
 */
package com.ss.android.ugc.profile.business.ur.following.ui.assem

import android.view.View
import android.view.ViewGroup
import app.ui.ActionClickListener
import app.ui.AliasAbTest
import app.ui.AliasPermission
import app.ui.AliasShareItemProvider
import app.ui.AliasUtils
import app.ui.ItemProvider
import app.ui.MaskType
import app.ui.RelationSearchItem
import app.ui.SelfFollowingActionCell
import app.ui.ViewMaskHelper
import app.ui.ViewUtils
import com.bytedance.tux.icon.TuxIconView
import com.ss.android.ugc.aweme.ab.SubscribeSettingsExp
import com.ss.android.ugc.aweme.profile.model.User
import online.lihon.tiktok.R

//自己的粉丝、关注列表
class SelfFollowRelationSearchCell: RelationSearchCell<RelationSearchItem>() {

    var bellIcon: TuxIconView? = null

    // Alias permission of the bound item
    var cachedPermission: AliasPermission? = null

    /**
     * The parent binding runs first so the shared views are filled; the permission is stored
     * before any more-icon click can call buildItems.
     */
    override fun onBindItemView(item: RelationSearchItem) {
        super.onBindItemView(item)
        val user = item.user
        cachedPermission = item.aliasPermission

        updateBellIcon(user.livePushNotificationStatus)
        ViewMaskHelper.applyMask(bellIcon, MaskType.ALPHA, 0f)
        bellIcon?.let {
            // Bell taps go to the view model with the bound user, which decides how the
            // notification setting changes.
            ViewUtils.setClickCallback(it, View.OnClickListener {
                searchVM.onBellClick(user)
            })
        }
    }

    /**
     * Does nothing while SubscribeSettingsExp is enabled; otherwise status 1 shows the activated
     * bell, 2 the plain bell and 3 the slashed bell, and any other value leaves the icon as it
     * was.
     */
    fun updateBellIcon(notificationAwakeStatus: Int) {
        if (SubscribeSettingsExp.isEnabled()) return
        when(notificationAwakeStatus) {
            1 -> {
                bellIcon?.apply {
                    setIconRes(R.raw.icon_bell_activation)
                    setTintColorRes(R.attr.a2d)
                }
            }
            2 -> {
                bellIcon?.apply {
                    setIconRes(R.raw.icon_bell)
                    setTintColorRes(R.attr.a2d)
                }
            }
            3 -> {
                bellIcon?.apply {
                    setIconRes(R.raw.icon_bell_slash)
                    setTintColorRes(R.attr.a2d)
                }
            }
        }
    }

    override fun onCreateItemView(parent: ViewGroup): View {
        // The parent call must come first because it inflates the layout and sets relationButton,
        // which the listener below depends on.
        val view = super.onCreateItemView(parent)
        bellIcon = view.findViewById<TuxIconView>(R.id.c0y).apply{
            // The bell is hidden whenever the alias test is on, though its click callback is still
            // attached on bind.
            ViewUtils.setVisibilityState(this, if(AliasAbTest.isEnabled()) View.GONE else View.VISIBLE)
        }
        relationButton?.setRequestListener {
            searchVM.onFollowRequestFinished()
        }
        return view
    }

    override fun buildItems(user: User, view: View): List<ItemProvider> {

        val providers = ArrayList<ItemProvider>()

        val followStatus = user.followStatus

        // Follows the parent's rule for the alias share entry, but reads the permission saved at
        // bind time instead of calling getItem.
        if(AliasAbTest.isEnabled() && (followStatus == 1 || followStatus == 2 || followStatus == 4)) {
            val aliasMatch = AliasUtils.isAliasMatch(cachedPermission?.value, user.followStatus)
            providers.add(
                AliasShareItemProvider(
                    user,
                    itemView.context,
                    searchVM.getRelationPageName(),
                    cachedPermission?.value ?: 0,
                    aliasMatch
                )
            )
        }

        // Replaces the parent's fans entry with a self-following action entry that takes the
        // cached enter-from value, the saved permission value (0 when absent), a 1 or 0 alias
        // match flag and a click listener tied to this cell.
        providers.add(SelfFollowingActionCell(
                user,
                view.context,
                getEnterFrom(),
                cachedPermission?.value ?: 0,
                if(AliasUtils.isAliasMatch(
                        cachedPermission?.value,
                        user.followStatus
                    )
                ) 1 else 0,
                ActionClickListener(
                    user, this
                )
        ))
        // Returns the ArrayList built here directly, unlike the parent, which passes its list
        // through ListUtils.immutableCopy.
        return providers
    }

    override fun getPageLabel(): String {
        return "more_action_sheet_following"
    }
}
