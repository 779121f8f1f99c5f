/*
 * Holds two string lists, allowList and denyList, each defaulting to empty.
 */
package com.ss.android.ugc.aweme.settings

import X._02u2

class SparkSwitchSettingsExt7Bean(
        @_02u2("allowList")
        val allowList: List<String> = listOf(),
        @_02u2("denyList")
        val denyList: List<String> = listOf()
) {
}
