/*
 * Routes webcast_room_match URIs. canHandle accepts a URI only when its host is in supportedHosts.
 * handle reads enter_method and agg_id from the query and posts deferred work that carries them
 * along with this handler and the context.
 */
package app.ui

import android.content.Context
import android.net.Uri
import java.util.Collections
import kotlin.jvm.internal.AwS8S1100100_12_I1

class RoomMatchSchemeHandler : ActionRouter<LiveRouteRequest>() {

    override fun canHandle(uri: Uri): Boolean {
        return ListUtils2.contains(uri.host, supportedHosts())
    }

    override fun supportedHosts(): List<String> {
        return Collections.singletonList("webcast_room_match")
    }

    override fun handle(context: Context, request: LiveRouteRequest, params: Map<String, String>): Boolean {
        val uri = request.LIZ ?: return false
        val enterMethod = UrlParamReader.getQueryParameter(uri, "enter_method")
        // When enter_method is missing or blank, nothing is posted and the request is reported as
        // unhandled.
        if (enterMethod.isNullOrBlank()) return false

        // A missing or non-numeric agg_id falls back to 0; for example, "abc" gives 0L.
        val aggId = UrlParamReader.getQueryParameter(uri, "agg_id")?.toLongOrNull() ?: 0L

        ViewUtils3.post(AwS8S1100100_12_I1(enterMethod, aggId, this, context, 0))
        return true
    }

    companion object {
        const val DEFAULT_VERSION = 0
    }
}
