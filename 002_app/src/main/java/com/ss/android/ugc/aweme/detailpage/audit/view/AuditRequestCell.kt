/*
 * Renders one audit request row in a PowerCell list and turns taps into actions sent to
 * AuditRequestListViewModel. Views are looked up lazily from the inflated layout. Binding fills in
 * the contact name, an optional reason and the avatar, then shows either two per-row audit buttons
 * or a batch checkbox, depending on the record's payment mode. The avatar loader is built on first
 * use, through a lazy delegate or a nullable cache chosen by a feature flag, and is released on
 * unbind.
 */
package com.ss.android.ugc.aweme.detailpage.audit.view

import app.ui.ApplyRecord
import app.ui.AvatarLoadOptions
import app.ui.CheckableView
import app.ui.FeatureFlags
import app.ui.ListItem
import app.ui.PaymentMode
import app.ui.ViewHelpers
import app.ui.hide
import app.ui.isNotNull
import app.ui.show

import android.view.View
import android.view.ViewGroup
import android.widget.TextView

import com.bytedance.assem.arch.viewModel.assemViewModel
import com.bytedance.ies.powerlist.PowerCell
import com.bytedance.lighten.loader.SmartImageView
import com.ss.android.ugc.aweme.detailpage.audit.viewmodel.AuditRequestAction
import com.ss.android.ugc.aweme.detailpage.audit.viewmodel.AuditRequestListViewModel
import com.ss.android.ugc.aweme.im.avatarloader.api.IDMAvatarLoader
import com.ss.android.ugc.aweme.im.avatarloader.api.IMAvatarLoaderApi

import online.lihon.tiktok.R

/**
 * Cell showing one entry of the audit request list.
 */
class AuditRequestCell : PowerCell() {

    /**
     * Cache used only when the flag is zero or positive; it is filled by the first getAvatarLoader
     * call and kept for the cell's lifetime.
     */
    private var avatarLoader: IDMAvatarLoader? = null
    private val checkBox = lazy {
        itemView.findViewById<CheckableView>(
            R.id.cell_check_box
        )
    }
    private val avatarView = lazy {
        itemView.findViewById<SmartImageView>(
            R.id.apply_contact_avatar
        )
    }
    private val nameView = lazy {
        itemView.findViewById<TextView>(
            R.id.tv_contact_item_name
        )
    }
    private val reasonView = lazy {
        itemView.findViewById<TextView>(
            R.id.tv_apply_reason
        )
    }
    private val leftButton = lazy { itemView.findViewById<View>(R.id.btn_left) }
    private val rightButton = lazy { itemView.findViewById<View>(R.id.btn_right) }

    /**
     * Read once per cell instance; its sign decides which loader path getAvatarLoader takes.
     */
    private val featureFlag = FeatureFlags.avatarLoaderFlag

    // A negative flag selects the lazily created loader instead of the cached one
    private val avatarLoaderLazy = if (featureFlag < 0) lazy {
        IMAvatarLoaderApi.get()
            .createAvatarLoader(
                avatarView.value,
                "group_request_cell"
            )
    } else null

    /**
     * Each path creates at most one loader per cell, tied to avatarView. With a negative flag,
     * avatarLoaderLazy is non-null, so the !! cannot throw.
     */
    fun getAvatarLoader(): IDMAvatarLoader = if (featureFlag < 0) {
        avatarLoaderLazy!!.value
    } else {
        avatarLoader ?: IMAvatarLoaderApi.get()
            .createAvatarLoader(
                avatarView.value,
                "group_request_cell"
            ).also { avatarLoader = it }
    }

    val vm: AuditRequestListViewModel by assemViewModel()

    override fun onCreateItemView(parent: ViewGroup): View {
        return ViewHelpers.inflate(
            ViewHelpers.getLayoutInflater(parent.context),
            R.layout.cm6,
            parent,
            false
        )
    }

    override fun onBindItemView(item: ListItem) {
        // The cast throws ClassCastException if the list binds any ListItem other than
        // ApplyRecord.
        item as ApplyRecord
        val detail = item.detail
        // With no contact the bind stops here, so the views keep whatever an earlier bind left in
        // them.
        val contact = detail.contact ?: return
        nameView.value.text = contact.displayName
        if (detail.reason.isNotNull) {
            reasonView.value.text = detail.reason ?: ""
            reasonView.value.show()
        } else {
            reasonView.value.hide()
        }
        getAvatarLoader().loadAvatar(
            contact.uid,
            contact.displayAvatar,
            AvatarLoadOptions()
        )

        // Listeners are set again on every bind, so a recycled cell acts on the current item and
        // not a previous one.
        when (item.paymentMode) {
            PaymentMode.SINGLE -> {
                checkBox.value.hide()
                leftButton.value.show()
                ViewHelpers.bindClickListener(
                    { vm.sendAction(AuditRequestAction.AuditAction(item, true)) },
                    leftButton.value
                )
                rightButton.value.show()
                ViewHelpers.bindClickListener(
                    { vm.sendAction(AuditRequestAction.AuditAction(item, false)) },
                    rightButton.value
                )
                ViewHelpers.bindClickListener(
                    { vm.sendAction(AuditRequestAction.ItemClickAction(item)) },
                    itemView
                )
            }
            PaymentMode.BATCH -> {
                checkBox.value.show()
                checkBox.value.isChecked = item.checked
                // Each toggle is reported to the view model as a CheckAction carrying the value
                // the view passes in, and the interceptor then returns false.
                checkBox.value.interceptToggleListener = {
                    vm.sendAction(AuditRequestAction.CheckAction(item, it))
                    false
                }
                leftButton.value.hide()
                rightButton.value.hide()
                // Taps anywhere on the row are routed to the checkbox toggle instead of an
                // item-click action.
                ViewHelpers.bindClickListener({ checkBox.value.toggle() }, itemView)
            }
        }
    }

    override fun unBind() {
        // Releases the loader that getAvatarLoader returns; the same instance stays referenced and
        // is returned on later binds.
        getAvatarLoader().release()
    }
}
