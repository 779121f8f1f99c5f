/*
 * Passes each page scroll, scroll-state and selection callback on to every listener in a
 * copy-on-write list. Because of that list type, listeners added or removed during a dispatch do
 * not disturb the pass in progress. The FeatureFlags52 mode is read once per instance and decides
 * where the list lives: in a lazy holder when the mode is negative, or else in the listeners
 * field, created on first access.
 */
package app.ui

import java.util.concurrent.CopyOnWriteArrayList

class PageScrollDispatcher : PageChangeListener {
    @JvmField
    val listenerMode = FeatureFlags52.mode

    // A negative mode keeps the listener list in a lazily created holder.
    @JvmField
    val lazyListeners = if (listenerMode < 0) {
        LazyFactory.create { CopyOnWriteArrayList<PageChangeListener>() }
    } else null

    @JvmField
    var listeners: CopyOnWriteArrayList<PageChangeListener>? = null

    val _listeners: CopyOnWriteArrayList<PageChangeListener>
        get() {
            // In negative mode the listeners field is never read, so setting it changes nothing.
            if (listenerMode < 0) {
                return lazyListeners!!.value
            }
            var list = listeners
            if (list == null) {
                list = CopyOnWriteArrayList()
                listeners = list
            }
            return list
        }

    override fun onPageScrollStateChanged(state: Int) {
        for (listener in _listeners) {
            listener.onPageScrollStateChanged(state)
        }
    }

    override fun onPageScrolled(position: Int, positionOffset: Float, positionOffsetPixels: Int) {
        for (listener in _listeners) {
            listener.onPageScrolled(position, positionOffset, positionOffsetPixels)
        }
    }

    override fun onPageSelected(position: Int) {
        for (listener in _listeners) {
            listener.onPageSelected(position)
        }
    }
}
