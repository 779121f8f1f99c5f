/*
 * Exposes a string table whose StringTableLoader call is wrapped in LazyFactory.create.
 */
package app.ui

object StringTableHolder {

    val stringTable = LazyFactory.create { StringTableLoader.load() }
}
