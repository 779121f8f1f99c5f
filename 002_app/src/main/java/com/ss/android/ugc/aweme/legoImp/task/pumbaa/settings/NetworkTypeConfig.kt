/*
 * Holds three string sets, each bound to a serialized settings key, with built-in defaults used
 * when the class is constructed without arguments: CDN host names, a single path fragment, and two
 * URL prefixes.
 */
package com.ss.android.ugc.aweme.legoImp.task.pumbaa.settings

import X.SerializedName

class NetworkTypeConfig(
    @SerializedName("cdn_domain_list")
    @JvmField
    val cdnDomainList: Set<String> = setOf(
        "cdn-us.example",
        "cdn.example",
        "cdn-eu.example",
        "image-va.example",
        "image-sg.example",
        "image-us.example",
        "objstore.example",
    ),
    @SerializedName("cdn_path_list")
    @JvmField
    val cdnPathList: Set<String> = setOf(
        "/tos-",
    ),
    @SerializedName("private_image_domain_prefix")
    @JvmField
    val privateImageDomainPrefix: Set<String> = setOf(
        "https://image",
        "https://p0",
    ),
)
