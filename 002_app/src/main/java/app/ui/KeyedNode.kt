/*
 * Doubly linked node holding a string key and a value; equals compares only key and value, never
 * next or prev.
 */
package app.ui

class KeyedNode<T>(
    @JvmField
    val key: String,
    @JvmField
    val value: T,
) {
    @JvmField
    var next: KeyedNode<T>? = null
    @JvmField
    var prev: KeyedNode<T>? = null

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is KeyedNode<*>) return false
        return key == other.key && value == other.value
    }
}
