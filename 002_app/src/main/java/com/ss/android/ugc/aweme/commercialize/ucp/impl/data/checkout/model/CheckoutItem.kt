/*
 * Describes one purchasable item with a nullable id, title, integer price, image URL and local
 * image name.
 */
package com.ss.android.ugc.aweme.commercialize.ucp.impl.data.checkout.model

import X._02u2
import java.io.Serializable

data class CheckoutItem(
    @_02u2("id") val id: String? = null,
    @_02u2("title") val title: String? = null,
    @_02u2("price") val price: Int? = null,
    @_02u2("image_url") val imageUrl: String? = null,
    @_02u2("local_image_name") val localImageName: String? = null
) : Serializable {
    /**
     * Alias of imageUrl with different capitalization; it has no backing field, so it always
     * returns the current imageUrl.
     */
    val imageURL: String?
        get() = imageUrl
}
