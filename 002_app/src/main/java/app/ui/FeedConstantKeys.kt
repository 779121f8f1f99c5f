/*
 * Holds one lazily created key whose value is the string constantKey.
 */
package app.ui

object FeedConstantKeys {
    val key = LazyFactory.create { "constantKey" }
}
