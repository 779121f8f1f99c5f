package app.ui

import android.annotation.SuppressLint
import android.content.Context
import android.telephony.TelephonyManager
import com.bytedance.i18n.location.core.LocationClientImpl
import org.json.JSONArray
import org.json.JSONObject
import permission.LocationPermissionUtils
import java.util.concurrent.CopyOnWriteArrayList

/** Instrumentation that the host may plug into the client. */
interface Instrumentation {
    fun initialize()
    fun start()
}

class ConfigRegistry<T> {
    @JvmField
    val items: MutableList<T> = CopyOnWriteArrayList()

    fun register(item: T) {
        items.add(item)
    }
}

/** The nearby cell towers, read from the telephony service when the cell channel is allowed. */
class CellInfoProvider(val context: Context) {
    @SuppressLint("MissingPermission")
    fun getCellInfo(request: LocationRequest): JSONArray? {
        if (!LocationPermissionUtils.hasPrecisePermission(context)) return null
        val telephony = context.getSystemService(Context.TELEPHONY_SERVICE) as? TelephonyManager ?: return null
        val cells = runCatching { telephony.allCellInfo }
            .onFailure { Logger7.e("CellInfo", "getCellInfo ${request.scene}", it) }.getOrNull() ?: return null
        return JSONArray(cells.map { JSONObject().put("registered", it.isRegistered).put("info", it.toString()) })
    }
}

/** The location client of the app, and the parts it shares. */
object LocationClientHolder {
    @JvmField
    val client: LocationClientImpl = LocationClientImpl()

    @JvmField
    val hookRegistry = ConfigRegistry<FeatureConfig>()

    @JvmField
    val monitorRegistry = ConfigRegistry<FeatureConfig>()

    /** No instrumentation is plugged in unless the host sets one. */
    @JvmField
    var instrumentationProvider: Lazy<Instrumentation?> = lazyOf(null)

    /** The cell and Wi-Fi readers; first used once the client is initialised, with its app context. */
    @JvmStatic
    val instance: CellInfoProvider by lazy { CellInfoProvider(client.appContext!!) }

    @JvmStatic
    val wifiClient: WifiClient by lazy { WifiClient(client.appContext!!) }
}
