/*
 * Wraps a TakoVideoShareInfo as a parcelable ShareModel. The only thing written to a Parcel is
 * that info, as a Serializable, so CREATOR has to read back exactly that one value.
 */
package com.ss.android.ugc.aweme.tako.share.panel

import android.os.Parcel
import android.os.Parcelable
import app.ui.TakoVideoShareInfo
import app.ui.VideoShareModelCreator
import com.ss.android.ugc.aweme.share.base.model.ShareModel

data class TakoVideoShareModel(@JvmField val takoVideoShareInfo: TakoVideoShareInfo) : ShareModel(takoVideoShareInfo) {
    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<TakoVideoShareModel> = VideoShareModelCreator()
    }

    /**
     * flags is ignored.
     */
    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeSerializable(takoVideoShareInfo)
    }
}
