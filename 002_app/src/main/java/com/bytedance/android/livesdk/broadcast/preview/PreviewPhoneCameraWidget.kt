/*
 * Shows a phone-camera tool button on the preview page that logs an entry event and opens the
 * start-broadcast activity. initViews replaces the base icon with a 30dp tinted drawable and
 * resets the title on each LiveModeChannel update. onClick, when TakePageUtils allows it, reports
 * livesdk_phone_camera_entrance_click with the live type and device id. It then builds a
 * start-broadcast intent and launches it through the router monitor, IntentLauncher and
 * ActivityStarter. Nothing is logged or launched without an activity behind the widget's context.
 */
package com.bytedance.android.livesdk.broadcast.preview

import android.view.View
import android.widget.ImageView

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner

import shared.ActivityStarter
import app.ui.ContextUtils
import shared.DensityUtils
import shared.DimensionUtils
import shared.EncodedText
import shared.HostContextProvider
import shared.IconDrawableBuilder
import app.ui.IntentLauncher
import shared.LogEventFactory
import shared.ResourceUtils
import shared.StyledTextView
import shared.TakePageUtils

import com.bytedance.android.livesdk.broadcast.preview.base.PreviewToolBaseWidget
import com.bytedance.android.livesdk.dataChannel.LiveModeChannel
import com.bytedance.router.monitor.RouterPageMonitor
import com.ss.android.common.applog.AppLog

import online.lihon.tiktok.R

open class PreviewPhoneCameraWidget : PreviewToolBaseWidget() {
    val titleRes = 2131855464
    val iconRes = R.raw.icon_desktop_computer_phone

    /**
     * Supplies the icon to the base class; initViews then swaps the image view's drawable for a
     * tinted version built from the same raw resource.
     */
    final override fun getIconResId(): Int? = iconRes
    final override fun getTextResId(): Int = titleRes

    final override fun shouldHideTitle(): Boolean = false

    final override fun initViews() {
        super.initViews()
        val titleView = view?.findViewById<StyledTextView>(R.id.hon)
        // If the image view is missing, the base-class icon stays as it is.
        view?.findViewById<ImageView>(R.id.hom)?.let {
            // 30dp tinted icon
            val builder = IconDrawableBuilder()
            builder.rawRes = R.raw.icon_desktop_computer_phone
            builder.tintAttr = R.attr.f2h
            // dpToPx is rounded to whole pixels; at density 3.0, 30dp gives 90px.
            builder.width = DimensionUtils.round(DensityUtils.dpToPx(30))
            builder.height = DimensionUtils.round(DensityUtils.dpToPx(30))
            it.setImageDrawable(builder.build(context))
        }
        // The mode value is ignored; each update just sets the same title string again.
        dataChannel.observe(this, LiveModeChannel::class.java) { _ ->
            titleView?.text = ResourceUtils.getString(titleRes)
        }
    }

    override fun onClick(v: View) {
        // Unlike the cast button, a blocked click returns before anything is logged.
        if (!TakePageUtils.isClickAllowed()) return
        val hostContext = context
        if (hostContext != null) {
            ContextUtils.getActivity(hostContext)?.let { activity ->
                val event = LogEventFactory.create("livesdk_phone_camera_entrance_click")
                // logStreamingType is null when the mode channel holds no value, and is then
                // logged as null.
                event.put(dataChannel.get(LiveModeChannel::class.java)?.logStreamingType, "live_type")
                event.put(
                    AppLog.com_ss_android_common_applog_AppLog_com_ss_android_ugc_aweme_feed_lancet_AppLogLancet_getServerDeviceId(),
                    "device_id"
                )
                event.report()

                val intent = HostContextProvider.getBroadcastService().createStartBroadcastIntent(activity, 6)
                // The same streaming type is passed to the started page as "enter_from".
                intent.putExtra("enter_from", dataChannel.get(LiveModeChannel::class.java)?.logStreamingType)
                val launchContext = context
                // The router monitor is told about the launch before the intent is prepared and
                // started.
                RouterPageMonitor.INSTANCE.dispatcher
                    .dispatchActivityOpReached(launchContext, intent, "Context_startActivity_1")
                IntentLauncher.prepare(intent, launchContext)
                ActivityStarter.startActivity(
                    launchContext, intent,
                    EncodedText(
                        "dzBzEgAjS8/YVFkiQFyFaHCZkp+e+K86yefFGJAl6Thf6sjOPGmeD+wUluZhfAft6PXzi9fWG4+KpZV7WFw2MviKtulmNWOXY++/oUQqpRUNZ7XRXXD0ZJv2a3NeXIibrAYQMgxN/izJtH2fZbo9PlMav0b1QP9riTumvKPrv8r4ty5Y+P7k5vEAYHHjBd4EXrHcuNhhse8OXtOA/KIOAzzRghjuPz4OpprKNUKbiFjq6f6nd3Fn4GNYKP8wOb5IhtnMSOh67GcjYsuQu1JSwnm9E9cDRLtJU00lgMFZKwDfHhLbv6mF52owRSTGwcSYMH3J+k5OZD+z4Pkazj5j5cvnxVAXFNsprwe3mIzqP7WCOWyt8w==",
                        null
                    )
                )
            }
        }
    }

    override fun onStateChanged(owner: LifecycleOwner, event: Lifecycle.Event) {
        super.onStateChanged(owner, event)
    }
}
