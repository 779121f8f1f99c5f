/*
 * Serves one JavaScript resource at a single fixed path. Its text is loaded by running
 * ScriptContentLoader to completion and is returned as a UTF-8 body with CORS and no-cache
 * headers. Any other path gets the same plain-text 404, and so does a null result, an empty result
 * or a load that throws.
 */
package app.ui

import java.io.ByteArrayInputStream
import java.nio.charset.StandardCharsets

// Handler for game scripts used in TTMG
object GameScriptHandler {
    @JvmStatic
    fun handle(requestPath: String): ServerResponse {
        if (requestPath == "/game/scripts/ttmg-core.js") {
            val scriptContent = try {
                // A null result returns the 404 at once. A thrown exception is turned into an
                // empty string, which fails the emptiness check below and ends in the same 404
                // further down.
                CoroutineLauncher.runBlocking(ScriptContentLoader(null)) as String?
                    ?: return ResponseHelper.textResponse(StatusCode.NOT_FOUND, "text/plain", "Resource not found")
            } catch (e: Exception) {
                println(Unit)
                ""
            }
            
            if (scriptContent.isNotEmpty()) {
                val inputStream = ByteArrayInputStream(scriptContent.toByteArray(StandardCharsets.UTF_8))
                // The declared length is the UTF-8 byte count, not the character count. For
                // example, a script holding "é" has length 1 but declares 2 bytes.
                val response = ServerResponse(
                    StatusCode.OK,
                    "application/javascript",
                    inputStream,
                    scriptContent.toByteArray(StandardCharsets.UTF_8).size.toLong()
                )
                
                // Add caching and CORS headers
                response.addHeader("Access-Control-Allow-Origin", "*")
                response.addHeader("Access-Control-Allow-Methods", "*")
                response.addHeader("Access-Control-Allow-Headers", "*")
                response.addHeader("Access-Control-Max-Age", "86400") // 24 hours
                response.addHeader("Cache-Control", "no-cache, no-store, must-revalidate") // Prevent caching
                response.addHeader("Pragma", "no-cache")
                response.addHeader("Expires", "0")
                
                return response
            }
        }
        
        return ResponseHelper.textResponse(StatusCode.NOT_FOUND, "text/plain", "Resource not found")
    }
}
