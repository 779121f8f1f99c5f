/*
 * Handles a bridge call that deletes params.key from the VariableManager found through the bridge
 * SDK context's ServiceRegistry2. On success it logs the key and returns a result created for the
 * current container ID. If the context, registry or manager is missing, it fails with code 0.
 */
package app.ui

import com.bytedance.sdk.xbridge.registry.core.model.idl.CompletionBlock

class VariableRemoveHandler : VariableRemoveBase() {
    override fun handle(params: VariableRemoveParams, callback: CompletionBlock<VariableRemoveResult>, context: XBridgeContext) {
        val key = params.key
        val bridgeContext = IBridgeSdkContext
        val variableManager = bridgeContext?.getService(ServiceRegistry2::class.java)?.get(VariableManager::class.java)
        if (variableManager != null) {
            // Removing a key that is not present still reports success.
            variableManager.variables.remove(key)
            ErrorReporter19.report { "VariableManager Remove: $key" }
            callback.onSuccess(ModelFactory.create(VariableRemoveResult::class.java, IBridgeSdkContext?.getContainerID()), "execute successfully")
        } else {
            callback.onFailure(0, "execute failed, variableManager is null")
        }
    }
}
