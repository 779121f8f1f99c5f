package com.ss.android.ugc.aweme.feed.landscape.cell.assem.top

import Y.AObjectS105S0100000_40_I1
import android.text.format.DateFormat
import android.view.View
import android.widget.RelativeLayout
import app.ui.AssemViewModelScope
import app.ui.DslBuilderHolder
import app.ui.LandscapeFlags
import app.ui.LocaleProvider
import app.ui.StatusBatterySelector
import app.ui.StatusChargingSelector
import app.ui.StatusIndicatorView
import app.ui.StatusNetworkSelector
import app.ui.StatusTimeSelector
import app.ui.SubscribeHelper
import app.ui.TopStatusBarVMInitializer
import app.ui.ViewModelLazyFactory
import app.ui.ViewUtils
import com.bytedance.tux.icon.TuxIconView
import com.bytedance.tux.input.TuxTextView
import com.ss.android.ugc.aweme.feed.assem.base.FeedBaseContentAssem
import com.ss.android.ugc.aweme.feed.model.VideoItemParams
import java.text.SimpleDateFormat
import java.util.Date
import kotlin.jvm.internal.AFwS260S0000000_40_I1
import online.lihon.tiktok.R

class TopStatusBarAssem : FeedBaseContentAssem() {
    var titleText: TuxTextView? = null

    var timeText: TuxTextView? = null

    var networkIcon: TuxIconView? = null

    var statusView: StatusIndicatorView? = null

    var batteryIcon: TuxIconView? = null

    val topStatusBarVM: TopStatusBarVM by run {
        val vmClass = TopStatusBarVM::class
        ViewModelLazyFactory.create(
            this,
            ViewModelLazyFactory.storeOwnerOf(this, vmClass),
            AssemViewModelScope.INSTANCE,
            DslBuilderHolder.DEFAULT,
            AObjectS105S0100000_40_I1(vmClass, 529),
            TopStatusBarVMInitializer.INSTANCE,
            null,
            true
        )
    }

    override fun onBind(data: VideoItemParams) {
    }

    override fun onViewCreated(view: View) {
        val topStatusBarLayout: RelativeLayout = view.findViewById(R.id.zli)

        if (LandscapeFlags.showStatusBar) {
            ViewUtils.setLayoutVisibility(topStatusBarLayout, View.VISIBLE)
        } else {
            ViewUtils.setLayoutVisibility(topStatusBarLayout, View.GONE)
        }

        titleText = view.findViewById(R.id.z3x)

        timeText = view.findViewById(R.id.bzm)

        networkIcon = view.findViewById(2131402573)

        view.findViewById<View>(R.id.bzi)

        statusView = view.findViewById(R.id.bzl)

        batteryIcon = view.findViewById(R.id.bzj)

        titleText?.text = formatTime(System.currentTimeMillis())

        SubscribeHelper.selectSubscribe(this, topStatusBarVM, StatusTimeSelector.INSTANCE, null, AFwS260S0000000_40_I1.`get$arr$`(30), 6)
        SubscribeHelper.selectSubscribe(this, topStatusBarVM, StatusNetworkSelector.INSTANCE, null, AFwS260S0000000_40_I1.`get$arr$`(31), 6)
        SubscribeHelper.selectSubscribe(this, topStatusBarVM, StatusChargingSelector.INSTANCE, null, AFwS260S0000000_40_I1.`get$arr$`(32), 6)
        SubscribeHelper.selectSubscribe(this, topStatusBarVM, StatusBatterySelector.INSTANCE, null, AFwS260S0000000_40_I1.`get$arr$`(33), 6)
    }

    fun formatTime(time: Long): String {
        val currentDate = Date(time)

        return (if (DateFormat.is24HourFormat(context)) SimpleDateFormat("HH:mm", LocaleProvider.get()) else SimpleDateFormat("h:mm a", LocaleProvider.get())).format(currentDate)
    }
}
