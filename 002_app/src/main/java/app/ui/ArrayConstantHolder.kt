/*
 * Holds a lazily created, shared empty IntArray.
 */
package app.ui

object ArrayConstantHolder {
    val defaultArray: Lazy<IntArray> = lazy { IntArray(0) }
}
