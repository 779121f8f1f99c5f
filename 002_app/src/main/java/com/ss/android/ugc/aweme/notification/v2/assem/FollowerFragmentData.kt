/*
 * Parcelable pager item that carries an optional notice tab model to an InboxFollowerFragmentV2
 * page, with the tab defaulting to null.
 */
package com.ss.android.ugc.aweme.notification.v2.assem

import com.bytedance.tiktok.sdk.powerviewpager.item.PowerViewPagerFragmentItem
import com.ss.android.ugc.aweme.inbox.followerv2.InboxFollowerFragmentV2
import com.ss.android.ugc.aweme.notification.creator.model.response.NoticeTabModel

import kotlinx.parcelize.Parcelize

@Parcelize
data class FollowerFragmentData(
    val tabInfo: NoticeTabModel? = null
) : PowerViewPagerFragmentItem<InboxFollowerFragmentV2>()
