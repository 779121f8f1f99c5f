/*
 * Handles a bridge call that stores params.data under params.key in the VariableManager. The
 * manager is obtained from a VariableManagerProvider in the bridge SDK context's ServiceRegistry2.
 * Success returns a result for the current container ID, and any missing link fails with code 0.
 */
package app.ui

import com.bytedance.sdk.xbridge.registry.core.model.idl.CompletionBlock

class VariableSetHandler : VariableSetBase() {
    override fun handle(params: VariableSetParams, callback: CompletionBlock<VariableSetResult>, context: XBridgeContext) {
        val key = params.key
        val data = params.data
        val bridgeContext = IBridgeSdkContext
        val variableManager = bridgeContext?.getService(ServiceRegistry2::class.java)?.get(VariableManagerProvider::class.java)?.get()
        if (variableManager != null) {
            // put replaces any existing value for the key; the log line below includes the stored
            // data.
            variableManager.variables.put(key, data)
            ErrorReporter19.report { "VariableManager Set: $key to $data" }
            callback.onSuccess(ModelFactory.create(VariableSetResult::class.java, IBridgeSdkContext?.getContainerID()), "execute successfully")
        } else {
            callback.onFailure(0, "execute failed, variableManager is null")
        }
    }
}
