/*
 * Pairs the explore feed page context with its mob context as detail params.
 */
package app.ui

data class ExploreFeedFragmentContextData(
    val pageContext: ExploreFeedInfo,
    val mobContext: ExploreSearchInfo
) : AddYoursDetailParams
