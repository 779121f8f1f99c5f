package com.ss.android.ugc.aweme.friendstab.ui.feed.cell.component

import com.bytedance.assem.arch.viewModel.AssemViewModel
import com.ss.android.ugc.aweme.friendstab.ui.feed.cell.component.base.BaseFriendsV3CellLogicAssem
import com.ss.android.ugc.aweme.friendstab.ui.feed.cell.viewmodel.FriendsV3CellAreaViewModel
import kotlin.jvm.internal.AFwS241S0000000_26_I1
import app.ui.AreaViewModelFactory
import app.ui.AreaViewModelInitializer
import app.ui.ListUtils11
import app.ui.SubscribeHelper
import app.ui.ViewModelLazyFactory

class FriendsV3MarkReadAssem : BaseFriendsV3CellLogicAssem() {

    @JvmField
    val areaViewModelLazy = ViewModelLazyFactory.create(
        this,
        FriendsV3CellAreaViewModel::class,
        AreaViewModelInitializer.INSTANCE
    )


    override fun bindContent() {
    }

    override fun checkPayload(rawPayload: List<Any>?): Boolean {
        return !ListUtils11.isNullOrEmpty(rawPayload)
    }

    override fun onBind(model: Any?) {
    }

    override fun onParentSet() {
        super.onParentSet()
        SubscribeHelper.subscribe(
            this,
            areaViewModelLazy.value as AssemViewModel<*>,
            AreaViewModelFactory.INSTANCE,
            null,
            AFwS241S0000000_26_I1.`get$arr$`(23),
            6
        )
    }
}
