/*
 * An immutable value holding a shop flag and an avatar style version. Equality, hashing and
 * toString all use both fields.
 */
package app.ui;

public final class ShopLiveRoomInfo {
    /**
     * Both parts must hold. For example, isShop true with version 0 gives false, and with version
     * 1 gives true.
     */
    public final boolean isShopLive() {
        return isShop && avatarStyleVersion > 0;
    }
    public final boolean isShop;
    public final int avatarStyleVersion;
    /**
     * The no-argument form gives (false, 0), which is the same value built for rooms with no
     * entrance.
     */
    public ShopLiveRoomInfo() {
        this(false, 0);
    }
    public ShopLiveRoomInfo(boolean isShop, int avatarStyleVersion) {
        this.isShop = isShop;
        this.avatarStyleVersion = avatarStyleVersion;
    }
    @Override
    public final boolean equals(Object o) {
        if(this == o) {
            return true;
        }
        if(!(o instanceof ShopLiveRoomInfo)) {
            return false;
        }
        ShopLiveRoomInfo info = (ShopLiveRoomInfo)o;
        if(this.isShop != info.isShop) {
            return false;
        }
        return this.avatarStyleVersion == info.avatarStyleVersion;
    }
    @Override
    public final int hashCode() {
        // Both fields that equals compares go into the hash, so equal instances hash alike.
        return ViewUtils.hashBoolean(isShop) * 31 + this.avatarStyleVersion;
    }
    @Override
    public final String toString() {
        StringBuilder wrapper = StringBuilderUtils.create();
        wrapper.append("ShopLiveRoomInfo(");
        wrapper.append("isShop=");
        wrapper.append(isShop);
        wrapper.append(", ");
        wrapper.append("avatarStyleVersion=");
        wrapper.append(avatarStyleVersion);
        wrapper.append(')');
        return StringBuilderUtils.toText(wrapper);
   }
}
