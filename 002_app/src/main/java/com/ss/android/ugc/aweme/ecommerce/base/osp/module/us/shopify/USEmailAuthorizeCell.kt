/*
 * Renders one order-submit list cell for an email authorization choice. It shows a title, a
 * description and a switch bound to the item's authorized flag. The description is rich text with
 * clickable spans when the auth type is seller CRM, and plain text otherwise. The cell resolves
 * OrderSubmitAssemViewModel lazily and uses it only for tracking values passed to click and show
 * events. On each bind the switch listener is detached before the checked state is set from data
 * and attached again afterwards, and the module and component show events are sent once per cell
 * instance.
 */
package com.ss.android.ugc.aweme.ecommerce.base.osp.module.us.shopify

import app.ui.ActivityScope
import app.ui.AggregateCellFactory
import app.ui.AssemEventBinder
import app.ui.DefaultScope
import app.ui.EcTrackUtils
import app.ui.EmailAuthorizeVO
import app.ui.EmailSwitchListener
import app.ui.FragmentScope
import app.ui.KeywordSwitchView
import app.ui.OspAuthType
import app.ui.ParentScope
import app.ui.ScopedArgumentsAcceptor
import app.ui.TextBuilder
import app.ui.ViewUtils

import android.view.View
import android.view.ViewGroup
import android.widget.TextView

import com.bytedance.assem.arch.viewModel.AssemVMLazy
import com.ss.android.ugc.aweme.ecommerce.base.osp.module.core.ECPowerCell
import com.ss.android.ugc.aweme.ecommerce.base.osp.vm.OrderSubmitAssemViewModel

import online.lihon.tiktok.R

class USEmailAuthorizeCell : ECPowerCell<EmailAuthorizeVO>() {
    /**
     * The when picks the AssemVMLazy arguments by scope, and with scope fixed to DefaultScope the
     * first branch is taken. The store key is the view model's fully qualified class name from
     * keyFactory, and any scope not matched throws IllegalArgumentException.
     */
    val viewModel: OrderSubmitAssemViewModel by run {
        val scope: Any = DefaultScope
        val viewModelClass = OrderSubmitAssemViewModel::class
        val keyFactory: () -> String = { viewModelClass.java.name }
        val argumentsAcceptor: (Any?) -> Any? = { it }
        when {
            scope == DefaultScope -> AssemVMLazy(
                    { viewModelClass.java },
                    keyFactory,
                    { it },
                    { this },
                    { this },
                    { this },
                    argumentsAcceptor,
                    { this },
                    null,
                    { this }
            )
            scope is FragmentScope -> {
                val ownerProducer = { this }
                val hostProducer = { this }
                val viewModelProducer = { viewModelClass.java }
                // The owner is looked up in the fragment scope only once and shared by all producers
                val scopedOwner = lazy { scope.resolveOwner(ownerProducer) }
                AssemVMLazy(
                        viewModelProducer,
                        keyFactory,
                        ScopedArgumentsAcceptor(),
                        { scopedOwner.value },
                        { scopedOwner.value },
                        hostProducer,
                        argumentsAcceptor,
                        { scopedOwner.value },
                        { scopedOwner.value },
                        { scopedOwner.value }
                )
            }
            scope == ActivityScope -> AssemVMLazy(
                    { viewModelClass.java },
                    keyFactory,
                    { it },
                    { this },
                    { this },
                    { this },
                    argumentsAcceptor,
                    { this },
                    null,
                    { this }
            )
            // This branch matches the DefaultScope one except that the eighth argument is null as
            // well as the ninth.
            scope == ParentScope -> AssemVMLazy(
                    { viewModelClass.java },
                    keyFactory,
                    { it },
                    { this },
                    { this },
                    { this },
                    argumentsAcceptor,
                    null,
                    null,
                    { this }
            )
            else -> throw IllegalArgumentException("Don't support this VMScope: $scope there")
        }
    }
    /**
     * Set on the first bind and never reset, so a later rebind with another item sends no second
     * module or component show event.
     */
    private var trackReported: Boolean = false
    override fun onCreateItemView(parent: ViewGroup): View {
        return AggregateCellFactory.inflate(parent.context,
                R.layout.b3v, parent, false)
    }

    override fun onBindItemView(item: EmailAuthorizeVO) {
        val authName = itemView.findViewById<TextView>(R.id.us_order_submit_shopify_module_name)
        val emailDesc = itemView.findViewById<TextView>(R.id.us_order_submit_shopify_module_desc)
        authName.setText(item.emailAuthorizationInfo.title)
        // Only the seller CRM type uses descRichText. If that field is null, emailDesc is not set
        // here and keeps any text from an earlier bind.
        if (item.emailAuthorizationInfo.authType == OspAuthType.SELLER_CRM.value) {
            item.emailAuthorizationInfo.descRichText?.let {
                val builder = TextBuilder(emailDesc, "osp_crm_switch")
                // Each clickable span reports the enter-from value, the fixed "order_submit" page
                // and "get_help" / "share_email_to_shopify" keys, and the view model's
                // crmOptinTrack.
                builder.appendRichText(it) { view, span ->
                    span.onClick(view, viewModel.trackEnterFrom(false), "order_submit", "get_help", "share_email_to_shopify", "", "", "", "", "", "", "", viewModel.crmOptinTrack, null)
                }
                emailDesc.setText(builder.spannable)
            }
        } else
            emailDesc.setText(item.emailAuthorizationInfo.description)

        // The listener is removed before isChecked is written so that the programmatic change
        // below does not reach the listener bound for the previously shown item.
        ViewUtils.setOnCheckedChangeListener(itemView.findViewById<KeywordSwitchView>(R.id.us_order_submit_shopify_switch), null)
        // When isAuthorized is null, the switch keeps whatever checked state it had before this
        // bind.
        item.emailAuthorizationInfo.isAuthorized?.let {
            itemView.findViewById<KeywordSwitchView>(R.id.us_order_submit_shopify_switch).isChecked = it
        }
        // A fresh EmailSwitchListener is bound to this item, so user toggles act on the item just
        // bound.
        ViewUtils.setOnCheckedChangeListener(itemView.findViewById<KeywordSwitchView>(R.id.us_order_submit_shopify_switch), EmailSwitchListener(this, item))
        if (!trackReported) {
            trackReported = true
            // Position and action use the same rule: "CRM_toggle" for the seller CRM type,
            // "share_email_to_shopify" for any other type.
            EcTrackUtils.trackModuleShow(
                    position = if (item.emailAuthorizationInfo.authType == OspAuthType.SELLER_CRM.value) "CRM_toggle" else "share_email_to_shopify",
                    status = (viewModel.trackEnterFrom(false))
            )
            EcTrackUtils.trackComponentShow(
                    action = if (item.emailAuthorizationInfo.authType == OspAuthType.SELLER_CRM.value) "CRM_toggle" else "share_email_to_shopify",
                    fromPage = (viewModel.trackEnterFrom(false)),
                    toPageName = "order_submit"
            )
        }
        // This block is not guarded by trackReported, so for the seller CRM type the finish_order
        // component show is sent inside withState on every bind.
        if (item.emailAuthorizationInfo.authType == OspAuthType.SELLER_CRM.value) {
            AssemEventBinder.withState(viewModel) {
                EcTrackUtils.trackComponentShow(
                        action = "finish_order",
                        fromPage = (viewModel.trackEnterFrom(false)),
                        toPageName = "finish_order_page",
                        source = "order_submit",
                        crmOptin = viewModel.crmOptinTrack
                )
            }
        }

    }
}
