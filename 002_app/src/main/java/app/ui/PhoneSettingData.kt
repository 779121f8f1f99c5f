/*
 * Phone setting parameters: scene, merchant, token and API host are required, and page, theme and
 * schema may be null.
 */
package app.ui

data class PhoneSettingData(
    val scene: String,
    val merchantId: String,
    val merchantUserId: String,
    val token: String,
    val apiHost: String,
    val enterFrom: String?,
    val previousPageId: String?,
    val theme: String?,
    val schema: String?,
) : AddYoursDetailParams
