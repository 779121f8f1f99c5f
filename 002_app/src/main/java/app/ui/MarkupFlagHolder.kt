/*
 * markupFlag caches FeatureFlag.isFlagOn() on first read, and PublishMarkupApplier checks it
 * before applying markup.
 */
package app.ui

object MarkupFlagHolder {

    val markupFlag by lazy { FeatureFlag.isFlagOn() }
}
