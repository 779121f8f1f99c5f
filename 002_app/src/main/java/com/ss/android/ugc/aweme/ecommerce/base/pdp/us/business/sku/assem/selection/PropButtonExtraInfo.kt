package com.ss.android.ugc.aweme.ecommerce.base.pdp.us.business.sku.assem.selection

import X._02u2
import android.os.Parcelable
import com.ss.android.ugc.aweme.ecommerce.base.pdp.repository.dto.SizeGuide
import kotlinx.parcelize.Parcelize

/**
 * 按钮附加信息
 */
@Parcelize
data class PropButtonExtraInfo(
    @_02u2("size_guide")
    val sizeGuide: SizeGuide?,
    @_02u2("event_tracking_trigger_keys")
    val eventTrackingTriggerKeys: Map<String, String>?,
) : Parcelable
