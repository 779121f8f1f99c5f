/*
 * Keeps weak references to POV card abilities, keyed by their identity hash, and scrolls a card
 * into view. Every operation does nothing while PovFlags is off.
 */
package app.ui

import android.view.View
import com.ss.android.ugc.aweme.search.pages.result.pov.ISearchPovCardAbility
import java.lang.ref.WeakReference
import java.util.concurrent.ConcurrentHashMap

object SearchPovCardRegistry {

    /**
     * Because the values are weak, an ability can be collected even if unregister is never called;
     * its entry then stays, holding an empty reference.
     */
    val abilityRef = ConcurrentHashMap<String, WeakReference<ISearchPovCardAbility>>()

    fun register(ability: ISearchPovCardAbility) {
        val id = cardKey(ability)
        if (!PovFlags.isEnabled() || id.isEmpty()) return
        abilityRef[id] = WeakReference(ability)
    }

    // Identity hash of the object, or "" while the feature is off
    fun cardKey(target: Any): String {
        if (!PovFlags.isEnabled()) return ""
        return System.identityHashCode(target).toString()
    }

    fun unregister(ability: ISearchPovCardAbility) {
        val id = cardKey(ability)
        if (!PovFlags.isEnabled() || id.isEmpty()) return
        abilityRef.remove(id)
    }

    // Passes the distance between the card's bottom (less a 50dp margin) and anchorY to scrollBy
    fun scrollCardIntoView(
        ability: ISearchPovCardAbility,
        key: String?,
        view: View?,
        anchorY: Int,
        scrollBy: (Int, Long) -> Unit,
    ) {
        if (!PovFlags.isEnabled()) return
        // A stale, foreign or null key ends the call.
        if (key != cardKey(ability)) return
        if (view == null) return
        if (view.isAttachedToWindow && view.height > 0) {
            val location = IntArray(2)
            view.getLocationOnScreen(location)
            // Example: a card top at 1000px, height 300, anchorY 1100 and 50dp as 150px give
            // 1000+300-1100-150 = 50.
            val distance = location[1] + view.height - anchorY - PxUtils.roundToInt(DimenUtils.dpToPx(50f))
            if (distance == 0) return
            scrollBy(distance, 0L)
        }
    }
}
