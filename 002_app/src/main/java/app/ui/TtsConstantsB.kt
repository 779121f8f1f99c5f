/*
 * Defines sourceTypeKeys, a lazily created set of three source-type key strings.
 */
package app.ui

val sourceTypeKeys = LazyFactory.create {
    setOf("album_type", "collect_folder_tab", "sns_source_type")
}
