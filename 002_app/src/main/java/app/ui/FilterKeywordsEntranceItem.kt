/*
 * Produces a single disclosure row for keyword filtering. It falls back to string resources when
 * the configured title is empty or the description is null or empty.
 */
package app.ui

import android.content.Context

class FilterKeywordsEntranceItem(itemContext: PublishItemContext,
                                 spec: FilterKeywordsConfig) : OptionProvider() {

    val pageTag = itemContext.pageTag
    val title = spec.title.getText(itemContext.context)
    val description = spec.description?.getText(itemContext.context)

    override fun buildItems(context: Context): List<PublishItem> {
        val item = RetryController(DISCLOSURE, "Disclosure")
        // The seventh argument is true when the keyword filter experiment is off or the current
        // settings have filtering disabled.
        return listOf(DisclosureItem(null,
                if (title.isNotEmpty()) title else context.getString(2131829399),
                if (description.isNullOrEmpty()) context.getString(2131829512) else description,
                null,
                { },
                null,
                !KeywordFilterExperiment.isEnabled() || !SettingsRepository2.current.isFilterEnabled(),
                false, false, false, false,
                { }))
    }

    companion object {
        private const val DISCLOSURE = "filter_keywords_in_comments_entrance"
    }
}
