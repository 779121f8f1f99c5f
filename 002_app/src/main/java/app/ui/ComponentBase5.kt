/*
 * Renders an item model in a composition by handing a view factory, a release callback and an
 * update callback to a view-hosting call. Each callback is remembered and rebuilt only when this
 * renderer or the item changes. The created view is kept in a field while it is alive. Observers
 * are registered per key and get the current value at once when data is already available. Visible
 * content is drawn only while the visibility state is true.
 */
package app.ui

import android.content.Context
import android.view.View
import X._008U
import X._008Z
import X._00Bu
import X._01CT
import X._01ZA
import X._0092
import X._02qU

abstract class ComponentBase5<T : ItemModel5, U : ComponentParams<out T>> : ItemRenderer3<T, U> {

    @JvmField
    var view: View? = null
    /**
     * Maps each key to a list of callbacks and also holds the readiness flag and the current
     * value.
     */
    @JvmField
    val listeners = ListenerRegistry13<U>()
    /**
     * Starts false, so renderContent draws nothing until something sets it.
     */
    @JvmField
    val visibleState: _01ZA<Boolean> = _0092.LJI(false)

    abstract fun createView(ctx: Context, item: U): View

    abstract fun prepare()

    abstract fun bindItem(item: U)

    /**
     * Registering the same callback twice adds it twice, so it is then invoked twice. The value
     * for the key is read through the key from the current data, and the callback receives both
     * that value and the data.
     */
    fun observe(u: _02qU<U, *>, callback: Function2<Any?, Any?, Any?>) {
        val handlers = listeners.map.getOrPut(u) { mutableListOf() }
        handlers.add(callback)

        // Deliver the current value right away once data is available
        if (listeners.isReady) {
            val data = listeners.value
            if (data != null) {
                val result = u.get(data)
                callback.invoke(result, data)
            }
        }
    }

    @Suppress("UNCHECKED_CAST")
    final override fun renderItem(item: U, modifier: Modifier2, composer: _008Z, flags: Int) {
        val sc = composer.LJIIJ(2011260724)
        // When bits 6 of flags are clear, the item is compared: a change sets 4, otherwise 2. Bit
        // 8 selects which comparison is used.
        var rc = if ((flags and 6) == 0) {
            (if (if ((flags and 8) == 0) sc.LJJIIJ(item) else sc.LJII(item)) 4 else 2) or flags
        } else {
            flags
        }
        if ((flags and 48) == 0) {
            rc = rc or if (sc.LJJIIJ(modifier)) 32 else 16
        }
        if ((flags and 384) == 0) {
            rc = rc or if (sc.LJII(this)) 256 else 128
        }

        // The group is skipped when nothing changed. For example, an unchanged item (2), modifier
        // (16) and renderer (128) give 146.
        if ((rc and 147) == 146 && sc.LIZ()) {
            sc.LIZJ()
        } else {
            // Remembered view factory, keyed on this renderer and the item
            sc.LJJIIJZLJL(-1633490746)
            val factoryChanged = sc.LJII(this) or ((rc and 14) == 4 || ((rc and 8) != 0 && sc.LJII(item)))
            var factory = sc.LJJ()
            if (factoryChanged || factory === _008U.LIZIZ) {
                // Created views are stored in view so that the release callback can clear it.
                factory = { context: Context -> createView(context, item).also { view = it } }
                sc.LJJIJIIJI(factory)
            }
            val factoryFn = factory as Function1<Context, View>
            sc.LJJJJJL(false)

            // Remembered release callback, keyed on this renderer
            sc.LJJIIJZLJL(5004770)
            val releaseChanged = sc.LJII(this)
            var release = sc.LJJ()
            if (releaseChanged || release === _008U.LIZIZ) {
                release = { _: View -> view = null }
                sc.LJJIJIIJI(release)
            }
            val releaseFn = release as Function1<View, Unit>
            sc.LJJJJJL(false)

            // Remembered update callback, keyed on this renderer and the item
            sc.LJJIIJZLJL(-1633490746)
            val updateChanged = sc.LJII(this) or ((rc and 14) == 4 || ((rc and 8) != 0 && sc.LJII(item)))
            var update = sc.LJJ()
            if (updateChanged || update === _008U.LIZIZ) {
                // Each update rebinds the same item onto the existing view.
                update = { _: View -> bindItem(item) }
                sc.LJJIJIIJI(update)
            }
            val updateFn = update as Function1<View, Unit>
            sc.LJJJJJL(false)

            _00Bu.LIZIZ(factoryFn, modifier, null, releaseFn, updateFn, sc, rc and 112, 4)
        }

        val endRestartGroup = sc.LJJJJZ()
        if (endRestartGroup != null) {
            // Flags or 1 marks the restart as a recomposition of this same call.
            endRestartGroup.LIZLLL = { c: _008Z, _: Int -> renderItem(item, modifier, c, flags or 1) }
        }
    }

    final override fun renderContent(modifier: Modifier2, composer: _008Z, flags: Int) {
        val sc = composer.LJIIJ(-222694350)
        var rc = if ((flags and 6) == 0) {
            (if (sc.LJJIIJ(modifier)) 4 else 2) or flags
        } else {
            flags
        }
        if ((flags and 48) == 0) {
            rc = rc or if (sc.LJII(this)) 32 else 16
        }

        // The pattern matches the one in renderItem: an unchanged modifier (2) plus an unchanged
        // renderer (16) give 18, and the group is skipped.
        if ((rc and 19) == 18 && sc.LIZ()) {
            sc.LIZJ()
        } else if (visibleState.value) {
            // prepare runs before every visible draw, never while hidden.
            prepare()
            // The shift moves the modifier bits into the slot at 112. For example, rc 4 becomes
            // 32.
            ContentSurface.content(rc shl 3 and 112, 0, sc, modifier, _01CT.LIZIZ(2131820718, sc))
        }

        val endRestartGroup = sc.LJJJJZ()
        if (endRestartGroup != null) {
            endRestartGroup.LIZLLL = { c: _008Z, _: Int -> renderContent(modifier, c, flags or 1) }
        }
    }
}
