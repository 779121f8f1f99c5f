/*
 * Applies a configured aspect action to an intercepted network call, reading the action from the
 * call context's extras. A dropped result ends the request through the service with an error code
 * and message. A replace action edits the request in a fixed order: scheme, query removal, query
 * update, header removal, header update. Scheme and query edits go through the service on the
 * header editor's reference, while header edits go through the header editor itself. Any other
 * action, or none, leaves the request untouched.
 */
package app.ui

import com.bytedance.helios.network.api.service.ReplaceConfig

class AspectActionHandler : HookPlugin {
    override fun intercept(context: CallContext) {
        // Without a network event there is nothing to edit, so the handler returns before it reads
        // the action.
        val networkEvent = context.networkEvent ?: return
        // The extra must be absent or an AspectAction; any other value makes this cast throw.
        val aspectAction = context.extras["aspect_action"] as AspectAction?
        val headerEditor = context.headerEditor
        if (aspectAction is DroppedResult) {
            // Missing or non-Int parameters fall back to error code 1 and the default message.
            val errorCode = (aspectAction.params["errorCode"] as? Int) ?: 1
            val msg = (aspectAction.params["msg"] as? String) ?: "pns default error msg"
            headerEditor.ref.networkEvent?.let {
                headerEditor.ref.service
                    ?.dropRequest(
                        networkEvent = it,
                        errorCode = errorCode,
                        msg = msg
                    )
            }
            // A dropped request gets no further edits, so the replace steps below are never
            // reached.
            return
        }
        if (aspectAction is ReplaceAspectAction) {
            // replace schema
            val schemaAction = aspectAction.schemeActions["update"] as? Map<String, String>
                ?: emptyMap<String, String>()
            if (schemaAction.isNotEmpty()) {
                val needReplaceMap = schemaAction
                    .mapValues { (_, domain) -> ReplaceConfig(domain, "key") }
                headerEditor.ref.networkEvent?.let {
                    headerEditor.ref.service?.replaceScheme(
                        networkEvent = it,
                        needReplaceMap = needReplaceMap
                    )
                }
            }

            // remove queries
            val queryRemoveAction = aspectAction.queryActions["remove"] as? List<String>
                ?: emptyList<String>()
            if (queryRemoveAction.isNotEmpty()) {
                headerEditor.ref.networkEvent?.let {
                    headerEditor.ref.service?.removeQueries(
                        networkEvent = it,
                        headerNames = queryRemoveAction,
                        firstOnly = true
                    )
                }
            }

            // update queries
            val queryUpdateAction = aspectAction.queryActions["update"] as? Map<String, String>
                ?: emptyMap<String, String>()
            if (queryUpdateAction.isNotEmpty()) {
                // delete first
                val queryNames = queryUpdateAction.keys.toList()
                headerEditor.ref.networkEvent?.let {
                    headerEditor.ref.service?.removeQueries(
                        networkEvent = it,
                        headerNames = queryNames,
                        firstOnly = true
                    )
                }

                headerEditor.ref.networkEvent?.let {
                    headerEditor.ref.service?.addQueries(
                        networkEvent = it,
                        headers = queryUpdateAction,
                    )
                }
            }

            // remove headers
            val headerRemoveAction = aspectAction.headerActions["remove"] as? List<String>
                ?: emptyList<String>()
            if (headerRemoveAction.isNotEmpty()) {
                headerEditor.removeHeaders(headerRemoveAction)
            }

            // update headers
            val headerUpdateAction = aspectAction.headerActions["update"] as? Map<String, String>
                ?: emptyMap<String, String>()
            if (headerUpdateAction.isNotEmpty()) {
                val availableHeaders = linkedMapOf<String, String>()
                headerUpdateAction.forEach { (key, value) ->
                    // 动态变量来的 header 额外处理
                    if (value.startsWith('$')) {
                        when (value) {
                            "\$hybrid_origin_url" -> {
                                networkEvent.hybridOriginUrl?.let { availableHeaders[key] = it }
                            }
                            else -> availableHeaders[key] = value
                        }
                    } else {
                        availableHeaders[key] = value
                    }
                }

                // Existing headers with these names are removed before the new values are added,
                // so the add replaces them instead of appending. linkedMapOf keeps the update
                // map's order for the add.
                headerEditor.removeHeaders(availableHeaders.keys.toList())
                headerEditor.addHeaders(availableHeaders)
            }
        }
    }
}
