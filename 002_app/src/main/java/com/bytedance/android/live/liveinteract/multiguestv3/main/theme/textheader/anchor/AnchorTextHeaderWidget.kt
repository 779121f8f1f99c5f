package com.bytedance.android.live.liveinteract.multiguestv3.main.theme.textheader.anchor

import app.ui.CreationEntryProvider
import app.ui.helpers.LiveLogger
import app.ui.helpers.StringBuilderUtils

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner

import com.bytedance.android.live.liveinteract.multiguestv3.main.theme.textheader.common.TextHeaderClickEvent
import com.bytedance.android.live.liveinteract.multiguestv3.main.theme.textheader.common.ui.BaseTextHeaderWidget

import kotlin.jvm.internal.AFwS182S0000000_18_I1

class AnchorTextHeaderWidget : BaseTextHeaderWidget<AnchorTextHeaderViewModel>() {

    override fun onCreate() {
        super<BaseTextHeaderWidget>.onCreate()
        val channel = dataChannel
        if (channel != null) {
            channel.observeEvent(this, TextHeaderClickEvent::class.java, AFwS182S0000000_18_I1.`get$arr$`(60))
        }
    }

    override fun getLogTag(): String = "AnchorTextHeaderWidget"

    override fun initViewModel() {
        LiveLogger.info("AnchorTextHeaderWidget", "initViewModel")
        try {
            val fragment = widgetCallback?.fragment
            if (fragment != null && fragment.isAdded && !fragment.isRemoving && !fragment.isDetached && fragment.view != null) {
                CreationEntryProvider.bind(dataChannel, fragment, null, 4)
                val page = CreationEntryProvider.getCreationPage()
                val model = if (page is AnchorTextHeaderService) page.getViewModel() else null
                this.viewModel = model
            }
        } catch (e: Exception) {
            LiveLogger.error("AnchorTextHeaderWidget", StringBuilderUtils.build(StringBuilderUtils.obtain().append("initViewModel error: ").append(e.message)))
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        CreationEntryProvider.release()
    }

    override fun onStateChanged(source: LifecycleOwner, event: Lifecycle.Event) {
        super<BaseTextHeaderWidget>.onStateChanged(source, event)
    }
}
