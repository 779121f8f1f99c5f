package com.ss.android.ugc.aweme.mix.mixdetail.viewmodel

import app.ui.ConfigState5
import app.ui.LazyFactory
import app.ui.VideoOrderManager
import com.bytedance.assem.arch.viewModel.AssemViewModel
import java.util.Collections
import kotlin.jvm.internal.AFwS192S0000000_24_I1
import kotlin.jvm.internal.AwS527S0100000_24_I1

class MixVideosManageViewModel : AssemViewModel<ConfigState5>(), VideoOrderManager {
    @JvmField
    var pageKey: String = ""

    @JvmField
    var pageTitle: String = ""

    @JvmField
    var targetIndex: Int = 0

    @JvmField
    var mixIdValue: String = ""

    @JvmField
    var orderChanged: Boolean = false

    @JvmField
    var isEditing: Boolean = false

    override fun getPageKey(): String {
        return pageKey
    }

    override fun getPageName(): String {
        return "manage_video"
    }

    override fun swapItems(i: Int, i2: Int) {
        if (i == i2) {
            return
        }
        orderChanged = true
        val list = vmDispatcher.state.awemeList
        if (list != null) {
            Collections.swap(list, i, i2)
        }
        setState(AFwS192S0000000_24_I1.`get$arr$`(123))
    }

    @JvmField
    val lazyState = LazyFactory.create(AwS527S0100000_24_I1(this, 338))

    override fun defaultState(): ConfigState5 {
        return ConfigState5(0)
    }
}
