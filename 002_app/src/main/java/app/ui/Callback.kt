/*
 * Holds a no-argument action in a public field without a getter.
 */
package app.ui

class Callback(
    @JvmField val callback: () -> Unit
)
