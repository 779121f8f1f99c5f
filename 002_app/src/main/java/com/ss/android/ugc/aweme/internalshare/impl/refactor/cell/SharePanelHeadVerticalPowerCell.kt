/*
 * Shows one contact row in the share panel with name, avatar, activity status and an action button
 * whose style and text follow the item's actionState. A full bind sets the name and avatar, then
 * runs bindContact for status, active indicator, view report and button. A partial bind runs only
 * bindContact. Clicks on the row and on the button, and attaching to the window, are passed to the
 * IContactActionAbility found through the cell's fragment scope. The avatar loader is created on
 * the first bind, kept in a field, and released and cleared on detach, so the next bind creates a
 * new one.
 */
package com.ss.android.ugc.aweme.internalshare.impl.refactor.cell

import app.ui.AbilityLocator
import app.ui.ActionButton2
import app.ui.ActiveIndicatorHelper
import app.ui.ActivityStatusChecker
import app.ui.ActivityStatusView
import app.ui.AvatarLoadOptions
import app.ui.AvatarLoaderFactory
import app.ui.CheckableView3
import app.ui.DefaultNameHelper
import app.ui.HeadCellItem
import app.ui.LayoutInflaterUtils
import app.ui.ListItem2
import app.ui.ReportHelper
import app.ui.UserNameFormatter
import app.ui.ViewUtils
import abilityscope.FragmentScopes

import android.view.View
import android.view.ViewGroup
import android.widget.TextView

import androidx.constraintlayout.widget.ConstraintLayout

import com.bytedance.lighten.loader.SmartImageView
import com.ss.android.ugc.aweme.im.avatarloader.api.IDMAvatarLoader
import com.ss.android.ugc.aweme.im.contacts.api.model.IMConversation
import com.ss.android.ugc.aweme.im.contacts.api.model.IMUser
import com.ss.android.ugc.aweme.internalshare.impl.refactor.assem.IContactActionAbility

import online.lihon.tiktok.R

class SharePanelHeadVerticalPowerCell : AbsSharePanelPowerCell() {
    /**
     * Each lazy view is looked up in itemView on first access, so it can only be used once the
     * item view exists.
     */
    val rootLayout by lazy { itemView.findViewById<ConstraintLayout>(R.id.dhl) }

    val avatarView by lazy { itemView.findViewById<SmartImageView>(R.id.dhb) }
    val nameView by lazy { itemView.findViewById<TextView>(R.id.dhd) }
    val actionButton by lazy { itemView.findViewById<ActionButton2>(R.id.dia) }

    /**
     * Null until the first full bind, and null again after detach.
     */
    var avatarLoader: IDMAvatarLoader? = null

    val separatorView by lazy { itemView.findViewById<CheckableView3>(R.id.dhh) }

    val statusView by lazy { itemView.findViewById<ActivityStatusView>(R.id.dh_) }

    override fun getLayoutId(): Int {
        return R.layout.cw8
    }

    override fun isAggregation(): Boolean = true

    override fun onBindItemView(item: ListItem2) {
        item as HeadCellItem

        val contact = item.contact

        // A null displayName falls back to DefaultNameHelper; UserNameFormatter is applied only
        // when the contact is an IMUser.
        val displayName = contact.displayName ?: DefaultNameHelper.fallback("")
        nameView.text = if (contact is IMUser) {
            UserNameFormatter.format(
                UserNameFormatter.defaultFormatter,
                contact,
                displayName
            )
        } else {
            displayName
        }
        // Reuses the cached loader or creates one and stores it, so repeated binds while attached
        // share one loader until detach clears it.
        val avatarLoader =
            this.avatarLoader ?: AvatarLoaderFactory.getInstance().create(avatarView, "share_panel_vertical").also { avatarLoader ->
                this.avatarLoader = avatarLoader
            }
        avatarLoader?.load(item.contact, AvatarLoadOptions())

        // Clears any indicator left on itemView by an earlier bind before bindContact sets it for
        // this contact.
        ActiveIndicatorHelper.reset(itemView)
        bindContact(item)

        // The lambda reruns bindContact for the same item, so each time the binder invokes it,
        // status, indicator, report and button are applied again.
        sharePanelBinder.bind(item.contact, "SHARE_PANEL") {
            bindContact(item)
        }
    }

