/*
 * Adds a selection helper to the shared weak-reference list under its lock, first dropping cleared
 * entries and any earlier entry for that helper.
 */
package app.ui

import com.ss.android.ugc.aweme.ui.view.PostModeTextSelectionHelper
import java.lang.ref.WeakReference

object PostModeSelectionRegistry {
    @JvmStatic
    fun registerHelper(helper: PostModeTextSelectionHelper) {
        val instances = PostModeTextSelectionHelper.instances
        synchronized(instances) {
            instances.removeAll { ref -> ref.get() == null || ref.get() == helper }
            instances.add(WeakReference(helper))
        }
    }
}
