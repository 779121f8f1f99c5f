package com.ss.android.ugc.aweme.friendstab.ui.feed.cell.component.video

import app.ui.AssemVMFactory
import app.ui.AudioMuteSelector
import app.ui.AudioMuteVMFactory
import app.ui.DimenUtils
import app.ui.DpConverter
import app.ui.DslBuilderHolder
import app.ui.GradientDrawableBuilder
import app.ui.ListUtils
import app.ui.NoopComponentMarker
import app.ui.PageMuteSelector
import app.ui.PageVMFactory
import app.ui.ReflectionBridge
import app.ui.SubscribeHelper
import app.ui.ViewUtils

import android.view.View

import callbacks.ViewModelProducer

import com.bytedance.tux.icon.TuxIconView
import com.ss.android.ugc.aweme.friendstab.ui.feed.cell.component.base.BaseFriendsV3CellContentAssem
import com.ss.android.ugc.aweme.friendstab.ui.feed.panel.viewmodel.FriendsV3AudioMuteViewModel
import com.ss.android.ugc.aweme.friendstab.ui.feed.panel.viewmodel.FriendsV3PageViewModel

import handlers.ClickDispatcher

import kotlin.jvm.internal.AFwS241S0000000_26_I1

import online.lihon.tiktok.R

public class FriendsV3AudioMuteAssem : BaseFriendsV3CellContentAssem() {
    @JvmField
    var muteIcon: TuxIconView? = null

    val audioMuteVM: FriendsV3AudioMuteViewModel by ReflectionBridge.classRef(FriendsV3AudioMuteViewModel::class.java).let { vmClass ->
        AssemVMFactory.create(this, AssemVMFactory.ownerProducer(this, vmClass), NoopComponentMarker.INSTANCE, DslBuilderHolder.DEFAULT, ViewModelProducer(vmClass, 100), AudioMuteVMFactory.INSTANCE, null, true)
    }

    private val pageVM: FriendsV3PageViewModel by ReflectionBridge.classRef(FriendsV3PageViewModel::class.java).let { vmClass ->
        AssemVMFactory.create(this, AssemVMFactory.ownerProducer(this, vmClass), NoopComponentMarker.INSTANCE, DslBuilderHolder.DEFAULT, ViewModelProducer(vmClass, 101), PageVMFactory.INSTANCE, null, true)
    }

    override fun onViewCreated(view: View) {
        muteIcon = view.findViewById(R.id.pmd)
        val gradientDrawableBuilder: GradientDrawableBuilder = GradientDrawableBuilder()
        gradientDrawableBuilder.width = DimenUtils.round(DpConverter.dp(28))
        gradientDrawableBuilder.height = DimenUtils.round(DpConverter.dp(28))
        gradientDrawableBuilder.backgroundColorAttr = R.attr.zy
        gradientDrawableBuilder.cornerRadius = DpConverter.dp(200)
        view.background = gradientDrawableBuilder.build(hostView().context)
        ViewUtils.bindListener(ClickDispatcher(this, 25, 42), view)

        SubscribeHelper.selectSubscribe(this, pageVM, PageMuteSelector.INSTANCE, null, AFwS241S0000000_26_I1.`get$arr$`(37), 6)
        SubscribeHelper.selectSubscribe(this, audioMuteVM, AudioMuteSelector.INSTANCE, null, AFwS241S0000000_26_I1.`get$arr$`(38), 6)
    }

    override fun onBind(bindObject: Any) {
    }

    override fun hasItems(`object`: List<*>?): Boolean {
        return !ListUtils.isEmpty(`object`)
    }

}
