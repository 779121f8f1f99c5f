/*
 * Holds a JSON-mapped popup rule, valid once popups is non-null, with black-list mode only when
 * defaultBlackMode is exactly true.
 */
package com.ss.android.ugc.feed.platform.popupclean

import shared.JsonField
import shared.PopupConfigType
import java.io.Serializable

class FCPPopupEnableRule(
    @JsonField("popups") val popups: List<Popup>?,
    @JsonField("default_black_mode") val defaultBlackMode: Boolean?
) : Serializable {
    /**
     * The field is transient, so it is null after Java deserialization; the getter then reports
     * UNKNOWN.
     */
    @Transient
    var configType: PopupConfigType? = PopupConfigType.UNKNOWN
        get() = field ?: PopupConfigType.UNKNOWN

    fun isBlackListMode() : Boolean {
        return defaultBlackMode == true
    }

    fun isValid() : Boolean {
        return popups != null
    }
}
