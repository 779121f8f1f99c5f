/*
 * Hosts the notification result pages in a FragmentTabLayout kept in step with the activity-scoped
 * view model. On view creation, it sets the pager to open at the view model's current
 * featureEnabledCache index without destroying fragments and turns off swiping. It then subscribes
 * to one of two container-state keys chosen by the board's fragment params, either of which sets
 * isReady. Tab-setup events move the pager to the event's third component, and the load
 * subscription hides the container on error, loading and success alike.
 */
package com.ss.android.ugc.aweme.notification.v2.assem

import android.view.View

import app.ui.ActivityScope
import app.ui.AssemLazyConfigs
import app.ui.AssemLazyValue
import app.ui.AssemScopes
import app.ui.AssemViewModelFactory
import app.ui.BoardParamKey
import app.ui.ContainerLoadKey
import app.ui.ContainerStateKeyFalse
import app.ui.ContainerStateKeyTrue
import app.ui.FragmentDestroyPolicy
import app.ui.FragmentOperatorParams
import app.ui.FragmentParams
import app.ui.FragmentTabLayout
import app.ui.TabSetupKey
import app.ui.onEvent

import com.bytedance.assem.arch.view.UIContentAssem
import com.ss.android.ugc.aweme.notification.v2.viewmodel.NotificationFragmentV2ViewModel

import online.lihon.tiktok.R

class NotificationResultContainerAssem : UIContentAssem() {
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
    var containerView: FragmentTabLayout? = null
    val fragmentParams: FragmentParams? by AssemLazyValue(
        checkSupervisorPrepared(),
        BoardParamKey(this, FragmentParams::class.java, "notification_fragment_params"),
    )
    /**
     * Becomes true on the first emission of whichever container-state subscription was chosen and
     * is never reset here.
     */
    var isReady = false

    override fun onViewCreated(itemView: View) {
        super.onViewCreated(itemView)
        // Reading pagerView also fills containerView, so the load subscription below hides this
        // same view.
        pagerView?.apply {
            fragmentItemOperator.setFragmentParamItem(FragmentOperatorParams().apply {
                // Read once here, so the first page is the index held at view creation; later
                // moves arrive through the tab-setup event.
                initialFragmentIndex = notificationViewModel.state.featureEnabledCache
                delayInit = FragmentDestroyPolicy.FRAGMENTS_NO_DESTROY
            })
            // Swiping is off, so page changes come from setCurrentItem calls rather than drags.
            isUserInputEnabled = false
            if (fragmentParams?.featureEnabledCache == true) {
                notificationViewModel.asyncSubscribe(ContainerStateKeyTrue.featureEnabledCache, this@NotificationResultContainerAssem) {
                    isReady = true
                }
            } else {
                notificationViewModel.asyncSubscribe(ContainerStateKeyFalse.featureEnabledCache, this@NotificationResultContainerAssem) {
                    isReady = true
                }
            }
            // Null events are skipped; the third component is the target page and the switch is
            // animated.
            onEvent(notificationViewModel, TabSetupKey.featureEnabledCache, AssemScopes.pagerScope()) { it ->
                it?.also { setCurrentItem(it.third, true) }
            }
        }
        notificationViewModel.asyncSubscribe(ContainerLoadKey.featureEnabledCache, onError = {
            containerView?.justHide()
        }, onLoading = {
            containerView?.justHide()
        }) {
            containerView?.justHide()
        }
    }

    // Looked up lazily and cached once found
    val pagerView: FragmentTabLayout?
        get() {
            // The lookup runs only while containerView is null; a null result from LJJIZ() or
            // findViewById is stored as null, so the search repeats on the next access.
            var view = containerView
            if (view == null) {
                view = LJJIZ()?.findViewById(R.id.q6g)
                containerView = view
            }
            return view
        }
}
