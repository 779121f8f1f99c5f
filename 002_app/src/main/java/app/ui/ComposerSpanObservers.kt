/*
 * Finds the registered span presence observers that watch at least one span type, and reports
 * which custom span types a text contains. When flag is negative the list is loaded once through a
 * lazy delegate; otherwise it is fetched on the first call and cached in observers.
 * collectSpanTypes returns an empty set for plain or empty text.
 */
package app.ui

import android.text.Spanned
import com.ss.android.ugc.aweme.framework.services.ServiceManager
import com.ss.android.ugc.aweme.im.ai.canvas.api.composer.ComposerCustomSpanPresenceObserver

class ComposerSpanObservers(owner: ComposerOwner) {
    val flag: Int = KtVer.value
    val lazyObservers: Lazy<List<ComposerCustomSpanPresenceObserver>>? =
        if (flag < 0) lazy {
            ServiceManager.get().getServices(ComposerCustomSpanPresenceObserver::class.java)
                .filter { it.observedTypes().isNotEmpty() }
        } else null
    var observers: List<ComposerCustomSpanPresenceObserver>? = null
    val registered: MutableMap<ComposerCustomSpanPresenceObserver, Boolean> = LinkedHashMap()

    fun findObservers(): List<ComposerCustomSpanPresenceObserver> {
        if (flag < 0) return lazyObservers!!.value
        return observers ?: ServiceManager.get().getServices(ComposerCustomSpanPresenceObserver::class.java)
            .filter { it.observedTypes().isNotEmpty() }
            .also { observers = it }
    }

    companion object {
        @JvmStatic
        fun collectSpanTypes(sequence: CharSequence): Set<Any?> {
            if (sequence !is Spanned || sequence.isEmpty()) return emptySet<Any?>()
            val spans = sequence.getSpans(0, sequence.length, ClickableSpanB::class.java)
            // A LinkedHashSet keeps each type once, in the order the spans come back.
            return spans.mapTo(LinkedHashSet<Any?>()) { it.info.type }
        }
    }
}
