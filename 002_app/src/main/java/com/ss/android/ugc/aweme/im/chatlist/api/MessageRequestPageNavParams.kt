/*
 * Carries the arguments for opening the message request page through a Parcel. writeToParcel
 * writes the click time, then the enter-from string, then a presence flag followed by the request
 * type's name. Reading is done by the shared NavParamsCreator, which has to read the fields back
 * in this same order.
 */
package com.ss.android.ugc.aweme.im.chatlist.api

import android.os.Parcel
import android.os.Parcelable
import app.ui.MessageRequestType
import app.NavParamsCreator

data class MessageRequestPageNavParams(val clickStartTime: Long,
                                       val enterFrom: String,
                                       val requestType: MessageRequestType?,
) :
    Parcelable {

    companion object {

        @JvmField
        val CREATOR: Parcelable.Creator<MessageRequestPageNavParams> = NavParamsCreator()
    }

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.run {
            writeLong(clickStartTime)
            writeString(enterFrom)
            val type = requestType
            // A null type writes only the 0 flag and returns, so the reader must check the flag
            // before reading a name; a present type writes 1 and then its name.
            if (type == null) {
                writeInt(0)
                return
            }
            writeInt(1)
            // Stored by enum name rather than by ordinal.
            writeString(type.name)
        }
    }

}
