/*
 * Shows the join-request row of the group management screen: a title cell whose accessory holds an
 * avatar stack with a count, and tapping the accessory target opens the join requests through the
 * view model. onViewCreated fills the cell and then subscribes to three view model events. The
 * approval state shows or hides the whole cell, the request list fills the avatars and the count
 * sets the badge number. All of them, and the accessory, reach the avatar stack through
 * getAvatarStack, so they all work on the same view.
 */
package com.ss.android.ugc.aweme.chatdetail.redesign.operation.manage.fragment

import ui.AScope
import app.ui.AccessoryHolder
import ui.ApprovalStateEvent
import ui.AssemSubscriptions
import ui.AssemViewModels
import app.ui.CountBadgeView
import ui.FeatureFlags
import app.ui.InsetSize
import ui.JoinRequestCountEvent
import ui.JoinRequestListEvent
import ui.ManageVmStrategy
import app.ui.PromptCellAccessory
import ui.StringResources
import ui.ViewLazy
import ui.ViewModelKeys
import ui.ViewModelScope
import ui.ViewUtils
import ui.ViewVisibility

import android.view.View
import android.view.ViewGroup

import com.bytedance.assem.arch.view.UIContentAssem
import com.bytedance.tux.icon.TuxIconView
import com.ss.android.ugc.aweme.chatdetail.redesign.operation.manage.viewmodel.ManageGroupViewModel

import online.lihon.tiktok.R

class JoinRequestAssem : UIContentAssem() {

    /**
     * Read once when the assem is built. Its sign fixes which avatar-stack path getAvatarStack
     * takes for the life of this instance.
     */
    val useLegacyCell: Int = FeatureFlags.manageCellMode

    val vm: ManageGroupViewModel by run {
        val vmClass = ManageGroupViewModel::class
        AssemViewModels.create(
            this,
            AssemViewModels.ownerOf(this, vmClass),
            ViewModelScope,
            ViewModelKeys.DEFAULT,
            { vmClass.java.name },
            ManageVmStrategy,
            null,
            true,
        )
    }

    // Avatar stack built on first use and cached when useLegacyCell is not negative.
    @JvmField
    var avatarStack: CountBadgeView? = null

    /**
     * Built only when useLegacyCell is negative, otherwise null. getAvatarStack tests the same
     * condition before using `!!`, so the null is never dereferenced.
     */
    val legacyAvatarStack: Lazy<CountBadgeView>? = if (useLegacyCell < 0) lazy {
        CountBadgeView(LJJIZ().context).apply {
            setMaxCount(2)
            setVariant(1)
        }
    } else null

    /**
     * The cast throws ClassCastException if LJJIZ() returns something that is not an
     * AccessoryHolder.
     */
    val titleCell: Lazy<AccessoryHolder> = ViewLazy.of { LJJIZ() as AccessoryHolder }

    /**
     * Both paths return one instance on every call. For a negative flag, such as -1, it is the
     * legacy lazy value, which gets no layout params or explicit show. For 0 or more, the view is
     * created on the first call with wrap_content margin params, capped at 2 and shown, and then
     * cached in avatarStack.
     */
    fun getAvatarStack(): CountBadgeView {
        if (useLegacyCell < 0) return legacyAvatarStack!!.value
        var stack = avatarStack
        if (stack == null) {
            stack = CountBadgeView(LJJIZ().context)
            ViewUtils.setMarginLayoutParams(
                stack,
                ViewGroup.MarginLayoutParams(
                    ViewGroup.LayoutParams.WRAP_CONTENT,
                    ViewGroup.LayoutParams.WRAP_CONTENT,
                ),
            )
            stack.setMaxCount(2)
            stack.setVariant(1)
            ViewVisibility.show(stack)
            avatarStack = stack
        }
        return stack
    }

    override fun onViewCreated(view: View) {
        super.onViewCreated(view)
        val cell = titleCell.value
        // The cell starts out visible, and the ApprovalStateEvent subscription below may hide it
        // later.
        ViewVisibility.show(cell)
        cell.setTitle(StringResources.getString(2131832011))
        cell.setInset(InsetSize.PADDING_16)
        val accessory = PromptCellAccessory(cell.context, null)
        val target = accessory.target
        // The listener sits on the accessory target only, so taps elsewhere on the cell do not
        // open the join requests.
        ViewUtils.setClickListener({ vm.enterJoinRequests(cell.context) }, target)
        // This must be the same instance the subscriptions below update, which getAvatarStack
        // guarantees.
        accessory.setCustomView(getAvatarStack())
        cell.setAccessory(accessory)
        // Tint the chevron inside the accessory.
        cell.findViewById<View>(R.id.tux_textCell_accessory).findViewById<TuxIconView>(R.id.kjp).setTintColorRes(R.attr.a2d)
        // Only an exact true shows the cell. False or null hides it with GONE, so it takes no
        // space.
        AssemSubscriptions.subscribe(this, vm, ApprovalStateEvent, null, { approvalRequired ->
            titleCell.value.visibility = if (approvalRequired == true) View.VISIBLE else View.GONE
        }, 6)
        AssemSubscriptions.subscribe(this, vm, JoinRequestListEvent, null, { requests ->
            getAvatarStack().setAvatars(requests)
        }, 6)
        // The count feeds the badge, while the list above feeds the avatars. Both land on the
        // shared stack.
        AssemSubscriptions.subscribe(this, vm, JoinRequestCountEvent, AScope.defaultScope(), { count ->
            getAvatarStack().setCount(count)
        }, 4)
    }
}
