/*
 * After a ten-second delay, reports the language model as ready through the loader's callback if
 * the engine passes the check; otherwise nothing is reported.
 */
package app.ui

import kotlinx.coroutines.delay

suspend fun LangModelDownloadSuccess(loader: app.ui.LanguageModelLoader) {
    TraceLogger.enter("LangModelDownloadTask@7c68.downloadListener\$1\$onDownloadSuccess\$1")
    delay(10000L) 
    
    if (LanguageModelLoader.check(loader.engine)) {
        loader.callback?.onSuccess(" ${loader.findLangResourceConfig()?.resourceFileName} model is ready")
    }
    TraceLogger.exit("LangModelDownloadTask@7c68.downloadListener\$1\$onDownloadSuccess\$1")
}
