/*
 * Orders items whose effect id equals effectId first; negating the flags works because false sorts
 * before true.
 */
package app.ui

class EffectIdComparator2<T : ActionItem1?>(val effectId: String?) : Comparator<ActionItem1?> {
    override fun compare(o1: ActionItem1?, o2: ActionItem1?): Int {
        val isTop1 = (effectId == o1!!.effect.effect_id)
        val isTop2 = (effectId == o2!!.effect.effect_id)
        return compareValues(!isTop1, !isTop2)
    }
}
