/*
 * Sets the diff rules for body items: module items match by identity and by card node key, and any
 * other items match by equality and by runtime class.
 */
package app.ui

class SeaPdpBodyDiffCallback: DiffCallbackBase<Any>() {
    override fun isSameItem(head: Any, tail: Any): Boolean {
        return if (head is SeaPdpModuleBase<*> && tail is SeaPdpModuleBase<*>) {
            head === tail
        } else {
            head == tail
        }
    }

    override fun isContentSame(head: Any, tail: Any): Boolean {
        return if (head is SeaPdpModuleBase<*> && tail is SeaPdpModuleBase<*>) {
            val key1 = (head as SeaPdpBodyBase<*>).cardState.nodeKey
            val key2 = (tail as SeaPdpBodyBase<*>).cardState.nodeKey
            // A null key or keyValue on the head counts as changed content, so two cards with no
            // key are never treated as the same content.
            key1 != null && key1.keyValue != null && key1.keyValue == key2?.keyValue
        } else {
            // Any two non-module items of the same class count as having the same content,
            // whatever their fields hold.
            head::class.java == tail::class.java
        }
    }
}
