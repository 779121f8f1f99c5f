/*
 * Parcelable pager item carrying the index and name of one inbox search result tab.
 */
package com.ss.android.ugc.aweme.inbox.search

import com.bytedance.tiktok.sdk.powerviewpager.item.PowerViewPagerFragmentItem

import kotlinx.parcelize.Parcelize

@Parcelize
data class InboxSearchResultFragmentData(
    val index: Int,
    val name: String,
) : PowerViewPagerFragmentItem<InboxSearchResultFragment>()
