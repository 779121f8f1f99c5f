/*
 * Maps a fragment or view to an analytics name using whitelist rules from a remote config. The
 * rules are built once. Fragments are searched up their parent chain before views are searched up
 * their parents. The first candidate string that matches a rule decides the result.
 */
package app.ui

import android.view.View
import androidx.fragment.app.Fragment
import com.ss.android.ugc.aweme.ecommerce.anchor.settings.SearchSafAnchorOverlayWhitelistConfig

object ViewTagResolver {
    @JvmField
    val whitelistConfig = SearchSafAnchorOverlayWhitelistConfig()

    /**
     * The built-in rule list is empty, so all matching depends on the remote config.
     */
    private val defaultRules: List<WhitelistRule> by lazy(LazyThreadSafetyMode.PUBLICATION) {
        emptyList()
    }

    /**
     * Built on first read in PUBLICATION mode: concurrent first reads may each build the list, but
     * only one result is kept.
     */
    private val whitelistRules: List<WhitelistRule> by lazy(LazyThreadSafetyMode.PUBLICATION) {
        val remote = whitelistConfig.rules?.mapNotNull { rule ->
            val tag = rule.tag
            val exact = rule.exact
            val contains = rule.contains
            val at = rule.analyticsTag
            // A rule needs a tag or an analytics tag; when both are set, the analytics tag becomes
            // the name.
            if (tag.isNullOrEmpty() && at.isNullOrEmpty()) {
                null
            } else {
                WhitelistRule(
                    analyticsName = if (at.isNullOrEmpty()) tag.orEmpty() else at,
                    exactMatch = exact,
                    containsMatch = contains
                )
            }
        }.orEmpty()
        // distinctBy keeps the first rule for each name, so default rules win over remote rules
        // with the same name.
        if (remote.isEmpty()) defaultRules else (defaultRules + remote).distinctBy { it.analyticsName }
    }

    @JvmStatic
    fun resolveAnalyticsName(view: View?, fragment: Fragment?): AnalyticsName? {
        val rules = whitelistRules
        if (rules.isEmpty()) return null

        var currentFragment = fragment
        // Fragment candidates are the tag, the simple and full class names, and the resource entry
        // name of the fragment's root view. The fallback names the fragment by its tag or simple
        // class name.
        while (currentFragment != null) {
            val tags = listOfNotNull(
                currentFragment.tag?.takeIf { it.isNotEmpty() },
                currentFragment.javaClass.simpleName,
                currentFragment.javaClass.name,
                resourceIdName(currentFragment.view).takeIf { it.isNotEmpty() }
            )
            matchRule(tags, rules)?.let { primary ->
                val fallback = currentFragment.tag?.takeIf { it.isNotEmpty() } ?: currentFragment.javaClass.simpleName
                return AnalyticsName(primary = primary, fallback = "fragment:$fallback")
            }
            currentFragment = currentFragment.parentFragment
        }

        // Walk up at most 8 levels of the view hierarchy
        var currentView: View? = view
        // The starting view counts as the first of those levels, so at most seven ancestors are
        // checked.
        var depth = 0
        while (currentView != null && depth < 8) {
            val tags = listOfNotNull(
                currentView.javaClass.simpleName,
                currentView.javaClass.name,
                resourceIdName(currentView).takeIf { it.isNotEmpty() }
            )
            matchRule(tags, rules)?.let { primary ->
                return AnalyticsName(primary = primary, fallback = "view:${currentView.javaClass.simpleName}")
            }
            currentView = currentView.parent as? View
            depth += 1
        }

        return null
    }

    @JvmStatic
    fun matchRule(tags: List<String>, rules: List<WhitelistRule>): String? {
        // Tags form the outer loop, so an earlier tag beats an earlier rule. Empty tags, such as
        // an anonymous class's simple name, never match.
        tags.forEach { tag ->
            rules.forEach { rule ->
                if (tag.isEmpty()) return@forEach
                // A rule with an exact value is tested only by equality, even if it also has a
                // contains value; a rule with neither never matches. Example: tag "HomeFragment"
                // matches contains "Home" but not exact "Home".
                val matched = when {
                    rule.exactMatch != null -> tag == rule.exactMatch
                    rule.containsMatch != null -> tag.contains(rule.containsMatch)
                    else -> false
                }
                if (matched) return rule.analyticsName
            }
        }
        return null
    }

    @JvmStatic
    fun resourceIdName(view: View?): String {
        // Returns an empty string for no view, no id, or an id the resources cannot name.
        if (view == null || view.id == View.NO_ID) return ""
        return runCatching { view.resources.getResourceEntryName(view.id) }.getOrDefault("")
    }
}
