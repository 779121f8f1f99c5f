/*
 * Shows a screen-cast tool button on the broadcast preview page and opens the start-broadcast page
 * for screen sharing. initViews ties the button's selected look and label to the global
 * LiveCastStateChannel: it reads the current value at once, then follows each change until
 * onDestroy removes the observers. On click, when TakePageUtils allows it, the start-broadcast
 * page opens as a fragment or as an activity, chosen by LiveStartConfig.fragmentMode. Both paths
 * tag the request with the same screen-share source. The click is then reported with the button's
 * current selected flag.
 */
package com.bytedance.android.livesdk.broadcast.preview

import android.os.Bundle
import android.view.View
import android.widget.ImageView
import android.widget.TextView

import androidx.fragment.app.Fragment
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner

import shared.ActivityResolver
import shared.ActivityStarter
import app.ui.ContextUtils
import shared.EncodedText
import shared.FragmentArgsHelper
import shared.FragmentNavigator
import shared.HostContextProvider
import app.ui.IntentLauncher
import shared.LazyFactory
import shared.LiveStartConfig
import shared.RequestPageChannel
import shared.ResourceUtils
import shared.TakePageUtils
import shared.ViewUtils

import com.bytedance.android.livesdk.broadcast.preview.base.PreviewToolBaseWidget
import com.bytedance.android.livesdk.dataChannel.LiveCastStateChannel
import com.bytedance.ies.sdk.datachannel.DataChannelGlobal
import com.bytedance.router.monitor.RouterPageMonitor

import online.lihon.tiktok.R

open class PreviewCastWidget : PreviewToolBaseWidget() {
    val iconRes = R.drawable.epa
    val offTextRes = 2131843082
    final override fun getIconResId(): Int? = iconRes
    final override fun getTextResId(): Int = offTextRes
    final override fun shouldHideTitle(): Boolean = false
    /**
     * Both views are found lazily under the widget's root view, so they are null until that view
     * exists; every use goes through safe calls.
     */
    val toggleView = LazyFactory.create { view?.findViewById<ImageView>(R.id.hom) }
    val labelView = LazyFactory.create { view?.findViewById<TextView>(R.id.hon) }

    final override fun initViews() {
        super.initViews()
        val global = DataChannelGlobal.instance
        // The == true comparison makes a null channel value count as not selected.
        global.observeWithOwner(this, this, LiveCastStateChannel::class.java) { state ->
            refreshSelectedState(state == true)
        }
        // Applies the value the channel already holds, so the button is right before the first
        // change arrives.
        refreshSelectedState(global.get(LiveCastStateChannel::class.java) == true)
    }

    fun refreshSelectedState(selected: Boolean) {
        // The early return skips redundant label updates; if the image view is null, null ==
        // selected is false, so only the label gets updated.
        if (toggleView.value?.isSelected == selected) return
        toggleView.value?.isSelected = selected
        // Selected shows string 2131843097; unselected shows offTextRes, the same text the base
        // class gets from getTextResId.
        labelView.value?.text = if (selected) ResourceUtils.getString(2131843097) else ResourceUtils.getString(offTextRes)
    }

    override fun onClick(v: View) {
        // Only the navigation is gated here; the report at the end of onClick runs even when
        // clicks are not allowed.
        if (TakePageUtils.isClickAllowed()) {
            if (LiveStartConfig.fragmentMode) {
                // Open the start-broadcast page as a fragment
                val fragment = HostContextProvider.getBroadcastService().createStartBroadcastFragment(4) ?: return
                // Reuses the fragment's existing arguments bundle when there is one, so its keys
                // are kept and extended.
                val args = (fragment as? Fragment)?.arguments ?: Bundle()
                ViewUtils.putString("screen_cast_type_from", "live_take_page_screen_share", args)
                ViewUtils.putString("request_page", dataChannel.get(RequestPageChannel::class.java), args)
                FragmentArgsHelper.fillArguments(args, widgetCallback?.fragment, null)
                // If no fragment host is found for the resolved activity, nothing opens, but the
                // click is still reported.
                FragmentNavigator.findHost(ActivityResolver.resolve(context))?.let { host ->
                    FragmentNavigator.open(host, fragment, args, null, 24)
                }
            } else {
                // Open the start-broadcast page as an activity
                val hostContext = context
                // With no context or no activity behind it, nothing is launched.
                if (hostContext != null) {
                    ContextUtils.getActivity(hostContext)?.let { activity ->
                        val intent = HostContextProvider.getBroadcastService().createStartBroadcastIntent(activity, 4)
                        val extras = Bundle()
                        ViewUtils.putString("screen_cast_type_from", "live_take_page_screen_share", extras)
                        intent.putExtras(extras)
                        val launchContext = context
                        // The router monitor is told about the launch before IntentLauncher
                        // prepares the intent and ActivityStarter starts it.
                        RouterPageMonitor.INSTANCE.dispatcher
                            .dispatchActivityOpReached(launchContext, intent, "Context_startActivity_1")
                        IntentLauncher.prepare(intent, launchContext)
                        ActivityStarter.startActivity(
                            launchContext, intent,
                            EncodedText(
                                "dzBzEgAjS8/YVFkiQFyFaHCZkp+e+K86yefFGJAl6Thf6sjOPGmeD+wUluZhfAft6PXzi9fWG5yDuY9Jclk8MpRat2/PvP/k1oXtJyGBxlSr7VO1YfgRmZgTXgmsbXhsqNkY62RwU40ZIzA+mxK0Rv3VlW+ni8fboJJ5fDr3znNalpuD7E6A9BryG73rLP3eL2mN08Sb2ZK8whSmiH+We7WuoescuxKmk8WgiIGvbwfPGmId+WTZq7JCqq3ODy0jMMvk1JzAnqTewTDrOoMvYnIRL1STqqfhPw3FKiAknF9R16x1SkZNpaW025887K10dqK1RYVU2nXlyWwAUq3kwOivkI6iaBg=",
                                null
                            )
                        )
                    }
                }
            }
        }
        // The click does not toggle anything itself, so the reported flag is the cast state the
        // channel last pushed.
        TakePageUtils.reportToolClick(dataChannel, "live_take_page_mobile", true, toggleView.value?.isSelected == true)
    }

    final override fun onDestroy() {
        super.onDestroy()
        // Drops every global observer owned by this widget, so the singleton channel stops calling
        // back after destroy.
        DataChannelGlobal.instance.removeObservers(this)
    }

    override fun onStateChanged(owner: LifecycleOwner, event: Lifecycle.Event) {
        super.onStateChanged(owner, event)
    }

    companion object {
        const val DEFAULT_STATE = 0
    }
}
