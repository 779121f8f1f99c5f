/*
 * Does the same dispatch as MapResponseCallback, under the ApiMapListener interface. Only an Int
 * code equal to 1 counts as success and forwards the "data" map.
 */
package app.ui

class MapResponseListener(
    successConsumer: SuccessConsumer4,
    errorConsumer: ErrorConsumer10
) : ApiMapListener {
    val successCallback: Consumer4<Map<*, *>> = successConsumer
    val errorCallback: Consumer4<ApiError4> = errorConsumer

    override fun onResult(response: Map<String, Any?>) {
        runCatching {
            val code = response["code"]
            val msg = response["msg"] as? String
            if (code == 1) {
                successCallback.accept(response["data"] as? Map<*, *>?)
            } else {
                errorCallback.accept(ApiError4(code as Int, msg))
            }
        }.onFailure {
            // Exceptions, including a failed Int cast of the code, reach the error consumer as a
            // message-only ApiError4.
            errorCallback.accept(ApiError4(it.message))
        }
    }
}
