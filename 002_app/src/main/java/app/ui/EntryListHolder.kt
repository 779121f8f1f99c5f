/*
 * Supplies a lazy value that builds a default EntryListConfig.
 */
package app.ui

object EntryListHolder {
    val entries: LazyValue<EntryListConfig> = LazyFactory.create { EntryListConfig() }
}
