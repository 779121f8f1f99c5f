package app.ui

import com.bytedance.hybrid.spark.page.SparkActivity
import com.bytedance.mt.protector.impl.UriProtector
import com.ss.android.ugc.aweme.utils.ActivityStack
import ecommerce.clicklisteners.KevaStore
import java.util.concurrent.CancellationException

internal object ShopTabTracker {

    internal var lastInstallCheckTime = 0L

    internal var lastShowTime = -1L

    internal var landingTime = 0L

    internal var firstShowTime = -1L

    internal var isFirstVisit = true

    internal var firstLandingShown = false

    /** 是否有落地页 deeplink */
    @Volatile
    internal var hasLandingDeeplink = false
        private set

    /** 落地页 deeplink 的 scheme://host+path */
    private var landingDeeplinkHost: String? = null

    /**
     * 是否新安装首次启动的缓存
     */
    internal var firstInstallCache: Boolean? = null
        private set

    /**
     * 是否首次打开购物tab的缓存
     */
    internal var firstShowMallCache: Boolean? = null
        private set

    internal var mallTabSource: String = ""

    internal var lastLeaveTime = -1L

    fun isFirstInstallAndFirstLaunch(): Boolean {
        // An exception from the lookup is logged and cached as false, so later calls return false
        // without trying again.
        if (firstInstallCache == null) {
            firstInstallCache = try {
                Feed0VVManagerUtils.isFirstInstallAndFirstLaunch()
            } catch (e: Exception) {
                ShopLogger.logError("Feed0VVManagerUtils.isFirstInstallAndFirstLaunch() error")
                false
            }
        }
        return firstInstallCache == true
    }

    fun isFirstShowMall(): Boolean {
        if (firstShowMallCache == null) {
            // Stays true until the is_first_show_mall key exists in the store; this object only
            // reads that key, and the first answer is reused.
            firstShowMallCache = !KevaStore.repo.contains("is_first_show_mall")
        }
        return firstShowMallCache == true
    }

    fun isEcBizPage(): Boolean {
        val topActivity = ActivityStack.getTopActivity()
        val isECBizPage = topActivity?.run {
            // Counts as a business page when the top activity is an EcBizActivity or has exactly
            // SparkActivity's class name, so a subclass of SparkActivity does not match on the
            // name test.
            this is EcBizActivity || this::class.java.name == SparkActivity::class.java.name
        } ?: false
        if (topActivity != null && ShopLogger.isDebug()) {
            ShopLogger.log("ShopMainLifeCycle stay_time isECBizPage $isECBizPage topActivity = $topActivity")
        }
        return isECBizPage
    }

    /**
     * 记录落地页 deeplink 及其 scheme://host+path；
     * [AppContextHolder.isMainProcessReady] 为 false 时吞掉解析异常。
     */
    internal fun handleLandingDeeplink(deeplink: String?) {
        // When the main process is ready, parse errors reach the caller; otherwise any Throwable
        // except CancellationException is logged and dropped.
        if (AppContextHolder.isMainProcessReady()) {
            // A null or blank deeplink clears the flag but leaves the previous landingDeeplinkHost
            // in place.
            hasLandingDeeplink = !deeplink.isNullOrBlank()
            if (hasLandingDeeplink) {
                val uri = UriProtector.parse(deeplink!!)
                landingDeeplinkHost = "${uri.scheme}://${uri.host}${uri.path}"
                if (ShopLogger.isDebug()) {
                    ShopLogger.log("ShopTab landingDeeplinkHost schema: ${uri.scheme} host:${uri.host} path:${uri.path}")
                }
            }
        } else {
            try {
                hasLandingDeeplink = !deeplink.isNullOrBlank()
                if (hasLandingDeeplink) {
                    val uri = UriProtector.parse(deeplink!!)
                    landingDeeplinkHost = "${uri.scheme}://${uri.host}${uri.path}"
                    if (ShopLogger.isDebug()) {
                        ShopLogger.log("ShopTab landingDeeplinkHost schema: ${uri.scheme} host:${uri.host} path:${uri.path}")
                    }
                }
            } catch (e: CancellationException) {
                // Cancellation is rethrown so the catch-all below does not swallow coroutine
                // cancellation.
                throw e
            } catch (e: Throwable) {
                e.log()
            }
        }
    }

    /**
     * An id of homepage_mall looks up the Shop tab and any other id looks up SHOP_MALL; the first
     * value of findMallTab's result is then prefixed with homepage_.
     */
    fun HostActivity.buildMallTabId(mallTabId: String): String {
        return "homepage_${
            findMallTab(
                this,
                if (mallTabId == "homepage_mall") "Shop" else "SHOP_MALL"
            ).first
        }"
    }
}
