/*
 * Routes URIs whose host is webcast_viewers_wishes_entrance. handle checks no query parameters
 * itself: it posts deferred work carrying the context and request.
 */
package app.ui

import android.content.Context
import android.net.Uri
import java.util.Collections
import kotlin.jvm.internal.AwS413S0200000_17_I1

class ViewersWishesEntranceSchemeHandler : ActionRouter<LiveRouteRequest>() {

    override fun canHandle(uri: Uri): Boolean {
        return ListUtils2.contains(uri.host, supportedHosts())
    }

    override fun supportedHosts(): List<String> {
        return Collections.singletonList("webcast_viewers_wishes_entrance")
    }

    override fun handle(context: Context, request: LiveRouteRequest, params: Map<String, String>): Boolean {
        // Returns true right away, so the request counts as handled before the posted work runs.
        ViewUtils3.post(AwS413S0200000_17_I1(context, request, 70))
        return true
    }
}
