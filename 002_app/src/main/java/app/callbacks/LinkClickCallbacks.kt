/*
 * Picks one of two three-argument callbacks by the kind fixed at construction. Kind 0 casts the
 * first two arguments to a view and a string and hands them, with the stored text, to the style
 * helper. Kind 1 treats the stored target as a text view, binds two handlers to it with the stored
 * text, and then routes to the link in the second argument. Any other kind returns null.
 */
package app.callbacks

import android.view.View
import app.ui.BannerExposureReporter
import app.ui.CloseItem
import app.ui.ShopEntranceClickEvent
import app.ui.TripleCallback
import app.ui.ViewBinder6
import com.bytedance.mt.protector.impl.UriProtector
import com.bytedance.router.SmartRouter
import com.bytedance.tux.input.TuxTextView
import kotlin.jvm.internal.AwS40S1000000_16_I1

/**
 * Three-argument callbacks: [kind] 0 styles a view, [kind] 1 reports a click on a text view and
 * opens the given link.
 */
open class LinkClickCallbacks(target: Any?, text: String, kind: Int) : TripleCallback {
    @JvmField
    val kind: Int = kind

    @JvmField
    var target: Any? = target

    @JvmField
    var text: String = text

    override fun invoke(p1: Any?, p2: Any?, p3: Any?): Any? {
        return when (kind) {
            0 -> {
                val view = p1 as View
                val value = p2 as String
                CloseItem.applyStyle(view, value, text)
                Unit
            }
            1 -> {
                // Kind 1 reads only the second argument as the link. The other two arguments are
                // ignored.
                val uri = p2 as String
                ViewBinder6.bind(target as TuxTextView, ShopEntranceClickEvent(), AwS40S1000000_16_I1(text, 44))
                ViewBinder6.bind(target as TuxTextView, BannerExposureReporter(), AwS40S1000000_16_I1(text, 45))
                // The link is parsed as a URI and turned back into a string before routing. The
                // route is opened from the text view's context, so for kind 1 the target must be a
                // TuxTextView or the casts throw ClassCastException.
                SmartRouter.buildRoute((target as TuxTextView).context, UriProtector.parse(uri).toString()).open()
                Unit
            }
            else -> null
        }
    }
}
