package app.ui

import org.json.JSONObject

/**
 * Checks a probe's header map against a cached one under a [RulePair] of `need` and `contains`
 * rules, optionally recording what decided the result.
 */
internal object MatchChecker {

    /**
     * Returns false on the first failing key, true otherwise. Every `need` key must match
     * exactly (ignoring case); every `contains` key not already covered by `need` must have one
     * value contain the other (ignoring case). A key missing on both sides passes. [details],
     * when supplied, records the rule mode and the key that failed.
     */
    fun matchesRulePair(
        pair: RulePair?,
        probe: Map<String, String>,
        cached: Map<String, String>,
        lazyBlobKeys: Set<String>?,
        details: JSONObject?,
    ): Boolean {
        if (pair == null) return true
        // Both key sets are built before any comparison, so the wildcard sees the probe and cached
        // keys together.
        val needKeys = collectKeys(pair.need, probe, cached, lazyBlobKeys)
        val containsKeys = collectKeys(pair.contains, probe, cached, lazyBlobKeys)
        // The mode is recorded before comparing, so it appears whether the check passes or fails.
        details?.putOpt(
            "mode",
            buildString {
                append("need=").append(describeRule(pair.need))
                append(", contains=").append(describeRule(pair.contains))
            },
        )
        // Need keys are checked first, so a failing need key is the one recorded in the details.
        for (field in needKeys) {
            if (!compareKey(field, probe, cached, isNeed = true, details)) return false
        }
        for (field in containsKeys) {
            // A key under both rules is judged only by the exact need test, never by the looser
            // containment test.
            if (field in needKeys) continue
            if (!compareKey(field, probe, cached, isNeed = false, details)) return false
        }
        return true
    }

    /**
     * Renders a rule for the `mode` detail.
     */
    fun describeRule(rule: RuleNode?): String = when (rule) {
        null -> "none"
        WildcardNode -> "*"
        RootNode -> "/"
        is KeyListNode -> rule.keys.joinToString(prefix = "[", postfix = "]")
    }

    /**
     * The key set one rule covers: none without a rule; the probe and cached keys, minus
     * [lazyBlobKeys], for the wildcard; the probe keys for the root; the string keys of the
     * single-segment paths for a key list.
     */
    fun collectKeys(
        rule: RuleNode?,
        probe: Map<String, String>,
        cached: Map<String, String>,
        lazyBlobKeys: Set<String>?,
    ): Set<String> = when (rule) {
        null -> emptySet()
        WildcardNode -> {
            val keys = LinkedHashSet<String>()
            keys.addAll(probe.keys)
            keys.addAll(cached.keys)
            // Lazy blob keys are dropped only for the wildcard; a key list or the root still
            // compares them.
            if (lazyBlobKeys.isNullOrEmpty()) keys else keys.filterNotTo(LinkedHashSet()) { it in lazyBlobKeys }
        }
        // The root covers probe keys only, so a key present only in the cached map is never
        // compared.
        RootNode -> probe.keys
        is KeyListNode -> rule.keys.mapNotNullTo(LinkedHashSet()) { key ->
            key.path.singleOrNull() as? String  // headers are map keys; an index step addresses nothing here
        }
    }

    /**
     * Compares one key: exactly (ignoring case) when [isNeed], otherwise by containment in
     * either direction (ignoring case). Missing on both sides passes; missing on one side fails.
     */
    fun compareKey(
        key: String,
        probe: Map<String, String>,
        cached: Map<String, String>,
        isNeed: Boolean,
        details: JSONObject?,
    ): Boolean {
        val probeValue = probe[key]
        val cachedValue = cached[key]

        // Missing on both sides passes.
        if (probeValue == null && cachedValue == null) return true

        // Containment passes in either direction: "en" against "EN-us" passes, while a need key
        // requires "en" against "EN".
        val passed = if (probeValue != null && cachedValue != null) {
            if (isNeed) probeValue.equals(cachedValue, ignoreCase = true)
            else probeValue.contains(cachedValue, ignoreCase = true) ||
                cachedValue.contains(probeValue, ignoreCase = true)
        } else false

        if (passed) return true

        // Details are written only on failure; a passing key leaves nothing but the mode.
        details?.run {
            put("decided_by", if (probeValue != null && cachedValue != null) {
                if (isNeed) "value_differs" else "values_are_not_contained"
            } else {
                "field_absent_on_one_side"
            })
            put("mismatched_key", key)
            putOpt("mismatched_probe_value", probeValue)
            putOpt("mismatched_cached_value", cachedValue)
        }
        return false
    }
}
