/*
 * Response model holding an integer ad gap and a list of profile ad entries, on top of
 * BaseResponse.
 */
package com.ss.android.ugc.aweme.commercialize.profile.talent.model

import X._02u2
import com.ss.android.ugc.aweme.base.api.BaseResponse

data class ProfileTalentShareAdResult(
    @_02u2("ad_gap")
    val adGap: Int,
    @_02u2("profile_ads")
    val profileAds: List<ProfileAdData>
) : BaseResponse()
