/*
 * Carries an enable flag and an integer card-type whitelist, defaulting to false and to an empty
 * list.
 */
package com.ss.android.ugc.feed.platform.cardinsert.data

import X._02u2

data class FeedCardInsertCardTypeFreqFixConfig (
    @_02u2("enable")
    val enable: Boolean = false,
    @_02u2("card_type_whitelist")
    val whitelist: List<Int> = emptyList()
)
