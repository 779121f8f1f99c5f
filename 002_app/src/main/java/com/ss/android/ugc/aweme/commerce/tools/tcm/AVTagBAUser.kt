/*
 * Carries a tagged user's uid and handle name, both optional and defaulting to null, so it can be
 * passed between components as a Serializable or a Parcelable.
 */
package com.ss.android.ugc.aweme.commerce.tools.tcm

import X._02u2

import android.os.Parcel
import android.os.Parcelable

import java.io.Serializable

import shared.AVTagBAUserCreator

data class AVTagBAUser(
    @_02u2("uid")
    val uid: String? = null,
    @_02u2("handle_name")
    val handleName: String? = null
) : Serializable, Parcelable {
    override fun describeContents() = 0

    /**
     * Writes uid before handleName, so the creator has to read the two strings back in this same
     * order.
     */
    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(uid)
        dest.writeString(handleName)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<AVTagBAUser> = AVTagBAUserCreator()
    }
}
