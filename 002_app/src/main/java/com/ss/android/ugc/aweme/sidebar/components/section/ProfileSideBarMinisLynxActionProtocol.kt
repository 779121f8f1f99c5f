package com.ss.android.ugc.aweme.sidebar.components.section

import android.view.View
import app.ui.SpannedItem
import com.ss.android.ugc.aweme.sidebar.components.protocol.ISideBarComponentActionProtocol
import kotlin.jvm.internal.AFwS226S0000000_13_I1
import kotlin.jvm.internal.AwS602S0100000_37_I1

class ProfileSideBarMinisLynxActionProtocol : ISideBarComponentActionProtocol {

    val sectionKey: String = "sidebar_minis_profile"

    override fun getSectionId(): String = sectionKey

    override fun createClickAction(context: Any?) = AwS602S0100000_37_I1(context, 147)

    override fun createBindAction(
        view: View,
        item: Any?
    ) = AFwS226S0000000_13_I1.`get$arr$`(51)

    override fun handleEvent(
        map: Map<*, *>,
        context: SpannedItem,
        isClick: Boolean
    ) {
    }
}
