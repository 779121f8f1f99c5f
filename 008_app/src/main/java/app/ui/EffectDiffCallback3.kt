/*
 * Compares two snapshots of AssetItem3 lists for a list differ: entries are matched by identity,
 * their contents are compared by equality, and getChangePayload returns a marker only for changes
 * that leave the icon alone. It returns Unit when any of the three states or extraKey differ while
 * iconUrl is unchanged, and null in every other case.
 */
package app.ui

import com.bytedance.mt.protector.impl.collections.ListProtector

class EffectDiffCallback3(val oldList: List<AssetItem3>, val newList: List<AssetItem3>) : DiffCallbackBase() {
    override fun getOldListSize(): Int {
        return oldList.size
    }
    override fun getNewListSize(): Int {
        return newList.size
    }
    override fun areItemsTheSame(i: Int, i2: Int): Boolean {
        val assetItem1 = ListProtector.get(oldList, i) as AssetItem3
        val assetItem2 = ListProtector.get(newList, i2) as AssetItem3
        // Two entries count as the same item whenever their identity values are equal, even if
        // every other field differs; areContentsTheSame then decides whether that item changed.
        return assetItem1.identity == assetItem2.identity
    }
    override fun areContentsTheSame(i: Int, i2: Int): Boolean {
        return ListProtector.get(oldList, i) == ListProtector.get(newList, i2)
    }
    override fun getChangePayload(oldPos: Int, newPos: Int): Any? {
        var old = ListProtector.get(oldList, oldPos) as AssetItem3
        var new = ListProtector.get(newList, newPos) as AssetItem3
        // No partial payload when nothing changed or when the icon changed
        if (old.stateA == new.stateA && old.stateB == new.stateB
            && old.stateC == new.stateC && old.extraKey == new.extraKey
            || old.iconUrl != new.iconUrl) {
            return null
        }
        // Example: only stateB differs and iconUrl is equal, so the condition is false and Unit is
        // returned.
        return Unit
    }
}
