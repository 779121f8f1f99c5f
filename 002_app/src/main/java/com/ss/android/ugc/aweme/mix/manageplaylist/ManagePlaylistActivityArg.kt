/*
 * Holds the route arguments for ManagePlaylistActivity as a Parcelable data class. __fromBundle
 * rebuilds an instance from a Bundle: each key that is present is converted by RouteParser to its
 * target type, and each absent key falls back to the constructor default. Two bundle keys are
 * snake_case ("sec_uid", "enter_method") and differ from their property names.
 */
package com.ss.android.ugc.aweme.mix.manageplaylist

import android.os.Bundle
import com.bytedance.router.annotation.IRouteArg
import com.bytedance.router.arg.RouteParser
import com.ss.android.ugc.aweme.mix.model.MixListResponse
import kotlinx.parcelize.Parcelize

@Parcelize
data class ManagePlaylistActivityArg @JvmOverloads constructor(
    val mixListResponse: MixListResponse? = null,
    val uid: String? = null,
    val secUid: String? = null,
    val enterMethod: String = ""
) : IRouteArg {
    companion object {

        @JvmStatic
        fun __fromBundle(bundle: Bundle?): ManagePlaylistActivityArg? {
            return if (bundle == null) {
                null
            } else {
                // Each set bit marks a key missing from the bundle, which then takes its default.
                var mask = 0
                var __mixListResponse: MixListResponse? = null
                if (bundle.containsKey("mixListResponse")) {
                    val value1: Any? = bundle["mixListResponse"]
                    // RouteParser turns the raw bundle value into a MixListResponse.
                    __mixListResponse = RouteParser.parse(value1, MixListResponse::class.java)
                } else {
                    mask = mask or (1 shl 0)
                }
                var __uid: String? = null
                if (bundle.containsKey("uid")) {
                    val value2: Any? = bundle["uid"]
                    __uid = RouteParser.parse(value2, String::class.java)
                } else {
                    mask = mask or (1 shl 1)
                }
                var __secUid: String? = null
                // This key is "sec_uid", not the property name secUid.
                if (bundle.containsKey("sec_uid")) {
                    val value3: Any? = bundle["sec_uid"]
                    __secUid = RouteParser.parse(value3, String::class.java)
                } else {
                    mask = mask or (1 shl 2)
                }
                var __enterMethod: String? = null
                if (bundle.containsKey("enter_method")) {
                    val value4: Any? = bundle["enter_method"]
                    __enterMethod = RouteParser.parse(value4, String::class.java)
                } else {
                    mask = mask or (1 shl 3)
                }
                // Example: a bundle holding only "uid" sets bits 0, 2 and 3 (mask 13) and yields
                // (null, parsed uid, null, ""). enterMethod also becomes "" when its key is
                // present but parses to null.
                ManagePlaylistActivityArg(
                    if ((mask and (1 shl 0)) != 0) null else __mixListResponse,
                    if ((mask and (1 shl 1)) != 0) null else __uid,
                    if ((mask and (1 shl 2)) != 0) null else __secUid,
                    if ((mask and (1 shl 3)) != 0) "" else __enterMethod ?: ""
                )
            }
        }
    }
}
