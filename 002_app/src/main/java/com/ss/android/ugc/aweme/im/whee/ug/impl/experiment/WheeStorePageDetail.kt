/*
 * Holds a store page's id together with its Android and iOS page ids, mapped to the keys pid,
 * android_page_id and ios_page_id. Equality covers all three fields.
 */
package com.ss.android.ugc.aweme.im.whee.ug.impl.experiment

import app.ui.SerializedName
import app.ui.StringBuilderUtils

class WheeStorePageDetail(@field:SerializedName("pid") val pid: String, @field:SerializedName("android_page_id") val androidPageId: String, @field:SerializedName("ios_page_id") val iosPageId: String) {
    /**
     * The no-argument constructor gives an instance whose three fields are empty strings.
     */
    constructor() : this("", "", "")

    override fun equals(other: Any?): Boolean {
        if (this === other) {
            return true
        } else if (other !is WheeStorePageDetail) {
            return false
        } else {
            val detail = other
            // Fields are compared in the order pid, androidPageId, iosPageId, and the first
            // mismatch returns false.
            if (this.pid == detail.pid) {
                if (this.androidPageId != detail.androidPageId) {
                    return false
                } else {
                    return this.iosPageId == detail.iosPageId
                }
            } else {
                return false
            }
        }
    }

    override fun hashCode(): Int {
        // Matches equals: pid is weighted by 31 squared, androidPageId by 31 and iosPageId by 1.
        return (this.pid.hashCode() * 31 + this.androidPageId.hashCode()) * 31 + this.iosPageId.hashCode()
    }

    override fun toString(): String {
        return StringBuilderUtils.release(StringBuilderUtils.obtain().append("WheeStorePageDetail(pid=").append(this.pid).append(", androidPageId=").append(this.androidPageId).append(", iosPageId=").append(this.iosPageId).append(')'))
    }

}
