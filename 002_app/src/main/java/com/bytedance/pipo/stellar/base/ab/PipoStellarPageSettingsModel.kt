/*
 * Settings holder: a list of disable-recreate targets, default empty, and a polling-action flag,
 * default true.
 */
package com.bytedance.pipo.stellar.base.ab

import X._02u2

class PipoStellarPageSettingsModel(
    @_02u2("disable_recreate_targets")
    val disableRecreateTargets: List<String> = emptyList(),

    @_02u2("enable_stellar_action_on_polling")
    val enableStellarActionOnPolling: Boolean = true,
)
