package com.ss.android.ugc.aweme.sidebar.components.action

import android.view.View
import com.bytedance.ies.ugc.aweme.commwecialize.ba.service.IBABusinessSuitePageService
import com.ss.android.ugc.aweme.sidebar.components.protocol.ISideBarComponentActionProtocol
import common.FeatureFlags9
import common.LazyFactory
import common.LazyValue
import common.SidebarCellItem
import app.ui.SpannedItem
import kotlin.jvm.functions.Function2
import kotlin.jvm.internal.AFwS131S0000000_11_I1
import kotlin.jvm.internal.AwS264S0300000_11_I1

class SideBarBusinessSuiteActionProtocol : ISideBarComponentActionProtocol {

    val serviceMode = FeatureFlags9.serviceMode

    val pageServiceLazy: LazyValue? =
        if (serviceMode >= 0) null
        else LazyFactory.create(AFwS131S0000000_11_I1.`get$arr$`(44))

    var pageService: IBABusinessSuitePageService? = null

    override fun getCellKey(): String = "content_section_cell_business_suite"

    override fun createBinder(itemView: View, data: Any?): Function2<*, *, *>? {
        val cell = data as? SidebarCellItem ?: return null
        return AwS264S0300000_11_I1(itemView, cell, this, 0)
    }

    override fun createPayloadHandler(data: Any?): Function2<*, *, *>? = null

    override fun reportShow(itemView: Map<*, *>?, model: SpannedItem?, isRegister: Boolean) {}
}
