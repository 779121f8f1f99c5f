/*
 * Carries the identity-panel data, hint texts, trigger and tracking values for the CPF entry
 * screen as a Parcelable. writeToParcel flattens the fields in a fixed order, and the
 * CpfEnterParamsCreator companion rebuilds instances, so its reads must follow that order.
 */
package com.ss.android.ugc.aweme.ecommerce.base.osp.assem.module.address.identity

import android.os.Parcel
import android.os.Parcelable
import com.ss.android.ugc.aweme.ecommerce.base.osp.repository.dto.IdentityInfoPanel
import common.CpfEnterParamsCreator

data class CpfEnterParams(
    val identityInfoPanel: IdentityInfoPanel,
    val fillType: String?,
    val formatInvalidHint: String?,
    val vendorCheckFailHint: String?,
    val networkErrHint: String?,
    val triggerEvent: String?,
    val hasAddress: Boolean?,
    val trackParamsJson: String?
) : Parcelable {

    companion object CREATOR : Parcelable.Creator<CpfEnterParams> by CpfEnterParamsCreator()

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        // The panel writes itself first, so its bytes come before the string fields.
        identityInfoPanel.writeToParcel(dest, flags)
        dest.writeString(fillType)
        dest.writeString(formatInvalidHint)
        dest.writeString(vendorCheckFailHint)
        dest.writeString(networkErrHint)
        dest.writeString(triggerEvent)
        // A nullable Boolean is stored as a presence int, then the value: null writes 0; true
        // writes 1,1; false writes 1,0.
        if (hasAddress == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            dest.writeInt(if (hasAddress) 1 else 0)
        }
        dest.writeString(trackParamsJson)
    }
}
