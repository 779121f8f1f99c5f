/*
 * Lazily reads the d_bottomtab_samename_optim_mode string setting, using an empty string for null.
 */
package app.ui

object LazySettingA {

    val settingLazy = LazyFactory.createCurrent {
        SettingsManager2.getInstance().getString("d_bottomtab_samename_optim_mode").orEmpty()
    }
}
