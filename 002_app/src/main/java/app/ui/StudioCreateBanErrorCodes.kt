/*
 * Reads the create ban error code setting once when the object is initialised, defaulting to
 * "-555,403". The lazy wrapper returns that stored string rather than reading the setting again.
 */
package app.ui

object StudioCreateBanErrorCodes {

    val banErrorCodes: String = SettingsManager.getInstance().getString(
        31744,
        "studio_createaweme_ban_error_code_setting_config",
        "-555,403",
        true
    ) ?: "-555,403"

    val banErrorCodesLazy = LazyFactory.createCurrent { banErrorCodes }
}
