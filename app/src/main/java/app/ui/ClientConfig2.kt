package app.ui

import android.content.Context
import com.bytedance.bpea.basics.Cert
import java.util.Locale
import java.util.concurrent.atomic.AtomicInteger

/** The certificate the client is initialised under. */
class CertConfig(val cert: Cert?)

/** The app-status report: at start, how many a day, and how far apart. */
class ReporterConfig(
    var reportAtStart: Boolean = false,
    var uploadMaxCount: Int = 0,
    var uploadIntervalMillis: Long = 0L,
)

/** The triggers on which the in-app precise consent is asked, and who asks it. */
class ConsentConfig(
    val enabledTriggers: Set<helpers.ConsentTrigger>,
    val handler: (helpers.ConsentTrigger, Boolean) -> Unit,
)

/** An optional feature switched on by the host. */
class FeatureConfig(val enabled: Boolean)

/** The location server: its base url and the paths of its calls. */
class ServerConfig(
    val url: String,
    val uploadPath: String = "/location/submit/",
    val statusPath: String = "/location/status/",
    val wifiSubmitPath: String = "/location/wifi/submit/",
)

/** Everything the location client is initialised with: the server, the cert and user, and the settings below. */
class ClientConfig2(
    val context: Context,
    val serverConfig: ServerConfig,
    val certConfig: CertConfig,
    val idProvider: () -> String,
) {
    var consentProvider: () -> Boolean = { true }
    var cacheOptions: LocationConfig = LocationConfig(false, 600L, 1200L, false)
    var fuzzConfig: FuzzConfig = FuzzConfig(true, 1, 7, 2)
    var reporterConfig: ReporterConfig = ReporterConfig()
    var wifiConfig: ConfigProvider2 = ConfigProvider2(false, false, false)
    var channelFilter: ChannelFilter = ChannelFilter(false, RuleConfig(0), RuleConfig(0), RuleConfig(0))
    var regionProvider: (() -> String?)? = null
    /** Regions where the client must not run. */
    var blockedRegions: Collection<String> = emptySet()
    /** Regions where the precise location counts as available without a cert service. */
    var regions: Set<String> = emptySet()
    var locale: Locale? = null
    var inAppPreciseEnabled: Boolean = false
    var inAppPreciseState: AtomicInteger = AtomicInteger(0)
    var consentConfig: ConsentConfig? = null
    var blockCondition: (() -> Boolean)? = null
    var customCheck: ((LocationRequest?) -> Boolean)? = null
    var enableReverseGeo: Boolean = true
    var needEncrypt: Boolean = true
    var cryptoEnabled: Boolean = true
    var cryptoOptions: Int = 2
    var encryptUpload: Boolean = true
    var isDebug: Boolean = false
    var verboseLog: Boolean = false
    var logger: LogSink? = null
    var extras: Map<String, Any?> = emptyMap()
    var hookConfig: FeatureConfig? = null
    var monitorConfig: FeatureConfig? = null

    override fun toString() = "ClientConfig(server=${serverConfig.url}, cert=${certConfig.cert})"
}
