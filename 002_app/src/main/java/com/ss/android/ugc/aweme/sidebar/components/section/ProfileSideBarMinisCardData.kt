package com.ss.android.ugc.aweme.sidebar.components.section

import X._02u2

/**
 * Minis 卡片配置。
 */
data class ProfileSideBarMinisCardData(
    @_02u2("minis_list")
    val minisList: List<Map<String, Any?>>? = null
)
