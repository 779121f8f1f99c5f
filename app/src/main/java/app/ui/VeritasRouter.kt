package app.ui

import android.content.Context
import android.content.Intent
import android.net.Uri
import com.bytedance.router.SmartRouter

/** Opens a link of the verification pages: an app route through the router, anything else in a browser. */
object VeritasRouter {
    fun openUrl(context: Context, url: String) {
        if (SmartRouter.canOpen(url)) {
            SmartRouter.buildRoute(context, url).open()
        } else {
            context.startActivity(Intent(Intent.ACTION_VIEW, Uri.parse(url)))
        }
    }

    @JvmStatic
    fun openUrl(router: VeritasRouter, context: Context, url: String) = router.openUrl(context, url)
}
