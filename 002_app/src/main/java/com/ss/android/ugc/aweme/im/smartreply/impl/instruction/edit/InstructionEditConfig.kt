/*
 * Carries the settings that the edit sheet opens with through a Bundle: the section type, the
 * starting text, the bot id, the enter source and method, and whether to expand on show.
 * writeToParcel writes them in field order, and the creator must read them back in that same
 * order.
 */
package com.ss.android.ugc.aweme.im.smartreply.impl.instruction.edit

import X.InstructionEditConfigCreator
import X.SectionType
import android.os.Parcel
import android.os.Parcelable

data class InstructionEditConfig(
    @JvmField val sectionType: SectionType,
    @JvmField val currentText: String,
    @JvmField val botId: String,
    @JvmField val expandOnShow: Boolean,
    @JvmField val enterFrom: String,
    @JvmField val enterMethod: String,
) : Parcelable {

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        // The enum is written by its name, so the reader must map the name back to a SectionType.
        parcel.writeString(sectionType.name)
        parcel.writeString(currentText)
        parcel.writeString(botId)
        // The boolean is written as an int, 1 for true and 0 for false.
        parcel.writeInt(if (expandOnShow) 1 else 0)
        parcel.writeString(enterFrom)
        parcel.writeString(enterMethod)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<InstructionEditConfig> = InstructionEditConfigCreator()
    }
}
