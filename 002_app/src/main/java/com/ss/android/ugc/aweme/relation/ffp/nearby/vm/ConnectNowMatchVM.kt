/*
 * Holds the nearby-matching view state and owns the Bluetooth stack behind it: a NearbyBleManager
 * whose advertiser, GATT server and scanner listener are stopped when the view model is cleared or
 * stopBleServices is called. Which manager instance is used depends on the feature flag read at
 * construction. Each BLE component is likewise taken from a lazy field or a cached-on-demand
 * field, chosen by the manager's initMode. collectTimestamps joins the manager's scan times with
 * its MAC-to-auth-ID map.
 */
package com.ss.android.ugc.aweme.relation.ffp.nearby.vm

import app.ui.BluetoothPermission
import app.CampusSource
import app.ConnectNowFeatureFlag
import app.ContextLogger
import app.CoroutineScope2
import app.DisposableBag
import app.ui.MatchedUserEventProcessor
import app.ui.NearByUsersVMState
import app.ui.NearbyBleManager
import app.PageState
import app.ui.ViewState
import app.cancelScope
import com.bytedance.assem.arch.viewModel.AssemViewModel
import com.ss.android.ugc.aweme.nearby.INearbyBleAdvertiser
import com.ss.android.ugc.aweme.nearby.INearbyBleConnector
import com.ss.android.ugc.aweme.nearby.INearbyBleGattServer
import com.ss.android.ugc.aweme.relation.ffp.nearby.bluetooth.NearbyBleAdvertisingImpl
import com.ss.android.ugc.aweme.relation.ffp.nearby.bluetooth.NearbyBleConnectorImpl
import com.ss.android.ugc.aweme.relation.ffp.nearby.bluetooth.NearbyBleGattServiceImpl
import java.util.concurrent.ConcurrentHashMap
import java.util.concurrent.ConcurrentMap

class ConnectNowMatchVM : AssemViewModel<ViewState>() {
  /**
   * Read once when the view model is built; a negative value selects the lazy manager in
   * getBleManager.
   */
  val featureFlag = ConnectNowFeatureFlag.value
  val disposables = DisposableBag()
  val permissionFlags: ConcurrentMap<String, Boolean> = ConcurrentHashMap()

  var bleManager: NearbyBleManager? = null
  /**
   * Non-null only when featureFlag is negative, which is what lets the !! in getBleManager hold.
   */
  val bleManagerLazy: Lazy<NearbyBleManager>? = featureFlag.takeIf { it < 0 }?.let {
    lazy { NearbyBleManager(DisposableBag()) }
  }

  var scanJob: CoroutineScope2? = null

  /**
   * The permission map here is a fresh instance, separate from permissionFlags, and the event
   * processor is bound to this view model.
   */
  override fun defaultState(): ViewState = NearByUsersVMState(
      historyUsers   = emptyList(),
      presentedUsers = emptyList(),
      bluetoothPermission = BluetoothPermission.UNKNOWN,
      currentPageState = PageState.WAITING,
      permisstionFlag = ConcurrentHashMap<String, Boolean>(),
      eventBus = MatchedUserEventProcessor(this)
  )

  override fun onCleared() {
    super.onCleared()
    ContextLogger.dt(CampusSource.CONNECT_NOW).log("ConnectNowMatchVM", "On ConnectNowMatchVM Cleared")
    disposables.emptyAndDispose()
    scanJob?.cancelScope(null)
    // For each component, a negative initMode uses the lazy instance; otherwise the cached field
    // is used, or a new instance is created and stored so later calls reuse it.
    val manager = getBleManager()
    val advertiser: INearbyBleAdvertiser = if (manager.initMode < 0) {
      manager.advertiserLazy.value
    } else {
      manager.advertiser ?: NearbyBleAdvertisingImpl.create().also { manager.advertiser = it }
    }
    advertiser.stopAdvertising(manager.bleCallback)
    manager.scanner.unregisterListener(manager.bleCallback)
    val gattServer: INearbyBleGattServer = if (manager.initMode < 0) {
      manager.gattServerLazy.value
    } else {
      manager.gattServer ?: NearbyBleGattServiceImpl.create().also { manager.gattServer = it }
    }
    gattServer.stop()
    val connector: INearbyBleConnector = if (manager.initMode < 0) {
      manager.connectorLazy.value
    } else {
      manager.connector ?: NearbyBleConnectorImpl.create().also { manager.connector = it }
    }
    connector.disconnect()
    // Scan history is cleared only here, not in stopBleServices, together with the manager's own
    // disposables.
    manager.recentlyScanTimes.clear()
    manager.recentlyScannedMacAuthIdMap.clear()
    manager.disposables.emptyAndDispose()
  }

  /**
   * Maps auth ID to scan time. MACs with no auth ID are dropped, and if two MACs share an auth ID
   * the one iterated later wins. For example, times {A:100, B:200} with IDs {A:x} give {x:100}.
   */
  fun collectTimestamps(): Map<String, Long> {
    val temp = mutableListOf<Pair<String, Long>>()
    getBleManager().recentlyScanTimes.forEach { (mac, scanTime) ->
      getBleManager().recentlyScannedMacAuthIdMap[mac]?.let {
        temp.add(it to scanTime)
      }
    }
    return temp.toMap()
  }

  /**
   * Stops advertising, the GATT server, scan listening and the scan scope, but leaves the
   * connector, scan history and manager disposables untouched.
   */
  fun stopBleServices() {
    val advertisingManager = getBleManager()
    val advertiser: INearbyBleAdvertiser = if (advertisingManager.initMode < 0) {
      advertisingManager.advertiserLazy.value
    } else {
      advertisingManager.advertiser ?: NearbyBleAdvertisingImpl.create().also { advertisingManager.advertiser = it }
    }
    advertiser.stopAdvertising(advertisingManager.bleCallback)
    val gattManager = getBleManager()
    val gattServer: INearbyBleGattServer = if (gattManager.initMode < 0) {
      gattManager.gattServerLazy.value
    } else {
      gattManager.gattServer ?: NearbyBleGattServiceImpl.create().also { gattManager.gattServer = it }
    }
    gattServer.stop()
    val scanManager = getBleManager()
    scanManager.scanner.unregisterListener(scanManager.bleCallback)
    scanJob?.cancelScope(null)
  }

  /**
   * With flag -1 this returns the lazily created manager. With flag 0 or above it creates a
   * manager on the first call, caches it in bleManager and returns that same instance afterwards.
   */
  fun getBleManager(): NearbyBleManager {
    return featureFlag.takeIf { it < 0 }?.let { bleManagerLazy!!.value } ?: run {
      bleManager ?: NearbyBleManager(DisposableBag()).also {
        bleManager = it
      }
    }
  }

  companion object {
    // True when the timestamp is not in the future and at most ten seconds old.
    @JvmStatic
    fun isRecent(matchStartTime: Long?): Boolean {
      if (matchStartTime == null) {
        return false
      }

      // With now at 20000, a start of 12000 gives 8000 and returns true, while a start of 25000
      // lies in the future and returns false. The clock is read twice, so the two checks may see
      // slightly different times.
      return (System.currentTimeMillis() - matchStartTime <= 10000L) && (System.currentTimeMillis() >= matchStartTime)
    }
  }
}
