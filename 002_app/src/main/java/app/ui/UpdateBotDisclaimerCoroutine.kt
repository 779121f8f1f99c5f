/*
 * Triggers the repository's bot-disclaimer update between matching trace begin and end markers.
 */
package app.ui

suspend fun updateBotDisclaimerCoroutine() {
    TraceLogger.begin("TakoBotSetting@84d0.updateBotDisclaimer$1")
    TakoRepository.updateBotDisclaimer()
    TraceLogger.end("TakoBotSetting@84d0.updateBotDisclaimer$1")
}
