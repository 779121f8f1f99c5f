/*
 * Splits a response map by its "code". A code of 1 hands "data" to the success consumer, as null
 * unless it is a map. Any other code sends an ApiError4 built from the code and "msg".
 */
package app.ui

class MapResponseCallback(
    successConsumer: SuccessConsumer4,
    errorConsumer: ErrorConsumer10
) : ApiMapCallback {
    val successCallback: Consumer4<Map<*, *>> = successConsumer
    val errorCallback: Consumer4<ApiError4> = errorConsumer

    override fun onResult(jsonObject: Map<String, Any?>) {
        runCatching {
            val errorNo = jsonObject["code"]
            val errorMsg = jsonObject["msg"] as? String
            if (errorNo == 1) {
                val data = jsonObject["data"] as? Map<*, *>
                successCallback.accept(data)
            } else {
                errorCallback.accept(ApiError4(errorNo as Int, errorMsg))
            }
        }.onFailure {
            // A code that is not an Int fails the cast. That exception, or any other thrown
            // inside, even by a consumer, is reported as an ApiError4 holding only the message.
            errorCallback.accept(ApiError4(it.message))
        }
    }
}
