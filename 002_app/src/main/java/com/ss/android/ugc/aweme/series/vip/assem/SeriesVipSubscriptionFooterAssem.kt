/*
 * Draws the footer's primary and secondary action buttons from the subscription view model. The
 * first subscription rebuilds the page UI state whenever the response, page state, selected plan,
 * price map or marketplace options change. It stores that state in state and redraws with the CTA
 * flags read from the view model's current state. The second subscription reacts only to the CTA
 * loading flag, the loading action and the manage-actions flag, and redraws from the stored state,
 * so it draws nothing until the first has run. updateLayout decides which buttons show, and
 * bindButton sets text, loading and enabled state and sends clicks back to the view model.
 */
package com.ss.android.ugc.aweme.series.vip.assem

import android.view.View
import com.bytedance.assem.arch.view.UIContentAssem
import com.ss.android.ugc.aweme.series.vip.viewmodel.SeriesVipSubscriptionViewModel
import common.ActionButton
import app.ui.ActionButtonModel
import app.ui.AssemArgsProvider
import app.ui.AssemConfig
import common.AssemHost
import app.ui.AssemVMFactory
import common.AssemViewModelLazy
import common.ButtonAction
import app.ui.CtaLoadingProperty
import app.ui.CtaLoadingTypeProperty
import common.DeliveryConfig
import common.HierarchyDataHolder
import common.HierarchyDataKey
import app.ui.ManageActionsDisabledProperty
import app.ui.MarketplaceOptionsCopyRef
import app.ui.MarketplacePriceMapProperty
import common.PageState
import common.PageStateProperty
import app.ui.ResponseProperty
import app.ui.SelectedPlanIdCopyRef
import app.ui.SeriesVipSubscriptionPageUiState
import app.ui.VipFooterState
import app.ui.ViewModelOwnerProvider
import common.ViewUtils
import online.lihon.tiktok.R

class SeriesVipSubscriptionFooterAssem : UIContentAssem() {
    /**
     * Last UI state built by the first subscription. While it is null, CTA flag changes are
     * ignored.
     */
    @JvmField
    var state: SeriesVipSubscriptionPageUiState? = null

    @JvmField
    val statusHierarchy = HierarchyDataHolder(
        checkSupervisorPrepared(),
        HierarchyDataKey(this, VipFooterState::class.java, "vip_subscription_status_hierarchy_key")
    )

    /**
     * Same class-name key as the list assem's view model.
     */
    private val viewModel: SeriesVipSubscriptionViewModel by AssemViewModelLazy(
        SeriesVipSubscriptionViewModel::class,
        { SeriesVipSubscriptionViewModel::class.java.name },
        AssemVMFactory(),
        ViewModelOwnerProvider.of(this),
        AssemHost.of(this),
        { it },
        { this },
        AssemConfig(this, true, true),
        AssemArgsProvider(this)
    )
    private val actionView: ActionButton by lazy {
        contentView.findViewById<ActionButton>(R.id.subscription_action_button)
    }
    private val secondaryButton: ActionButton by lazy {
        contentView.findViewById<ActionButton>(R.id.subscription_secondary_button)
    }

    override fun onViewCreated(view: View) {
        super.onViewCreated(view)

        val pageViewModel = viewModel
        selectSubscribe(
            pageViewModel,
            ResponseProperty,
            PageStateProperty,
            SelectedPlanIdCopyRef,
            MarketplacePriceMapProperty,
            MarketplaceOptionsCopyRef,
            DeliveryConfig.of(pageViewModel.usedInReusedScene),
            null,
        ) { response, pageState, selectedPlanId, priceMap, options ->
            val uiState = viewModel.buildPageUiState(response, pageState, selectedPlanId, priceMap, options)
            state = uiState
            // The CTA flags are not inputs to this selection, so their current values are read
            // here rather than waiting for the second subscription.
            val current = viewModel.state
            updateLayout(uiState, current.ctaLoading, current.ctaLoadingType, current.manageActionsDisabled)
        }
        val ctaViewModel = viewModel
        selectSubscribe(
            ctaViewModel,
            CtaLoadingProperty,
            CtaLoadingTypeProperty,
            ManageActionsDisabledProperty,
            DeliveryConfig.of(ctaViewModel.usedInReusedScene),
            null,
        ) { ctaLoading, ctaLoadingType, manageActionsDisabled ->
            state?.let { updateLayout(it, ctaLoading, ctaLoadingType, manageActionsDisabled) }
        }
    }

