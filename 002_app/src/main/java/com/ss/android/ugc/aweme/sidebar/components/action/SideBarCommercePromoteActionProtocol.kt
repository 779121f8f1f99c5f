package com.ss.android.ugc.aweme.sidebar.components.action

import android.view.View
import com.ss.android.ugc.aweme.commercialize.promote.interfaces.ICommercePromoteLogger
import com.ss.android.ugc.aweme.commercialize.promote.interfaces.ICommercePromoteService
import com.ss.android.ugc.aweme.framework.services.pluggableSpi
import com.ss.android.ugc.aweme.sidebar.components.protocol.ISideBarComponentActionProtocol
import common.FeatureFlags9
import common.LazyFactory
import common.LazyValue
import app.ui.LogicKeys
import common.MapUtils
import common.SidebarCellItem
import app.ui.SpannedItem
import kotlin.jvm.functions.Function2
import kotlin.jvm.internal.AFwS131S0000000_11_I1
import kotlin.jvm.internal.AwS264S0300000_11_I1
import kotlin.jvm.internal.AwS545S0100000_11_I1

class SideBarCommercePromoteActionProtocol : ISideBarComponentActionProtocol {

    val serviceMode = FeatureFlags9.serviceMode

    val promoteServiceLazy: LazyValue? =
        if (serviceMode >= 0) null
        else LazyFactory.create(AFwS131S0000000_11_I1.`get$arr$`(46))

    var promoteService: ICommercePromoteService? = null

    val loggerLazy: LazyValue? =
        if (serviceMode >= 0) null
        else LazyFactory.create(AFwS131S0000000_11_I1.`get$arr$`(45))

    var promoteLogger: ICommercePromoteLogger? = null

    override fun getCellKey(): String = "content_section_cell_commerce_promote"

    fun getPromoteLogger(): ICommercePromoteLogger? {
        if (serviceMode < 0) return loggerLazy?.getValue() as ICommercePromoteLogger?
        val cached = promoteLogger
        if (cached != null) return cached
        val created = pluggableSpi(ICommercePromoteLogger::class.java)
        promoteLogger = created
        return created
    }

    override fun createBinder(itemView: View, data: Any?): Function2<*, *, *>? {
        val cell = data as? SidebarCellItem ?: return null
        return AwS264S0300000_11_I1(itemView, cell, this, 1)
    }

    override fun createPayloadHandler(data: Any?): Function2<*, *, *>? = null

    override fun reportShow(itemView: Map<*, *>?, model: SpannedItem?, isRegister: Boolean) {
        if (!isRegister) return
        val cell = model as? SidebarCellItem ?: return
        val hasNew = cell.redDotShown || cell.redDotEnabled == true
        val entry = LogicKeys.commercePromote.key
        val extras = MapUtils.mapOf(entry to (if (hasNew) 1 else 0))
        getPromoteLogger()?.logEntranceShow(null, null, "feature_center", "myself", null, null, null, null,
            AwS545S0100000_11_I1(extras, 133))
    }
}
