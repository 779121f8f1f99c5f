/*
 * Sorts action items so those whose effect id equals the given effectId come first, because false
 * orders before true.
 */
package app.ui

import java.util.Comparator

class EffectIdComparator<T>(@JvmField val effectId: String?) : Comparator<ActionItem> {
    /**
     * 按effectId排序
     */
    override fun compare(o1: ActionItem, o2: ActionItem): Int {
        return compareValues(o1.item.effect_id != effectId, o2.item.effect_id != effectId)
    }
}
