/*
 * Bundles an API event with an optional network event and service accessor.
 */
package app.ui

import com.bytedance.helios.network.api.service.INetworkApiService

data class ExecutionTargetRef(
    val event: ApiEvent,
    val apiEvent: NetworkApiEvent?,
    val accessor: INetworkApiService?
)
