/*
 * A signal key whose result is null; any two instances of it compare equal.
 */
package app.ui

class EmptyResultHolder2 : BaseSignalKey() {
    override val result: ResultType? = null

    override fun hashCode(): Int {
        throw NullPointerException()
    }

    override fun equals(other: Any?): Boolean {
        return other is EmptyResultHolder2
    }
}
