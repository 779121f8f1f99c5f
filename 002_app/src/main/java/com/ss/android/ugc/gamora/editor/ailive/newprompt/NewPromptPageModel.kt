/*
 * Carries an optional image path and entry type between screens through a hand-written Parcelable.
 * writeToParcel writes the path first, then an int marker, then the enum name only when the marker
 * is 1, and CREATOR reads the fields back in exactly that order.
 */
package com.ss.android.ugc.gamora.editor.ailive.newprompt

import android.os.Parcel
import android.os.Parcelable
import app.ui.EnterFromType
import java.io.Serializable

data class NewPromptPageModel(
    val imagePath:String? = null,
    val enterFrom:EnterFromType? = null
): Serializable,Parcelable {

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(imagePath)
        val type = enterFrom
        // The marker tells the reader whether a name follows. For example, a null enterFrom writes
        // the path and then 0, and the reader returns null without reading another string.
        if(type==null){
            parcel.writeInt(0)
        }else{
            parcel.writeInt(1)
            parcel.writeString(type.name)
        }
    }
    companion object {

        @JvmField
        val CREATOR: Parcelable.Creator<NewPromptPageModel> = object : Parcelable.Creator<NewPromptPageModel> {
            override fun createFromParcel(parcel: Parcel): NewPromptPageModel {
                return NewPromptPageModel(
                    parcel.readString(),
                    if(parcel.readInt()==0)
                        null
                    else
                        EnterFromType.valueOf(parcel.readString()!!)
                )
            }

            override fun newArray(size: Int): Array<NewPromptPageModel?> {
                return arrayOfNulls(size)
            }
        }
    }
}
