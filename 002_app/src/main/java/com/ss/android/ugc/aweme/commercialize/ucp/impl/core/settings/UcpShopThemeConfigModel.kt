/*
 * Holds a shop theme's button color name and button text type, with defaults.
 */
package com.ss.android.ugc.aweme.commercialize.ucp.impl.core.settings

import X._02u2

data class UcpShopThemeConfigModel(
    @_02u2("buttonColor") val buttonColor: String = "UIShapePrimary",
    @_02u2("buttonTextType") val buttonTextType: Int = 0
)
