/*
 * Holds one conversation service, created by createConversationService when serviceLazy is first
 * read.
 */
package app.ui

object ServiceHolder8 {
    val serviceLazy: Lazy<IConversationService> = lazy {
        createConversationService()
    }
}
