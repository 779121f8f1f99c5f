/*
 * Holds the verify model config, fetched from VerifyModelProvider on first access.
 */
package app.ui

object VerifyFlowConfig {
    val config by lazy {
        VerifyModelProvider.get()
    }
}
