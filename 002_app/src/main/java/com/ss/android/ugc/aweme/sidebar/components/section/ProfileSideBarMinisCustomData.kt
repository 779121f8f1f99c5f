/*
 * Minis section custom settings: a card list, a Lynx schema, a view location, and a cell height
 * that defaults to 44.
 */
package com.ss.android.ugc.aweme.sidebar.components.section

import X._02u2

data class ProfileSideBarMinisCustomData(
    @_02u2("minis_card")
    val minisCard: ProfileSideBarMinisCardData? = null,

    @_02u2("lynx_schema")
    val lynxSchema: String? = null,

    @_02u2("container_lynx_view_location")
    val viewLocation: Int? = null,

    @_02u2("lynx_cell_height")
    val cellHeight: Int = 44
)
