/*
 * Holds one material asset as a value type whose equality and hash use all five constructor
 * fields, so two items match only when id, parent type, asset type, name and index all agree.
 */
package app.ui

// 素材项
class AssetItem2(
    val assetId: String,
    val name: String?,
    val assetParentType: Int,
    val index: Int,
    val assetType: Int?,
) {
    override fun hashCode(): Int {
        // Folds the fields with factor 31 in the same order that equals compares them; a null name
        // or assetType hashes as 0.
        return 31 * (31 * (31 * (31 * assetId.hashCode() + assetParentType) + assetType.hashCode()) + name.hashCode()) + index
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) {
            return true
        }
        if (other !is AssetItem2) return false
        if (assetId != other.assetId) {
            return false
        }
        if (assetParentType != other.assetParentType) {
            return false
        }
        if (assetType != other.assetType) {
            return false
        }
        if (name != other.name) {
            return false
        }
        if (index != other.index) {
            return false
        }
        return true
    }

    override fun toString(): String {
        return "Item(assetId=$assetId, assetParentType=$assetParentType, assetType=$assetType, name=$name, index=$index)"
    }
}
