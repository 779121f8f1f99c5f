/*
 * Answers HTTP requests on a local port for a login sync flow, and first checks the request's
 * Origin header against the scheme and host of the server's origin URL. Requests that match are
 * routed by method and path. OPTIONS gets an empty 204. /token returns the nonce and token when
 * hash_nonce matches. /shutdown stops the sync service when nonce matches. Every outcome except
 * OPTIONS logs a local_server_request_result event with the URLs, a success flag, the path and, on
 * failure, an error code. All responses then get the same CORS headers.
 */
package app.ui

import android.content.Context
import android.net.Uri
import com.bytedance.mt.protector.impl.UriProtector
import com.bytedance.mt.protector.impl.collections.ListProtector
import com.ss.android.ugc.aweme.account.otl.LoginSyncLocalServer
import java.lang.ref.WeakReference
import kotlin.text.Charsets

internal class LoginSyncRequestHandler(
    port: Int,
    private val server: LoginSyncLocalServer,
    private val contextRef: WeakReference<Context>
) : DebugHttpServerStopper(port) {
    override fun serve(session: HttpSession?): ServerResponse {
        // Requests are accepted only when the Origin header matches the scheme and host of the server's URL
        val requestOrigin = (session as HttpSessionImpl?)?.headers?.get("origin")
        val local: Uri = UriProtector.parse(server.originUrl)
        val actualOrigin = StringBuilderUtils.release(StringBuilderUtils.obtain().append(local.scheme).append("://").append(local.host))
        // A missing Origin header or a null session gives null here, which never equals the built
        // string, so such requests take the rejection branch.
        val response = if (requestOrigin != actualOrigin) {
            val params = EventParamsBuilder()
            params.put("start_url", server.startUrl)
            params.put("target_url", server.targetUrl)
            params.putInt(0, "is_success")
            params.put("path", (session as HttpSessionImpl?)?.uri)
            params.put("error_code", "ORIGIN_VERIFICATION_FAILED")
            EventLogger2.onEvent("local_server_request_result", params.map)
            fixedLengthResponse(
                StatusCode.UNAUTHORIZED, "application/json", JsonParser.toJson(LoginSyncLocalServer.ErrorResponse("ORIGIN_VERIFICATION_FAILED")).toString()
            )
        } else {
            val httpSession = session as HttpSessionImpl
            when {
                // Preflight requests are answered before path routing and without logging, so they
                // succeed on any path.
                httpSession.method == HttpMethod.OPTIONS -> {
                    fixedLengthResponse(
                        StatusCode.NO_CONTENT, "text/plain", ""
                    )
                }

                httpSession.uri == "/token" -> {
                    // The check needs exactly one hash_nonce value that equals, ignoring case, the
                    // Base64Encoder output of the nonce's UTF-8 bytes. A missing parameter makes
                    // the size null and fails the check.
                    val nonce = (session.parameters as HashMap<*, *>)["hash_nonce"] as List<*>?
                    if (nonce?.size == 1 && Base64Encoder.encode(server.nonce.toByteArray(Charsets.UTF_8)).equals(ListProtector.get(nonce, 0) as String?, true)) {
                        val params = EventParamsBuilder()
                        params.put("start_url", server.startUrl)
                        params.put("target_url", server.targetUrl)
                        params.putInt(1, "is_success")
                        params.put("path", "/token")
                        EventLogger2.onEvent("local_server_request_result", params.map)
                        fixedLengthResponse(
                            StatusCode.OK, "application/json", JsonParser.toJson(LoginSyncLocalServer.SuccessResponse(server.nonce, server.token)).toString()
                        )
                    } else {
                        val params = EventParamsBuilder()
                        params.put("start_url", server.startUrl)
                        params.put("target_url", server.targetUrl)
                        params.putInt(0, "is_success")
                        params.put("path", "/token")
                        params.put("error_code", "NONCE_VERIFICATION_FAILED")
                        EventLogger2.onEvent("local_server_request_result", params.map)
                        fixedLengthResponse(
                            StatusCode.UNAUTHORIZED, "application/json", JsonParser.toJson(LoginSyncLocalServer.ErrorResponse("NONCE_VERIFICATION_FAILED")).toString()
                        )
                    }
                }

                httpSession.uri == "/shutdown" -> {
                    // Unlike /token, this path expects the raw nonce itself, compared ignoring
                    // case, as the only value of its parameter.
                    val nonce = (session.parameters as HashMap<*, *>)["nonce"] as List<*>?
                    if (nonce?.size == 1 && server.nonce.equals(ListProtector.get(nonce, 0) as String?, true)) {
                        val params = EventParamsBuilder()
                        params.put("start_url", server.startUrl)
                        params.put("target_url", server.targetUrl)
                        params.putInt(1, "is_success")
                        params.put("path", "/shutdown")
                        EventLogger2.onEvent("local_server_request_result", params.map)
                        // The stop runs in a background coroutine, so this response returns first,
                        // and stopLoginSyncService waits two more seconds before stopping the
                        // service.
                        CoroutineLauncher.launch(CoroutineScopeFactory.create(BackgroundDispatcher), null, null, { server.stopLoginSyncService(contextRef) }, 3)
                        fixedLengthResponse(
                            StatusCode.OK, "application/json", "{}"
                        )
                    } else {
                        val params = EventParamsBuilder()
                        params.put("start_url", server.startUrl)
                        params.put("target_url", server.targetUrl)
                        params.putInt(0, "is_success")
                        params.put("path", "/shutdown")
                        params.put("error_code", "NONCE_VERIFICATION_FAILED")
                        EventLogger2.onEvent("local_server_request_result", params.map)
                        fixedLengthResponse(
                            StatusCode.UNAUTHORIZED, "application/json", JsonParser.toJson(LoginSyncLocalServer.ErrorResponse("NONCE_VERIFICATION_FAILED")).toString()
                        )
                    }
                }

                else -> {
                    // Any other path is logged with the requested path and answered with a JSON
                    // 404.
                    val params = EventParamsBuilder()
                    params.put("start_url", server.startUrl)
                    params.put("target_url", server.targetUrl)
                    params.putInt(0, "is_success")
                    params.put("path", httpSession.uri)
                    params.put("error_code", "PATH_NOT_FOUND")
                    EventLogger2.onEvent("local_server_request_result", params.map)
                    fixedLengthResponse(
                        StatusCode.NOT_FOUND, "application/json", JsonParser.toJson(LoginSyncLocalServer.ErrorResponse("PATH_NOT_FOUND")).toString()
                    )
                }
            }
        }
        // These headers are added to every response, including rejections, and do not depend on
        // the request's Origin.
        response.addHeader("Access-Control-Allow-Origin", "https://www.tiktok.com")


        response.addHeader("Access-Control-Allow-Methods", "GET, POST")
        response.addHeader("Access-Control-Allow-Headers", "Content-Type")
        return response
    }
}
