/*
 * Lazily reads the bottomtab_samename_optim_mode string setting, using an empty string for null.
 */
package app.ui

object LazySettingI {

    val settingLazy = LazyFactory.createCurrent {
        SettingsManager2.getInstance().getString("bottomtab_samename_optim_mode").orEmpty()
    }
}
