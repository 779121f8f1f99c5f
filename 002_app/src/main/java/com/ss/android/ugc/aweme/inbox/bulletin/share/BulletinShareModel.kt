/*
 * Carries a bulletin's share texts, link, content payload, board info, identity and optional
 * subscribe status as a ShareModel that can travel in a Parcel. The companion's CREATOR rebuilds
 * instances, and writeToParcel writes the fields in a fixed order that the creator has to read
 * back in the same order. copyWithBoardInfo builds a new model with only the board info swapped.
 */
package com.ss.android.ugc.aweme.inbox.bulletin.share

import android.os.Parcel
import android.os.Parcelable
import app.ui.BulletinShareModelCreator
import com.ss.android.ugc.aweme.notice.repo.list.bean.BulletinBoardInfo
import com.ss.android.ugc.aweme.share.base.model.ShareModel

data class BulletinShareModel(
    val bulletinId: String,
    val shareTitle: String,
    val shareDesc: String,
    val shareUrl: String,
    val contentPb: String,
    val bulletinInfo: BulletinBoardInfo,
    val identity: Int,
    val subscribeStatus: Int?
) : ShareModel(bulletinInfo) {
    companion object {
        /**
         * Parcelable Creator field for Parcel serialization/deserialization.
         */
        @JvmField
        val CREATOR: Parcelable.Creator<BulletinShareModel> = BulletinShareModelCreator()

        @JvmStatic
        fun copyWithBoardInfo(
            model: BulletinShareModel,
            newBoardInfo: BulletinBoardInfo
        ): BulletinShareModel {
            return BulletinShareModel(
                model.bulletinId,
                model.shareTitle,
                model.shareDesc,
                model.shareUrl,
                model.contentPb,
                newBoardInfo,
                model.identity,
                model.subscribeStatus
            )
        }
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(this.bulletinId)
        dest.writeString(this.shareTitle)
        dest.writeString(this.shareDesc)
        dest.writeString(this.shareUrl)
        dest.writeString(this.contentPb)
        dest.writeSerializable(this.bulletinInfo)
        dest.writeInt(this.identity)
        // A presence flag precedes the optional status value
        val status = this.subscribeStatus
        // For example, a null status writes the single int 0, while a status of 5 writes 1 and
        // then 5.
        if (status == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            dest.writeInt(status)
        }
    }
}
