/*
 * Pairs an optional name with an index; two instances are equal when both the name and the index
 * are equal.
 */
package app.ui

class NameAndIndex constructor(val name: String?, val index: Int) {
    override fun equals(other: Any?): Boolean {
        if (this === other) {
            return true
        }
        if (other !is NameAndIndex) {
            return false
        }
        if (this.name != other.name) {
            return false
        }
        return this.index == other.index
    }
}
