/*
 * Shows a horizontal strip of users already invited, taken from the page ability's collab info. It
 * copies that list into the container view model's selectedUsers, so the container starts from the
 * invited set. A subscription to the selected-users count then keeps the title text in step as the
 * selection changes. The title view also works as a done button that finishes the activity. When
 * there are no invited users, the whole strip is hidden and only the subscription and button are
 * set up.
 */
package com.ss.android.ugc.aweme.ui.assem.publish

import android.app.Activity
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.LinearLayoutManager
import com.bytedance.assem.arch.view.UIContentAssem
import com.bytedance.assem.arch.viewModel.AssemViewModel
import com.ss.android.ugc.aweme.ability.ICollabEditPageAbility
import com.ss.android.ugc.aweme.profile.model.User
import com.ss.android.ugc.aweme.ui.cell.publish.CollabInviteSelectedCell
import com.ss.android.ugc.aweme.vm.publish.CollabEditPageContainerViewModel
import online.lihon.tiktok.R
import shared.AbilityLocator
import app.ui.AssemArgsProvider
import shared.AssemConfig
import shared.AssemHost
import shared.AssemSubscriptions
import app.ui.AssemVMFactory
import app.ui.DimenUtils
import app.ui.DpConverter
import app.ui.IntentFactory
import shared.LazyFactory
import shared.PowerListState
import app.ui.PowerListView
import app.ui.SelectedUserItem
import shared.SelectedUsersSelector
import shared.StringBuilderUtils
import shared.SubscriptionConfigs
import shared.ViewLookupMode
import app.ui.ViewModelLazy2
import app.ui.ViewModelOwnerProvider
import shared.ViewUtils

/**
 * 协作编辑页：已选好友列表 Assem。
 *
 * 横向列表展示已邀请的用户，并在按钮文本中显示数量；无已邀请名单时隐藏。
 */
class CollabEditPageSelectedListAssem : UIContentAssem() {

    /**
     * Cache for the non-lazy path. A null result is stored as null, so the ability is queried
     * again on the next call.
     */
    var invitedUsers: List<User>? = null

    // 小于 0 时已邀请名单经由懒加载获取，否则首次使用时查询并缓存。
    val lookupMode = ViewLookupMode.mode

    val containerVm = ViewModelLazy2(
        CollabEditPageContainerViewModel::class,
        { CollabEditPageContainerViewModel::class.java.name },
        AssemArgsProvider(),
        AssemVMFactory.storeOwnerOf(this),
        ViewModelOwnerProvider.of(this),
        { it },
        { this },
        AssemConfig(this, true, true),
        AssemHost(this),
    )

    /**
     * Lazy path: the ability lookup runs once, and its result, null included, is kept.
     */
    val invitedUsersLazy = if (lookupMode < 0) {
        LazyFactory.create {
            AbilityLocator.find(AbilityLocator.hostOf(this), ICollabEditPageAbility::class.java, null)
                ?.getCollabInfo()
                ?.invited
        }
    } else {
        null
    }

    val recyclerViewLazy = LazyFactory.create { contentView.findViewById<PowerListView>(R.id.cepSidebarSelectedRecycleView) }

    val titleViewLazy = LazyFactory.create { contentView.findViewById<TextView>(R.id.cepSidebarSelectedTitle) }

    override fun onViewCreated(view: View) {
        super.onViewCreated(view)
        val ea = selectedListView()
        ea.registerCells(CollabInviteSelectedCell::class.java)
        (ea.layoutManager as LinearLayoutManager).orientation = LinearLayoutManager.HORIZONTAL

        val users = resolveInvitedUsers()
        if (users != null && users.isNotEmpty()) {
            // Returns the same list as the call above, because the first call cached it.
            val source = resolveInvitedUsers()
            if (source != null) {
                val container = containerVm.value as CollabEditPageContainerViewModel
                (container.selectedUsers as ArrayList<User>).clear()
                (container.selectedUsers as ArrayList<User>).addAll(source)
                val state = selectedListView().state
                // Existing items are dropped before appending, so the strip holds only this list.
                state.setItems(null)
                // 仅渲染 uid 非空的用户
                val withUid = ArrayList<User>()
                for (user in source) {
                    if (!user.uid.isNullOrEmpty()) {
                        withUid.add(user)
                    }
                }
                // Example: 3 invited users, one with an empty uid, give 2 cells. The title still
                // shows "(3)", because updateTitle gets source.size.
                for (user in withUid) {
                    PowerListState.append(state, SelectedUserItem(user))
                }
                updateTitle(source.size)
            }
            // 0 is View.VISIBLE and 8 is View.GONE.
            ViewUtils.setVisibility(0, contentView)
        } else {
            ViewUtils.setVisibility(8, contentView)
        }

        // Later count emissions overwrite the title set from the invited list above.
        AssemSubscriptions.subscribe(
            this,
            containerVm.value as AssemViewModel<*>,
            SelectedUsersSelector.INSTANCE,
            SubscriptionConfigs.create(),
            { count: Int -> updateTitle(count) },
            4,
        )

        // The title view is both the count label and the done button.
        val doneButton = titleViewLazy.value as View
        ViewUtils.setOnClickListener({ _: View -> (contentView.context as? Activity)?.finish() }, doneButton)

        // Adds 16 dp, converted to pixels and rounded, to the existing bottom margin. Because it
        // uses +=, each run adds another 16 dp.
        if (IntentFactory.isBottomInsetEnabled()) {
            ((titleViewLazy.value as View).layoutParams as ViewGroup.MarginLayoutParams).bottomMargin +=
                DimenUtils.round(DpConverter.dpToPx(16))
        }
    }

    /**
     * Negative lookupMode reads the lazy holder. Otherwise it reads the cache and, on a miss,
     * queries the host's ability for collab info's invited list. A missing ability or missing info
     * gives null.
     */
    fun resolveInvitedUsers(): List<User>? {
        if (lookupMode < 0) {
            return invitedUsersLazy!!.value as List<User>?
        }
        var list = invitedUsers
        if (list == null) {
            val host = AbilityLocator.hostOf(this)
            val ability = AbilityLocator.find(host, ICollabEditPageAbility::class.java, null)
            if (ability != null) {
                val info = ability.getCollabInfo()
                if (info != null) {
                    list = info.invited
                }
            }
            invitedUsers = list
        }
        return list
    }

    fun selectedListView(): PowerListView = recyclerViewLazy.value as PowerListView

    /**
     * 更新按钮文本：数量为 0 时只显示标题，否则在标题后追加 " (N)"。
     */
    fun updateTitle(count: Int) {
        (titleViewLazy.value as TextView).text = if (count == 0) {
            // Both branches start from the same string resource given by numeric id. For count 2,
            // the text becomes that string plus " (2)".
            contentView.context.resources.getString(2131851280)
        } else {
            StringBuilderUtils.build(
                StringBuilderUtils.obtain()
                    .append(contentView.context.resources.getString(2131851280))
                    .append(" (")
                    .append(count)
                    .append(')')
            )
        }
    }
}