    fun bindButton(
        view: ActionButton,
        model: ActionButtonModel,
        loading: Boolean,
        loadingAction: ButtonAction?,
    ) {
        // Text comes from model.text when it is set. Otherwise it comes from textRes, formatted
        // with textFormatText when that is non-empty or used bare. With no resource either, the
        // text is an empty string.
        var text = model.text
        if (text == null) {
            val textRes = model.textRes
            text = if (textRes != null) {
                val formatText = model.textFormatText
                val formatted = if (!formatText.isNullOrEmpty()) {
                    // This resource takes a second format argument.
                    if (textRes == 2131849767) {
                        view.context.getString(textRes, formatText, "")
                    } else {
                        view.context.getString(textRes, formatText)
                    }
                } else {
                    view.context.getString(textRes)
                }
                formatted ?: ""
            } else {
                ""
            }
        }
        // The spinner shows only on the button whose action matches the loading action. For
        // example, while CANCEL_AUTO_RENEW loads, a CHANGE_PLAN button stays idle. A button that
        // is loading is also disabled.
        val showLoading = loading && loadingAction == model.action
        view.setLoading(showLoading)
        view.setEnabled(model.enabled && !showLoading)
        view.setText(text)
        // A click sends the bound model's action to onSubscriptionAction.
        ViewUtils.setOnClickListener(view, View.OnClickListener {
            viewModel.onSubscriptionAction(model.action)
        })
    }

    fun updateLayout(
        currentState: SeriesVipSubscriptionPageUiState,
        ctaLoading: Boolean,
        ctaLoadingType: ButtonAction?,
        manageActionsDisabled: Boolean,
    ) {
        // When manageActionsDisabled is true, change-plan and cancel-auto-renew come back
        // disabled.
        val primaryModel = resetEnabled(
            currentState.primaryCta,
            manageActionsDisabled,
        )
        // The primary button hides only for an active subscriber whose change-plan CTA is already
        // disabled in the UI state. The check reads the original primaryCta, so a button disabled
        // only by manageActionsDisabled stays visible.
        val hideActionButton = currentState.pageState == PageState.ACTIVE_SUBSCRIBER
                && currentState.primaryCta.action == ButtonAction.CHANGE_PLAN
                && !currentState.primaryCta.enabled
        ViewUtils.setVisibility(if (hideActionButton) View.GONE else View.VISIBLE, actionView)
        // The secondary button's variant depends on whether the primary button is hidden.
        secondaryButton.setButtonVariant(if (hideActionButton) 1 else -1)
        if (!hideActionButton) {
            bindButton(
                view = actionView,
                model = primaryModel,
                loading = ctaLoading,
                loadingAction = ctaLoadingType
            )
        }
        // A null secondaryCta hides the secondary button and skips binding it.
        val secondaryModel = currentState.secondaryCta?.let {
            resetEnabled(
                it,
                manageActionsDisabled,
            )
        }
        ViewUtils.setVisibility(if (secondaryModel == null) View.GONE else View.VISIBLE, secondaryButton)
        if (secondaryModel != null) {
            bindButton(
                view = secondaryButton,
                model = secondaryModel,
                loading = ctaLoading,
                loadingAction = ctaLoadingType
            )
        }
    }

    companion object {
        @JvmStatic
        fun resetEnabled(
            model: ActionButtonModel,
            reset: Boolean,
        ): ActionButtonModel {
            // When reset is false, the model passes through unchanged.
            if (!reset) {
                return model
            }
            // Only CHANGE_PLAN and CANCEL_AUTO_RENEW are copied with enabled set to false, keeping
            // the same text fields. Every other action is returned as it is.
            return when (model.action) {
                ButtonAction.CHANGE_PLAN,
                ButtonAction.CANCEL_AUTO_RENEW -> {
                    ActionButtonModel(model.action, model.text, model.textRes, model.textFormatText, false)
                }

                else -> model
            }
        }
    }
}
