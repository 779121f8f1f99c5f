/*
 * Value key that identifies board items by their integer type rather than id. Equality compares
 * the type and the hash is the type itself, so ItemTypeKey(3) equals and hashes like any other
 * ItemTypeKey(3); toString gives ItemType(boardItemType=3).
 */
package app.ui;

public final class ItemTypeKey implements BoardKey {
    public final int boardItemType;

    public ItemTypeKey(int i) {
        this.boardItemType = i;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof ItemTypeKey)) {
            return false;
        }
        ItemTypeKey itemTypeKey = (ItemTypeKey) obj;
        return this.boardItemType == itemTypeKey.boardItemType;
    }

    @Override
    public final int hashCode() {
        return this.boardItemType;
    }

    @Override
    public final String toString() {
        return StringBuilderUtils.build(StringBuilderUtils.newBuilder().append("ItemType(boardItemType=").append(this.boardItemType).append(')'));
    }
}
