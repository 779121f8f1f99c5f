/*
 * Identifies a file by a header string and its size, with serialized names file_header and
 * file_size given through the field annotation. The type is Parcelable. writeToParcel writes the
 * header and then the size, and the CREATOR must read them back in that same order. Equality and
 * hashCode use both values, so two files with the same header but different sizes are distinct.
 */
package com.ss.android.ugc.tools.utils

import X._02u2
import android.os.Parcel
import android.os.Parcelable
import app.ui.FileIdentifierModelCreator
import app.ui.StringBuilderUtils
import app.ui.ViewUtils

class FileIdentifierModel(
    @field:_02u2("file_header")
    val fileHeader: String,
    @field:_02u2("file_size")
    val fileSize: Long,
) : Parcelable {

    /**
     * Gives an empty header and a size of 0.
     */
    constructor() : this("", 0L)

    fun copy(fileHeader: String, fileSize: Long): FileIdentifierModel {
        return FileIdentifierModel(fileHeader, fileSize)
    }

    override fun describeContents(): Int {
        // 0 means the parcel carries no file descriptors.
        return 0
    }

    override fun toString(): String {
        return StringBuilderUtils.release(
            StringBuilderUtils.obtain().append("FileIdentifierModel(fileHeader=").append(fileHeader)
                .append(", fileSize=").append(fileSize).append(')')
        )
    }

    override fun hashCode(): Int {
        return fileHeader.hashCode() * 31 + ViewUtils.hashLong(fileSize)
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) {
            return true
        }
        if (other !is FileIdentifierModel) {
            return false
        }
        if (fileHeader != other.fileHeader) {
            return false
        }
        return fileSize == other.fileSize
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        // The write order is the wire format: a string first, then a long.
        parcel.writeString(fileHeader)
        parcel.writeLong(fileSize)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<FileIdentifierModel> = FileIdentifierModelCreator()
    }
}
