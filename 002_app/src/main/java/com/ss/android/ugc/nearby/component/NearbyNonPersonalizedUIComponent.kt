/*
 * Implements a panel component that shows a personalization toast. When its view is created, it
 * looks up the toast container and gives it a click action. When asked to show the toast, it picks
 * one of two strings from the personalization state, shows the container, logs an event and
 * schedules a delayed runnable. It hands itself out as an ability only for one key.
 */
package com.ss.android.ugc.nearby.component

import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import app.ui.click.VisibilityLambda
import com.bytedance.bpea.transmit.hook.HandlerHook
import com.ss.android.ugc.aweme.compliance.api.ComplianceServiceProvider
import com.ss.android.ugc.feed.platform.panel.BasePanelUIComponent
import online.lihon.tiktok.R
import runnables.PersonalizationToastRunnable
import ui.Ability
import app.ui.AbilityProvider
import app.ui.EventTracker2
import ui.MapUtils2
import app.ui.ServiceLocator3
import ui.ViewUtils

class NearbyNonPersonalizedUIComponent : BasePanelUIComponent(), INonPersonalizedShowToast, AbilityProvider {

    @JvmField
    var toastContainer: ViewGroup? = null

    override fun onViewCreated(view: View) {
        super.onViewCreated(view)

        toastContainer = view.findViewById(R.id.g3a)

        toastContainer?.let {
            ViewUtils.setClickAction(VisibilityLambda(this, 36, 42, 42), it)
        }
    }

    override fun showPersonalizationToast() {
        val textView = toastContainer?.findViewById<TextView>(R.id.q7x)
        // Text depends on whether personalization is switched off
        val stringId = if (ComplianceServiceProvider.complianceService().personalizationState().value == false)
            2131839329
        else
            2131839328
        // With no context the text is left unchanged.
        textView?.text = context?.resources?.getString(stringId)

        toastContainer?.let { ViewUtils.setVisibility(View.VISIBLE, it) }

        EventTracker2.logEvent(
            "show_feed_personalization_toast",
            MapUtils2.mapOfPairs(
                "login_type" to if (ServiceLocator3.userService().isLogin()) "1" else "0",
                "scenario" to "0",
                "enter_from" to "homepage_nearby",
            )
        )
        // 3 seconds later
        toastContainer?.let { HandlerHook.viewPostDelay(it, PersonalizationToastRunnable(this, 3), 3000L) }
    }

    override fun provideAbility(key: String): Ability? {
        // Only the key hash is compared, so any string with this hash gets this component and all
        // others get null.
        if (key.hashCode() != 1989385907) {
            return null
        }
        return this
    }

}
