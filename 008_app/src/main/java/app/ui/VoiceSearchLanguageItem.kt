/*
 * Wraps a LanguageModel as a list item whose identity and content checks both use data-class
 * equality.
 */
package app.ui

data class VoiceSearchLanguageItem(val item: LanguageModel) : ListItem {
    override fun areContentsTheSame(other: ListItem): Boolean = other == this

    override fun areItemTheSame(other: ListItem): Boolean = other == this

    override fun getChangePayload(other: ListItem): Any? = null
}
