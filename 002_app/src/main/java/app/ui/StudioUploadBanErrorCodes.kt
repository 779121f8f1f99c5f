/*
 * Reads the upload ban error code setting once when the object is initialised, defaulting to an
 * empty string, and wraps the result lazily.
 */
package app.ui

object StudioUploadBanErrorCodes {

    val banErrorCodes: String = SettingsManager.getInstance().getString(
        31744,
        "studio_upload_ban_error_code_setting_config",
        "",
        true
    ) ?: ""

    val banErrorCodesLazy = LazyFactory.createCurrent { banErrorCodes }
}
