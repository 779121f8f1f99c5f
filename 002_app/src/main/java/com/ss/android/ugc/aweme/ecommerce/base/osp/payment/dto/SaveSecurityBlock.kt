/*
 * One block of a save-security section read from JSON: rich-text title and content, an icon and a
 * toggle-button flag, each null when its key is missing.
 */
package com.ss.android.ugc.aweme.ecommerce.base.osp.payment.dto

import app.ui.SerializedName
import com.ss.android.ugc.aweme.ecommerce.base.common.model.Icon
import com.ss.android.ugc.aweme.ecommerce.richtext.dto.ECRichText

data class SaveSecurityBlock(
    @SerializedName("content")
    var content: ECRichText ?= null,

    @SerializedName("icon")
    var icon: Icon ?= null,

    @SerializedName("title")
    var title: ECRichText ?= null,

    @SerializedName("is_toggle_button")
    var isToggleButton: Boolean ?= null,
)
