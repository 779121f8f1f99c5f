/*
 * Holds one shoot mode's position, type and descriptor list, with two lazily chosen descriptors
 * and value equality over all three fields.
 */
package app.ui

class ShootModeEntry(
    @JvmField val index: Int,
    @JvmField val shootMode: ShootModeType,
    @JvmField val descriptors: List<ShootModeDescriptor>,
) {
    /**
     * Descriptor at index, or the first one when index is out of range. For example, index 3 with
     * two descriptors yields descriptors[0]. Throws if descriptors is empty.
     */
    @JvmField
    val title: Lazy<ShootModeDescriptor> = lazy {
        descriptors.getOrElse(index) { descriptors.first() }
    }

    @JvmField
    val description: Lazy<ShootModeDescriptor> = lazy {
        descriptors.first()
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is ShootModeEntry) return false

        if (index != other.index) return false
        if (shootMode != other.shootMode) return false
        if (descriptors != other.descriptors) return false

        return true
    }
}
