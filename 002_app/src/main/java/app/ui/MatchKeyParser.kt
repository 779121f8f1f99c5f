package app.ui

import com.google.gson.JsonArray
import com.google.gson.JsonElement
import com.google.gson.JsonNull
import com.google.gson.JsonPrimitive

/**
 * Parses match key declarations: `"*"`, `"/"`, or an array of keys and key paths.
 */
internal object MatchKeyParser {

    /**
     * Lowers one side's declaration to a [RuleNode]:
     * - absent / JSON `null` → [RuleFound] null;
     * - `"*"` → [RuleFound] [WildcardNode]; `"/"` → [RuleFound] [RootNode]; any other primitive is an error;
     * - an array → one [PathKey] per entry: a nested array is a path of segments (rejected when
     *   [flatNamespace]), anything else a single key; an empty array gives [RuleFound] null.
     *
     * Anything else, and the first bad entry, is reported as [RuleMissing].
     */
    fun parseMatchKeys(element: JsonElement?, flatNamespace: Boolean): RuleLookup = when {
        // An absent declaration and JSON null both mean no rule, not an error.
        element == null || element is JsonNull -> RuleFound(null)
        element is JsonPrimitive -> {
            // Numbers and booleans read as their text, so they can never equal "*" or "/" and are
            // rejected.
            val text = element.asString
            when (text) {
                "*" -> RuleFound(WildcardNode)
                "/" -> RuleFound(RootNode)
                else -> RuleMissing("match key declaration '${element.asString}' is neither '*' nor '/'")
            }
        }
        element is JsonArray -> {
            val keys = ArrayList<PathKey>()
            var failure: String? = null
            for (entry in element.asJsonArray) {
                val step = when {
                    // A nested array is a multi-segment path; a flat namespace rejects it below.
                    entry is JsonArray && !flatNamespace -> {
                        val segments = ArrayList<Any>()
                        var badSegment: JsonElement? = null
                        for (segment in entry.asJsonArray) {
                            // Segments take the same flag as the declaration, which is not flat
                            // here, so numbers become indices.
                            val key = toKeyOrIndex(segment, flatNamespace)
                            if (key == null) {
                                badSegment = segment
                                break
                            }
                            segments.add(key)
                        }
                        // An empty nested array is rejected rather than read as the root.
                        if (badSegment != null) PathError("path segment '$badSegment' is not a key or an index")
                        else if (segments.isEmpty()) PathError("path is empty")
                        else PathOk(PathKey(segments))
                    }
                    entry is JsonArray -> PathError("a flat namespace takes no hierarchical path")
                    else -> toKeyOrIndex(entry, flatNamespace)?.let { PathOk(PathKey(listOf(it))) }
                        ?: PathError("match key '$entry' is not a key or an index")
                }
                // The first bad entry rejects the whole declaration, and keys parsed before it are
                // discarded.
                when (step) {
                    is PathOk -> keys.add(step.key)
                    is PathError -> { failure = step.message; break }
                }
            }
            // An empty array gives no rule, the same as an absent declaration.
            failure?.let { RuleMissing(it) }
                ?: RuleFound(if (keys.isNotEmpty()) KeyListNode(keys) else null)
        }
        else -> RuleMissing("match key declaration must be a string or an array")
    }

    /** Lowers one declared segment element to a key or an index, by its kind; null to reject. */
    fun toKeyOrIndex(element: JsonElement, flatNamespace: Boolean): Any? {
        // Arrays and objects are never a segment.
        if (element !is JsonPrimitive) return null
        val primitive = element.asJsonPrimitive
        if (primitive.isNumber) {
            // A number is an index, unless the namespace is flat.
            if (!flatNamespace) {
                // A number that fails to convert is rejected rather than thrown.
                return runCatching { primitive.LJIIJJI() }.getOrNull()
            }
            return null
        }
        // Booleans are rejected.
        if (!primitive.isString) return null
        val text = primitive.asString
        // `*` is reserved for the wildcard declaration.
        return if (text != "*") text else null
    }
}
