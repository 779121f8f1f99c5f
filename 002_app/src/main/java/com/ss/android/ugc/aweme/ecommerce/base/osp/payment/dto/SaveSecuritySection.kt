/*
 * Groups save-security blocks with a display-direction number and a bind-card-page display flag,
 * all nullable when absent.
 */
package com.ss.android.ugc.aweme.ecommerce.base.osp.payment.dto

import app.ui.SerializedName

data class SaveSecuritySection(
    @SerializedName("display_direction")
    var displayDirection: Int ?= null,

    @SerializedName("blocks")
    var blocks: List<SaveSecurityBlock> ?= null,

    @SerializedName("need_to_display_at_bind_card_page")
    var needToDisplayAtBindCardPage: Boolean ?= null,
)
