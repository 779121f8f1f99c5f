/*
 * Shows the age confirmation checkbox row of the order-submit page as a list cell backed by
 * OrderSubmitAssemViewModel. Binding stores the item's AgeConfirmModule and then draws text and
 * checkbox state from the view model's ageConfirmState. Every later AgeStateEvent redraws them the
 * same way. The row's container shakes in two cases: an AgeShakeEvent carrying true, or an
 * AnalyticsTracker event under this cell's key. The cell registers for that key in onCreate and
 * unregisters in onDestroy. updateCheckState does nothing until a bind has set the module.
 */
package com.ss.android.ugc.aweme.ecommerce.base.osp.module.eu.ageconfirm

import app.ui.ActivityScope
import app.ui.AgeConfirmCheckListener
import app.ui.AgeConfirmItem
import app.ui.AgeConfirmState
import app.ui.AggregateCellFactory
import app.ui.AnalyticsTracker
import app.ui.DefaultScope
import app.ui.EmptyArgumentsAcceptor
import app.ui.ErrorLogger
import app.ui.FragmentScope
import app.ui.HierarchyScope
import app.ui.ListItem
import app.ui.RichTextBinder
import app.ui.TrackConfig
import app.ui.ViewHelper
import app.ui.ViewUtils
import app.ui.AgeShakeEvent
import app.ui.AgeStateEvent
import app.ui.ECEventSubscriber
import app.ui.assemEvent
import android.view.View
import android.view.ViewGroup
import android.view.animation.AnimationUtils
import android.widget.CheckBox
import android.widget.CompoundButton
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import com.bytedance.assem.arch.viewModel.AssemVMLazy
import com.ss.android.ugc.aweme.ecommerce.base.osp.module.core.ECPowerCell
import com.ss.android.ugc.aweme.ecommerce.base.osp.repository.dto.AgeConfirmModule
import com.ss.android.ugc.aweme.ecommerce.base.osp.vm.OrderSubmitAssemViewModel
import online.lihon.tiktok.R

class AgeConfirmCell : ECPowerCell(), ECEventSubscriber {
    // Builds the view model lazy for the scope the view model is shared in.
    val viewModelLazy = run {
        val scope: Any = DefaultScope
        val viewModelClass = OrderSubmitAssemViewModel::class
        val keyFactory = { viewModelClass.java.name }
        val initializer = { }
        when {
            scope == DefaultScope -> AssemVMLazy(
                { viewModelClass }, keyFactory, { },
                { this }, { this },
                { this }, initializer, { this }, null,
                { this }
            )
            scope is HierarchyScope -> {
                val ownerProvider = { this }
                val hostProvider = { this }
                val classProvider = { viewModelClass }
                // The owner is looked up in the parent hierarchy only when first needed.
                val parentOwner = lazy { scope.findParent(ownerProvider) }
                val storeProvider = { parentOwner.value }
                val lifecycleProvider = { parentOwner.value }
                val ownerLookup = { parentOwner.value }
                val stateProvider = { parentOwner.value }
                val contextProvider = { parentOwner.value }
                AssemVMLazy(
                    classProvider, keyFactory, EmptyArgumentsAcceptor(), storeProvider, lifecycleProvider,
                    hostProvider, initializer, ownerLookup, stateProvider, contextProvider
                )
            }
            scope == ActivityScope -> AssemVMLazy(
                { viewModelClass }, keyFactory, { },
                { this }, { this },
                { this }, initializer, { this }, null,
                { this }
            )
            else -> {
                if (scope != FragmentScope) {
                    throw IllegalArgumentException("Don't support this VMScope: $scope there")
                }
                AssemVMLazy(
                    { viewModelClass }, keyFactory, { },
                    { this }, { this },
                    { this }, initializer, null, null, { this }
                )
            }
        }
    }
    val viewModel: OrderSubmitAssemViewModel by viewModelLazy
    /**
     * Set on each bind, and read by updateCheckState and by the click handler's daInfo.
     */
    var ageConfirmModule: AgeConfirmModule? = null

    override fun onCreate() {
        super.onCreate()
        // The flag stops this cell from registering twice under the same key.
        if (!isEventRegistered) {
            isEventRegistered = true
            AnalyticsTracker.instance().register(AGE_CONFIRM_EVENT_KEY, this)
        }
        // Only a true payload shakes, and a missing container makes it a no-op.
        assemEvent(viewModel, AgeShakeEvent.event) {
            if (it) {
                val anim = AnimationUtils.loadAnimation(itemView.context, R.anim.ec_shake)
                itemView.findViewById<ConstraintLayout>(R.id.age_confirm_container)?.startAnimation(anim)
            }
        }
        assemEvent(viewModel, AgeStateEvent.event) {
            updateCheckState(it)
        }
    }

    /**
     * Picks the text by state. With needToConfirm true and checked false it shows
     * needToConfirmText. With checked true, or with needToConfirm false, it shows module.text. The
     * checkbox follows checked either way.
     */
    fun updateCheckState(ageConfirmState: AgeConfirmState) {
        ageConfirmModule?.let { module ->
            RichTextBinder.bindText(
                itemView.findViewById<TextView>(R.id.age_confirm_text),
                if (ageConfirmState.needToConfirm && !ageConfirmState.checked) module.needToConfirmText else module.text,
                "osp_age_confirm",
                null
            )
            itemView.findViewById<CompoundButton>(R.id.age_confirm_checkbox).isChecked =
                ageConfirmState.checked
        }
    }

    /**
     * Unregisters with the same key and instance as the registration, so shake events stop
     * reaching a destroyed cell.
     */
    override fun onDestroy() {
        super.onDestroy()
        AnalyticsTracker.instance().unregister(AGE_CONFIRM_EVENT_KEY, this)
    }

    override fun onBindItemView(item: ListItem) {
        ageConfirmModule = (item as AgeConfirmItem).module
        // Reads the current state directly, so a rebound row matches it without waiting for the
        // next AgeStateEvent.
        updateCheckState(viewModel.state().ageConfirmState)
        ViewHelper.addCheckedListener(itemView.findViewById<CheckBox>(R.id.age_confirm_checkbox), AgeConfirmCheckListener(this))
        // Captured at bind time, so the click passes the daInfo of the module bound then.
        val daInfo = ageConfirmModule?.daInfo
        ViewUtils.bindClick(itemView, TrackConfig(), { }, {
            this@AgeConfirmCell.updateDaInfo(daInfo)
        })
    }

    /**
     * Reacts only to its own key, ignores params, and logs any animation error instead of throwing
     * it.
     */
    override fun onEvent(name: String, params: String) {
        if (name == AGE_CONFIRM_EVENT_KEY) {
            try {
                val anim = AnimationUtils.loadAnimation(itemView.context, R.anim.ec_shake)
                itemView.findViewById<ConstraintLayout>(R.id.age_confirm_container)?.startAnimation(anim)
            } catch (e: Throwable) {
                ErrorLogger.log(e.toString())
            }
        }
    }

    override fun onCreateItemView(parentView: ViewGroup): View =
        AggregateCellFactory.inflate(parentView.context, R.layout.ec_osp_age_confirm_cell, parentView, false)

    companion object {
        // Shared by register, unregister and the onEvent check, so all three must use this one
        // value.
        private const val AGE_CONFIRM_EVENT_KEY = "ec_osp_age_confirm_module_shake"
    }
}
