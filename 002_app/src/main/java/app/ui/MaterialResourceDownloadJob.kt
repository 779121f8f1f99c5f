/*
 * Fetches one resource through the handler. If that throws, it logs the key and message and
 * reports error -4002 to the callback for that key.
 */
package app.ui

class MaterialResourceDownloadJob(
    private val handler: MaterialHandler,
    private val resourceKey: String,
    private val callback: GateTarget
) {
    
    suspend fun execute() {
        try {
            handler.fetchResource(resourceKey, callback)
        } catch (exception: Throwable) {
            val errorMessage = buildString {
                append("downloadResource failed: ")
                append(resourceKey)
                append(", ")
                append(exception.message)
            }
            handler.logError(errorMessage)
            
            // Falls back to the exception's toString when it has no message.
            val errorDetails = exception.message ?: exception.toString()
            callback.onError(resourceKey, -4002, errorDetails)
        }
    }
}
