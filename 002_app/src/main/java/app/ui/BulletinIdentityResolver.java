/*
 * Used by isIdentityCreator, which compares the lookup result with IDENTITY_CREATOR.
 */
package app.ui;

/**
 * 按 int 值查 IdentityType 缓存；未知值打 warn 并返回 [IdentityType#INVALID]
 */
public final class BulletinIdentityResolver {

    public static IdentityType resolveIdentity(BulletinIdentityResolver resolver, int type) {
        IdentityType fallback = IdentityType.INVALID;
        IdentityType result = IdentityType.typeCache.get(type);
        if (result == null) {
            Logger21.warn("[WARN] unknown IdentityType: " + type);
            return fallback;
        }
        return result;
    }

    /**
     * For example, a value absent from typeCache logs a warning, resolves to INVALID and gives
     * false.
     */
    public final boolean isIdentityCreator(int type) {
        return resolveIdentity(this, type) == IdentityType.IDENTITY_CREATOR;
    }
}
