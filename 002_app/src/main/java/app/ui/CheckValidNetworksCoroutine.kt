/*
 * Publishes connectivity: with at least one valid network it sets hasConnection true and emits
 * ConnectedState, otherwise false and DisconnectedState, all inside trace begin and end markers.
 */
package app.ui

import com.bytedance.effectcreatormobile.infrastructure.network.model.NetworkObserver

/**
 * 检查有效的网络并更新NetworkState
 */
suspend fun NetworkObserver.checkValidNetworks() {
    TraceLogger.begin("NetworkObserver@105.checkValidNetworks\$1")
    _state.emit(
        if (currentValidNetworks.size > 0) {
            hasConnection.set(true)
            ConnectedState
        } else {
            hasConnection.set(false)
            DisconnectedState
        }
    )
    TraceLogger.end("NetworkObserver@105.checkValidNetworks\$1")
}
