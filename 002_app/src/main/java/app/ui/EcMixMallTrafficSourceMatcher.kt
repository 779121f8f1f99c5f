/*
 * Maps a header string to a traffic source type, taking the type of the first source config whose
 * equals, contains or regexp list matches it.
 */
package app.ui

import com.ss.android.ugc.aweme.ecommerce.mixmall.settings.EcMixMallTrafficSourceConfigModel

object EcMixMallTrafficSourceMatcher {

    const val NO_MATCH: Int = 0

    fun matchSourceType(header: String?, sourceConfig: List<EcMixMallTrafficSourceConfigModel.SourceConfig>?): String? {
        if (header == null) return "no_specified_field"
        if (sourceConfig == null) return "unmatched"

        // Each regexp must match the whole header, while contains entries may appear anywhere in
        // it; for example, header "abc" matches a config with contains ["b"].
        val matched = sourceConfig.firstOrNull { config ->
            config.equals?.any { it == header } == true ||
            config.contains?.any { header.contains(it) } == true ||
            config.regexp?.any { pattern ->
                Regex(pattern).matches(header)
            } == true
        }

        return if (matched != null) matched.type else "unmatched"
    }
}
