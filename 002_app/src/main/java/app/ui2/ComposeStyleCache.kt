/*
 * Builds two maps of _01tk entries keyed by nine _0134 constants, one map for animated and one for
 * non-animated, and hands out those cached entries instead of building new ones. styleFor looks up
 * the right map and falls back to a new _01tk. rememberStyle does the same inside a composer: it
 * stores the entry with the composer and reuses it until style or animated is reported changed.
 * render emits one node from defaultStyle, the composer's local map and a modifier built from
 * source, and then registers itself to run again with the same source.
 */
package app.ui2

import X._0087
import X._008M
import X._008U
import X._008Z
import X._008e
import X._009C
import X._009J
import X._00r6
import X._00un
import X._00uu
import X._0134
import X._0137
import X._01jf
import X._01sK
import X._01sO
import X._01tj
import X._01tk
import X._01wC
import X._02Ba
import p2.g

object ComposeStyleCache {

    val stylesEnabled: _01jf<_0137, _00uu> = buildStyleMap(true)
    val stylesDisabled: _01jf<_0137, _00uu> = buildStyleMap(false)

    /**
     * rememberStyle returns this for LIZIZ when not animated, so that case never touches the
     * composer's stored value.
     */
    val defaultEntry = _01tk(_0134.LIZIZ, false)
    val defaultStyle: _01tj = _01tj.LIZ

    /**
     * The capacity of 9 matches the nine keys inserted, and each key maps to an entry built from
     * that same key.
     */
    fun buildStyleMap(animated: Boolean): _01jf<_0137, _00uu> =
        _01jf<_0137, _00uu>(9).apply {
            LJIIJJI(
                _0134.LIZIZ,
                _01tk(_0134.LIZIZ, animated)
            )
            LJIIJJI(
                _0134.LIZJ,
                _01tk(_0134.LIZJ, animated)
            )
            LJIIJJI(
                _0134.LIZLLL,
                _01tk(_0134.LIZLLL, animated)
            )
            LJIIJJI(
                _0134.LJ,
                _01tk(_0134.LJ, animated)
            )
            LJIIJJI(
                _0134.LJFF,
                _01tk(_0134.LJFF, animated)
            )
            LJIIJJI(
                _0134.LJI,
                _01tk(_0134.LJI, animated)
            )
            LJIIJJI(
                _0134.LJII,
                _01tk(_0134.LJII, animated)
            )
            LJIIJJI(
                _0134.LJIIIIZZ,
                _01tk(_0134.LJIIIIZZ, animated)
            )
            LJIIJJI(
                _0134.LJIIIZ,
                _01tk(_0134.LJIIIZ, animated)
            )
        }

    fun styleFor(style: _0137, animated: Boolean): _00uu {
        // Keys outside the nine, or a null from LIZLLL, produce a freshly built entry on every
        // call.
        val cached = (if (animated) stylesEnabled else stylesDisabled).LIZLLL(style)
        return cached ?: _01tk(style, animated)
    }

    fun rememberStyle(
        style: _01wC,
        animated: Boolean,
        composer: _008Z,
        changed: Int
    ): _01tk {
        if (style == _0134.LIZIZ && !animated) {
            composer.LJJIIJZLJL(-1709785313)
            composer.LJ()
            return defaultEntry
        }
        composer.LJJIIJZLJL(-1709737635)
        // Both change checks run, so each argument is recorded with the composer
        val invalid = (((changed and 0xe) xor 6) > 4 && composer.LJJIIJ(style) || (changed and 6) == 4) or
            (((changed and 0x70) xor 0x30) > 32 && composer.LJIIZILJ(animated) || (changed and 0x30) == 32)
        // A stored value equal to _008U.LIZIZ is handled like an invalid one, and a new entry is
        // built.
        val cached = composer.LJJ()
        if (!invalid && cached !== _008U.LIZIZ) {
            composer.LJ()
            return cached as _01tk
        }
        val entry = _01tk(style, animated)
        // Stores the new entry so the next call with unchanged arguments returns it.
        composer.LJJIJIIJI(entry)
        composer.LJ()
        return entry
    }

    fun _00un.drawItem(
        source: _01sK,
        measure: _01sO,
        contentSize: _00r6,
        availableHeightPx: Int,
        availableWidthPx: Int,
        defaultStyle: _0137,
    ) {
        // The style comes from measure's modifier when that modifier is a _02Ba. Otherwise it is
        // the defaultStyle parameter, which hides the object's field of the same name.
        val animationModifier = measure.LJJIL() as? _02Ba
        val drawable = animationModifier?.LLJJLIIIJLLLLLLLZ ?: defaultStyle
        // Each size is packed into one long: first value in the high 32 bits, second in the low 32 bits
        _00un.LJ(
            this,
            source,
            drawable.LIZ(
                source.LL.toLong() shl 32 or (source.LLJILLL.toLong() and 0xFFFFFFFFL),
                availableHeightPx.toLong() shl 32 or (availableWidthPx.toLong() and 0xFFFFFFFFL),
                contentSize
            )
        )
    }

    fun render(
        source: _009J,
        composer: _008Z,
        changed: Int,
    ) {
        val restartComposer = composer.LJIIJ(-211209833)
        // When changed's source bits (and 6) are 0, the composer compares source and ORs 4
        // (changed) or 2 (same) into changed. Example: changed = 0 with the same source gives
        // dirty = 2, so the second argument to LJIJJLI is false, while dirty = 4 makes it true.
        val dirty = if ((changed and 6) == 0) {
            (if (restartComposer.LJJIIJ(source)) 4 else 2) or changed
        } else {
            changed
        }
        if (restartComposer.LJIJJLI(dirty and 1, (dirty and 3) != 2)) {
            val style = defaultStyle
            val compositeKeyHash = _008M.LIZ(restartComposer)
            val modifier = _009C.LIZLLL(restartComposer, source)
            val localMap = restartComposer.LJJJIL()
            val factory = g.a.LIZIZ
            if (restartComposer.LIZIZ !is _0087) {
                _008M.LIZIZ()
            }
            restartComposer.LJJIII()
            // Create the node while inserting, otherwise reuse the existing one
            if (restartComposer.LJJJI) {
                restartComposer.LJJI(factory)
            } else {
                restartComposer.LJIILJJIL()
            }
            _008e.LIZ(restartComposer, style, g.a.LJI)
            _008e.LIZ(restartComposer, localMap, g.a.LJFF)
            _008e.LIZ(restartComposer, modifier, g.a.LIZLLL)
            val setCompositeKeyHash = g.a.LJIIIIZZ
            // The composite key hash is written when the node is new or when the stored value
            // differs.
            if (restartComposer.LJJJI || restartComposer.LJJ() != compositeKeyHash) {
                restartComposer.LJJIJIIJI(compositeKeyHash)
                restartComposer.LIZIZ(compositeKeyHash, setCompositeKeyHash)
            }
            restartComposer.LJJJJJL(true)
        } else {
            restartComposer.LIZJ()
        }
        val scope = restartComposer.LJJJJZ()
        if (scope != null) {
            // The rerun ORs 1 into changed, which sets dirty's low bit for LJIJJLI, and reuses the
            // captured source.
            scope.LIZLLL = { nextComposer: _008Z, _: Int -> render(source, nextComposer, changed or 1) }
        }
    }
}
