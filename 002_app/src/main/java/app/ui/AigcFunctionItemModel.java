/*
 * Immutable value that pairs an item type with popup and enabled flags. Equality, hashing and text
 * output all use these three fields, so two models with the same type instance and flags match.
 */
package app.ui;

public final class AigcFunctionItemModel {

    public final boolean enabled;
    public final boolean isInPopup;
    public final ItemData3 type;

    public AigcFunctionItemModel(ItemData3 itemData, boolean isEnabled) {
        this.type = itemData;
        // isInPopup is always false for objects built through this constructor, the only one in
        // the class.
        this.isInPopup = false;
        this.enabled = isEnabled;
    }

    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof AigcFunctionItemModel)) {
            return false;
        }
        AigcFunctionItemModel other = (AigcFunctionItemModel) obj;
        // Type is compared by reference, so two models are equal only when they share the same
        // ItemData3 instance.
        if (this.type != other.type) {
            return false;
        }
        if (this.isInPopup != other.isInPopup) {
            return false;
        }
        return this.enabled == other.enabled;
    }

    public final int hashCode() {
        // Combines the type hash, then isInPopup, then enabled with the usual multiplier of 31, so
        // models that are equal also get equal hashes.
        return (((this.type.hashCode() * 31) + ViewUtils.booleanHash(this.isInPopup)) * 31) + ViewUtils.booleanHash(this.enabled);
    }

    public final String toString() {
        StringBuilder append = StringBuilderUtils.create().append("AIGCFunctionItemModel(type=");
        append.append(this.type);
        append.append(", isInPopup=").append(this.isInPopup);
        append.append(", enabled=").append(this.enabled);
        append.append(')');
        return StringBuilderUtils.toText(append);
    }
}
