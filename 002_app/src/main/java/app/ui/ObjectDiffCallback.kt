/*
 * Treats two items as the same, with the same contents, exactly when equals() holds; two nulls
 * match.
 */
package app.ui

class ObjectDiffCallback : DiffCallbackBase() {
    open override fun areItemsTheSame(oldItem : Any?, newItem : Any?) : Boolean {
        return oldItem == newItem
    }

    open override fun areContentsTheSame(oldItem : Any?, newItem : Any?) : Boolean {
        return oldItem == newItem
    }
}
