/*
 * Same shape as Ext7: allowList and denyList string lists, both empty by default.
 */
package com.ss.android.ugc.aweme.settings

import X._02u2

class SparkSwitchSettingsExt8Bean(
        @_02u2("allowList")
        val allowList: List<String> = listOf(),
        @_02u2("denyList")
        val denyList: List<String> = listOf()
) {
}
