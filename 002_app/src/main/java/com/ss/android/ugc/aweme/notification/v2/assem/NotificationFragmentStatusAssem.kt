/*
 * Drives a StatusView for the notification fragment from the activity-scoped view model. On view
 * creation, and only if the item view is a StatusView, it stores that view and registers an event
 * that sets its callback. The load-state subscription and the status event are added only when the
 * board's fragment params have featureEnabledCache set to true. Error, loading and success then
 * map to showError, showLoading and justHide.
 */
package com.ss.android.ugc.aweme.notification.v2.assem

import android.view.View

import app.ui.ActivityScope
import app.ui.AssemLazyConfigs
import app.ui.AssemLazyValue
import app.ui.AssemScopes
import app.ui.AssemViewModelFactory
import app.ui.BoardParamKey
import app.ui.FragmentParams
import app.ui.FragmentStateKey
import app.ui.ResultStateKey
import app.ui.StatusSubscribeKey
import app.ui.StatusView
import app.ui.onEvent

import com.bytedance.assem.arch.view.UIContentAssem
import com.ss.android.ugc.aweme.notification.v2.viewmodel.NotificationFragmentV2ViewModel

class NotificationFragmentStatusAssem : UIContentAssem() {
    val notificationViewModel: NotificationFragmentV2ViewModel by run {
        val viewModelClass = NotificationFragmentV2ViewModel::class
        AssemViewModelFactory.create(
            this,
            AssemViewModelFactory.keyOf(this, viewModelClass),
            ActivityScope,
            AssemLazyConfigs.DEFAULT,
            { viewModelClass.java.name },
            { it },
            null,
            true,
        )
    }
    var statusView: StatusView? = null
    /**
     * Read from the board under the notification_fragment_params key once the supervisor is
     * prepared.
     */
    val fragmentParams: FragmentParams? by AssemLazyValue(
        checkSupervisorPrepared(),
        BoardParamKey(this, FragmentParams::class.java, "notification_fragment_params"),
    )
    val deferredValue by lazy { LJJIZ() }

    override fun onViewCreated(itemView: View) {
        super.onViewCreated(itemView)
        (itemView as? StatusView)?.apply {
            statusView = this
            onEvent(notificationViewModel, FragmentStateKey.featureEnabledCache, AssemScopes.statusScope()) {
                it.setCallback()
            }
            // Comparing with == true treats missing params and a false flag alike, leaving the
            // view without load-state handling.
            if (fragmentParams?.featureEnabledCache == true) {
                notificationViewModel.asyncSubscribe(ResultStateKey.featureEnabledCache, this@NotificationFragmentStatusAssem, onError = {
                    statusView?.showError()
                }, onLoading = {
                    statusView?.showLoading()
                }) {
                    // Success hides the view; statusView is read when each callback runs.
                    statusView?.justHide()
                }
                onEvent(notificationViewModel, StatusSubscribeKey.featureEnabledCache) { status ->
                    status.handle()
                }
            }
        }
    }
}
