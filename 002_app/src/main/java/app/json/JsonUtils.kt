/*
 * Parses JSON object text forgivingly. Null, empty or invalid input, or any Throwable raised by
 * the block, yields null instead of an exception.
 */
package app.json

import org.json.JSONObject

object JsonUtils  {

    fun <T> parseJsonObject(jsonString: String?, block: (JSONObject) -> T?): T? {
        if (jsonString.isNullOrEmpty()) return null
        return try {
            block(JSONObject(jsonString))
        } catch (e: Throwable) {
            null
        }
    }

    fun isNonEmptyJsonString(json: String?): Boolean {
        return !parseJsonObject(json) { it.toString() }.isNullOrEmpty()
    }
}
