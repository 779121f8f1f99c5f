/*
 * Successful media operation result wrapping the returned JSON object.
 */
package app.ui

import org.json.JSONObject

data class SuccessState3(
    val json: JSONObject
) : MediaResult {

    override fun toString(): String = "Success(json=$json)"
}
