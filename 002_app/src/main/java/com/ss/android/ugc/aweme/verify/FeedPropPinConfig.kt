/*
 * Supplies a fixed config that lists four homepage feed names with count 1. VALUE, count and
 * allowList each read it through a lazy of their own.
 */
package com.ss.android.ugc.aweme.verify

object FeedPropPinConfig {

    val DEFAULT = PropPinConfig(
        listOf("homepage_hot", "homepage_friends", "homepage_follow", "homepage_topic_stem"),
        1
    )

    private val valueLazy = lazy {
        DEFAULT
    }
    val VALUE: PropPinConfig get() = valueLazy.value

    private val countLazy = lazy {
        VALUE.count
    }
    val count: Int get() = countLazy.value

    private val allowListLazy = lazy {
        VALUE.allowList
    }
    val allowList: List<String> get() = allowListLazy.value
}