    override fun onItemViewCreated() {
        super.onItemViewCreated()
        // Separator and button visibility are set once at creation, not on each bind.
        ViewUtils.setCheckableVisibility(separatorView, View.GONE)
        ViewUtils.setButtonVisibility(actionButton, View.VISIBLE)

        // Shared by the whole row and the action button
        val listener = View.OnClickListener {
            // A click does nothing if the item is not a HeadCellItem, no fragment scope is found
            // or no ability is registered.
            val item = this@SharePanelHeadVerticalPowerCell.item as? HeadCellItem ?: return@OnClickListener
            val scope = FragmentScopes.of(this@SharePanelHeadVerticalPowerCell) ?: return@OnClickListener
            val actionAbility = AbilityLocator.find(scope, IContactActionAbility::class.java, null)
            actionAbility?.onItemClick(item)
        }
        ViewUtils.bindLayoutListener(rootLayout, listener)
        ViewUtils.bindActionListener(actionButton, listener)
    }

    fun bindContact(model: HeadCellItem) {
        val contact = model.contact
        val activityStatus = model.statusData
        // Active only when status data exists and the checker accepts it; null status data hides
        // statusView.
        val active = activityStatus != null && ActivityStatusChecker.isActive(activityStatus)
        ViewUtils.applyVisibility(if (active) View.VISIBLE else View.GONE, statusView)
        statusView.setActivityStatus(activityStatus)

        // Writes the computed flag into the contact object itself; only IMUser gets an indicator
        // keyed by uid, and every other contact type gets a reset.
        if (contact is IMUser) {
            contact.isActive = active
            ActiveIndicatorHelper.bindActive(itemView, contact.uid, active)
        } else if (contact is IMConversation) {
            contact.isActive = active
            ActiveIndicatorHelper.reset(itemView)
        } else {
            ActiveIndicatorHelper.reset(itemView)
        }

        // Runs on every bindContact call, including payload rebinds and binder callbacks.
        ReportHelper.reportView(this, contact, sharePanelSource?.activityStatusSource?.activityStatusParams)

        // States 1 and 2 both use variant 1 with different text; any other value, such as 0, uses
        // variant 0.
        when (model.actionState) {
            1 -> {
                actionButton.setButtonVariant(1)
                actionButton.setText(2131860259)
            }
            2 -> {
                actionButton.setButtonVariant(1)
                actionButton.setText(2131828942)
            }
            else -> {
                actionButton.setButtonVariant(0)
                actionButton.setText(2131848913)
            }
        }
        // Enabled and clickable states are set again on every bind.
        actionButton.setEnabled(true)
        actionButton.setClickable(true)
        rootLayout.isClickable = true
    }

    override fun onBindItemView(item: ListItem2, payloads: MutableList<Any>) {
        item as HeadCellItem

        // Only the last payload counts. An Int with bit 1 set rebinds the contact: payload 3 gives
        // 3 and 1 = 1 and rebinds, while payload 2 gives 0 and does nothing. Non-Int or empty
        // payloads leave the row unchanged.
        if (payloads.isNotEmpty()) {
            val payload = payloads.last()
            if (payload is Int && (payload and 1) != 0) {
                bindContact(item)
            }
        }
    }

    override fun onCreateItemView(parent: ViewGroup): View {
        return LayoutInflaterUtils.inflate(
            parent.context, getLayoutId(),
            parent, false
        )
    }

    override fun onViewAttachedToWindow() {
        super.onViewAttachedToWindow()
        // Returns early when no item is bound.
        val item = item as HeadCellItem? ?: return
        val scope = FragmentScopes.of(this) ?: return
        val actionAbility = AbilityLocator.find(scope, IContactActionAbility::class.java, null)
        actionAbility?.onItemAttached(item)
    }

    override fun onViewDetachedFromWindow() {
        super.onViewDetachedFromWindow()
        // Releasing and nulling forces onBindItemView to create a fresh loader after the view is
        // attached and bound again.
        avatarLoader?.release()
        avatarLoader = null
    }
}
