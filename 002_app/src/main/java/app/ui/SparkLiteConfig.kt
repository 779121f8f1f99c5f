/*
 * Lazily reads a numeric flag from the default feed config.
 */
package app.ui

internal object SparkLiteConfig {
    val lazyFlag: LazyValue<Number> = LazyFactory.create {
        SettingsManager.getDefaultFeedConfig().getArr("1.5.4.25").extractBracketContent()
    }
}
