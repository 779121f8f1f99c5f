/*
 * Carries one queued delivery for ServiceCenter.drain: the key, the binding generation it was made
 * at, the listener to call and the object to hand it. Equality and hashing cover all four fields.
 */
package app.ui

class PendingBind(
    val key: Class<*>,
    val generation: Long,
    val listener: BindListener<Any>,
    val service: Any,
) {
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is PendingBind) return false
        if (key != other.key) return false
        if (generation != other.generation) return false
        if (listener != other.listener) return false
        if (service != other.service) return false
        return true
    }

    override fun hashCode(): Int =
        ((key.hashCode() * 31 + generation.hashCode()) * 31 + listener.hashCode()) * 31 + service.hashCode()

    override fun toString(): String =
        "PendingProxyBind(key=$key, generation=$generation, proxy=$listener, service=$service)"
}
