package com.ss.android.ugc.aweme.friendstab.ui.feed.cell.component.live

import android.view.View
import app.lambda.ViewModelKeyLambda
import app.ui.AssemVMFactory
import app.ui.AudioMuteStateProvider
import app.ui.DimenUtils
import app.ui.DpConverter
import app.ui.DslBuilderHolder
import app.ui.GradientDrawableBuilder
import app.ui.ListUtils
import app.ui.LiveCellStateProvider
import app.ui.MuteEventHandler
import app.ui.MuteStateCallback
import app.ui.MuteTextHandler
import app.ui.NoopComponentMarker
import app.ui.SubscribeHelper
import app.ui.ViewModelLazyFactory
import app.ui.ViewUtils
import app.ui.click.ClickDispatcher
import com.bytedance.tux.icon.TuxIconView
import com.ss.android.ugc.aweme.friendstab.ui.feed.cell.component.base.BaseFriendsV3CellContentAssem
import com.ss.android.ugc.aweme.friendstab.ui.feed.cell.viewmodel.FriendsV3LiveCellViewModel
import com.ss.android.ugc.aweme.friendstab.ui.feed.panel.viewmodel.FriendsV3AudioMuteViewModel
import kotlin.jvm.internal.AFwS241S0000000_26_I1
import online.lihon.tiktok.R

class FriendsV3LiveAudioMuteAssem : BaseFriendsV3CellContentAssem() {

    private val audioMuteVM: FriendsV3AudioMuteViewModel by AssemVMFactory.create(
        this,
        AssemVMFactory.viewModelOwner(this, FriendsV3AudioMuteViewModel::class),
        NoopComponentMarker.INSTANCE,
        DslBuilderHolder.DEFAULT,
        ViewModelKeyLambda(FriendsV3AudioMuteViewModel::class, 86),
        AudioMuteStateProvider.INSTANCE,
        null,
        true,
    )
    private val liveCellVM =
        ViewModelLazyFactory.create(this, FriendsV3LiveCellViewModel::class, LiveCellStateProvider.INSTANCE)

    private var iconView: TuxIconView? = null

    override fun onViewCreated(view: View) {
        iconView = view.findViewById(R.id.pmd)
        view.background = GradientDrawableBuilder().apply {
            width = DimenUtils.roundToInt(DpConverter.dp(28))
            height = DimenUtils.roundToInt(DpConverter.dp(28))
            colorAttr = R.attr.zy
            cornerRadius = DpConverter.dp(200)
        }.build(contentView.context)

        ViewUtils.setClickListener(ClickDispatcher(this, 20, 42), view)

        SubscribeHelper.subscribe(
            this, audioMuteVM, MuteStateCallback.INSTANCE, null,
            AFwS241S0000000_26_I1.`get$arr$`(30), 6)

        iconView?.let { ViewUtils.setVisibility(View.GONE, it) }

        SubscribeHelper.subscribe(
            this, liveCellVM.value, MuteTextHandler.INSTANCE, null,
            AFwS241S0000000_26_I1.`get$arr$`(31), 6)

        SubscribeHelper.subscribe(
            this, liveCellVM.value, MuteEventHandler.INSTANCE, null,
            AFwS241S0000000_26_I1.`get$arr$`(32), 6)
    }

    override fun onBind(data: Any?) {}

    override fun hasItems(list: List<Any>?) = !ListUtils.isNullOrEmpty(list)
}
