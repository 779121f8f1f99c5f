/*
 * Closed set of config events, where only the update carries a Config.
 */
package cyvidor

import ttp.orbu.sdk.configuration.model.Config

sealed class ConfigEvent {

    data class ConfigUpdated(val config: Config) : ConfigEvent()

    object ConfigRequested : ConfigEvent()
    object ConfigDismissed : ConfigEvent()

}
