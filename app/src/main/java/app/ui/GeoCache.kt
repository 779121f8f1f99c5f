/*
 * Sends POST requests to the location server and returns the response body as text. postJson and
 * postForm only pick the content type and serialize the body; both go through post. post joins the
 * base url, the path and the encoded query, and turns any non-200 answer or thrown error into null
 * after logging it.
 */
package app.ui

import org.json.JSONObject
import java.net.HttpURLConnection
import java.net.URL
import java.net.URLEncoder

/** The location server's client: posts JSON or forms to the configured server and returns the body, null on failure. */
class GeoCache(@JvmField val config: ClientConfig2) {

    @JvmField
    val uploadPath: String = config.serverConfig.uploadPath

    @JvmField
    val wifiSubmitPath: String = config.serverConfig.wifiSubmitPath

    fun postJson(url: String, path: String, body: JSONObject, query: Map<String, String>): String? =
        post(url, path, query, "application/json", body.toString())

    fun postForm(url: String, path: String, query: Map<String, String>, form: Map<String, String>): String? =
        post(url, path, query, "application/x-www-form-urlencoded", encode(form))

    private fun encode(params: Map<String, String>) =
        params.entries.joinToString("&") { (k, v) -> URLEncoder.encode(k, "UTF-8") + "=" + URLEncoder.encode(v, "UTF-8") }

    private fun post(url: String, path: String, query: Map<String, String>, type: String, body: String): String? =
        runCatching {
            // Trailing slashes of the base are dropped before the path is added, so base h/ with
            // path /up and query {a: 1} gives h/up?a=1.
            val target = url.trimEnd('/') + path + if (query.isEmpty()) "" else "?" + encode(query)
            val connection = URL(target).openConnection() as HttpURLConnection
            try {
                connection.requestMethod = "POST"
                connection.doOutput = true
                connection.connectTimeout = 10_000
                connection.readTimeout = 10_000
                connection.setRequestProperty("Content-Type", type)
                connection.outputStream.use { it.write(body.toByteArray(Charsets.UTF_8)) }
                // Only 200 counts as success; any other code, 2xx ones included, gives null.
                if (connection.responseCode != HttpURLConnection.HTTP_OK) {
                    Logger7.w("NetworkManager", "post $path: HTTP ${connection.responseCode}", null)
                    null
                } else {
                    connection.inputStream.use { String(it.readBytes(), Charsets.UTF_8) }
                }
            } finally {
                // Runs whether or not the body was read, so the connection is released on every
                // path.
                connection.disconnect()
            }
        }.onFailure { Logger7.e("NetworkManager", "post $path failed", it) }.getOrNull()
}
