/*
 * Holds a user's uid and secUid as a Parcelable whose identity rests on uid alone. Equality and
 * hashing ignore secUid, so two instances with the same uid count as one in sets and maps. The
 * parcel takes uid first and then secUid.
 */
package com.ss.android.ugc.profile.business.ur.following.ui.managefollow

import android.os.Parcel
import android.os.Parcelable
import app.SimpleUserCreator

class SimpleUser(
  @JvmField val uid: String,
  @JvmField val secUid: String
) : Parcelable {

  override fun hashCode(): Int {
    return uid.hashCode()
  }

  override fun equals(other: Any?): Boolean {
    if (this === other) {
      return true
    }
    // An exact class match is required, so a subclass instance never equals a SimpleUser.
    if (other?.javaClass != SimpleUser::class.java) {
      return false
    }
    return uid == (other as? SimpleUser)?.uid
  }

  override fun describeContents(): Int {
    return 0
  }

  override fun writeToParcel(parcel: Parcel, flags: Int) {
    parcel.writeString(uid)
    parcel.writeString(secUid)
  }

  companion object {

    @JvmField
    val CREATOR: Parcelable.Creator<SimpleUser> = SimpleUserCreator()
  }

  override fun toString(): String {
    return "SimpleUser(uid=$uid, secUid=$secUid)"
  }
}
