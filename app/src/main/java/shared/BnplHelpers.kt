package shared

import android.content.Context
import android.content.res.Configuration
import android.view.View
import android.widget.ImageView
import app.ui.AppContextHolder2
import app.ui.TrackingEvents
import com.bytedance.router.SmartRouter
import com.ss.android.ugc.aweme.biz.bnpl.biz.bill.home.BillHomeAssem
import com.ss.android.ugc.aweme.biz.bnpl.biz.marketing.BannerImage
import com.ss.android.ugc.aweme.biz.bnpl.biz.marketing.MarketingPromotionBanner
import kotlinx.coroutines.Dispatchers
import serialization.SerializedKeys
import java.net.Inet4Address
import java.net.NetworkInterface
import kotlin.math.roundToInt

object AppDispatchers {
    val background = Dispatchers.IO
}

object NumberUtils {
    fun roundToInt(value: Float) = value.roundToInt()
}

object JsonHelper {
    fun fromJson(json: String?, type: Class<*>): Any? = SerializedKeys.GSON.fromJson(json, type)
}

object ThemeUtils {
    fun isDarkMode(context: Context) =
        context.resources.configuration.uiMode and Configuration.UI_MODE_NIGHT_MASK == Configuration.UI_MODE_NIGHT_YES
}

object StatusBarUtils {
    /** The status bar's height in dp. */
    fun getStatusBarHeight(mask: Int): Int {
        val resources = AppContextHolder2.getContext().resources
        val id = resources.getIdentifier("status_bar_height", "dimen", "android")
        return if (id == 0) 0 else (resources.getDimensionPixelSize(id) / resources.displayMetrics.density).roundToInt()
    }
}

object DeviceNetworkInfo {
    /** The device's first IPv4 address that is not a loopback one, or "" without one. */
    fun getIpAddress(): String = runCatching {
        NetworkInterface.getNetworkInterfaces().toList().flatMap { it.inetAddresses.toList() }
            .firstOrNull { it is Inet4Address && !it.isLoopbackAddress }?.hostAddress
    }.getOrNull().orEmpty()
}

/** A page to open through the router, with its parameters. */
class RouteRequest(val url: String, val params: Map<String, String>?)

object BnplRouter {
    /** [mask] tells which of the arguments were left at their defaults; none has one here. */
    fun createRequest(router: BnplRouter, url: String, params: Map<String, String>?, mask: Int) = RouteRequest(url, params)

    fun getOpenContext(): Context = AppContextHolder2.getContext()
}

object RouteLauncher {
    fun open(request: RouteRequest, context: Context) {
        val route = SmartRouter.buildRoute(context, request.url)
        request.params?.forEach { (key, value) -> route.withParam(key, value) }
        route.open()
    }
}

/** Opens a hybrid page's [schema], tagged with [scene]. */
class SparkOpenAction(val schema: String, val assem: BillHomeAssem, val scene: String) : (BillHomeState) -> Unit {
    override fun invoke(state: BillHomeState) {
        SmartRouter.buildRoute(assem.context, schema).withParam("scene", scene).open()
    }
}

/** A tap on the banner opens its page. */
class BannerClickListener(val assem: BillHomeAssem, val banner: MarketingPromotionBanner) : View.OnClickListener {
    override fun onClick(view: View) {
        banner.schema?.let { BillHomeAssem.openSparkPage(assem, it) }
    }
}

enum class ImageScaleType(val type: ImageView.ScaleType) {
    FIT_CENTER(ImageView.ScaleType.FIT_CENTER),
}

/** Where an image comes from: the app's own drawables, or nowhere it can be had. */
enum class ImageResourceType { LOCAL, MISSING }

/** An image, by its drawable's resource id (0 when there is none), put into its view. */
class ImageRequest(val resId: Int) {
    private var target: ImageView? = null

    var scaleType: ImageScaleType? = null
        set(value) {
            field = value
            value?.let { target?.scaleType = it.type }
        }

    fun into(view: ImageView) {
        target = view
        if (resId != 0) view.setImageResource(resId)
    }
}

class ImageLoadResult(val request: ImageRequest, val resourceType: ImageResourceType)

/** Loads the pay-later pages' images by name from the app's drawables. */
object BnplImageLoader {
    private val ids = HashMap<String, Int>()

    private fun idOf(name: String): Int = synchronized(ids) {
        ids.getOrPut(name) { AppContextHolder2.getContext().let { it.resources.getIdentifier(name, "drawable", it.packageName) } }
    }

    fun prefetch(image: BannerImage) {
        image.imageName?.let { idOf(it) }
    }

    fun load(name: String, directory: String, local: Boolean): ImageLoadResult {
        val id = idOf(name)
        return ImageLoadResult(ImageRequest(id), if (id != 0) ImageResourceType.LOCAL else ImageResourceType.MISSING)
    }
}

/** Logs an image shown, with its parameters and when. */
object ImageDisplayer {
    fun display(request: ImageRequest, params: Map<String, String>, time: Long) =
        TrackingEvents.instance.track("bnpl_image_display", "bnpl_account_home", null, params + ("display_time" to time.toString()))
}
