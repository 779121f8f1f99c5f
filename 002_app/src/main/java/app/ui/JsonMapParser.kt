/*
 * Parses a JSON object string into an ordered map from its top-level keys to string values. It
 * returns null for null or blank input and for any parse failure.
 */
package app.ui

import com.bytedance.mt.protector.impl.JSONObjectProtectorUtils
import java.util.Collections
import kotlin.jvm.internal.AwS515S0100000_12_I1
import org.json.JSONObject

object JsonMapParser {

    val defaultList: List<MapParserOption> =
        Collections.singletonList(DefaultMapParserOption)

    fun parseJsonToMap(json: String?): Map<String, String?>? {
        if (json.isNullOrBlank()) return null
        return try {
            val jsonObject = JSONObject(json)
            // linkedMapOf keeps the keys in the order the iterator yields them.
            val map = linkedMapOf<String, String?>()
            val keys = jsonObject.keys()
            while (keys.hasNext()) {
                val key = keys.next()
                // A JSON null is stored as a Kotlin null rather than being read through getString.
                map[key] = if (jsonObject.isNull(key)) null else JSONObjectProtectorUtils.getString(jsonObject, key)
            }
            map
        } catch (e: Throwable) {
            AwS515S0100000_12_I1(e, 222).invoke()
            null
        }
    }
}
