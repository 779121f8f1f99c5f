/*
 * Lazily loads the save-flow configuration once, on first value access.
 */
package app.ui

object SaveFlowSetting {
    val saveFlowSetting = lazy { SaveFlowConfig.load() }
}
