/*
 * Holds the data for one sidebar list row, and each field is tagged through _02u2 with its key
 * name. Every field defaults to null, so a key that is left out stays null.
 */
package com.ss.android.ugc.aweme.sidebar.components.list

import X._02u2
import app.ui.LazyFactory
import com.ss.android.ugc.aweme.sidebar.model.SideBarComponentAction
import com.ss.android.ugc.aweme.sidebar.model.SideBarComponentEventParams
import com.ss.android.ugc.aweme.sidebar.model.SideBarComponentTailInfo
import com.ss.android.ugc.aweme.sidebar.model.SideBarListItemIcon
import kotlin.jvm.internal.AwS540S0100000_37_I1

/**
 * 列表行通用组件数据。
 */
class SideBarRowListUiData(
    @_02u2("icon")
    val icon: SideBarListItemIcon? = null,

    @_02u2("title")
    val title: String? = null,

    @_02u2("sub_title")
    val subTitle: String? = null,

    @_02u2("action")
    val action: SideBarComponentAction? = null,

    @_02u2("event_params")
    val eventParams: List<SideBarComponentEventParams>? = null,

    @_02u2("custom_info")
    val customInfoRaw: String? = null,

    @_02u2("tail_red_dot")
    val tailRedDot: Boolean? = null,

    @_02u2("tail_info")
    val tailInfo: SideBarComponentTailInfo? = null

) {
    /**
     * Created once per instance through LazyFactory, in the same way as the row's theme listener
     * but with a different code.
     */
    val lazyHash = LazyFactory.create(AwS540S0100000_37_I1(this, 895))
}
