package app.ui

/** The app's cert service: which certs may locate, under which rules, and the precise-consent state. */
interface CertService {
    fun getCertRules(): CertRules
    fun isInitAllowed(): Boolean
    fun getErrorCode(): Int
    fun getErrorMessage(): String?
    /** The last in-app precise state: 0 unknown, 1 on, 2 off. */
    fun getLastState(): Int
    fun isDowngradeEnabled(): Boolean
    fun hasPreciseConsent(userId: String): Boolean
    /** 2 when the precise location is available. */
    fun status(): Int
    fun requiresConsent(): Boolean
    fun hasPermission(permission: String?): Boolean
}

/** The rules of one cert: timeout and cache time, the server geocode it may ask for, its signals. */
class CertRule(
    @JvmField val timeOut: Long,
    @JvmField val cacheTime: Long,
    @JvmField val geocodeMode: Int,
    @JvmField val allowedSignals: List<String>?,
)

/** The app-status report settings that the cert service hands the client. */
class CertParams(
    val autoReport: Boolean,
    val maxCountPerDay: Int,
    val minIntervalMillis: Long,
    val h3Distance: Int,
    val h3Resolution: Int,
    val accuracy: Int,
)

class CertRules(
    val certToken: String?,
    val certParams: CertParams?,
    @JvmField val ruleMap: Map<String, CertRule>,
)
