/*
 * Holds an access token and the optional client IP returned alongside it.
 */
package app.ui

data class ShopifyAuthContext(
    val accessToken: String,
    val clientIp: String?
)
