/*
 * Process-wide sets: a lazily built character set and two mutable key sets.
 */
package app.ui

val keyCharacterSetSpecialChars: Set<Char> by lazy(lazyHolder)

val intKeys = mutableSetOf<Int>()

val stringKeys = mutableSetOf<String>()
