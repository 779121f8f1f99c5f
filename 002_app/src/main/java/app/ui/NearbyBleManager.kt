package app.ui

import android.bluetooth.BluetoothManager
import com.bytedance.ies.ugc.appcontext.IAppContextService
import com.ss.android.ugc.aweme.framework.services.ServiceManager
import com.ss.android.ugc.aweme.nearby.INearbyBleAdvertiser
import com.ss.android.ugc.aweme.nearby.INearbyBleConnector
import com.ss.android.ugc.aweme.nearby.INearbyBleGattServer
import com.ss.android.ugc.aweme.nearby.INearbyBleScanner
import com.ss.android.ugc.aweme.relation.ffp.nearby.bluetooth.NearbyBleScannerImpl
import java.util.LinkedList
import java.util.concurrent.ConcurrentHashMap
import java.util.concurrent.TimeUnit
import kotlin.jvm.internal.AFwS160S0000000_35_I1

class NearbyBleManager(val disposables: DisposableBag) {
    val featureFlag = FeatureFlags52.value
    val bluetoothManager: BluetoothManager? =
        ServiceManager.get().getService(IAppContextService::class.java)
            .applicationContext.getSystemService(BluetoothManager::class.java)
    val executor = ViewUtils.createExecutor(1)
    val dispatcher = ExecutorDispatcher(executor)
    val timeoutObservable =
        Observable2.timer(
            (ScanIntervalHolder.intervalMillis.value as Number).toInt(),
            TimeUnit.MILLISECONDS,
        )
    val pendingItems = LinkedList<ItemKeyHolder>()
    val lastSeen = ConcurrentHashMap<String, Long>(HashMap())
    val itemSubject = EventSubject<ItemKeyHolder>()
    val keyCache = ConcurrentHashMap<String, String>(HashMap())

    val lazyScanner = if (featureFlag < 0) LazyFactory.create(AFwS160S0000000_35_I1.`get$arr$`(872)) else null
    val lazyValueA = if (featureFlag < 0) LazyFactory.create(AFwS160S0000000_35_I1.`get$arr$`(869)) else null
    val lazyValueB = if (featureFlag < 0) LazyFactory.create(AFwS160S0000000_35_I1.`get$arr$`(871)) else null
    val lazyValueC = if (featureFlag < 0) LazyFactory.create(AFwS160S0000000_35_I1.`get$arr$`(870)) else null
    val intervalLazy = if (featureFlag < 0) LazyFactory.create(AFwS160S0000000_35_I1.`get$arr$`(873)) else null

    var cachedScanner: INearbyBleScanner? = null
    var advertiser: INearbyBleAdvertiser? = null
    var gattServer: INearbyBleGattServer? = null
    var connector: INearbyBleConnector? = null
    var cachedInterval: Long? = null

    fun getScanner(): INearbyBleScanner? {
        return if (featureFlag < 0) {
            lazyScanner!!.value as INearbyBleScanner?
        } else {
            cachedScanner ?: NearbyBleScannerImpl.getInstance().also { cachedScanner = it }
        }
    }

    fun getScanInterval(): Long {
        return if (featureFlag < 0) {
            intervalLazy!!.value as Long
        } else {
            cachedInterval ?: TimeSource.read().toLong().also { cachedInterval = it }
        }
    }

    fun pruneObsoleteItems() {
        BleLogger.instance.forLevel(BleLogLevel.CONNECT_NOW)
            .log("NearbyBleManager", "calling pruneObsoleteItems")

        synchronized(pendingItems) {
            val iterator = pendingItems.iterator()
            while (iterator.hasNext()) {
                val item = iterator.next()
                val lastSeenTime = lastSeen[item.key]
                if (lastSeenTime != null) {
                    lastSeenTime + getScanInterval()
                } else {
                    0L
                }.let { expiryTime ->
                    if (expiryTime < System.currentTimeMillis()) {
                        BleLogger.instance.forLevel(BleLogLevel.CONNECT_NOW)
                            .log(
                                "NearbyBleManager",
                                StringBuilderUtils.toStringAndRelease(
                                    StringBuilderUtils.obtain().append("EXPIRE removed ").append(item.key),
                                ),
                            )
                        iterator.remove()
                    }
                }
            }
        }

        for (deviceId in lastSeen.keys) {
            val lastSeenTime = lastSeen[deviceId]
            val expiryTime = if (lastSeenTime != null) {
                lastSeenTime + getScanInterval()
            } else {
                0L
            }
            if (expiryTime < System.currentTimeMillis()) {
                lastSeen.remove(deviceId)
            }
        }
    }
}
