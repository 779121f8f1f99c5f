/*
 * Gson deserializer that maps the result of LJIJJLI on the JSON element to IsolateStatus: only
 * "isolate" gives Isolate, and any other result gives UNKNOWN.
 */
package app.ui

import com.google.gson.JsonDeserializationContext
import com.google.gson.JsonDeserializer
import com.google.gson.JsonElement
import java.lang.reflect.Type

class IsolationModeDeserializer : JsonDeserializer<IsolateStatus> {
    override fun deserialize(
        json: JsonElement,
        typeOfT: Type,
        context: JsonDeserializationContext
    ): IsolateStatus {
        val mode = json.LJIJJLI()
        return when (mode) {
            "isolate" -> IsolateStatus.Isolate
            else -> IsolateStatus.UNKNOWN
        }
    }
}
